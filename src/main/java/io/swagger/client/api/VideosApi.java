/*
 * Wraps the video endpoints of one remote HTTP service for Android callers that use Volley. Each
 * public request method follows the same sequence. It fills path values into a fixed route,
 * collects query pairs and per-call headers, and sets the body to either the request model or
 * null. It then passes all of this, with a Gson TypeToken for the expected reply, to
 * ApiInvoker.invokeAPI. Results reach the caller only through the supplied Response.Listener or
 * Response.ErrorListener, because every method returns void. The only state the methods share is
 * the basePath and apiInvoker fields, so setBasePath and addHeader must be called before the
 * requests they should affect.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.AddVideoRequest;
import io.swagger.client.model.EditVideoDetailResponse;
import io.swagger.client.model.ProductList;
import io.swagger.client.model.ReportVideoRequest;
import io.swagger.client.model.SetFeaturedVideo;
import io.swagger.client.model.TaggedVideoList;
import io.swagger.client.model.UserVideoList;
import io.swagger.client.model.VideoDetailEditRequest;
import io.swagger.client.model.VideoDetailResponse;
import io.swagger.client.model.VideoViewPatchData;
import io.swagger.client.request.multipart.MultiPartBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-request state. Every call builds its own list and maps, so the only values carried
 * from one call to the next are basePath and the invoker reference.
 */
public class VideosApi {
  /**
   * Root URL that each request method passes to invokeAPI exactly as stored. It is read when a
   * method runs, so a change made through setBasePath applies to requests started afterwards.
   */
  String basePath = "https://www.videoshop.example";
  /**
   * Taken from ApiInvoker.getInstance() when this object is built. Every request method and
   * addHeader work through this one reference. It also supplies the escapeString,
   * parameterToString and parameterToPairs helpers used while each request is assembled.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  /**
   * Registers the header as a default on the invoker rather than on a single call, so it outlives
   * the next request. The headers each method builds for itself are passed separately in
   * headerParams.
   */
  public void addHeader(String key, String value) {
    getInvoker().addDefaultHeader(key, value);
  }

  /**
   * Returns the same invoker that the request methods use, so callers can configure it directly.
   */
  public ApiInvoker getInvoker() {
    return apiInvoker;
  }

  /**
   * Replaces the root URL for every later call on this object. The value is stored without
   * validation or normalisation.
   */
  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  /**
   * Returns the base that the next request will be sent against.
   */
  public String getBasePath() {
    return basePath;
  }

  
  /**
   * Add New Video
   * @param authorization User Auth Token (required)
   * @param USERLANGCODE User Language Code (required)
   * @param USERCOUNTRY User Country Code (required)
   * @param body AddVideoRequest (required)
   */
  public void addNewVideo (String authorization, String USERLANGCODE, String USERCOUNTRY, AddVideoRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // Sends the AddVideoRequest as postBody with POST to /api/videos/addvideo/. That route has no
    // placeholders, so the format replacement leaves it exactly as written. The model object is
    // handed to invokeAPI with content type application/json, and this method does no
    // serialisation of its own.
    Object postBody = body;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling addNewVideo", new ApiException( 400, "Missing the required parameter 'authorization' when calling addNewVideo"));
      
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling addNewVideo", new ApiException( 400, "Missing the required parameter 'USER_LANG_CODE' when calling addNewVideo"));
      
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling addNewVideo", new ApiException( 400, "Missing the required parameter 'USER_COUNTRY' when calling addNewVideo"));
      
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'body' when calling addNewVideo", new ApiException( 400, "Missing the required parameter 'body' when calling addNewVideo"));
      
    }
    
    // create path and map variables
    String path = "/api/videos/addvideo/".replaceAll("\\{format\\}","json");
    
    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Created fresh on each call, so headers built for one request never carry over into another
    // request made through this object.
    Map<String, String> headerParams = new HashMap<String, String>();
    // Stays empty for this JSON route. It is still passed because invokeAPI takes a form map on
    // every call.
    HashMap<String, String> formParams = new HashMap<String, String>();

    
    // parameterToString turns each argument into header text. The three headers carry the caller's
    // token, language code and country code to the server with this request.
    headerParams.put("Authorization", apiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", apiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", apiInvoker.parameterToString(USERCOUNTRY));

    
    // The tested content type is the literal application/json, which does not start with
    // multipart/form-data. The condition is therefore false, this expression yields null, and no
    // multipart builder runs.
    MultiPartBody multipartBody = "application/json".startsWith("multipart/form-data") ?
    	      (new MultiPartBody.Builder()).setType(MultiPartBody.FORM).build() : null;
    // This is the same test as above, so it is false and postBody keeps the AddVideoRequest.
    if ("application/json".startsWith("multipart/form-data")) {
    	postBody = multipartBody;
    }
    
    
    
    // No named auth schemes are given to the invoker. The token reaches the server only through
    // the Authorization header built above.
    String[] authNames = new String[] {};

    try {
      // The anonymous TypeToken subclass keeps the full generic type BaseModel<String> available
      // at run time, which type erasure would otherwise remove. invokeAPI therefore receives the
      // exact shape expected in the reply.
      Type localVarType = new TypeToken<BaseModel<String>>(){}.getType();
      // Passes the base, route, verb, query list, body, headers, form map, content type, auth
      // names and target type in one call. The two anonymous adapters then relay the outcome to
      // the caller's listeners.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarType,
    	new Response.Listener < Object > () {
              // The cast is unchecked and relies on invokeAPI delivering an object of
              // localVarType. A delivered object that is not a BaseModel would raise
              // ClassCastException inside this callback.
              @SuppressWarnings ("unchecked") @Override public void onResponse(Object response) {
                  responseListener.onResponse( (BaseModel < String > ) response);
              }
      },
    	new Response.ErrorListener() {
            // Failures reported by the invoker are passed to the caller's listener without change.
            @Override public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException exception) {
      // An ApiException thrown by invokeAPI is wrapped in a VolleyError. Callers can then handle
      // it through the same errorListener as the failures the invoker reports.
      errorListener.onErrorResponse(new VolleyError(exception));
    }
  }
  
  /**
   * Delete Video
   * Delete Video
   * @param authorization User Auth Token (required)
   * @param USERLANGCODE User Language Code (required)
   * @param USERCOUNTRY User Country Code (required)
   * @param videoId videoId (required)
   */
  public void deleteVideo (String authorization, String USERLANGCODE, String USERCOUNTRY, Integer videoId, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // Sends no body, because the video is identified only by the route. For videoId 42 the route
    // becomes /api/videos/delete/42/. The format replacement finds no {format} token, and the
    // second replaceAll puts the output of escapeString in place of {video_id}. That step calls
    // videoId.toString(), so videoId must be non-null by the time the route is built.
    Object postBody = null;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling deleteVideo", new ApiException( 400, "Missing the required parameter 'authorization' when calling deleteVideo"));
      
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling deleteVideo", new ApiException( 400, "Missing the required parameter 'USER_LANG_CODE' when calling deleteVideo"));
      
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling deleteVideo", new ApiException( 400, "Missing the required parameter 'USER_COUNTRY' when calling deleteVideo"));
      
    }
    
    // verify the required parameter 'videoId' is set
    if (videoId == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'videoId' when calling deleteVideo", new ApiException( 400, "Missing the required parameter 'videoId' when calling deleteVideo"));
      
    }
    
    // create path and map variables
    String path = "/api/videos/delete/{video_id}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{" + "video_id" + "\\}", apiInvoker.escapeString(videoId.toString()));
    
    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // These are the per-call headers for the delete request, built in the same way as in the other
    // methods.
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
    // This method sends the same three headers as addNewVideo: token, language code and country
    // code.
    headerParams.put("Authorization", apiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", apiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", apiInvoker.parameterToString(USERCOUNTRY));

    
    // The content-type test is false here as well, so multipartBody is null and postBody remains
    // null.
    MultiPartBody multipartBody = "application/json".startsWith("multipart/form-data") ?
    	      (new MultiPartBody.Builder()).setType(MultiPartBody.FORM).build() : null;
    if ("application/json".startsWith("multipart/form-data")) {
    	postBody = multipartBody;
    }
    
    
    
    // An empty scheme list is passed, so authorisation depends on the Authorization header alone.
    String[] authNames = new String[] {};

    try {
      // The reply to a delete is read as BaseModel<String>, the same shape used by addNewVideo and
      // reportVideo.
      Type localVarType = new TypeToken<BaseModel<String>>(){}.getType();
      // The delete route is called with the PATCH verb and a null body.
      apiInvoker.invokeAPI(basePath, path, "PATCH", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarType,
    	new Response.Listener < Object > () {
              @SuppressWarnings ("unchecked") @Override public void onResponse(Object response) {
                  // This cast has the same unchecked reliance on invokeAPI producing a
                  // BaseModel<String>.
                  responseListener.onResponse( (BaseModel < String > ) response);
              }
      },
    	new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException exception) {
      // An ApiException raised by the invoker call is reported through errorListener rather than
      // thrown to the caller.
      errorListener.onErrorResponse(new VolleyError(exception));
    }
  }
  
  /**
   * Edit Video Detail
   * Edit Video Detail
   * @param authorization User Auth Token (required)
   * @param USERLANGCODE User Language Code (required)
   * @param USERCOUNTRY User Country Code (required)
   * @param videoId videoId (required)
   * @param body VideoDetailEditRequest (required)
   */
  public void editVideoDetail (String authorization, String USERLANGCODE, String USERCOUNTRY, Integer videoId, VideoDetailEditRequest body, final Response.Listener<BaseModel<EditVideoDetailResponse>> responseListener, final Response.ErrorListener errorListener) {
    // Combines a path value with a JSON body. videoId fills {video_id}, so 7 gives
    // /api/videos/editvideo/7/, and the VideoDetailEditRequest becomes postBody. It is the only
    // method here whose success type is BaseModel<EditVideoDetailResponse>.
    Object postBody = body;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling editVideoDetail", new ApiException( 400, "Missing the required parameter 'authorization' when calling editVideoDetail"));
      
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling editVideoDetail", new ApiException( 400, "Missing the required parameter 'USER_LANG_CODE' when calling editVideoDetail"));
      
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling editVideoDetail", new ApiException( 400, "Missing the required parameter 'USER_COUNTRY' when calling editVideoDetail"));
      
    }
    
    // verify the required parameter 'videoId' is set
    if (videoId == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'videoId' when calling editVideoDetail", new ApiException( 400, "Missing the required parameter 'videoId' when calling editVideoDetail"));
      
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'body' when calling editVideoDetail", new ApiException( 400, "Missing the required parameter 'body' when calling editVideoDetail"));
      
    }
    
    // create path and map variables
    String path = "/api/videos/editvideo/{video_id}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{" + "video_id" + "\\}", apiInvoker.escapeString(videoId.toString()));
    
    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
    // This method sends the token, language code and country code headers, as the other video
    // routes do.
    headerParams.put("Authorization", apiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", apiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", apiInvoker.parameterToString(USERCOUNTRY));

    
    // Because the test is false, postBody keeps the VideoDetailEditRequest model instead of a
    // multipart body.
    MultiPartBody multipartBody = "application/json".startsWith("multipart/form-data") ?
    	      (new MultiPartBody.Builder()).setType(MultiPartBody.FORM).build() : null;
    if ("application/json".startsWith("multipart/form-data")) {
    	postBody = multipartBody;
    }
    
    
    
    String[] authNames = new String[] {};

    try {
      // The TypeToken records BaseModel<EditVideoDetailResponse> so that invokeAPI knows which
      // model to build from the reply.
      Type localVarType = new TypeToken<BaseModel<EditVideoDetailResponse>>(){}.getType();
      // Sent as PATCH, this time with a body, unlike the body-less PATCH in deleteVideo.
      apiInvoker.invokeAPI(basePath, path, "PATCH", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarType,
    	new Response.Listener < Object > () {
              @SuppressWarnings ("unchecked") @Override public void onResponse(Object response) {
                  // The unchecked cast assumes that invokeAPI produced the type given in
                  // localVarType.
                  responseListener.onResponse( (BaseModel < EditVideoDetailResponse > ) response);
              }
      },
    	new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException exception) {
      // Problems raised by invokeAPI are converted into a VolleyError for the caller's error
      // listener.
      errorListener.onErrorResponse(new VolleyError(exception));
    }
  }
  
  /**
   * Get Tagged Products
   * Get Tagged Products in a video
   * @param authorization User Auth Token (required)
   * @param USERLANGCODE User Language Code (required)
   * @param USERCOUNTRY User Country Code (required)
   * @param videoSlug Video Slug (required)
   * @param isAll is_all query value (required)
   * @param sort Sort Type (required)
   * @param page Page Number (required)
   */
  public void getTaggedProducts (String authorization, String USERLANGCODE, String USERCOUNTRY, String videoSlug, Integer isAll, Integer sort, Integer page, final Response.Listener<BaseModel<ProductList>> responseListener, final Response.ErrorListener errorListener) {
    // Reads the products tagged in one video. The video is named by slug rather than numeric id,
    // and the slug fills {video_slug}. For slug abc, with escapeString leaving it unchanged, the
    // route is /api/videos/gettagproducts/abc/. Calling toString on a String returns the same
    // string, so the slug is used as given.
    Object postBody = null;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getTaggedProducts", new ApiException( 400, "Missing the required parameter 'authorization' when calling getTaggedProducts"));
      
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getTaggedProducts", new ApiException( 400, "Missing the required parameter 'USER_LANG_CODE' when calling getTaggedProducts"));
      
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getTaggedProducts", new ApiException( 400, "Missing the required parameter 'USER_COUNTRY' when calling getTaggedProducts"));
      
    }
    
    // verify the required parameter 'videoSlug' is set
    if (videoSlug == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'videoSlug' when calling getTaggedProducts", new ApiException( 400, "Missing the required parameter 'videoSlug' when calling getTaggedProducts"));
      
    }
    
    // verify the required parameter 'isAll' is set
    if (isAll == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'isAll' when calling getTaggedProducts", new ApiException( 400, "Missing the required parameter 'isAll' when calling getTaggedProducts"));
      
    }
    
    // verify the required parameter 'sort' is set
    if (sort == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'sort' when calling getTaggedProducts", new ApiException( 400, "Missing the required parameter 'sort' when calling getTaggedProducts"));
      
    }
    
    // verify the required parameter 'page' is set
    if (page == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'page' when calling getTaggedProducts", new ApiException( 400, "Missing the required parameter 'page' when calling getTaggedProducts"));
      
    }
    
    // create path and map variables
    String path = "/api/videos/gettagproducts/{video_slug}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{" + "video_slug" + "\\}", apiInvoker.escapeString(videoSlug.toString()));
    
    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // These headers are kept apart from the query list, so the three auth headers never appear in
    // the URL.
    Map<String, String> headerParams = new HashMap<String, String>();
    // The form map is unused for this GET, but invokeAPI still requires it.
    HashMap<String, String> formParams = new HashMap<String, String>();

    
      // The three integer values are appended through parameterToPairs in the order is_all, sort,
      // page. For values 1, 2 and 3 the list therefore holds the is_all, sort and page pairs in
      // that order. Joining them into the URL is left to invokeAPI.
      queryParams.addAll(apiInvoker.parameterToPairs("", "is_all", isAll));
      queryParams.addAll(apiInvoker.parameterToPairs("", "sort", sort));
      queryParams.addAll(apiInvoker.parameterToPairs("", "page", page));
    

    
    // The same three headers are sent here, even though this is a read.
    headerParams.put("Authorization", apiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", apiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", apiInvoker.parameterToString(USERCOUNTRY));

    
    // For this GET the content-type test is also false, so postBody stays null.
    MultiPartBody multipartBody = "application/json".startsWith("multipart/form-data") ?
    	      (new MultiPartBody.Builder()).setType(MultiPartBody.FORM).build() : null;
    if ("application/json".startsWith("multipart/form-data")) {
    	postBody = multipartBody;
    }
    
    
    
    // No auth schemes are named; the Authorization header carries the token.
    String[] authNames = new String[] {};

    try {
      // The reply is expected as BaseModel<ProductList>.
      Type localVarType = new TypeToken<BaseModel<ProductList>>(){}.getType();
      // Sent as GET with a null body. All filter values travel in queryParams.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarType,
    	new Response.Listener < Object > () {
              @SuppressWarnings ("unchecked") @Override public void onResponse(Object response) {
                  // The listener receives the object cast to BaseModel<ProductList> without a
                  // runtime check of its type parameter.
                  responseListener.onResponse( (BaseModel < ProductList > ) response);
              }
      },
    	new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException exception) {
      // A setup failure from invokeAPI is reported through errorListener, like any other failure.
      errorListener.onErrorResponse(new VolleyError(exception));
    }
  }
  
  /**
   * Get Videos of User by UserId
   * Get Videos of User by UserId
   * @param authorization User Auth Token (required)
   * @param USERLANGCODE User Language Code (required)
   * @param USERCOUNTRY User Country Code (required)
   * @param userId User ID (required)
   * @param page Page Number (required)
   */
  public void getUserVideosByUserId (String authorization, String USERLANGCODE, String USERCOUNTRY, Integer userId, Integer page, final Response.Listener<BaseModel<UserVideoList>> responseListener, final Response.ErrorListener errorListener) {
    // Pages through one user's videos. userId fills the {userId} placeholder, which is camel-case
    // unlike the {video_id} placeholders elsewhere, and page goes into the query. userId 5 and
    // page 2 therefore give /api/videos/getvideos/5/ with a page pair of 2.
    Object postBody = null;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getUserVideosByUserId", new ApiException( 400, "Missing the required parameter 'authorization' when calling getUserVideosByUserId"));
      
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getUserVideosByUserId", new ApiException( 400, "Missing the required parameter 'USER_LANG_CODE' when calling getUserVideosByUserId"));
      
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getUserVideosByUserId", new ApiException( 400, "Missing the required parameter 'USER_COUNTRY' when calling getUserVideosByUserId"));
      
    }
    
    // verify the required parameter 'userId' is set
    if (userId == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'userId' when calling getUserVideosByUserId", new ApiException( 400, "Missing the required parameter 'userId' when calling getUserVideosByUserId"));
      
    }
    
    // verify the required parameter 'page' is set
    if (page == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'page' when calling getUserVideosByUserId", new ApiException( 400, "Missing the required parameter 'page' when calling getUserVideosByUserId"));
      
    }
    
    // create path and map variables
    String path = "/api/videos/getvideos/{userId}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{" + "userId" + "\\}", apiInvoker.escapeString(userId.toString()));
    
    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
      // Only page is sent as a query pair, because userId already travels in the path.
      queryParams.addAll(apiInvoker.parameterToPairs("", "page", page));
    

    
    // The request carries the caller's token, language code and country code as headers.
    headerParams.put("Authorization", apiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", apiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", apiInvoker.parameterToString(USERCOUNTRY));

    
    // The multipart test is false, so this read is sent with a null body.
    MultiPartBody multipartBody = "application/json".startsWith("multipart/form-data") ?
    	      (new MultiPartBody.Builder()).setType(MultiPartBody.FORM).build() : null;
    if ("application/json".startsWith("multipart/form-data")) {
    	postBody = multipartBody;
    }
    
    
    
    String[] authNames = new String[] {};

    try {
      // This call reads the same BaseModel<UserVideoList> type as searchVideos.
      Type localVarType = new TypeToken<BaseModel<UserVideoList>>(){}.getType();
      // Sent as GET with a null body.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarType,
    	new Response.Listener < Object > () {
              @SuppressWarnings ("unchecked") @Override public void onResponse(Object response) {
                  // The unchecked cast relies on invokeAPI honouring localVarType.
                  responseListener.onResponse( (BaseModel < UserVideoList > ) response);
              }
      },
    	new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException exception) {
      // An ApiException from the invoker is delivered to the caller's error listener inside a
      // VolleyError.
      errorListener.onErrorResponse(new VolleyError(exception));
    }
  }
  
  /**
   * Get Video Detail
   * Get Video Detail
   * @param authorization User Auth Token (required)
   * @param USERLANGCODE User Language Code (required)
   * @param USERCOUNTRY User Country Code (required)
   * @param videoId Video Id (required)
   */
  public void getVideoDetail (String authorization, String USERLANGCODE, String USERCOUNTRY, Integer videoId, final Response.Listener<BaseModel<VideoDetailResponse>> responseListener, final Response.ErrorListener errorListener) {
    // Fetches one video's details by numeric id, so 12 gives /api/videos/details/12/.
    // getVideoDetailBySlug returns the same BaseModel<VideoDetailResponse> type but finds the
    // video by slug on a different route.
    Object postBody = null;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getVideoDetail", new ApiException( 400, "Missing the required parameter 'authorization' when calling getVideoDetail"));
      
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getVideoDetail", new ApiException( 400, "Missing the required parameter 'USER_LANG_CODE' when calling getVideoDetail"));
      
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getVideoDetail", new ApiException( 400, "Missing the required parameter 'USER_COUNTRY' when calling getVideoDetail"));
      
    }
    
    // verify the required parameter 'videoId' is set
    if (videoId == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'videoId' when calling getVideoDetail", new ApiException( 400, "Missing the required parameter 'videoId' when calling getVideoDetail"));
      
    }
    
    // create path and map variables
    String path = "/api/videos/details/{video_id}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{" + "video_id" + "\\}", apiInvoker.escapeString(videoId.toString()));
    
    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
    // These are the same three per-call headers used on the other video routes.
    headerParams.put("Authorization", apiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", apiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", apiInvoker.parameterToString(USERCOUNTRY));

    
    // The JSON content type keeps this test false, so postBody stays null.
    MultiPartBody multipartBody = "application/json".startsWith("multipart/form-data") ?
    	      (new MultiPartBody.Builder()).setType(MultiPartBody.FORM).build() : null;
    if ("application/json".startsWith("multipart/form-data")) {
    	postBody = multipartBody;
    }
    
    
    
    String[] authNames = new String[] {};

    try {
      // The TypeToken records BaseModel<VideoDetailResponse>, the type shared with the slug
      // lookup.
      Type localVarType = new TypeToken<BaseModel<VideoDetailResponse>>(){}.getType();
      // Sent as GET with no body.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarType,
    	new Response.Listener < Object > () {
              @SuppressWarnings ("unchecked") @Override public void onResponse(Object response) {
                  // The listener is given the reply cast to BaseModel<VideoDetailResponse>.
                  responseListener.onResponse( (BaseModel < VideoDetailResponse > ) response);
              }
      },
    	new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException exception) {
      // The caller sees invoker exceptions only as VolleyError through errorListener.
      errorListener.onErrorResponse(new VolleyError(exception));
    }
  }
  
  /**
   * Get Video Detail By Slug
   * Get Video Detail By Slug
   * @param authorization User Auth Token (required)
   * @param USERLANGCODE User Language Code (required)
   * @param USERCOUNTRY User Country Code (required)
   * @param videoSlug Video Slug (required)
   */
  public void getVideoDetailBySlug (String authorization, String USERLANGCODE, String USERCOUNTRY, String videoSlug, final Response.Listener<BaseModel<VideoDetailResponse>> responseListener, final Response.ErrorListener errorListener) {
    // Returns the same detail type as getVideoDetail, but looks the video up by slug through
    // /api/videos/slugdetails/{video_slug}/. The slug is passed through escapeString before it
    // replaces the placeholder.
    Object postBody = null;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getVideoDetailBySlug", new ApiException( 400, "Missing the required parameter 'authorization' when calling getVideoDetailBySlug"));
      
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getVideoDetailBySlug", new ApiException( 400, "Missing the required parameter 'USER_LANG_CODE' when calling getVideoDetailBySlug"));
      
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getVideoDetailBySlug", new ApiException( 400, "Missing the required parameter 'USER_COUNTRY' when calling getVideoDetailBySlug"));
      
    }
    
    // verify the required parameter 'videoSlug' is set
    if (videoSlug == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'videoSlug' when calling getVideoDetailBySlug", new ApiException( 400, "Missing the required parameter 'videoSlug' when calling getVideoDetailBySlug"));
      
    }
    
    // create path and map variables
    String path = "/api/videos/slugdetails/{video_slug}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{" + "video_slug" + "\\}", apiInvoker.escapeString(videoSlug.toString()));
    
    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
    // Token, language and country headers are sent on this call, as on the id-based lookup.
    headerParams.put("Authorization", apiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", apiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", apiInvoker.parameterToString(USERCOUNTRY));

    
    // The content-type test is false, so postBody remains null.
    MultiPartBody multipartBody = "application/json".startsWith("multipart/form-data") ?
    	      (new MultiPartBody.Builder()).setType(MultiPartBody.FORM).build() : null;
    if ("application/json".startsWith("multipart/form-data")) {
    	postBody = multipartBody;
    }
    
    
    
    String[] authNames = new String[] {};

    try {
      // The reply type matches getVideoDetail, so callers can share one listener type for both
      // lookups.
      Type localVarType = new TypeToken<BaseModel<VideoDetailResponse>>(){}.getType();
      // Sent as GET with a null body.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarType,
    	new Response.Listener < Object > () {
              @SuppressWarnings ("unchecked") @Override public void onResponse(Object response) {
                  // The cast is unchecked, as in the other callbacks.
                  responseListener.onResponse( (BaseModel < VideoDetailResponse > ) response);
              }
      },
    	new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException exception) {
      // An ApiException thrown by invokeAPI is handed to errorListener instead of being thrown to
      // the caller.
      errorListener.onErrorResponse(new VolleyError(exception));
    }
  }
  
  /**
   * Get Videos Tag Products
   * @param authorization User Auth Token (required)
   * @param USERLANGCODE User Language Code (required)
   * @param USERCOUNTRY User Country Code (required)
   * @param page Page Number (required)
   */
  public void getVideosTagProducts (String authorization, String USERLANGCODE, String USERCOUNTRY, Integer page, final Response.Listener<BaseModel<TaggedVideoList>> responseListener, final Response.ErrorListener errorListener) {
    // Lists tagged videos page by page on a route with no placeholders, so between calls only the
    // page query value changes.
    Object postBody = null;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getVideosTagProducts", new ApiException( 400, "Missing the required parameter 'authorization' when calling getVideosTagProducts"));
      
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getVideosTagProducts", new ApiException( 400, "Missing the required parameter 'USER_LANG_CODE' when calling getVideosTagProducts"));
      
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getVideosTagProducts", new ApiException( 400, "Missing the required parameter 'USER_COUNTRY' when calling getVideosTagProducts"));
      
    }
    
    // verify the required parameter 'page' is set
    if (page == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'page' when calling getVideosTagProducts", new ApiException( 400, "Missing the required parameter 'page' when calling getVideosTagProducts"));
      
    }
    
    // create path and map variables
    String path = "/api/videos/getvideostagproducts/".replaceAll("\\{format\\}","json");
    
    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
      // page is the only query pair; for page 3 the list holds a single page pair of 3.
      queryParams.addAll(apiInvoker.parameterToPairs("", "page", page));
    

    
    // The standard three headers are added for this listing.
    headerParams.put("Authorization", apiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", apiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", apiInvoker.parameterToString(USERCOUNTRY));

    
    // The test is false, so no multipart body is built and postBody stays null.
    MultiPartBody multipartBody = "application/json".startsWith("multipart/form-data") ?
    	      (new MultiPartBody.Builder()).setType(MultiPartBody.FORM).build() : null;
    if ("application/json".startsWith("multipart/form-data")) {
    	postBody = multipartBody;
    }
    
    
    
    String[] authNames = new String[] {};

    try {
      // The reply is expected as BaseModel<TaggedVideoList>.
      Type localVarType = new TypeToken<BaseModel<TaggedVideoList>>(){}.getType();
      // Sent as GET to the fixed route, with page carried in queryParams.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarType,
    	new Response.Listener < Object > () {
              @SuppressWarnings ("unchecked") @Override public void onResponse(Object response) {
                  // The listener receives the reply cast to BaseModel<TaggedVideoList>.
                  responseListener.onResponse( (BaseModel < TaggedVideoList > ) response);
              }
      },
    	new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException exception) {
      // Setup failures are reported through errorListener like network errors.
      errorListener.onErrorResponse(new VolleyError(exception));
    }
  }
  
  /**
   * Report Video
   * Report Video
   * @param authorization User Auth Token (required)
   * @param USERLANGCODE User Language Code (required)
   * @param USERCOUNTRY User Country Code (required)
   * @param body ReportVideoRequest (required)
   */
  public void reportVideo (String authorization, String USERLANGCODE, String USERCOUNTRY, ReportVideoRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // POSTs the ReportVideoRequest model to the fixed route /api/videos/reportvideo/. The server's
    // reply is read as BaseModel<String>.
    Object postBody = body;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling reportVideo", new ApiException( 400, "Missing the required parameter 'authorization' when calling reportVideo"));
      
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling reportVideo", new ApiException( 400, "Missing the required parameter 'USER_LANG_CODE' when calling reportVideo"));
      
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling reportVideo", new ApiException( 400, "Missing the required parameter 'USER_COUNTRY' when calling reportVideo"));
      
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'body' when calling reportVideo", new ApiException( 400, "Missing the required parameter 'body' when calling reportVideo"));
      
    }
    
    // create path and map variables
    String path = "/api/videos/reportvideo/".replaceAll("\\{format\\}","json");
    
    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
    // The report carries the caller's token, language and country headers.
    headerParams.put("Authorization", apiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", apiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", apiInvoker.parameterToString(USERCOUNTRY));

    
    // The test is false, so postBody keeps the ReportVideoRequest.
    MultiPartBody multipartBody = "application/json".startsWith("multipart/form-data") ?
    	      (new MultiPartBody.Builder()).setType(MultiPartBody.FORM).build() : null;
    if ("application/json".startsWith("multipart/form-data")) {
    	postBody = multipartBody;
    }
    
    
    
    String[] authNames = new String[] {};

    try {
      // The TypeToken records the same BaseModel<String> shape as addNewVideo.
      Type localVarType = new TypeToken<BaseModel<String>>(){}.getType();
      // Sent as POST with the model as the JSON body.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarType,
    	new Response.Listener < Object > () {
              @SuppressWarnings ("unchecked") @Override public void onResponse(Object response) {
                  // The unchecked cast hands the reply to the caller's typed listener.
                  responseListener.onResponse( (BaseModel < String > ) response);
              }
      },
    	new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException exception) {
      // An ApiException from the invoker call is wrapped in a VolleyError for errorListener.
      errorListener.onErrorResponse(new VolleyError(exception));
    }
  }
  
  /**
   * Search Videos
   * @param authorization User Auth Token (required)
   * @param USERLANGCODE User Language Code (required)
   * @param USERCOUNTRY User Country Code (required)
   * @param search Search text (required)
   * @param page Page Number (required)
   */
  public void searchVideos (String authorization, String USERLANGCODE, String USERCOUNTRY, String search, Integer page, final Response.Listener<BaseModel<UserVideoList>> responseListener, final Response.ErrorListener errorListener) {
    // Searches across videos through the route /api/videos/getallvideos/. The search text and page
    // are sent as query pairs, so search cat with page 1 yields a search pair followed by a page
    // pair.
    Object postBody = null;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling searchVideos", new ApiException( 400, "Missing the required parameter 'authorization' when calling searchVideos"));
      
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling searchVideos", new ApiException( 400, "Missing the required parameter 'USER_LANG_CODE' when calling searchVideos"));
      
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling searchVideos", new ApiException( 400, "Missing the required parameter 'USER_COUNTRY' when calling searchVideos"));
      
    }
    
    // verify the required parameter 'search' is set
    if (search == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'search' when calling searchVideos", new ApiException( 400, "Missing the required parameter 'search' when calling searchVideos"));
      
    }
    
    // verify the required parameter 'page' is set
    if (page == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'page' when calling searchVideos", new ApiException( 400, "Missing the required parameter 'page' when calling searchVideos"));
      
    }
    
    // create path and map variables
    String path = "/api/videos/getallvideos/".replaceAll("\\{format\\}","json");
    
    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
      // The search text is given to parameterToPairs unchanged, and this method applies no URL
      // encoding itself.
      queryParams.addAll(apiInvoker.parameterToPairs("", "search", search));
      queryParams.addAll(apiInvoker.parameterToPairs("", "page", page));
    

    
    // The same three headers accompany the search.
    headerParams.put("Authorization", apiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", apiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", apiInvoker.parameterToString(USERCOUNTRY));

    
    // Because the test is false, postBody stays null for this GET.
    MultiPartBody multipartBody = "application/json".startsWith("multipart/form-data") ?
    	      (new MultiPartBody.Builder()).setType(MultiPartBody.FORM).build() : null;
    if ("application/json".startsWith("multipart/form-data")) {
    	postBody = multipartBody;
    }
    
    
    
    String[] authNames = new String[] {};

    try {
      // Results use BaseModel<UserVideoList>, the same type as getUserVideosByUserId.
      Type localVarType = new TypeToken<BaseModel<UserVideoList>>(){}.getType();
      // Sent as GET, with all inputs in the query and headers.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarType,
    	new Response.Listener < Object > () {
              @SuppressWarnings ("unchecked") @Override public void onResponse(Object response) {
                  // The listener is given the reply cast to BaseModel<UserVideoList>.
                  responseListener.onResponse( (BaseModel < UserVideoList > ) response);
              }
      },
    	new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException exception) {
      // Invoker exceptions reach the caller only through errorListener.
      errorListener.onErrorResponse(new VolleyError(exception));
    }
  }
  
  /**
   * Set Unset Featured Video
   * Set Unset Featured Video
   * @param authorization User Auth Token (required)
   * @param videoId videoId (required)
   * @param USERLANGCODE User Language Code (required)
   * @param USERCOUNTRY User Country Code (required)
   * @param body SetFeaturedVideo (required)
   */
  public void setUnsetFeaturedVideo (String authorization, Integer videoId, String USERLANGCODE, String USERCOUNTRY, SetFeaturedVideo body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // Sets or clears a video's featured flag with PUT. videoId fills {video_id}, so 9 gives
    // /api/videos/setunsetfeatured/9/, and the SetFeaturedVideo model is the JSON body. Unlike the
    // other methods, videoId is the second parameter, ahead of the language and country codes, so
    // callers must pass arguments in this order.
    Object postBody = body;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling setUnsetFeaturedVideo", new ApiException( 400, "Missing the required parameter 'authorization' when calling setUnsetFeaturedVideo"));
      
    }
    
    // verify the required parameter 'videoId' is set
    if (videoId == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'videoId' when calling setUnsetFeaturedVideo", new ApiException( 400, "Missing the required parameter 'videoId' when calling setUnsetFeaturedVideo"));
      
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling setUnsetFeaturedVideo", new ApiException( 400, "Missing the required parameter 'USER_LANG_CODE' when calling setUnsetFeaturedVideo"));
      
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling setUnsetFeaturedVideo", new ApiException( 400, "Missing the required parameter 'USER_COUNTRY' when calling setUnsetFeaturedVideo"));
      
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'body' when calling setUnsetFeaturedVideo", new ApiException( 400, "Missing the required parameter 'body' when calling setUnsetFeaturedVideo"));
      
    }
    
    // create path and map variables
    String path = "/api/videos/setunsetfeatured/{video_id}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{" + "video_id" + "\\}", apiInvoker.escapeString(videoId.toString()));
    
    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
    // Token, language code and country code are set as headers, as on the other video routes.
    headerParams.put("Authorization", apiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", apiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", apiInvoker.parameterToString(USERCOUNTRY));

    
    // The test is false, so postBody keeps the SetFeaturedVideo model.
    MultiPartBody multipartBody = "application/json".startsWith("multipart/form-data") ?
    	      (new MultiPartBody.Builder()).setType(MultiPartBody.FORM).build() : null;
    if ("application/json".startsWith("multipart/form-data")) {
    	postBody = multipartBody;
    }
    
    
    
    String[] authNames = new String[] {};

    try {
      // The reply is read as BaseModel<String>.
      Type localVarType = new TypeToken<BaseModel<String>>(){}.getType();
      // This is the only method here that uses PUT.
      apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarType,
    	new Response.Listener < Object > () {
              @SuppressWarnings ("unchecked") @Override public void onResponse(Object response) {
                  // The unchecked cast passes the reply to the caller's listener.
                  responseListener.onResponse( (BaseModel < String > ) response);
              }
      },
    	new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException exception) {
      // An ApiException from invokeAPI is delivered through errorListener.
      errorListener.onErrorResponse(new VolleyError(exception));
    }
  }
  
  /**
   * Set/Update Video view
   * Set/Update Video view
   * @param authorization User Auth Token (required)
   * @param USERCOUNTRY User Country Code (required)
   * @param body VideoViewPatchData (required)
   */
  public void setVideoView (String authorization, String USERCOUNTRY, VideoViewPatchData body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // Records a video view through a route under /api/profiles/ rather than /api/videos/, with the
    // VideoViewPatchData model as the JSON body.
    Object postBody = body;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling setVideoView", new ApiException( 400, "Missing the required parameter 'authorization' when calling setVideoView"));
      
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling setVideoView", new ApiException( 400, "Missing the required parameter 'USER_COUNTRY' when calling setVideoView"));
      
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'body' when calling setVideoView", new ApiException( 400, "Missing the required parameter 'body' when calling setVideoView"));
      
    }
    
    // create path and map variables
    String path = "/api/profiles/videoviews/".replaceAll("\\{format\\}","json");
    
    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
    // Only Authorization and USER-COUNTRY are set. This method takes no language code, so no
    // USER-LANG-CODE header is built.
    headerParams.put("Authorization", apiInvoker.parameterToString(authorization));
    headerParams.put("USER-COUNTRY", apiInvoker.parameterToString(USERCOUNTRY));

    
    // The test is false, so postBody keeps the VideoViewPatchData model.
    MultiPartBody multipartBody = "application/json".startsWith("multipart/form-data") ?
    	      (new MultiPartBody.Builder()).setType(MultiPartBody.FORM).build() : null;
    if ("application/json".startsWith("multipart/form-data")) {
    	postBody = multipartBody;
    }
    
    
    
    String[] authNames = new String[] {};

    try {
      // The reply is read as BaseModel<String>.
      Type localVarType = new TypeToken<BaseModel<String>>(){}.getType();
      // Sent as PATCH with the view data as the body.
      apiInvoker.invokeAPI(basePath, path, "PATCH", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarType,
    	new Response.Listener < Object > () {
              @SuppressWarnings ("unchecked") @Override public void onResponse(Object response) {
                  // The unchecked cast hands the reply to the caller's typed listener.
                  responseListener.onResponse( (BaseModel < String > ) response);
              }
      },
    	new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException exception) {
      // A failure thrown by invokeAPI reaches the caller as a VolleyError through errorListener.
      errorListener.onErrorResponse(new VolleyError(exception));
    }
  }
  
}

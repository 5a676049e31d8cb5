/*
 * Wraps eight profile, account and video endpoints of a REST server as callback-based request
 * builders that hand their work to the ApiInvoker held in apiInvoker. Every endpoint method takes
 * the three header values (authorization, language code and country) plus its own query, path or
 * body values. From these it builds a relative path, a query pair list, a header map, a content
 * type and an optional body. It passes them with basePath and a Gson Type for BaseModel of the
 * expected model to invokeAPI, and relays the outcome to the caller's success or error listener.
 * setBasePath changes the root that every later call reads, so set it before issuing requests.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.BoardSuggestionList;
import io.swagger.client.model.SearchUserList;
import io.swagger.client.model.SetFollowRequest;
import io.swagger.client.model.UpgradeMemberShipRequest;
import io.swagger.client.model.UserFollowerList;
import io.swagger.client.model.UserProfile;
import io.swagger.client.model.UserSuggestionList;
import io.swagger.client.model.VideoFrameRequest;
import io.swagger.client.model.VideoFrameResponce;
import io.swagger.client.request.multipart.MultiPartBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only the server root and the invoker reference. Each endpoint method reads both fields at
 * the moment it is called. Because basePath is passed to invokeAPI as a String value, changing it
 * later redirects only requests started afterwards, not ones already handed over.
 */
public class ProfileApi {
    /**
     * Default server root, passed as the first argument of every invokeAPI call. The relative
     * endpoint path is passed separately, as the second argument.
     */
    String basePath = "https://www.appserver.example";
    /**
     * Obtained once, when the object is created, from ApiInvoker.getInstance(). addHeader,
     * getInvoker and all eight endpoint methods go through this one reference.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Stores the header on the invoker through addDefaultHeader, not on this object. It is
     * therefore separate from the per-call headerParams map that each endpoint method builds.
     * Which value reaches the server when both carry the same key is decided inside ApiInvoker.
     */
    public void addHeader(String key, String value) {
        getInvoker().addDefaultHeader(key, value);
    }

    /**
     * Returns the same instance the endpoint methods call, so configuration applied to it also
     * affects their requests.
     */
    public ApiInvoker getInvoker() {
        return apiInvoker;
    }

    /**
     * No check is made on the value. A null or malformed root is handed unchanged to invokeAPI on
     * the next endpoint call.
     */
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * Api for get board suggestions
     * API will get board suggestions
     * @param authorization Authorization (required)
     * @param USER_LANG_CODE language (required)
     * @param USER_COUNTRY user Country (required)
     * @param page  (required)
     */
    public void getBoardSuggestions(String authorization, String USER_LANG_CODE, String USER_COUNTRY, Integer page, final Response.Listener<BaseModel<BoardSuggestionList>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getBoardSuggestions", new ApiException(400, "Missing the required parameter 'authorization' when calling getBoardSuggestions"));
            
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getBoardSuggestions", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getBoardSuggestions"));
            
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getBoardSuggestions", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getBoardSuggestions"));
            
        }
        
        // verify the required parameter 'page' is set
        if (page == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'page' when calling getBoardSuggestions", new ApiException(400, "Missing the required parameter 'page' when calling getBoardSuggestions"));
            
        }
        
        // create path and map variables
        String path = "/api/accounts/get-board-suggestions/".replaceAll("\\{format\\}","json");
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // Both maps start empty and are filled only by the put calls below. The form map receives
        // no entries in this method and is passed to invokeAPI as it is.
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        
        
        // The pairs that parameterToPairs returns for the name "page" are appended to the list.
        // Since nothing else is added to queryParams in this method, the request's query part
        // comes from page alone.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
        
        
        
        
        // The token travels as a plain request header after parameterToString converts it.
        // authNames below is empty, so this header is the only credential this method attaches
        // itself.
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        
        
        // The Java parameter name uses underscores, but the header name uses hyphens:
        // USER_LANG_CODE is sent as USER-LANG-CODE, and USER_COUNTRY as USER-COUNTRY on the next
        // put.
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        
        
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));
        

        String[] contentTypes = {
            "application/json"
        };
        // The array holds one entry, so contentType resolves to "application/json". The fallback
        // after the colon is reached only if the array were empty.
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        MultiPartBody postBody = null;

        // "application/json" does not start with "multipart/form-data", so postBody remains null
        // and this GET sends no body.
        if (contentType.startsWith("multipart/form-data")) {
            postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
        }

        // An empty array means invokeAPI is given no named authentication schemes for this
        // request.
        String[] authNames = new String[]{  };

        try {
            // The anonymous TypeToken subclass keeps the full generic type
            // BaseModel<BoardSuggestionList> at runtime, which type erasure would otherwise drop.
            // This lets the invoker's deserializer build the nested list model rather than a bare
            // map.
            Type responseType = new TypeToken<BaseModel<BoardSuggestionList>>(){}.getType();
            // Issues a GET with the base path, relative path, query list, null body, headers,
            // empty form map, content type, auth names and target type, in that argument order.
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // The invoker delivers an Object, which is cast to raw BaseModel before
                    // reaching the typed listener. A result of any other class would raise
                    // ClassCastException at this cast. The inner model type is not rechecked here.
                    responseListener.onResponse((BaseModel) response);
                }
            } , new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Forwards the invoker's error without wrapping it, so the caller receives the
                    // same VolleyError instance.
                    errorListener.onErrorResponse(error);

                }
            });
            return;
        } catch (ApiException ex) {
            // invokeAPI declares ApiException, since a checked exception can only be caught here
            // if the call can throw it. When it is thrown, the exception becomes the cause of a
            // new VolleyError. That error goes to the same errorListener that receives request
            // failures, so callers handle both through one callback.
            errorListener.onErrorResponse(new VolleyError(ex));
        } 
    }
    /**
     * Api for get followers/following profile
     * API will get followers/following profile list based on user id
     * @param authorization Authorization (required)
     * @param USER_LANG_CODE language (required)
     * @param USER_COUNTRY user Country (required)
     * @param userId userId (required)
     * @param follow follow (required)
     * @param page page (required)
     * @param search search  (required)
     */
    public void getFollowersByUserId(String authorization, String USER_LANG_CODE, String USER_COUNTRY, Integer userId, Integer follow, Integer page, String search, final Response.Listener<BaseModel<UserFollowerList>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getFollowersByUserId", new ApiException(400, "Missing the required parameter 'authorization' when calling getFollowersByUserId"));
            
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getFollowersByUserId", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getFollowersByUserId"));
            
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getFollowersByUserId", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getFollowersByUserId"));
            
        }
        
        // verify the required parameter 'userId' is set
        if (userId == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'userId' when calling getFollowersByUserId", new ApiException(400, "Missing the required parameter 'userId' when calling getFollowersByUserId"));
            
        }
        
        // verify the required parameter 'follow' is set
        if (follow == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'follow' when calling getFollowersByUserId", new ApiException(400, "Missing the required parameter 'follow' when calling getFollowersByUserId"));
            
        }
        
        // verify the required parameter 'page' is set
        if (page == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'page' when calling getFollowersByUserId", new ApiException(400, "Missing the required parameter 'page' when calling getFollowersByUserId"));
            
        }
        
        // verify the required parameter 'search' is set
        if (search == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'search' when calling getFollowersByUserId", new ApiException(400, "Missing the required parameter 'search' when calling getFollowersByUserId"));
            
        }
        
        // create path and map variables
        String path = "/api/profiles/getfollowers/".replaceAll("\\{format\\}","json");
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // Headers and form values get their own empty maps for this call; no state is shared with
        // other invocations.
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        
        
        // The integer userId is sent under the snake_case query name "user_id". The appends run in
        // the order user_id, follow, page, search, so the list holds their pairs in that order.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "user_id", userId));
        
        
        queryParams.addAll(ApiInvoker.parameterToPairs("", "follow", follow));
        
        
        queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
        
        
        // Unlike the path-based lookups, the search text is sent as a query value next to the
        // paging and follow selectors.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "search", search));
        
        
        
        
        // The same three headers as in every other endpoint method: Authorization, then
        // USER-LANG-CODE and USER-COUNTRY on the following puts.
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        
        
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        
        
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));
        

        String[] contentTypes = {
            "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        MultiPartBody postBody = null;

        // With contentType fixed at "application/json", this branch is skipped and postBody stays
        // null for the GET.
        if (contentType.startsWith("multipart/form-data")) {
            postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
        }

        String[] authNames = new String[]{  };

        try {
            // The captured type BaseModel<UserFollowerList> tells the invoker which model to build
            // from the response.
            Type responseType = new TypeToken<BaseModel<UserFollowerList>>(){}.getType();
            // GET request; every filter for this endpoint travels in queryParams, and none travels
            // in the path or body.
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // Same raw BaseModel cast as the other endpoints; the listener's declared
                    // UserFollowerList type is not verified at runtime.
                    responseListener.onResponse((BaseModel) response);
                }
            } , new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);

                }
            });
            return;
        } catch (ApiException ex) {
            // Exceptions thrown while invokeAPI sets up the request reach the caller as a
            // VolleyError whose cause is the ApiException.
            errorListener.onErrorResponse(new VolleyError(ex));
        } 
    }
    /**
     * Api for get frames from video
     * API will use to get frames from video
     * @param authorization Authorization (required)
     * @param USER_LANG_CODE language (required)
     * @param USER_COUNTRY user Country (required)
     * @param body  (required)
     */
    public void getFrames(String authorization, String USER_LANG_CODE, String USER_COUNTRY, VideoFrameRequest body, final Response.Listener<BaseModel<VideoFrameResponce>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getFrames", new ApiException(400, "Missing the required parameter 'authorization' when calling getFrames"));
            
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getFrames", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getFrames"));
            
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getFrames", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getFrames"));
            
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'body' when calling getFrames", new ApiException(400, "Missing the required parameter 'body' when calling getFrames"));
            
        }
        
        // create path and map variables
        String path = "/api/videos/getframes/".replaceAll("\\{format\\}","json");
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // No query pairs are added in this method, so the empty list is passed as it is; the
        // VideoFrameRequest travels as the body instead.
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        
        
        
        
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        
        
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        
        
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));
        

        String[] contentTypes = {
            "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        // Declared as Object so that the multipart branch could put a MultiPartBody in its place.
        // With "application/json" that branch does not run, and the VideoFrameRequest itself is
        // what invokeAPI receives.
        Object postBody = body;

        if (contentType.startsWith("multipart/form-data")) {
            postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
        }

        String[] authNames = new String[]{  };

        try {
            // The response model for this POST is VideoFrameResponce inside BaseModel, captured
            // through the TypeToken subclass.
            Type responseType = new TypeToken<BaseModel<VideoFrameResponce>>(){}.getType();
            // The only difference from the GET endpoints is the method string and the non-null
            // body argument; the headers and the empty query list are built the same way.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel) response);
                }
            } , new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);

                }
            });
            return;
        } catch (ApiException ex) {
            // A setup failure reported by invokeAPI is converted and delivered here instead of
            // propagating out of getFrames.
            errorListener.onErrorResponse(new VolleyError(ex));
        } 
    }
    /**
     * Api for get user detail By User Id
     * API will get user detail By User Id
     * @param authorization Authorization (required)
     * @param USER_LANG_CODE language (required)
     * @param USER_COUNTRY user Country (required)
     * @param userName userName (required)
     */
    public void getUserDetailByUserId(String authorization, String USER_LANG_CODE, String USER_COUNTRY, String userName, final Response.Listener<BaseModel<UserProfile>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getUserDetailByUserId", new ApiException(400, "Missing the required parameter 'authorization' when calling getUserDetailByUserId"));
            
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getUserDetailByUserId", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getUserDetailByUserId"));
            
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getUserDetailByUserId", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getUserDetailByUserId"));
            
        }
        
        // verify the required parameter 'userName' is set
        if (userName == null) {
            // Without this early exit, userName.toString() in the path step below would throw
            // NullPointerException. The error is instead handed to errorListener, and the method
            // returns before any request is built.
            VolleyError error = new VolleyError("Missing the required parameter 'userName' when calling getUserDetailByUserId", new ApiException(400, "Missing the required parameter 'userName' when calling getUserDetailByUserId"));
            errorListener.onErrorResponse(error);
            return;
            
        }
        
        // create path and map variables
        String path = "/api/accounts/users/{userName}/detail/".replaceAll("\\{format\\}","json").replaceAll("\\{" + "userName" + "\\}", apiInvoker.escapeString(userName.toString()));
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // The user is identified only through the path segment, so queryParams stays empty and
        // only the three headers are added.
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        
        
        
        
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        
        
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        
        
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));
        

        String[] contentTypes = {
            "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        // This GET sends no body; the multipart check below cannot fire with a JSON content type.
        MultiPartBody postBody = null;

        if (contentType.startsWith("multipart/form-data")) {
            postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
        }

        String[] authNames = new String[]{  };

        try {
            // Response data is expected as a UserProfile wrapped in BaseModel.
            Type responseType = new TypeToken<BaseModel<UserProfile>>(){}.getType();
            // GET request to the filled-in path; the escaped name is already part of path, not of
            // queryParams.
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel) response);
                }
            } , new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);

                }
            });
            return;
        } catch (ApiException ex) {
            // The ApiException becomes the cause of the VolleyError given to errorListener.
            errorListener.onErrorResponse(new VolleyError(ex));
        } 
    }
    /**
     * Api for get user suggestions
     * API will get user suggestions
     * @param authorization Authorization (required)
     * @param USER_LANG_CODE language (required)
     * @param USER_COUNTRY user Country (required)
     * @param page  (required)
     */
    public void getUserSuggestions(String authorization, String USER_LANG_CODE, String USER_COUNTRY, Integer page, final Response.Listener<BaseModel<UserSuggestionList>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getUserSuggestions", new ApiException(400, "Missing the required parameter 'authorization' when calling getUserSuggestions"));
            
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getUserSuggestions", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getUserSuggestions"));
            
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getUserSuggestions", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getUserSuggestions"));
            
        }
        
        // verify the required parameter 'page' is set
        if (page == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'page' when calling getUserSuggestions", new ApiException(400, "Missing the required parameter 'page' when calling getUserSuggestions"));
            
        }
        
        // create path and map variables
        String path = "/api/accounts/get-user-suggestions/".replaceAll("\\{format\\}","json");
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // Request data is limited to one query value and the three headers, like
        // getBoardSuggestions.
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        
        
        // page is the only query value; the suggestions returned for it depend on the server's
        // paging.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
        
        
        
        
        // Authorization is sent as a header converted by parameterToString, since authNames below
        // names no schemes.
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        
        
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        
        
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));
        

        String[] contentTypes = {
            "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        // Null body; the JSON content type keeps the multipart builder from running.
        MultiPartBody postBody = null;

        if (contentType.startsWith("multipart/form-data")) {
            postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
        }

        String[] authNames = new String[]{  };

        try {
            // The type captured here is BaseModel<UserSuggestionList>, which differs from the
            // board suggestion endpoint only in the inner model.
            Type responseType = new TypeToken<BaseModel<UserSuggestionList>>(){}.getType();
            // GET request; this and getBoardSuggestions share the same structure and differ in
            // path and response model.
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // The success value is passed on after the raw BaseModel cast, with no further
                    // conversion.
                    responseListener.onResponse((BaseModel) response);
                }
            } , new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);

                }
            });
            return;
        } catch (ApiException ex) {
            // A synchronous ApiException from invokeAPI is reported through errorListener instead
            // of being rethrown.
            errorListener.onErrorResponse(new VolleyError(ex));
        } 
    }
    /**
     * Api for search user
     * API will use to search user
     * @param authorization Authorization (required)
     * @param USER_LANG_CODE language (required)
     * @param USER_COUNTRY user Country (required)
     * @param search search (required)
     * @param page page (required)
     */
    public void searchUser(String authorization, String USER_LANG_CODE, String USER_COUNTRY, String search, Integer page, final Response.Listener<BaseModel<SearchUserList>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling searchUser", new ApiException(400, "Missing the required parameter 'authorization' when calling searchUser"));
            
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling searchUser", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling searchUser"));
            
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling searchUser", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling searchUser"));
            
        }
        
        // verify the required parameter 'search' is set
        if (search == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'search' when calling searchUser", new ApiException(400, "Missing the required parameter 'search' when calling searchUser"));
            
        }
        
        // verify the required parameter 'page' is set
        if (page == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'page' when calling searchUser", new ApiException(400, "Missing the required parameter 'page' when calling searchUser"));
            
        }
        
        // create path and map variables
        String path = "/api/accounts/getallusers/".replaceAll("\\{format\\}","json");
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // Fresh header and form maps for each call; the form map receives no entries here.
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        
        
        // Adds search before page, so the query list holds the search pairs first. The text goes
        // through parameterToPairs like the integer values.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "search", search));
        
        
        queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
        
        
        
        
        // Same header trio as the other endpoints, with underscore parameter names sent as
        // hyphenated header names.
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        
        
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        
        
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));
        

        String[] contentTypes = {
            "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        MultiPartBody postBody = null;

        // Skipped for "application/json", leaving postBody null for the GET.
        if (contentType.startsWith("multipart/form-data")) {
            postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
        }

        String[] authNames = new String[]{  };

        try {
            // The expected payload is a SearchUserList inside BaseModel.
            Type responseType = new TypeToken<BaseModel<SearchUserList>>(){}.getType();
            // GET request to the getallusers path, carrying the search text and page as query
            // values.
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel) response);
                }
            } , new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);

                }
            });
            return;
        } catch (ApiException ex) {
            // Failures raised before the request is issued also reach the caller through
            // errorListener.
            errorListener.onErrorResponse(new VolleyError(ex));
        } 
    }
    /**
     * Api for following/unfollowing a user
     * API will use to follow/unfollow a user
     * @param authorization Authorization (required)
     * @param USER_LANG_CODE language (required)
     * @param USER_COUNTRY user Country (required)
     * @param body  (required)
     */
    public void setFollowByUserId(String authorization, String USER_LANG_CODE, String USER_COUNTRY, SetFollowRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling setFollowByUserId", new ApiException(400, "Missing the required parameter 'authorization' when calling setFollowByUserId"));
            
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling setFollowByUserId", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling setFollowByUserId"));
            
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling setFollowByUserId", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling setFollowByUserId"));
            
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'body' when calling setFollowByUserId", new ApiException(400, "Missing the required parameter 'body' when calling setFollowByUserId"));
            
        }
        
        // create path and map variables
        String path = "/api/profiles/setfollow/".replaceAll("\\{format\\}","json");
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // Only headers are added to these maps; the follow details travel in the SetFollowRequest
        // body.
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        
        
        
        
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        
        
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        
        
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));
        

        String[] contentTypes = {
            "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        // The SetFollowRequest becomes the request body unchanged, because the multipart branch
        // below does not run for "application/json".
        Object postBody = body;

        if (contentType.startsWith("multipart/form-data")) {
            postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
        }

        String[] authNames = new String[]{  };

        try {
            // The data part of the response is read as a plain String wrapped in BaseModel, not as
            // a model class.
            Type responseType = new TypeToken<BaseModel<String>>(){}.getType();
            // POST request with the SetFollowRequest as body and an empty query list.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // The raw cast passes the String-typed BaseModel through to the caller's
                    // listener.
                    responseListener.onResponse((BaseModel) response);
                }
            } , new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);

                }
            });
            return;
        } catch (ApiException ex) {
            // Setup failures are wrapped with the ApiException as cause and routed to
            // errorListener.
            errorListener.onErrorResponse(new VolleyError(ex));
        } 
    }
    /**
     * Api for upgrade membership
     * API will upgrade membership
     * @param authorization Authorization (required)
     * @param USER_LANG_CODE language (required)
     * @param USER_COUNTRY user Country (required)
     * @param body  (required)
     */
    public void upgradeMemberShip(String authorization, String USER_LANG_CODE, String USER_COUNTRY, UpgradeMemberShipRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling upgradeMemberShip", new ApiException(400, "Missing the required parameter 'authorization' when calling upgradeMemberShip"));
            
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling upgradeMemberShip", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling upgradeMemberShip"));
            
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling upgradeMemberShip", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling upgradeMemberShip"));
            
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'body' when calling upgradeMemberShip", new ApiException(400, "Missing the required parameter 'body' when calling upgradeMemberShip"));
            
        }
        
        // create path and map variables
        String path = "/api/accounts/upgrademembership/".replaceAll("\\{format\\}","json");
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // As in the other POST endpoints, the query list and form map stay empty; only the three
        // headers are set.
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        
        
        
        
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        
        
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        
        
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));
        

        String[] contentTypes = {
            "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        // The UpgradeMemberShipRequest is sent as the body unchanged, since the content type is
        // JSON rather than multipart form data.
        Object postBody = body;

        if (contentType.startsWith("multipart/form-data")) {
            postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
        }

        String[] authNames = new String[]{  };

        try {
            // Like setFollowByUserId, the response data is read as a String inside BaseModel.
            Type responseType = new TypeToken<BaseModel<String>>(){}.getType();
            // POST request to the upgrademembership path with the UpgradeMemberShipRequest as
            // body.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel) response);
                }
            } , new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);

                }
            });
            return;
        } catch (ApiException ex) {
            // An ApiException thrown by invokeAPI is wrapped in a VolleyError and handed to
            // errorListener, ending the method without rethrowing.
            errorListener.onErrorResponse(new VolleyError(ex));
        } 
    }
  }

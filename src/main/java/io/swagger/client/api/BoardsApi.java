/*
 * Builds the HTTP calls for a board-management REST service and hands each one to an ApiInvoker,
 * delivering results through Volley callbacks instead of return values. Every public request
 * method follows the same path: it fills a relative path, a list of query pairs and a header map
 * with the caller's Authorization, USER-LANG-CODE and (in most methods) USER-COUNTRY values. It
 * then picks a JSON content type and a Gson TypeToken for the expected BaseModel payload, and
 * passes all of it with the HTTP verb to invokeAPI. The invoker's success callback is cast and
 * relayed to the caller's typed listener, and its error callback is passed through as is. An
 * ApiException thrown while the request is being set up is wrapped and sent to the same error
 * listener before the method returns. The two fields hold the state shared between calls: basePath
 * is read afresh at each call, and headers added through addHeader are stored on the invoker, not
 * here.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.AddBoardAvailable;
import io.swagger.client.model.AddProductBoard;
import io.swagger.client.model.AddProductToBoard;
import io.swagger.client.model.AddedBoards;
import io.swagger.client.model.BoardCount;
import io.swagger.client.model.BoardDetailCopy;
import io.swagger.client.model.BoardInfoToActDeact;
import io.swagger.client.model.BoardItemList;
import io.swagger.client.model.BoardRequest;
import io.swagger.client.model.DeleteBoardItemRequest;
import io.swagger.client.model.ItemCount;
import io.swagger.client.model.MoveBoard;
import io.swagger.client.model.ReportBoardRequest;
import io.swagger.client.model.SetFeaturedVideo;
import io.swagger.client.model.ShareBoardRequest;
import io.swagger.client.model.SubscribeRequest;
import io.swagger.client.model.UserBoard;
import io.swagger.client.model.UserBoardForProduct;
import io.swagger.client.model.UserBoardsList;
import io.swagger.client.request.multipart.MultiPartBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request method builds its own query list, header map and form map as locals, so two calls
 * in flight never share those collections; only the two fields below persist between calls.
 */
public class BoardsApi {
  /**
   * Root URL handed to invokeAPI with each relative path; with this default, getCanAddBoard
   * targets this host plus "/api/board/canaddboard/". It is read when each method runs, so a
   * change affects only requests started afterwards.
   */
  String basePath = "https://www.shop.example";
  /**
   * Obtained once when this object is built, through ApiInvoker.getInstance(); every method below
   * sends its request through this same reference, and getInvoker exposes it.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  /**
   * Stores the header on the invoker's default set rather than in this class, so it is not part of
   * the per-call header maps the methods build; the per-call Authorization and locale headers are
   * added separately in each method.
   */
  public void addHeader(String key, String value) {
    getInvoker().addDefaultHeader(key, value);
  }

  /**
   * Returns the exact invoker the request methods use, so any configuration a caller applies to it
   * also applies to every request this class sends later.
   */
  public ApiInvoker getInvoker() {
    return apiInvoker;
  }

  /**
   * Accepts any string without checks. Requests already passed to invokeAPI keep the base they
   * were given, because the String value was handed over at call time and Java strings are
   * immutable.
   */
  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  /**
   * Returns the base currently used for new requests, either the default above or the last value
   * given to setBasePath.
   */
  public String getBasePath() {
    return basePath;
  }

  
  /**
   * Create new Board 
   * Add new board for user
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void addNewBoard (String authorization, String USERLANGCODE, String USERCOUNTRY, BoardRequest body, final Response.Listener<BaseModel<UserBoard>> responseListener, final Response.ErrorListener errorListener) {
    // The request object is sent as the payload as is; turning BoardRequest into JSON is left to
    // the invoker, which receives this reference through postBody.
    Object postBody = body;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling addNewBoard", new ApiException(400, "Missing the required parameter 'authorization' when calling addNewBoard"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling addNewBoard", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling addNewBoard"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling addNewBoard", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling addNewBoard"));
  }
  
  // verify the required parameter 'body' is set
  if (body == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'body' when calling addNewBoard", new ApiException(400, "Missing the required parameter 'body' when calling addNewBoard"));
  }
     // create path and map variables
    String path = "/api/board/createboard/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // The relative path "/api/board/createboard/" holds no {format} token, so the replaceAll above
    // returns it as written and no path variables are filled. Headers for this call go into this
    // fresh map so they apply to this request alone.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Stays empty because the board data travels as the JSON body; it is still passed because
    // invokeAPI takes a form map in every call.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // The three headers carry the caller's token, language and country. The keys are the
    // hyphenated names sent on the wire, which differ from the underscore spelling used in the
    // messages above, so a rename must change the keys here, not the messages.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // Left empty for this endpoint, so the length test below falls through to the default: length
    // 0 gives "application/json" as the content type sent with the board body.
    String[] contentTypes = {
      
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No named auth scheme is passed to the invoker; the token reaches the server through the
    // Authorization entry placed in headerParams above.
    String[] authNames = new String[] {  };
    try {
      // An anonymous TypeToken subclass keeps the full BaseModel<UserBoard> type at runtime
      // despite erasure, so the invoker is given the nested UserBoard type to build and not just
      // the raw BaseModel class.
      java.lang.reflect.Type type = new TypeToken<BaseModel<UserBoard>>(){}.getType();

      // Sends a POST. invokeAPI queues the request and the method returns; one of the two
      // anonymous listeners is called later, when the response or failure arrives.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Unchecked cast from Object; it relies on the invoker having built the response from
          // the TypeToken above, so the two generic arguments must be changed together.
          responseListener.onResponse((BaseModel<UserBoard>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Forwards the Volley error unchanged, so the caller sees the same status and cause the
          // invoker reported.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // An ApiException raised while setting up the call never reaches the network; wrapping it
      // here means the caller's error listener may run on the calling thread before addNewBoard
      // returns, not only later from the network path.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void addProductToBoard (String authorization, String USERLANGCODE, String USERCOUNTRY, AddProductBoard body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // The AddProductBoard object becomes the whole JSON payload; no field of it is read here.
    Object postBody = body;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling addProductToBoard", new ApiException(400, "Missing the required parameter 'authorization' when calling addProductToBoard"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling addProductToBoard", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling addProductToBoard"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling addProductToBoard", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling addProductToBoard"));
  }
  
  // verify the required parameter 'body' is set
  if (body == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'body' when calling addProductToBoard", new ApiException(400, "Missing the required parameter 'body' when calling addProductToBoard"));
  }
     // create path and map variables
    String path = "/api/board/addproductsingleboard/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // The path "/api/board/addproductsingleboard/" has no placeholders, so the board and product
    // to link are identified only by the body, not by the URL.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Unused by this JSON POST apart from being handed to invokeAPI, which takes a form map for
    // every request.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Same three headers as every other board call except shareBoard; parameterToString turns each
    // argument into the header text.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // Empty list, so contentTypes.length is 0 and the ternary below picks "application/json".
    String[] contentTypes = {
      
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given; credentials travel only through the headers set above for this
    // request.
    String[] authNames = new String[] {  };
    try {
      // The TypeToken expects BaseModel<String>, so the success listener gets a wrapper whose
      // payload is plain text rather than a model object.
      java.lang.reflect.Type type = new TypeToken<BaseModel<String>>(){}.getType();

      // POST to the single-board endpoint; the outcome is reported later through the listeners,
      // never as a return value.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the TypeToken above; changing one without the other would give the
          // listener an object of a different shape from the one it declares.
          responseListener.onResponse((BaseModel<String>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Passes the invoker's error through without wrapping it again.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures thrown as ApiException are turned into a VolleyError so the caller handles
      // them through the same listener as network errors.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * Add product to boards
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void addProductToBoards (String authorization, String USERLANGCODE, String USERCOUNTRY, AddProductToBoard body, final Response.Listener<BaseModel<AddedBoards>> responseListener, final Response.ErrorListener errorListener) {
    // AddProductToBoard is sent as the body; unlike addProductToBoard, the reply is typed as
    // AddedBoards rather than a plain string.
    Object postBody = body;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling addProductToBoards", new ApiException(400, "Missing the required parameter 'authorization' when calling addProductToBoards"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling addProductToBoards", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling addProductToBoards"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling addProductToBoards", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling addProductToBoards"));
  }
  
  // verify the required parameter 'body' is set
  if (body == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'body' when calling addProductToBoards", new ApiException(400, "Missing the required parameter 'body' when calling addProductToBoards"));
  }
     // create path and map variables
    String path = "/api/board/addproductboard/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Path "/api/board/addproductboard/" is fixed; all targeting data is in the body, so no path
    // or query values are filled.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Kept empty; the request is JSON, and the map exists only to match invokeAPI's parameters.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Header keys use hyphens; the three values come straight from the caller's arguments through
    // parameterToString.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // No declared content type, so the default "application/json" chosen below is used for the
    // POST body.
    String[] contentTypes = {
      
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No auth scheme names are given; the Authorization header above carries the credentials.
    String[] authNames = new String[] {  };
    try {
      // TypeToken captures BaseModel<AddedBoards>, the payload type this endpoint is expected to
      // return for a product placed on several boards.
      java.lang.reflect.Type type = new TypeToken<BaseModel<AddedBoards>>(){}.getType();

      // POST to the multi-board endpoint; the result comes back asynchronously through the
      // listeners.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Relies on the invoker having deserialized into the type given by the token above.
          responseListener.onResponse((BaseModel<AddedBoards>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error reported by the invoker is forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Synchronous setup errors are wrapped here so callers need only one error path.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void copyBoard (String authorization, String USERLANGCODE, String USERCOUNTRY, BoardDetailCopy body, final Response.Listener<BaseModel<UserBoard>> responseListener, final Response.ErrorListener errorListener) {
    // BoardDetailCopy is sent as the payload; the copied board's details come back as a UserBoard,
    // like addNewBoard.
    Object postBody = body;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling copyBoard", new ApiException(400, "Missing the required parameter 'authorization' when calling copyBoard"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling copyBoard", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling copyBoard"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling copyBoard", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling copyBoard"));
  }
  
  // verify the required parameter 'body' is set
  if (body == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'body' when calling copyBoard", new ApiException(400, "Missing the required parameter 'body' when calling copyBoard"));
  }
     // create path and map variables
    String path = "/api/board/copyboard/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Path "/api/board/copyboard/" carries no ids; which board to copy is taken from the body.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Form map stays empty for this JSON request.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // The caller's token, language and country are attached as headers for this request only.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // Empty, so the content type falls back to "application/json" through the length check below.
    String[] contentTypes = {
      
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given to the invoker.
    String[] authNames = new String[] {  };
    try {
      // Uses the same BaseModel<UserBoard> token as addNewBoard and editBoard, so all three
      // deliver the same model shape to their listeners.
      java.lang.reflect.Type type = new TypeToken<BaseModel<UserBoard>>(){}.getType();

      // POST; returns at once and reports through the listeners.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the token above.
          responseListener.onResponse((BaseModel<UserBoard>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Invoker errors pass through unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures reach the caller through the same error listener, possibly before copyBoard
      // returns.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   * @param boardId Enter the Board id you want to delete
   */
  public void deleteBoard (String authorization, String USERLANGCODE, String USERCOUNTRY, Integer boardId, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // No body: the board to delete is named only in the URL, and postBody stays null.
    Object postBody = null;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling deleteBoard", new ApiException(400, "Missing the required parameter 'authorization' when calling deleteBoard"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling deleteBoard", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling deleteBoard"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling deleteBoard", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling deleteBoard"));
  }
  
  // verify the required parameter 'boardId' is set
  if (boardId == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'boardId' when calling deleteBoard", new ApiException(400, "Missing the required parameter 'boardId' when calling deleteBoard"));
  }
     // create path and map variables
    String path = "/api/board/delete/{board_id}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{board_id\\}", apiInvoker.escapeString(boardId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // The path fills {board_id} with boardId's text form; for boardId 42 the result is
    // "/api/board/delete/42/", once escapeString has processed "42".
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // No form fields are sent with this request.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Same three headers as the other calls; the caller's token decides whose board is affected.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // Empty list, so "application/json" is declared even though postBody is null.
    String[] contentTypes = {
      
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given; credentials are carried by the Authorization header only.
    String[] authNames = new String[] {  };
    try {
      // The reply is read as BaseModel<String>, a wrapper around plain text rather than a board
      // object.
      java.lang.reflect.Type type = new TypeToken<BaseModel<String>>(){}.getType();

      // Deletion is sent as PATCH, not DELETE; switching the verb here would change which server
      // route handles the call.
      apiInvoker.invokeAPI(basePath, path, "PATCH", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the token above.
          responseListener.onResponse((BaseModel<String>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Forwards the failure as is.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // ApiException from invokeAPI is wrapped and reported through the same listener as network
      // errors.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * Delete Board Items
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void deleteBoardItem (String authorization, String USERLANGCODE, String USERCOUNTRY, DeleteBoardItemRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // DeleteBoardItemRequest is the body; the items to remove and their board are named there, not
    // in the URL.
    Object postBody = body;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling deleteBoardItem", new ApiException(400, "Missing the required parameter 'authorization' when calling deleteBoardItem"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling deleteBoardItem", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling deleteBoardItem"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling deleteBoardItem", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling deleteBoardItem"));
  }
  
  // verify the required parameter 'body' is set
  if (body == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'body' when calling deleteBoardItem", new ApiException(400, "Missing the required parameter 'body' when calling deleteBoardItem"));
  }
     // create path and map variables
    String path = "/api/board/deleteboarditems/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Path "/api/board/deleteboarditems/" is fixed and has no placeholders.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Empty form map, passed only to satisfy invokeAPI.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Headers carry the caller's token and locale for this request.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // No content types are listed, so the default "application/json" below is used.
    String[] contentTypes = {
      
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // Expects a plain-text payload wrapped in BaseModel.
      java.lang.reflect.Type type = new TypeToken<BaseModel<String>>(){}.getType();

      // Sent as PATCH with a JSON body, like deleteBoard but with the item list in the payload.
      apiInvoker.invokeAPI(basePath, path, "PATCH", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the BaseModel<String> token.
          responseListener.onResponse((BaseModel<String>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error passed through unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures are wrapped so the caller handles them like network errors.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   * @param boardId id of the board to edit
   */
  public void editBoard (String authorization, String USERLANGCODE, String USERCOUNTRY, Integer boardId, BoardRequest body, final Response.Listener<BaseModel<UserBoard>> responseListener, final Response.ErrorListener errorListener) {
    // BoardRequest is both the create and the edit payload; here it is paired with a board id in
    // the URL, while addNewBoard sends it without one.
    Object postBody = body;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling editBoard", new ApiException(400, "Missing the required parameter 'authorization' when calling editBoard"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling editBoard", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling editBoard"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling editBoard", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling editBoard"));
  }
  
  // verify the required parameter 'boardId' is set
  if (boardId == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'boardId' when calling editBoard", new ApiException(400, "Missing the required parameter 'boardId' when calling editBoard"));
  }
  
  // verify the required parameter 'body' is set
  if (body == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'body' when calling editBoard", new ApiException(400, "Missing the required parameter 'body' when calling editBoard"));
  }
     // create path and map variables
    String path = "/api/board/editboard/{boardId}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{boardId\\}", apiInvoker.escapeString(boardId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // The placeholder here is {boardId}, not {board_id} as in deleteBoard; the regex matches the
    // literal token, so boardId 7 yields "/api/board/editboard/7/".
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // No form fields are used.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Headers carry the caller's token and locale.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // Empty list, so "application/json" is used for the edited board body.
    String[] contentTypes = {
      
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // Reply is the updated board, read with the same token type as addNewBoard.
      java.lang.reflect.Type type = new TypeToken<BaseModel<UserBoard>>(){}.getType();

      // PATCH to the edit route; the result is delivered through the listeners.
      apiInvoker.invokeAPI(basePath, path, "PATCH", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the UserBoard token.
          responseListener.onResponse((BaseModel<UserBoard>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Synchronous ApiException is wrapped and sent to the error listener.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * Get All Search Boards
   * Searched board result
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   * @param page A page number within the paginated result set.
   * @param search A search term.
   */
  public void getAllSearchBoards (String authorization, String USERLANGCODE, String USERCOUNTRY, Integer page, String search, final Response.Listener<BaseModel<UserBoardsList>> responseListener, final Response.ErrorListener errorListener) {
    // A GET with no body; the search input goes into query parameters.
    Object postBody = null;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getAllSearchBoards", new ApiException(400, "Missing the required parameter 'authorization' when calling getAllSearchBoards"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getAllSearchBoards", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getAllSearchBoards"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getAllSearchBoards", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getAllSearchBoards"));
  }
  
  // verify the required parameter 'page' is set
  if (page == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'page' when calling getAllSearchBoards", new ApiException(400, "Missing the required parameter 'page' when calling getAllSearchBoards"));
  }
  
  // verify the required parameter 'search' is set
  if (search == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'search' when calling getAllSearchBoards", new ApiException(400, "Missing the required parameter 'search' when calling getAllSearchBoards"));
  }
     // create path and map variables
    String path = "/api/board/allboards/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Query pairs are added in a fixed order, page then search; with page 2 and search "lamp" the
    // list holds page=2 followed by search=lamp, and parameterToPairs builds each pair.
    Map<String, String> headerParams = new HashMap<String, String>();
    queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "search", search));
    

    // No form fields are used for this GET.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Headers are still sent on this read so the server can localize and authorize the result.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // Declares "application/json" explicitly; the ternary below picks that first entry, giving the
    // same value as the default used by the empty lists.
    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // Results come back as one page in a UserBoardsList, inside BaseModel.
      java.lang.reflect.Type type = new TypeToken<BaseModel<UserBoardsList>>(){}.getType();

      // GET to "/api/board/allboards/"; the listeners receive the page when it arrives.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the UserBoardsList token.
          responseListener.onResponse((BaseModel<UserBoardsList>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures are wrapped into a VolleyError for the caller.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * Get selected Board detail
   * Detail of selected board
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void getBoardDetail (String authorization, String USERLANGCODE, String USERCOUNTRY, String boardSlug, String userSlug, final Response.Listener<BaseModel<UserBoard>> responseListener, final Response.ErrorListener errorListener) {
    // Read-only lookup, so no body is built.
    Object postBody = null;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getBoardDetail", new ApiException(400, "Missing the required parameter 'authorization' when calling getBoardDetail"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getBoardDetail", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getBoardDetail"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getBoardDetail", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getBoardDetail"));
  }
  
  // verify the required parameter 'boardSlug' is set
  if (boardSlug == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'boardSlug' when calling getBoardDetail", new ApiException(400, "Missing the required parameter 'boardSlug' when calling getBoardDetail"));
  }
  
  // verify the required parameter 'userSlug' is set
  if (userSlug == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'userSlug' when calling getBoardDetail", new ApiException(400, "Missing the required parameter 'userSlug' when calling getBoardDetail"));
  }
     // create path and map variables
    String path = "/api/board/boarddetail/{userSlug}/{boardSlug}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{boardSlug\\}", apiInvoker.escapeString(boardSlug.toString()))
      .replaceAll("\\{userSlug\\}", apiInvoker.escapeString(userSlug.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // The URL template lists the user slug before the board slug, while the parameters come in the
    // other order: boardSlug "summer" and userSlug "user-1" give
    // "/api/board/boarddetail/user-1/summer/". Each value passes through escapeString first.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Form map unused for this GET.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Caller's token and locale are attached as headers.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // "application/json" is declared and picked as the first entry below.
    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // Same UserBoard result type as addNewBoard, copyBoard and editBoard.
      java.lang.reflect.Type type = new TypeToken<BaseModel<UserBoard>>(){}.getType();

      // GET; the board detail reaches the success listener asynchronously.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the token above.
          responseListener.onResponse((BaseModel<UserBoard>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures go to the same error listener.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * Get boards items
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   * @param page A page number within the paginated result set.
   */
  public void getBoardItems (String authorization, String USERLANGCODE, String USERCOUNTRY, Integer itemType, String boardSlug, String boardOwner, Integer page, final Response.Listener<BaseModel<BoardItemList>> responseListener, final Response.ErrorListener errorListener) {
    // No body; all four filters travel in the query string.
    Object postBody = null;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getBoardItems", new ApiException(400, "Missing the required parameter 'authorization' when calling getBoardItems"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getBoardItems", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getBoardItems"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getBoardItems", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getBoardItems"));
  }
  
  // verify the required parameter 'itemType' is set
  if (itemType == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'itemType' when calling getBoardItems", new ApiException(400, "Missing the required parameter 'itemType' when calling getBoardItems"));
  }
  
  // verify the required parameter 'boardSlug' is set
  if (boardSlug == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'boardSlug' when calling getBoardItems", new ApiException(400, "Missing the required parameter 'boardSlug' when calling getBoardItems"));
  }
  
  // verify the required parameter 'boardOwner' is set
  if (boardOwner == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'boardOwner' when calling getBoardItems", new ApiException(400, "Missing the required parameter 'boardOwner' when calling getBoardItems"));
  }
  
  // verify the required parameter 'page' is set
  if (page == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'page' when calling getBoardItems", new ApiException(400, "Missing the required parameter 'page' when calling getBoardItems"));
  }
     // create path and map variables
    String path = "/api/board/boarditems/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Query keys use snake_case names that differ from the Java parameters: itemType becomes
    // item_type, boardSlug board_slug, boardOwner board_owner. The pairs are appended in this
    // order, with page last.
    Map<String, String> headerParams = new HashMap<String, String>();
    queryParams.addAll(ApiInvoker.parameterToPairs("", "item_type", itemType));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "board_slug", boardSlug));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "board_owner", boardOwner));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
    

    // Form map unused.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Headers carry the caller's token and locale.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // "application/json" is the declared content type.
    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // One page of items comes back as a BoardItemList inside BaseModel.
      java.lang.reflect.Type type = new TypeToken<BaseModel<BoardItemList>>(){}.getType();

      // GET to "/api/board/boarditems/"; paging is driven by the page pair added above.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the BoardItemList token.
          responseListener.onResponse((BaseModel<BoardItemList>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures are wrapped and reported through the error listener.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * Get Boards Items Count
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void getBoardsItemCount (String authorization, String USERLANGCODE, String USERCOUNTRY, String boardSlug, String username, final Response.Listener<BaseModel<ItemCount>> responseListener, final Response.ErrorListener errorListener) {
    // No body; the board is picked by its slug and owner's username in the query string.
    Object postBody = null;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getBoardsItemCount", new ApiException(400, "Missing the required parameter 'authorization' when calling getBoardsItemCount"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getBoardsItemCount", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getBoardsItemCount"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getBoardsItemCount", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getBoardsItemCount"));
  }
  
  // verify the required parameter 'boardSlug' is set
  if (boardSlug == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'boardSlug' when calling getBoardsItemCount", new ApiException(400, "Missing the required parameter 'boardSlug' when calling getBoardsItemCount"));
  }
  
  // verify the required parameter 'username' is set
  if (username == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'username' when calling getBoardsItemCount", new ApiException(400, "Missing the required parameter 'username' when calling getBoardsItemCount"));
  }
     // create path and map variables
    String path = "/api/board/userboarditemscount/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Two pairs are appended, board_slug then username; for boardSlug "summer" and username
    // "user-1" the query carries those two values in that order.
    Map<String, String> headerParams = new HashMap<String, String>();
    queryParams.addAll(ApiInvoker.parameterToPairs("", "board_slug", boardSlug));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "username", username));
    

    // Form map unused.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Caller's token and locale are attached as headers.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // "application/json" is the declared content type.
    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // The count arrives as an ItemCount payload inside BaseModel.
      java.lang.reflect.Type type = new TypeToken<BaseModel<ItemCount>>(){}.getType();

      // GET to "/api/board/userboarditemscount/".
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the ItemCount token.
          responseListener.onResponse((BaseModel<ItemCount>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures go to the same error listener.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void getCanAddBoard (String authorization, String USERLANGCODE, String USERCOUNTRY, final Response.Listener<BaseModel<AddBoardAvailable>> responseListener, final Response.ErrorListener errorListener) {
    // Takes no arguments beyond the headers; the answer depends only on who the Authorization
    // header identifies.
    Object postBody = null;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getCanAddBoard", new ApiException(400, "Missing the required parameter 'authorization' when calling getCanAddBoard"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getCanAddBoard", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getCanAddBoard"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getCanAddBoard", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getCanAddBoard"));
  }
     // create path and map variables
    String path = "/api/board/canaddboard/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Path "/api/board/canaddboard/" is fixed and no query pairs are added, so the request is the
    // headers alone.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Form map unused.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Headers carry the caller's token and locale.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // "application/json" is the declared content type.
    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // The answer comes back as an AddBoardAvailable payload.
      java.lang.reflect.Type type = new TypeToken<BaseModel<AddBoardAvailable>>(){}.getType();

      // GET; the answer reaches the success listener later.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the AddBoardAvailable token.
          responseListener.onResponse((BaseModel<AddBoardAvailable>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures are wrapped into a VolleyError.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * Get all boards of User
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void getUserAllBoards (String authorization, String USERLANGCODE, String USERCOUNTRY, final Response.Listener<BaseModel<List<UserBoard>>> responseListener, final Response.ErrorListener errorListener) {
    // No body and no paging arguments: this endpoint returns every board at once, in contrast to
    // getUserBoards.
    Object postBody = null;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getUserAllBoards", new ApiException(400, "Missing the required parameter 'authorization' when calling getUserAllBoards"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getUserAllBoards", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getUserAllBoards"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getUserAllBoards", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getUserAllBoards"));
  }
     // create path and map variables
    String path = "/api/board/userboardsnopagination/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // No query pairs are added; the path "/api/board/userboardsnopagination/" stands alone.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Form map unused.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Caller's token and locale are attached as headers.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // "application/json" is the declared content type.
    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // The token nests a List inside BaseModel, so the payload is built as a list of UserBoard
      // objects rather than a paged wrapper.
      java.lang.reflect.Type type = new TypeToken<BaseModel<List<UserBoard>>>(){}.getType();

      // GET; the full list reaches the listener asynchronously.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the List<UserBoard> token; a list-typed listener would not fit a paged
          // UserBoardsList.
          responseListener.onResponse((BaseModel<List<UserBoard>>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures go to the same error listener.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * Get all boards of User
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   * @param userId Enter user Id
   * @param page A page number within the paginated result set.
   */
  public void getUserBoards (String authorization, String USERLANGCODE, String USERCOUNTRY, Integer userId, Integer page, Integer sort, Integer manageBoard, final Response.Listener<BaseModel<UserBoardsList>> responseListener, final Response.ErrorListener errorListener) {
    // No body; the owner goes into the path and the paging and sorting values into the query.
    Object postBody = null;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getUserBoards", new ApiException(400, "Missing the required parameter 'authorization' when calling getUserBoards"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getUserBoards", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getUserBoards"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getUserBoards", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getUserBoards"));
  }
  
  // verify the required parameter 'userId' is set
  if (userId == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'userId' when calling getUserBoards", new ApiException(400, "Missing the required parameter 'userId' when calling getUserBoards"));
  }
  
  // verify the required parameter 'page' is set
  if (page == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'page' when calling getUserBoards", new ApiException(400, "Missing the required parameter 'page' when calling getUserBoards"));
  }
  
  // verify the required parameter 'sort' is set
  if (sort == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'sort' when calling getUserBoards", new ApiException(400, "Missing the required parameter 'sort' when calling getUserBoards"));
  }
  
  // verify the required parameter 'manageBoard' is set
  if (manageBoard == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'manageBoard' when calling getUserBoards", new ApiException(400, "Missing the required parameter 'manageBoard' when calling getUserBoards"));
  }
     // create path and map variables
    String path = "/api/board/userboards/{userId}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{userId\\}", apiInvoker.escapeString(userId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // {userId} in the path is filled first, then three pairs are appended: page, sort and
    // manage_board. For userId 5, page 1, sort 0 and manageBoard 1 the URL is
    // "/api/board/userboards/5/" with those three values in that order.
    Map<String, String> headerParams = new HashMap<String, String>();
    queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "sort", sort));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "manage_board", manageBoard));
    

    // Form map unused.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Caller's token and locale are attached as headers.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // "application/json" is the declared content type.
    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // Shares the paged UserBoardsList type with getAllSearchBoards and listSubscribeBoard.
      java.lang.reflect.Type type = new TypeToken<BaseModel<UserBoardsList>>(){}.getType();

      // GET; one page is delivered per call.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the UserBoardsList token.
          responseListener.onResponse((BaseModel<UserBoardsList>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures are wrapped and reported through the error listener.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * Get the count of user boards
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void getUserBoardsCount (String authorization, String USERLANGCODE, String USERCOUNTRY, final Response.Listener<BaseModel<BoardCount>> responseListener, final Response.ErrorListener errorListener) {
    // No body or arguments; the count is for the user identified by the headers.
    Object postBody = null;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getUserBoardsCount", new ApiException(400, "Missing the required parameter 'authorization' when calling getUserBoardsCount"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getUserBoardsCount", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getUserBoardsCount"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getUserBoardsCount", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getUserBoardsCount"));
  }
     // create path and map variables
    String path = "/api/board/userboardscount/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // No query pairs; the path "/api/board/userboardscount/" is fixed.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Form map unused.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Caller's token and locale are attached as headers.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // "application/json" is the declared content type.
    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // The count arrives as a BoardCount payload inside BaseModel.
      java.lang.reflect.Type type = new TypeToken<BaseModel<BoardCount>>(){}.getType();

      // GET to the count endpoint.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the BoardCount token.
          responseListener.onResponse((BaseModel<BoardCount>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures go to the same error listener.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void getUserBoardsForProduct (String authorization, String USERLANGCODE, String USERCOUNTRY, Integer itemId, final Response.Listener<BaseModel<List<UserBoardForProduct>>> responseListener, final Response.ErrorListener errorListener) {
    // No body; the product is named by itemId in the URL.
    Object postBody = null;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getUserBoardsForProduct", new ApiException(400, "Missing the required parameter 'authorization' when calling getUserBoardsForProduct"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getUserBoardsForProduct", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getUserBoardsForProduct"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getUserBoardsForProduct", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getUserBoardsForProduct"));
  }
  
  // verify the required parameter 'itemId' is set
  if (itemId == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'itemId' when calling getUserBoardsForProduct", new ApiException(400, "Missing the required parameter 'itemId' when calling getUserBoardsForProduct"));
  }
     // create path and map variables
    String path = "/api/board/boardlistitemcheck/{item_id}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{item_id\\}", apiInvoker.escapeString(itemId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // {item_id} is filled from itemId's text form; itemId 30 gives
    // "/api/board/boardlistitemcheck/30/".
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Form map unused.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Caller's token and locale are attached as headers.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // "application/json" is the declared content type.
    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // The payload is read as a List of UserBoardForProduct, one entry per board returned for
      // this product.
      java.lang.reflect.Type type = new TypeToken<BaseModel<List<UserBoardForProduct>>>(){}.getType();

      // GET; the list reaches the success listener later.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the List<UserBoardForProduct> token.
          responseListener.onResponse((BaseModel<List<UserBoardForProduct>>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures are wrapped into a VolleyError.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * List of subscribed Boards
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   * @param page A page number within the paginated result set.
   */
  public void listSubscribeBoard (String authorization, String USERLANGCODE, String USERCOUNTRY, Integer page, final Response.Listener<BaseModel<UserBoardsList>> responseListener, final Response.ErrorListener errorListener) {
    // No body; only the page number is sent, as a query pair.
    Object postBody = null;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling listSubscribeBoard", new ApiException(400, "Missing the required parameter 'authorization' when calling listSubscribeBoard"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling listSubscribeBoard", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling listSubscribeBoard"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling listSubscribeBoard", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling listSubscribeBoard"));
  }
  
  // verify the required parameter 'page' is set
  if (page == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'page' when calling listSubscribeBoard", new ApiException(400, "Missing the required parameter 'page' when calling listSubscribeBoard"));
  }
     // create path and map variables
    String path = "/api/board/usersubscribedboards/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // A single page pair is appended; page 3 gives a query holding page=3 on
    // "/api/board/usersubscribedboards/".
    Map<String, String> headerParams = new HashMap<String, String>();
    queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
    

    // Form map unused.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Headers identify whose subscriptions are listed.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // "application/json" is the declared content type.
    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // Same paged UserBoardsList type as getUserBoards.
      java.lang.reflect.Type type = new TypeToken<BaseModel<UserBoardsList>>(){}.getType();

      // GET; one page per call.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the UserBoardsList token.
          responseListener.onResponse((BaseModel<UserBoardsList>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures go to the same error listener.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void moveBoard (String authorization, String USERLANGCODE, String USERCOUNTRY, MoveBoard body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // MoveBoard is the entire payload; what moves and where is read from it, not from the URL.
    Object postBody = body;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling moveBoard", new ApiException(400, "Missing the required parameter 'authorization' when calling moveBoard"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling moveBoard", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling moveBoard"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling moveBoard", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling moveBoard"));
  }
  
  // verify the required parameter 'body' is set
  if (body == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'body' when calling moveBoard", new ApiException(400, "Missing the required parameter 'body' when calling moveBoard"));
  }
     // create path and map variables
    String path = "/api/board/moveboard/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Path "/api/board/moveboard/" is fixed with no placeholders.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Form map unused.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Caller's token and locale are attached as headers.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // Empty list, so the default "application/json" is chosen below.
    String[] contentTypes = {
      
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // The reply is plain text wrapped in BaseModel.
      java.lang.reflect.Type type = new TypeToken<BaseModel<String>>(){}.getType();

      // POST, not PATCH, unlike the edit and delete calls.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the BaseModel<String> token.
          responseListener.onResponse((BaseModel<String>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures are wrapped and reported through the error listener.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void reportBoard (String authorization, String USERLANGCODE, String USERCOUNTRY, ReportBoardRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // ReportBoardRequest is the body; the reported board and the report details are read from it.
    Object postBody = body;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling reportBoard", new ApiException(400, "Missing the required parameter 'authorization' when calling reportBoard"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling reportBoard", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling reportBoard"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling reportBoard", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling reportBoard"));
  }
  
  // verify the required parameter 'body' is set
  if (body == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'body' when calling reportBoard", new ApiException(400, "Missing the required parameter 'body' when calling reportBoard"));
  }
     // create path and map variables
    String path = "/api/board/reportboard/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Path "/api/board/reportboard/" has no placeholders.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Form map unused.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Caller's token and locale are attached as headers.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // Empty list, so "application/json" is used for the report body.
    String[] contentTypes = {
      
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // The reply is read as plain text.
      java.lang.reflect.Type type = new TypeToken<BaseModel<String>>(){}.getType();

      // POST; the outcome reaches the listeners asynchronously.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the BaseModel<String> token.
          responseListener.onResponse((BaseModel<String>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures go to the same error listener.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void setActDeactBoard (String authorization, String USERLANGCODE, String USERCOUNTRY, BoardInfoToActDeact body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // BoardInfoToActDeact is sent as the body; the target board and its new state both come from
    // it, so one method serves both directions.
    Object postBody = body;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling setActDeactBoard", new ApiException(400, "Missing the required parameter 'authorization' when calling setActDeactBoard"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling setActDeactBoard", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling setActDeactBoard"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling setActDeactBoard", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling setActDeactBoard"));
  }
  
  // verify the required parameter 'body' is set
  if (body == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'body' when calling setActDeactBoard", new ApiException(400, "Missing the required parameter 'body' when calling setActDeactBoard"));
  }
     // create path and map variables
    String path = "/api/board/actdeactboard/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Path "/api/board/actdeactboard/" is fixed.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Form map unused.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Caller's token and locale are attached as headers.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // Empty list, so the default "application/json" applies.
    String[] contentTypes = {
      
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // Reply is plain text in BaseModel.
      java.lang.reflect.Type type = new TypeToken<BaseModel<String>>(){}.getType();

      // Sent as PATCH, like editBoard.
      apiInvoker.invokeAPI(basePath, path, "PATCH", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the BaseModel<String> token.
          responseListener.onResponse((BaseModel<String>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures are wrapped into a VolleyError.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * @param authorization Authorization header value
   * @param boardId Enter Board Id
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void setUnsetFeaturedBoard (String authorization, Integer boardId, String USERLANGCODE, String USERCOUNTRY, SetFeaturedVideo body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // The parameter order differs from the other methods: boardId comes second, before the
    // language and country codes, so callers copying another call's argument list must reorder.
    // The SetFeaturedVideo body carries the featured setting.
    Object postBody = body;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling setUnsetFeaturedBoard", new ApiException(400, "Missing the required parameter 'authorization' when calling setUnsetFeaturedBoard"));
  }
  
  // verify the required parameter 'boardId' is set
  if (boardId == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'boardId' when calling setUnsetFeaturedBoard", new ApiException(400, "Missing the required parameter 'boardId' when calling setUnsetFeaturedBoard"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling setUnsetFeaturedBoard", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling setUnsetFeaturedBoard"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling setUnsetFeaturedBoard", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling setUnsetFeaturedBoard"));
  }
  
  // verify the required parameter 'body' is set
  if (body == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'body' when calling setUnsetFeaturedBoard", new ApiException(400, "Missing the required parameter 'body' when calling setUnsetFeaturedBoard"));
  }
     // create path and map variables
    String path = "/api/board/setunsetfeatured/{board_id}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{board_id\\}", apiInvoker.escapeString(boardId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // {board_id} is filled from boardId; boardId 12 gives "/api/board/setunsetfeatured/12/", while
    // the on/off choice stays in the body.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Form map unused.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Caller's token and locale are attached as headers.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // Empty list, so the default "application/json" is used.
    String[] contentTypes = {
      
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // Reply is plain text in BaseModel.
      java.lang.reflect.Type type = new TypeToken<BaseModel<String>>(){}.getType();

      // The only PUT in this class; the board id is in the path and the setting in the body.
      apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the BaseModel<String> token.
          responseListener.onResponse((BaseModel<String>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures go to the same error listener.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   */
  public void shareBoard (String authorization, String USERLANGCODE, ShareBoardRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // Takes no country argument; ShareBoardRequest is the body.
    Object postBody = body;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling shareBoard", new ApiException(400, "Missing the required parameter 'authorization' when calling shareBoard"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling shareBoard", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling shareBoard"));
  }
  
  // verify the required parameter 'body' is set
  if (body == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'body' when calling shareBoard", new ApiException(400, "Missing the required parameter 'body' when calling shareBoard"));
  }
     // create path and map variables
    String path = "/api/board/share-board/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Path "/api/board/share-board/" is the only one here spelled with a hyphen, so it must be
    // copied exactly.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Form map unused.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Only two headers are set here: Authorization and USER-LANG-CODE. No USER-COUNTRY entry is
    // added, unlike every other request in this class.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // Empty list, so "application/json" is chosen below.
    String[] contentTypes = {
      
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // Reply is plain text in BaseModel.
      java.lang.reflect.Type type = new TypeToken<BaseModel<String>>(){}.getType();

      // POST; the result reaches the listeners asynchronously.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the BaseModel<String> token.
          responseListener.onResponse((BaseModel<String>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures are wrapped and reported through the error listener.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
  /**
   * @param authorization Authorization header value
   * @param USERLANGCODE User language code header value
   * @param USERCOUNTRY User country code header value
   */
  public void subscribeBoard (String authorization, String USERLANGCODE, String USERCOUNTRY, SubscribeRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // SubscribeRequest is the body; the path "subunsubboard" takes both directions, so the body
    // decides whether this subscribes or unsubscribes.
    Object postBody = body;
    
  // verify the required parameter 'authorization' is set
  if (authorization == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling subscribeBoard", new ApiException(400, "Missing the required parameter 'authorization' when calling subscribeBoard"));
  }
  
  // verify the required parameter 'USERLANGCODE' is set
  if (USERLANGCODE == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling subscribeBoard", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling subscribeBoard"));
  }
  
  // verify the required parameter 'USERCOUNTRY' is set
  if (USERCOUNTRY == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling subscribeBoard", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling subscribeBoard"));
  }
  
  // verify the required parameter 'body' is set
  if (body == null) {
     VolleyError error = new VolleyError("Missing the required parameter 'body' when calling subscribeBoard", new ApiException(400, "Missing the required parameter 'body' when calling subscribeBoard"));
  }
     // create path and map variables
    String path = "/api/board/subunsubboard/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Path "/api/board/subunsubboard/" is fixed with no placeholders.
    Map<String, String> headerParams = new HashMap<String, String>();
    

    // Form map unused.
    HashMap<String, String> formParams = new HashMap<String, String>();
    

    
    // Caller's token and locale are attached as headers.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    
    if ("application/json".startsWith("multipart/form-data")) {
        MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);

        postBody = multiPartBuilder.build();
    }
    // Empty list, so the default "application/json" applies.
    String[] contentTypes = {
      
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // No scheme names are given.
    String[] authNames = new String[] {  };
    try {
      // Reply is plain text in BaseModel.
      java.lang.reflect.Type type = new TypeToken<BaseModel<String>>(){}.getType();

      // POST; listListSubscribeBoard reads the subscribed boards this call affects.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
        @Override
        public void onResponse(Object response) {
          // Cast matches the BaseModel<String> token.
          responseListener.onResponse((BaseModel<String>) response);
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Error forwarded unchanged.
          errorListener.onErrorResponse(error);
        }
      });
    } catch (ApiException ex) {
      // Setup failures are wrapped and delivered to the same error listener, possibly before
      // subscribeBoard returns.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
    
  }
  
}

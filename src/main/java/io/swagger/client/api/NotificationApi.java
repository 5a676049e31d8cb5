/*
 * Wraps four notification endpoints of a remote HTTP API as asynchronous calls whose results
 * arrive through Volley listeners. Each operation copies the three identity values into request
 * headers, picks a JSON content type, builds a Gson type token for the expected response, and
 * passes all of it, together with basePath, to the ApiInvoker held in apiInvoker. Successful
 * responses are cast to the matching BaseModel type and forwarded to the caller's listener. Errors
 * the invoker reports, and ApiExceptions thrown while starting the call, both reach the caller's
 * error listener. Set the base path before issuing calls, because each operation reads it when it
 * runs; default headers are stored on the invoker.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.NotificationCount;
import io.swagger.client.model.NotificationList;
import io.swagger.client.model.NotificationRequest;
import io.swagger.client.request.multipart.MultiPartBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-request state beyond basePath and the invoker reference, so one instance can issue
 * several requests in turn, each building its own header, query and form collections.
 */
public class NotificationApi {

  /**
   * Host prefix that each operation passes to invokeAPI with its endpoint path; it is read on
   * every call, so setBasePath affects only requests started after it.
   */
  String basePath = "https://www.app.example";
  /**
   * Obtained from ApiInvoker.getInstance() when this object is created; every operation sends its
   * request through this invoker, and addHeader changes headers on it rather than on this object.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  /**
   * Registers the header through getInvoker(), so it is stored on the invoker instead of in this
   * class; the per-call Authorization and locale headers are built separately inside each
   * operation.
   */
  public void addHeader(String key, String value) {
    getInvoker().addDefaultHeader(key, value);
  }

  public ApiInvoker getInvoker() {
    return apiInvoker;
  }

  /**
   * The value is not checked here; a null or malformed base path only shows up when a later
   * operation passes it to invokeAPI.
   */
  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  public String getBasePath() {
    return basePath;
  }

  
  /**
   * Delete Notification
   * @param authorization  (required)
   * @param USER_LANG_CODE  (required)
   * @param USER_COUNTRY  (required)
   * @param body Request body (required)
   */
  public void deleteNotification (String authorization, String USER_LANG_CODE, String USER_COUNTRY, NotificationRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // The NotificationRequest is handed to invokeAPI unchanged as the request body; the variable
    // is typed Object to match invokeAPI's generic body parameter.
    Object postBody = body;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null)  {
       new VolleyError("Missing the required parameter 'authorization' when calling deleteNotification", new ApiException(400, "Missing the required parameter 'authorization' when calling deleteNotification"));
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USER_LANG_CODE == null)  {
       new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling deleteNotification", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling deleteNotification"));
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USER_COUNTRY == null)  {
       new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling deleteNotification", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling deleteNotification"));
    }
    
    // verify the required parameter 'body' is set
    if (body == null)  {
       new VolleyError("Missing the required parameter 'body' when calling deleteNotification", new ApiException(400, "Missing the required parameter 'body' when calling deleteNotification"));
    }
    
    // create path and map variables
    String path = "/api/app/deletenotification/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> headerParams = new HashMap<String, String>();
    // form params
    Map<String, String> formParams = new HashMap<String, String>();

    
    // The Java parameter names use underscores but the headers go out with hyphens, so
    // USER_LANG_CODE becomes the header USER-LANG-CODE; because this is a HashMap, a second put
    // with the same key would replace the earlier value.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

    String[] contentTypes = {
      "application/json"
    };
    // With the single-entry list above, the result is always "application/json"; the fallback
    // literal would apply only if the list were empty.
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if (contentType.startsWith("multipart/form-data")) {
      postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
    }

    // No auth names are passed, so this method identifies the caller only through the
    // Authorization header put above, apart from any default headers on the invoker.
    String[] authNames = new String[] {  };

    try {
      // The anonymous TypeToken subclass keeps the generic argument that erasure would otherwise
      // drop, so invokeAPI receives the full BaseModel<String> type rather than the raw class.
      Type type = new TypeToken<BaseModel<String>>(){}.getType();
      // The request is sent with PATCH, not DELETE, to the delete endpoint and carries the
      // NotificationRequest as its body; the two anonymous listeners only adapt the invoker's
      // untyped callbacks to the caller's typed ones.
      apiInvoker.invokeAPI(basePath, path, "PATCH", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
      @Override
      public void onResponse(Object response) {
        // Only the BaseModel part of this cast is checked at runtime; the generic argument is
        // erased, so a body with the wrong inner type would fail later, where the caller reads the
        // value.
        responseListener.onResponse((BaseModel<String>) response);
      }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException e) {
      // An ApiException thrown synchronously by invokeAPI is wrapped in a VolleyError and sent to
      // the same error listener that receives network failures, so callers handle both through one
      // callback.
      errorListener.onErrorResponse(new VolleyError(e));
    }
  }
  
  /**
   * Notifications of user
   * @param authorization  (required)
   * @param USER_LANG_CODE  (required)
   * @param USER_COUNTRY  (required)
   * @param page  (required)
   */
  public void getNotificationList (String authorization, String USER_LANG_CODE, String USER_COUNTRY, Integer page, final Response.Listener<BaseModel<NotificationList>> responseListener, final Response.ErrorListener errorListener) {
    // A GET request carries no body, so postBody stays null and the page number travels as a query
    // parameter instead.
    Object postBody = null;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null)  {
       new VolleyError("Missing the required parameter 'authorization' when calling getNotificationList", new ApiException(400, "Missing the required parameter 'authorization' when calling getNotificationList"));
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USER_LANG_CODE == null)  {
       new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getNotificationList", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getNotificationList"));
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USER_COUNTRY == null)  {
       new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getNotificationList", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getNotificationList"));
    }
    
    // verify the required parameter 'page' is set
    if (page == null)  {
       new VolleyError("Missing the required parameter 'page' when calling getNotificationList", new ApiException(400, "Missing the required parameter 'page' when calling getNotificationList"));
    }
    
    // create path and map variables
    String path = "/api/app/allnotifications/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> headerParams = new HashMap<String, String>();
    // form params
    Map<String, String> formParams = new HashMap<String, String>();

    // Adds the pairs that parameterToPairs builds for the page value under the name "page"; addAll
    // is used because the helper returns a list rather than a single Pair.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
    
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if (contentType.startsWith("multipart/form-data")) {
      postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
    }

    String[] authNames = new String[] {  };

    try {
      Type type = new TypeToken<BaseModel<NotificationList>>(){}.getType();
      // Sends GET with the page in the query string; the type token above tells invokeAPI to
      // expect BaseModel<NotificationList>, which the success callback then casts to.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
      @Override
      public void onResponse(Object response) {
        responseListener.onResponse((BaseModel<NotificationList>) response);
      }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException e) {
      // Same wrapping as in deleteNotification: a synchronous ApiException from invokeAPI reaches
      // the caller as a VolleyError on the error listener.
      errorListener.onErrorResponse(new VolleyError(e));
    }
  }
  
  /**
   * Notifications number not read of user
   * @param authorization  (required)
   * @param USER_LANG_CODE  (required)
   * @param USER_COUNTRY  (required)
   */
  public void newNotificationCount (String authorization, String USER_LANG_CODE, String USER_COUNTRY, final Response.Listener<BaseModel<NotificationCount>> responseListener, final Response.ErrorListener errorListener) {
    // Takes no body and no query parameters; the request identifies the user only through the
    // three headers, so queryParams and formParams go out empty.
    Object postBody = null;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null)  {
       new VolleyError("Missing the required parameter 'authorization' when calling newNotificationCount", new ApiException(400, "Missing the required parameter 'authorization' when calling newNotificationCount"));
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USER_LANG_CODE == null)  {
       new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling newNotificationCount", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling newNotificationCount"));
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USER_COUNTRY == null)  {
       new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling newNotificationCount", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling newNotificationCount"));
    }
    
    // create path and map variables
    String path = "/api/app/newnotifications/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> headerParams = new HashMap<String, String>();
    // form params
    Map<String, String> formParams = new HashMap<String, String>();

    
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if (contentType.startsWith("multipart/form-data")) {
      postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
    }

    String[] authNames = new String[] {  };

    try {
      Type type = new TypeToken<BaseModel<NotificationCount>>(){}.getType();
      // Follows the same GET flow as getNotificationList but with an empty query list; the success
      // callback delivers a BaseModel<NotificationCount>.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
      @Override
      public void onResponse(Object response) {
        responseListener.onResponse((BaseModel<NotificationCount>) response);
      }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException e) {
      errorListener.onErrorResponse(new VolleyError(e));
    }
  }
  
  /**
   * Read Notifications
   * @param authorization  (required)
   * @param USER_LANG_CODE  (required)
   * @param USER_COUNTRY  (required)
   * @param body Request body (required)
   */
  public void readNotification (String authorization, String USER_LANG_CODE, String USER_COUNTRY, NotificationRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // Has the same shape as deleteNotification, with the same header set, a NotificationRequest
    // body and the PATCH method; only the endpoint path differs.
    Object postBody = body;
    
    // verify the required parameter 'authorization' is set
    if (authorization == null)  {
       new VolleyError("Missing the required parameter 'authorization' when calling readNotification", new ApiException(400, "Missing the required parameter 'authorization' when calling readNotification"));
    }
    
    // verify the required parameter 'USER_LANG_CODE' is set
    if (USER_LANG_CODE == null)  {
       new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling readNotification", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling readNotification"));
    }
    
    // verify the required parameter 'USER_COUNTRY' is set
    if (USER_COUNTRY == null)  {
       new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling readNotification", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling readNotification"));
    }
    
    // verify the required parameter 'body' is set
    if (body == null)  {
       new VolleyError("Missing the required parameter 'body' when calling readNotification", new ApiException(400, "Missing the required parameter 'body' when calling readNotification"));
    }
    
    // create path and map variables
    String path = "/api/app/readnotification/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> headerParams = new HashMap<String, String>();
    // form params
    Map<String, String> formParams = new HashMap<String, String>();

    
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if (contentType.startsWith("multipart/form-data")) {
      postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
    }

    String[] authNames = new String[] {  };

    try {
      Type type = new TypeToken<BaseModel<String>>(){}.getType();
      // Sends PATCH to the read endpoint and expects BaseModel<String>, the same response wrapper
      // that deleteNotification uses.
      apiInvoker.invokeAPI(basePath, path, "PATCH", queryParams, postBody, headerParams, formParams, contentType, authNames, type, new Response.Listener<Object>() {
      @Override
      public void onResponse(Object response) {
        responseListener.onResponse((BaseModel<String>) response);
      }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          errorListener.onErrorResponse(error);
        }
    });
    } catch (ApiException e) {
      errorListener.onErrorResponse(new VolleyError(e));
    }
  }
  
}

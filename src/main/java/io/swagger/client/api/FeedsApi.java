package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.FeedList;
import io.swagger.client.request.multipart.MultiPartBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the feed endpoint. Calls are asynchronous, so results come back only through the
 * Volley listeners passed in, never as a return value.
 */
public class FeedsApi {
  String basePath = "https://www.service.example";
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  /**
   * The header is stored on the invoker, not on this object, so it applies to every later request
   * sent through that invoker instance.
   */
  public void addHeader(String key, String value) {
    getInvoker().addDefaultHeader(key, value);
  }

  public ApiInvoker getInvoker() {
    return apiInvoker;
  }

  /**
   * This affects only later calls, because each method reads basePath when it builds its request.
   */
  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  public String getBasePath() {
    return basePath;
  }

  
  /**
   * Feed list
   * 
   * @param authorization value of the Authorization header (required)
   * @param USERLANGCODE value of the USER-LANG-CODE header (required)
   * @param USERCOUNTRY value of the USER-COUNTRY header (required)
   * @param subFilterType sub_filter_type query parameter (required)
   * @param filterType filter_type query parameter (required)
   * @param page page query parameter (required)
   * @param start start query parameter (required)
   */
  
  public void getAllFeeds (String authorization, String USERLANGCODE, String USERCOUNTRY, Integer subFilterType, Integer filterType, Integer page, String start, final Response.Listener<BaseModel<FeedList>> responseListener, final Response.ErrorListener errorListener) {
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getAllFeeds", new ApiException(400, "Missing the required parameter 'authorization' when calling getAllFeeds"));
    }
    
    // verify the required parameter 'USERLANGCODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getAllFeeds", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getAllFeeds"));
    }
    
    // verify the required parameter 'USERCOUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getAllFeeds", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getAllFeeds"));
    }
    
    // verify the required parameter 'subFilterType' is set
    if (subFilterType == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'subFilterType' when calling getAllFeeds", new ApiException(400, "Missing the required parameter 'subFilterType' when calling getAllFeeds"));
    }
    
    // verify the required parameter 'filterType' is set
    if (filterType == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'filterType' when calling getAllFeeds", new ApiException(400, "Missing the required parameter 'filterType' when calling getAllFeeds"));
    }
    
    // verify the required parameter 'page' is set
    if (page == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'page' when calling getAllFeeds", new ApiException(400, "Missing the required parameter 'page' when calling getAllFeeds"));
    }
    
    // verify the required parameter 'start' is set
    if (start == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'start' when calling getAllFeeds", new ApiException(400, "Missing the required parameter 'start' when calling getAllFeeds"));
    }
    
    // create path and map variables
    String path = "/api/feed/get-all-feeds/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
    // The query values are collected in a list, so the order here is the order handed to the
    // invoker.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "sub_filter_type", subFilterType));
    
    queryParams.addAll(ApiInvoker.parameterToPairs("", "filter_type", filterType));
    
    queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
    
    queryParams.addAll(ApiInvoker.parameterToPairs("", "start", start));
    

    
    // Headers go in a map, so each name appears once. Authorization is set here directly because
    // authNames below names no auth scheme.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    

    // This stays null because contentType is always application/json, so the GET is sent with no
    // body.
    MultiPartBody multiPartBody = null;

    String contentType = "application/json";
    if(contentType.startsWith("multipart/form-data")) {
      multiPartBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
    }

    String[] authNames = new String[] {  };

    try {
      // The anonymous TypeToken subclass keeps the full generic type BaseModel<FeedList> past
      // erasure, so the invoker can deserialize into it.
      Type responseType = new TypeToken<BaseModel<FeedList>>(){}.getType();
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, multiPartBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
          @Override
          public void onResponse(Object response) {
            // This is an unchecked cast that relies on invokeAPI producing an object of
            // responseType. A null responseListener fails only here, once a response arrives.
            responseListener.onResponse((BaseModel<FeedList>) response);

          }
          }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
          errorListener.onErrorResponse(error);
          }
          });

    } catch (ApiException ex) {
      // An ApiException thrown while the request is being set up reaches the same errorListener as
      // network errors. It arrives synchronously, before getAllFeeds returns.
      VolleyError error = new VolleyError(ex);

      
      errorListener.onErrorResponse(error);
    }
  }
  
}

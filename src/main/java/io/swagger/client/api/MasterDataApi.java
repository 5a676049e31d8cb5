/*
 * Fetches reference lists (banks, countries, interests and languages) and checks a username
 * against the server. Each of these is an asynchronous call through an ApiInvoker whose result
 * goes to Volley listeners. The four list calls are GET requests with no body. Each sends the same
 * three headers, Authorization, USER-LANG-CODE and USER-COUNTRY, and decodes the reply as
 * BaseModel wrapping a List of the matching model. validateusername sends those same three headers
 * plus a SignupUser JSON body to /api/accounts/validateusername/ and decodes BaseModel<String>.
 * Each method builds its own header map and type token, reads basePath when called, and reports
 * errors only through the error listener, never by throwing.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.Bank;
import io.swagger.client.model.Countries;
import io.swagger.client.model.Interests;
import io.swagger.client.model.Language;
import io.swagger.client.model.SignupUser;
import io.swagger.client.request.multipart.MultiPartBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MasterDataApi {
  /**
   * Prefix that invokeAPI combines with each endpoint path, such as /api/app/bank/. Each instance
   * holds its own value.
   */
  String basePath = "https://www.service.example";
  /**
   * Fetched once from ApiInvoker.getInstance() when the object is built. All five request methods
   * send through this reference.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  /**
   * The header goes into the invoker's default headers, not into the per-call headerParams maps
   * built below.
   */
  public void addHeader(String key, String value) {
    getInvoker().addDefaultHeader(key, value);
  }

  /**
   * The same invoker the request methods use, so settings changed through it apply to their
   * requests.
   */
  public ApiInvoker getInvoker() {
    return apiInvoker;
  }

  /**
   * Only calls made after this point use the new prefix.
   */
  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  public String getBasePath() {
    return basePath;
  }

  
  /**
   * BankList
   * 
   * @param authorization value of the Authorization header (required)
   * @param USERLANGCODE value of the USER-LANG-CODE header (required)
   * @param USERCOUNTRY value of the USER-COUNTRY header (required)
   */
  
  public void listBanks (String authorization, String USERLANGCODE, String USERCOUNTRY, final Response.Listener<BaseModel<List<Bank>>> responseListener, final Response.ErrorListener errorListener) {
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling listBanks", new ApiException(400, "Missing the required parameter 'authorization' when calling listBanks"));
    }
    
    // verify the required parameter 'USERLANGCODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling listBanks", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling listBanks"));
    }
    
    // verify the required parameter 'USERCOUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling listBanks", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling listBanks"));
    }
    
    // create path and map variables
    String path = "/api/app/bank/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // A fresh header map per call. The three values put into it below are the only headers this
    // class sets itself for the request.
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
    // Each header value is converted with parameterToString before it is stored.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    // The header name is written with hyphens, USER-LANG-CODE, while the Java parameter drops
    // them.
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    // Same pattern for USER-COUNTRY; the map key is the exact header name sent.
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    

    // A GET carries no body, so this null goes where validateusername passes its SignupUser.
    MultiPartBody multiPartBody = null;

    // Passed to invokeAPI as the request's content type.
    String contentType = "application/json";
    if(contentType.startsWith("multipart/form-data")) {
      multiPartBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
    }

    String[] authNames = new String[] {  };

    try {
      // The TypeToken subclass keeps the nested generic type BaseModel<List<Bank>>. Without it,
      // erasure would leave only BaseModel, and the list elements could not be decoded as Bank.
      Type responseType = new TypeToken<BaseModel<List<Bank>>>(){}.getType();
      // No query parameters are added, so queryParams reaches the invoker as an empty list.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, multiPartBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
          @Override
          public void onResponse(Object response) {
            // This cast holds only because invokeAPI decoded the reply using the responseType
            // above; changing one without the other gives a ClassCastException here.
            responseListener.onResponse((BaseModel<List<Bank>>) response);

          }
          }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
          // The VolleyError is passed through as received, so its status and cause stay intact.
          errorListener.onErrorResponse(error);
          }
          });

    } catch (ApiException ex) {
      // An ApiException thrown while invokeAPI is being called is wrapped, so listBanks reports
      // every failure through errorListener.
      VolleyError error = new VolleyError(ex);

      
      // On this path the listener runs inside listBanks itself, before the method returns.
      errorListener.onErrorResponse(error);
    }
  }/**
   * Country List
   * 
   * @param authorization value of the Authorization header (required)
   * @param USERLANGCODE value of the USER-LANG-CODE header (required)
   * @param USERCOUNTRY value of the USER-COUNTRY header (required)
   */
  
  public void listCountries (String authorization, String USERLANGCODE, String USERCOUNTRY, final Response.Listener<BaseModel<List<Countries>>> responseListener, final Response.ErrorListener errorListener) {
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling listCountries", new ApiException(400, "Missing the required parameter 'authorization' when calling listCountries"));
    }
    
    // verify the required parameter 'USERLANGCODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling listCountries", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling listCountries"));
    }
    
    // verify the required parameter 'USERCOUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling listCountries", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling listCountries"));
    }
    
    // create path and map variables
    String path = "/api/app/country/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // New maps on every call, so two listCountries calls with different headers do not affect each
    // other.
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
    // listCountries sends the same three headers as listBanks; only the path and the element type
    // differ.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    

    // No request body for this GET.
    MultiPartBody multiPartBody = null;

    String contentType = "application/json";
    if(contentType.startsWith("multipart/form-data")) {
      multiPartBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
    }

    String[] authNames = new String[] {  };

    try {
      // Decoded as a list of Countries inside BaseModel.
      Type responseType = new TypeToken<BaseModel<List<Countries>>>(){}.getType();
      // GET to /api/app/country/; the method returns at once, and the listeners get the outcome
      // later.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, multiPartBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
          @Override
          public void onResponse(Object response) {
            // The unchecked cast must keep the same type argument as responseType.
            responseListener.onResponse((BaseModel<List<Countries>>) response);

          }
          }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
          errorListener.onErrorResponse(error);
          }
          });

    } catch (ApiException ex) {
      // A synchronous ApiException becomes a VolleyError, so the caller has a single error path.
      VolleyError error = new VolleyError(ex);

      
      errorListener.onErrorResponse(error);
    }
  }/**
   * Interest List
   * 
   * @param authorization value of the Authorization header (required)
   * @param USERLANGCODE value of the USER-LANG-CODE header (required)
   * @param USERCOUNTRY value of the USER-COUNTRY header (required)
   */
  
  public void listInterest (String authorization, String USERLANGCODE, String USERCOUNTRY, final Response.Listener<BaseModel<List<Interests>>> responseListener, final Response.ErrorListener errorListener) {
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling listInterest", new ApiException(400, "Missing the required parameter 'authorization' when calling listInterest"));
    }
    
    // verify the required parameter 'USERLANGCODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling listInterest", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling listInterest"));
    }
    
    // verify the required parameter 'USERCOUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling listInterest", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling listInterest"));
    }
    
    // create path and map variables
    String path = "/api/app/interest/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Per-call maps again; formParams stays empty for every GET in this class.
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
    // The three header values come straight from the caller and are converted to text here.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    

    // GET without a body.
    MultiPartBody multiPartBody = null;

    String contentType = "application/json";
    if(contentType.startsWith("multipart/form-data")) {
      multiPartBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
    }

    String[] authNames = new String[] {  };

    try {
      // Decoded as a list of Interests inside BaseModel.
      Type responseType = new TypeToken<BaseModel<List<Interests>>>(){}.getType();
      // GET to /api/app/interest/ with no query parameters.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, multiPartBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
          @Override
          public void onResponse(Object response) {
            // Forwards the decoded value typed to match responseType.
            responseListener.onResponse((BaseModel<List<Interests>>) response);

          }
          }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
          errorListener.onErrorResponse(error);
          }
          });

    } catch (ApiException ex) {
      // Wrapped so the caller never sees the ApiException thrown.
      VolleyError error = new VolleyError(ex);

      
      errorListener.onErrorResponse(error);
    }
  }/**
   * LanguageList
   * 
   * @param authorization value of the Authorization header (required)
   * @param USERLANGCODE value of the USER-LANG-CODE header (required)
   * @param USERCOUNTRY value of the USER-COUNTRY header (required)
   */
  
  public void listLanguages (String authorization, String USERLANGCODE, String USERCOUNTRY, final Response.Listener<BaseModel<List<Language>>> responseListener, final Response.ErrorListener errorListener) {
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling listLanguages", new ApiException(400, "Missing the required parameter 'authorization' when calling listLanguages"));
    }
    
    // verify the required parameter 'USERLANGCODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling listLanguages", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling listLanguages"));
    }
    
    // verify the required parameter 'USERCOUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling listLanguages", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling listLanguages"));
    }
    
    // create path and map variables
    String path = "/api/app/language/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
    // Same three headers as the other list calls.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    

    // GET without a body.
    MultiPartBody multiPartBody = null;

    String contentType = "application/json";
    if(contentType.startsWith("multipart/form-data")) {
      multiPartBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
    }

    String[] authNames = new String[] {  };

    try {
      // Decoded as a list of Language inside BaseModel.
      Type responseType = new TypeToken<BaseModel<List<Language>>>(){}.getType();
      // GET to /api/app/language/; the result arrives asynchronously through the listeners.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, multiPartBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
          @Override
          public void onResponse(Object response) {
            // The cast type argument must match responseType, which is List<Language>.
            responseListener.onResponse((BaseModel<List<Language>>) response);

          }
          }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
          errorListener.onErrorResponse(error);
          }
          });

    } catch (ApiException ex) {
      // A synchronous failure from invokeAPI is wrapped here, the same as in the other methods.
      VolleyError error = new VolleyError(ex);

      
      errorListener.onErrorResponse(error);
    }
  }/**
   * Validate username
   * 
   * @param authorization value of the Authorization header (required)
   * @param USERLANGCODE value of the USER-LANG-CODE header (required)
   * @param USERCOUNTRY value of the USER-COUNTRY header (required)
   * @param body  (required)
   */
  
  public void validateusername (String authorization, String USERLANGCODE, String USERCOUNTRY, SignupUser body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling validateusername", new ApiException(400, "Missing the required parameter 'authorization' when calling validateusername"));
    }
    
    // verify the required parameter 'USERLANGCODE' is set
    if (USERLANGCODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling validateusername", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling validateusername"));
    }
    
    // verify the required parameter 'USERCOUNTRY' is set
    if (USERCOUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling validateusername", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling validateusername"));
    }
    
    // verify the required parameter 'body' is set
    if (body == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'body' when calling validateusername", new ApiException(400, "Missing the required parameter 'body' when calling validateusername"));
    }
    
    // create path and map variables
    String path = "/api/accounts/validateusername/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Fresh maps for the only POST in this class; formParams stays empty because the data travels
    // in the JSON body.
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    
    // validateusername sends the same three headers as the list calls, in addition to its body.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USERLANGCODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USERCOUNTRY));
    

    // The SignupUser is passed to invokeAPI unchanged as the request body; this class does no
    // encoding of its own.
    Object postBody = body;

    String contentType = "application/json";
    if(contentType.startsWith("multipart/form-data")) {
      postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
    }

    String[] authNames = new String[] {  };

    try {
      // Unlike the list calls, the reply payload is decoded as a String inside BaseModel.
      Type responseType = new TypeToken<BaseModel<String>>(){}.getType();
      // A POST to /api/accounts/validateusername/ carrying the body, the three headers and an
      // empty query list.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
          @Override
          public void onResponse(Object response) {
            // The cast matches the BaseModel<String> type token built just above.
            responseListener.onResponse((BaseModel<String>) response);

          }
          }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
          errorListener.onErrorResponse(error);
          }
          });

    } catch (ApiException ex) {
      // An ApiException thrown at once by invokeAPI is turned into a VolleyError.
      VolleyError error = new VolleyError(ex);

      
      // The error listener runs directly inside validateusername on this path, before the method
      // returns.
      errorListener.onErrorResponse(error);
    }
  }
  
}

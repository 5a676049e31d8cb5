/*
 * Builds and sends a POST to the /o/token/ endpoint carrying client_id, client_secret, username,
 * password and grant_type as form fields, then passes the parsed BaseModel<AuthClient> to the
 * caller's Volley listener. AuthApi holds a base URL and the invoker from
 * ApiInvoker.getInstance(), and token() joins that base URL with the fixed path. Headers added
 * through addHeader and a base URL set with setBasePath affect only token calls made after them.
 * Results and failures come back only through the two listeners.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.AuthClient;
import io.swagger.client.request.multipart.MultiPartBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthApi {
  /**
   * Default host; token() passes it to invokeAPI along with the "/o/token/" path.
   */
  String basePath = "https://www.quizservice.example";
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  /**
   * Sets the header on the shared invoker's defaults, not on this object.
   */
  public void addHeader(String key, String value) {
    getInvoker().addDefaultHeader(key, value);
  }

  public ApiInvoker getInvoker() {
    return apiInvoker;
  }

  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  public String getBasePath() {
    return basePath;
  }

  
  /**
   * Returns nothing; the outcome reaches the caller only through responseListener or
   * errorListener.
   */
  public void token (String clientId, String clientSecret, String username, String password, String grantType, Response.Listener<BaseModel<AuthClient>> responseListener, Response.ErrorListener errorListener) {
    // verify the required parameter 'clientId' is set
    if (clientId == null) {
       new VolleyError("Missing the required parameter 'clientId' when calling token", new ApiException(400, "Missing the required parameter 'clientId' when calling token"));
    }
    // verify the required parameter 'clientSecret' is set
    if (clientSecret == null) {
       new VolleyError("Missing the required parameter 'clientSecret' when calling token", new ApiException(400, "Missing the required parameter 'clientSecret' when calling token"));
    }
    // verify the required parameter 'username' is set
    if (username == null) {
       new VolleyError("Missing the required parameter 'username' when calling token", new ApiException(400, "Missing the required parameter 'username' when calling token"));
    }
    // verify the required parameter 'password' is set
    if (password == null) {
       new VolleyError("Missing the required parameter 'password' when calling token", new ApiException(400, "Missing the required parameter 'password' when calling token"));
    }
    // verify the required parameter 'grantType' is set
    if (grantType == null) {
       new VolleyError("Missing the required parameter 'grantType' when calling token", new ApiException(400, "Missing the required parameter 'grantType' when calling token"));
    }
    // create path and map variables
    String path = "/o/token/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // No headers or query parameters are added for this call, so these stay empty.
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, String> formParams = new HashMap<String, String>();

    
    
    
    String[] contentTypes = {
      "application/x-www-form-urlencoded"
    };
    // With the single declared entry, contentType is "application/x-www-form-urlencoded", so the
    // else branch below fills formParams and body stays null.
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    MultiPartBody body = null;
    if (contentType.startsWith("multipart/form-data")) {
      MultiPartBody.Builder multiPartBuilder = new MultiPartBody.Builder().setType(MultiPartBody.FORM);
      
      if (clientId != null) {
        multiPartBuilder.addFormDataPart("client_id", apiInvoker.parameterToString(clientId));
      }
      
      if (clientSecret != null) {
        multiPartBuilder.addFormDataPart("client_secret", apiInvoker.parameterToString(clientSecret));
      }
      
      if (username != null) {
        multiPartBuilder.addFormDataPart("username", apiInvoker.parameterToString(username));
      }
      
      if (password != null) {
        multiPartBuilder.addFormDataPart("password", apiInvoker.parameterToString(password));
      }
      
      if (grantType != null) {
        multiPartBuilder.addFormDataPart("grant_type", apiInvoker.parameterToString(grantType));
      }
      

      body = multiPartBuilder.build();
    } else {
      
      
      formParams.put("client_id", apiInvoker.parameterToString(clientId));
      
      
      formParams.put("client_secret", apiInvoker.parameterToString(clientSecret));
      
      
      formParams.put("username", apiInvoker.parameterToString(username));
      
      
      formParams.put("password", apiInvoker.parameterToString(password));
      
      
      formParams.put("grant_type", apiInvoker.parameterToString(grantType));
      
    }

    // No auth scheme names are passed, so the request goes out with only the invoker's default
    // headers.
    String[] authNames = new String[] {  };

    try {
      // The anonymous TypeToken subclass keeps the generic argument AuthClient, which erasure
      // would drop, so the invoker can parse into BaseModel<AuthClient>.
      Type listType = new TypeToken<BaseModel<AuthClient>>(){}.getType();
      
      apiInvoker.invokeAPI(
        basePath,
        path,
        "POST",
        queryParams,
        body,
        headerParams,
        formParams,
        contentType,
        authNames,
        listType,
        new Response.Listener<Object>() {
          @Override
          public void onResponse(Object response) {
          
          	// The unchecked cast relies on invokeAPI having parsed the body with listType.
          	responseListener.onResponse((BaseModel<AuthClient>) response);
          
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
              errorListener.onErrorResponse(error);
          }
        }
      );
    }
    catch (ApiException exception) {
      // An ApiException raised while starting the call is wrapped and sent to the same
      // errorListener, so callers handle every failure in one place rather than catching it.
      errorListener.onErrorResponse(new VolleyError(exception));
    }
  }
  
}

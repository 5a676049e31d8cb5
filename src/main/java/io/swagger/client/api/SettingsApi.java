package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.ChangePasswordRequest;
import io.swagger.client.model.SetUserBio;
import io.swagger.client.model.Social;
import io.swagger.client.model.UpdateUserInterests;
import io.swagger.client.model.UserInfoUpdateRequest;
import io.swagger.client.request.multipart.MultiPartBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Client for the account and profile settings endpoints. Every method sends one request through
 * apiInvoker and reports the result only through the two listeners passed in; none of them returns
 * a value.
 */
public class SettingsApi {
    /**
     * Default host for every request built here. Each call reads this field when it runs, so a
     * value set through setBasePath applies to later calls, not to requests already handed to the
     * invoker.
     */
    String basePath = "https://www.service.example";
    /**
     * The invoker comes from ApiInvoker.getInstance(), so headers added through addHeader are
     * stored in that invoker rather than in this object.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * A default header is sent in addition to the per-call headers each method puts in
     * headerParams.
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
     * Change password
     * This endpoint allows us to change the your existing password
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void changePassword (String authorization, String USER_LANG_CODE, String USER_COUNTRY, ChangePasswordRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling changePassword", new ApiException(400, "Missing the required parameter 'authorization' when calling changePassword"));
            
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling changePassword", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling changePassword"));
        }
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling changePassword", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling changePassword"));
        }
        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'body' when calling changePassword", new ApiException(400, "Missing the required parameter 'body' when calling changePassword"));
        }
        

        // create path and map variables
        String path = "/api/accounts/users/changepassword/".replaceAll("\\{format\\}","json");

        // query params
        ArrayList<Pair> queryParams = new ArrayList<Pair>();
        // Headers are collected in a HashMap, so a repeated key keeps only its last value and no
        // sending order is kept.
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        Object postBody = body;
        
        // The Java parameter names use underscores, but the header names sent use hyphens:
        // USER_LANG_CODE goes out as "USER-LANG-CODE" and USER_COUNTRY as "USER-COUNTRY".
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // The content type is the fixed literal "application/json", so this test never matches and
        // the entity is always the model passed in as body.
        Object httpEntity = "application/json".startsWith("multipart/form-data") ? new MultiPartBody.Builder().setType(MultiPartBody.FORM).build() : postBody;

        // No auth scheme names are listed, so the token this method passes along is the
        // Authorization header set above.
        String[] authNames = new String[] {  };

         try {
             // Gson's TypeToken is created as an anonymous subclass so that the full generic type
             // BaseModel<String> survives erasure and the invoker can deserialize the reply into
             // it.
             java.lang.reflect.Type localVarReturnType = new TypeToken<BaseModel<String>>(){}.getType();
             // Sent as PATCH with a JSON body; queryParams and formParams stay empty for this
             // endpoint.
             apiInvoker.invokeAPI(basePath, path, "PATCH", queryParams, httpEntity, headerParams, formParams, "application/json", authNames, localVarReturnType, new Response.Listener<Object>() {
                 @Override
                 public void onResponse(Object response) {
                     // Unchecked cast; it holds only if the invoker deserialized the reply into
                     // the type given as localVarReturnType.
                     responseListener.onResponse((BaseModel<String>) response);
                 }
             }, new Response.ErrorListener() {
                 @Override
                 public void onErrorResponse(VolleyError error) {
                     errorListener.onErrorResponse(error);
                 }
             });
            
         } catch (ApiException ex) {
            // An ApiException thrown synchronously by invokeAPI is wrapped in a VolleyError and
            // sent to the same errorListener, so callers handle both kinds of failure in one
            // place.
            errorListener.onErrorResponse(new VolleyError(ex));
         }
    }
    
    /**
     * Update User&#39;s social urls
     * This endpoint allows us to update the User’s social urls information
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void updateSocialUrls (String authorization, String USER_LANG_CODE, String USER_COUNTRY, Social body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling updateSocialUrls", new ApiException(400, "Missing the required parameter 'authorization' when calling updateSocialUrls"));
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling updateSocialUrls", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling updateSocialUrls"));
        }
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling updateSocialUrls", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling updateSocialUrls"));
        }
        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'body' when calling updateSocialUrls", new ApiException(400, "Missing the required parameter 'body' when calling updateSocialUrls"));
        }
        

        // create path and map variables
        String path = "/api/profiles/updateusersocialurls/".replaceAll("\\{format\\}","json");

        // query params
        ArrayList<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        // The Social object is forwarded unchanged as the request body.
        Object postBody = body;
        
        // Same three headers as changePassword, with the same underscore-to-hyphen naming.
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // The literal content type never starts with "multipart/form-data", so body is always sent
        // as it is.
        Object httpEntity = "application/json".startsWith("multipart/form-data") ? new MultiPartBody.Builder().setType(MultiPartBody.FORM).build() : postBody;

        String[] authNames = new String[] {  };

         try {
             java.lang.reflect.Type localVarReturnType = new TypeToken<BaseModel<String>>(){}.getType();
             // Sent as PATCH; only the path and the body type differ from changePassword.
             apiInvoker.invokeAPI(basePath, path, "PATCH", queryParams, httpEntity, headerParams, formParams, "application/json", authNames, localVarReturnType, new Response.Listener<Object>() {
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
            
         } catch (ApiException ex) {
            // Synchronous failures from invokeAPI reach the caller through errorListener, never as
            // a thrown exception.
            errorListener.onErrorResponse(new VolleyError(ex));
         }
    }
    
    /**
     * Update user bio
     * If you want to set/change user details/biography
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void updateUserBio (String authorization, String USER_LANG_CODE, String USER_COUNTRY, SetUserBio body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling updateUserBio", new ApiException(400, "Missing the required parameter 'authorization' when calling updateUserBio"));
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling updateUserBio", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling updateUserBio"));
        }
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling updateUserBio", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling updateUserBio"));
        }
        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'body' when calling updateUserBio", new ApiException(400, "Missing the required parameter 'body' when calling updateUserBio"));
        }
        

        // create path and map variables
        String path = "/api/profiles/updateuserbio/".replaceAll("\\{format\\}","json");

        // query params
        ArrayList<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        // The SetUserBio object becomes the JSON body without any change.
        Object postBody = body;
        
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // As in the other calls, the multipart branch never runs here, so the entity is the
        // SetUserBio body.
        Object httpEntity = "application/json".startsWith("multipart/form-data") ? new MultiPartBody.Builder().setType(MultiPartBody.FORM).build() : postBody;

        String[] authNames = new String[] {  };

         try {
             java.lang.reflect.Type localVarReturnType = new TypeToken<BaseModel<String>>(){}.getType();
             // Sent as PATCH to the bio path; the reply is read as BaseModel<String>.
             apiInvoker.invokeAPI(basePath, path, "PATCH", queryParams, httpEntity, headerParams, formParams, "application/json", authNames, localVarReturnType, new Response.Listener<Object>() {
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
            
         } catch (ApiException ex) {
            // Wrapped the same way as the other calls, so every failure reaches errorListener as a
            // VolleyError.
            errorListener.onErrorResponse(new VolleyError(ex));
         }
    }
    
    /**
     * Update User&#39;s information
     * This endpoint allows us to update the User’s information
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void updateUserInfo (String authorization, String USER_LANG_CODE, String USER_COUNTRY, UserInfoUpdateRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling updateUserInfo", new ApiException(400, "Missing the required parameter 'authorization' when calling updateUserInfo"));
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling updateUserInfo", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling updateUserInfo"));
        }
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling updateUserInfo", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling updateUserInfo"));
        }
        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'body' when calling updateUserInfo", new ApiException(400, "Missing the required parameter 'body' when calling updateUserInfo"));
        }
        

        // create path and map variables
        String path = "/api/profiles/updateuserinfo/".replaceAll("\\{format\\}","json");

        // query params
        ArrayList<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        // The UserInfoUpdateRequest object is the whole request body.
        Object postBody = body;
        
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        Object httpEntity = "application/json".startsWith("multipart/form-data") ? new MultiPartBody.Builder().setType(MultiPartBody.FORM).build() : postBody;

        String[] authNames = new String[] {  };

         try {
             java.lang.reflect.Type localVarReturnType = new TypeToken<BaseModel<String>>(){}.getType();
             // This endpoint alone in this class uses PUT; the other settings calls use PATCH.
             apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, httpEntity, headerParams, formParams, "application/json", authNames, localVarReturnType, new Response.Listener<Object>() {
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
            
         } catch (ApiException ex) {
            // A synchronous ApiException is turned into a VolleyError for errorListener.
            errorListener.onErrorResponse(new VolleyError(ex));
         }
    }
    
    /**
     * Update user&#39;s interests
     * By this endpoint we updating user&#39;s interests list
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void updateUserInterests (String authorization, String USER_LANG_CODE, String USER_COUNTRY, UpdateUserInterests body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling updateUserInterests", new ApiException(400, "Missing the required parameter 'authorization' when calling updateUserInterests"));
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling updateUserInterests", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling updateUserInterests"));
        }
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling updateUserInterests", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling updateUserInterests"));
        }
        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'body' when calling updateUserInterests", new ApiException(400, "Missing the required parameter 'body' when calling updateUserInterests"));
        }
        

        // create path and map variables
        String path = "/api/profiles/updateuserinterests/".replaceAll("\\{format\\}","json");

        // query params
        ArrayList<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        // The UpdateUserInterests object is sent unchanged as the JSON body.
        Object postBody = body;
        
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        Object httpEntity = "application/json".startsWith("multipart/form-data") ? new MultiPartBody.Builder().setType(MultiPartBody.FORM).build() : postBody;

        String[] authNames = new String[] {  };

         try {
             java.lang.reflect.Type localVarReturnType = new TypeToken<BaseModel<String>>(){}.getType();
             // Sent as PATCH; the reply is read as BaseModel<String> like the other settings
             // calls.
             apiInvoker.invokeAPI(basePath, path, "PATCH", queryParams, httpEntity, headerParams, formParams, "application/json", authNames, localVarReturnType, new Response.Listener<Object>() {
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
            
         } catch (ApiException ex) {
            // Synchronous failures go to errorListener wrapped in a VolleyError.
            errorListener.onErrorResponse(new VolleyError(ex));
         }
    }
    
}

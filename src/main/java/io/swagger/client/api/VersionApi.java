/*
 * Asks the server for the latest app version by POSTing a VersionOfApp body and decoding the reply
 * as BaseModel<AppVersion>. appVersion sets the authorization and language headers, sends the body
 * as JSON through the ApiInvoker held in apiInvoker, and passes the outcome to the caller's
 * success or error listener. basePath is read when appVersion runs, so setBasePath must come first
 * to send a call to another server.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.AppVersion;
import io.swagger.client.model.VersionOfApp;
import io.swagger.client.request.multipart.MultiPartBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VersionApi {
    /**
     * Server root joined with the endpoint path on each call; changed through setBasePath.
     */
    String basePath = "https://www.service.example";
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Adds to the invoker's default headers, not to the per-call header map built in appVersion.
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
     * App Version
     * To fetch last app version
     * @param authorization Header for authorization token
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param body App model object
     */
    public void appVersion (String authorization, String USER_LANG_CODE, VersionOfApp body, final Response.Listener<BaseModel<AppVersion>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling appVersion", new ApiException(400, "Missing the required parameter 'authorization' when calling appVersion"));
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling appVersion", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling appVersion"));
        }
        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'body' when calling appVersion", new ApiException(400, "Missing the required parameter 'body' when calling appVersion"));
        }
        

        // create path and map variables
        String path = "/api/app/appversion/".replaceAll("\\{format\\}","json");

        // query params
        ArrayList<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        // The VersionOfApp object itself becomes the request body; no query or form values are
        // used.
        Object postBody = body;
        
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        // Only the language header is added besides Authorization; this endpoint takes no
        // USER-COUNTRY header.
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));

        // The content-type literal never matches the multipart prefix, so the entity is always the
        // VersionOfApp body.
        Object httpEntity = "application/json".startsWith("multipart/form-data") ? new MultiPartBody.Builder().setType(MultiPartBody.FORM).build() : postBody;

        // No named auth schemes apply; the Authorization header above carries the token.
        String[] authNames = new String[] {  };

         try {
             // The anonymous TypeToken subclass keeps the AppVersion type argument at runtime so
             // the invoker can decode the reply into BaseModel<AppVersion>.
             java.lang.reflect.Type localVarReturnType = new TypeToken<BaseModel<AppVersion>>(){}.getType();
             // Sent as POST with an empty query list and empty form map, so headers and body carry
             // every input.
             apiInvoker.invokeAPI(basePath, path, "POST", queryParams, httpEntity, headerParams, formParams, "application/json", authNames, localVarReturnType, new Response.Listener<Object>() {
                 @Override
                 public void onResponse(Object response) {
                     // This unchecked cast holds only if the invoker decoded the body as
                     // localVarReturnType.
                     responseListener.onResponse((BaseModel<AppVersion>) response);
                 }
             }, new Response.ErrorListener() {
                 @Override
                 public void onErrorResponse(VolleyError error) {
                     errorListener.onErrorResponse(error);
                 }
             });
            
         } catch (ApiException ex) {
            // A synchronous ApiException is wrapped and reported through the same error listener
            // as network failures.
            errorListener.onErrorResponse(new VolleyError(ex));
         }
    }
    
}

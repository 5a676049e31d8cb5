/*
 * Fetches translation collections for one language with an asynchronous GET request through
 * Volley. getTranslations puts language and date into the query string and the token into the
 * Authorization header, hands the request to the ApiInvoker held in apiInvoker, and reports the
 * result through the caller's listeners. basePath is read when the call is built, so setBasePath
 * must run before getTranslations to take effect.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.LanguageCollection;
import io.swagger.client.request.multipart.MultiPartBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranslationsApi {
    /**
     * Server root that the invoker joins with the endpoint path; setBasePath changes it only for
     * calls made afterwards.
     */
    String basePath = "https://www.service.example";
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Goes into the invoker's default headers rather than into one call's header map.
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
     * Get translations
     * This endpoint allows us to get translations
     * @param authorization Header for authorization
     * @param language translation language code
     * @param date last date user have translation
     */
    public void getTranslations (String authorization, String language, Integer date, final Response.Listener<BaseModel<List<LanguageCollection>>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getTranslations", new ApiException(400, "Missing the required parameter 'authorization' when calling getTranslations"));

        }
        
        // verify the required parameter 'language' is set
        if (language == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'language' when calling getTranslations", new ApiException(400, "Missing the required parameter 'language' when calling getTranslations"));

        }
        
        // verify the required parameter 'date' is set
        if (date == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'date' when calling getTranslations", new ApiException(400, "Missing the required parameter 'date' when calling getTranslations"));

        }
        

        // create path and map variables
        String path = "/api/translations/gettranslations/".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Language and date travel as query parameters because a GET here carries no body; date is
        // an Integer and is converted to pairs like the string.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "language", language));
        queryParams.addAll(ApiInvoker.parameterToPairs("", "date", date));

        // Only Authorization is set per call; no language or country header is sent to this
        // endpoint.
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));

        // The literal content type never starts with the multipart prefix, so the entity is always
        // null.
        Object httpEntity = "application/json".startsWith("multipart/form-data") ? new MultiPartBody.Builder().setType(MultiPartBody.FORM).build() : null;

        // No named auth schemes apply; authentication rests on the Authorization header set above.
        String[] authNames = new String[] {  };

         try {
             // The anonymous TypeToken subclass keeps the LanguageCollection element type that
             // erasure would drop, so the invoker can decode the reply into that shape.
             java.lang.reflect.Type localVarReturnType = new TypeToken<BaseModel<List<LanguageCollection>>>(){}.getType();
             apiInvoker.invokeAPI(basePath, path, "GET", queryParams, httpEntity, headerParams, formParams, "application/json", authNames, localVarReturnType, new Response.Listener<Object>() {
                 @Override
                 public void onResponse(Object response) {
                     // This unchecked cast holds only if the invoker decoded the body as
                     // localVarReturnType.
                     responseListener.onResponse((BaseModel<List<LanguageCollection>>) response);
                 }
             }, new Response.ErrorListener() {
                 @Override
                 public void onErrorResponse(VolleyError error) {
                     errorListener.onErrorResponse(error);
                 }
             });
            
         } catch (ApiException ex) {
            // A synchronous ApiException from invokeAPI is wrapped and sent to the same error
            // listener as asynchronous failures, so callers handle both in one place.
            errorListener.onErrorResponse(new VolleyError(ex));
         }
    }
    
}

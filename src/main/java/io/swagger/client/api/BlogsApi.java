/*
 * Sends an asynchronous GET for one blog's details through an ApiInvoker and hands the caller
 * either a BaseModel<BlogDetail> or a VolleyError. blogDetail puts the slug into the path and the
 * token, language and country into headers. It then passes basePath and a Gson type token to
 * invokeAPI, and wraps the caller's listeners so responses and failures return through them. The
 * base path and the default headers, set through the small accessors, apply to every later call.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.BlogDetail;
import io.swagger.client.request.multipart.MultiPartBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlogsApi {
    String basePath = "https://www.service.example";
    /**
     * The invoker comes from ApiInvoker.getInstance(), so headers added here are shared by any
     * other code that uses the same instance.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Stores the header on the invoker as a default rather than on a single request.
     */
    public void addHeader(String key, String value) {
        getInvoker().addDefaultHeader(key, value);
    }

    public ApiInvoker getInvoker() {
        return apiInvoker;
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * Affects only calls made after it, because blogDetail reads basePath each time it runs.
     */
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    /**
     * Blog detail
     *
     * @param authorization Authorization Token
     * @param USER_LANG_CODE Request Item Language Code
     * @param USER_COUNTRY Country Code
     * @param responseListener Asynchronous response callback handler for the result of the request
     * @param errorListener Asynchronous error callback handler for the result of the request
     */
    public void blogDetail(String authorization, String USER_LANG_CODE, String USER_COUNTRY, String blogSlug, final Response.Listener<BaseModel<BlogDetail>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            new VolleyError("Missing the required parameter 'authorization' when calling blogDetail", new ApiException(400, "Missing the required parameter 'authorization' when calling blogDetail"));
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling blogDetail", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling blogDetail"));
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling blogDetail", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling blogDetail"));
        }
        
        // verify the required parameter 'blogSlug' is set
        if (blogSlug == null) {
            // A null slug goes to errorListener, and the method returns before the path is built,
            // since blogSlug.toString() would otherwise throw NullPointerException.
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'blogSlug' when calling blogDetail", new ApiException(400, "Missing the required parameter 'blogSlug' when calling blogDetail")));
            return;
        }
        
        // create path and map variables
        String path = "/api/blog/blog-details/{blogSlug}/".replaceAll("\\{format\\}","json").replaceAll("\\{" + "blogSlug" + "\\}", apiInvoker.escapeString(blogSlug.toString()));
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> headerParams = new HashMap<String, String>();
        // form params
        Map<String, String> formParams = new HashMap<String, String>();

        
        // The underscore parameter names are sent as hyphenated header names, for example
        // USER_LANG_CODE becomes USER-LANG-CODE.
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        String[] contentTypes = {
            "application/json"
        };
        // With one listed type, contentType is "application/json", so the non-multipart branch
        // runs and this GET sends a null body.
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        Object httpBody;
        if (contentType.startsWith("multipart/form-data")) {
            MultiPartBody multiPartBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
            httpBody = multiPartBody;
        } else {
            // body params
            httpBody = null;
        }

        // No auth scheme names are passed, so the token reaches the server only through the
        // Authorization header set above.
        String[] authNames = new String[] {  };
        try {
            // The anonymous TypeToken subclass keeps the full generic type BaseModel<BlogDetail>
            // despite erasure, which lets invokeAPI deserialize into it.
            Type localVarType = new TypeToken<BaseModel<BlogDetail>>(){}.getType();
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, httpBody, headerParams, formParams, contentType, authNames, localVarType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // The unchecked cast depends on invokeAPI having parsed the response as
                    // localVarType.
                    responseListener.onResponse((BaseModel<BlogDetail>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        } catch (ApiException ex) {
            // An ApiException thrown while the request is being set up is wrapped and sent to the
            // same errorListener, so callers handle every failure in one place.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
}

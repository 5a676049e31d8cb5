/*
 * Sends account requests to the server as JSON POSTs through an ApiInvoker and hands each decoded
 * reply to Volley listeners supplied by the caller. The three calls target
 * /api/accounts/forgotpassword/, /api/accounts/signin/ and /api/accounts/register. Each call
 * builds a fresh header map holding only Authorization, passes the SignupUser body as is, and
 * gives the invoker a Gson type token so the reply is decoded into BaseModel of String or User.
 * Results arrive later through the success listener. Errors reach the error listener, whether they
 * come back from the request or are thrown at once by invokeAPI as an ApiException. basePath is
 * read each time a request method runs, so setBasePath changes only later calls.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.SignupUser;
import io.swagger.client.model.User;
import io.swagger.client.request.multipart.MultiPartBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginApi {
    /**
     * Scheme and host passed to invokeAPI along with each relative path. Each LoginApi instance
     * keeps its own copy, so changing it on one instance leaves other instances unchanged.
     */
    String basePath = "https://www.service.example";
    /**
     * Taken from ApiInvoker.getInstance() when the object is built. Every request method and
     * addHeader go through this one reference.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Delegates to the invoker's addDefaultHeader, so the header is stored on the invoker. It is
     * not stored on this object or in the headerParams maps that each request method builds.
     */
    public void addHeader(String key, String value) {
        getInvoker().addDefaultHeader(key, value);
    }

    /**
     * Returns the same invoker the request methods call, so changes made through it affect their
     * requests too.
     */
    public ApiInvoker getInvoker() {
        return apiInvoker;
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * Takes effect from the next request method call; a call already made has passed its own value
     * to invokeAPI.
     */
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }


    /**
     * Forgot Password
     * 
     * @param authorization value of the Authorization header (required)
     * @param body  (required)
     */
  
    public void forgotPassword (String authorization, SignupUser body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling forgotPassword", new ApiException(400, "Missing the required parameter 'authorization' when calling forgotPassword"));
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'body' when calling forgotPassword", new ApiException(400, "Missing the required parameter 'body' when calling forgotPassword"));
        }
        
        // create path and map variables
        String path = "/api/accounts/forgotpassword/".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // These maps are new on every call, so headers set for one request are not carried into
        // the next. formParams stays empty because the data goes in the JSON body.
        Map<String, String> headerParams = new HashMap<String, String>();
        HashMap<String, String> formParams = new HashMap<String, String>();

        
        // Authorization is sent as a header, not a query parameter, so queryParams stays empty for
        // this POST.
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        

        // The SignupUser object goes to invokeAPI unchanged; this class does no encoding of its
        // own.
        Object postBody = body;

        // Passed to invokeAPI as the request's content type for this endpoint.
        String contentType = "application/json";
        if(contentType.startsWith("multipart/form-data")) {
            postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
        }

        String[] authNames = new String[] {  };

        try {
            // The anonymous TypeToken subclass keeps the full generic type BaseModel<String>,
            // which a plain class literal would lose to erasure. invokeAPI needs that full type to
            // decode the reply.
            Type responseType = new TypeToken<BaseModel<String>>(){}.getType();
            // This method returns without waiting for the reply; the outcome comes back only
            // through the two listeners wrapped here.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // invokeAPI hands back a plain Object. The unchecked cast depends on that
                    // object having been decoded with the responseType above.
                    responseListener.onResponse((BaseModel<String>) response);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The VolleyError from the invoker is forwarded unchanged, so the caller sees
                    // the original status and cause.
                    errorListener.onErrorResponse(error);
                }
            });

        } catch (ApiException ex) {
            // An ApiException thrown synchronously by invokeAPI is wrapped, so the caller handles
            // it through the same errorListener instead of catching an exception.
            VolleyError error = new VolleyError(ex);

            
            // On this path the error listener runs directly inside forgotPassword, before the
            // method returns.
            errorListener.onErrorResponse(error);
        }
    }/**
     * Login Service
     * 
     * @param authorization value of the Authorization header (required)
     * @param body  (required)
     */
  
    public void login (String authorization, SignupUser body, final Response.Listener<BaseModel<User>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling login", new ApiException(400, "Missing the required parameter 'authorization' when calling login"));
        }

        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'body' when calling login", new ApiException(400, "Missing the required parameter 'body' when calling login"));
        }

        // create path and map variables
        String path = "/api/accounts/signin/".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // The setup matches forgotPassword; only the path and the decoded reply type differ.
        Map<String, String> headerParams = new HashMap<String, String>();
        HashMap<String, String> formParams = new HashMap<String, String>();


        // The caller's value is converted with parameterToString and becomes the only per-call
        // header.
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        

        Object postBody = body;

        String contentType = "application/json";
        if(contentType.startsWith("multipart/form-data")) {
            postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
        }

        String[] authNames = new String[] {  };

        try {
            // The reply is decoded as BaseModel<User>, the same shape signUp uses, whereas
            // forgotPassword uses BaseModel<String>.
            Type responseType = new TypeToken<BaseModel<User>>(){}.getType();
            // Posted to /api/accounts/signin/ with the SignupUser body. The cast in the listener
            // below must match the responseType just built.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<User>) response);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });

        } catch (ApiException ex) {
            // An ApiException is reported through errorListener and is never rethrown to the
            // caller of login.
            VolleyError error = new VolleyError(ex);


            errorListener.onErrorResponse(error);
        }
    }/**
     * Signup Service
     * 
     * @param authorization value of the Authorization header (required)
     * @param body  (required)
     */
  
    public void signUp (String authorization, SignupUser body, final Response.Listener<BaseModel<User>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling signUp", new ApiException(400, "Missing the required parameter 'authorization' when calling signUp"));
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            VolleyError error = new VolleyError("Missing the required parameter 'body' when calling signUp", new ApiException(400, "Missing the required parameter 'body' when calling signUp"));
        }
        
        // create path and map variables
        String path = "/api/accounts/register".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // Unlike the other two paths, /api/accounts/register has no trailing slash. None of the
        // three paths contains {format}, so replaceAll returns each of them unchanged.
        Map<String, String> headerParams = new HashMap<String, String>();
        HashMap<String, String> formParams = new HashMap<String, String>();

        
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        

        Object postBody = body;

        String contentType = "application/json";
        if(contentType.startsWith("multipart/form-data")) {
            postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
        }

        String[] authNames = new String[] {  };

        try {
            // Same reply type as login, so a caller can use one success listener type for both
            // calls.
            Type responseType = new TypeToken<BaseModel<User>>(){}.getType();
            // A POST with the SignupUser body and only the Authorization header set for this call.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<User>) response);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });

        } catch (ApiException ex) {
            // A synchronous failure is converted here, so signUp never throws an ApiException to
            // its caller.
            VolleyError error = new VolleyError(ex);

            
            errorListener.onErrorResponse(error);
        }
    }
  
}

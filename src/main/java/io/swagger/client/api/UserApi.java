/*
 * Every public method follows one sequence. It reports the first null required argument through
 * errorListener and stops there. Otherwise it builds the path, filling {user_id} or {message_id}
 * with the escaped id, and collects the query pairs and the Authorization, USER-LANG-CODE and
 * USER-COUNTRY headers. It then passes all of this to the shared ApiInvoker with a TypeToken for
 * the expected BaseModel<T>. Validation and ApiException failures reach errorListener before the
 * method returns; replies and network errors come later from the request queue.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.AccountDetailRequest;
import io.swagger.client.model.AnalyticsResponse;
import io.swagger.client.model.BroadcastMessageRequest;
import io.swagger.client.model.CheckUserTokenRequest;
import io.swagger.client.model.ContactFormInfo;
import io.swagger.client.model.CorporateDataRequest;
import io.swagger.client.model.CurrentCountry;
import io.swagger.client.model.EarnedProductData;
import io.swagger.client.model.EarningData;
import io.swagger.client.model.FollowersCount;
import io.swagger.client.model.MessageList;
import io.swagger.client.model.MessageListElement;
import io.swagger.client.model.PersonalNiceIdRequest;
import io.swagger.client.model.SignOut;
import io.swagger.client.model.SignupUser;
import io.swagger.client.model.User;
import io.swagger.client.model.UserPurchasesResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the member endpoints: sign up and sign in, tokens, account and payout details,
 * messages, purchases, earnings and analytics. Every method sends one request through apiInvoker
 * and reports the result only through the two listeners passed in.
 */
public class UserApi {
    /**
     * Per-instance base. Each request URL is this value followed by the method's path, and the
     * wooclub.host property, when set, replaces its scheme and host at send time.
     */
    String basePath = "https://www.service.example";
    /**
     * The process-wide invoker, so every UserApi, and every other client that uses getInstance,
     * shares one queue and one set of default headers.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Adds to the defaults shared by every client of the invoker. A header that a method puts
     * itself, such as Authorization, overrides a default of the same name for that call.
     */
    public void addHeader(String key, String value) {
        getInvoker().addDefaultHeader(key, value);
    }

    public ApiInvoker getInvoker() {
        return apiInvoker;
    }

    /**
     * Affects only later calls on this instance. Paths are appended directly and start with '/',
     * so a value ending in '/' gives a double slash in the URL.
     */
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * Reports a missing required parameter to errorListener; the request is then not sent.
     */
    private static boolean missing(Object value, String param, String method, Response.ErrorListener errorListener) {
        // Only null counts as missing: an empty string passes this check and is sent as is.
        if (value != null) {
            return false;
        }
        String message = "Missing the required parameter '" + param + "' when calling " + method;
        // Runs on the calling thread, before the public method returns. The ApiException inside
        // carries code 400 and the same text, e.g. "Missing the required parameter 'page' when
        // calling getAllMessages".
        errorListener.onErrorResponse(new VolleyError(message, new ApiException(400, message)));
        return true;
    }

    /**
     * Catalog country of the caller, found from its address.
     * @param authorization Header for authorization
     */
    public void getCountryId(String authorization, final Response.Listener<BaseModel<CurrentCountry>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "getCountryId", errorListener)) return;

        // create path and map variables
        String path = "/api/user/getcountryid/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // Only Authorization goes in here. This is the one call without the language and country
        // headers, so only defaults added through addHeader go along with it.
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // For a String, parameterToString returns the same text. Its null case, which would give
        // an empty header, can't arise after the check above.
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));

        // A GET carries no body.
        Object postBody = null;
        String[] authNames = new String[]{};

        try {
            // The anonymous TypeToken subclass keeps the full generic type
            // BaseModel<CurrentCountry>, which a class literal would lose to erasure. The request
            // is given this type to parse the reply into.
            Type responseType = new TypeToken<BaseModel<CurrentCountry>>(){}.getType();
            // invokeAPI only queues the request, so this method returns before any reply arrives.
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // The cast is unchecked: at run time only BaseModel itself is checked, so a
                    // payload of another type fails later, where getResponse() is used.
                    responseListener.onResponse((BaseModel<CurrentCountry>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        } catch (ApiException ex) {
            // invokeAPI throws ApiException when it can't build the request, e.g. for an unknown
            // method name. Wrapping it as the cause of a VolleyError lets callers handle every
            // failure in errorListener.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Checks the saved token of a member at start and returns the member.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param body request body
     */
    public void checkUserToken(String authorization, String USER_LANG_CODE, CheckUserTokenRequest body, final Response.Listener<BaseModel<User>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "checkUserToken", errorListener)) return;
        // The checks run in argument order and stop at the first null, so only one missing
        // parameter is reported and nothing is sent.
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "checkUserToken", errorListener)) return;
        if (missing(body, "body", "checkUserToken", errorListener)) return;

        // create path and map variables
        String path = "/api/user/checkusertoken/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        // The header name uses hyphens where the argument uses underscores; only the map key
        // reaches the server.
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));

        // Not a MultiPartBody, so invokeAPI sends it as the JSON body of the request.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<User>>(){}.getType();
            // POST with the token data as JSON; the reply is parsed as BaseModel<User>.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<User>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and server errors are passed on as the same VolleyError object,
                    // without wrapping.
                    errorListener.onErrorResponse(error);
                }
            });
        } catch (ApiException ex) {
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Signs up a new member with email and password.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void signUp(String authorization, String USER_LANG_CODE, String USER_COUNTRY, SignupUser body, final Response.Listener<BaseModel<User>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "signUp", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "signUp", errorListener)) return;
        // USER_COUNTRY is required from here on; only getCountryId and checkUserToken run without
        // it.
        if (missing(USER_COUNTRY, "USER_COUNTRY", "signUp", errorListener)) return;
        if (missing(body, "body", "signUp", errorListener)) return;

        // create path and map variables
        String path = "/api/user/signup/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Every header value goes through parameterToString, which hands back a String argument
        // unchanged, so the caller controls the exact header text.
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // SignupUser is the body type shared by the sign up, sign in, one time password and
        // password calls of this class.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<User>>(){}.getType();
            // The content type is passed explicitly, though invokeAPI would fall back to the same
            // value if it were null or empty.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Signs up a new member through Facebook or Google.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void socialRegister(String authorization, String USER_LANG_CODE, String USER_COUNTRY, SignupUser body, final Response.Listener<BaseModel<User>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "socialRegister", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "socialRegister", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "socialRegister", errorListener)) return;
        // Same four checks as signUp; the error text names socialRegister, so the two can be told
        // apart in logs.
        if (missing(body, "body", "socialRegister", errorListener)) return;

        // create path and map variables
        String path = "/api/user/socialregister/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // The same SignupUser type as signUp; the request differs from it only in its path.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<User>>(){}.getType();
            // POST again, and the reply is read as BaseModel<User> just as for signUp.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Completes the profile of a member who signed in before finishing sign up.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param userId userId
     * @param body request body
     */
    public void completeProfile(String authorization, String USER_LANG_CODE, String USER_COUNTRY, Integer userId, SignupUser body, final Response.Listener<BaseModel<User>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "completeProfile", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "completeProfile", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "completeProfile", errorListener)) return;
        // userId must be checked before the path is built, because the path calls
        // userId.toString(). With userId 42 the path becomes /api/user/completeprofile/42/.
        if (missing(userId, "userId", "completeProfile", errorListener)) return;
        // The body is checked last, after the path id.
        if (missing(body, "body", "completeProfile", errorListener)) return;

        // create path and map variables
        String path = "/api/user/completeprofile/{user_id}/".replaceAll("\\{format\\}", "json")
                .replaceAll("\\{user_id\\}", apiInvoker.escapeString(userId.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // The profile data travels as JSON in the body, while the member id travels in the path.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<User>>(){}.getType();
            // PUT rather than POST; toVolleyMethod maps the name to Request.Method.PUT.
            apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Signs in with email and password.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void login(String authorization, String USER_LANG_CODE, String USER_COUNTRY, SignupUser body, final Response.Listener<BaseModel<User>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "login", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "login", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "login", errorListener)) return;
        // A null body stops the call here, after the three header checks have passed.
        if (missing(body, "body", "login", errorListener)) return;

        // create path and map variables
        String path = "/api/user/login/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // The Authorization value is sent exactly as given; no scheme prefix is added here or in
        // invokeAPI.
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // The sign in data goes in the JSON body, never in the URL or query string.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<User>>(){}.getType();
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // Forwarded as soon as the queue delivers it; the reply's status and message
                    // are left for the caller to read.
                    responseListener.onResponse((BaseModel<User>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        } catch (ApiException ex) {
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Signs in through Facebook or Google.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void socialLogin(String authorization, String USER_LANG_CODE, String USER_COUNTRY, SignupUser body, final Response.Listener<BaseModel<User>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "socialLogin", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "socialLogin", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "socialLogin", errorListener)) return;
        // As with login, all four arguments are required; the first null ends the call.
        if (missing(body, "body", "socialLogin", errorListener)) return;

        // create path and map variables
        String path = "/api/user/sociallogin/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // The same SignupUser as login; only the path separates the two calls.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<User>>(){}.getType();
            // Queued on the shared RequestQueue; no retry policy or timeout is set here.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Sends a one time password to the email of a new member.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void emailverify(String authorization, String USER_LANG_CODE, String USER_COUNTRY, SignupUser body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "emailverify", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "emailverify", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "emailverify", errorListener)) return;
        // A null body is reported as 'body' for emailverify and nothing is sent.
        if (missing(body, "body", "emailverify", errorListener)) return;

        // create path and map variables
        String path = "/api/user/emailverify/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // The email to verify travels inside this SignupUser body.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            // The payload is a plain String, hence BaseModel<String>; getResponse() is null when
            // the reply has no "response" field.
            Type responseType = new TypeToken<BaseModel<String>>(){}.getType();
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Checks the one time password sent to the email.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void validateotp(String authorization, String USER_LANG_CODE, String USER_COUNTRY, SignupUser body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "validateotp", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "validateotp", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "validateotp", errorListener)) return;
        // Same checks as emailverify, reported under the name validateotp.
        if (missing(body, "body", "validateotp", errorListener)) return;

        // create path and map variables
        String path = "/api/user/validateotp/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // The one time password travels inside the SignupUser body, not in a header.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            // Same reply shape as emailverify: a BaseModel whose payload is a String.
            Type responseType = new TypeToken<BaseModel<String>>(){}.getType();
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Sends a one time password to reset a forgotten password.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void forgotPassword(String authorization, String USER_LANG_CODE, String USER_COUNTRY, SignupUser body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "forgotPassword", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "forgotPassword", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "forgotPassword", errorListener)) return;
        // The body is required even though only part of a SignupUser may matter for this call.
        if (missing(body, "body", "forgotPassword", errorListener)) return;

        // create path and map variables
        String path = "/api/user/forgotpassword/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // Sent as JSON to the forgotpassword path.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            // The reply payload is again read as a String.
            Type responseType = new TypeToken<BaseModel<String>>(){}.getType();
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Sets a new password with the one time password.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void resetpassword(String authorization, String USER_LANG_CODE, String USER_COUNTRY, SignupUser body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "resetpassword", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "resetpassword", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "resetpassword", errorListener)) return;
        // All four arguments are required, in the same order as for forgotPassword.
        if (missing(body, "body", "resetpassword", errorListener)) return;

        // create path and map variables
        String path = "/api/user/resetpassword/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // The new password and the one time password both travel in this SignupUser body.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<String>>(){}.getType();
            // POST, like the other password calls; the outcome arrives through the listeners.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Signs the member out on one device.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void signOutUser(String authorization, String USER_LANG_CODE, String USER_COUNTRY, SignOut body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "signOutUser", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "signOutUser", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "signOutUser", errorListener)) return;
        // The body here is a SignOut, the only call in this class that takes one.
        if (missing(body, "body", "signOutUser", errorListener)) return;

        // create path and map variables
        String path = "/api/user/signout/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // SignOut is sent as JSON just like the SignupUser bodies.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<String>>(){}.getType();
            // POST, and the reply payload is read as a String.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Bank account of the member.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     */
    public void getAccountDetail(String authorization, String USER_LANG_CODE, String USER_COUNTRY, final Response.Listener<BaseModel<AccountDetailRequest>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "getAccountDetail", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "getAccountDetail", errorListener)) return;
        // No body and no query: the three headers are this call's only inputs.
        if (missing(USER_COUNTRY, "USER_COUNTRY", "getAccountDetail", errorListener)) return;

        // create path and map variables
        String path = "/api/user/accountdetails/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // A GET, so there is no body and formParams stays empty.
        Object postBody = null;
        String[] authNames = new String[]{};

        try {
            // AccountDetailRequest is both this reply's payload type and the body that
            // updateaccountdetails sends.
            Type responseType = new TypeToken<BaseModel<AccountDetailRequest>>(){}.getType();
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<AccountDetailRequest>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        } catch (ApiException ex) {
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Saves the bank account of the member.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void updateaccountdetails(String authorization, String USER_LANG_CODE, String USER_COUNTRY, AccountDetailRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "updateaccountdetails", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "updateaccountdetails", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "updateaccountdetails", errorListener)) return;
        // The account data is required; a null stops the call before any header is built.
        if (missing(body, "body", "updateaccountdetails", errorListener)) return;

        // create path and map variables
        String path = "/api/user/updateaccountdetails/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // The same AccountDetailRequest type that getAccountDetail returns.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<String>>(){}.getType();
            // PUT, like completeProfile, while most other writes in this class use POST.
            apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Verifies the personal data of the member.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void checkPersonalNiceId(String authorization, String USER_LANG_CODE, String USER_COUNTRY, PersonalNiceIdRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "checkPersonalNiceId", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "checkPersonalNiceId", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "checkPersonalNiceId", errorListener)) return;
        // A null PersonalNiceIdRequest ends the call here.
        if (missing(body, "body", "checkPersonalNiceId", errorListener)) return;

        // create path and map variables
        String path = "/api/user/checkpersonalniceid/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // Sent as JSON; PersonalNiceIdRequest is used only by this call.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<String>>(){}.getType();
            // POST, and the reply payload is a String.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Verifies the company data of the member.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void checkCorporateNiceId(String authorization, String USER_LANG_CODE, String USER_COUNTRY, CorporateDataRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "checkCorporateNiceId", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "checkCorporateNiceId", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "checkCorporateNiceId", errorListener)) return;
        // A null CorporateDataRequest ends the call here.
        if (missing(body, "body", "checkCorporateNiceId", errorListener)) return;

        // create path and map variables
        String path = "/api/user/checkcorporateniceid/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // CorporateDataRequest is the body type of this call only.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<String>>(){}.getType();
            // POST to the checkcorporateniceid path; the payload is read as a String.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Analytics of the member between two dates.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param startDate startDate
     * @param endDate endDate
     */
    public void getAnalytics(String authorization, String USER_LANG_CODE, String USER_COUNTRY, String startDate, String endDate, final Response.Listener<BaseModel<AnalyticsResponse>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "getAnalytics", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "getAnalytics", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "getAnalytics", errorListener)) return;
        if (missing(startDate, "startDate", "getAnalytics", errorListener)) return;
        // Both dates are passed through as the caller's text; an empty string passes this check
        // and is sent as "end_date=".
        if (missing(endDate, "endDate", "getAnalytics", errorListener)) return;

        // create path and map variables
        String path = "/api/user/analytics/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        // Neither value is a collection, so the empty collection format is ignored and each call
        // yields one pair.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "start_date", startDate));
        // The pairs keep this order, so the URL ends with
        // /api/user/analytics/?start_date=S&end_date=E for arguments S and E, each escaped.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "end_date", endDate));

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        Object postBody = null;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<AnalyticsResponse>>(){}.getType();
            // GET with the dates in the query string and no body.
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<AnalyticsResponse>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        } catch (ApiException ex) {
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Products bought by the member.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     */
    public void userPurchases(String authorization, String USER_LANG_CODE, String USER_COUNTRY, final Response.Listener<BaseModel<List<UserPurchasesResponse>>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "userPurchases", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "userPurchases", errorListener)) return;
        // Only the three headers are required; there is no paging argument.
        if (missing(USER_COUNTRY, "USER_COUNTRY", "userPurchases", errorListener)) return;

        // create path and map variables
        String path = "/api/user/purchases/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        Object postBody = null;
        String[] authNames = new String[]{};

        try {
            // The TypeToken nests the list type, so the payload is read as
            // List<UserPurchasesResponse> rather than as a single object.
            Type responseType = new TypeToken<BaseModel<List<UserPurchasesResponse>>>(){}.getType();
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // The cast checks only the outer BaseModel at run time; the list's element
                    // type is not checked here.
                    responseListener.onResponse((BaseModel<List<UserPurchasesResponse>>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        } catch (ApiException ex) {
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Sends the contact form.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void saveContactForm(String authorization, String USER_LANG_CODE, String USER_COUNTRY, ContactFormInfo body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "saveContactForm", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "saveContactForm", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "saveContactForm", errorListener)) return;
        // A null ContactFormInfo ends the call before anything is built.
        if (missing(body, "body", "saveContactForm", errorListener)) return;

        // create path and map variables
        String path = "/api/user/contactus/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // The form is sent as JSON, not as a url-encoded form, because the body is not null.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<String>>(){}.getType();
            // POST to the contactus path; the reply payload is a String.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Number of followers of the member.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     */
    public void getFollowersCount(String authorization, String USER_LANG_CODE, String USER_COUNTRY, final Response.Listener<BaseModel<FollowersCount>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "getFollowersCount", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "getFollowersCount", errorListener)) return;
        // Only the three headers are required.
        if (missing(USER_COUNTRY, "USER_COUNTRY", "getFollowersCount", errorListener)) return;

        // create path and map variables
        String path = "/api/user/followerscount/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // A GET, so no body is sent.
        Object postBody = null;
        String[] authNames = new String[]{};

        try {
            // The payload is read as a FollowersCount object.
            Type responseType = new TypeToken<BaseModel<FollowersCount>>(){}.getType();
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<FollowersCount>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        } catch (ApiException ex) {
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * One page of the messages of the member.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param page page
     */
    public void getAllMessages(String authorization, String USER_LANG_CODE, String USER_COUNTRY, Integer page, final Response.Listener<BaseModel<MessageList>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "getAllMessages", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "getAllMessages", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "getAllMessages", errorListener)) return;
        // page is an Integer; a null page ends the call, but zero or a negative value passes and
        // is sent as given.
        if (missing(page, "page", "getAllMessages", errorListener)) return;

        // create path and map variables
        String path = "/api/user/messages/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        // The Integer becomes its decimal text, so page 3 gives the URL
        // /api/user/messages/?page=3.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        Object postBody = null;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<MessageList>>(){}.getType();
            // GET with page as the only query pair.
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<MessageList>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        } catch (ApiException ex) {
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Sends a message to all followers of the member.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param body request body
     */
    public void sendBroadcast(String authorization, String USER_LANG_CODE, String USER_COUNTRY, BroadcastMessageRequest body, final Response.Listener<BaseModel<MessageListElement>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "sendBroadcast", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "sendBroadcast", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "sendBroadcast", errorListener)) return;
        // A null BroadcastMessageRequest ends the call here.
        if (missing(body, "body", "sendBroadcast", errorListener)) return;

        // create path and map variables
        String path = "/api/user/sendbroadcast/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // The broadcast content travels as the JSON body.
        Object postBody = body;
        String[] authNames = new String[]{};

        try {
            // The reply is read as a single MessageListElement, unlike getAllMessages, which
            // returns a MessageList.
            Type responseType = new TypeToken<BaseModel<MessageListElement>>(){}.getType();
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<MessageListElement>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        } catch (ApiException ex) {
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Deletes one message.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param messageId messageId
     */
    public void deleteMessage(String authorization, String USER_LANG_CODE, String USER_COUNTRY, Integer messageId, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "deleteMessage", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "deleteMessage", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "deleteMessage", errorListener)) return;
        // messageId must be checked before the path is built, since the path calls
        // messageId.toString(); messageId 7 gives /api/user/deletemessage/7/.
        if (missing(messageId, "messageId", "deleteMessage", errorListener)) return;

        // create path and map variables
        String path = "/api/user/deletemessage/{message_id}/".replaceAll("\\{format\\}", "json")
                .replaceAll("\\{message_id\\}", apiInvoker.escapeString(messageId.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        // No body goes with the DELETE; the id is carried only in the path.
        Object postBody = null;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<String>>(){}.getType();
            // toVolleyMethod maps the name to Request.Method.DELETE.
            apiInvoker.invokeAPI(basePath, path, "DELETE", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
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
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Earnings of the member in one year, by month.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param year year
     */
    public void getEarningGraph(String authorization, String USER_LANG_CODE, String USER_COUNTRY, Integer year, final Response.Listener<BaseModel<EarningData>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "getEarningGraph", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "getEarningGraph", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "getEarningGraph", errorListener)) return;
        // A null year ends the call; any Integer value passes and is sent as given.
        if (missing(year, "year", "getEarningGraph", errorListener)) return;

        // create path and map variables
        String path = "/api/user/earninggraph/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        // The year becomes one query pair, e.g. ?year= followed by its decimal text.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "year", year));

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        Object postBody = null;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<EarningData>>(){}.getType();
            // GET, and the payload is read as EarningData.
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<EarningData>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        } catch (ApiException ex) {
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * One page of the products sold through the member between two months.
     * @param authorization Header for authorization
     * @param USER_LANG_CODE Header used to specify the user language preference.
     * @param USER_COUNTRY Header used to specify the user country preference.
     * @param startYear startYear
     * @param startMonth startMonth
     * @param endYear endYear
     * @param endMonth endMonth
     * @param page page
     */
    public void getCommissionItems(String authorization, String USER_LANG_CODE, String USER_COUNTRY, Integer startYear, Integer startMonth, Integer endYear, Integer endMonth, Integer page, final Response.Listener<BaseModel<EarnedProductData>> responseListener, final Response.ErrorListener errorListener) {
        // verify the required parameters are set
        if (missing(authorization, "authorization", "getCommissionItems", errorListener)) return;
        if (missing(USER_LANG_CODE, "USER_LANG_CODE", "getCommissionItems", errorListener)) return;
        if (missing(USER_COUNTRY, "USER_COUNTRY", "getCommissionItems", errorListener)) return;
        if (missing(startYear, "startYear", "getCommissionItems", errorListener)) return;
        if (missing(startMonth, "startMonth", "getCommissionItems", errorListener)) return;
        if (missing(endYear, "endYear", "getCommissionItems", errorListener)) return;
        if (missing(endMonth, "endMonth", "getCommissionItems", errorListener)) return;
        // All five numbers are required, and page is checked last.
        if (missing(page, "page", "getCommissionItems", errorListener)) return;

        // create path and map variables
        String path = "/api/user/commissionitems/".replaceAll("\\{format\\}", "json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        // Pairs are appended in this order: start_year, start_month, end_year, end_month, page.
        // With startMonth 1 and page 2 the query holds start_month=1 and page=2 in those places.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "start_year", startYear));
        queryParams.addAll(ApiInvoker.parameterToPairs("", "start_month", startMonth));
        queryParams.addAll(ApiInvoker.parameterToPairs("", "end_year", endYear));
        queryParams.addAll(ApiInvoker.parameterToPairs("", "end_month", endMonth));
        // Each Integer becomes a single pair because none is a collection.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        Object postBody = null;
        String[] authNames = new String[]{};

        try {
            Type responseType = new TypeToken<BaseModel<EarnedProductData>>(){}.getType();
            // GET with five query pairs and no body; the payload is read as EarnedProductData.
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, responseType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<EarnedProductData>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
        } catch (ApiException ex) {
            // The same wrapping as in every other method, so all failures reach errorListener as a
            // VolleyError.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }
}

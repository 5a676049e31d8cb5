/*
 * Builds a Volley request whose body is either Gson-serialized JSON or a URL-encoded form, and
 * whose JSON response is normalized before delivery. getBody picks the payload and getHeaders lays
 * caller headers over Volley's defaults. parseNetworkResponse decodes the bytes, wraps
 * token-endpoint replies in a status/message/response envelope and flattens an object-valued
 * "message". It then yields either that JSON string or a Gson object of the configured type, which
 * deliverResponse hands to the success listener.
 */
package io.swagger.client.request;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomRequest extends Request<Object> {

    private static final String PROTOCOL_CHARSET = "utf-8";
    private Response.Listener mListener;
    /**
     * Takes precedence over formBody: when non-null it is serialized with Gson and the form map is
     * ignored.
     */
    private Object jsonBody;
    private Map<String, String> formBody;
    private String contentType;
    private Gson gson = new Gson();
    private Map<String, String> mHeaders;
    /**
     * When null, the success listener receives the normalized JSON string; otherwise Gson
     * deserializes into this type.
     */
    private Type mResponseContainerType;

    public CustomRequest(int method, String url, Map<String, String> headers, String contentType, Object body, Map<String, String> formBody, Type responseContainerType, Response.Listener listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
        this.jsonBody = body;
        this.formBody = formBody;
        this.contentType = contentType;
        this.mHeaders = headers;
        // Responses are neither read from nor written to Volley's cache.
        setShouldCache(false);
        this.mResponseContainerType = responseContainerType;
    }

    @Override
    public String getBodyContentType() {
        return contentType;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        String postData = null;
        if (jsonBody == null) {
            // A null or empty form map leaves postData null, so getBody returns null and no body
            // is sent.
            if (formBody != null && !formBody.isEmpty()) {
                StringBuilder encodedParams = new StringBuilder();
                Iterator<String> it = formBody.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    String val = formBody.get(key);
                    if (val == null || "".equals(val.trim())) continue; //Don't append empty value string
                    // The separator is added only once a pair has been written, so skipped entries
                    // leave no stray ampersands; e.g. {a="1", b=" ", c="x y"}, iterated in that
                    // order, yields a=1&c=x+y.
                    if (encodedParams.length() > 0) {
                        encodedParams.append("&");
                    }
                    try {
                        encodedParams.append(URLEncoder.encode(key, "utf8"));
                        encodedParams.append("=");
                        encodedParams.append(URLEncoder.encode(val, "utf8"));
                    } catch (Exception e) {
                    }

                }
                postData = encodedParams.toString();
            }
        } else {
            postData = gson.toJson(jsonBody);
        }

        try {
            return postData == null ? null : postData.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    jsonBody, PROTOCOL_CHARSET);
            return null;
        }
    }

    /**
     * Rewrites a "message" whose text starts with "{" into a plain string by stringifying the
     * value of the object's first key and dropping two characters from each end. For
     * {"message":{"detail":["Invalid"]}} the value prints as ["Invalid"], leaving "Invalid". Other
     * bodies pass through unchanged. An empty message object makes iterator.next() throw, which
     * the caller turns into a ParseError.
     */
    private JSONObject getMessage(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("message") && jsonObject.getString("message").startsWith("{")) {
            JSONObject jsonObj1 = jsonObject.getJSONObject("message");
            Iterator<String> iterator = jsonObj1.keys();
            String nd = jsonObj1.get(iterator.next()).toString();
            nd = nd.substring(2, nd.length() - 2);
            jsonObject.remove("message");
            jsonObject.put("message", nd);
        }
        return jsonObject;
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        String json = null;
        try {
            // Strips Content-Language before the charset and cache headers are parsed; a failure
            // here is only logged and parsing continues.
            response.headers.remove("Content-Language");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // e.g. a token reply {"access_token":"t"} becomes
            // {"status":200,"message":"Success","response":{"access_token":"t"}}.
            if(getUrl().contains("/o/token/")){ // if tokens create fake success and message json object and combine with response
                json =
                        "{\"status\":200,"+
                        "\"message\":\"Success\","+
                        "\"response\":"+json+
                        "}";
            }
            // A body that is not a JSON object throws here and surfaces as a ParseError through
            // the catch blocks below.
            json = (getMessage(new JSONObject(json))).toString();
            if (mResponseContainerType == null) {
                return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                return Response.success(gson.fromJson(json, mResponseContainerType),
                        HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (Exception b) {
            return Response.error(new ParseError(b));
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        mListener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // Volley's default headers are Collections.emptyMap(), which is immutable, so a fresh
        // HashMap is needed before putAll.
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<String, String>();
        }
        if (mHeaders != null && !(mHeaders.equals(Collections.emptyMap()))) {
            // Caller headers overwrite base headers that share a key.
            headers.putAll(mHeaders);
        }
        return headers;
    }

    /**
     * Logs the body of the error response, if there is one.
     */
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        try {
            Log.i(">>>>", new String(volleyError.networkResponse.data));
        } catch (Exception e) {
            // no response body to log
        }
        return super.parseNetworkError(volleyError);
    }

}

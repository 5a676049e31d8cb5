/*
 * Sends a prebuilt multipart body through Volley and parses the reply as JSON. The body object
 * supplies the content type, length and bytes, which getBody renders in full into an in-memory
 * okio buffer. The response is decoded with the charset from its headers and delivered either as
 * the raw string or as a Gson object of the configured type. Progress values passed to onProgress
 * are forwarded to an optional listener.
 */
package io.swagger.client.request.multipart;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

import okio.Buffer;

public class MultiPartRequest extends Request<Object> implements MultipartHurlStack.ProgressListener {

    private static final String PROTOCOL_CHARSET = "utf-8";
    private Response.Listener mListener;
    private RequestBody multipartBody;
    private Gson gson = new Gson();
    private Map<String, String> mHeaders = null;
    private Type mResponseContainerType;
    private MultipartHurlStack.ProgressListener progressListener;

    public MultiPartRequest(int method,
                            String url,
                            Map<String, String> headers,
                            RequestBody multipartBody,
                            Type responseContainerType,
                            Response.Listener listener,
                            Response.ErrorListener errorListener,
                            MultipartHurlStack.ProgressListener progressListener) {
        super(method, url, errorListener);
        this.mListener = listener;
        this.multipartBody = multipartBody;
        this.mHeaders = headers;
        this.mResponseContainerType = responseContainerType;
        this.progressListener = progressListener;

        // Each attempt may run up to 120000 ms, two minutes, before timing out, with Volley's
        // default retry count and backoff multiplier.
        setRetryPolicy(new DefaultRetryPolicy(
                120000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public String getBodyContentType() {
        return multipartBody.contentType().toString();
    }

    public long getContentLength() {
        try {
            return multipartBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            // -1 signals that the body's length could not be computed.
            return -1;
        }
    }

    public boolean isFixedStreamingMode() {
        return true;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        Buffer buffer = new Buffer();
        try {
            // The whole multipart payload is held in memory, and readByteArray then drains the
            // buffer; on a write failure getBody returns null, meaning no body.
            multipartBody.writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return buffer.readByteArray();
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        String json = null;
        try {
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            Log.i("MULTIPART-RESPONSE", json+" IS_EMPTY");
            // Unlike CustomRequest, the text is not rewritten before being returned or
            // deserialized; Gson syntax errors become a ParseError below.
            if (mResponseContainerType == null) {
                return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                return Response.success(gson.fromJson(json, mResponseContainerType),
                        HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        mListener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Caller headers replace Volley's defaults wholesale rather than being merged into them.
        if (mHeaders == null) {
            return super.getHeaders();
        } else {
            return mHeaders;
        }
    }

    @Override
    public void onProgress(int progress) {
        // With no listener, progress reports are dropped.
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
    }
}

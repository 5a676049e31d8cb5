/*
 * Routes every request of the Api classes through one process-wide instance and one Volley queue.
 * invokeAPI maps the method name to a Volley constant and lets resolveBasePath swap the host. It
 * then appends the escaped query pairs, lays the per-call headers over the shared defaults and
 * queues a MultiPartRequest or a CustomRequest. parameterToString and parameterToPairs turn typed
 * arguments into the text those pairs carry. An unknown method name throws ApiException before
 * anything is queued; every other outcome reaches the caller through its listeners.
 */
package io.swagger.client;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.NoCache;

import io.swagger.client.request.CustomRequest;
import io.swagger.client.request.multipart.MultiPartBody;
import io.swagger.client.request.multipart.MultiPartRequest;
import io.swagger.client.request.multipart.MultipartHurlStack;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shared sender of every Api class: builds the URL, merges the default headers and queues a
 * Volley request on one RequestQueue that needs no Context.
 */
public class ApiInvoker {
    /**
     * System property that points every Api class at another host, e.g. "http://127.0.0.1:8123".
     */
    public static final String HOST_PROPERTY = "wooclub.host";

    /**
     * Created lazily under the class lock by getInstance and never replaced, so its default
     * headers last as long as the process.
     */
    private static ApiInvoker INSTANCE;

    /**
     * Guarded by locking on the map itself, both when a header is added and when invokeAPI copies
     * the map.
     */
    private final Map<String, String> defaultHeaderMap = new HashMap<String, String>();
    private final RequestQueue mRequestQueue;

    private ApiInvoker() {
        // With NoCache every request goes to the network. start launches the queue's threads, so a
        // request runs as soon as it is added.
        mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new MultipartHurlStack()));
        mRequestQueue.start();
    }

    public static synchronized ApiInvoker getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ApiInvoker();
        }
        return INSTANCE;
    }

    public void addDefaultHeader(String key, String value) {
        synchronized (defaultHeaderMap) {
            defaultHeaderMap.put(key, value);
        }
    }

    /**
     * Replaces scheme://host[:port] of url with the value of the "wooclub.host" property, keeping
     * the path. Without the property the url is returned unchanged.
     */
    public static String resolveBasePath(String url) {
        String host = System.getProperty(HOST_PROPERTY);
        if (url == null || host == null || host.trim().isEmpty()) {
            return url;
        }
        host = host.trim();
        // A trailing slash is dropped because the path kept from url already starts with one;
        // without this the joined URL would hold a double slash.
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        int scheme = url.indexOf("://");
        int pathStart = url.indexOf('/', scheme < 0 ? 0 : scheme + 3);
        return host + (pathStart < 0 ? "" : url.substring(pathStart));
    }

    public static String parameterToString(Object param) {
        if (param == null) {
            return "";
        } else if (param instanceof Date) {
            // Locale.US keeps the digits ASCII. The time zone is the JVM default, written as a
            // numeric offset.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format((Date) param);
        } else if (param instanceof Collection) {
            StringBuilder b = new StringBuilder();
            for (Object o : (Collection) param) {
                if (b.length() > 0) {
                    b.append(",");
                }
                // Elements go through String.valueOf, so a null element becomes the text "null",
                // not an empty string.
                b.append(String.valueOf(o));
            }
            return b.toString();
        } else {
            return String.valueOf(param);
        }
    }

    /**
     * Turns one query value into pairs; a collection is joined by the given format (csv, ssv,
     * tsv, pipes) or sent as one pair per element ("multi"). Null gives no pair.
     */
    public static List<Pair> parameterToPairs(String collectionFormat, String name, Object value) {
        List<Pair> params = new ArrayList<Pair>();
        // A null or empty name, or a null value, drops the parameter entirely instead of sending
        // it empty.
        if (name == null || name.isEmpty() || value == null) return params;

        if (!(value instanceof Collection)) {
            params.add(new Pair(name, parameterToString(value)));
            return params;
        }
        Collection valueCollection = (Collection) value;
        if (valueCollection.isEmpty()) return params;

        String format = (collectionFormat == null || collectionFormat.isEmpty()) ? "csv" : collectionFormat;
        // With "multi" the name is repeated: [a, b] gives two pairs, sent as name=a&name=b.
        if ("multi".equals(format)) {
            for (Object item : valueCollection) {
                params.add(new Pair(name, parameterToString(item)));
            }
            return params;
        }
        // Unknown formats keep the comma, e.g. [a, b] gives "a|b" with pipes and "a,b" with csv or
        // any unrecognised format.
        String delimiter = ",";
        if ("ssv".equals(format)) {
            delimiter = " ";
        } else if ("tsv".equals(format)) {
            delimiter = "\t";
        } else if ("pipes".equals(format)) {
            delimiter = "|";
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : valueCollection) {
            if (sb.length() > 0) sb.append(delimiter);
            sb.append(parameterToString(item));
        }
        params.add(new Pair(name, sb.toString()));
        return params;
    }

    /**
     * URL-encodes a path segment, spaces as %20.
     */
    public String escapeString(String str) {
        try {
            // URLEncoder writes a space as '+', and a literal '+' has already become %2B at that
            // point, so only spaces turn into %20: "a b+c" gives "a%20b%2Bc".
            return URLEncoder.encode(str, "utf8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * Names must match in upper case; "get" or an unknown name throws here, before anything is
     * queued.
     */
    private static int toVolleyMethod(String method) throws ApiException {
        if ("GET".equals(method)) {
            return Request.Method.GET;
        } else if ("POST".equals(method)) {
            return Request.Method.POST;
        } else if ("PUT".equals(method)) {
            return Request.Method.PUT;
        } else if ("PATCH".equals(method)) {
            return Request.Method.PATCH;
        } else if ("DELETE".equals(method)) {
            return Request.Method.DELETE;
        }
        throw new ApiException(500, "unknown method type " + method);
    }

    /**
     * Queues one request. A MultiPartBody goes as a multipart request, any other body as JSON and,
     * with no body, formParams as a url-encoded form. The reply is read into returnType and handed
     * to listener.
     */
    public void invokeAPI(String basePath, String path, String method, List<Pair> queryParams, Object body,
                          Map<String, String> headerParams, Map<String, String> formParams, String contentType,
                          String[] authNames, Type returnType, Response.Listener<Object> listener,
                          Response.ErrorListener errorListener) throws ApiException {
        int volleyMethod = toVolleyMethod(method);

        // resolveBasePath may swap the scheme and host; path is then appended as is.
        StringBuilder url = new StringBuilder(resolveBasePath(basePath)).append(path);
        if (queryParams != null && !queryParams.isEmpty()) {
            // A path that already holds '?' continues with '&'.
            boolean first = url.indexOf("?") < 0;
            for (Pair param : queryParams) {
                if (param.getValue() == null) continue;
                url.append(first ? "?" : "&");
                first = false;
                // Both name and value are escaped, e.g. a value "a b" is sent as a%20b, while an
                // empty value is still sent as "name=".
                url.append(escapeString(param.getName())).append("=").append(escapeString(param.getValue()));
            }
        }

        // A fresh map for each request. headerParams go in after the defaults, so they win when
        // both hold the same key.
        Map<String, String> headers = new HashMap<String, String>();
        synchronized (defaultHeaderMap) {
            headers.putAll(defaultHeaderMap);
        }
        if (headerParams != null) {
            headers.putAll(headerParams);
        }

        // A null or empty contentType falls back to JSON.
        if (contentType == null || contentType.isEmpty()) {
            contentType = "application/json";
        }

        Request<Object> request;
        if (body instanceof MultiPartBody) {
            request = new MultiPartRequest(volleyMethod, url.toString(), headers, (MultiPartBody) body,
                    returnType, listener, errorListener, null);
        } else {
            // CustomRequest sends body as JSON, or formParams as a url-encoded form when body is null.
            request = new CustomRequest(volleyMethod, url.toString(), headers, contentType, body,
                    formParams, returnType, listener, errorListener);
        }
        // add returns at once; the outcome reaches listener or errorListener later.
        mRequestQueue.add(request);
    }
}

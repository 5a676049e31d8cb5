package com.pridabex.views.home.addvideo.searchyoutube;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.ConnectionFactory;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;

import io.swagger.client.ApiInvoker;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shared HTTP transport and JSON factory for YouTube API requests.
 */
public class Auth {

    /**
     * One transport and JSON factory shared by every YouTube client instead of creating them per
     * request. Each request goes to ApiInvoker.resolveBasePath of its URL, so the "wooclub.host"
     * setting points the YouTube calls at the local backend too.
     */
    public static final HttpTransport HTTP_TRANSPORT = new NetHttpTransport.Builder()
            .setConnectionFactory(new ConnectionFactory() {
                @Override
                public HttpURLConnection openConnection(URL url) throws IOException {
                    return (HttpURLConnection) new URL(ApiInvoker.resolveBasePath(url.toString())).openConnection();
                }
            }).build();
    public static final JsonFactory JSON_FACTORY = new JacksonFactory();

    /**
     * Holds only constants and is never instantiated.
     */
    private Auth() {
    }
}

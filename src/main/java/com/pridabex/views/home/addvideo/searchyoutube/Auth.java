package com.pridabex.views.home.addvideo.searchyoutube;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;

/**
 * Shared HTTP transport and JSON factory for YouTube API requests.
 */
public class Auth {

    /**
     * One transport and JSON factory shared by every YouTube client instead of creating them per
     * request.
     */
    public static final HttpTransport HTTP_TRANSPORT = new NetHttpTransport();
    public static final JsonFactory JSON_FACTORY = new JacksonFactory();

    /**
     * Holds only constants and is never instantiated.
     */
    private Auth() {
    }
}

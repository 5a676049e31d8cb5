package com.facebook;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK (not served here): the answer to a GraphRequest. The JSON object
 * is null when the request failed.
 */
public class GraphResponse {

    private final GraphRequest request;
    private final JSONObject jsonObject;

    public GraphResponse(GraphRequest request, JSONObject jsonObject) {
        this.request = request;
        this.jsonObject = jsonObject;
    }

    public GraphRequest getRequest() {
        return request;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}

package com.facebook;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK (not served here): the answer to a GraphRequest. The JSON object
 * is null when the request failed.
 */
public class GraphResponse {

    private final JSONObject jsonObject;

    public GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * A failed request gives only a null object here; the Facebook SDK's response also carries an
     * error object.
     */
    public JSONObject getJSONObject() {
        return jsonObject;
    }
}

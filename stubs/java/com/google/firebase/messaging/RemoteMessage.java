package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging (not served here): a message pushed to this device, with
 * its sender and its data payload.
 */
public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    /**
     * Built here from a sender and a map, whereas the Firebase class is built from a Bundle.
     */
    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = Collections.unmodifiableMap(
                data == null ? new HashMap<String, String>() : new HashMap<>(data));
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}

package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase instance id (not served here): hands out an id generated on this device,
 * the same for the life of the process, in place of an FCM registration token.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    /**
     * A random UUID per process, unlike Firebase, whose token comes from its servers.
     */
    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * @return the token messages to this device are addressed with
     */
    public String getToken() {
        return token;
    }
}

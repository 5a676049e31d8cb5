package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging (not served here): a service that receives pushed
 * messages. Started with the action com.google.firebase.MESSAGING_EVENT, it hands the intent's
 * string extras to onMessageReceived as the data payload ("from" is the sender).
 */
public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    /**
     * Called for each message received.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            onMessageReceived(toMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private static RemoteMessage toMessage(Bundle extras) {
        Map<String, String> data = new HashMap<>();
        String from = null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if ("from".equals(key)) {
                    from = value == null ? null : value.toString();
                } else if (value instanceof String) {
                    data.put(key, (String) value);
                }
            }
        }
        return new RemoteMessage(from, data);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

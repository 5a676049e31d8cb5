/*
 * Tests the messaging services directly under Robolectric. One test checks that the token service
 * stores a push token. The other two send a video message and check that a notification is posted
 * for a signed-in member and that nothing is posted for a visitor. receive starts the messaging
 * service with the message intent and reads back whatever was posted under id 7.
 */
package com.pridabex.views.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pridabex.AppTest;
import com.pridabex.views.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PushMessagesTest extends AppTest {

    private Notification receive(Intent message) {
        // The message intent is the service's start intent; startCommand(0, 1) delivers it with no
        // flags as start id 1.
        Robolectric.buildService(AppInstanceMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 7 matches the notification_id extra "7" that both tests send, so the answer is null
        // when nothing was posted.
        return shadowOf(manager).getNotification(7);
    }

    @Test
    public void newTokenIsStoredForTheNextRequests() {
        Robolectric.buildService(AppInstanceIDListenerService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);

        // Only checks that some token was saved under key_fcm_token; an empty string means none
        // was stored.
        assertFalse(preferences().getString("key_fcm_token", "").isEmpty());
    }

    @Test
    public void videoMessageOfAMemberOpensTheVideoFromTheTray() {
        // A stored access token is what makes the receiver a member; the visitor test below is the
        // same message without it.
        preferences().setString("key_private_access_token", "Bearer abc");
        Notification notification = receive(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("notification_type", "2").putExtra("notification_id", "7")
                .putExtra("title", "New video").putExtra("message", "Anna added a video")
                .putExtra("video_slug", "spring-outfits"));

        assertEquals("New video", shadowOf(notification).getContentTitle().toString());
        assertEquals("Anna added a video", shadowOf(notification).getContentText().toString());
        // The tray's pending intent is unwrapped to check where a tap leads: HomeActivity, with
        // the slug and the type as an int. The type is sent as the string "2" and arrives as the
        // int 2.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("spring-outfits", opens.getStringExtra("VIDEO_SLUG"));
        assertEquals(2, opens.getIntExtra("KEY_NOTIFICATION_TYPE", -1));
    }

    @Test
    public void videoMessageForAVisitorPostsNothing() {
        Notification notification = receive(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("notification_type", "2").putExtra("notification_id", "7")
                .putExtra("title", "New video").putExtra("message", "Anna added a video")
                .putExtra("video_slug", "spring-outfits"));

        assertNull(notification);
    }
}

/*
 * Covers broadcast messages between followers. Setup signs in one member and adds a second. The
 * tests link the two through the backend store's follow sets, open the message list and write
 * through the send screen. They act as the other member by swapping the saved access token and
 * calling onRefresh. They check that a message reaches followers, that sending fails with a toast
 * when there are none, and that deleting a received message hides it only for the reader.
 */
package com.pridabex.views.home.myprofile.settings.messages;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pridabex.views.home.SocialTest;
import com.pridabex.views.home.myprofile.settings.messages.postmessage.SendMessageFragment;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageFragmentTest extends SocialTest {

    private static final int ROWS = R.id.fragment_notifications_rv_notifications;
    private static final int SENDER = R.id.item_broadcast_messages_tv_sender_name;
    private static final int TEXT = R.id.item_broadcast_messages_tv_message;

    private JsonObject ben;

    @Before
    public void open() {
        signIn();
        ben = backend.store().addMember("ben", "ben@example.com", "secret123");
        // The "(you)" text is the suffix the list puts after the reader's own name as sender,
        // which the first test asserts.
        translate("key_by_you", "(you)");
    }

    private MessageFragment messages() throws Exception {
        return push(new MessageFragment());
    }

    private SendMessageFragment compose() throws Exception {
        // The view must exist as well, because send() looks up the compose screen's fields, which
        // only exist once that fragment has created its view.
        await(activity, () -> activity.getCurrentFragment() instanceof SendMessageFragment && activity.getCurrentFragment().getView() != null);
        return (SendMessageFragment) activity.getCurrentFragment();
    }

    private static void send(SendMessageFragment compose, String text) {
        ((EditText) view(compose, R.id.fragment_send_broadcast_et_message)).setText(text);
        view(compose, R.id.fragment_send_broadcast_tv_send).performClick();
    }

    @Test
    public void aMemberWithFollowersSendsABroadcastThatReachesThem() throws Exception {
        // followed(x).add(y) links the members so that the second member receives the signed-in
        // member's broadcasts. The later read of that member's list confirms it.
        backend.store().followed(id(ben)).add(id(anna));
        MessageFragment messages = messages();
        await(activity, () -> view(messages, R.id.fragment_notifications_empty_state).getVisibility() == View.VISIBLE);

        view(messages, R.id.fragment_notifications_iv_write_comment).performClick();
        // The padded text comes back trimmed in the row checked below.
        send(compose(), "  New looks this week  ");
        await(activity, () -> activity.getCurrentFragment() == messages);
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = list(messages, ROWS, 1);
        assertEquals("anna (you)", text(rows, 0, SENDER));
        assertEquals("New looks this week", text(rows, 0, TEXT));

        // Ben, the follower, has it in his list.
        preferences().setString("key_private_access_token", "Bearer " + ben.get("access_token").getAsString());
        preferences().setString("KEY_USER_NAME", "ben");
        messages.onRefresh();
        await(activity, () -> rows.findViewHolderForAdapterPosition(0) != null && "anna".equals(text(rows, 0, SENDER)));
        assertEquals("New looks this week", text(rows, 0, TEXT));
    }

    @Test
    public void withoutFollowersThereIsNoOneToSendTo() throws Exception {
        translate("key_don_have_followers", "You have no followers");
        MessageFragment messages = messages();
        view(messages, R.id.fragment_notifications_iv_write_comment).performClick();
        await(activity, () -> "You have no followers".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.getCurrentFragment() == messages);

        // A follower gone while composing: the server refuses.
        backend.store().followed(id(ben)).add(id(anna));
        view(messages, R.id.fragment_notifications_iv_write_comment).performClick();
        SendMessageFragment compose = compose();
        backend.store().followed(id(ben)).remove(id(anna));
        send(compose, "Anyone?");
        await(activity, () -> "You don't have followers yet".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.getCurrentFragment() == compose);
    }

    @Test
    public void aReceivedMessageIsShownAndDeletedForTheReader() throws Exception {
        // This message is older than the follow, so the reader's list holds only the later one:
        // one row here, but two when read as the sender.
        backend.store().addMessage(ben, "Sent before anna followed");
        backend.store().followed(id(anna)).add(id(ben));
        backend.store().addMessage(ben, "Sale <b>today</b>");
        MessageFragment messages = messages();
        RecyclerView rows = list(messages, ROWS, 1);
        assertEquals("ben", text(rows, 0, SENDER));
        // The bold tags are removed from the shown text.
        assertEquals("Sale today", text(rows, 0, TEXT));

        row(rows, 0, R.id.item_broadcast_messages_iv_remove_product).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_delete_tv_confirm).performClick();
        await(activity, () -> view(messages, R.id.fragment_notifications_empty_state).getVisibility() == View.VISIBLE);
        assertEquals("Message deleted", ShadowToast.getTextOfLatestToast());

        // Still there for ben who sent it, gone for anna on her next read.
        String annasToken = preferences().getString("key_private_access_token", "");
        preferences().setString("key_private_access_token", "Bearer " + ben.get("access_token").getAsString());
        messages.onRefresh();
        list(messages, ROWS, 2);
        preferences().setString("key_private_access_token", annasToken);
        messages.onRefresh();
        // A fresh load as the reader still shows nothing, so the deletion outlasts a refresh and
        // is not only a change to the adapter.
        list(messages, ROWS, 0);
        assertEquals(View.VISIBLE, view(messages, R.id.fragment_notifications_empty_state).getVisibility());
    }
}

/*
 * Robolectric tests of the notification tab of HomeActivity, run against the backend store that
 * SocialTest provides. Each test seeds the store with members, boards, purchases or messages, then
 * builds and connects a fresh HomeActivity, then waits on the UI and the store. boardUpdated calls
 * the real BoardsApi client, so the backend itself creates the subscriber's notification. tabIcon
 * reads which drawable the fourth tab shows, and notificationTab switches to that tab and waits
 * until its fragment has a view.
 */
package com.pridabex.views.home.notification;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import com.google.gson.JsonObject;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.SocialTest;
import com.pridabex.views.home.myprofile.Shop;
import com.pridabex.views.home.myprofile.settings.messages.MessageFragment;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.AddProductBoard;
import io.swagger.client.model.AddVideoRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationFargmentTest extends SocialTest {

    /**
     * View ids for the notifications RecyclerView and for the name text inside one
     * subscribed-board row; the list, row and text helpers take them.
     */
    private static final int ROWS = R.id.fragment_notifications_rv_notifications;
    private static final int TITLE = R.id.item_notification_subscribed_board_tv_name;

    /**
     * A second member, made before every test; it owns the boards and messages whose changes reach
     * anna.
     */
    private JsonObject ben;

    @Before
    public void members() {
        // The store returns the member as a JsonObject; its "id" and "access_token" fields are
        // read later so the API can be called as this member.
        ben = backend.store().addMember("ben", "ben@example.com", "secret123");
    }

    /** Ben puts a product on his board, as his app does, and anna, who subscribes to it, is told so. */
    private JsonObject boardUpdated(String name) throws Exception {
        // The board and anna's subscription are written straight into the store, so only the
        // product addition goes through the API and produces the notification.
        int board = backend.store().boards.addBoard(ben.get("id").getAsInt(), name, "Things for the new season", 1, true).get("id").getAsInt();
        backend.store().boards.subscribe(board, id(anna));
        AddProductBoard add = new AddProductBoard();
        add.setBoardId(board);
        add.setProductId(101);
        // The client reports through callbacks, so the result is collected in a list and await
        // pumps the activity until it fills; the error callback is empty, so a failed call only
        // shows as done staying empty.
        final List<BaseModel<String>> done = new ArrayList<>();
        new BoardsApi().addProductToBoard("Bearer " + ben.get("access_token").getAsString(), "en", "1", add, done::add, e -> { });
        await(activity, () -> !done.isEmpty());
        assertEquals(200, done.get(0).getStatus());
        List<JsonObject> notifications = backend.store().notifications(id(anna));
        // The newest notification is taken as the last entry of anna's list; after two calls, as
        // in the first test, this is the second board's.
        JsonObject notification = notifications.get(notifications.size() - 1);
        // Pins the type number the backend gives this notification; the caller gets the store's
        // own object back.
        assertEquals(5, notification.get("notification_type").getAsInt());
        return notification;
    }

    /**
     * Index 3 is the tab whose selection shows NotificationFargment, as notificationTab proves.
     * getCreatedFromResId is Robolectric's record of the resource the drawable came from, so the
     * result compares directly with R.drawable ids.
     */
    private int tabIcon() {
        TabHost tabs = (TabHost) activity.findViewById(android.R.id.tabhost);
        ImageView icon = tabs.getTabWidget().getChildTabViewAt(3).findViewById(R.id.item_tab_icon_iv);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private NotificationFargment notificationTab() throws Exception {
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // The cast below is only valid once this holds: the current fragment is the notification
        // screen and its view has been created.
        await(activity, () -> activity.getCurrentFragment() instanceof NotificationFargment && activity.getCurrentFragment().getView() != null);
        return (NotificationFargment) activity.getCurrentFragment();
    }

    @Test
    public void newNotificationsAreFlaggedListedAndDeletedOneOrAll() throws Exception {
        signIn();
        translate("key_got_new_updates", "got new updates");
        boardUpdated("Summer looks");
        boardUpdated("Winter coats");
        // The activity is rebuilt after both notifications exist, so it starts with them; the icon
        // is awaited as ic_newnotification and returns to notification_tab once the tab is opened.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        connect(activity);
        await(activity, () -> tabIcon() == R.drawable.ic_newnotification);

        NotificationFargment notifications = notificationTab();
        assertEquals(R.drawable.notification_tab, tabIcon());
        // Newest first: "Winter coats" was updated second and sits in row 0, "Summer looks" in row
        // 1.
        RecyclerView rows = list(notifications, ROWS, 2);
        assertEquals("Winter coats got new updates", text(rows, 0, TITLE));
        assertEquals("Summer looks got new updates", text(rows, 1, TITLE));

        // Hiding one row removes it from the list, leaving the older notification as the only row.
        row(rows, 0, R.id.item_notification_subscribed_board_iv_hide_notification).performClick();
        list(notifications, ROWS, 1);
        assertEquals("Summer looks got new updates", text(rows, 0, TITLE));

        // The toolbar action asks for confirmation; after confirming, the empty state shows, and
        // onRefresh reloads so the empty list is seen to hold after a fresh load too.
        view(notifications, R.id.toolbar_save).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_delete_tv_confirm).performClick();
        await(activity, () -> view(notifications, R.id.fragment_notifications_empty_state).getVisibility() == View.VISIBLE);
        notifications.onRefresh();
        list(notifications, ROWS, 0);
    }

    @Test
    public void aVideoOnASubscribedBoardTellsItsSubscribersOnly() throws Exception {
        // ben owns and posts to the board and anna subscribes; carol is a member with no
        // subscription, so only anna may be told.
        signIn();
        JsonObject carol = backend.store().addMember("carol", "carol@example.com", "secret123");
        int board = backend.store().boards.addBoard(id(ben), "Running", "", 1, true).get("id").getAsInt();
        backend.store().boards.subscribe(board, id(anna));
        AddVideoRequest video = new AddVideoRequest();
        video.setTitle("Trail running shoes review");
        video.setUrl("https://youtu.be/vid0000003");
        video.setBoard(board);
        video.setDuration(760);
        video.setAllowTagging(true);
        final List<BaseModel<String>> done = new ArrayList<>();
        new VideosApi().addNewVideo("Bearer " + ben.get("access_token").getAsString(), "en", "1", video, r -> done.add(r), e -> { });
        await(activity, () -> !done.isEmpty());
        // The notification names the board the video was added to; the uploader and the
        // non-subscriber get none.
        assertEquals("Running", backend.store().notifications(id(anna)).get(0).get("board_name").getAsString());
        assertTrue(backend.store().notifications(id(carol)).isEmpty());
        assertTrue(backend.store().notifications(id(ben)).isEmpty());
    }

    @Test
    public void aSaleOfAProductTaggedInMyVideoIsListed() throws Exception {
        signIn();
        translate("key_product_is_purchased", "Sold!");
        translate("key_tagged_by_you_on", "tagged by you on");
        translate("key_is_purchased", "is purchased");
        // The first purchase is of a product tagged in anna's video; the second is anna's own,
        // with no video. One row is expected, so only the tagged sale is listed, its title joining
        // the three translated pieces around a newline.
        backend.store().recordPurchase(ben, Shop.product(7, "Linen shirt", "Sola", 40), Shop.video(anna, 3, "Summer looks"), Shop.day(2026, 3, 2));
        backend.store().recordPurchase(anna, Shop.product(8, "Straw hat", "Tova", 25), null, Shop.day(2026, 3, 3));
        NotificationFargment notifications = notificationTab();
        RecyclerView rows = list(notifications, ROWS, 1);
        assertEquals("Sold!\nLinen shirt tagged by you on Summer looks is purchased", text(rows, 0, TITLE));
    }

    @Test
    public void aNotificationOpenedFromThePushIsReadAndNoLongerNew() throws Exception {
        signIn();
        JsonObject notification = boardUpdated("Summer looks");
        // The push extras open the notification tab with this notification's id; await polls
        // read_status on the same object the store returned, so the store marks it read in place.
        Intent push = new Intent(activity, HomeActivity.class).putExtra("KEY_NOTIFICATION_TYPE", 1)
                .putExtra("Tab_Index", 3).putExtra("NOTIFICATION_ID", notification.get("notification_id").getAsInt());
        activity = Robolectric.buildActivity(HomeActivity.class, push).setup().get();
        connect(activity);
        await(activity, () -> notification.get("read_status").getAsBoolean());

        // A fresh activity without extras still lists the read notification, but the tab icon no
        // longer flags it as new.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        connect(activity);
        NotificationFargment notifications = notificationTab();
        list(notifications, ROWS, 1);
        assertEquals(R.drawable.notification_tab, tabIcon());
    }

    @Test
    public void aBroadcastToTheMemberRaisesTheNewMessageFlagUntilRead() throws Exception {
        signIn();
        // anna follows ben in the store, so ben's message reaches her as a broadcast.
        backend.store().followed(id(anna)).add(id(ben));
        backend.store().addMessage(ben, "Sale today");
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        connect(activity);
        // The new-message flag is kept in preferences, and the tab icon stays plain while it is
        // set.
        await(activity, () -> preferences().getBoolean("NEW_BROADCAST_MESSAGE", false));
        assertEquals(R.drawable.notification_tab, tabIcon());

        // Opening the message list shows the one message; the next fresh activity then clears the
        // flag.
        MessageFragment messages = push(new MessageFragment());
        list(messages, ROWS, 1);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        connect(activity);
        await(activity, () -> !preferences().getBoolean("NEW_BROADCAST_MESSAGE", true));
    }
}

package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * NotificationApi: the caller's notifications (added by Store.notify where their events happen)
 * and the counts of new notifications and new broadcast messages.
 */
class NotificationHandler {

    private final Store store;

    NotificationHandler(Backend backend) {
        store = backend.store();
        backend.route("PATCH", "/api/app/deletenotification/", this::delete);
        backend.route("GET", "/api/app/allnotifications/", this::list);
        backend.route("GET", "/api/app/newnotifications/", this::newCount);
        backend.route("PATCH", "/api/app/readnotification/", this::read);
    }

    /** Newest first. */
    private void list(Backend.Call call) throws IOException {
        JsonObject me = call.member();
        if (me == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            List<JsonObject> results = new ArrayList<>(store.notifications(me.get("id").getAsInt()));
            Collections.reverse(results);
            ProfileHandler.page(call, results);
        }
    }

    private void newCount(Backend.Call call) throws IOException {
        JsonObject me = call.member();
        if (me == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            int myId = me.get("id").getAsInt();
            int notifications = 0;
            for (JsonObject notification : store.notifications(myId)) {
                notifications += notification.get("read_status").getAsBoolean() ? 0 : 1;
            }
            int messages = 0;
            for (Store.Message message : store.messages.values()) {
                messages += message.unread.contains(myId) ? 1 : 0;
            }
            JsonObject count = new JsonObject();
            count.addProperty("new_notification_count", notifications);
            count.addProperty("new_message_count", messages);
            call.ok(count);
        }
    }

    private void read(Backend.Call call) throws IOException {
        JsonObject me = call.member();
        if (me == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            JsonObject notification = find(me, call.json());
            if (notification == null) {
                call.reply(111, "No such notification", null);
            } else {
                notification.addProperty("read_status", true);
                call.ok("Notification read");
            }
        }
    }

    /** is_all_delete 1 clears all of the caller's notifications, else the one of notification_id. */
    private void delete(Backend.Call call) throws IOException {
        JsonObject me = call.member();
        if (me == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            List<JsonObject> mine = store.notifications(me.get("id").getAsInt());
            if (body.has("is_all_delete") && body.get("is_all_delete").getAsInt() == 1) {
                mine.clear();
                call.ok("Notifications cleared");
                return;
            }
            JsonObject notification = find(me, body);
            if (notification == null) {
                call.reply(111, "No such notification", null);
            } else {
                mine.remove(notification);
                call.ok("Notification deleted");
            }
        }
    }

    private JsonObject find(JsonObject me, JsonObject body) {
        for (JsonObject notification : store.notifications(me.get("id").getAsInt())) {
            if (body.has("notification_id") && notification.get("notification_id").equals(body.get("notification_id"))) {
                return notification;
            }
        }
        return null;
    }
}

package backend;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * BoardsApi: boards and their items. Its routes are registered; those whose work is not written yet
 * answer as a server that can't serve them (HTTP 501).
 */
class BoardsHandler {

    private final Store store;

    BoardsHandler(Backend backend) {
        store = backend.store();
        backend.route("POST", "/api/board/createboard/", Backend::notServed);
        backend.route("POST", "/api/board/addproductsingleboard/", Backend::notServed);
        backend.route("POST", "/api/board/addproductboard/", Backend::notServed);
        backend.route("POST", "/api/board/copyboard/", Backend::notServed);
        backend.route("PATCH", "/api/board/delete/{board_id}/", Backend::notServed);
        backend.route("PATCH", "/api/board/deleteboarditems/", Backend::notServed);
        backend.route("PATCH", "/api/board/editboard/{boardId}/", Backend::notServed);
        backend.route("GET", "/api/board/allboards/", Backend::notServed);
        backend.route("GET", "/api/board/boarddetail/{userSlug}/{boardSlug}/", Backend::notServed);
        backend.route("GET", "/api/board/boarditems/", Backend::notServed);
        backend.route("GET", "/api/board/userboarditemscount/", Backend::notServed);
        backend.route("GET", "/api/board/canaddboard/", Backend::notServed);
        backend.route("GET", "/api/board/userboardsnopagination/", Backend::notServed);
        backend.route("GET", "/api/board/userboards/{userId}/", Backend::notServed);
        backend.route("GET", "/api/board/userboardscount/", Backend::notServed);
        backend.route("GET", "/api/board/boardlistitemcheck/{item_id}/", Backend::notServed);
        backend.route("GET", "/api/board/usersubscribedboards/", Backend::notServed);
        backend.route("POST", "/api/board/moveboard/", Backend::notServed);
        backend.route("POST", "/api/board/reportboard/", Backend::notServed);
        backend.route("PATCH", "/api/board/actdeactboard/", Backend::notServed);
        backend.route("PUT", "/api/board/setunsetfeatured/{board_id}/", Backend::notServed);
        backend.route("POST", "/api/board/share-board/", Backend::notServed);
        backend.route("POST", "/api/board/subunsubboard/", this::subscribe);
    }

    /** is_subscribe true subscribes the caller to another member's board, false ends it. */
    private void subscribe(Backend.Call call) throws IOException {
        JsonObject me = call.member();
        if (me == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject board = body.has("board_id") ? store.boards.get(body.get("board_id").getAsInt()) : null;
            int myId = me.get("id").getAsInt();
            if (board == null || board.get("owner_id").getAsInt() == myId) {
                call.reply(111, "This board can't be subscribed", null);
            } else if (body.has("is_subscribe") && body.get("is_subscribe").getAsBoolean()) {
                store.subscribers(board).add(myId);
                call.ok("Subscribed to " + board.get("name").getAsString());
            } else {
                store.subscribers(board).remove(myId);
                call.ok("Unsubscribed from " + board.get("name").getAsString());
            }
        }
    }

    /** The board as BoardSuggestion reads it, seen by the member. */
    static JsonObject suggestion(Store store, JsonObject board, int viewerId) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"id", "name", "slug", "thumbnail", "items"}) {
            view.add(field, board.get(field));
        }
        view.addProperty("subscription_count", store.subscribers(board).size());
        view.addProperty("is_subscribed", store.subscribers(board).contains(viewerId));
        JsonObject member = store.members.get(board.get("owner_id").getAsInt());
        JsonObject owner = new JsonObject();
        for (String field : new String[]{"id", "username", "firstname", "lastname", "profile_image"}) {
            owner.add(field, member.get(field));
        }
        owner.addProperty("is_staff", member.has("is_staff") && member.get("is_staff").getAsBoolean());
        owner.addProperty("is_active", ProfileHandler.isActive(member));
        view.add("owner", owner);
        return view;
    }
}

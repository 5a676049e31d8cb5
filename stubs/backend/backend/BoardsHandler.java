package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static backend.Backend.text;

/**
 * BoardsApi: boards and their items. Only the owner changes a board; others see its active boards,
 * subscribe to them, report, share and copy those that allow it. Lists come in pages of
 * {@link #PAGE_SIZE}, newest (or moved to first) on top; a page past the end is 111.
 */
class BoardsHandler {

    static final int PAGE_SIZE = 10;

    private final Store store;
    private final Boards boards;

    BoardsHandler(Backend backend) {
        store = backend.store();
        boards = store.boards;
        backend.route("POST", "/api/board/createboard/", this::create);
        backend.route("POST", "/api/board/addproductsingleboard/", this::addProduct);
        backend.route("POST", "/api/board/addproductboard/", this::saveProduct);
        backend.route("POST", "/api/board/copyboard/", this::copy);
        backend.route("PATCH", "/api/board/delete/{board_id}/", this::delete);
        backend.route("PATCH", "/api/board/deleteboarditems/", this::deleteItem);
        backend.route("PATCH", "/api/board/editboard/{boardId}/", this::edit);
        backend.route("GET", "/api/board/allboards/", this::search);
        backend.route("GET", "/api/board/boarddetail/{userSlug}/{boardSlug}/", this::detail);
        backend.route("GET", "/api/board/boarditems/", this::items);
        backend.route("GET", "/api/board/userboarditemscount/", this::itemCount);
        backend.route("GET", "/api/board/canaddboard/", this::canAdd);
        backend.route("GET", "/api/board/userboardsnopagination/", this::allOwnBoards);
        backend.route("GET", "/api/board/userboards/{userId}/", this::userBoards);
        backend.route("GET", "/api/board/userboardscount/", this::count);
        backend.route("GET", "/api/board/boardlistitemcheck/{item_id}/", this::boardsForProduct);
        backend.route("GET", "/api/board/usersubscribedboards/", this::subscribed);
        backend.route("POST", "/api/board/moveboard/", this::moveToFirst);
        backend.route("POST", "/api/board/reportboard/", this::report);
        backend.route("PATCH", "/api/board/actdeactboard/", this::activate);
        backend.route("PUT", "/api/board/setunsetfeatured/{board_id}/", this::featured);
        backend.route("POST", "/api/board/share-board/", this::share);
        backend.route("POST", "/api/board/subunsubboard/", this::subscribe);
    }

    /** A member may keep as many boards as the data file's max_boards says. */
    private void canAdd(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        int max = store.data.get("max_boards").getAsInt();
        JsonObject answer = new JsonObject();
        synchronized (store) {
            answer.addProperty("can_add_board", owned(member).size() < max);
        }
        call.reply(200, answer.get("can_add_board").getAsBoolean() ? "Success" : "You can have at most " + max + " boards", answer);
    }

    private void create(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject board = newBoard(call, member, body, refusal(member, body, -1));
            if (board != null) {
                call.reply(200, "Board created", view(board, member));
            }
        }
    }

    /** The caller's new board from the form, or null after answering 111 with the refusal. */
    private JsonObject newBoard(Backend.Call call, JsonObject member, JsonObject body, String refused) throws IOException {
        int max = store.data.get("max_boards").getAsInt();
        if (refused == null && owned(member).size() >= max) {
            refused = "You can have at most " + max + " boards";
        }
        if (refused != null) {
            call.reply(111, refused, null);
            return null;
        }
        JsonObject board = boards.addBoard(id(member), text(body, "name"), text(body, "description"),
                body.get("category").getAsInt(), body.has("allow_copy") && body.get("allow_copy").getAsBoolean());
        board.addProperty("thumbnail", text(body, "thumbnail"));
        store.feeds.record(id(member), 1, board.get("id").getAsInt(), -1, -1, 0);
        return board;
    }

    private void count(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject answer = new JsonObject();
        synchronized (store) {
            answer.addProperty("boards_count", owned(member).size());
        }
        call.ok(answer);
    }

    /** The product on one board of the member's, as the product screen of that board adds it. */
    private void addProduct(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject board = ownBoard(call, member, boards.boards.get(body.has("board_id") ? body.get("board_id").getAsInt() : -1));
            if (board == null) {
                return;
            }
            JsonObject product = store.catalog.product(body.has("product_id") ? body.get("product_id").getAsInt() : -1);
            if (product == null) {
                call.reply(111, "The product does not exist", null);
            } else if (holds(board, product)) {
                call.reply(111, "The product is already on this board", null);
            } else {
                putProduct(board, product, member);
                call.reply(200, "Product added to the board", null);
            }
        }
    }

    /** The product goes on the add_board_ids boards not holding it yet and off the remove_board_ids ones. */
    private void saveProduct(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject product = store.catalog.product(body.has("product") ? body.get("product").getAsInt() : -1);
            if (product == null) {
                call.reply(111, "The product does not exist", null);
                return;
            }
            List<JsonObject> adds = new ArrayList<>();
            List<JsonObject> removes = new ArrayList<>();
            for (String key : new String[]{"add_board_ids", "remove_board_ids"}) {
                for (JsonElement id : body.has(key) && body.get(key).isJsonArray() ? body.getAsJsonArray(key) : new JsonArray()) {
                    JsonObject board = ownBoard(call, member, boards.boards.get(id.getAsInt()));
                    if (board == null) {
                        return;
                    }
                    (key.startsWith("add") ? adds : removes).add(board);
                }
            }
            for (JsonObject board : removes) {
                boards.removeItem(board.get("id").getAsInt(), 3, product.get("id").getAsInt());
            }
            for (JsonObject board : adds) {
                if (!holds(board, product)) {
                    putProduct(board, product, member);
                }
            }
            JsonArray holding = new JsonArray();
            for (JsonObject board : owned(member)) {
                if (holds(board, product)) {
                    holding.add(board.get("id"));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("add_boards", holding);
            call.reply(200, "Your boards are saved", answer);
        }
    }

    /** The member's boards, the newest position first, each telling whether it holds the product. */
    private void boardsForProduct(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            JsonObject product = store.catalog.product(Integer.parseInt(call.pathParam(0)));
            if (product == null) {
                call.reply(111, "The product does not exist", null);
                return;
            }
            List<JsonObject> own = owned(member);
            own.sort(Comparator.comparingInt((JsonObject board) -> board.get("position").getAsInt()).reversed());
            JsonArray results = new JsonArray();
            for (JsonObject board : own) {
                JsonObject row = Catalog.copy(board, "id", "name", "thumbnail", "slug");
                row.addProperty("is_board_item", holds(board, product));
                row.addProperty("is_checked", holds(board, product));
                results.add(row);
            }
            call.ok(results);
        }
    }

    private boolean holds(JsonObject board, JsonObject product) {
        return boards.holds(board.get("id").getAsInt(), 3, product.get("id").getAsInt());
    }

    /** The product as a board item (type 3) with the catalogue's name, image and price; subscribers hear of it. */
    private void putProduct(JsonObject board, JsonObject product, JsonObject owner) {
        JsonObject item = new JsonObject();
        item.add("id", product.get("id"));
        item.addProperty("item_type", 3);
        item.add("name", product.get("product_name"));
        item.add("description", product.getAsJsonObject("product_brands").get("brand_name"));
        item.add("image", product.get("product_image"));
        item.add("price_symbol", product.get("currency"));
        item.add("Price", product.get("price_sale"));
        item.addProperty("slug", Catalog.slug(product.get("product_name").getAsString(), product.get("id").getAsInt()));
        item.add("owner", owner.get("id"));
        boards.addItem(board.get("id").getAsInt(), item);
        store.feeds.record(id(owner), 4, board.get("id").getAsInt(), -1, product.get("id").getAsInt(), 0);
        updated(store, board, owner);
    }

    /** Tells the board's subscribers (type 5) that it got a new item. */
    static void updated(Store store, JsonObject board, JsonObject owner) {
        JsonObject fields = new JsonObject();
        fields.add("board_id", board.get("id"));
        fields.add("board_name", board.get("name"));
        fields.add("board_slug", board.get("slug"));
        fields.add("username", owner.get("username"));
        for (int subscriber : store.boards.subscribersOf(board.get("id").getAsInt())) {
            store.notify(subscriber, 5, fields);
        }
    }

    /** Why a board of the member can't take this name and category, or null. */
    private String refusal(JsonObject member, JsonObject body, int boardId) {
        if (text(body, "name").isEmpty()) {
            return "Enter the board name";
        } else if (boards.hasName(id(member), text(body, "name"), boardId)) {
            return "You already have a board with this name";
        } else if (!body.has("category") || category(body.get("category").getAsInt()) == null) {
            return "Choose a category";
        }
        return null;
    }

    /** The owner edits name (not of a default board), description, category, cover and copy right. */
    private void edit(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject board = ownBoard(call, member, boards.boards.get(Integer.valueOf(call.pathParam(0))));
            if (board == null) {
                return;
            }
            if (board.get("is_default").getAsBoolean()) {
                body.add("name", board.get("name"));
            }
            String refused = refusal(member, body, board.get("id").getAsInt());
            if (refused != null) {
                call.reply(111, refused, null);
                return;
            }
            board.addProperty("name", text(body, "name"));
            board.addProperty("description", text(body, "description"));
            board.addProperty("category", body.get("category").getAsInt());
            board.addProperty("thumbnail", text(body, "thumbnail"));
            board.addProperty("allow_copy", body.has("allow_copy") && body.get("allow_copy").getAsBoolean());
            call.reply(200, "Board updated", view(board, member));
        }
    }

    private void delete(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            JsonObject board = ownBoard(call, member, boards.boards.get(Integer.valueOf(call.pathParam(0))));
            if (board == null) {
                return;
            }
            if (board.get("is_default").getAsBoolean()) {
                call.reply(111, "A default board can't be deleted", null);
                return;
            }
            int id = board.get("id").getAsInt();
            boards.boards.remove(id);
            boards.items.remove(id);
            boards.subscribers.remove(id);
            call.reply(200, "Board deleted", null);
        }
    }

    private void deleteItem(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject board = ownBoard(call, member, boards.boards.get(body.has("board_id") ? body.get("board_id").getAsInt() : -1));
            if (board == null) {
                return;
            }
            boolean removed = boards.items.get(board.get("id").getAsInt()).removeIf(item ->
                    item.get("id").getAsInt() == body.get("object_id").getAsInt()
                            && item.get("item_type").getAsInt() == body.get("item_type").getAsInt());
            call.reply(removed ? 200 : 111, removed ? "Item removed from the board" : "The item is not on this board", null);
        }
    }

    /** The board, a view of it when others than the owner read it. */
    private void detail(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject viewer = call.member();
        synchronized (store) {
            JsonObject board = visible(boards.board(call.pathParam(0), call.pathParam(1), store), viewer);
            if (board == null) {
                call.reply(111, "This board does not exist", null);
            } else {
                if (viewer == null || board.get("owner").getAsInt() != id(viewer)) {
                    store.happened("board view " + board.get("id").getAsInt());
                }
                call.ok(view(board, viewer));
            }
        }
    }

    /** Items of one type (2 video, 3 product, 4 blog; 1 all), newest first. */
    private void items(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            JsonObject board = visible(boards.board(call.query("board_owner"), call.query("board_slug"), store), call.member());
            if (board == null) {
                call.reply(111, "This board does not exist", null);
                return;
            }
            int type = call.query("item_type") == null ? 1 : Integer.parseInt(call.query("item_type"));
            JsonArray results = new JsonArray();
            for (JsonObject item : boards.items.get(board.get("id").getAsInt())) {
                if (type == 1 || item.get("item_type").getAsInt() == type) {
                    JsonObject element = item.deepCopy();
                    element.add("board", view(board, call.member()));
                    if (item.get("item_type").getAsInt() == 2) {
                        element.addProperty("tagged_product", store.catalog.tagsOf(item.get("id").getAsInt()).size());
                        JsonObject video = store.catalog.videos.get(item.get("id").getAsInt());
                        if (video != null) {
                            owner(element, store.members.get(video.get("owner").getAsInt()));
                        }
                    }
                    results.add(element);
                }
            }
            page(call, results, "No more items");
        }
    }

    private void itemCount(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            JsonObject board = visible(boards.board(call.query("username"), call.query("board_slug"), store), call.member());
            if (board == null) {
                call.reply(111, "This board does not exist", null);
                return;
            }
            JsonObject count = new JsonObject();
            count.addProperty("boards_item_count", boards.items.get(board.get("id").getAsInt()).size());
            call.ok(count);
        }
    }

    /** A member's boards, by name for sort 0, else the newest position first; others than the owner see the active ones only. */
    private void userBoards(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject viewer = call.member();
        int ownerId = Integer.parseInt(call.pathParam(0));
        synchronized (store) {
            boardPage(call, viewer, board -> board.get("owner").getAsInt() == ownerId && visible(board, viewer) != null);
        }
    }

    /** All the caller's boards in one list, the newest position first, as the board pickers read them. */
    private void allOwnBoards(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            List<JsonObject> own = owned(member);
            own.sort(Comparator.comparingInt((JsonObject board) -> board.get("position").getAsInt()).reversed());
            JsonArray results = new JsonArray();
            for (JsonObject board : own) {
                results.add(view(board, member));
            }
            call.ok(results);
        }
    }

    /** Active boards whose name or description holds the search text. */
    private void search(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        String text = call.query("search") == null ? "" : call.query("search").toLowerCase();
        synchronized (store) {
            boardPage(call, call.member(), board -> board.get("is_active").getAsBoolean()
                    && (board.get("name").getAsString().toLowerCase().contains(text)
                    || board.get("description").getAsString().toLowerCase().contains(text)));
        }
    }

    private void subscribed(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            boardPage(call, member, board -> board.get("is_active").getAsBoolean()
                    && boards.set(boards.subscribers, board.get("id").getAsInt()).contains(id(member)));
        }
    }

    private void subscribe(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject board = visible(boards.boards.get(body.has("board_id") ? body.get("board_id").getAsInt() : -1), member);
            if (board == null) {
                call.reply(111, "This board does not exist", null);
            } else if (board.get("owner").getAsInt() == id(member)) {
                call.reply(111, "You can't subscribe to your own board", null);
            } else if (body.has("is_subscribe") && body.get("is_subscribe").getAsBoolean()) {
                if (boards.set(boards.subscribers, board.get("id").getAsInt()).add(id(member))) {
                    store.began("subscribe " + board.get("id").getAsInt() + " " + id(member));
                }
                call.reply(200, "Subscribed to the board", null);
            } else {
                boards.set(boards.subscribers, board.get("id").getAsInt()).remove(id(member));
                call.reply(200, "Unsubscribed from the board", null);
            }
        }
    }

    private void moveToFirst(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        synchronized (store) {
            JsonObject board = ownBoard(call, member, boards.board(member.get("username").getAsString(), text(call.json(), "board_slug"), store));
            if (board != null) {
                board.addProperty("position", boards.nextPosition());
                call.reply(200, "Board moved to first", null);
            }
        }
    }

    /** A member reports a board of someone else once. */
    private void report(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject board = visible(boards.boards.get(body.has("board_id") ? body.get("board_id").getAsInt() : -1), member);
            if (board == null) {
                call.reply(111, "This board does not exist", null);
            } else if (board.get("owner").getAsInt() == id(member)) {
                call.reply(111, "You can't report your own board", null);
            } else if (!boards.set(boards.reports, board.get("id").getAsInt()).add(id(member))) {
                call.reply(111, "You have already reported this board", null);
            } else {
                call.reply(200, "Board reported", null);
            }
        }
    }

    private void activate(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject board = ownBoard(call, member, boards.board(text(body, "owner_username"), text(body, "board_slug"), store));
            if (board != null) {
                boolean active = body.has("is_activate") && body.get("is_activate").getAsBoolean();
                board.addProperty("is_active", active);
                call.reply(200, active ? "Board activated" : "Board deactivated", null);
            }
        }
    }

    private void featured(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject board = ownBoard(call, member, boards.boards.get(Integer.valueOf(call.pathParam(0))));
            if (board != null) {
                boolean featured = body.has("is_featured") && body.get("is_featured").getAsBoolean();
                board.addProperty("is_featured", featured);
                call.reply(200, featured ? "Board set as featured" : "Board removed from featured", null);
            }
        }
    }

    /** Counts a share of a visible board. */
    private void share(Backend.Call call) throws IOException {
        if (!call.authorized()) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject board = visible(boards.board(text(body, "username"), text(body, "board_slug"), store), call.member());
            if (board == null) {
                call.reply(111, "This board does not exist", null);
                return;
            }
            store.happened("board share " + board.get("id").getAsInt());
            call.reply(200, "Board shared", null);
        }
    }

    /**
     * A board of someone else that allows copies becomes a new board of the member, with its items;
     * each copied item carries as source the board it first came from.
     */
    private void copy(Backend.Call call) throws IOException {
        JsonObject member = call.member();
        if (member == null) {
            call.unauthorized();
            return;
        }
        JsonObject body = call.json();
        synchronized (store) {
            JsonObject source = visible(boards.board(text(body, "owner_username"), text(body, "board_slug"), store), member);
            String refused = source == null ? "This board does not exist"
                    : source.get("owner").getAsInt() == id(member) || !source.get("allow_copy").getAsBoolean()
                    ? "This board can't be copied" : refusal(member, body, -1);
            JsonObject board = newBoard(call, member, body, refused);
            if (board == null) {
                return;
            }
            store.happened("board copy " + source.get("id").getAsInt());
            for (JsonObject item : boards.items.get(source.get("id").getAsInt())) {
                JsonObject copied = item.deepCopy();
                if (!copied.has("source")) {
                    copied.add("source", source.get("id"));
                }
                boards.items.get(board.get("id").getAsInt()).add(copied);
            }
            call.reply(200, "Board copied", view(board, member));
        }
    }

    private void boardPage(Backend.Call call, JsonObject viewer, Predicate<JsonObject> filter) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject board : boards.boards.values()) {
            if (filter.test(board)) {
                found.add(board);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject board) -> board.get("position").getAsInt()).reversed());
        if ("0".equals(call.query("sort"))) {
            found.sort(Comparator.comparing((JsonObject board) -> board.get("name").getAsString().toLowerCase()));
        }
        JsonArray results = new JsonArray();
        for (JsonObject board : found) {
            results.add(view(board, viewer));
        }
        page(call, results, "No more boards");
    }

    private static void page(Backend.Call call, JsonArray all, String noMore) throws IOException {
        int page = call.query("page") == null ? 1 : Integer.parseInt(call.query("page"));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            results.add(all.get(i));
        }
        if (page > 1 && results.size() == 0) {
            call.reply(111, noMore, null);
            return;
        }
        JsonObject list = new JsonObject();
        list.addProperty("next", all.size() > page * PAGE_SIZE ? "?page=" + (page + 1) : null);
        list.addProperty("previous", page > 1 ? "?page=" + (page - 1) : null);
        list.add("results", results);
        call.ok(list);
    }

    /** The board when the member owns it; else answers 111 and gives null. */
    private JsonObject ownBoard(Backend.Call call, JsonObject member, JsonObject board) throws IOException {
        if (board == null) {
            call.reply(111, "This board does not exist", null);
            return null;
        } else if (board.get("owner").getAsInt() != id(member)) {
            call.reply(111, "Only the owner can change this board", null);
            return null;
        }
        return board;
    }

    /** The board if it exists and the viewer may see it: active, or the viewer's own. */
    private static JsonObject visible(JsonObject board, JsonObject viewer) {
        return board != null && (board.get("is_active").getAsBoolean() || viewer != null && board.get("owner").getAsInt() == id(viewer)) ? board : null;
    }

    private List<JsonObject> owned(JsonObject member) {
        List<JsonObject> owned = new ArrayList<>();
        for (JsonObject board : boards.boards.values()) {
            if (board.get("owner").getAsInt() == id(member)) {
                owned.add(board);
            }
        }
        return owned;
    }

    /** The board as the UserBoard model reads it, for this viewer. */
    private JsonObject view(JsonObject board, JsonObject viewer) {
        JsonObject view = board.deepCopy();
        int id = board.get("id").getAsInt();
        JsonObject member = store.members.get(board.get("owner").getAsInt());
        JsonObject owner = new JsonObject();
        for (String key : new String[]{"id", "username", "firstname", "lastname", "profile_image", "is_staff", "is_active"}) {
            if (member.has(key)) {
                owner.add(key, member.get(key));
            }
        }
        if (!owner.has("is_staff")) {
            owner.addProperty("is_staff", false);
        }
        view.add("owner", owner);
        view.add("category", category(board.get("category").getAsInt()));
        view.add("country", member.get("catalog_country"));
        view.addProperty("board_count", boards.items.get(id).size());
        view.addProperty("is_subscribed", viewer != null && boards.set(boards.subscribers, id).contains(id(viewer)));
        view.remove("position");
        return view;
    }

    private JsonObject category(int id) {
        for (JsonElement interest : store.array("interests")) {
            if (interest.getAsJsonObject().get("id").getAsInt() == id) {
                return interest.getAsJsonObject();
            }
        }
        return null;
    }

    private static int id(JsonObject member) {
        return member.get("id").getAsInt();
    }

    /** The member's featured board the viewer may see, the newest position first, as FeaturedBoard reads it; or null. */
    static JsonObject featured(Store store, int ownerId, int viewerId) {
        JsonObject found = null;
        for (JsonObject board : store.boards.boardsOf(ownerId)) {
            if (board.get("is_featured").getAsBoolean() && (board.get("is_active").getAsBoolean() || ownerId == viewerId)
                    && (found == null || board.get("position").getAsInt() > found.get("position").getAsInt())) {
                found = board;
            }
        }
        if (found == null) {
            return null;
        }
        JsonObject view = Catalog.copy(found, "id", "name", "description", "thumbnail", "slug", "create_date", "is_featured");
        owner(view, store.members.get(ownerId));
        view.addProperty("items_count", store.boards.itemsOf(found.get("id").getAsInt()).size());
        return view;
    }

    /** The owner's fields as FeaturedBoard and BoardItemListElement read them: id, names and staff flag. */
    private static void owner(JsonObject view, JsonObject member) {
        view.addProperty("is_staff", member.has("is_staff") && member.get("is_staff").getAsBoolean());
        view.add("owner", member.get("id"));
        view.add("owner_firstname", member.get("firstname"));
        view.add("owner_lastname", member.get("lastname"));
        view.add("owner_username", member.get("username"));
    }

    /** The board as BoardSuggestion reads it, seen by the member. */
    static JsonObject suggestion(Store store, JsonObject board, int viewerId) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"id", "name", "slug", "thumbnail"}) {
            view.add(field, board.get(field));
        }
        view.add("category_locale", store.find("interests", "id", board.get("category")).get("locale"));
        int id = board.get("id").getAsInt();
        view.addProperty("items", store.boards.itemsOf(id).size());
        Set<Integer> subscribers = store.boards.subscribersOf(id);
        view.addProperty("subscription_count", subscribers.size());
        view.addProperty("is_subscribed", subscribers.contains(viewerId));
        JsonObject member = store.members.get(board.get("owner").getAsInt());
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

package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The boards' state: the boards (owner id, name, slug, flags, position), their items, who subscribes
 * to which board, reports, and the blogs' comments and likes (the blogs themselves are
 * reference data under "blogs" in backend-data.json).
 */
public class Boards {

    final Map<Integer, JsonObject> boards = new LinkedHashMap<>();
    final Map<Integer, List<JsonObject>> items = new HashMap<>();
    final Map<Integer, Set<Integer>> subscribers = new HashMap<>();
    final Map<Integer, Set<Integer>> reports = new HashMap<>();
    final Map<Integer, List<JsonObject>> comments = new HashMap<>();
    final Map<Integer, Set<Integer>> likes = new HashMap<>();
    private int nextId = 1;
    private int nextPosition = 1;

    synchronized int nextId() {
        return nextId++;
    }

    synchronized int nextPosition() {
        return nextPosition++;
    }

    /** Adds a board of the member as the create call does and returns it. */
    public synchronized JsonObject addBoard(int ownerId, String name, String description, int category, boolean allowCopy) {
        JsonObject board = new JsonObject();
        board.addProperty("id", nextId());
        board.addProperty("owner", ownerId);
        board.addProperty("name", name);
        board.addProperty("description", description);
        board.addProperty("thumbnail", "");
        board.addProperty("category", category);
        board.addProperty("allow_copy", allowCopy);
        board.addProperty("is_featured", false);
        board.addProperty("is_active", true);
        board.addProperty("is_default", false);
        board.addProperty("slug", slug(ownerId, name));
        board.addProperty("create_date", String.valueOf(Store.now()));
        board.addProperty("position", nextPosition());
        boards.put(board.get("id").getAsInt(), board);
        items.put(board.get("id").getAsInt(), new ArrayList<>());
        return board;
    }

    /**
     * Puts an item (a video 2, product 3 or blog 4, as the item JSON of the board lists reads it:
     * id, item_type, name, image, slug ...) first on the board.
     */
    public synchronized void addItem(int boardId, JsonObject item) {
        items.get(boardId).add(0, item);
    }

    /** Takes the item of that type and id off the board, if it is there. */
    public synchronized void removeItem(int boardId, int itemType, int itemId) {
        if (items.containsKey(boardId)) {
            items.get(boardId).removeIf(item -> item.get("item_type").getAsInt() == itemType && item.get("id").getAsInt() == itemId);
        }
    }

    /** Whether the board holds the item of that type and id. */
    public synchronized boolean holds(int boardId, int itemType, int itemId) {
        for (JsonObject item : items.getOrDefault(boardId, new ArrayList<>())) {
            if (item.get("item_type").getAsInt() == itemType && item.get("id").getAsInt() == itemId) {
                return true;
            }
        }
        return false;
    }

    /** The member's boards as stored, oldest first. */
    public synchronized List<JsonObject> boardsOf(int ownerId) {
        List<JsonObject> owned = new ArrayList<>();
        for (JsonObject board : boards.values()) {
            if (board.get("owner").getAsInt() == ownerId) {
                owned.add(board);
            }
        }
        return owned;
    }

    /** The member subscribes to the board, as the subscribe call does (which also keeps its time in the Store). */
    public synchronized void subscribe(int boardId, int memberId) {
        set(subscribers, boardId).add(memberId);
    }

    /** The blog's comments, newest first. */
    public synchronized Set<Integer> subscribersOf(int boardId) {
        return new HashSet<>(set(subscribers, boardId));
    }

    public synchronized List<JsonObject> commentsOf(int blogId) {
        return new ArrayList<>(comments.getOrDefault(blogId, new ArrayList<>()));
    }

    /** The ids of the members who like the blog. */
    public synchronized Set<Integer> likesOf(int blogId) {
        return new HashSet<>(set(likes, blogId));
    }

    /** The board's items as stored, newest first. */
    public synchronized List<JsonObject> itemsOf(int boardId) {
        return new ArrayList<>(items.get(boardId));
    }

    synchronized JsonObject board(String ownerUsername, String slug, Store store) {
        for (JsonObject board : boards.values()) {
            JsonObject owner = store.members.get(board.get("owner").getAsInt());
            if (board.get("slug").getAsString().equals(slug) && owner != null
                    && owner.get("username").getAsString().equalsIgnoreCase(ownerUsername)) {
                return board;
            }
        }
        return null;
    }

    synchronized boolean hasName(int ownerId, String name, int exceptId) {
        for (JsonObject board : boards.values()) {
            if (board.get("owner").getAsInt() == ownerId && board.get("id").getAsInt() != exceptId
                    && board.get("name").getAsString().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /** The name in lower case with dashes, numbered when the owner has it already. */
    synchronized String slug(int ownerId, String name) {
        String base = name.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        base = base.isEmpty() ? "board" : base;
        String slug = base;
        for (int n = 2; taken(ownerId, slug); n++) {
            slug = base + "-" + n;
        }
        return slug;
    }

    private boolean taken(int ownerId, String slug) {
        for (JsonObject board : boards.values()) {
            if (board.get("owner").getAsInt() == ownerId && board.get("slug").getAsString().equals(slug)) {
                return true;
            }
        }
        return false;
    }

    synchronized Set<Integer> set(Map<Integer, Set<Integer>> map, int key) {
        return map.computeIfAbsent(key, k -> new HashSet<>());
    }
}

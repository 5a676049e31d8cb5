package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST server, which can't be had here: a small HTTP server on 127.0.0.1 that
 * serves the paths the io.swagger.client.api classes call, from the in-memory {@link Store}. Answers
 * use the envelope the client reads: {"status", "message", "response"}. One handler class per Api
 * class registers its routes; a path no handler serves answers HTTP 404.
 */
public class Backend {

    /** The system property ApiInvoker reads to send the app's calls here. */
    public static final String HOST_SETTING = "wooclub.host";

    static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    public Backend() throws IOException {
        store = new Store();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::dispatch);
        new AuthHandler(this);
        new VersionHandler(this);
        new TranslationsHandler(this);
        new UserHandler(this);
        new BlogHandler(this);
        new BlogsHandler(this);
        new BoardsHandler(this);
        new FeedsHandler(this);
        new LoginHandler(this);
        new MasterDataHandler(this);
        new NotificationHandler(this);
        new ProductsHandler(this);
        new ProfileHandler(this);
        new SettingsHandler(this);
        new VideosHandler(this);
        new WishlistHandler(this);
        new FileHandler(this);
        new YouTubeHandler(this);
    }

    /** Starts serving and points the app's host setting at this server. */
    public Backend start() {
        server.start();
        System.setProperty(HOST_SETTING, url());
        return this;
    }

    public void stop() {
        System.clearProperty(HOST_SETTING);
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    interface Action {
        void run(Call call) throws IOException;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Action action;

        Route(String method, Pattern pattern, Action action) {
            this.method = method;
            this.pattern = pattern;
            this.action = action;
        }
    }

    /**
     * Registers a path; each "{name}" part matches one path segment and a final "**" the rest of the
     * path, read in order with Call.pathParam(index).
     */
    void route(String method, String path, Action action) {
        String regex = path.replaceAll("\\{[a-zA-Z_]+\\}", "([^/]+)").replace("**", "(.+)");
        routes.add(new Route(method, Pattern.compile(regex), action));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            // The client sends PATCH as POST with this header, as HttpURLConnection has no PATCH.
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            String method = override != null ? override : exchange.getRequestMethod();
            for (Route route : routes) {
                Matcher matcher = route.pattern.matcher(path);
                if (route.method.equals(method) && matcher.matches()) {
                    List<String> params = new ArrayList<>();
                    for (int i = 1; i <= matcher.groupCount(); i++) {
                        params.add(URLDecoder.decode(matcher.group(i), "UTF-8"));
                    }
                    route.action.run(new Call(exchange, store, params));
                    return;
                }
            }
            send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A route whose work is not written yet: answered as a server that can't serve it. */
    static void notServed(Call call) throws IOException {
        send(call.exchange, 501, "text/plain", "Not Implemented".getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its parts, the caller's token and the ways to answer. */
    static class Call {
        final HttpExchange exchange;
        final Store store;
        final List<String> pathParams;
        final byte[] body;
        private final Map<String, String> query;

        Call(HttpExchange exchange, Store store, List<String> pathParams) throws IOException {
            this.exchange = exchange;
            this.store = store;
            this.pathParams = pathParams;
            this.body = readAll(exchange.getRequestBody());
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
        }

        String pathParam(int index) {
            return pathParams.get(index);
        }

        String query(String name) {
            return query.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            JsonElement element = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        Map<String, String> form() {
            return parseForm(new String(body, StandardCharsets.UTF_8));
        }

        /** The member whose private token the request carries, or null. */
        JsonObject member() {
            return store.memberByToken(bearer());
        }

        /** True for a known public or private token. */
        boolean authorized() {
            String token = bearer();
            return token != null && (store.isPublicToken(token) || store.memberByToken(token) != null);
        }

        private String bearer() {
            String value = header("Authorization");
            return value != null && value.startsWith("Bearer ") ? value.substring(7).trim() : null;
        }

        void ok(Object response) throws IOException {
            reply(200, "Success", response);
        }

        /** The message is text, or an object of field errors as a form validation gives it. */
        void reply(int status, Object message, Object response) throws IOException {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", status);
            envelope.add("message", GSON.toJsonTree(message));
            envelope.add("response", GSON.toJsonTree(response));
            raw(200, envelope);
        }

        void unauthorized() throws IOException {
            reply(401, "Invalid token", null);
        }

        void raw(int code, JsonElement json) throws IOException {
            send(exchange, code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The trimmed text of a JSON body's field, "" when it is missing or null. */
    static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString().trim() : "";
    }

    static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        try {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return values;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

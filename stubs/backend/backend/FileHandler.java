package backend;

import java.io.IOException;

/**
 * The file store that the app's uploads (awsutils) put files into, and that serves them back at
 * the same URL, and as the media addresses of the screens: a picture uploaded to
 * images/&lt;kind&gt;/main/ is served, as stored, in every size folder of its kind (thumb_100px,
 * thumb_300px, main ...).
 */
class FileHandler {

    private final Store store;

    FileHandler(Backend backend) {
        store = backend.store();
        backend.route("PUT", "/files/**", this::put);
        backend.route("GET", "/files/**", call -> get(call, call.pathParam(0)));
        backend.route("GET", "/images/{kind}/{size}/{name}",
                call -> get(call, "images/" + call.pathParam(0) + "/main/" + call.pathParam(2)));
    }

    private void put(Backend.Call call) throws IOException {
        synchronized (store) {
            store.files.put(call.pathParam(0), call.body);
        }
        Backend.send(call.exchange, 200, "text/plain", new byte[0]);
    }

    private void get(Backend.Call call, String path) throws IOException {
        byte[] file;
        synchronized (store) {
            file = store.files.get(path);
        }
        if (file == null) {
            Backend.send(call.exchange, 404, "text/plain", new byte[0]);
        } else {
            Backend.send(call.exchange, 200, "application/octet-stream", file);
        }
    }
}

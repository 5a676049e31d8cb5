package backend;

import java.io.IOException;

/**
 * The file store that the app's uploads (awsutils) put files into, and that serves them back at
 * the same URL.
 */
class FileHandler {

    private final Store store;

    FileHandler(Backend backend) {
        store = backend.store();
        backend.route("PUT", "/files/**", this::put);
        backend.route("GET", "/files/**", this::get);
    }

    private void put(Backend.Call call) throws IOException {
        synchronized (store) {
            store.files.put(call.pathParam(0), call.body);
        }
        Backend.send(call.exchange, 200, "text/plain", new byte[0]);
    }

    private void get(Backend.Call call) throws IOException {
        byte[] file;
        synchronized (store) {
            file = store.files.get(call.pathParam(0));
        }
        if (file == null) {
            Backend.send(call.exchange, 404, "text/plain", new byte[0]);
        } else {
            Backend.send(call.exchange, 200, "application/octet-stream", file);
        }
    }
}

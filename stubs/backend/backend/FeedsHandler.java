package backend;

/**
 * FeedsApi: the feed. Its routes are registered; those whose work is not written yet answer as a
 * server that can't serve them (HTTP 501).
 */
class FeedsHandler {

    FeedsHandler(Backend backend) {
        backend.route("GET", "/api/feed/get-all-feeds/", Backend::notServed);
    }
}

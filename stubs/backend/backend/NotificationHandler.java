package backend;

/**
 * NotificationApi: notifications. Its routes are registered; those whose work is not written yet
 * answer as a server that can't serve them (HTTP 501).
 */
class NotificationHandler {

    NotificationHandler(Backend backend) {
        backend.route("PATCH", "/api/app/deletenotification/", Backend::notServed);
        backend.route("GET", "/api/app/allnotifications/", Backend::notServed);
        backend.route("GET", "/api/app/newnotifications/", Backend::notServed);
        backend.route("PATCH", "/api/app/readnotification/", Backend::notServed);
    }
}

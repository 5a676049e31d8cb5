package backend;

/**
 * ProfileApi: profiles, follows, suggestions and frames. Its routes are registered; those whose
 * work is not written yet answer as a server that can't serve them (HTTP 501).
 */
class ProfileHandler {

    ProfileHandler(Backend backend) {
        backend.route("GET", "/api/accounts/get-board-suggestions/", Backend::notServed);
        backend.route("GET", "/api/profiles/getfollowers/", Backend::notServed);
        backend.route("POST", "/api/videos/getframes/", Backend::notServed);
        backend.route("GET", "/api/accounts/users/{userName}/detail/", Backend::notServed);
        backend.route("GET", "/api/accounts/get-user-suggestions/", Backend::notServed);
        backend.route("GET", "/api/accounts/getallusers/", Backend::notServed);
        backend.route("POST", "/api/profiles/setfollow/", Backend::notServed);
        backend.route("POST", "/api/accounts/upgrademembership/", Backend::notServed);
    }
}

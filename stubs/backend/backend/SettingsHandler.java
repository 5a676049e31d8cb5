package backend;

/**
 * SettingsApi: account settings. Its routes are registered; those whose work is not written yet
 * answer as a server that can't serve them (HTTP 501).
 */
class SettingsHandler {

    SettingsHandler(Backend backend) {
        backend.route("PATCH", "/api/accounts/users/changepassword/", Backend::notServed);
        backend.route("PATCH", "/api/profiles/updateusersocialurls/", Backend::notServed);
        backend.route("PATCH", "/api/profiles/updateuserbio/", Backend::notServed);
        backend.route("PUT", "/api/profiles/updateuserinfo/", Backend::notServed);
        backend.route("PATCH", "/api/profiles/updateuserinterests/", Backend::notServed);
    }
}

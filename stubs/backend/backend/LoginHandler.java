package backend;

/**
 * LoginApi: the older sign-in and sign-up paths. Its routes are registered; those whose work is not
 * written yet answer as a server that can't serve them (HTTP 501).
 */
class LoginHandler {

    LoginHandler(Backend backend) {
        backend.route("POST", "/api/accounts/forgotpassword/", Backend::notServed);
        backend.route("POST", "/api/accounts/signin/", Backend::notServed);
        backend.route("POST", "/api/accounts/register", Backend::notServed);
    }
}

package backend;

/**
 * MasterDataApi: countries, languages, interests, banks and user name checks. Its routes are registered; those whose work is not written yet answer as a server
 * that can't serve them (HTTP 501).
 */
class MasterDataHandler {

    MasterDataHandler(Backend backend) {
        backend.route("GET", "/api/app/bank/", Backend::notServed);
        backend.route("GET", "/api/app/country/", Backend::notServed);
        backend.route("GET", "/api/app/interest/", Backend::notServed);
        backend.route("GET", "/api/app/language/", Backend::notServed);
        backend.route("POST", "/api/accounts/validateusername/", Backend::notServed);
    }
}

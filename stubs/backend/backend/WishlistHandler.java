package backend;

/**
 * WishlistApi: wishlists. Its routes are registered; those whose work is not written yet answer as
 * a server that can't serve them (HTTP 501).
 */
class WishlistHandler {

    WishlistHandler(Backend backend) {
        backend.route("POST", "/api/profiles/addproductwishlist/", Backend::notServed);
        backend.route("POST", "/api/profiles/createwishlist/", Backend::notServed);
        backend.route("PATCH", "/api/profiles/deletewishlist/{wishlist_id}/", Backend::notServed);
        backend.route("PATCH", "/api/profiles/editwishlist/{wishlist_id}/", Backend::notServed);
        backend.route("GET", "/api/profiles/getproductswishlist/{wishlist_id}/", Backend::notServed);
        backend.route("GET", "/api/profiles/getwishlist/", Backend::notServed);
        backend.route("GET", "/api/profiles/getwishlistproductcheck/{product_id}/", Backend::notServed);
        backend.route("DELETE", "/api/profiles/removeproductwishlist/", Backend::notServed);
    }
}

package backend;

/**
 * ProductsApi: the product catalogue and tagged products. Its routes are registered; those whose
 * work is not written yet answer as a server that can't serve them (HTTP 501).
 */
class ProductsHandler {

    ProductsHandler(Backend backend) {
        backend.route("GET", "/api/catalog/getproductfilters/", Backend::notServed);
        backend.route("GET", "/api/catalog/getallfilters/", Backend::notServed);
        backend.route("GET", "/api/catalog/productdetail/{product_id}/", Backend::notServed);
        backend.route("GET", "/api/order/purchase/", Backend::notServed);
        backend.route("POST", "/api/videos/productlikedislike/", Backend::notServed);
        backend.route("DELETE", "/api/videos/removetagproduct/", Backend::notServed);
        backend.route("GET", "/api/catalog/getallproducts/", Backend::notServed);
        backend.route("GET", "/api/videos/gettagproductsdatewise/{video_slug}/", Backend::notServed);
        backend.route("POST", "/api/videos/tagproductvideo/", Backend::notServed);
    }
}

package backend;

/**
 * BlogsApi: blog details, the path BlogApi.blogDetail calls too. Its routes are registered; those
 * whose work is not written yet answer as a server that can't serve them (HTTP 501).
 */
class BlogsHandler {

    BlogsHandler(Backend backend) {
        backend.route("GET", "/api/blog/blog-details/{blogSlug}/", Backend::notServed);
    }
}

package backend;

/**
 * BlogApi: blogs, their comments and likes. Its routes are registered; those whose work is not
 * written yet answer as a server that can't serve them (HTTP 501).
 */
class BlogHandler {

    BlogHandler(Backend backend) {
        backend.route("POST", "/api/blog/add-comment/", Backend::notServed);
        backend.route("PUT", "/api/blog/delete-comment/", Backend::notServed);
        backend.route("GET", "/api/blog/get-total-likes/", Backend::notServed);
        backend.route("GET", "/api/blog/get-comments/{blogId}/", Backend::notServed);
        backend.route("POST", "/api/blog/like-unlike-blog/", Backend::notServed);
        backend.route("GET", "/api/blog/getallblogs/", Backend::notServed);
    }
}

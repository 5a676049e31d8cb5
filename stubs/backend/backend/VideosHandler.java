package backend;

/**
 * VideosApi: videos. Its routes are registered; those whose work is not written yet answer as a
 * server that can't serve them (HTTP 501).
 */
class VideosHandler {

    VideosHandler(Backend backend) {
        backend.route("POST", "/api/videos/addvideo/", Backend::notServed);
        backend.route("PATCH", "/api/videos/delete/{video_id}/", Backend::notServed);
        backend.route("PATCH", "/api/videos/editvideo/{video_id}/", Backend::notServed);
        backend.route("GET", "/api/videos/gettagproducts/{video_slug}/", Backend::notServed);
        backend.route("GET", "/api/videos/getvideos/{userId}/", Backend::notServed);
        backend.route("GET", "/api/videos/details/{video_id}/", Backend::notServed);
        backend.route("GET", "/api/videos/slugdetails/{video_slug}/", Backend::notServed);
        backend.route("GET", "/api/videos/getvideostagproducts/", Backend::notServed);
        backend.route("POST", "/api/videos/reportvideo/", Backend::notServed);
        backend.route("GET", "/api/videos/getallvideos/", Backend::notServed);
        backend.route("PUT", "/api/videos/setunsetfeatured/{video_id}/", Backend::notServed);
        backend.route("PATCH", "/api/profiles/videoviews/", Backend::notServed);
    }
}

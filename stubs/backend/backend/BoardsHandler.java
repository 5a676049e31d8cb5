package backend;

/**
 * BoardsApi: boards and their items. Its routes are registered; those whose work is not written yet
 * answer as a server that can't serve them (HTTP 501).
 */
class BoardsHandler {

    BoardsHandler(Backend backend) {
        backend.route("POST", "/api/board/createboard/", Backend::notServed);
        backend.route("POST", "/api/board/addproductsingleboard/", Backend::notServed);
        backend.route("POST", "/api/board/addproductboard/", Backend::notServed);
        backend.route("POST", "/api/board/copyboard/", Backend::notServed);
        backend.route("PATCH", "/api/board/delete/{board_id}/", Backend::notServed);
        backend.route("PATCH", "/api/board/deleteboarditems/", Backend::notServed);
        backend.route("PATCH", "/api/board/editboard/{boardId}/", Backend::notServed);
        backend.route("GET", "/api/board/allboards/", Backend::notServed);
        backend.route("GET", "/api/board/boarddetail/{userSlug}/{boardSlug}/", Backend::notServed);
        backend.route("GET", "/api/board/boarditems/", Backend::notServed);
        backend.route("GET", "/api/board/userboarditemscount/", Backend::notServed);
        backend.route("GET", "/api/board/canaddboard/", Backend::notServed);
        backend.route("GET", "/api/board/userboardsnopagination/", Backend::notServed);
        backend.route("GET", "/api/board/userboards/{userId}/", Backend::notServed);
        backend.route("GET", "/api/board/userboardscount/", Backend::notServed);
        backend.route("GET", "/api/board/boardlistitemcheck/{item_id}/", Backend::notServed);
        backend.route("GET", "/api/board/usersubscribedboards/", Backend::notServed);
        backend.route("POST", "/api/board/moveboard/", Backend::notServed);
        backend.route("POST", "/api/board/reportboard/", Backend::notServed);
        backend.route("PATCH", "/api/board/actdeactboard/", Backend::notServed);
        backend.route("PUT", "/api/board/setunsetfeatured/{board_id}/", Backend::notServed);
        backend.route("POST", "/api/board/share-board/", Backend::notServed);
        backend.route("POST", "/api/board/subunsubboard/", Backend::notServed);
    }
}

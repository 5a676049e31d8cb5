/*
 * Callbacks and request for deleting a blog comment; onBlogNotAvailable is raised when the server
 * returns its error status.
 */
package com.pridabex.views.boards.board.blog.comment;

import com.pridabex.views.BaseViews;

/**
 * Delete blog comment
 */
interface DeleteCommentContract {

    interface View extends BaseViews{
        void onDeleteCommentSuccess(int id);

        void onBlogNotAvailable();
    }

    @FunctionalInterface
    interface Presenter{
        void deleteComment(int id, int blogId);
    }
}

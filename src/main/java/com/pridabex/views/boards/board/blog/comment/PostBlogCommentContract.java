/*
 * Declares the contract between the comment-posting presenter and the screen that shows its
 * outcome.
 */
package com.pridabex.views.boards.board.blog.comment;

import com.pridabex.views.BaseViews;

interface PostBlogCommentContract {

    @FunctionalInterface
    interface Presenter {
        void postComment(int blogId, String comment);
    }

    interface View extends BaseViews {
        void onPostCommentSuccess();

        void onBlogNotAvailable();
    }
}

/*
 * Pairs a like or unlike request for a blog id with its outcomes: success with the requested
 * state, or the post being unavailable.
 */
package com.pridabex.views.boards.board.blog;

import com.pridabex.views.BaseViews;

interface LikeDislikeBlogContract {
    @FunctionalInterface
    interface Presenter {
        void likeDislikeBlog(int blogId, boolean isLike);
    }

    interface View extends BaseViews {
        void onLikeUnlikeSuccess(boolean isLiked);

        void onBlogNotAvailable();
    }
}

/*
 * Loads a blog's comments by blog id, then fetches further pages from the last comment id,
 * reporting each batch with its page number.
 */
package com.pridabex.views.boards.board.blog.comment;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.BlogComment;

import java.util.List;

public interface GetBlogCommentsContract {
    interface Presenter{
        void getBlogComments(int blogId);

        void getNextBlogComments(int lastCommentId);
    }

    interface View extends BaseViews{
        void onGetBlogCommentsSuccess(List<BlogComment> comments, int page);

        void onBlogNotAvailable();
    }
}

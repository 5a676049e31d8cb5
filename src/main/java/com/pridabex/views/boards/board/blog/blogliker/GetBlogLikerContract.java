/*
 * Pairs the presenter calls that fetch a blog's likers page by page with the view callbacks that
 * receive each page or report the blog missing.
 */
package com.pridabex.views.boards.board.blog.blogliker;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserFollower;

import java.util.List;

public interface GetBlogLikerContract {
    interface Presenter {
        void getBlogLiker(int blogId);

        void getNextBlogLiker();
    }

    interface View extends BaseViews {
        void onGetBlogLikerSuccess(List<UserFollower> blogLikerList, int pageNo);
        void onBlogDoesNotExist();
    }
}

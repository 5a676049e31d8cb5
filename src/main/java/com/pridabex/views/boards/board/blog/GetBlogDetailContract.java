/*
 * Pairs the detail request, keyed by blog slug, with its two outcomes on the view: the loaded
 * detail, or the post being unavailable.
 */
package com.pridabex.views.boards.board.blog;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.BlogDetail;

interface GetBlogDetailContract {
    @FunctionalInterface
    interface Presenter {
        void getBlogDetail(String blogSlug);
    }

    interface View extends BaseViews {
        void onGettingBlogDetailSuccess(BlogDetail response);

        void onBlogNotAvailable();

    }
}

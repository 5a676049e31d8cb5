/*
 * Pairs a presenter that fetches the first or next blog-search page with a view that receives each
 * page's items and page number.
 */
package com.pridabex.views.home.search;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.BlogItem;

import java.util.List;

public interface GetSearchedBlogContract {

    interface Presenter {

        void getBlog(String searchText);

        void getNextBlog(String searchText);
    }

    interface View extends BaseViews{

        void onBlogListGetSuccess(List<BlogItem> blogList, int pageNo);

    }

}

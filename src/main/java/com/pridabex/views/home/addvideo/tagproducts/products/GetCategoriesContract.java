/*
 * Pairs a presenter that starts a category request from two strings with a view that receives the
 * resulting list along with a tree node.
 */
package com.pridabex.views.home.addvideo.tagproducts.products;

import com.unnamed.b.atv.model.TreeNode;
import com.pridabex.views.BaseViews;

import io.swagger.client.model.FilterValuesResponse;

import java.util.List;

public interface GetCategoriesContract {

    @FunctionalInterface
    interface Presenter {

        void getCategories(String parentId,String token);
    }

    interface View extends BaseViews {

        void getCategoriesSuccess(List<FilterValuesResponse> response,TreeNode node);

    }

}

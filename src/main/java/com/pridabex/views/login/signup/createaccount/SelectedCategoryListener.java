/*
 * Single-method callback that hands one chosen CategoryInfo to its receiver.
 */
package com.pridabex.views.login.signup.createaccount;

import com.pridabex.views.model.CategoryInfo;

@FunctionalInterface
public interface SelectedCategoryListener {

    void selectedValue(CategoryInfo categoryInfo);
}

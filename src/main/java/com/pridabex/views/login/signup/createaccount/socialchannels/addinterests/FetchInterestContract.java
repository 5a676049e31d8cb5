/*
 * Contract between the interests screen and its presenter: the presenter fetches the list, and the
 * view receives it through onInterestListSuccess.
 */
package com.pridabex.views.login.signup.createaccount.socialchannels.addinterests;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.Interests;

import java.util.List;

/**
 * To fetch interest list from server
 */

public interface FetchInterestContract {

    interface View extends BaseViews {
        void onInterestListSuccess(List<Interests> mInterests);
    }

    @FunctionalInterface
    interface Presenter {
        void getAllInterests();
    }
}

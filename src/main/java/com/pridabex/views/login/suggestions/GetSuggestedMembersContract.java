/*
 * Pairs a presenter that loads or advances paged member suggestions with a view that receives each
 * page's user profiles and page number.
 */
package com.pridabex.views.login.suggestions;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserProfile;

import java.util.List;

public interface GetSuggestedMembersContract {
    interface Presenter {
        void getSuggestedMembers();

        void getNextSuggestedMembers();
    }

    interface View extends BaseViews {
        void onMemberSuccess(List<UserProfile> suggestionList, int pageNo);
    }
}

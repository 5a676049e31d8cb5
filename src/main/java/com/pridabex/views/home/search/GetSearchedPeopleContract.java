package com.pridabex.views.home.search;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.UserFollower;

import java.util.List;

/**
 * Same paging contract as blog search. Pages are numbered from 1.
 */
public interface GetSearchedPeopleContract {
    interface Presenter {

        //get people from server with search query
        void getPeople(String searchText);

        //get next people to display in pagination
        void getNextPeopleList(String searchText);

    }

    /**
     * When pageNo is 1 the view replaces its list. Higher pages are appended.
     */
    interface View extends BaseViews {

        //after getting searched people successfully
        void onPeopleSearchedSuccess(List<UserFollower> searchedPeopleList,int pageNo);

    }
}

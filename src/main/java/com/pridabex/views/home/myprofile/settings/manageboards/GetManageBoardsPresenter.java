/*
 * Loads a user's boards one page at a time. getBoards stores the user and the sort order and
 * resets the page to 1. getNextBoards raises the page and reuses the stored values, so it should
 * follow a getBoards call; otherwise the user id is still -1. On success the view gets the results
 * together with the page number they belong to. A failed later page winds the counter back.
 */
package com.pridabex.views.home.myprofile.settings.manageboards;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.UserBoardsList;

public class GetManageBoardsPresenter extends ApiBasePresenter implements GetManageBoardsContract.Presenter,
        Response.Listener<BaseModel<UserBoardsList>>, Response.ErrorListener {
    /**
     * Holds the page of the most recent request; it is raised before the reply arrives, so
     * onResponse may need to undo it.
     */
    private int pageNo = 1;
    /**
     * These keep the initial values until getBoards stores real ones.
     */
    private int userId = -1, sortBy = 0;
    private GetManageBoardsContract.View mVideoView;

    /**
     * Constructor :
     *  @param context
     * @param videoView
     */
    GetManageBoardsPresenter(Context context, GetManageBoardsContract.View videoView) {
        super(context, videoView);
        this.mVideoView = videoView;
    }

    @Override
    public void getBoards(int userId, int sortBy) {
        if (isInternetConnectionAvailable()) {
            mVideoView.showProgressDialog();
            this.userId = userId;
            this.sortBy = sortBy;
            pageNo = 1;
            BoardsApi boardsApi = new BoardsApi();
            boardsApi.getUserBoards(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), this.userId, pageNo, sortBy, 1,
                    this, this);

        }
    }

    @Override
    public void getNextBoards() {
        if (isInternetConnectionAvailable()) {
            mVideoView.showProgressDialog();
            // Example: while page 2 is being fetched, a STATUS_ERROR reply sets pageNo back to 1,
            // so the next call asks for page 2 again.
            pageNo = pageNo + 1;
            BoardsApi boardsApi = new BoardsApi();
            boardsApi.getUserBoards(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), userId, pageNo, sortBy, 1,
                    this, this);

        }
    }

    @Override
    public void onResponse(BaseModel<UserBoardsList> response) {
        mVideoView.closeProgressDialog();
        // The page number passed on lets the view tell a fresh first page from an added one.
        if (response.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS) {
            mVideoView.onBoardsGetSuccess(response.getResponse().getResults(),
                    pageNo);
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ERROR && pageNo != 1) {
            pageNo = pageNo - 1;
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED) {
            mVideoView.onTokenExpired();
        }
    }
}

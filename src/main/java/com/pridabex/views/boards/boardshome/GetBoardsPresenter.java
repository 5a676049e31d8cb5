/*
 * Fetches boards page by page, either by search keyword or for a user, and hands each page to a
 * view. getBoards resets paging and stores the keyword or the user id that getNextBoards later
 * reuses, so it must be called first. onResponse gives owner-less boards an Owner carrying the
 * stored user id. It then closes the progress dialog and dispatches by status.
 */
package com.pridabex.views.boards.boardshome;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.Owner;
import io.swagger.client.model.UserBoard;
import io.swagger.client.model.UserBoardsList;

import java.net.URLEncoder;

public class GetBoardsPresenter extends ApiBasePresenter implements GetBoardsContract.Presenter,
        Response.Listener<BaseModel<UserBoardsList>>, Response.ErrorListener {

    private GetBoardsContract.View videoContractView;
    /**
     * Holds the URL-encoded keyword once encoding succeeds; a non-empty value picks the search
     * endpoint in getNextBoards.
     */
    private String searchKeyword;
    /**
     * userId is updated only by user-board loads, so a search keeps the previous value, initially
     * -1.
     */
    private int videoPreference, pageNo = 1, userId = -1;


    public GetBoardsPresenter(Context context, GetBoardsContract.View videoContractView) {
        super(context, videoContractView);
        this.videoContractView = videoContractView;
    }

    //get boards, first page
    @Override
    public void getBoards(int userId, int videoPreference, String searchKeyword) {
        if (isInternetConnectionAvailable()) {
            videoContractView.showProgressDialog();

            this.searchKeyword = searchKeyword;
            this.videoPreference = videoPreference;
            pageNo = 1;
            if (searchKeyword != null && !searchKeyword.isEmpty()) {
                try {
                    // URL-encodes the keyword as UTF-8, turning red shoes into red+shoes. If
                    // encoding throws, the error is logged and the raw keyword, already stored
                    // above, is sent.
                    this.searchKeyword = URLEncoder.encode(searchKeyword, "UTF-8");
                } catch (Exception e) {
                    AppLogger.e(e);
                }
                new BoardsApi().getAllSearchBoards(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                        getCountryCode(), pageNo, this.searchKeyword, this, this);
            } else {
                this.userId = userId;
                new BoardsApi().getUserBoards(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                        getCountryCode(), userId, pageNo, videoPreference, 0, this, this);
            }
        }
    }

    //get next boards, paging
    @Override
    public void getNextBoards() {
        if (isInternetConnectionAvailable()) {
            videoContractView.showProgressDialog();
            // The page counter rises before the request. onResponse steps it back on an error past
            // page one, so a failed page 2 is asked for again as page 2.
            pageNo++;
            if (searchKeyword != null && !searchKeyword.isEmpty()) {
                new BoardsApi().getAllSearchBoards(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                        getCountryCode(), pageNo, searchKeyword, this, this);
            } else
                new BoardsApi().getUserBoards(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                        getCountryCode(), userId, pageNo, videoPreference, 0, this, this);
        }
    }


    @Override
    public void onResponse(BaseModel<UserBoardsList> response) {
        // Runs before the status check; each board lacking an owner gets one whose id is the
        // stored userId.
        if(response.getResponse() != null && response.getResponse().getResults() != null){
            for(UserBoard userBoard: response.getResponse().getResults()){
                if(userBoard.getOwner() == null){
                    userBoard.setOwner(new Owner());
                    userBoard.getOwner().setId(userId);
                }
            }
        }

        videoContractView.closeProgressDialog();
        UserBoardsList userBoardsList = response.getResponse();
        // Success hands over the results, possibly null, with the current page. An error on page
        // one and any unlisted status only close the dialog.
        if (response.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS) {
            videoContractView.onGetBoardsSuccess(userBoardsList.getResults(), pageNo);
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ERROR && pageNo != 1) {
            pageNo--;
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED) {
            videoContractView.onTokenExpired();
        }
    }
}

/*
 * Loads a blog's likers from BlogApi one page at a time and hands each page to the view.
 * getBlogLiker stores the blog id and resets to page 1, and getNextBlogLiker increments pageNo and
 * reuses that id, so it must follow a getBlogLiker call. The presenter is its own success and
 * error listener. A failed later page steps pageNo back so the next load-more asks for it again.
 * Both calls do nothing when there is no internet connection.
 */
package com.pridabex.views.boards.board.blog.blogliker;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.BaseActivity;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BlogApi;
import io.swagger.client.model.BlogLiker;
import io.swagger.client.model.BlogLikerList;
import io.swagger.client.model.UserFollower;

import java.util.ArrayList;
import java.util.List;

public class GetBlogLikerPresenter extends ApiBasePresenter implements GetBlogLikerContract.Presenter, Response.ErrorListener,
        Response.Listener<BaseModel<BlogLikerList>> {

    private GetBlogLikerContract.View mView;
    /**
     * Holds the page of the latest request; the view receives it with the results to tell a first
     * page from a later one.
     */
    private int pageNo = 1;
    private int mBlogId = -1;
    /**
     * Limits the progress dialog to the first fetch.
     */
    private boolean isFirstTime = true;

    public GetBlogLikerPresenter(BaseActivity baseActivity, GetBlogLikerContract.View view) {
        super(baseActivity, view);
        mView = view;
    }

    @Override
    public void getBlogLiker(int blogId) {
        if (isInternetConnectionAvailable()) {
            if (isFirstTime) {
                mView.showProgressDialog();
                isFirstTime = false;
            }
            mBlogId = blogId;
            pageNo = 1;
            BlogApi blogApi = new BlogApi();
            // The language comes from preferences, defaulting to an empty string when unset.
            blogApi.getBlogLikes(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), blogId, pageNo, this, this);
        }
    }

    @Override
    public void getNextBlogLiker() {
        if (isInternetConnectionAvailable()) {
            // Example: with pages 1 and 2 loaded, pageNo goes to 3; if page 3 fails it falls back
            // to 2, so the next load-more requests 3 again.
            pageNo++;
            BlogApi blogApi = new BlogApi();
            blogApi.getBlogLikes(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), mBlogId, pageNo, this, this);
        }
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed later page steps back one page so the next load-more retries it.
        if (pageNo != 1) {
            pageNo--;
        }
        super.onErrorResponse(error);
    }

    @Override
    public void onResponse(BaseModel<BlogLikerList> response) {
        // The dialog is closed for every response, including a status none of the cases match.
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onBlogLikeSuccess(response);
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                onError(response);
                break;
        }
    }

    private void onBlogLikeSuccess(BaseModel<BlogLikerList> response) {
        // Null or empty results are both sent as an empty list, which the view treats as no likers
        // on page 1 and as the end of the list later.
        if (response.getResponse().getResults() != null && !response.getResponse().getResults().isEmpty()) {
            mView.onGetBlogLikerSuccess(getLikes(response.getResponse().getResults()), pageNo);
        } else {
            mView.onGetBlogLikerSuccess(new ArrayList<UserFollower>(), pageNo);
        }
    }

    private void onError(BaseModel<BlogLikerList> response) {
        // An error on a later page only rolls the page back. An error on page 1 shows the server
        // message and tells the view the blog is gone, and the fragment then navigates back.
        if (pageNo != 1) {
            pageNo--;
            return;
        }
        mView.showMessage(response.getMessage());
        mView.onBlogDoesNotExist();
    }
    private List<UserFollower> getLikes(List<BlogLiker> blogLikerList) {
        List<UserFollower> userFollowerList = new ArrayList<>();
        for (BlogLiker blogLiker : blogLikerList) {
            // The follow flag sits on the liker record, so it is copied onto the nested user
            // object, which is changed in place, before being handed to the adapter.
            blogLiker.getUser().setIsFollow(blogLiker.getIsFollow());
            userFollowerList.add(blogLiker.getUser());
        }
        return userFollowerList;

    }
}

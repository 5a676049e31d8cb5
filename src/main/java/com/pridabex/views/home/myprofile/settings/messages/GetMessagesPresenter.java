/*
 * Fetches the user's messages one page at a time through UserApi and reports each page to the view
 * with the number of the page it belongs to. getMessagesList shows a progress dialog and resets
 * paging to page one. getNextMessagesList moves the shared pageNo counter forward before it sends
 * its request. The presenter is its own success and error listener, so onResponse reads the same
 * pageNo that the latest request used.
 */
package com.pridabex.views.home.myprofile.settings.messages;

import android.content.Context;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.UserApi;
import io.swagger.client.model.MessageList;

public class GetMessagesPresenter extends ApiBasePresenter implements GetMessagesContract.Presenter, Response.Listener<BaseModel<MessageList>>, Response.ErrorListener {
    private GetMessagesContract.View mView;
    /**
     * Page of the most recent request. It moves forward before the call rather than after the
     * reply, and it moves back when that page comes back as an error.
     */
    private int pageNo = 1;

    public GetMessagesPresenter(GetMessagesContract.View view, Context context) {
        super(context, view);
        mView = view;
    }

    @Override
    public void getMessagesList() {
        if (!isInternetConnectionAvailable()) {
            return;
        }

        mView.showProgressDialog();
        pageNo = 1;
        UserApi api = new UserApi();
        api.getAllMessages(getSharedPreferences().getString("key_private_access_token", ""),
                getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(),
                pageNo, this, this);
    }

    @Override
    public void getNextMessagesList() {
        if (!isInternetConnectionAvailable()) {
            return;
        }

        pageNo++;
        UserApi api = new UserApi();
        api.getAllMessages(getSharedPreferences().getString("key_private_access_token", ""),
                getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(),
                pageNo, this, this);
    }

    @Override
    public void onResponse(BaseModel<MessageList> response) {


        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();

                break;
            case Constants.ResponseStatus.STATUS_SUCCESS:

                mView.onMessageResponseSuccess(response.getResponse().getResults(), pageNo);

                break;

            case Constants.ResponseStatus.STATUS_ERROR:

                showMessage(response);
                break;
        }


    }

    private void showMessage(BaseModel<MessageList> response) {
        // A failed later page stays silent. The counter steps back, for example from 3 to 2, so
        // the next load-more asks for page 3 again. Only a failure on the first page is shown to
        // the user.
        if (pageNo != 1) {
            pageNo--;
            return;
        }
        mView.showMessage(response.getMessage());
    }
}

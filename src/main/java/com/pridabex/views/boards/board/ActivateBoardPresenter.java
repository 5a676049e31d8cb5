/*
 * Activates or deactivates a board through the boards API and announces the change.
 * actDeactivateBoard stores the board slug and flag in fields before sending, because the success
 * path reads them back to fill a broadcast intent that other screens can receive. onResponse then
 * closes the progress dialog and routes by status.
 */
package com.pridabex.views.boards.board;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.BoardInfoToActDeact;

public class ActivateBoardPresenter extends ApiBasePresenter implements ActivateBoardContract.Presenter,
        Response.Listener<BaseModel<String>>,
        Response.ErrorListener {

    private ActivateBoardContract.View mView;
    private Context context;
    /**
     * Slug and flag of the most recent request. Each call overwrites them, so a reply is reported
     * with whichever values were set last.
     */
    private String boardSlug;
    private boolean isActive;

    public ActivateBoardPresenter(ActivateBoardContract.View view, Context context) {
        super(context, view);
        mView = view;
        this.context = context;
    }

    @Override
    public void onResponse(BaseModel<String> baseModel) {
        mView.closeProgressDialog();
        // Statuses other than the three handled are ignored once the dialog is closed.
        switch (baseModel.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onActivateDeActivateBoardSuccess(baseModel);
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(baseModel.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }
    }

    /**
     * Sends the broadcast before the view callback. The broadcast carries the slug, the new active
     * flag and an activation-changed update status, so receivers can patch the matching board.
     */
    private void onActivateDeActivateBoardSuccess(BaseModel<String> baseModel) {
        //Sending broadcast about the board update
        Intent intent = new Intent("com.wooclub.BOARD_UPDATE_BOARDCAST");
        intent.putExtra("BOARD_SLUG", boardSlug);
        intent.putExtra("IS_ACTIVE", isActive);
        intent.putExtra("BOARD_ITEM_UPDATE_STATUS", Constants.UpdateStatus.STATUS_ACTIVATION_CHANGED);
        context.sendBroadcast(intent);

        //Showing message and calling success callback
        mView.showMessage(baseModel.getMessage());
        mView.onSuccessActDeactivateBoard();
    }

    @Override
    public void actDeactivateBoard(String boardSlug, boolean isActivate, String ownerUsername) {
        // Fails fast with a NullPointerException when built without a context or view, before any
        // field is touched.
        if (context == null || mView == null) {
            throw new NullPointerException();
        }

        BoardInfoToActDeact object = new BoardInfoToActDeact();
        object.setIsActivate(isActivate);
        object.setBoardSlug(boardSlug);
        object.setOwnerUsername(ownerUsername);

        this.boardSlug = boardSlug;
        this.isActive = isActivate;

        // Offline, the fields are still updated, but no dialog is shown and no request goes out.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            BoardsApi apiInstance = new BoardsApi();
            apiInstance.setActDeactBoard(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    object, this, this);
        }
    }


}

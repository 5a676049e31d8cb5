/*
 * Sends an add-product-to-board request through the generated boards API and turns the reply into
 * view calls. addProductToBoard records the board id, shows a progress dialog and passes this
 * presenter as both success and error listener. onResponse closes the dialog and branches on the
 * reply status. On success, a broadcast carrying the board id list is sent before the reply
 * message and the success callback reach the view.
 */
package com.pridabex.views.home.addvideo.tagproducts.products.tagging;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.AddProductBoard;

import java.util.ArrayList;

class AddProductToBoardPresenter extends ApiBasePresenter implements AddProductToBoardContract.Presenter, Response.Listener<BaseModel<String>>, Response.ErrorListener {

    private AddProductToBoardContract.View mView;
    /**
     * Rebuilt on each request to hold only that board id, and read back when a success reply
     * builds the broadcast; a newer request replaces it before an older reply is handled.
     */
    private ArrayList<Integer> boardId;

    AddProductToBoardPresenter(AddProductToBoardContract.View mView, Context mContext) {
        super(mContext, mView);
        this.mView = mView;
    }


    @Override
    public void onResponse(BaseModel<String> response) {
        mView.closeProgressDialog();
        // Statuses other than these three fall through with only the progress dialog closed.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onAddProductToBoardSuccess(response);
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }

    }


    private void onAddProductToBoardSuccess(BaseModel<String> response) {
        Intent intent = new Intent("com.wooclub.ITEM_ADDED_TO_BOARD_BOARDCAST");
        // The extra is an ArrayList of Integer even though a single board is added, so receivers
        // read it as a list under LIST_OF_BOARDS.
        intent.putIntegerArrayListExtra("LIST_OF_BOARDS", boardId);
        getContext().sendBroadcast(intent);

        mView.showMessage(response.getMessage());
        mView.onAddToBoardSuccess();
    }

    @Override
    public void addProductToBoard(int boardId, int productId) {
        // Without a connection the method returns with no dialog and no request, and the stored
        // board list keeps its previous value.
        if (isInternetConnectionAvailable()) {

            this.boardId = new ArrayList<>();
            this.boardId.add(boardId);

            mView.showProgressDialog();
            AddProductBoard addProductBoard = new AddProductBoard();
            addProductBoard.setBoardId(boardId);
            addProductBoard.setProductId(productId);
            BoardsApi boardsApi = new BoardsApi();
            // Token and language come from shared preferences, each defaulting to an empty string
            // when unset.
            boardsApi.addProductToBoard(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(),
                    addProductBoard, this, this);
        }
    }
}

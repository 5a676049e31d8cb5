/*
 * Removes one item from a board through BoardsApi and, on success, broadcasts which item left
 * which board so that listening screens can update. deleteBoardItem saves its arguments in fields
 * because the asynchronous onResponse needs them later. The request goes out only when a
 * connection is available, with this presenter as both the success and the error listener.
 * onResponse closes the progress dialog and branches on the status in the response body.
 */
package com.pridabex.views.boards.board;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.DeleteBoardItemRequest;

import java.net.HttpURLConnection;
import java.util.ArrayList;

public class DeleteBoardItemPresenter extends ApiBasePresenter implements
        DeleteBoardItemContract.Presenter,
        Response.Listener<BaseModel<String>>,
        Response.ErrorListener {

    private DeleteBoardItemContract.View mView;
    private Context context;
    /**
     * Both stay -1 until the first deleteBoardItem call.
     */
    private int itemId = -1;
    private int itemType = -1;
    private int boardId;

    public DeleteBoardItemPresenter(DeleteBoardItemContract.View profileCommonView, Context context) {
        super(context, profileCommonView);
        mView = profileCommonView;
        this.context = context;
    }

    @Override
    public void deleteBoardItem(int itemId, int boardId, int itemType) {
        // Fails fast with NullPointerException when the presenter was built without a context or a
        // view.
        if (context == null || mView == null) {
            throw new NullPointerException();
        }
        // Only one request is tracked at a time: a second call overwrites these fields before the
        // first response arrives.
        this.itemId = itemId;
        this.itemType = itemType;
        this.boardId = boardId;
        // Without a connection no request is sent and no progress dialog appears from this method.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            DeleteBoardItemRequest deleteBoardItemRequest = new DeleteBoardItemRequest();
            deleteBoardItemRequest.setObjectId(this.itemId);
            deleteBoardItemRequest.setBoardId(boardId);
            deleteBoardItemRequest.setItemType(this.itemType);
            BoardsApi boardsApi = new BoardsApi();
            // The token, language and country come from stored preferences, and an absent token or
            // language is sent as an empty string.
            boardsApi.deleteBoardItem(
                    getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(),
                    deleteBoardItemRequest, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<String> response) {
        // The dialog closes for every status. Statuses other than the three handled here cause no
        // further change.
        mView.closeProgressDialog();
        switch (response.getStatus()) {
            case HttpURLConnection.HTTP_OK:
                onDeleteBoardItemSuccess(response);
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                mView.onTokenExpired();
                break;
        }

    }

    /**
     * The broadcast depends on the item type. Example: a product item 12 on board 3 sends
     * PRODUCT_ID 12 with LIST_OF_BOARDS [3]. Any other type sends no broadcast, but the view is
     * still notified and shown the message.
     */
    private void onDeleteBoardItemSuccess(BaseModel<String> baseModel) {
        if (itemType == Constants.BOARD_ITEM.BOARD_ITEMS_VIDEOS) {
            Intent intent = new Intent("com.wooclub.USER_UPDATE_VIDEO");
            intent.putExtra("KEY_INTENT_TAGGED_PRODUCT", itemId);
            intent.putExtra("VIDEO_UPDATE_STATUS", Constants.UpdateStatus.STATUS_DELETE);
            intent.putExtra("BOARD_ID", boardId);
            context.sendBroadcast(intent);
        } else if (itemType == Constants.BOARD_ITEM.BOARD_ITEMS_PRODUCTS) {
            Intent intent = new Intent("com.wooclub.BOARD_UPDATE_WITH_ITEM_REMOVE");
            intent.putExtra("BOARD_ITEM_UPDATE_STATUS", Constants.BoardItemUpdateStatus.STATUS_REMOVE_PRODUCT);
            intent.putExtra("PRODUCT_ID", itemId);
            ArrayList<Integer> list = new ArrayList<>();
            list.add(boardId);
            intent.putIntegerArrayListExtra("LIST_OF_BOARDS", list);
            context.sendBroadcast(intent);
        }
        mView.onSuccessDeleteBoardItem();
        mView.showMessage(baseModel.getMessage());
    }

}

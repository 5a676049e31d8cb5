/*
 * Sends one product's board additions and removals to the server and, on success, notifies the
 * rest of the app through broadcasts. addProductToBoards stores the request and its product id,
 * shows progress and calls BoardsApi with this object as both listeners. onResponse closes
 * progress and branches on the status. The stored request must be set before a reply arrives,
 * since the success path reads its add and remove lists.
 */
package com.pridabex.views.boards;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.AddProductToBoard;
import io.swagger.client.model.AddedBoards;

import java.util.ArrayList;

class AddProductToBoardsPresenter extends ApiBasePresenter implements AddProductToBoardsContract.Presenter,
        Response.Listener<BaseModel<AddedBoards>>, Response.ErrorListener {

    private AddProductToBoardsContract.View mView;
    private Context context;
    /**
     * The last request sent. onAddProductToBoardSuccess reads its id lists from here.
     */
    private AddProductToBoard addProductToWishList;
    private int productId;

    AddProductToBoardsPresenter(AddProductToBoardsContract.View view, Context mContext) {
        super(mContext, view);
        this.mView = view;
        context = mContext;
    }

    @Override
    public void onResponse(BaseModel<AddedBoards> response) {
        mView.closeProgressDialog();
        // Statuses other than these three do nothing beyond closing the progress dialog.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onAddProductToBoardSuccess(response);
                break;
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.showMessage(response.getMessage());
                break;
            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.onTokenExpired();
                break;
        }
    }


    private void onAddProductToBoardSuccess(BaseModel<AddedBoards> response) {
        // The removal broadcast goes out only when some board lost the product; it carries the
        // product id and the removed board ids.
        if (!addProductToWishList.getRemoveBoardIds().isEmpty()) {
            Intent removeItemFromBoard = new Intent("com.wooclub.BOARD_UPDATE_WITH_ITEM_REMOVE");
            removeItemFromBoard.putExtra("BOARD_ITEM_UPDATE_STATUS", Constants.BoardItemUpdateStatus.STATUS_REMOVE_PRODUCT);
            removeItemFromBoard.putExtra("PRODUCT_ID", productId);
            removeItemFromBoard.putIntegerArrayListExtra("LIST_OF_BOARDS",
                    (ArrayList<Integer>) addProductToWishList.getRemoveBoardIds());
            context.sendBroadcast(removeItemFromBoard);
        }
        // The addition broadcast carries only the board ids, with no product id.
        if (!addProductToWishList.getAddBoardIds().isEmpty()) {
            Intent addItemBroadCast = new Intent("com.wooclub.ITEM_ADDED_TO_BOARD_BOARDCAST");
            addItemBroadCast.putIntegerArrayListExtra("LIST_OF_BOARDS",
                    (ArrayList<Integer>) addProductToWishList.getAddBoardIds());
            getContext().sendBroadcast(addItemBroadCast);
        }
        // PRODUCT_ADDED_TO_BOARD is sent on every success, even with an empty add list, before the
        // message and onSuccess reach the view.
        onProductAddedBoards();
        mView.showMessage(response.getMessage());
        mView.onSuccess();
    }

    private void onProductAddedBoards() {
        Intent intent = new Intent("com.wooclub.PRODUCT_ADDED_TO_BOARD");
        intent.putExtra("PRODUCT_ID", productId);
        intent.putIntegerArrayListExtra("LIST_OF_BOARDS", (ArrayList<Integer>) addProductToWishList.getAddBoardIds());
        context.sendBroadcast(intent);
    }

    @Override
    public void addProductToBoards(AddProductToBoard addProductToWishList) {
        // Offline, nothing is sent and no progress dialog opens.
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            // Saved before the call so the reply handler can read the lists and the id.
            this.addProductToWishList = addProductToWishList;
            this.productId = addProductToWishList.getProduct();
            // An empty string is sent when the token or language is not stored.
            new BoardsApi().addProductToBoards(getSharedPreferences().getString("key_private_access_token", ""),
                    getSharedPreferences().getString("DEVICE_LANGUAGE", ""),
                    getCountryCode(), addProductToWishList, this, this);
        }
    }

}

/*
 * Creates or edits a board through the boards API and tells the rest of the app about the result.
 * addBoard opens the progress dialog, builds the request, remembers the board id and chooses
 * create or edit. The API calls back onResponse on this presenter, which closes the dialog, uses
 * the remembered id to pick the matching broadcast and then passes the returned slug to the view.
 */
package com.pridabex.views.boards.addboard;

import android.content.Intent;

import com.android.volley.Response;
import com.pridabex.utils.Constants;
import com.wooclub.R;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.BaseActivity;

import io.swagger.client.BaseModel;
import io.swagger.client.api.BoardsApi;
import io.swagger.client.model.BoardRequest;
import io.swagger.client.model.UserBoard;
import io.swagger.client.model.UserBoardForProduct;

class AddBoardDetailPresenter extends ApiBasePresenter implements AddBoardDetailContract.Presenter, Response.Listener<BaseModel<UserBoard>>, Response.ErrorListener {
    private AddBoardDetailContract.View mView;
    private BaseActivity context;
    /**
     * Id from the latest addBoard call, where -1 means create; onResponse reads it to decide
     * between the edit and add branches.
     */
    private int mBoardId;

    AddBoardDetailPresenter(BaseActivity context, AddBoardDetailContract.View mView) {
        super(context, mView);
        this.mView = mView;
        this.context = context;
    }

    @Override
    public void addBoard(int boardId, String imageUrl, String boardName, String boardDesc, int boardCategory, boolean isPublicBoard) {
        // Without a connection, nothing is sent and no dialog opens.
        if (isInternetConnectionAvailable()) {
            mBoardId = boardId;
            mView.showProgressDialog();
            BoardRequest boardRequest = new BoardRequest();
            boardRequest.setDescription(boardDesc);
            boardRequest.setName(boardName);
            boardRequest.setCategory(boardCategory);
            boardRequest.setAllowCopy(isPublicBoard);
            boardRequest.setThumbnail(imageUrl);
            // -1 selects creation; any other id edits that board.
            if (boardId == -1) {
                BoardsApi mBoardsApi = new BoardsApi();
                // Token and language come from shared preferences, with an empty string when
                // absent; this presenter serves as both success and error listener.
                mBoardsApi.addNewBoard(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), boardRequest, this, this);
            } else {
                BoardsApi mBoardsApi = new BoardsApi();
                mBoardsApi.editBoard(getSharedPreferences().getString("key_private_access_token", ""), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), boardId, boardRequest, this, this);
            }

        }
    }

    @Override
    public void onResponse(BaseModel<UserBoard> response) {
        // The dialog closes for every status, including statuses that none of the branches below
        // handle.
        mView.closeProgressDialog();
        // A non-null body is required too, since the broadcasts and the slug are read from it.
        if (response.getStatus() == Constants.ResponseStatus.STATUS_SUCCESS && response.getResponse() != null) {
            if (mBoardId != -1) {
                mView.showMessage(getLangString(R.string.key_board_edited));
                //Broadcast the edited board
                Intent broadcastIntent = new Intent("com.wooclub.BOARD_UPDATE_BOARDCAST");
                // The edit broadcast carries the full returned board together with an edit status.
                broadcastIntent.putExtra("BOARD_DETAIL", response.getResponse());
                broadcastIntent.putExtra("BOARD_ITEM_UPDATE_STATUS", Constants.UpdateStatus.STATUS_EDIT);
                context.sendBroadcast(broadcastIntent);
            } else {
                //Broadcast the new board
                Intent broadcastIntent = new Intent("com.wooclub.BOARD_ADD_BOARDCAST");
                // The add broadcast carries only the name, id and thumbnail, copied into the same
                // type the selectable board list holds.
                UserBoardForProduct board = new UserBoardForProduct();
                board.setName(response.getResponse().getName());
                board.setId(response.getResponse().getId());
                board.setThumbnail(response.getResponse().getThumbnail());
                broadcastIntent.putExtra("BOARD_DETAIL", board);
                context.sendBroadcast(broadcastIntent);
            }
            // Runs after the broadcast, for both create and edit.
            mView.onAddBoardSuccess(response.getResponse().getSlug());
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ERROR) {
            mView.showSnackBar(response.getMessage());
        } else if (response.getStatus() == Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED) {
            // Token expiry is handed to the view.
            mView.onTokenExpired();
        }
    }

}

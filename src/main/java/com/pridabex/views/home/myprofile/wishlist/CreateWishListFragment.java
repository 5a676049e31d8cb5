/*
 * Presents a form that creates, renames or deletes a wish list, as chosen by the action argument
 * packed in getFragment. onViewCreated binds the title field and the toolbar buttons.
 * onActivityCreated then reads the arguments, fills the form when editing, shows the delete link
 * only when editing, and builds the presenter that the click handlers depend on. Save hands the
 * trimmed title to the presenter, delete asks for confirmation first, and a success reported by
 * the presenter closes the screen with a back press.
 */
package com.pridabex.views.home.myprofile.wishlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.ConfirmDeleteDialog;
import com.pridabex.views.home.myprofile.videodetail.VideoDialogDismissListener;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.UserWishListResponse;

/**
 * CreateWishListFragment provide UI to create, edit or delete a wish list.
 */
public class CreateWishListFragment extends BaseFragment implements View.OnClickListener,
        WishListContract.View, VideoDialogDismissListener {

    private static final String WISH_LIST_ACTION = "WISH_LIST_ACTION";
    private static final String WISH_LIST_ID = "WISH_LIST_ID";
    private static final String WISH_LIST_NAME = "WISH_LIST_NAME";
    // 0: create a new wish list, 1: edit an existing one
    private int action = 0;
    /**
     * Stays -1 unless the action is 1, so a create form never carries a real id.
     */
    private int wishListId = -1;
    /**
     * Empty by default, so the title field starts blank when creating.
     */
    private String wishListName = "";
    private EditText etWishListTitle;
    private TextView tvTitle, tvDelete;

    private WishListContract.Presenter wishlistPresenter;
    /**
     * Remembered so onRetryClick can repeat the same click after a failed request.
     */
    private View lastClicked;

    /*
    * Method to create the fragment for creating or editing a wish list
    *
    * @return Fragment object
    * */
    public static Fragment getFragment(int action, int wishListId, String wishListName) {
        // The arguments travel in a Bundle and are read back in onActivityCreated. For a create
        // form, such as getFragment(0, 0, "") from the add-to-list screen, the id and name are
        // ignored.
        Fragment fragment = new CreateWishListFragment();
        Bundle args = new Bundle();
        args.putInt(WISH_LIST_ACTION, action);
        args.putInt(WISH_LIST_ID, wishListId);
        args.putString(WISH_LIST_NAME, wishListName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_wishlist, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etWishListTitle = (EditText) view.findViewById(R.id.fragment_create_wishlist_et_title);
        tvTitle = (AppSpannableTextView) view.findViewById(R.id.toolbar_title);
        TextView tvCancel = (TextView) view.findViewById(R.id.toolbar_cancel);
        tvCancel.setVisibility(View.VISIBLE);
        TextView tvSave = (TextView) view.findViewById(R.id.toolbar_save);
        tvSave.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText(getLangString(R.string.key_create));
        tvDelete = (TextView) view.findViewById(R.id.fragment_create_wishlist_tv_delete);
        tvDelete.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            action = getArguments().getInt(WISH_LIST_ACTION);
            // Only action 1 reads the id and name. Any other value keeps the defaults and shows
            // the create title with no delete link, while save acts only on 0 or 1.
            if (action == 1) {
                wishListId = getArguments().getInt(WISH_LIST_ID);
                wishListName = getArguments().getString(WISH_LIST_NAME);
            }
        }
        etWishListTitle.setText(wishListName);
        tvTitle.setText(getLangString(action == 1 ? R.string.key_edit_wishlist : R.string.key_new_wishlist));
        tvDelete.setVisibility(action == 1 ? View.VISIBLE : View.GONE);
        // Created here, after the views exist; actionOnSave and onDialogConfirm both use it, so
        // they rely on this step having run.
        wishlistPresenter = new WishlistPresenter(this, getBaseActivity());
    }

    @Override
    public void onClick(View view) {
        // Guards onRetryClick when no view has been clicked yet.
        if(view == null)
            return;
        lastClicked = view;
        switch (view.getId()) {
            case R.id.toolbar_cancel:
                getBaseActivity().onBackPressed();
                break;
            case R.id.toolbar_save:
                actionOnSave();
                break;
            case R.id.fragment_create_wishlist_tv_delete:
               onDeleteWishList();
                break;
        }
    }

    /**
     * Method to show confirmation dialog before wish list deletion.
     */
    private void onDeleteWishList() {
        new ConfirmDeleteDialog(getBaseActivity(), this,
                getLangString(R.string.key_warning_delete_wish_list),
                getLangString(R.string.key_delete_wishlist), getLangString(R.string.key_cancel), getLangString(R.string.key_confirm), true).show();

    }

    @Override
    public void onRetryClick() {
        this.onClick(lastClicked);
    }

    private void actionOnSave() {
        // Titles are trimmed before sending, so "  Gifts " goes out as "Gifts" and a title of only
        // spaces arrives empty.
        if (action == 0) {
            wishlistPresenter.createWishList(etWishListTitle.getText().toString().trim());
        } else if (action == 1) {
            wishlistPresenter.editWishList(wishListId, etWishListTitle.getText().toString().trim());
        }
    }

    @Override
    public void onSuccess(UserWishListResponse wishListResponse) {
        // Any success from the presenter closes the form; the returned list itself is not used.
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onEmptyTitleError() {
        // Shows the error on the title field itself and keeps the form open.
        etWishListTitle.setError(getLangString(R.string.key_error_empty_title));
    }

    @Override
    public void onDialogCancel() { /*Cancel click not needed*/ }

    /**
     * Delete confirmation dialog result.
     *
     * @param isDelete : true if user confirmed the deletion
     */
    @Override
    public void onDialogConfirm(boolean isDelete) {
        // Only a confirmed dialog deletes. The dialog opens only from the delete link, which is
        // visible only when editing, so wishListId holds the passed id here.
        if (isDelete) {
            wishlistPresenter.deleteWishList(wishListId);
        }
    }
}

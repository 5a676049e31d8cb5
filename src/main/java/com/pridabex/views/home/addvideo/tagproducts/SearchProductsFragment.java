/*
 * Hosts a product search screen for tagging: a toolbar with a search box sits above a pushed
 * ProductsFragment, which gets the frame and video details from this fragment's arguments. Typing
 * in the box shows or hides a clear icon. Pressing the keyboard's search or done key, or clearing
 * the box, sends the trimmed text to whatever getCurrentFragment returns, if it implements
 * SearchKeywordListener. The back arrow and the product cancel icon both hand off to the
 * activity's back handling. onViewCreated must run before onActivityCreated, which uses etSearch.
 */
package com.pridabex.views.home.addvideo.tagproducts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.addvideo.tagproducts.products.ProductsFragment;
import com.pridabex.views.home.search.SearchKeywordListener;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.SearchProductResponse;

import java.io.Serializable;
import java.util.List;

public class SearchProductsFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

    /**
     * Argument keys. getFragment writes each one, and onActivityCreated reads them back under the
     * same names.
     */
    private static final String FRAME_TIME = "FRAME_TIME";
    private static final String VIDEO_ID = "VIDEO_ID";
    private static final String FRAME_IMAGE = "FRAME_IMAGE";
    private static final String FRAME_INDEX = "FRAME_INDEX";
    private static final String BOARD_ID = "BOARD_ID";
    private static final String TAGGED_PRODUCT_LIST = "TAGGED_PRODUCT_LIST";

    private AppEditText etSearch;
    private ImageView ivCancel;
    private List<SearchProductResponse> taggedProductList;

    /**
     * The tagged product list also goes into the arguments Bundle, so a fragment the system
     * recreates still has it, and it is passed on as is in onActivityCreated.
     */
    public static Fragment getFragment(final int frameTime, final int videoId, final List<SearchProductResponse> taggedProducts, final String frameImage, final int frameIndex, final int boardId) {
        final Bundle args = new Bundle();
        args.putInt(FRAME_TIME, frameTime);
        args.putInt(VIDEO_ID, videoId);
        args.putString(FRAME_IMAGE, frameImage);
        args.putInt(FRAME_INDEX, frameIndex);
        args.putInt(BOARD_ID, boardId);
        // The cast needs a list that implements Serializable, such as ArrayList, or null. Any
        // other List type throws ClassCastException here.
        args.putSerializable(TAGGED_PRODUCT_LIST, (Serializable) taggedProducts);
        final SearchProductsFragment searchProductsFragment = new SearchProductsFragment();
        searchProductsFragment.setArguments(args);
        // The field is also set directly, but onActivityCreated overwrites it with the value read
        // from the arguments.
        searchProductsFragment.setTaggedProductList(taggedProducts);
        return searchProductsFragment;
    }

    /**
     * The field is read only in onActivityCreated, after being replaced from the arguments, so a
     * value set only through here is not what ProductsFragment receives.
     */
    public void setTaggedProductList(final List<SearchProductResponse> taggedProductList) {
        this.taggedProductList = taggedProductList;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_products, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AppSpannableTextView appSpannableTextView = view.findViewById(R.id.toolbar_title);
        appSpannableTextView.setText(getLangString(R.string.key_select_product));
        view.findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        final ImageView ivProductCancel = view.findViewById(R.id.fragment_search_product_iv_cancel);
        etSearch = view.findViewById(R.id.layout_search_et_search);
        etSearch.addTextChangedListener(this);
        ivProductCancel.setOnClickListener(this);
        ivCancel = view.findViewById(R.id.toolbar_search_cancel);
        ivCancel.setOnClickListener(this);
        // The clear icon starts hidden, and afterTextChanged shows it once the box holds text.
        ivCancel.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unchecked cast: the Bundle returns only a Serializable, and the element type is taken
        // from what getFragment stored.
        taggedProductList = (List<SearchProductResponse>) getArguments().getSerializable(TAGGED_PRODUCT_LIST);
        // Builds the product list from every stored argument plus the true flag, so it shows the
        // same frame, video and board this fragment was created for.
        pushFragments(ProductsFragment.getFragment(taggedProductList, getArguments().getInt(FRAME_TIME), getArguments().getInt(VIDEO_ID), true,
                getArguments().getString(FRAME_IMAGE), getArguments().getInt(FRAME_INDEX), getArguments().getInt(BOARD_ID)), null, false, false);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // Both search and done start a search. Returning true consumes the action so the
                // keyboard does not also apply its default, while any other action returns false
                // and keeps the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (getCurrentFragment() != null && getCurrentFragment() instanceof SearchKeywordListener) {
                        ((SearchKeywordListener) getCurrentFragment()).onSearchClick(etSearch.getTrimmedText());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(final View v) {
        // The back arrow and the product cancel icon share one path to the activity's back
        // handling. The toolbar search cancel only clears the query.
        switch (v.getId()) {
            case R.id.toolbar_back_settings:
            case R.id.fragment_search_product_iv_cancel:
                getBaseActivity().onBackPressed();
                break;
            case R.id.toolbar_search_cancel:
                onClearSearchClick();
                break;
        }
    }

    /**
     * On CLick Of X to clear the search.
     */
    private void onClearSearchClick() {
        if (etSearch != null) {
            // Setting empty text fires afterTextChanged, which hides the clear icon again.
            etSearch.setText("");
        }
        // The listener then receives the now empty trimmed text, so the shown results follow the
        // cleared box.
        if (getCurrentFragment() != null && getCurrentFragment() instanceof SearchKeywordListener) {
            ((SearchKeywordListener) getCurrentFragment()).onSearchClick(etSearch.getTrimmedText());
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Do nothing.
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Do nothing.
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // The check is on the untrimmed string, so whitespace alone still shows the icon. Example:
        // typing "a" shows it, and deleting back to "" hides it.
        ivCancel.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
    }
}

/*
 * Shows a two-choice sort screen and reports the choice to the caller through an
 * OnSortClickListener. getFragment puts the current sort and the two labels into the arguments and
 * sets the listener directly on the instance. onViewCreated labels the radio buttons and checks
 * the current choice, then listens for changes. A change calls onSort, which notifies the listener
 * only for a new value and then always goes back.
 */
package com.pridabex.views.home.myprofile.mywishlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.addvideo.tagproducts.products.OnSortClickListener;
import com.pridabex.widgets.AppSpannableTextView;

public class WishListSortFragment extends BaseFragment implements View.OnClickListener {
    private OnSortClickListener listener;
    private static final String SELECTED_SORT = "SELECTED_SORT";
    /**
     * Key for the label array; the array's first entry labels the sort-0 button and the second
     * labels the sort-1 button.
     */
    private static final String SORT_CRITERIA = "IS_FROM_TAGGING";
    /**
     * The sort value that was current on entry, set in setCheckedState; onSort compares against it
     * to skip reporting an unchanged choice.
     */
    private int selectedValue;
    private RadioButton rbWishListDate;
    private RadioButton rbWishListTitle;

    public static Fragment getFragment(int selectedSort, OnSortClickListener listener, String[] sortCriteria) {
        Bundle bundle = new Bundle();
        bundle.putInt(SELECTED_SORT, selectedSort);
        bundle.putStringArray(SORT_CRITERIA, sortCriteria);
        WishListSortFragment videoSortFragment = new WishListSortFragment();
        videoSortFragment.setArguments(bundle);
        // The listener is kept in a field, not in the arguments bundle, which is why onSort checks
        // it for null.
        videoSortFragment.setListener(listener);
        return videoSortFragment;
    }

    public void setListener(OnSortClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sort, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] sortCriteria = getArguments().getStringArray(SORT_CRITERIA);
        AppSpannableTextView tvTitle = view.findViewById(R.id.toolbar_title);
        tvTitle.setText(getLangString(R.string.key_sort_by));
        View ivCancel = view.findViewById(R.id.toolbar_iv_cancel);
        ivCancel.setOnClickListener(this);
        ivCancel.setVisibility(View.VISIBLE);
        rbWishListTitle = view.findViewById(R.id.fragment_sort_rb_low_to_high);
        rbWishListDate = view.findViewById(R.id.fragment_sort_rb_high_to_low);
        // Labels are cleared first so the buttons stay blank when no array is passed.
        rbWishListTitle.setText("");
        rbWishListDate.setText("");
        if (sortCriteria != null && sortCriteria.length > 0) {
            rbWishListTitle.setText(sortCriteria[0]);
            rbWishListDate.setText(sortCriteria[1]);
        }
        // Called before the change listener is attached, so checking the initial button does not
        // trigger onSort.
        setCheckedState();
        RadioGroup radioGroup = view.findViewById(R.id.fragment_sort_rg_sort);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton radioButton = view.findViewById(checkedId);
                int index = radioGroup.indexOfChild(radioButton);
                // The child index decides the value: index 0 sends 0, index 2 sends 1, and any
                // other index does nothing.
                switch (index) {
                    case 0:
                        onSort(0);
                        break;
                    case 2:
                        onSort(1);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                getBaseActivity().onBackPressed();
                break;
        }
    }

    /**
     * Value 0 checks the first button and 1 checks the second; any other value leaves both
     * unchecked.
     */
    private void setCheckedState() {
        selectedValue = getArguments().getInt(SELECTED_SORT);
        if (selectedValue == 0) {
            rbWishListTitle.setChecked(true);
        } else if (selectedValue == 1) {
            rbWishListDate.setChecked(true);
        }
    }

    /**
     * Picking the already selected value just goes back without calling the listener.
     */
    private void onSort(int sortValue) {
        if (listener != null && selectedValue != sortValue) {
            listener.onSortClick(sortValue);
        }
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Calls toggleBottomBar(false) on the HomeActivity host here, and onResume then calls it
        // with true.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
        }
    }
}

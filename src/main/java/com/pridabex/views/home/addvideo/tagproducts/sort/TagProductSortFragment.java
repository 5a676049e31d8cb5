/*
 * Full-screen sort picker with three radio choices: price low to high, price high to low, and
 * title. getFragment passes the current sort in the arguments, and setCheckedState checks the
 * matching button. A change of selection maps the button's child index to a SortBy value, reports
 * it to the OnSortClickListener through onSort and pops the screen. The bottom bar is hidden on
 * activity creation and on every resume.
 */
package com.pridabex.views.home.addvideo.tagproducts.sort;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.addvideo.tagproducts.products.OnSortClickListener;
import com.pridabex.widgets.AppSpannableTextView;

public class TagProductSortFragment extends BaseFragment implements View.OnClickListener {
  private static final String SELECTED_SORT = "SELECTED_SORT";
  private static final String IS_FROM_TAGGING = "IS_FROM_TAGGING";

  private RadioButton rbHighToLow;
  private RadioButton rbLowToHigh;
  private RadioButton rbTagProductTitle;
  private OnSortClickListener listener;
  /**
   * Sort value received in the arguments; onSort compares the new choice against it.
   */
  private int selectedValue;

  /**
   * The listener is kept in a field rather than the bundle, so only the instance returned here
   * carries it.
   */
  public static Fragment getFragment(@Constants.SortBy final int sortBy,
                                     final OnSortClickListener onSortClickListener, final boolean isFromTagging) {
    final Bundle bundle = new Bundle();
    bundle.putInt(SELECTED_SORT, sortBy);
    bundle.putBoolean(IS_FROM_TAGGING, isFromTagging);
    final TagProductSortFragment tagProductSortFragment = new TagProductSortFragment();

    tagProductSortFragment.setArguments(bundle);
    tagProductSortFragment.setListener(onSortClickListener);
    return tagProductSortFragment;
  }

  public void setListener(final OnSortClickListener listener) {
    this.listener = listener;
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_sort, container, false);
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((AppSpannableTextView) view.findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_sort_by));
    view.findViewById(R.id.toolbar_iv_cancel).setOnClickListener(this);
    view.findViewById(R.id.toolbar_iv_cancel).setVisibility(View.VISIBLE);
    rbHighToLow = (RadioButton) view.findViewById(R.id.fragment_sort_rb_high_to_low);
    rbLowToHigh = (RadioButton) view.findViewById(R.id.fragment_sort_rb_low_to_high);
    rbHighToLow.setText(getLangString(R.string.key_price_highest_to_lowest));
    rbLowToHigh.setText(getLangString(R.string.key_price_lowest_to_highest));
    rbTagProductTitle = (RadioButton) view.findViewById(R.id.fragment_sort_rb_title);
    // The title option is made visible together with the divider below it.
    rbTagProductTitle.setVisibility(View.VISIBLE);
    view.findViewById(R.id.fragment_sort_v_below_title).setVisibility(View.VISIBLE);
    // Runs before the change listener is attached, so the initial check does not trigger onSort
    // and close the screen.
    setCheckedState();
    ((RadioGroup) view.findViewById(R.id.fragment_sort_rg_sort)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final RadioGroup radioGroup, final int i) {
        // Radio buttons sit at even indexes, separated by divider views
        int index = radioGroup.indexOfChild(view.findViewById(i));

        // Indexes that match none of the RadioSortBy constants are ignored.
        switch (index) {
          case Constants.RadioSortBy.LOW_TO_HIGH:
            onSort(Constants.SortBy.LOW_TO_HIGH);
            break;
          case Constants.RadioSortBy.HIGH_TO_LOW:
            onSort(Constants.SortBy.HIGH_TO_LOW);
            break;
          case Constants.RadioSortBy.TITLE:
            onSort(Constants.SortBy.TITLE);
            break;
          default:
            break;
        }
      }
    });
  }

  private void setCheckedState() {
    selectedValue = getArguments().getInt(SELECTED_SORT);
    // Low to high is checked first as the fallback, so an unknown sort value leaves it checked.
    rbLowToHigh.setChecked(true);
    switch (selectedValue) {
      case Constants.SortBy.LOW_TO_HIGH:
        rbLowToHigh.setChecked(true);
        break;

      case Constants.SortBy.HIGH_TO_LOW:
        rbHighToLow.setChecked(true);
        break;

      case Constants.SortBy.TITLE:
        rbTagProductTitle.setChecked(true);
        break;

      default:
        break;

    }
  }

  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getBaseActivity() instanceof HomeActivity) {
      ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getBaseActivity() instanceof HomeActivity) {
      ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
    }
  }

  /**
   * Reports the chosen sort, or SAME_CLICK when it equals the value the screen opened with. For
   * example, opening with HIGH_TO_LOW and tapping it again sends SAME_CLICK. Without a listener
   * nothing is reported.
   */
  private void onSort(@Constants.SortBy final int sort) {
    if (listener != null) {
      if (selectedValue != sort) {
        listener.onSortClick(sort);
      } else {
        // Selecting the current sort again clears it
        listener.onSortClick(Constants.SortBy.SAME_CLICK);
      }
    }
    // Runs even without a listener, so any recognised selection closes the screen.
    getBaseActivity().onBackPressed();
  }

  @Override
  public void onClick(final View view) {
    // Only the toolbar cancel button is registered with this listener.
    if (view.getId() == R.id.toolbar_iv_cancel) {
      getBaseActivity().onBackPressed();
    }
  }
}

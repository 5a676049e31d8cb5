/*
 * Shows board statistics on the user analytics screen: totals of boards, shares, views, copies and
 * subscribers, plus the applied filter name. onCreateView inflates the layout and onViewCreated
 * binds the six text views. The listener callbacks setData and onFilterChange fill those views
 * later. Each callback first checks the views it writes, so a call made before onViewCreated
 * leaves the screen unchanged.
 */
package com.pridabex.views.home.myprofile.settings.useranalytics.boards;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.utils.FormatMatch;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.myprofile.settings.useranalytics.AnalyticsDataListener;
import com.pridabex.views.home.myprofile.settings.useranalytics.FilterChangeListener;

import io.swagger.client.model.AnalyticsResponse;

/**
 * The type Board analytics fragment.
 */
public class BoardAnalyticsFragment extends BaseFragment implements AnalyticsDataListener, FilterChangeListener {

    /**
     * Set in onViewCreated and null before it.
     */
    private TextView tvFilterName;
    private TextView tvTotalBoards;
    private TextView tvTotalShares;
    private TextView tvTotalViews;
    private TextView tvTotalCopies;
    private TextView tvTotalFollows;

    /**
     * Gets fragment.
     *
     * @return the fragment
     */
    public static Fragment getFragment() {
        return new BoardAnalyticsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_board_analytics, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvFilterName = (TextView) view.findViewById(R.id.layout_analytics_tv_applied_filter);
        tvTotalBoards = (TextView) view.findViewById(R.id.layout_board_analytics_tv_total_boards);
        tvTotalShares = (TextView) view.findViewById(R.id.layout_board_analytics_tv_total_shares);
        tvTotalViews = (TextView) view.findViewById(R.id.layout_board_analytics_tv_total_views);
        tvTotalCopies = (TextView) view.findViewById(R.id.layout_board_analytics_tv_total_copies);
        tvTotalFollows = (TextView) view.findViewById(R.id.layout_board_analytics_tv_total_follows);
    }

    @Override
    public void setData(AnalyticsResponse data) {
        // Requires the board section and four of the count views. The copies view is tested on its
        // own in the next check, so all five count views must be bound before any text is written.
        if (data != null && data.getBoard() != null && checkIfViewNotNull()) {
            if (tvTotalCopies != null) {
                // Each line turns one nullable count into text: null shows 0, otherwise its long
                // value is passed with the base activity to FormatMatch.withSuffix.
                tvTotalBoards.setText(String.valueOf(data.getBoard().getTotalBoards() != null ? FormatMatch.withSuffix(data.getBoard().getTotalBoards().longValue(), getBaseActivity()) : 0));
                tvTotalShares.setText(String.valueOf(data.getBoard().getTotalBoardShares() != null ? FormatMatch.withSuffix(data.getBoard().getTotalBoardShares().longValue(), getBaseActivity()) : 0));
                tvTotalViews.setText(String.valueOf(data.getBoard().getTotalBoardViews() != null ? FormatMatch.withSuffix(data.getBoard().getTotalBoardViews().longValue(), getBaseActivity()) : 0));
                tvTotalCopies.setText(String.valueOf(data.getBoard().getTotalBoardCopies() != null ? FormatMatch.withSuffix(data.getBoard().getTotalBoardCopies().longValue(), getBaseActivity()) : 0));
                // The subscriber total is shown in the follows view.
                tvTotalFollows.setText(String.valueOf(data.getBoard().getTotalBoardSubscribers() != null ? FormatMatch.withSuffix(data.getBoard().getTotalBoardSubscribers().longValue(), getBaseActivity()) : 0));
            }
        }
    }

    /**
     * Leaves out tvTotalCopies, which setData checks separately.
     */
    private boolean checkIfViewNotNull() {
        return tvTotalBoards != null &&
                tvTotalShares != null &&
                tvTotalViews != null &&
                tvTotalFollows != null;
    }

    @Override
    public void onFilterChange(String filterName) {
        // Skips the update until onViewCreated has bound the label.
        if (tvFilterName != null) {
            tvFilterName.setText(filterName);
        }
    }
}

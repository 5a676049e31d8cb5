/*
 * Shows profile statistics on the user analytics screen: the number of followers gained and of
 * profile views, plus the applied filter name. onCreateView inflates the layout, onViewCreated
 * binds the three text views, and setData and onFilterChange fill them when the listeners fire.
 * Both callbacks check their views first, so a call made before onViewCreated does nothing.
 */
package com.pridabex.views.home.myprofile.settings.useranalytics.profile;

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

public class ProfileAnalyticsFragment extends BaseFragment implements AnalyticsDataListener, FilterChangeListener {

    private TextView tvFilterName;
    /**
     * Both count views are set in onViewCreated and are null until then.
     */
    private TextView tvAcquiredFollowers;
    private TextView tvTotalViewers;

    public static Fragment getFragment() {
        return new ProfileAnalyticsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_profile_analytics, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvFilterName = (TextView) view.findViewById(R.id.layout_analytics_tv_applied_filter);
        tvAcquiredFollowers = (TextView) view.findViewById(R.id.layout_profile_analytics_tv_acquired_followers);
        tvTotalViewers = (TextView) view.findViewById(R.id.layout_profile_analytics_tv_total_views);
    }

	 @Override
    public void setData(AnalyticsResponse data) {
        // Needs the profile section and both count views; the filter label is not part of this
        // check.
        if (data != null && data.getProfile() != null && tvAcquiredFollowers != null
                && tvTotalViewers != null) {
            // Followers total: null shows 0, otherwise its long value is passed with the base
            // activity to FormatMatch.withSuffix.
            tvAcquiredFollowers.setText(String.valueOf(data.getProfile().getTotalFollowers() != null ? FormatMatch.withSuffix(data.getProfile().getTotalFollowers().longValue(), getBaseActivity()) : 0));
            // Reads the total of profile views, with the same rule for null.
            tvTotalViewers.setText(String.valueOf(data.getProfile().getTotalProfileViews() != null ? FormatMatch.withSuffix(data.getProfile().getTotalProfileViews().longValue(), getBaseActivity()) : 0));
        }
    }

    @Override
    public void onFilterChange(String filterName) {
        // Skipped until onViewCreated binds the label.
        if (tvFilterName != null) {
            tvFilterName.setText(filterName);
        }
    }
}

/*
 * Shows video analytics: two count labels and an applied-filter label are bound in onViewCreated,
 * then filled when a parent delivers an AnalyticsResponse through setData and a filter name
 * through onFilterChange. Both callbacks check the labels before writing, so calls that arrive
 * while the view is not bound are dropped, not queued.
 */
package com.pridabex.views.home.myprofile.settings.useranalytics.videos;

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

public class VideoAnalyticsFragment extends BaseFragment implements AnalyticsDataListener, FilterChangeListener {

    private TextView tvTotalVideos;
    private TextView tvTotalViews;
    private TextView tvFilterName;

    public static Fragment getFragment() {
        return new VideoAnalyticsFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_video_analytics, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvFilterName = (TextView) view.findViewById(R.id.layout_analytics_tv_applied_filter);
        tvTotalVideos = (TextView) view.findViewById(R.id.layout_video_analytics_tv_total_videos);
        tvTotalViews = (TextView) view.findViewById(R.id.layout_video_analytics_tv_total_views);
    }

    /**
     * Writes only when the response, its video block, both count labels and the hosting activity
     * are all present; otherwise the call changes nothing. A null count shows "0", and a present
     * count is formatted by FormatMatch.withSuffix with the activity as context.
     */
    @Override
    public void setData(AnalyticsResponse response) {
        if (response != null && response.getVideo() != null && checkIfViewsNotNull() && getBaseActivity() != null) {
            tvTotalVideos.setText(String.valueOf(response.getVideo().getTotalVideos() != null ?
                    FormatMatch.withSuffix(response.getVideo().getTotalVideos(), getBaseActivity()) : 0));
            tvTotalViews.setText(String.valueOf(response.getVideo().getTotalVideoViews() != null ?
                    FormatMatch.withSuffix(response.getVideo().getTotalVideoViews(), getBaseActivity()) : 0));
        }
    }

    private boolean checkIfViewsNotNull() {
        return tvTotalVideos != null && tvTotalViews != null;
    }

    /**
     * Skipped while the label is not bound; the name is not stored, so a filter change missed here
     * is not shown later.
     */
    @Override
    public void onFilterChange(String appliedFilterName) {
        if (tvFilterName != null) {
            tvFilterName.setText(appliedFilterName);
        }
    }
}

/*
 * Shows blog statistics on the user analytics screen: the number of blogs, blog likes and blog
 * comments, plus the name of the applied filter. onCreateView inflates the layout and
 * onViewCreated binds its text views. After that, setData and onFilterChange, called through the
 * AnalyticsDataListener and FilterChangeListener interfaces, write into those views. Both
 * callbacks skip their work while the views are still unbound, so a call made before onViewCreated
 * is dropped rather than queued.
 */
package com.pridabex.views.home.myprofile.settings.useranalytics.blogs;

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
 * The type Blog analytics fragment.
 */
public class BlogAnalyticsFragment extends BaseFragment implements AnalyticsDataListener, FilterChangeListener {

    /**
     * Set in onViewCreated and null before it, which both callbacks test for.
     */
    private TextView tvFilterName;
    private TextView tvTotalBlogs;
    private TextView tvTotalLikes;
    private TextView tvTotalComments;

    /**
     * Gets fragment.
     *
     * @return the fragment
     */
    public static Fragment getFragment() {
        return new BlogAnalyticsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_blog_analytics, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvFilterName = (TextView) view.findViewById(R.id.layout_analytics_tv_applied_filter);
        tvTotalBlogs = (TextView) view.findViewById(R.id.layout_blog_analytics_tv_total_blogs);
        tvTotalLikes = (TextView) view.findViewById(R.id.layout_blog_analytics_tv_total_likes);
        tvTotalComments = (TextView) view.findViewById(R.id.layout_blog_analytics_tv_total_comments);
    }

    @Override
    public void setData(AnalyticsResponse data) {
        // Needs the blog section, a non-null base activity (passed to the formatter) and all three
        // count views; if any is missing, nothing is written and earlier values stay on screen.
        if (data != null && data.getBlog() != null && getBaseActivity() != null && checkIfViewsNotNull()) {
            // A null count shows as 0; otherwise its long value goes to FormatMatch.withSuffix
            // with the base activity, so a total of 1500 is passed as 1500L.
            tvTotalBlogs.setText(String.valueOf(data.getBlog().getTotalBlogs() != null ? FormatMatch.withSuffix(data.getBlog().getTotalBlogs().longValue(), getBaseActivity()) : 0));
            tvTotalLikes.setText(String.valueOf(data.getBlog().getTotalBlogLikes() != null ? FormatMatch.withSuffix(data.getBlog().getTotalBlogLikes().longValue(), getBaseActivity()) : 0));
            tvTotalComments.setText(String.valueOf(data.getBlog().getTotalBlogComments() != null ? FormatMatch.withSuffix(data.getBlog().getTotalBlogComments().longValue(), getBaseActivity()) : 0));
        }
    }

    /**
     * Covers only the three count views; onFilterChange guards the filter label on its own.
     */
    private boolean checkIfViewsNotNull() {
        return tvTotalBlogs != null &&
                tvTotalComments != null &&
                tvTotalLikes != null;
    }

    @Override
    public void onFilterChange(String filterName) {
        // A filter change that arrives before the view is bound passes without effect.
        if (tvFilterName != null) {
            tvFilterName.setText(filterName);
        }
    }
}

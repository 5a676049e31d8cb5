/*
 * Shows the user's analytics in five tabs (profile, boards, products, videos and blogs), fetching
 * one analytics response for the selected date range through AnalyticsPresenter. The range starts
 * as the last twelve months ending today. The filter icon opens a filter screen that reports back
 * through onFilters, which stores the new filter and dates and fetches again only if something
 * changed. Each response is kept and handed to the page currently shown, and again whenever
 * another tab is selected, together with a display label for the filter. The filter icon is hidden
 * after a null response and shown after a non-null one.
 */
package com.pridabex.views.home.myprofile.settings.useranalytics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wooclub.R;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.myprofile.settings.useranalytics.analyticsfilters.AnalyticsFilterFragment;
import com.pridabex.views.home.myprofile.settings.useranalytics.blogs.BlogAnalyticsFragment;
import com.pridabex.views.home.myprofile.settings.useranalytics.boards.BoardAnalyticsFragment;
import com.pridabex.views.home.myprofile.settings.useranalytics.product.ProductAnalyticsFragment;
import com.pridabex.views.home.myprofile.settings.useranalytics.profile.ProfileAnalyticsFragment;
import com.pridabex.views.home.myprofile.settings.useranalytics.videos.VideoAnalyticsFragment;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.AnalyticsResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AnalyticsFragment extends BaseFragment implements View.OnClickListener, AnalyticsContract.View, ViewPager.OnPageChangeListener, AnalyticsFilterListener {

    private View ivFilter;
    private ViewPager viewPager;

    // 4: last 12 months
    @Constants.ANALYTICS_FILTERS
    private int mSelectedFilter = Constants.ANALYTICS_FILTERS.LAST_12_MONTHS;
    /**
     * The current range as yyyy-MM-dd strings, sent to the API and parsed again to build the
     * custom range label.
     */
    private String mStartDate, mEndDate;
    /**
     * Also marks the first run: it stays null until onActivityCreated builds the default range.
     */
    private SimpleDateFormat dateFormat;

    /**
     * The last non-null response, handed to each newly selected page.
     */
    private AnalyticsResponse analyticsResponse = null;
    private AnalyticsViewPagerAdapter viewPagerAdapter;

    public static Fragment getFragment() {
        return new AnalyticsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom bar is toggled only when the host is HomeActivity; other hosts are left
        // unchanged.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_analytics, container, false);
    }

    @Override
    public void onBackPress() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.viewpager);
        ((AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_analytics).toUpperCase());
        ImageView back = view.findViewById(R.id.toolbar_back_settings);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);

        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // The TabLayout picks up the adapter set later in setupViewPager and labels each tab from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        ivFilter = view.findViewById(R.id.fragment_user_analytics_iv_filter);
        ivFilter.setOnClickListener(this);

        // Page changes reach onPageSelected, which gives the stored response to the newly shown
        // page.
        viewPager.addOnPageChangeListener(this);
        setupViewPager();
    }

    public void setupViewPager() {
        // Pages are added through the child fragment manager, so they belong to this fragment.
        viewPagerAdapter = new AnalyticsViewPagerAdapter(getChildFragmentManager());

        // The order of the addFragment calls is the tab order and the index used by getItem and
        // getPageTitle.
        viewPagerAdapter.addFragment(ProfileAnalyticsFragment.getFragment(), getLangString(R.string.key_profile));
        viewPagerAdapter.addFragment(BoardAnalyticsFragment.getFragment(), getLangString(R.string.key_boards));
        viewPagerAdapter.addFragment(ProductAnalyticsFragment.getFragment(), getLangString(R.string.key_products));
        viewPagerAdapter.addFragment(VideoAnalyticsFragment.getFragment(), getLangString(R.string.key_videos));
        viewPagerAdapter.addFragment(BlogAnalyticsFragment.getFragment(), getLangString(R.string.key_blogs));
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the first call builds the default range; when the view is created again, for
        // example after returning from the filter screen, the chosen filter dates survive in the
        // fields.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            Calendar cal = Calendar.getInstance();
            mEndDate = dateFormat.format(cal.getTime());
            // The start is the same calendar day one year before the end date, which gives the
            // last twelve months.
            cal.add(Calendar.YEAR, -1);
            mStartDate = dateFormat.format(cal.getTime());
        }

        // Runs after every view creation, so coming back to this screen fetches the current range
        // again.
        getAnalytics();
    }

    private void getAnalytics() {
        // A new presenter is built for each request, and the result comes back through
        // getResponseAnalyticsData.
        AnalyticsPresenter presenter = new AnalyticsPresenter(this, getBaseActivity());
        presenter.getAnalyticsData(mStartDate, mEndDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_settings:
                getBaseActivity().onBackPressed();
                break;
            // The filter screen reports the choice back through onFilters on this fragment.
            case R.id.fragment_user_analytics_iv_filter:
                // dates are only passed on for the custom date range filter (5)
                getBaseActivity().pushFragments(AnalyticsFilterFragment.getFragment(this, mSelectedFilter,
                        mSelectedFilter == Constants.ANALYTICS_FILTERS.SELECTED_RANGE ? mStartDate : null, mSelectedFilter == Constants.ANALYTICS_FILTERS.SELECTED_RANGE ? mEndDate : null), null, true, false);
                break;
        }
    }

    @Override
    public void onRetryClick() {
        // Retries with the filter dates currently stored.
        getAnalytics();
    }

    @Override
    public void getResponseAnalyticsData(AnalyticsResponse analyticsResponse) {
        // A null response leaves any earlier stored response in place but hides the filter icon.
        if (analyticsResponse != null) {
            this.analyticsResponse = analyticsResponse;
            setCurrentPageData(analyticsResponse);
            ivFilter.setVisibility(View.VISIBLE);
        } else {
            ivFilter.setVisibility(View.GONE);
        }
    }

    //pass response to the current fragment in viewpager
    private void setCurrentPageData(AnalyticsResponse analyticsResponse) {
        // For a FragmentPagerAdapter, instantiateItem returns the page fragment the fragment
        // manager already holds, or creates one through getItem, which gives the fragment for the
        // current tab.
        Object currentPage = viewPagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        // A page may implement either listener or both; a page that implements neither gets
        // nothing.
        if (currentPage instanceof AnalyticsDataListener) {
            ((AnalyticsDataListener) currentPage).setData(analyticsResponse);
        }
        if (currentPage instanceof FilterChangeListener) {
            ((FilterChangeListener) currentPage).onFilterChange(getFilterName());
        }
    }

    private String getFilterName() {
        String filterName = "";
        // A filter value not listed here gives an empty label.
        switch (mSelectedFilter) {
            case Constants.ANALYTICS_FILTERS.SELECTED_RANGE:
                filterName = getDateRange();
                break;
            case Constants.ANALYTICS_FILTERS.LAST_12_MONTHS:
                filterName = getLangString(R.string.key_last_12_months);
                break;
            case Constants.ANALYTICS_FILTERS.LAST_30_DAYS:
                filterName = getLangString(R.string.key_last_30_days);
                break;
            case Constants.ANALYTICS_FILTERS.LAST_7_DAYS:
                filterName = getLangString(R.string.key_last_7_days);
                break;
            case Constants.ANALYTICS_FILTERS.SINCE_JOINING:
                filterName = getLangString(R.string.key_since_joining);
                break;
        }
        return filterName;
    }

    private String getDateRange() {
        // Month names follow the device language saved in preferences: Korean, US English or
        // Vietnamese, and English for any other value.
        String lang = SharedPreferenceManager.getInstance(getBaseActivity()).getString("DEVICE_LANGUAGE", "en");
        SimpleDateFormat formatter;
        if ("ko".equalsIgnoreCase(lang))
            formatter = new SimpleDateFormat("MMM dd,yyyy", Locale.KOREA);
        else if ("en".equalsIgnoreCase(lang))
            formatter = new SimpleDateFormat("MMM dd,yyyy", Locale.US);
        else if ("vi".equalsIgnoreCase(lang))
            formatter = new SimpleDateFormat("MMM dd,yyyy", new Locale("vi"));
        else
            formatter = new SimpleDateFormat("MMM dd,yyyy", Locale.ENGLISH);

        try {
            // Parses the stored yyyy-MM-dd strings and formats both ends with MMM dd,yyyy, which
            // gives a month abbreviation, a two-digit day, a comma with no space and the year,
            // with the two ends joined by " - ".
            return String.format("%s - %s", formatter.format(dateFormat.parse(mStartDate)), formatter.format(dateFormat.parse(mEndDate)));
        } catch (Exception ex) {
            // Any failure while parsing or formatting is logged, and the label is empty instead of
            // an exception being thrown.
            AppLogger.e(ex, false);
            return "";
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //call receiver when current page is selected in ViewPager
        if (analyticsResponse != null)
            setCurrentPageData(analyticsResponse);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onFilters(@Constants.ANALYTICS_FILTERS int filterType, String startDate, String endDate) {
        // Fetches again only when the filter type changed, or when the custom range stays selected
        // with new dates; for example, choosing last 30 days while it is already selected does
        // nothing.
        if (this.mSelectedFilter != filterType || checkForSelectedRangeOption(filterType, startDate, endDate)) {
            this.mSelectedFilter = filterType;
            // Dates are stored as given, so a preset filter replaces the range with whatever the
            // filter screen passes.
            this.mStartDate = startDate;
            this.mEndDate = endDate;
            getAnalytics();
        }
    }

    // true when the date range filter stays selected but its dates changed
    private boolean checkForSelectedRangeOption(int filterType, String startDate, String endDate) {
        // The dates are compared ignoring case, and both the current and the new filter must be
        // the custom range.
        return mSelectedFilter == Constants.ANALYTICS_FILTERS.SELECTED_RANGE && filterType == Constants.ANALYTICS_FILTERS.SELECTED_RANGE
                && (!mStartDate.equalsIgnoreCase(startDate) || !mEndDate.equalsIgnoreCase(endDate));
    }

    private class AnalyticsViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists that addFragment keeps the same length; position n holds the nth page and
         * its title.
         */
        private final List<Fragment> mAnalyticsFragmentList = new ArrayList<>();
        private final List<String> mAnalyticsFragmentTitleList = new ArrayList<>();

        AnalyticsViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the page fragment is not already in the
            // manager, so the instance stored here is reused.
            return mAnalyticsFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mAnalyticsFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mAnalyticsFragmentList.add(fragment);
            mAnalyticsFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mAnalyticsFragmentTitleList.get(position);
        }
    }
}

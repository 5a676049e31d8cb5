/*
 * Hosts a search box above a pager with five tabs (boards, videos, people, products, blogs) and
 * passes the trimmed query to whichever tab is current. Each tab fragment is cast to
 * SearchKeywordListener. onSearchClick is sent on the keyboard search action, when the cancel icon
 * is tapped, and whenever the box is empty at view creation, on resume or after a text change.
 * Switching tabs sends onVisible instead, so the new tab can decide whether its last keyword is
 * out of date. The pager adapter keeps its fragment list pointing at the instances the fragment
 * manager actually attaches, so these casts reach the live tab. The cancel icon is visible only
 * while the box holds text.
 */
package com.pridabex.views.home.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.boards.boardshome.BoardsFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.addvideo.tagproducts.products.ProductsFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements View.OnClickListener,
        TextView.OnEditorActionListener,
        ViewPager.OnPageChangeListener, TextWatcher {

    protected EditText etSearch;
    private ImageView ivCancel;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;

    public static Fragment getFragment() {
        return new SearchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an empty box is forwarded on resume, telling the current tab there is no keyword; a
        // non-empty query is left as the tab already has it.
        if (viewPagerAdapter != null && viewPager != null && etSearch != null && etSearch.getText().toString().isEmpty()) {
            ((SearchKeywordListener) viewPagerAdapter.getItem(viewPager.getCurrentItem())).onSearchClick(getTextFromSearch());
        }
        //Toggle visibility of Bottom Bar.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etSearch = (EditText) view.findViewById(R.id.et_search);
        ivCancel = (ImageView) view.findViewById(R.id.iv_search_cancel);
        ivCancel.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setupViewPager();
        // The adapter and pager already exist at this point, so the text watcher's null checks
        // pass when the box is cleared.
        etSearch.setText("");

        viewPager.addOnPageChangeListener(this);
        // With five pages, a limit of four keeps every tab attached, so switching tabs does not
        // recreate them and each keeps its last keyword and results.
        viewPager.setOffscreenPageLimit(4);
        if (etSearch.getText().toString().isEmpty()) {
            ((SearchKeywordListener) viewPagerAdapter.getItem(viewPager.getCurrentItem())).onSearchClick(getTextFromSearch());
        }
    }

    //Set the view pager.
    public void setupViewPager() {
        // Tabs are nested inside this fragment, so they use the child fragment manager. The order
        // of the addFragment calls sets the tab order, and getCurrentItem indexes into that order.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFragment(BoardsFragment.getFragment(false, Constants.ByScreenName.SEARCH_SCREEN), getLangString(R.string.key_boards));
        viewPagerAdapter.addFragment(VideoFragment.getFragment(), getLangString(R.string.key_videos));
        viewPagerAdapter.addFragment(PeopleSearchFragment.getFragment(), getLangString(R.string.key_people));
        viewPagerAdapter.addFragment(ProductsFragment.getFragment(null, -1, -1, false, "",-1,-1), getLangString(R.string.key_products));
        viewPagerAdapter.addFragment(BlogsFragment.getFragment(), getLangString(R.string.key_blogs));
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * onVisible lets the shown tab skip a new search when its keyword is unchanged. The people
     * tab, for example, compares the keyword ignoring case, so "Anna" after "anna" does not search
     * again.
     */
    @Override
    public void onPageSelected(int position) {
        ((SearchKeywordListener) viewPagerAdapter.getItem(viewPager.getCurrentItem())).onVisible(getTextFromSearch());
        //Toggle visibility of Bottom Bar.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the box is forwarded at once so the current tab can reset. Non-empty text is
        // sent only on the search action, not on every keystroke.
        if (viewPagerAdapter != null && viewPager != null && etSearch != null && etSearch.getText().toString().isEmpty()) {
            ((SearchKeywordListener) viewPagerAdapter.getItem(viewPager.getCurrentItem())).onSearchClick(getTextFromSearch());
        }
        if (ivCancel != null && etSearch != null) {
            ivCancel.setVisibility(etSearch.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.iv_search_cancel:
                    if (etSearch != null) {
                        // Clearing the box also hides the cancel icon through afterTextChanged;
                        // the current tab is then told the query is empty.
                        etSearch.setText("");
                    }
                    ((SearchKeywordListener) viewPagerAdapter.getItem(viewPager.getCurrentItem())).onSearchClick(getTextFromSearch());
                    break;
            }
        }
    }

    /**
     * Used to return the searched text
     *
     * @return Searched text
     */
    public String getTextFromSearch() {
        // Trimming turns a query of only spaces into "", which tabs treat as no keyword. "" is
        // also returned before the view exists.
        return etSearch != null ? etSearch.getText().toString().trim() : "";
    }

    /**
     * On keyboard search action, listener is triggered.
     *
     * @param v        Reference to textview
     * @param actionId Action that is performed
     * @param event    Key Event
     * @return False
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {

        // Besides the IME search action, any key-down event the editor reports, such as Enter from
        // a hardware keyboard, also triggers a search. Returning false leaves the action
        // unconsumed, so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
            ((SearchKeywordListener) viewPagerAdapter.getItem(viewPager.getCurrentItem())).onSearchClick(getTextFromSearch());
        }
        return false;
    }

    /**
     * Adapter class for the viewpager.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * These two lists run in parallel: index i holds the fragment and the title for tab i, and
         * addFragment appends to both together.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the activity is recreated, the fragment manager may return a restored instance
            // instead of the one made in setupViewPager. Writing it back keeps getItem, which the
            // search forwarding uses, pointing at the attached fragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}

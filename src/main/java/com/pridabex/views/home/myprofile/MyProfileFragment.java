/*
 * Shows the signed-in user's profile with three tabs (boards, tagged products and wishlist) in a
 * pager linked to a TabLayout. Each resume refetches the profile by the stored user name. On
 * success the featured board is pushed to the boards tab and the header views are set. Selecting a
 * tab asks that tab's fragment to reload, and vertical scrolls and page swipes drive the
 * HomeActivity bottom bar.
 */
package com.pridabex.views.home.myprofile;

import android.content.Intent;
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

import com.pridabex.utils.Constants;
import com.renvivik.recycleview.OnVerticalScrollListener;
import com.wooclub.R;
import com.pridabex.views.DialogNetworkError;
import com.pridabex.views.boards.boardshome.BoardsFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.myprofile.mywishlist.MyWishListFragment;
import com.pridabex.views.home.myprofile.taggedvideos.TaggedProductFragment;
import com.pridabex.views.home.otheruserprofile.FetchUserDetailPresenter;
import com.pridabex.views.home.otheruserprofile.FetchUserProfileContract;
import com.pridabex.views.home.otheruserprofile.followusers.FollowUsersFragment;

import io.swagger.client.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class MyProfileFragment extends ProfileBaseFragment implements FetchUserProfileContract.View, RefreshDataListener, View
    .OnClickListener, OnVerticalScrollListener {

  private ViewPager viewPager;
  private FetchUserProfileContract.Presenter mPresenter;
  private FollowFollowingViewPagerAdapter viewPagerAdapter;

  public static Fragment getFragment() {
    return new MyProfileFragment();
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_my_profile, container, false);
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.findViewById(R.id.tabs).setVisibility(View.VISIBLE);
    viewPager = (ViewPager) view.findViewById(R.id.viewpager);
    ivSettingsBtn.setVisibility(View.GONE);
    // With three pages, a limit of 3 keeps every tab fragment alive while swiping.
    viewPager.setOffscreenPageLimit(3);
    setupViewPager();

    final TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
    tabLayout.setupWithViewPager(viewPager);

  }

  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mPresenter = new FetchUserDetailPresenter(getBaseActivity(), this);
    if (getBaseActivity() instanceof HomeActivity) {
      ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
    }
  }

  /**
   * Function to setup the ViewPager In this i.e. Fragments added here make ViewPager i.e. Creates the Tabs
   */
  public void setupViewPager() {
    viewPagerAdapter = new FollowFollowingViewPagerAdapter(getChildFragmentManager());
    // Boards must stay first, because onUserDetailSuccess casts item 0 to BoardsFragment.
    viewPagerAdapter.addFragment(BoardsFragment.getFragment(false, Constants.ByScreenName.MY_PROFILE)
        , getLangString(R.string.key_my_board));
    viewPagerAdapter.addFragment(TaggedProductFragment.getFragment(), getLangString(R.string.key_tagged_product));
    viewPagerAdapter.addFragment(MyWishListFragment.getFragment(), getLangString(R.string.key_my_wish_list));
    viewPager.setAdapter(viewPagerAdapter);
    // Every page added must implement DialogNetworkError.OnNetworkDialogActionListener, since the
    // page-change listener casts to it.
    viewPager.addOnPageChangeListener(new MyProfilePagerChangeListener(viewPagerAdapter));
  }

  @Override
  public void onUserDetailSuccess(final UserProfile mUserDetail) {

    // Stored even when null; the check below then skips the view updates.
    this.mUserDetail = mUserDetail;

    if (this.mUserDetail != null) {

      (((BoardsFragment) viewPagerAdapter.getItem(0))).setFeaturedVideo(this.mUserDetail.getFeaturedBoard());
      setViews();

    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refetches on every resume, so returning from another screen shows current profile data.
    onRefresh();
    ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
  }

  @Override
  public void goBack() {

  }

  @Override
  public void onRetryClick() {
    onRefresh();
  }

  @Override
  public void onRefresh() {

    // Created here if onRefresh runs before onActivityCreated has set the presenter.
    if (mPresenter == null) {
      mPresenter = new FetchUserDetailPresenter(getBaseActivity(), this);
    }

    // The profile is looked up by KEY_USER_NAME; with no stored name the empty string is sent.
    mPresenter.getUserDetail(
        getPreferenceManager().getString("KEY_USER_NAME", ""));

  }

  @Override
  public void openFollowersList(final int type, final String heading) {
    // Ignored until the profile has loaded with both an id and a residence country.
    if (getBaseActivity() != null && mUserDetail != null && mUserDetail.getId() != null && mUserDetail.getResidenceCountryId() != null) {
      getBaseActivity().pushFragments(
          FollowUsersFragment.getFragment(type, mUserDetail.getId(), mUserDetail.getResidenceCountryId()),
          null, true, false);
    }

  }


  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // A null result intent is dropped without reaching the base class.
    if (data != null) {
      // A missing or zero settings extra shares the profile link once the profile has loaded. Any
      // other value goes to the base class.
      if (data.getIntExtra(getString(R.string.key_settings), 0) == Constants.Settings.SHARE) {
        if (mUserDetail != null) {
          shareVideoLink(getLangString(R.string.key_my_profile), "https://www.share-host.example/" + mUserDetail.getUsername());
        }
      } else {
        super.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  public void onVerticalScrolled(int dy) {
    // Forwards the scroll delta so the bottom bar can follow the scroll.
    if (getBaseActivity() != null && getBaseActivity() instanceof HomeActivity) {
      ((HomeActivity) getBaseActivity()).connectWithBottomBar(dy);
    }

  }


  /**
   * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i
   * gives both the page and its tab title. getItem returns the stored instance rather than
   * building a new one.
   */
  private class FollowFollowingViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentTagList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    FollowFollowingViewPagerAdapter(FragmentManager manager) {
      super(manager);
    }

    @Override
    public Fragment getItem(int position) {
      return mFragmentTagList.get(position);
    }

    @Override
    public int getCount() {
      return mFragmentTagList.size();
    }

    void addFragment(Fragment fragment, String title) {
      mFragmentTagList.add(fragment);
      mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mFragmentTitleList.get(position);
    }
  }

  private class MyProfilePagerChangeListener implements ViewPager.OnPageChangeListener {
    FollowFollowingViewPagerAdapter viewPagerAdapter;

    MyProfilePagerChangeListener(FollowFollowingViewPagerAdapter viewPagerAdapter) {
      this.viewPagerAdapter = viewPagerAdapter;
    }

    /**
     * Called repeatedly while swiping, keeping the bottom bar toggled off; the cast assumes a
     * HomeActivity host.
     */
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
      (((HomeActivity) getBaseActivity())).toggleBottomBar(false);
    }

    @Override
    public void onPageSelected(final int position) {
      // Reload the selected tab's data
      ((DialogNetworkError.OnNetworkDialogActionListener) viewPagerAdapter.getItem(position)).onRetryClick();
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }
  }


}

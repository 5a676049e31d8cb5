/*
 * Hosts a five-slot bottom tab bar where each real tab keeps its own stack of fragments, and turns
 * launch intents from notifications into the screen to show. onCreate registers the notification
 * receiver and reads any notification extras first, so currentTab and the open flags are set
 * before initializeTabs uses them. Users without a stored private access token get only a search
 * fragment and no tab bar. onTabChanged shows the top of the chosen tab's stack, and back presses
 * combine the support back stack with those stacks. The receiver and the count presenter update
 * the notification tab icon and a stored broadcast flag, and scroll deltas slide the bottom bar.
 */
package com.pridabex.views.home;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;

import com.wooclub.R;
import com.pridabex.broadcast.NewNotificationReceiver;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.boards.AddBoardOrVideoDialog;
import com.pridabex.views.boards.addboard.AddBoardFragment;
import com.pridabex.views.boards.addboard.CheckBoardAddAvailabilityContract;
import com.pridabex.views.boards.addboard.CheckBoardAddAvailabilityPresenter;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.views.feeds.FeedsFragment;
import com.pridabex.views.home.addvideo.AddVideoActivity;
import com.pridabex.views.home.myprofile.MyProfileFragment;
import com.pridabex.views.home.myprofile.settings.messages.MessageFragment;
import com.pridabex.views.home.myprofile.videodetail.VideoDetailActivity;
import com.pridabex.views.home.notification.MarkNotificationReadContract;
import com.pridabex.views.home.notification.MarkNotificationReadPresenter;
import com.pridabex.views.home.notification.NotificationFargment;
import com.pridabex.views.home.search.SearchFragment;
import com.pridabex.views.login.LoginActivity;

import java.util.HashMap;
import java.util.Stack;

/**
 * This Activity contains all the tabs.
 */
public class HomeActivity extends BaseActivity implements TabHost.OnTabChangeListener,
        View.OnClickListener,
        AddBoardOrVideoDialog.OnOptionSelectListener, MarkNotificationReadContract.View,
        CheckBoardAddAvailabilityContract.View, GetNotificationCountContract.View, NewNotificationReceiver.NewNotificationListListener {

    /**
     * Container of the tab bar that toggleBottomBar slides out and in and switches between VISIBLE
     * and GONE.
     */
    private FrameLayout flBottomBarRoot;
    /**
     * Set by connectWithBottomBar before an animation starts and cleared in onAnimationEnd, so
     * scroll events during the 500 ms slide start no second animation.
     */
    private boolean isAnimationStart;
    private TabHost mTabHost;
    /**
     * Index passed to setCurrentTab in initializeTabs: 0 is the home tab unless a price drop
     * notification supplies Tab_Index, and 3 is the notification tab by the order tabs are
     * created.
     */
    private int currentTab = 0;
    /**
     * Keyed by tab tag and filled only by prepareFragmentStack, so it stays null for users without
     * a token; HIDDEN_TAB gets no entry.
     */
    private HashMap<String, Stack<Fragment>> mFragmentStacks;

    @NonNull
    private static final String HOME_TAB = "HOME_TAB";
    @NonNull
    private static final String SEARCH_TAB = "SEARCH_TAB";
    /**
     * Fills index 2 of the five tabs, which is why the notification tab sits at index 3.
     */
    @NonNull
    private static final String HIDDEN_TAB = "HIDDEN_TAB";
    @NonNull
    private static final String NOTIFICATION_TAB = "NOTIFICATION_TAB";
    @NonNull
    private static final String LOGIN_USER_PROFILE_TAB = "LOGIN_USER_PROFILE_TAB";
    private static final String BOARD_SLUG = "BOARD_SLUG";


    /**
     * Time in milliseconds of the last back press on the home tab; starting at 0 makes the first
     * press always show the exit prompt.
     */
    private long time;
    private NewNotificationReceiver newNotificationReceiver;
    /**
     * Set by checkNotifications and used by initializeTabs once tabs exist, since the board screen
     * is pushed on top of the selected tab.
     */
    private boolean isBoardDetailNeedToOpen;
    /**
     * Set by checkNotifications and used in onGetNewNotificationCount, which then opens the
     * message screen.
     */
    private boolean isMessageScreenNeedToOpen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        time = 0;
        setContentView(R.layout.activity_home);
        SharedPreferenceManager sharedPreferenceManager = SharedPreferenceManager.getInstance(this);
        flBottomBarRoot = (FrameLayout) findViewById(R.id.activity_home_fl_bottom_bar_root);
        findViewById(R.id.activity_home_tv_add_video_btn).setOnClickListener(this);
        newNotificationReceiver = new NewNotificationReceiver(this);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(newNotificationReceiver, new IntentFilter("com.wooclub.NEW_NOTIFICATION_BROADCAST"));
        // Runs before the tabs are built because it may set currentTab and the open flags that
        // initializeTabs reads, or finish the activity and start login.
        checkForNotification();
        // With no token no tab host is set up, so mTabHost stays null; changeNotificationImage
        // checks for that.
        if (sharedPreferenceManager.getString("key_private_access_token", "").isEmpty()) {
            flBottomBarRoot.setVisibility(View.GONE);
            findViewById(R.id.activity_home_tv_add_video_btn).setVisibility(View.GONE);
            pushFragments(SearchFragment.getFragment(), null, true, false);
        } else {
            prepareFragmentStack();
            initializeTabs();
        }
        if (!isPublicAccess()) {
            // The result arrives in onGetNewNotificationCount.
            new GetNewNotificationCountPresenter(this, this).getNewNotificationCount();
        }
    }

    private void checkForNotification() {
        // Any extras count as a notification launch; with public access the user is sent to login
        // with CLEAR_TOP and NEW_TASK and this activity finishes.
        if (getIntent().getExtras() != null) {
            if (isPublicAccess()) {   //if user is not login then open Login screen
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                checkNotifications();
            }
        }
    }

    private void checkNotifications() {
        //Select the tab given by the notification.
        if (getIntent().getIntExtra("KEY_NOTIFICATION_TYPE", -1) == Constants.NotificationType.PRICE_DROP) {
            currentTab = getIntent().getIntExtra("Tab_Index", 0);
        }

        //Open Video Details on Notification.
        else if (getIntent().getIntExtra("KEY_NOTIFICATION_TYPE", -1) == Constants.NotificationType.USER_TAGGED_PRODUCT_PURCHASE_VIDEO &&
                !getIntent().getStringExtra("VIDEO_SLUG").isEmpty()) {
            // The video screen starts at once on top of this activity, while the tabs are still
            // built underneath.
            Intent intent = new Intent(this, VideoDetailActivity.class);
            intent.putExtra("KEY_INTENT_TAGGED_PRODUCT", getIntent().getStringExtra("VIDEO_SLUG"));
            startActivity(intent);
        }

        //Open Board Details on Notification.
        else if (checkIfBoardNotification()) {
            // Both the board slug and the user name must be non-empty, because initializeTabs
            // builds BoardDetailsFragment from these two extras.
            if (!getIntent().getStringExtra(BOARD_SLUG).isEmpty() &&
                    !getIntent().getStringExtra("USERNAME").isEmpty()) {
                isBoardDetailNeedToOpen = true;
            }
        } else if (getIntent().getIntExtra("KEY_NOTIFICATION_TYPE", -1) == Constants.NotificationType.BROADCAST_MESSAGE) {
            isMessageScreenNeedToOpen = true;
        }
    }

    private boolean checkIfBoardNotification() {
        // True for the three board-related notification types.
        return getIntent().getIntExtra("KEY_NOTIFICATION_TYPE", -1) == Constants.NotificationType.SUBSCRIBED_BOARD ||
                getIntent().getIntExtra("KEY_NOTIFICATION_TYPE", -1) == Constants.NotificationType.BOARD_PRODUCT_PURCHASE ||
                getIntent().getIntExtra("KEY_NOTIFICATION_TYPE", -1) == Constants.NotificationType.COPIED_BOARD_PRODUCT_PURCHASE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(newNotificationReceiver);
    }

    //Creates an empty fragment stack for each tab
    private void prepareFragmentStack() {
        mFragmentStacks = new HashMap<>();
        mFragmentStacks.put(HOME_TAB, new Stack<>());
        mFragmentStacks.put(SEARCH_TAB, new Stack<>());
        mFragmentStacks.put(NOTIFICATION_TAB, new Stack<>());
        mFragmentStacks.put(LOGIN_USER_PROFILE_TAB, new Stack<>());
    }

    private void initializeTabs() {
        // The listener is set before any tab is added, so the selection made by setCurrentTab
        // below goes through onTabChanged.
        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        mTabHost.setOnTabChangedListener(this);
        mTabHost.setup();
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the inflater is null no tabs are created.
        if (inflater != null) {
            createTab(inflater, HOME_TAB, R.drawable.home_tab, mTabHost);
            createTab(inflater, SEARCH_TAB, R.drawable.search_tab, mTabHost);
            createTab(inflater, HIDDEN_TAB, R.drawable.add_hidden_tab, mTabHost);
            createTab(inflater, NOTIFICATION_TAB, R.drawable.notification_tab, mTabHost);
            createTab(inflater, LOGIN_USER_PROFILE_TAB, R.drawable.user_profile_tab, mTabHost);
        }
        mTabHost.setCurrentTab(currentTab);
        // Entering the notification tab resets its icon to the plain drawable.
        if (currentTab == 3) {
            changeNotificationImage(R.drawable.notification_tab);
        }
        if (isBoardDetailNeedToOpen) {
            // Pushed after the tab is selected so the board opens above that tab's root fragment.
            pushFragments(BoardDetailsFragment.getFragment(getIntent().getStringExtra("USERNAME"),
                    getIntent().getStringExtra(BOARD_SLUG)), null, true, false);
        }
        // An id of 0 means the intent names no notification, so nothing is marked read.
        if (getIntent().getIntExtra("NOTIFICATION_ID", 0) != 0) {
            new MarkNotificationReadPresenter(this, this).readNotification(getIntent().getIntExtra("NOTIFICATION_ID", 0));
        }
    }

    /**
     * Function to display in and out animation for bottom bar
     *
     * @param show true hides the bottom bar, false shows it.
     */
    public void toggleBottomBar(final boolean show) {
        TranslateAnimation translateAnimation = getTranslateAnimation(show);
        if (translateAnimation != null) {
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The bar is only hidden at the end, because a translate animation moves the
                    // drawing but not the layout, so hiding it first would cut the slide short.
                    if (flBottomBarRoot.getVisibility() == View.VISIBLE && show) {
                        flBottomBarRoot.setVisibility(View.GONE);
                    }
                    isAnimationStart = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            translateAnimation.setDuration(500);
            flBottomBarRoot.startAnimation(translateAnimation);

        }
    }

    @Nullable
    private TranslateAnimation getTranslateAnimation(boolean isShow) {
        TranslateAnimation translateAnimation = null;

        if (isShow && flBottomBarRoot.getVisibility() == View.VISIBLE) {
            translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 500f);
        } else if (!isShow && flBottomBarRoot.getVisibility() == View.GONE) {
            // The bar must be visible before its slide starts, or the animation would draw
            // nothing.
            flBottomBarRoot.setVisibility(View.VISIBLE);
            translateAnimation = new TranslateAnimation(0.0f, 0.0f, 500f, 0.0f);
        }
        return translateAnimation;
    }

    @Override
    public void onBackPressed() {
        if (!isPublicAccess()) {
            // Logged-in flow: on the home tab with an empty back stack the double-press exit
            // applies; with one entry the tab's root fragment comes back; with more the current
            // fragment may consume the press; with none on another tab the user goes to home.
            if (mTabHost.getCurrentTabTag() != null && mTabHost.getCurrentTabTag().equalsIgnoreCase(HOME_TAB) &&
                    getSupportFragmentManager().getBackStackEntryCount() == 0) {
                backPressOnHomeScreen();
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                popLastFragment();
            } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                // The current fragment gets the press first through BaseFragment.onBackPressed;
                // only when it returns false is the fragment below resumed, found through the
                // entry name at index count minus 2 used as its tag, and then the top is popped.
                if (getCurrentFragment() instanceof BaseFragment && !((BaseFragment) getCurrentFragment()).onBackPressed()) {
                    getSupportFragmentManager().
                            findFragmentByTag(getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2).getName()).
                            onResume();
                    getSupportFragmentManager().popBackStack();
                }
            } else {
                mTabHost.setCurrentTabByTag(HOME_TAB);
            }
        } else {
            onCurrentTabCountZero();
        }

    }

    private void popLastFragment() {
        // After the pop, the last element of the current tab's stack, the root pushed in
        // onTabChanged, is resumed by hand; if the current fragment is not a BaseFragment nothing
        // happens.
        if (getCurrentFragment() instanceof BaseFragment && !((BaseFragment) getCurrentFragment()).onBackPressed()) {
            getSupportFragmentManager().popBackStack();
            mFragmentStacks.get(mTabHost.getCurrentTabTag())
                    .lastElement().onResume();
        }
    }

    private void backPressOnHomeScreen() {
        // Example: with time 0 the first press shows the prompt and stores now; a second press
        // within 2000 ms finishes, and a later one shows the prompt again.
        if (time + 2000 < System.currentTimeMillis()) {
            time = System.currentTimeMillis();
            showMessage(getLangString(R.string.key_press_again_to_exit));
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Assumes a current fragment exists to receive the forwarded result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // forward the result to the visible fragment
        getCurrentFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void onCurrentTabCountZero() {
        // Public-access back handling: resume the fragment below and pop while more than one entry
        // remains, otherwise close the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().findFragmentByTag(getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2).getName()).onResume();
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        // Example: the first visit to the search tab finds its stack empty, creates
        // SearchFragment, shows it and records it as the root; later visits show the stack's last
        // element again. This is the only place in this class where stacks grow.
        if (mFragmentStacks.get(tabId).isEmpty()) {
            Fragment fragment = null;
            switch (tabId) {
                case HOME_TAB:
                    fragment = FeedsFragment.getFragment();
                    break;
                case SEARCH_TAB:
                    fragment = SearchFragment.getFragment();
                    break;
                case NOTIFICATION_TAB:
                    fragment = NotificationFargment.getFragment();
                    changeNotificationImage(R.drawable.notification_tab);
                    break;
                case LOGIN_USER_PROFILE_TAB:
                    fragment = MyProfileFragment.getFragment();
                    break;
            }
            pushFragments(fragment, null, false, true);
            mFragmentStacks.get(tabId).push(fragment);
        } else {
            if (tabId.equals(NOTIFICATION_TAB)) {
                changeNotificationImage(R.drawable.notification_tab);
            }
            pushFragments(mFragmentStacks.get(tabId).lastElement(), null, false, true);
        }

    }

    private void createTab(@NonNull LayoutInflater inflater, String tag, int imageResource, @NonNull TabHost mTabHost) {
        // Each tab gets an indicator inflated from item_tab; the hidden tab's indicator is
        // disabled.
        View tabLayout = inflater.inflate(R.layout.item_tab, null);
        if (tag.equals(HIDDEN_TAB)) {
            tabLayout.setEnabled(false);
        }
        ImageView imageView = tabLayout.findViewById(R.id.item_tab_icon_iv);
        imageView.setImageDrawable(ContextCompat.getDrawable(this, imageResource));
        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tag);
        tabSpec.setContent(new TabHost.TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                // Every tab returns the same content view, so all tabs share one container and
                // only the fragment inside changes.
                return findViewById(R.id.activity_login_tab_content);
            }
        });
        tabSpec.setIndicator(tabLayout);
        mTabHost.addTab(tabSpec);
    }

    /**
     * dY above 0 with the bar visible hides it and dY below 0 with the bar GONE shows it; zero or
     * a matching state does nothing.
     */
    public void connectWithBottomBar(int dY) {
        if (!isAnimationStart) {
            if (dY > 0 && flBottomBarRoot.getVisibility() == View.VISIBLE) {
                isAnimationStart = true;
                toggleBottomBar(true);
            } else if (dY < 0 && flBottomBarRoot.getVisibility() == View.GONE) {
                isAnimationStart = true;
                toggleBottomBar(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_home_tv_add_video_btn) {
            new AddBoardOrVideoDialog(HomeActivity.this, this).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When adding a video to another board succeeds, that board opens for the stored user name
        // and the slug returned in the result data.
        if (requestCode == Constants.ADDED_VIDEO_TO_OTHER_BOARD && resultCode == RESULT_OK) {
            pushFragments(BoardDetailsFragment.getFragment(getPreferenceManager().getString("KEY_USER_NAME", ""), data.getStringExtra(BOARD_SLUG)), null, true, false);
        }
    }

    @Override
    public void onOptionClick(int optionId) {
        // The board option first asks the presenter, whose success callback boardAddAvailable
        // opens AddBoardFragment.
        switch (optionId) {

            case Constants.AddOption.VIDEO:
                startActivity(new Intent(HomeActivity.this, AddVideoActivity.class));
                break;

            case Constants.AddOption.BOARD:
                new CheckBoardAddAvailabilityPresenter(this, this).checkBoardAddAvailability();
                break;

        }
    }

    @Override
    public void boardAddAvailable() {
        pushFragments(AddBoardFragment.getFragment(null, false), null, true, false);
    }

    @Override
    public void onGetNewNotificationCount(int notificationCount, int broadcastCount) {
        // A positive count switches the notification tab to the new-notification icon; a zero
        // count leaves it unchanged.
        if (notificationCount > 0) {
            changeNotificationImage(R.drawable.ic_newnotification);
        }
        // The stored broadcast flag follows broadcastCount, true when it is positive and false
        // otherwise.
        if (broadcastCount > 0) {
            getPreferenceManager().setBoolean("NEW_BROADCAST_MESSAGE", true);
        } else {
            getPreferenceManager().setBoolean("NEW_BROADCAST_MESSAGE", false);
        }
        if (isMessageScreenNeedToOpen) {
            // The message screen is opened now, so the flag is cleared before it is pushed.
            getPreferenceManager().setBoolean("NEW_BROADCAST_MESSAGE", false);
            pushFragments(MessageFragment.getFragment(), null, true, false);
        }
    }

    public void changeNotificationImage(int resId) {
        // Does nothing without a tab host, as in the no-token flow; child 3 is the notification
        // tab's indicator.
        if (mTabHost != null){
            ImageView imageView = mTabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.item_tab_icon_iv);
            imageView.setImageDrawable(ContextCompat.getDrawable(this, resId));
        }
    }

    @Override
    public void getNewNotification(int notificationType) {
        // Receiver callback: broadcast messages set only the stored flag, and only when not in
        // public access; every other type lights the notification icon.
        if (notificationType != Constants.NotificationType.BROADCAST_MESSAGE) {
            changeNotificationImage(R.drawable.ic_newnotification);
        } else {
            if (!isPublicAccess()) {
                getPreferenceManager().setBoolean("NEW_BROADCAST_MESSAGE", true);
            }
        }
    }

    /**
     * Left empty, so this contract callback and onRetryClick below have no effect here.
     */
    @Override
    public void onBackPress() {

    }

    @Override
    public void onRetryClick() {

    }
}

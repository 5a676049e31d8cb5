/*
 * Base fragment that draws a user's profile header and handles the actions around it: follow
 * toggling, social links, the settings menu, sharing, logout and the app bar fade. Subclasses set
 * mUserDetail and call setViews, which fills the avatar, membership badge, bio, follow button,
 * social icons and counts. Follow changes arrive two ways: from SetFollowPresenter after the
 * follow button is tapped, and from a broadcast receiver for changes made elsewhere in the app.
 * Both paths end in onFollowSuccess, which flips the stored relationship and redraws. The receiver
 * is registered in onActivityCreated and must be unregistered in onDestroyView, so both hooks have
 * to keep calling super and stay paired.
 */
package com.pridabex.views.home.myprofile;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvivik.CircularImageView;
import com.wooclub.R;
import com.pridabex.broadcast.OnFollowRelationChangeReceiver;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SetDefaultImage;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.zoomview.ZoomViewDetails;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.zoomview.ZoomViewFragment;
import com.pridabex.views.home.myprofile.settings.SettingsActivity;
import com.pridabex.views.home.myprofile.settings.messages.MessageFragment;
import com.pridabex.views.home.myprofile.settings.purchase.MyPurchaseSettingsActivity;
import com.pridabex.views.home.myprofile.settings.subscribedboards.SubscribedBoardsFragment;
import com.pridabex.views.home.myprofile.settings.useranalytics.AnalyticsFragment;
import com.pridabex.views.home.myprofile.userearnings.UserEarningFragment;
import com.pridabex.views.home.otheruserprofile.AppBarStateChangeListener;
import com.pridabex.views.home.otheruserprofile.SetFollowContract;
import com.pridabex.views.home.otheruserprofile.SetFollowPresenter;
import com.pridabex.views.splash.SplashActivity;
import com.pridabex.widgets.AppSpannableTextView;
import com.pridabex.widgets.AppTextView;

import io.swagger.client.model.ProductImage;
import io.swagger.client.model.Social;
import io.swagger.client.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class holding the profile screen logic shared by the profile fragments.
 */

public abstract class ProfileBaseFragment extends BaseFragment implements View.OnClickListener, LogOutContract.View, SetFollowContract.View, SettingsOptionBottomSheetDialog.OptionSelectListener {

    /**
     * Icon and URL of a single social link.
     */
    private class SocialLink {
        /**
         * Drawable resource id of the icon to show; for networks with no URL this is the inactive
         * icon.
         */
        private int drawableId;
        /**
         * URL opened when the icon is tapped; null for networks with no URL, and those entries get
         * no click listener.
         */
        private String link;

        SocialLink(int drawableId, String link) {
            this.drawableId = drawableId;
            this.link = link;
        }

        int getDrawableId() {
            return drawableId;
        }

        String getLink() {
            return link;
        }
    }

    private AppSpannableTextView tvUserNameOnToolBar;
    private CircularImageView cvUserProfile;
    protected ImageView ivSettingsBtn;
    private CircularImageView ivUserDisplayPic;
    private AppSpannableTextView tvUserBio;
    private TextView tvUserFollowStatus;
    private AppSpannableTextView tvUserFollowersCount;
    private AppSpannableTextView tvUserFollowingsCount;
    private LinearLayout llUserSocialLinks;
    private ImageView ivMembershipCircle;
    private TextView tvMemberShipCircle;
    /**
     * Profile being shown, set by the subclass before setViews; several handlers check it for null
     * and do nothing until it is set.
     */
    protected UserProfile mUserDetail;
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView, so it lives only while
     * the view exists.
     */
    private OnFollowRelationChangeReceiver followChangeReceiver;
    /**
     * Last known follower count, kept so the label and the follow toggle still have a number when
     * the profile's count is null.
     */
    private int followersCount = 0;
    /**
     * Last known following count, reused when the profile's following count is null.
     */
    private int followingsCount = 0;
    /**
     * Created in onActivityCreated; the follow button's click handler uses it, so that hook must
     * run before the button can be tapped.
     */
    private SetFollowContract.Presenter presenter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The app bar's scroll offset drives StateChangeListener, which fades the toolbar avatar
        // and the settings button.
        AppBarLayout appBarLayout = view.findViewById(R.id.fragment_user_profile_app_bar);
        tvUserNameOnToolBar = view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        cvUserProfile = view.findViewById(R.id.fragment_chat_iv_user_primary_pic_toolbar);
        // Sets the fade paint on the toolbar avatar, which StateChangeListener later changes with
        // setFad as the bar collapses.
        cvUserProfile.createFadPaint("#DC1A56");
        ivSettingsBtn = view.findViewById(R.id.fragment_user_profile_iv_settings);
        // Hidden until setViews runs with a profile, so the menu cannot open without data.
        ivSettingsBtn.setVisibility(View.GONE);
        ivSettingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserDetail != null) {
                    // The second argument is true only when the shown profile's id equals the
                    // stored KEY_USER_ID (default 0), so the sheet can offer own-profile options;
                    // the third marks whether a new broadcast message is waiting.
                    BottomSheetDialogFragment optionBottomSheetDialog = SettingsOptionBottomSheetDialog.getDialog(ProfileBaseFragment.this, mUserDetail.getId()==SharedPreferenceManager.getInstance(getBaseActivity()).getInt("KEY_USER_ID",0),getPreferenceManager().getBoolean("NEW_BROADCAST_MESSAGE",false));
                    optionBottomSheetDialog.show(getChildFragmentManager(),optionBottomSheetDialog.getTag());
                }
            }
        });
        // The back arrow routes through onClick, which calls the activity's onBackPressed.
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
        ivUserDisplayPic = view.findViewById(R.id.item_user_profile_iv_display_pic);
        tvUserBio = view.findViewById(R.id.item_user_profile_tv_biography);
        // Cast to AppTextView and stored in a TextView field; setFollowStatus and
        // onFollowFollowing restyle it for the follow and following states.
        tvUserFollowStatus = (AppTextView) view.findViewById(R.id.item_user_profile_tv_follow_status);
        tvUserFollowersCount = view.findViewById(R.id.item_user_profile_tv_followers_count);
        tvUserFollowingsCount = view.findViewById(R.id.item_user_profile_tv_followings_count);
        llUserSocialLinks = view.findViewById(R.id.item_user_profile_ll_social_links);
        ivMembershipCircle = view.findViewById(R.id.item_user_profile_iv_membership);
        tvMemberShipCircle = view.findViewById(R.id.item_user_profile_tv_membership);
        appBarLayout.addOnOffsetChangedListener(new StateChangeListener());

    }

    /**
     * Shares a link through the system chooser.
     *
     * @param videoTitle title of video
     * @param videoLink  link of video
     */
    public void shareVideoLink(String videoTitle, String videoLink) {
        // Builds a plain-text ACTION_SEND intent and wraps it in a chooser so the user picks the
        // target app.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        Intent chooserIntent = Intent.createChooser(shareIntent, "Share Via");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, videoTitle + " " + videoLink);
            shareIntent.putExtra(Intent.EXTRA_TITLE, videoTitle);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            Bundle fbBundle = new Bundle();
            fbBundle.putString(Intent.EXTRA_TEXT, videoLink);
            fbBundle.putString(Intent.EXTRA_TITLE, videoTitle);
            fbBundle.putString(Intent.EXTRA_SUBJECT, "");
            // EXTRA_REPLACEMENT_EXTRAS maps a package name to a bundle that replaces the extras
            // for that one target, so it receives the bare link in EXTRA_TEXT instead of title
            // plus link.
            Bundle bundle = new Bundle();
            String facebook_package = "com.facebook.katana";
            bundle.putBundle(facebook_package, fbBundle);
            chooserIntent.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, bundle);
        } else shareIntent.putExtra(Intent.EXTRA_TEXT, videoLink);
        // NEW_TASK lets the chooser start even when the context used is not the foreground
        // activity.
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(chooserIntent);
    }

    @Override
    public void onFollowSuccess(int userId) {
        // Reached from the presenter and from the broadcast listener; the id check means changes
        // to other users are ignored.
        if (mUserDetail != null && userId == mUserDetail.getId()) {
            // Flips the relationship and moves the follower count by one: with 10 followers and
            // FOLLOWING, the state becomes FOLLOW and the count 9; from any other state it becomes
            // FOLLOWING with 11. A null count falls back to the cached followersCount.
            if (mUserDetail.getIsFollow() == Constants.FollowRelationship.FOLLOWING) {
                mUserDetail.setIsFollow(Constants.FollowRelationship.FOLLOW);
                mUserDetail.setFollowersCount((mUserDetail.getFollowersCount() != null ? mUserDetail.getFollowersCount() : followersCount) - 1);
            } else {
                mUserDetail.setIsFollow(Constants.FollowRelationship.FOLLOWING);
                mUserDetail.setFollowersCount((mUserDetail.getFollowersCount() != null ? mUserDetail.getFollowersCount() : followersCount) + 1);
            }
            // Redraws the count first and then the button, both from the updated mUserDetail.
            updateFollowersCount();
            setFollowStatus();
        }
    }

    /**
     * Entry point for subclasses once mUserDetail is set; does nothing while it is null.
     */
    protected void setViews() {
        if (mUserDetail != null) {
            if (ivSettingsBtn != null) {

                ivSettingsBtn.setVisibility(View.VISIBLE);
            }
            // Holds the upper-cased first letter of the username, e.g. "alice" gives "A", used as
            // the placeholder avatar when there is no profile image.
            StringBuilder nameFirstWord = new StringBuilder();
            if (getBaseActivity() != null) {
                // Skipped when the fragment is detached, because the badge needs the activity to
                // load drawables.
                setMembershipTypeCircle();
            }
            if (mUserDetail.getUsername() != null && !mUserDetail.getUsername().isEmpty())
                nameFirstWord.append(mUserDetail.getUsername().toUpperCase().charAt(0));
            if (mUserDetail.getProfileImage() != null && !mUserDetail.getProfileImage().isEmpty()) {
                // Both the toolbar avatar and the large header avatar load the same image.
                SetDefaultImage.setDefaultPicture(getBaseActivity(), mUserDetail.getUsername(), cvUserProfile, mUserDetail.getProfileImage(), R.dimen._14sdp);
                SetDefaultImage.setDefaultPicture(getBaseActivity(), mUserDetail.getUsername(), ivUserDisplayPic, mUserDetail.getProfileImage(), R.dimen._14sdp);
                // Tapping the header picture opens the zoom view, but only when an image exists;
                // placeholder avatars get no click listener.
                ivUserDisplayPic.setOnClickListener(this);
            } else {
                SetDefaultImage.setNameColor(cvUserProfile, nameFirstWord, R.dimen._14sdp);
                SetDefaultImage.setNameColor(ivUserDisplayPic, nameFirstWord, R.dimen._14sdp);
            }
            // The remaining text, follow state, social icons and counts are filled here, and the
            // progress dialog is closed at the end.
            setUpViews();
        }

    }

    @Override
    public void onOptionSelect(int selectedOption) {
        switch (selectedOption) {
            case Constants.Settings.SHARE:
                // Shares a profile URL built by appending the username to a fixed base address.
                shareVideoLink(getLangString(R.string.key_other_wooclub_profile), "https://www.sample-site.example/" + mUserDetail.getUsername());
                break;
            case Constants.Settings.MY_PURCHASE:
                Intent intent = new Intent(getBaseActivity(), MyPurchaseSettingsActivity.class);
                // The screen receives the full profile as an intent extra under "user_profile";
                // SettingsActivity below gets the same extra.
                intent.putExtra("user_profile",mUserDetail);
                startActivity(intent);

                break;
            case Constants.Settings.ANALYTICS:
                getBaseActivity().pushFragments(AnalyticsFragment.getFragment(), null, true, false);
                break;
            case Constants.Settings.USER_SETTINGS:
                Intent settingsIntent=new Intent(getBaseActivity(),SettingsActivity.class);
                settingsIntent.putExtra("user_profile",mUserDetail);
                startActivity(settingsIntent);
                break;
            case Constants.Settings.LOGOUT:
                // Logout is asynchronous; on success the presenter calls back into
                // onLogOutSuccess, which clears the session.
                LogOutPresenter logOutPresenter = new LogOutPresenter(getBaseActivity(), this);
                logOutPresenter.logOut();
                break;
            case Constants.Settings.USER_SUBSCRIBED_BOARD:
                getBaseActivity().pushFragments(SubscribedBoardsFragment.getFragment(),null,true,false);
                break;
            case Constants.Settings.USER_EARNINGS:
                getBaseActivity().pushFragments(UserEarningFragment.getFragment(),null,true,false);
                break;
            case Constants.Settings.BROADCAST_MESSAGES:
                // Clears the new-message flag before opening the list, so the settings sheet stops
                // marking messages as new.
                getPreferenceManager().setBoolean("NEW_BROADCAST_MESSAGE",false);
                getBaseActivity().pushFragments(MessageFragment.getFragment(),null,true,false);
                break;
        }
    }


    /**
     * This method just set all views with user_profile data on all views
     */
    private void setUpViews() {
        // Staff accounts show a localized club name instead of their username, both in the toolbar
        // and in the default bio.
        String loggedUserName = (mUserDetail.getIsStaff() != null && mUserDetail.getIsStaff()) ? getLangString(R.string.key_woo_club) : mUserDetail.getUsername();

        // set bio of user
        tvUserBio.setText(mUserDetail.getBio() != null && !mUserDetail.getBio().isEmpty() ? mUserDetail.getBio() : String.format(getLangString(R.string.key_welcome_to_profile_bio), loggedUserName));
        tvUserNameOnToolBar.setText(loggedUserName);
        setFollowStatus();
        // set social links
        setSocialLinks(mUserDetail.getSocialUrls());
        // set following count
        if (mUserDetail.getFollowingCount() != null)
            followingsCount = mUserDetail.getFollowingCount();
        updateFollowersCount();
        // The count string is passed as the part of the label for getFormattedText to style with
        // colorBlackish, e.g. "25" inside "25 Following".
        String[] add = {String.valueOf(followingsCount)};
        tvUserFollowingsCount.setText(new AppStringUtil().getFormattedText(getBaseActivity(), followingsCount + " " + getLangString(R.string.key_following), add, 0, R.color.colorBlackish, null, null));
        // Closes the progress dialog once every header view has its data.
        closeProgressDialog();
    }

    /**
     * To set or update follower count on view.
     */
    private void updateFollowersCount() {
        // set followers count
        if (mUserDetail.getFollowersCount() != null)
            followersCount = mUserDetail.getFollowersCount();
        String[] add = {String.valueOf(followersCount)};
        tvUserFollowersCount.setText(new AppStringUtil().getFormattedText(getBaseActivity(), followersCount + " " + getLangString(R.string.key_followers), add, 0, R.color.colorBlackish, null, null));

    }

    /**
     * This method check the follow/following state of a user and also check about is public access allowed or not and update the UI according to it.
     * eg. if user have already followed this user then follower tv will show following and bg also change accordingly.
     */
    private void setFollowStatus() {
        // Hides the follow button when the relationship is unknown, when the app runs in public
        // access, or when the profile's catalog country differs from the stored
        // KEY_CATALOG_COUNTRY.
        if (mUserDetail.getIsFollow() == null || getBaseActivity().isPublicAccess()|| mUserDetail.getCatalogCountry()!=getPreferenceManager().getInt("KEY_CATALOG_COUNTRY",0)) {
            tvUserFollowStatus.setVisibility(View.GONE);
            return;
        }

        // FOLLOWING gets a filled green style with white text, FOLLOW an outlined green style; any
        // other value hides the button and removes its click listener.
        switch (mUserDetail.getIsFollow()) {
            case Constants.FollowRelationship.FOLLOWING:
                onFollowFollowing(R.drawable.cell_green_without_shadow_background, R.color.colorWhite, R.string.key_following);
                break;
            case Constants.FollowRelationship.FOLLOW:
                onFollowFollowing(R.drawable.cell_green_outlined_background, R.color.colorGreenTheme, R.string.key_follow);
                break;
            default:
                tvUserFollowStatus.setVisibility(View.GONE);
                tvUserFollowStatus.setOnClickListener(null);
        }
    }

    /**
     * This method is being called from method setFollowStatus(). It just set properties of follow status to perform the action.
     */
    private void onFollowFollowing(int followUnFollowDrawable, int colorId, int followUnFollowStringKey) {
        // Makes the button visible again, since an earlier call or the guard above may have hidden
        // it.
        tvUserFollowStatus.setVisibility(View.VISIBLE);
        tvUserFollowStatus.setBackground(ContextCompat.getDrawable(getBaseActivity(), followUnFollowDrawable));
        tvUserFollowStatus.setTextColor(ContextCompat.getColor(getBaseActivity(), colorId));
        tvUserFollowStatus.setText(getLangString(followUnFollowStringKey));
        // Clicks route to onClick, which sends the opposite of the current relationship to the
        // presenter.
        tvUserFollowStatus.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Count labels are clickable here so that onClick can open the followers or followings
        // list.
        tvUserFollowersCount.setOnClickListener(this);
        tvUserFollowingsCount.setOnClickListener(this);
        presenter = new SetFollowPresenter(getBaseActivity(), this);
        // this receiver listens for follow/unfollow changes made anywhere in the app.
        followChangeReceiver = new OnFollowRelationChangeReceiver(followRelationChangeListener);
        IntentFilter intentFilter = new IntentFilter("com.wooclub.USER_FOLLOW_CHANGE");
        // Registered on the activity, not the fragment, so onDestroyView must unregister it from
        // the same activity.
        getBaseActivity().registerReceiver(followChangeReceiver, intentFilter);
    }


    /**
     * This method is being called to update the membership view
     */
    private void setMembershipTypeCircle() {
        // Picks the badge drawable and label for each of the six member types; any other type
        // leaves the badge unchanged.
        switch (mUserDetail.getMembershipType()) {
            case Constants.MemberType.MEMBER_GREEN:
                ivMembershipCircle.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.green_member_drawable));
                tvMemberShipCircle.setText(getLangString(R.string.key_green_member));
                break;
            case Constants.MemberType.MEMBER_BLUE:
                ivMembershipCircle.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.blue_member_drawable));
                tvMemberShipCircle.setText(getLangString(R.string.key_blue_member));
                break;
            case Constants.MemberType.MEMBER_RED:
                ivMembershipCircle.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.pink_member_drawable));
                tvMemberShipCircle.setText(getLangString(R.string.key_pink_member));
                break;
            case Constants.MemberType.MEMBER_PURPLE:
                ivMembershipCircle.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.purple_member_drawable));
                tvMemberShipCircle.setText(getLangString(R.string.key_purple_member));
                break;
            case Constants.MemberType.MEMBER_WHITE:
                ivMembershipCircle.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.white_member_drawable));
                tvMemberShipCircle.setText(getLangString(R.string.key_white_member));
                break;
            case Constants.MemberType.MEMBER_SUPER_WHITE:
                ivMembershipCircle.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.super_white_member_drawable));
                tvMemberShipCircle.setText(getLangString(R.string.key_super_white_member));
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView so the receiver cannot call onFollowSuccess on
        // views that are being torn down.
        getBaseActivity().unregisterReceiver(followChangeReceiver);
        super.onDestroyView();

    }


    /**
     * This method is to set social links on view with respect to weather that url is available of not
     *
     * @param social there is all social link present of user
     */
    private void setSocialLinks(Social social) {
        // A null Social leaves the icon row as laid out.
        if (social != null) {
            List<SocialLink> availableSocialLinks = new ArrayList<>(); // it store available social links
            List<SocialLink> unAvailableSocialLinks = new ArrayList<>(); // it store unavailable social links
            // Networks with a non-empty URL go to the available list with an active icon, the rest
            // to the unavailable list with an inactive icon and no link.
            if (social.getFacebookUrl() != null && !social.getFacebookUrl().isEmpty()) {
                availableSocialLinks.add(new SocialLink(R.drawable.ic_facebook_active, social.getFacebookUrl()));
            } else unAvailableSocialLinks.add(new SocialLink(R.drawable.ic_facebook_inactive, null));
            if (social.getTwitterUrl() != null && !social.getTwitterUrl().isEmpty()) {
                availableSocialLinks.add(new SocialLink(R.drawable.ic_twitter_active, social.getTwitterUrl()));
            } else unAvailableSocialLinks.add(new SocialLink(R.drawable.ic_twitter_inactive, null));
            // Returns how many icons were filled with available links, which is the first free
            // slot for the inactive icons.
            int drawableCounterPoint = getDrawables(social, availableSocialLinks, unAvailableSocialLinks);

            // Inactive icons fill the slots after the active ones, e.g. with three links slots 0
            // to 2 are active and 3 to 5 inactive. The row is expected to hold six ImageView
            // children.
            for (SocialLink link : unAvailableSocialLinks) {
                ((ImageView) llUserSocialLinks.getChildAt(drawableCounterPoint)).setImageResource(link.getDrawableId());
                drawableCounterPoint++;
            }
        }
    }

    /**
     * Checks the last four networks, then binds each available link to consecutive slots from 0
     * and returns the number bound.
     */
    private int getDrawables(Social social, List<SocialLink> availableSocialLinks, List<SocialLink> unAvailableSocialLinks) {
        if (social.getPinterestUrl() != null && !social.getPinterestUrl().isEmpty()) {
            availableSocialLinks.add(new SocialLink(R.drawable.ic_pinterest_active, social.getPinterestUrl()));
        } else unAvailableSocialLinks.add(new SocialLink(R.drawable.ic_pinterest_inactive, null));
        if (social.getKakaoUrl() != null && !social.getKakaoUrl().isEmpty()) {
            availableSocialLinks.add(new SocialLink(R.drawable.ic_kakao_active, social.getKakaoUrl()));
        } else unAvailableSocialLinks.add(new SocialLink(R.drawable.ic_kakao_inactive, null));
        if (social.getInstagramUrl() != null && !social.getInstagramUrl().isEmpty()) {
            availableSocialLinks.add(new SocialLink(R.drawable.ic_instagram_active, social.getInstagramUrl()));
        } else unAvailableSocialLinks.add(new SocialLink(R.drawable.ic_instagram_inactive, null));
        if (social.getNaverUrl() != null && !social.getNaverUrl().isEmpty()) {
            availableSocialLinks.add(new SocialLink(R.drawable.ic_naver_active, social.getNaverUrl()));
        } else unAvailableSocialLinks.add(new SocialLink(R.drawable.ic_naver_inactive, null));
        // Slot index into llUserSocialLinks; the available links are bound first so they sit at
        // the front of the row.
        int drawableCounterPoint = 0;
        for (SocialLink link : availableSocialLinks) {
            setImageClickForSocialUrl(link.getDrawableId(), link.getLink(), drawableCounterPoint);
            drawableCounterPoint++;
        }
        return drawableCounterPoint;
    }


    /**
     * This method is to set click of social links to view the respective links on browser
     *
     * @param drawable                resrc
     * @param url                     link
     * @param socialDrawableContainer represented that which imageview of social link is being clicked
     */
    private void setImageClickForSocialUrl(int drawable, String url, int socialDrawableContainer) {
        ((ImageView) llUserSocialLinks.getChildAt(socialDrawableContainer)).setImageResource(drawable);
        // Each slot gets a fresh listener that replaces the old one. The URL is kept in the
        // closure, so a tap opens the link bound last.
        llUserSocialLinks.getChildAt(socialDrawableContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Failures while parsing or starting the intent, e.g. no app can view the URL, are
                // logged and the tap does nothing.
                try {
                    getBaseActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    AppLogger.e(e);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_user_profile_tv_followers_count:

                // The label's current text, e.g. "12 Followers", is passed to the subclass as the
                // list title.
                openFollowersList(Constants.FollowersType.FOLLOWERS_TYPE, tvUserFollowersCount.getText().toString());
                break;
            case R.id.item_user_profile_tv_followings_count:
                openFollowersList(Constants.FollowersType.FOLLOWINGS_TYPE, tvUserFollowingsCount.getText().toString());
                break;
            case R.id.toolbar_back_settings:
                getBaseActivity().onBackPressed();
                break;
            case R.id.item_user_profile_iv_display_pic:
                goToZoomView();
                break;
            case R.id.item_user_profile_tv_follow_status:
                // Sends 0 to unfollow when currently FOLLOWING and 1 to follow otherwise; the UI
                // changes only after onFollowSuccess.
                presenter.setFollow(mUserDetail.getId(), mUserDetail.getIsFollow() == Constants.FollowRelationship.FOLLOWING ? 0 : 1);
                break;
        }
    }

    /**
     * Builds zoom view details for the profile picture as a single-image list at position 0 and
     * pushes the zoom fragment.
     */
    private void goToZoomView() {
        ZoomViewDetails zoomViewDetails = new ZoomViewDetails();
        zoomViewDetails.setPositionOfImage(0);
        zoomViewDetails.setShareTitle(getLangString(R.string.key_other_wooclub_profile));
        // Without a profile the zoom fragment still opens, but with only the share title set and
        // no image or link.
        if (mUserDetail != null) {
            zoomViewDetails.setShareLink("https://www.sample-site.example/" + mUserDetail.getUsername());
            List<ProductImage> imageUrls = new ArrayList<>();
            ProductImage productImages = new ProductImage();
            // Prefixes the stored profile image name with a fixed image base path to form the full
            // URL.
            productImages.setImage("https://images.sample-site.example/images/profiles/main/" + mUserDetail.getProfileImage());
            imageUrls.add(productImages);
            zoomViewDetails.setProductImages(imageUrls);
            zoomViewDetails.setItemName(mUserDetail.getUsername());
        }
        getBaseActivity().pushFragments(ZoomViewFragment.getFragment(zoomViewDetails), null, true, false);
    }


    @Override
    public void onLogOutSuccess() {
        // Resets session values: token, email, user id, name and catalog country are cleared and
        // the language goes back to "en", so later screens find no logged-in user.
        getPreferenceManager().setString("key_private_access_token", "");
        getPreferenceManager().setString("key_user_email", "");
        getPreferenceManager().setString("DEVICE_LANGUAGE","en");
        getPreferenceManager().setInt("KEY_USER_ID", 0);
        getPreferenceManager().setBoolean("IS_ALL_PRODUCTS", false);
        getPreferenceManager().setString("KEY_USER_NAME", "");
        getPreferenceManager().setBoolean("IS_SOCIAL_LOGIN", false);
        getPreferenceManager().setInt("KEY_CATALOG_COUNTRY", 0);
        getPreferenceManager().setBoolean("NEW_BROADCAST_MESSAGE", false);
        getPreferenceManager().setLong("SUGGESTIONS_ON_FEED_HIDE_TIME",0L);
        getPreferenceManager().setBoolean("IS_NICE_ID_VERIFIED",false);
        Intent intent = new Intent(getBaseActivity(), SplashActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so back cannot return to
        // the logged-in screens. The current activity is finished as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getBaseActivity().finish();
    }


    /**
     * Field initializer, so it already exists when onActivityCreated builds the receiver; it
     * applies only to the shown profile through onFollowSuccess.
     */
    private OnFollowRelationChangeReceiver.FollowRelationChangeListener followRelationChangeListener = new OnFollowRelationChangeReceiver.FollowRelationChangeListener() {
        @Override
        public void onRelationChangeListener(int objectId) {
            onFollowSuccess(objectId);
        }
    };


    /**
     * Implemented by subclasses to show the followers or followings list; parameter is a
     * Constants.FollowersType value and dialogName the count label's text.
     */
    public abstract void openFollowersList(int parameter, String dialogName);

    /**
     * Fades the toolbar profile picture and the settings button while the app bar scrolls.
     */
    private class StateChangeListener extends AppBarStateChangeListener {

        /**
         * Fully expanded hides the toolbar avatar and shows the settings button when a profile is
         * loaded; fully collapsed shows the avatar and hides the button. Public access leaves the
         * button alone.
         */
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                cvUserProfile.setVisibility(View.INVISIBLE);
                if (getBaseActivity() != null && !getBaseActivity().isPublicAccess()) {
                    if (mUserDetail != null) {
                        ivSettingsBtn.setVisibility(View.VISIBLE);
                    }
                }
            } else if (state == State.COLLAPSED) {
                cvUserProfile.setVisibility(View.VISIBLE);
                if (getBaseActivity() != null && !getBaseActivity().isPublicAccess()) {
                    ivSettingsBtn.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onDirection(AppBarLayout appBarLayout, int verticalOffset) {
            // Turns the offset into a percent collapsed: offset -20 with a scroll range of 100
            // gives value 20. alphaDrop is 255 * value / 40, i.e. 127.5 here.
            float totalRange = (float) verticalOffset * 100;
            float totalScrollRange = totalRange / appBarLayout.getTotalScrollRange();
            float value = totalScrollRange * -1;
            float alphaScaled = (255 * value);
            float alphaDrop = (alphaScaled / 40);
            // Under 40 percent the settings button fades from alpha 255 towards 0; at 20 percent
            // it gets round(255 - 127.5) = 128.
            if (value < 40) {
                if (getBaseActivity() != null && !getBaseActivity().isPublicAccess()) {
                    ivSettingsBtn.setImageAlpha(Math.round(255 - alphaDrop));
                    if (mUserDetail != null) {
                        ivSettingsBtn.setVisibility(View.VISIBLE);
                    }
                }
            } else if (value < 41) {
                if (getBaseActivity() != null && !getBaseActivity().isPublicAccess()) {
                    ivSettingsBtn.setVisibility(View.INVISIBLE);
                }
                cvUserProfile.setVisibility(View.INVISIBLE);
                cvUserProfile.setFad(Math.round(255 - alphaDrop));
            } else if (value < 80) {
                cvUserProfile.setVisibility(View.VISIBLE);
                cvUserProfile.setFad(Math.round(255 - alphaDrop));
            } else {
                cvUserProfile.setVisibility(View.VISIBLE);
                cvUserProfile.setFad(0);
            }
        }
    }
}

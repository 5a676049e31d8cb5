/*
 * Shows member suggestions as list cards with username, follower and following counts, an avatar
 * and a follow-status button. Each bind stores the profile in its holder, so clicks use the member
 * currently shown. Tapping the name or picture opens that member's profile, and tapping the button
 * sends a follow or unfollow request through the follow presenter. The stored follow value picks
 * the button: FOLLOWING, FOLLOW, or any other value, which hides it.
 */
package com.pridabex.views.login.suggestions;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.utils.FormatMatch;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.pridabex.views.home.otheruserprofile.SetFollowContract;

import io.swagger.client.model.UserProfile;

import java.util.List;

class SuggestedMemberAdapter extends RecyclerView.Adapter<SuggestedMemberAdapter.MemberViewHolder> {

    /**
     * Held by reference, so the caller's list sets the item count.
     */
    private List<UserProfile> mMemberList;
    private BaseActivity mBaseActivity;
    private DisplayImageOptions mOptions;
    private SetFollowContract.Presenter presenter;
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    SuggestedMemberAdapter(List<UserProfile> memberList, BaseActivity baseActivity, SetFollowContract.Presenter presenter) {
        mMemberList = memberList;
        mBaseActivity = baseActivity;
        // The profile-picture drawable stands in while loading, for an empty URI and on failure.
        // Recycled views are cleared first.
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_profile_pic)
                .showImageForEmptyUri(R.drawable.ic_profile_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_profile_pic)
                .resetViewBeforeLoading(true)
                .build();
        // May be null; callFollowApi checks it before use.
        this.presenter = presenter;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        return new MemberViewHolder(LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_member_suggestions, parent,
                        false));
    }

    @Override
    public void onBindViewHolder(MemberViewHolder memberViewHolder, int i) {
        // vLeft shows only at position 0 and vRight only at the last position, and both are reset
        // on every bind for recycled holders.
        if (i == 0) {
            memberViewHolder.vLeft.setVisibility(View.VISIBLE);
        } else {
            memberViewHolder.vLeft.setVisibility(View.GONE);
        }
        if (i == getItemCount() - 1) {
            memberViewHolder.vRight.setVisibility(View.VISIBLE);
        } else {
            memberViewHolder.vRight.setVisibility(View.GONE);
        }
        UserProfile user = mMemberList.get(i);
        // A null follow value is written back as FOLLOW. Such a member then shows the follow
        // button, and a tap sends 1.
        user.setIsFollow(user.getIsFollow() == null ? Constants.FollowRelationship.FOLLOW : user.getIsFollow());
        memberViewHolder.setUserProfile(user);
        memberViewHolder.userName.setText(user.getUsername());
        // Null counts show 0; otherwise they are formatted by FormatMatch.withSuffix.
        memberViewHolder.followersCount.setText(String.valueOf(user.getFollowersCount() == null ? 0 : FormatMatch.withSuffix(user.getFollowersCount(), mBaseActivity)));
        memberViewHolder.followingsCount.setText(String.valueOf(user.getFollowingCount() == null ? 0 : FormatMatch.withSuffix(user.getFollowingCount(), mBaseActivity)));
        ImageViewAware imageViewAware = new ImageViewAware(memberViewHolder.ivUserPic, false);
        mImageLoader.displayImage("https://media.example/images/profiles/thumb_100px/" + user.getProfileImage(), imageViewAware, mOptions);
        switch (user.getIsFollow()) {
            case Constants.FollowRelationship.FOLLOWING:
                onFollowButtonChange(memberViewHolder, R.drawable.cell_green_without_shadow_background, R.color.colorWhite, R.string.key_following);
                break;
            case Constants.FollowRelationship.FOLLOW:
                onFollowButtonChange(memberViewHolder, R.drawable.cell_green_outlined_background, R.color.colorGreenTheme, R.string.key_follow);
                break;
            default:
                // Hidden here, which is why onFollowButtonChange sets VISIBLE again: a recycled
                // holder may still carry this GONE state.
                memberViewHolder.tvFollowingRelationship.setVisibility(View.GONE);
        }
    }

    /**
     * All three arguments are resource ids: a background drawable, a color, and a text key read
     * through getLangString.
     */
    private void onFollowButtonChange(MemberViewHolder memberViewHolder, int color, int textColor, int string) {
        memberViewHolder.tvFollowingRelationship.setVisibility(View.VISIBLE);
        memberViewHolder.tvFollowingRelationship.setBackground(ContextCompat.getDrawable(mBaseActivity, color));
        memberViewHolder.tvFollowingRelationship.setTextColor(ContextCompat.getColor(mBaseActivity, textColor));
        memberViewHolder.tvFollowingRelationship.setText(mBaseActivity.getLangString(string));
    }

    @Override
    public int getItemCount() {
        return mMemberList.size();
    }

    class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView userName,followingsCount, followersCount;
        private ImageView ivUserPic;
        private View vRight, vLeft;
        private UserProfile userProfile;
        private TextView tvFollowingRelationship;

        MemberViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.item_member_suggestions_tv_username);
            followersCount = itemView.findViewById(R.id.item_member_suggestions_tv_followers_count);
            ivUserPic = itemView.findViewById(R.id.item_member_suggestions_iv_profile_pic);
            vRight = itemView.findViewById(R.id.item_member_suggestions_v_right);
            vLeft = itemView.findViewById(R.id.item_member_suggestions_v_left);
            followingsCount = itemView.findViewById(R.id.item_member_suggestions_tv_followings_count);
            tvFollowingRelationship = itemView.findViewById(R.id.item_member_suggestions_tv_follow_status);
            // Only the button, username and picture take clicks; the count views do not.
            tvFollowingRelationship.setOnClickListener(this);
            userName.setOnClickListener(this);
            ivUserPic.setOnClickListener(this);

        }

        void setUserProfile(UserProfile userProfile) {
            this.userProfile = userProfile;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_member_suggestions_tv_username:
                case R.id.item_member_suggestions_iv_profile_pic:
                    goToOtherProfileScreen();
                    break;
                case R.id.item_member_suggestions_tv_follow_status:
                    callFollowApi();
                    break;
            }
        }

        private void callFollowApi() {
            // Staff members get no follow request, and a null staff flag counts as non-staff.
            if ((userProfile.getIsStaff() == null) || (!userProfile.getIsStaff())) {
                // A null presenter makes the tap do nothing. Otherwise it sends 0 when the member
                // is FOLLOWING and 1 in every other case, so the tap toggles; the button is not
                // redrawn here.
                if (presenter != null)
                    presenter.setFollow(userProfile.getId(), userProfile.getIsFollow() == Constants.FollowRelationship.FOLLOWING ? 0 : 1);
            }
        }

        private void goToOtherProfileScreen() {
            // Staff profiles are not opened; a null staff flag is treated as non-staff.
            if (userProfile.getIsStaff() == null || !userProfile.getIsStaff()) {
                mBaseActivity.pushFragments(OtherUserProfileFragment.getFragment(userProfile.getUsername()), null, true, false);
            }
        }
    }
}

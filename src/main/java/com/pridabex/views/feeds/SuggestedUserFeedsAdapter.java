/*
 * Binds a list of UserProfile entries into item_user_suggestions rows, each with a username, a
 * cached profile thumbnail and a follow button shown only in the FOLLOW state. The adapter keeps
 * the list it was given, so the item count and positions come from that list. Each view holder
 * remembers the profile it last bound. Tapping the row opens that user's profile fragment through
 * the BaseActivity, and tapping the follow button asks the SetFollowContract presenter to change
 * the follow state. Both actions are skipped for staff profiles.
 */
package com.pridabex.views.feeds;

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
import com.pridabex.views.BaseActivity;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.pridabex.views.home.otheruserprofile.SetFollowContract;

import io.swagger.client.model.UserProfile;

import java.util.List;

class SuggestedUserFeedsAdapter extends RecyclerView.Adapter<SuggestedUserFeedsAdapter.MemberViewHolder> {

    /**
     * Held as passed in; getItemCount and onBindViewHolder read it directly.
     */
    private List<UserProfile> mMemberList;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;
    private BaseActivity mBaseActivity;
    /**
     * May be null, in which case follow taps do nothing.
     */
    private SetFollowContract.Presenter presenter;

    SuggestedUserFeedsAdapter(List<UserProfile> mMemberList, BaseActivity mBaseActivity, SetFollowContract.Presenter presenter) {
        mImageLoader = ImageLoader.getInstance();
        this.mMemberList = mMemberList;
        this.mBaseActivity = mBaseActivity;
        // The profile drawable shows while loading, for an empty URI and on failure; resetting
        // before load clears a recycled row's previous picture.
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_profile_pic)
                .showImageForEmptyUri(R.drawable.ic_profile_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_profile_pic)
                .resetViewBeforeLoading(true)
                .build();
        this.presenter = presenter;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_suggestions, parent, false);
        return new MemberViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MemberViewHolder holder, final int position) {

        // A leading spacer shows only on the first item and a trailing one only on the last, so a
        // one-item list shows both. Both branches set visibility because holders are recycled.
        if (position == 0) {
            holder.vLeftView.setVisibility(View.VISIBLE);
        } else {
            holder.vLeftView.setVisibility(View.GONE);
        }

        if (position == (getItemCount() - 1)) {
            holder.vRightView.setVisibility(View.VISIBLE);
        } else {
            holder.vRightView.setVisibility(View.GONE);
        }

        final UserProfile userProfile = mMemberList.get(position);
        // A null follow state defaults to FOLLOW and is written back into the model, so later
        // rebinds and clicks see a non-null value.
        userProfile.setIsFollow(userProfile.getIsFollow() == null ? Constants.FollowRelationship.FOLLOW : userProfile.getIsFollow());
        // The holder keeps this profile for its click handlers.
        holder.setProfile(userProfile);

        if (userProfile.getIsFollow() == Constants.FollowRelationship.FOLLOW) {
            holder.ivFollowButton.setVisibility(View.VISIBLE);
        } else {
            holder.ivFollowButton.setVisibility(View.GONE);
        }

        holder.userName.setText(userProfile.getUsername());

        final ImageViewAware imageViewAware = new ImageViewAware(holder.ivUserPic, false);
        // The image URL is a fixed thumbnail path plus the profile image name; caching and
        // placeholders come from mOptions.
        mImageLoader.displayImage("https://media.example/images/profiles/thumb_100px/" + userProfile.getProfileImage(), imageViewAware, mOptions);
    }

    @Override
    public int getItemCount() {
        return mMemberList.size();
    }

    class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView userName;
        private ImageView ivUserPic;
        private View vLeftView, vRightView, ivFollowButton;
        private UserProfile profile;

        MemberViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.item_user_suggestions_tv_username);
            ivUserPic = (ImageView) itemView.findViewById(R.id.item_user_suggestions_iv_profile_pic);
            vRightView = itemView.findViewById(R.id.item_user_suggestions_v_right);
            vLeftView = itemView.findViewById(R.id.item_user_suggestions_v_left);
            ivFollowButton = itemView.findViewById(R.id.item_user_suggestions_iv_follow);
            // The row and the follow button share this listener; onClick tells them apart by view
            // id.
            itemView.setOnClickListener(this);
            ivFollowButton.setOnClickListener(this);
        }

        void setProfile(UserProfile profile) {
            this.profile = profile;
        }

        @Override
        public void onClick(View v) {
            // Only the follow button's id triggers a follow call; any other click, i.e. the row,
            // opens the profile.
            if (v.getId() == R.id.item_user_suggestions_iv_follow) {
                callFollowApi();
            } else {
                goToOtherProfileScreen();
            }
        }

        private void goToOtherProfileScreen() {
            // A null staff flag counts as non-staff.
            if (profile.getIsStaff() == null || !profile.getIsStaff()) {
                mBaseActivity.pushFragments(OtherUserProfileFragment.getFragment(profile.getUsername()), null, true, false);
            }
        }

        private void callFollowApi() {
            if (profile.getIsStaff() == null || !profile.getIsStaff()) {
                // Sends 0 when the user is currently FOLLOWING and 1 for any other state, so each
                // tap requests the opposite relation.
                if (presenter != null)
                    presenter.setFollow(profile.getId(), profile.getIsFollow() == Constants.FollowRelationship.FOLLOWING ? 0 : 1);
            }
        }
    }
}

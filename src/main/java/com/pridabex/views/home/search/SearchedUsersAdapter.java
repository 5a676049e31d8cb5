/*
 * Shows user search results as rows with full name, username (or the club name for staff),
 * follower count, avatar and a follow/following button. Follow changes go to
 * SetFollowContract.Presenter as a user id plus a target state, and this adapter does not change
 * the list itself. The Context used for drawables and colours is captured in onCreateViewHolder
 * and used by onFollowFollowing during binds. Tapping a non-staff row pushes that user's profile
 * fragment.
 */
package com.pridabex.views.home.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvivik.CircularImageView;
import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SetDefaultImage;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.pridabex.views.home.otheruserprofile.SetFollowContract;

import io.swagger.client.model.UserFollower;

import java.util.List;

class SearchedUsersAdapter extends RecyclerView.Adapter<SearchedUsersAdapter.ContentViewHolder> {

    private List<UserFollower> mSearchedUsersList;
    private BaseActivity mBaseActivity;
    private Context mContext;
    private SetFollowContract.Presenter followPresenter;

    SearchedUsersAdapter(List<UserFollower> mSearchedUsersList, BaseActivity mBaseActivity, SetFollowContract.Presenter followPresenter) {
        this.mSearchedUsersList = mSearchedUsersList;
        this.mBaseActivity = mBaseActivity;
        this.followPresenter = followPresenter;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because onFollowFollowing needs a Context to resolve drawables and
        // colours.
        mContext = parent.getContext();
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_follower_user, parent, false));
    }

    @Override
    public int getItemCount() {
        return mSearchedUsersList.size();
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {

        displayUser(holder, mSearchedUsersList.get(position));

    }

    /**
     * setUser runs first so that both click listeners in the holder act on the user now bound.
     */
    private void displayUser(final ContentViewHolder holder, final UserFollower user) {

        holder.setUser(user);

        holder.tvSearchedName.setVisibility(View.VISIBLE);

        holder.tvSearchedName.setText(user.getFirstname() + " " + user.getLastname());

        // A staff account, or any user whose isStaff is non-null and true, shows the club name in
        // place of its username.
        holder.tvSearchedUserName.setText((user.getIsStaff() == null || !user.getIsStaff()) ? user.getUsername() : mBaseActivity.getLangString(R.string.key_woo_club));

        holder.tvSearchedFollowerCount.setVisibility(user.getFollowersCount() != null ? View.VISIBLE : View.GONE);


        if (user.getFollowersCount() != null) {

            // Counts above 1 use the plural word. For example, 5 gives "5 " plus the plural
            // string, and 1 or 0 gives the singular string.
            String followInputString = user.getFollowersCount().intValue() > 1 ?
                    mBaseActivity.getLangString(R.string.key_followers) : mBaseActivity.getLangString(R.string.key_follower);
            holder.tvSearchedFollowerCount.setText(user.getFollowersCount() + " " + followInputString);

        }

        setFollowRelationship(holder, user);

        SetDefaultImage.setDefaultPicture(mBaseActivity, user.getUsername(), holder.ivUserImage, user.getProfileImage(), R.dimen._14sdp);
    }

    /**
     * When isFollow is null, nothing here changes, so the button keeps whatever visibility and
     * styling the holder last had.
     */
    private void setFollowRelationship(final ContentViewHolder holder, UserFollower user) {

        if (user.getIsFollow() != null) {


            if (user.getIsStaff() == null || !user.getIsStaff()) {
                // FOLLOWING gets a filled green background with white text, and FOLLOW gets a
                // green outline with green text. Any other value hides the button.
                switch (user.getIsFollow()) {

                    case Constants.FollowRelationship.FOLLOWING:
                        onFollowFollowing(holder, R.drawable.cell_green_without_shadow_background, R.color.colorWhite, R.string.key_following);
                        break;
                    case Constants.FollowRelationship.FOLLOW:
                        onFollowFollowing(holder, R.drawable.cell_green_outlined_background, R.color.colorGreenTheme, R.string.key_follow);
                        break;

                    default:
                        holder.tvSearchedFollowingRelationship.setVisibility(View.GONE);
                        break;
                }
            } else

                holder.tvSearchedFollowingRelationship.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the button visible, then applies the given background, text colour and localized
     * label.
     */
    private void onFollowFollowing(ContentViewHolder holder, int background, int textColor, int text) {
        holder.tvSearchedFollowingRelationship.setVisibility(View.VISIBLE);
        holder.tvSearchedFollowingRelationship.setBackground(ContextCompat.getDrawable(mContext, background));
        holder.tvSearchedFollowingRelationship.setTextColor(ContextCompat.getColor(mContext, textColor));
        holder.tvSearchedFollowingRelationship.setText(mBaseActivity.getLangString(text));
    }

    /**
     * Ids equal positions, so an id changes whenever items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One view type per position keeps each holder tied to a single position in the recycle pool.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        private CircularImageView ivUserImage;
        private TextView tvSearchedUserName;
        private TextView tvSearchedName;
        private TextView tvSearchedFollowerCount;
        private TextView tvSearchedFollowingRelationship;
        private UserFollower user;

        ContentViewHolder(View view) {
            super(view);

            ivUserImage = view.findViewById(R.id.layout_item_follower_iv_user_image);
            tvSearchedFollowingRelationship = view.findViewById(R.id.layout_item_follower_tv__user_following_relationship);
            tvSearchedUserName = view.findViewById(R.id.layout_item_follower_tv_user_name);
            tvSearchedName = view.findViewById(R.id.layout_item_follower_tv_name);
            tvSearchedFollowerCount = view.findViewById(R.id.layout_item_follower_tv_followers_count);
            tvSearchedFollowerCount.setVisibility(View.VISIBLE);
            tvSearchedUserName.setVisibility(View.VISIBLE);

            // This sets only the initial visibility, and setFollowRelationship can set it again on
            // each bind.
            tvSearchedFollowingRelationship.setVisibility(mBaseActivity.isPublicAccess() ? View.GONE : View.VISIBLE);

            // Integer.equals tolerates a null isFollow, which counts as not following and sends 1.
            tvSearchedFollowingRelationship.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Unfollow (0) when already following, otherwise follow (1)
                    followPresenter.setFollow(user.getId(), Integer.valueOf(Constants.FollowRelationship.FOLLOWING).equals(user.getIsFollow()) ? 0 : 1);
                }
            });

            // Staff rows do nothing on tap, and other rows open the profile for the bound
            // username.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (user.getIsStaff() == null || !user.getIsStaff())

                        mBaseActivity.pushFragments(OtherUserProfileFragment.getFragment(user.getUsername()), null, true, false);
                }
            });
        }

        /**
         * Called from displayUser on every bind so the listeners see the current row's user.
         */
        private void setUser(UserFollower user) {
            this.user = user;
        }
    }
}

/*
 * Binds UserFollower rows to list items and turns taps into follow requests or profile navigation.
 * It reads from the list it was given, so the owning fragment's edits show after
 * notifyDataSetChanged. Each holder keeps the item last bound to it: its button sends a follow
 * toggle to SetFollowPresenter, and its row click opens that user's profile. Staff accounts show a
 * fixed label and cannot be opened. A follow button appears only outside public access, when the
 * adapter's country code equals the stored catalog country and the user is not staff.
 */
package com.pridabex.views.home.otheruserprofile.followusers;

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

public class UsersListAdapter extends RecyclerView.Adapter<UsersListAdapter.ContentViewHolder> {
    private int mCountryCode;
    private List<UserFollower> mUsersList;
    private Context mContext;
    private BaseActivity mBaseActivity;
    private SetFollowContract.Presenter presenter;

    public UsersListAdapter(List<UserFollower> usersList, BaseActivity baseActivity, SetFollowContract.Presenter presenter, int userCountryCode) {
        mUsersList = usersList;
        mBaseActivity = baseActivity;
        mCountryCode = userCountryCode;
        this.presenter = presenter;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here for later binding, which always comes after holder
        // creation, so it is set by then.
        mContext = parent.getContext();
        return new ContentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_follower_user, parent, false));
    }


    @Override
    public int getItemCount() {
        return mUsersList.size();
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        displayUser(holder, mUsersList.get(position));
    }

    private void displayUser(final ContentViewHolder vHolder, final UserFollower userItem) {
        vHolder.setUser(userItem);
        // Staff rows show a localized label in place of the username, and the current user's own
        // row gets the localized "you" word after a space.
        if (userItem.getIsStaff() != null && userItem.getIsStaff()) {
            vHolder.tvUserName.setText(mBaseActivity.getLangString(R.string.key_woo_club));
        } else {
            vHolder.tvUserName.setText(userItem.getId() == mBaseActivity.getPreferenceManager().getInt("KEY_USER_ID", -1) ?
                    userItem.getUsername() + " " + mBaseActivity.getLangString(R.string.key_you) : userItem.getUsername());
        }
        vHolder.tvUserName.setVisibility(View.VISIBLE);

        /*
            If country of current user is same as country of user item then we can follow him/her
            otherwise we can't follow him/her
         */
        if (!mBaseActivity.isPublicAccess() && mCountryCode == mBaseActivity.getPreferenceManager().getInt("KEY_CATALOG_COUNTRY", 0) &&
                (userItem.getIsStaff() == null || !userItem.getIsStaff())) {
            // FOLLOWING draws a filled button and FOLLOW an outlined one; any other value hides
            // the button, as does failing the access, country or staff check.
            switch (userItem.getIsFollow()) {
                case Constants.FollowRelationship.FOLLOWING:
                    onFollowingButton(vHolder, R.drawable.cell_green_without_shadow_background, R.color.colorWhite, R.string.key_following);
                    break;
                case Constants.FollowRelationship.FOLLOW:
                    onFollowingButton(vHolder, R.drawable.cell_green_outlined_background, R.color.colorGreenTheme, R.string.key_follow);
                    break;
                default:
                    vHolder.tvFollowingRelationship.setVisibility(View.GONE);
            }
        } else {
            vHolder.tvFollowingRelationship.setVisibility(View.GONE);
        }
        // Every row gets its picture through SetDefaultImage, which is given the username together
        // with the profile image.
        SetDefaultImage.setDefaultPicture(mContext, userItem.getUsername(),
                vHolder.ivUserImage, userItem.getProfileImage(), R.dimen._14sdp);
    }

    /**
     * Set Drawable, text color, drawable background and text on follow or unfollow button basis on user following status
     * @param vHolder View holder to set follow or un follow button
     * @param tvBackgroundRes Drawable for follow or un follow button
     * @param tvTextColor Text color of follow or unfollow button
     * @param textKey Text of follow or un follow button
     */
    private void onFollowingButton(ContentViewHolder vHolder, int tvBackgroundRes, int tvTextColor, int textKey) {
        vHolder.tvFollowingRelationship.setVisibility(View.VISIBLE);
        // Drawables and colors are resolved from the captured context, while the label comes from
        // the activity's language strings.
        vHolder.tvFollowingRelationship.setBackground(ContextCompat.getDrawable(mContext, tvBackgroundRes));
        vHolder.tvFollowingRelationship.setTextColor(ContextCompat.getColor(mContext, tvTextColor));
        vHolder.tvFollowingRelationship.setText(mBaseActivity.getLangString(textKey));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only at the same
        // position.
        return position;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        private UserFollower user;
        private CircularImageView ivUserImage;
        private TextView tvFollowingRelationship;
        private TextView tvUserName;

        ContentViewHolder(View itemView) {
            super(itemView);
            ivUserImage = itemView.findViewById(R.id.layout_item_follower_iv_user_image);
            tvFollowingRelationship = itemView.findViewById(R.id.layout_item_follower_tv__user_following_relationship);
            tvUserName = itemView.findViewById(R.id.layout_item_follower_tv_user_name);

            tvFollowingRelationship.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends 0 when the row is FOLLOWING and 1 otherwise; the row itself is not
                    // changed here but when the fragment's onFollowSuccess handles the result.
                    int followAction = user.getIsFollow() == Constants.FollowRelationship.FOLLOWING ? 0 : 1;
                    presenter.setFollow(user.getId(), followAction);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Staff rows ignore taps; any other row pushes that user's profile, found by
                    // username.
                    if (user.getIsStaff() == null || !user.getIsStaff()) {
                        mBaseActivity.pushFragments(OtherUserProfileFragment.getFragment(user.getUsername()), null, true, false);
                    }
                }
            });
        }

        private void setUser(UserFollower user) {
            // Called on every bind so that the listeners, set once in the constructor, act on the
            // current item.
            this.user = user;
        }
    }
}

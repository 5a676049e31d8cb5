/*
 * The top-level feed screen: three radio buttons (explore, following, trending) each push a
 * FeedSubPartsFragment for that feed type, and explore is selected and pushed when the activity is
 * ready. A pending deep-link path kept under the preference KEY_VIEW_PROFILE is routed once to a
 * video, board, blog or user profile screen and then cleared.
 */
package com.pridabex.views.feeds;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.views.boards.board.blog.BlogDetailFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.myprofile.videodetail.VideoDetailActivity;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;

public class FeedsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

	private RadioButton rbExplore, rbFollowing, rbTrending;

	public static Fragment getFragment() {
		return new FeedsFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_feeds, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getBaseActivity() instanceof HomeActivity) {
			((HomeActivity) getBaseActivity()).toggleBottomBar(false);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Listeners are attached here, before onActivityCreated calls setChecked on the explore
		// button.
		rbExplore = (RadioButton) view.findViewById(R.id.fragment_feeds_rb_explore);
		rbFollowing = (RadioButton) view.findViewById(R.id.fragment_feeds_rb_following);
		rbTrending = (RadioButton) view.findViewById(R.id.fragment_feeds_rb_trending);
		rbExplore.setOnCheckedChangeListener(this);
		rbFollowing.setOnCheckedChangeListener(this);
		rbTrending.setOnCheckedChangeListener(this);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		rbExplore.setChecked(true);
		pushFragments(FeedSubPartsFragment.getFragment(Constants.FEED_TYPE.EXPLORE), null, false, false);
		// Routes on the stored path's prefix, in this order. "videos/42/" loses "videos/" and
		// every "/" to give id "42". "boards/7/videos/42" becomes "7/42" and element [1] is "42".
		// Any other "boards" path such as "boards/7/9" passes "7" and "9". "blog/5/12" passes
		// element [1], "12". Anything else goes whole to the user profile screen.
		if (!getPreferenceManager().getString("KEY_VIEW_PROFILE", "").isEmpty()) {
			if (getPreferenceManager().getString("KEY_VIEW_PROFILE", "").startsWith("videos/")) {
				Intent intent = new Intent(getBaseActivity(), VideoDetailActivity.class);
				intent.putExtra("KEY_INTENT_TAGGED_PRODUCT", getPreferenceManager().getString("KEY_VIEW_PROFILE", "")
						.replace("videos/", "")
						.replace("/", ""));
				getBaseActivity().startActivityForResult(intent, 1);
			} else if (getPreferenceManager().getString("KEY_VIEW_PROFILE", "").startsWith("boards/")
					&& getPreferenceManager().getString("KEY_VIEW_PROFILE", "").contains("/videos/")) {
				Intent intent = new Intent(getBaseActivity(), VideoDetailActivity.class);
				intent.putExtra("KEY_INTENT_TAGGED_PRODUCT", getPreferenceManager().getString("KEY_VIEW_PROFILE", "").replace("boards/", "")
						.replace("videos/", "")
						.split("/")[1]);
				getBaseActivity().startActivityForResult(intent, 1);
			} else if (getPreferenceManager().getString("KEY_VIEW_PROFILE", "").startsWith("boards")) {
				String url = getPreferenceManager().getString("KEY_VIEW_PROFILE", "").replace("boards/", "");
				getBaseActivity().pushFragments(BoardDetailsFragment.getFragment(url.split("/")[0], url.split("/")[1]), null, true, false);
			} else if (getPreferenceManager().getString("KEY_VIEW_PROFILE", "").startsWith("blog")) {
				String url = getPreferenceManager().getString("KEY_VIEW_PROFILE", "").replace("blog/", "");
				getBaseActivity().pushFragments(BlogDetailFragment.getFragment(url.split("/")[1]), null, true, false);
			} else {
				getBaseActivity().pushFragments(OtherUserProfileFragment.getFragment(getPreferenceManager().getString("KEY_VIEW_PROFILE", "")), null, true, false);
			}
			// Clearing the preference makes the deep link open once and not again on later
			// recreations.
			getPreferenceManager().setString("KEY_VIEW_PROFILE", "");
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking also fires this callback; only the newly checked button pushes a fragment.
		// Any id other than following or trending maps to explore.
		if (isChecked) {
			@Constants.FEED_TYPE int feedType;
			switch (buttonView.getId()) {
				case R.id.fragment_feeds_rb_following:
					feedType = Constants.FEED_TYPE.FOLLOWING;
					break;
				case R.id.fragment_feeds_rb_trending:
					feedType = Constants.FEED_TYPE.TRENDING;
					break;
				default:
					feedType = Constants.FEED_TYPE.EXPLORE;
					break;
			}
			pushFragments(FeedSubPartsFragment.getFragment(feedType), null, false, false);
		}
	}
}

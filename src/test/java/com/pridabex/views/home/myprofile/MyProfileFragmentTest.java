package com.pridabex.views.home.myprofile;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.views.home.SocialTest;
import com.wooclub.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyProfileFragmentTest extends SocialTest {

    @Test
    public void theFeaturedBoardHeaderStaysOnEveryReturnToTheProfile() throws Exception {
        signIn();
        JsonObject summer = backend.store().boards.addBoard(id(anna), "Summer", "Light clothes for hot days", 1, true);
        summer.addProperty("is_featured", true);
        backend.store().boards.addBoard(id(anna), "Winter", "Warm clothes for cold days", 1, true);
        MyProfileFragment profile = push((MyProfileFragment) MyProfileFragment.getFragment());
        await(activity, () -> "Summer".equals(header(profile)));

        // Back on the profile, it is read again.
        anna.addProperty("bio", "Back again");
        profile.onResume();
        await(activity, () -> "Back again".equals(text(profile, R.id.item_user_profile_tv_biography)));
        assertEquals("Summer", header(profile));
    }

    /** The name on the featured header of the boards page, or null while it has none. */
    private static String header(MyProfileFragment profile) {
        ViewPager pager = (ViewPager) view(profile, R.id.viewpager);
        android.support.v4.app.Fragment boards = (android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView list = boards.getView() == null ? null : (RecyclerView) boards.getView().findViewById(R.id.fragment_boards_rv_boards_list);
        RecyclerView.ViewHolder first = list == null ? null : list.findViewHolderForAdapterPosition(0);
        TextView name = first == null ? null : (TextView) first.itemView.findViewById(R.id.layout_user_featured_video_tv_video_name);
        return name == null ? null : name.getText().toString();
    }
}

/*
 * Checks the board management screen opened from settings. Two boards created in the backend store
 * appear newest first with today's date. Choosing the low-to-high option on the sort screen then
 * reorders them by title. The helpers read rows by adapter position and give an empty string until
 * the rows are bound, so await can keep polling.
 */
package com.pridabex.views.home.myprofile.settings.manageboards;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pridabex.views.home.myprofile.mywishlist.WishListSortFragment;
import com.pridabex.views.home.myprofile.settings.SettingsTest;
import com.wooclub.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertTrue;

public class ManageBoardsSettingFragmentTest extends SettingsTest {

    @Test
    public void boardsOpenNewestFirstWithTheirDateAndSortByTitle() throws Exception {
        // Autumn is added before Winter, so newest-first order puts Winter on top until the sort
        // is changed.
        backend.store().boards.addBoard(member.get("id").getAsInt(), "Autumn", "Warm layers", 1, true);
        backend.store().boards.addBoard(member.get("id").getAsInt(), "Winter", "Coats and boots", 1, true);
        openSettings();
        activity.pushFragments(ManageBoardsSettingFragment.getFragment(), null, true, false);
        awaitScreen(ManageBoardsSettingFragment.class);
        await(activity, () -> "Winter Autumn".equals(names()));
        // The English locale keeps the month abbreviation the same whatever the device default is.
        String today = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date());
        assertTrue(row(0, R.id.layout_manage_video_tv_date).endsWith(today));

        click(R.id.fragment_manage_videos_layout_sort);
        awaitScreen(WishListSortFragment.class);
        click(R.id.fragment_sort_rb_low_to_high);
        awaitScreen(ManageBoardsSettingFragment.class);
        await(activity, () -> "Autumn Winter".equals(names()));
    }

    private RecyclerView rows() {
        return (RecyclerView) activity.getCurrentFragment().getView().findViewById(R.id.fragment_my_videos_rv_video_list);
    }

    private String row(int position, int id) {
        RecyclerView.ViewHolder row = rows().findViewHolderForAdapterPosition(position);
        // A row that is not yet bound or laid out has no view holder, and the empty string lets
        // the polling conditions retry instead of throwing.
        return row == null ? "" : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** The names the rows show, in order. */
    private String names() {
        // Any item count other than exactly two gives "", so the wait holds while the list is
        // empty or still loading.
        return rows().getAdapter() == null || rows().getAdapter().getItemCount() != 2 ? ""
                : row(0, R.id.layout_manage_video_tv_video_name) + " " + row(1, R.id.layout_manage_video_tv_video_name);
    }
}

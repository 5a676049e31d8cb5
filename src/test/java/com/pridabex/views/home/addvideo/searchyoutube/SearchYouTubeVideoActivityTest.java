/*
 * Searches YouTube videos from the search screen: typing a query and sending the IME search action
 * fills the results list.
 */
package com.pridabex.views.home.addvideo.searchyoutube;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pridabex.AppTest;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SearchYouTubeVideoActivityTest extends AppTest {

    @Test
    public void searchShowsTheMatchingYouTubeVideos() throws Exception {
        final SearchYouTubeVideoActivity activity = Robolectric.buildActivity(SearchYouTubeVideoActivity.class).setup().get();
        connect(activity);
        EditText search = (EditText) activity.findViewById(R.id.et_search);
        search.setText("spring");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        final RecyclerView results = (RecyclerView) activity.findViewById(R.id.fragment_search_youtube_video_rv_video_list);
        await(activity, () -> results.getAdapter().getItemCount() > 0);
        // The wait ends on the first nonempty count, and the count must then be exactly 2, so both
        // results must arrive in one update.
        assertEquals(2, results.getAdapter().getItemCount());
    }
}

/*
 * Checks the add-video choice on the home screen. With no boards, a translated toast asks for a
 * board, the dialog stays open and no screen is started. Once a board is stored for the member,
 * the same choice starts the add-video activity. addVideo opens the dialog from the home button,
 * taps its add-video row and returns the dialog.
 */
package com.pridabex.views.boards;

import android.app.Dialog;
import android.content.Intent;

import com.pridabex.views.home.SocialTest;
import com.pridabex.views.home.addvideo.AddVideoActivity;
import com.wooclub.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a video asks for the member's boards count first: none means make a board first. */
public class AddBoardOrVideoDialogTest extends SocialTest {

    private Dialog addVideo() throws Exception {
        activity.findViewById(R.id.activity_home_tv_add_video_btn).performClick();
        // The latest dialog is the one this click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.activity_home_ll_add_video_btn).performClick();
        return dialog;
    }

    @Test
    public void withoutBoardsTheMemberIsAskedToMakeOneWithABoardTheVideoFormOpens() throws Exception {
        signIn();
        translate("key_create_board_first", "Create a board first");
        Dialog dialog = addVideo();
        await(activity, () -> "Create a board first".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        // A null next activity shows the refusal kept the member on the home screen.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        dialog.dismiss();
        // The board goes straight into the backend store for the signed-in member, so the second
        // attempt finds one.
        backend.store().boards.addBoard(id(anna), "Summer looks", "", 1, true);
        addVideo();
        await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddVideoActivity.class.getName(), next.getComponent().getClassName());
    }
}

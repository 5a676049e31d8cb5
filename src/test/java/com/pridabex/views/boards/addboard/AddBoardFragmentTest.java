/*
 * Tests the new-board form on top of BoardTest. A board saved with a cover lands in the store with
 * its slug and thumbnail and shows in the member's board list; a name matching an existing board
 * apart from case is refused with a snack bar; a description that fails the check is marked on its
 * field. fillForm pushes a fresh form, types the name and description, then opens the category
 * dialog and picks a category, and each test saves through the toolbar.
 */
package com.pridabex.views.boards.addboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridabex.WooClubApplication;
import com.pridabex.views.boards.BoardTest;
import com.pridabex.views.login.signup.createaccount.CategoriesDialog;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.views.boards.boardshome.BoardsFragment;
import com.theartofdev.edmodo.cropper.CropImage;
import com.wooclub.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddBoardFragmentTest extends BoardTest {

    private AddBoardFragment fragment;

    @Before
    public void openForm() throws Exception {
        signIn("anna");
    }

    private void fillForm(String name, String description) throws Exception {
        // Kept in a field so the cover test can hand the crop result to this fragment.
        fragment = push((AddBoardFragment) AddBoardFragment.getFragment(null, false));
        ((EditText) activity.findViewById(R.id.fragment_edit_board_et_board_title)).setText(name);
        ((EditText) activity.findViewById(R.id.fragment_edit_board_et_board_description)).setText(description);
        // The categories come from the server; the dialog lists them once they are in.
        await(activity, () -> {
            // The tap is repeated on every poll until one of them finds the categories loaded and
            // the dialog opens.
            activity.findViewById(R.id.fragment_edit_board_layout_category).performClick();
            return categoriesDialog() != null;
        });
        Dialog dialog = categoriesDialog();
        RecyclerView categories = (RecyclerView) dialog.findViewById(R.id.layout_move_options_rv_values);
        await(activity, () -> categories.getChildCount() > 0);
        // The second row is picked, so at least two categories have to be listed.
        categories.getChildAt(1).performClick();
    }

    private static Dialog categoriesDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CategoriesDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void newBoardWithCoverShowsInTheMembersBoards() throws Exception {
        fillForm("Summer looks", "Light clothes for hot days");
        // The crop screen hands back the cover picture.
        File cover = File.createTempFile("cover", ".jpg");
        Files.write(cover.toPath(), new byte[]{7, 8, 9});
        // Source and result point at the same file, so the saved cover holds the bytes 7, 8, 9.
        fragment.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE, Uri.fromFile(cover))
                        .putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(cover)));
        activity.findViewById(R.id.toolbar_save).performClick();

        // The details screen opening, found by its class's simple name as tag, is the sign the
        // save went through.
        await(activity, () -> activity.getSupportFragmentManager().findFragmentByTag(BoardDetailsFragment.class.getSimpleName()) != null);
        JsonObject board = backend.store().boards.boardsOf(memberId()).get(0);
        // The slug is the name lower-cased with the space turned into a hyphen: Summer looks gives
        // summer-looks.
        assertEquals("summer-looks", board.get("slug").getAsString());
        // Reading 7, the first byte written to the cover, from the served 300px thumbnail shows
        // the uploaded file is the one kept.
        try (InputStream in = new URL(backend.url() + "/images/boards/thumb_300px/" + board.get("thumbnail").getAsString()).openStream()) {
            assertEquals(7, in.read());
        }

        final RecyclerView boards = (RecyclerView) push(BoardsFragment.getFragment(true, 5)).getView()
                .findViewById(R.id.fragment_boards_rv_boards_list);
        await(activity, () -> boards.getChildCount() > 0);
        // The new board is read from the last row of the member's board list.
        assertEquals("Summer looks", ((TextView) boards.getChildAt(boards.getChildCount() - 1).findViewById(R.id.item_board_tv_board_name)).getText().toString());
    }

    @Test
    public void aSecondBoardOfTheSameNameIsRefused() throws Exception {
        backend.store().boards.addBoard(memberId(), "Summer looks", "Light clothes for hot days", 1, false);
        // The stored name differs from the typed one only in case, so the duplicate check ignores
        // case.
        fillForm("summer LOOKS", "Another board with the same name");
        activity.findViewById(R.id.toolbar_save).performClick();

        await(activity, () -> snackbar() != null);
        assertEquals("You already have a board with this name", snackbar());
        // Still one board: the refused save stored nothing.
        assertEquals(1, backend.store().boards.boardsOf(memberId()).size());
    }

    @Test
    public void aShortDescriptionIsRefusedOnTheField() throws Exception {
        ((WooClubApplication) activity.getApplication()).setLanguageMap("key_board_desc_error", "Too short");
        fillForm("Summer looks", "Too short text");
        activity.findViewById(R.id.toolbar_save).performClick();

        EditText description = (EditText) activity.findViewById(R.id.fragment_edit_board_et_board_description);
        // getError gives a CharSequence, compared through String.valueOf; the empty store shows
        // the field check stopped the save.
        assertEquals("Too short", String.valueOf(description.getError()));
        assertTrue(backend.store().boards.boardsOf(memberId()).isEmpty());
    }
}

/*
 * First step of adding a video: collects a link that is typed, pasted from the clipboard or picked
 * in a search screen, then checks it. A non-empty link is handed to a fetch presenter together
 * with the board id from the fragment arguments. The presenter reports back through onSuccess,
 * onInvalidUrl or onInvalidYouTubeVideoId. On success the link is stored in the shared
 * YouTubeVideoInfo instance and the edit step is pushed; on creation the host activity is told to
 * show step 1.
 */
package com.pridabex.views.home.addvideo;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pridabex.utils.Constants;
import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.addvideo.searchyoutube.SearchYouTubeVideoActivity;
import com.pridabex.views.model.YouTubeVideoInfo;
import com.pridabex.widgets.AppEditText;

/**
 * <p> A {@link AddVideoUrlFragment} fragment
 * Use the {@link AddVideoUrlFragment#getFragment} factory
 * method to create an instance of this fragment.
 */
public class AddVideoUrlFragment extends BaseFragment implements View.OnClickListener, FetchYouTubeVideoInfoContract.View {

    /**
     * Argument key written by getFragment and read in onActivityCreated.
     */
    private static final String BOARD_ID = "BOARD_ID";
    private EditText etVideoUrl;
    private int boardId;

    /**
     * Factory that stores the board id in the arguments, which Android keeps when the fragment is
     * recreated.
     */
    public static Fragment getFragment(int boardId) {
        Fragment fragment = new AddVideoUrlFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BOARD_ID, boardId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_video, container, false);
    }

    /**
     * Wires the three buttons, then tells the host that step 1 is showing; the host must implement
     * OnAddVideoTabChangeListener or the cast fails.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etVideoUrl = (AppEditText) view.findViewById(R.id.fragment_add_video_et_youtube_url);
        view.findViewById(R.id.fragment_add_video_tv_continue).setOnClickListener(this);
        view.findViewById(R.id.fragment_add_video_iv_youtube).setOnClickListener(this);
        view.findViewById(R.id.fragment_add_video_tv_search_you_tube).setOnClickListener(this);
        ((OnAddVideoTabChangeListener) (getActivity())).isTabSelected(1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the board id once the view exists, and focuses the URL field.
        boardId = getArguments().getInt(BOARD_ID);
        requestFocus(etVideoUrl);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.fragment_add_video_tv_continue:
                verifyVideoLink();
                break;
            case R.id.fragment_add_video_iv_youtube:
                paste();
                break;
            case R.id.fragment_add_video_tv_search_you_tube:
                // Clears any earlier error before moving to the search screen.
                etVideoUrl.setError(null);
                onSearchYouTubeClick();
                break;
        }
    }

    /**
     * The picked video comes back through onActivityResult.
     */
    private void onSearchYouTubeClick() {
        Intent i = new Intent(getBaseActivity(), SearchYouTubeVideoActivity.class);
        startActivityForResult(i, Constants.YOU_TUBE_VIDEO_SELECTION);
    }

    /**
     * Whitespace-only input is rejected locally. Otherwise a new presenter is created for each
     * attempt and fetches info for the trimmed link.
     */
    private void verifyVideoLink() {
        if (etVideoUrl.getText().toString().trim().isEmpty()) {
            etVideoUrl.setError(getLangString(R.string.key_error_invalid_url));
            return;
        }
        new FetchYouTubeInfoPresenter(getActivity(), this)
                .getYouTubeVideoInfo(etVideoUrl.getText().toString().trim(), boardId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not compared, so any OK result carrying a non-empty YOU_TUBE_URL
        // extra is handled. The extra is treated as a video id and appended to the short-link
        // prefix, the cursor moves to the end, and the link is verified at once.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getStringExtra("YOU_TUBE_URL") != null && !data.getStringExtra("YOU_TUBE_URL").isEmpty()) {
                etVideoUrl.setText("https://youtu.be/" + data.getStringExtra("YOU_TUBE_URL"));
                etVideoUrl.setSelection(etVideoUrl.getText().toString().length());
                verifyVideoLink();
            }
        }
    }

    public void paste() {
        etVideoUrl.setError(null);
        // Below Honeycomb the older text-only clipboard is used; newer versions read the first
        // item of the primary clip.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null && clipboard.getText() != null) {
                etVideoUrl.setText(clipboard.getText());
            }

        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);

            if (clipboard == null || clipboard.getPrimaryClip() == null)
                return;

            // Items without text, such as a bare URI, leave the field unchanged.
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            if (item.getText() != null) {
                etVideoUrl.setText(item.getText());
            }
        }
    }

    /**
     * The stored link is read from the field, trimmed, at the time of the callback, not as it was
     * when verification started.
     */
    @Override
    public void onSuccess() {
        etVideoUrl.setError(null);
        YouTubeVideoInfo.getInstance().setUrl(etVideoUrl.getText().toString().trim());
        getBaseActivity().pushFragments(EditVideoInfoFragment.getFragment(), null, true, false);
    }

    @Override
    public void onInvalidUrl() {
        etVideoUrl.setError(getLangString(R.string.key_error_invalid_url));
    }

    @Override
    public void onInvalidYouTubeVideoId() {
        etVideoUrl.setError(getLangString(R.string.key_error_no_video_with_url));
    }

    /**
     * Retry runs verification again with whatever the field holds now.
     */
    @Override
    public void onRetryClick() {
        verifyVideoLink();
    }
}

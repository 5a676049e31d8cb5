package com.pridabex.views.home.addvideo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.login.signup.createaccount.CategoriesDialog;
import com.pridabex.views.login.signup.createaccount.SelectedCategoryListener;
import com.pridabex.views.model.CategoryInfo;
import com.pridabex.views.model.YouTubeVideoInfo;
import com.pridabex.widgets.AppEditText;

import io.swagger.client.model.UserBoard;

import java.util.ArrayList;
import java.util.List;

/**
 * Second add video step: previews the video and lets the user edit its title and description,
 * pick one of his boards and allow tagging. Everything is kept in YouTubeVideoInfo.getInstance().
 */
public class EditVideoInfoFragment extends BaseFragment implements View.OnClickListener,
        GetUserAllBoardsContract.View, YouTubePlayer.OnInitializedListener {

    private AppEditText etTitle, etDescription;
    private TextView tvCategory;
    private CheckBox cbAllowTagging;
    private YouTubeVideoInfo youTubeVideoInfo;
    /**
     * Empty until the boards request succeeds.
     */
    private List<UserBoard> boards = new ArrayList<>();
    private YouTubePlayerSupportFragment youTubePlayerFragment;
    private YouTubePlayer youTubePlayer;
    private boolean isInFullMode;

    public static Fragment getFragment() {
        return new EditVideoInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_video_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etTitle = view.findViewById(R.id.fragment_edit_video_info_et_title);
        etDescription = view.findViewById(R.id.fragment_edit_video_info_et_description);
        tvCategory = view.findViewById(R.id.fragment_edit_video_info_tv_category);
        cbAllowTagging = view.findViewById(R.id.fragment_edit_video_info_cb_allow_tagging);
        tvCategory.setOnClickListener(this);
        view.findViewById(R.id.fragment_edit_video_info_tv_continue).setOnClickListener(this);
    }

    /**
     * Also run by AddVideoActivity when the user comes back from the publish step, so the fields
     * are filled again from the shared video info.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        youTubeVideoInfo = YouTubeVideoInfo.getInstance();
        etTitle.setText(youTubeVideoInfo.getTitle());
        etDescription.setText(youTubeVideoInfo.getDescription());
        tvCategory.setHint(getLangString(R.string.key_select_category));
        tvCategory.setText(youTubeVideoInfo.getBoardName());
        cbAllowTagging.setChecked(youTubeVideoInfo.isAllowTagging());
        initializeYouTubeView();
        if (boards.isEmpty()) {
            new GetUserAllBoardsPresenter(getBaseActivity(), this).getAllBoards();
        }
        if (getBaseActivity() instanceof OnAddVideoTabChangeListener) {
            ((OnAddVideoTabChangeListener) getBaseActivity()).isTabSelected(2);
        }
    }

    private void initializeYouTubeView() {
        if (youTubePlayerFragment == null) {
            youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.fragment_edit_video_info_layout_youtube_player,
                    youTubePlayerFragment).commitAllowingStateLoss();
            youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
        } else if (youTubePlayer != null) {
            youTubePlayer.cueVideo(youTubeVideoInfo.getId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_edit_video_info_tv_category:
                callCategoryDialog();
                break;
            case R.id.fragment_edit_video_info_tv_continue:
                onContinueClick();
                break;
        }
    }

    private void callCategoryDialog() {
        if (boards.isEmpty()) {
            new GetUserAllBoardsPresenter(getBaseActivity(), this).getAllBoards();
            return;
        }
        List<CategoryInfo> list = new ArrayList<>(boards.size());
        for (UserBoard board : boards) {
            CategoryInfo categoryInfo = new CategoryInfo();
            categoryInfo.setName(board.getName());
            categoryInfo.setId(board.getId());
            categoryInfo.setBoardSlug(board.getSlug());
            categoryInfo.setSelected(board.getId() == youTubeVideoInfo.getBoardId());
            list.add(categoryInfo);
        }
        new CategoriesDialog(getActivity(), list, getLangString(R.string.key_choose_category),
                new SelectedCategoryListener() {
                    @Override
                    public void selectedValue(CategoryInfo categoryInfo) {
                        if (categoryInfo != null) {
                            tvCategory.setError(null);
                            setBoard(categoryInfo.getId(), categoryInfo.getName(), categoryInfo.getBoardSlug());
                        }
                    }
                }, false).show();
    }

    private void setBoard(int boardId, String boardName, String boardSlug) {
        youTubeVideoInfo.setBoardId(boardId);
        youTubeVideoInfo.setBoardName(boardName);
        youTubeVideoInfo.setBoardSlug(boardSlug);
        tvCategory.setText(boardName);
    }

    private void onContinueClick() {
        if (etTitle.getTrimmedText().isEmpty()) {
            etTitle.setError(getLangString(R.string.key_error_empty_title));
            return;
        }
        if (youTubeVideoInfo.getBoardName() == null) {
            tvCategory.setError(getLangString(R.string.key_error_empty_category));
            return;
        }
        stopPlayer();
        youTubeVideoInfo.setTitle(etTitle.getTrimmedText());
        youTubeVideoInfo.setDescription(etDescription.getTrimmedText());
        youTubeVideoInfo.setAllowTagging(cbAllowTagging.isChecked());
        // The board counts as changed when it differs from the board the activity was opened for.
        boolean isBoardChanged = youTubeVideoInfo.getBoardId()
                != getBaseActivity().getIntent().getIntExtra(AddVideoActivity.BOARD_ID, -1);
        getBaseActivity().pushFragments(TagAndPublishVideoInfoFragment.getFragment(isBoardChanged), null, true, false);
    }

    private void stopPlayer() {
        if (youTubePlayer != null && youTubePlayer.isPlaying()) {
            youTubePlayer.pause();
        }
    }

    @Override
    public void onGetBoardsSuccess(List<UserBoard> boards) {
        this.boards = boards != null ? boards : new ArrayList<UserBoard>();
        // The board the activity was opened for, or chosen before, is shown once its name is known.
        for (UserBoard board : this.boards) {
            if (board.getId() == youTubeVideoInfo.getBoardId()) {
                setBoard(board.getId(), board.getName(), board.getSlug());
            }
        }
    }

    @Override
    public void onRetryClick() {
        new GetUserAllBoardsPresenter(getBaseActivity(), this).getAllBoards();
    }

    public boolean isInFullMode() {
        return isInFullMode;
    }

    public void rotateVideoToAppMode() {
        if (youTubePlayer != null) {
            isInFullMode = false;
            youTubePlayer.setFullscreen(false);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer player, boolean wasRestored) {
        if (!wasRestored) {
            youTubePlayer = player;
            player.cueVideo(youTubeVideoInfo.getId());
            isInFullMode = false;
            player.setFullscreen(false);
            player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean fullscreen) {
                    isInFullMode = fullscreen;
                }
            });
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        showMessage(result.toString());
    }
}

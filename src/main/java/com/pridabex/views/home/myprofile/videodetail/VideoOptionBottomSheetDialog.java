/*
 * Bottom sheet offering share, edit, delete and report actions for one video. getDialog puts the
 * video detail and a public-access flag into the fragment arguments and keeps the listener in a
 * field; setupDialog inflates the layout, wires clicks and lets onEnableEditOptions choose which
 * actions appear and load the video. Edit, delete and report pass a Constants code to the listener
 * and dismiss; share builds a link from the board and video slugs and opens a chooser.
 */
package com.pridabex.views.home.myprofile.videodetail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SharedPreferenceManager;

import io.swagger.client.model.VideoDetailResponse;

public class VideoOptionBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    private static final String VIDEO_DATA = "Video_Data";
    private OptionSelectListener mListener;
    private TextView tvEditVideo, tvDeleteVideo, tvReport;
    private boolean isPublicAccess;
    /**
     * Filled only in onEnableEditOptions or isPrivateAccess; shareVideo does nothing while it is
     * null.
     */
    private VideoDetailResponse videoDetailResponse;
    private View vAboveReport;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; a recreated
     * sheet has no listener, because only the arguments are restored.
     */
    public VideoOptionBottomSheetDialog() {
    }

    public static BottomSheetDialogFragment getDialog(OptionSelectListener mListener, VideoDetailResponse videoDetailResponse, boolean isPublicAccess) {
        VideoOptionBottomSheetDialog mBottomSheet = new VideoOptionBottomSheetDialog();
        mBottomSheet.setListener(mListener);
        Bundle bundle = new Bundle();
        bundle.putSerializable(VIDEO_DATA, videoDetailResponse);
        bundle.putBoolean("Is Public Access", isPublicAccess);
        mBottomSheet.setArguments(bundle);
        return mBottomSheet;
    }

    public void setListener(OptionSelectListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.activity_video_options, null);
        dialog.setContentView(view);
        isPublicAccess = getArguments().getBoolean("Is Public Access");
        tvEditVideo = view.findViewById(R.id.activity_video_option_edit);
        tvDeleteVideo = view.findViewById(R.id.activity_video_option_delete);
        vAboveReport = view.findViewById(R.id.activity_video_option_v_above_report);
        // The report row gets its click listener only in onReportView, so it stays inert unless
        // that method shows it.
        tvReport = view.findViewById(R.id.activity_video_option_v_report);
        view.findViewById(R.id.activity_video_option_share_rl_parent).setOnClickListener(this);
        view.findViewById(R.id.activity_video_option_share).setOnClickListener(this);
        tvEditVideo.setOnClickListener(this);
        tvDeleteVideo.setOnClickListener(this);
        onEnableEditOptions();
    }

    @FunctionalInterface
    public interface OptionSelectListener {
        void onOptionSelect(int optionId);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed are ignored; share dismisses later, inside doShareLink, once the chooser
        // has started.
        switch (view.getId()) {
            case R.id.activity_video_option_share:
                shareVideo();
                return;
            case R.id.activity_video_option_edit:
                onOptionClick(Constants.EDIT_VIDEO_CODE);
                return;
            case R.id.activity_video_option_delete:
                onOptionClick(Constants.DELETE_VIDEO_CODE);
                return;
            case R.id.activity_video_option_share_rl_parent:
                dismiss();
                return;
            case R.id.activity_video_option_v_report:
                onOptionClick(Constants.REPORT_VIDEO_CODE);
                return;
        }
    }

    private void shareVideo() {
        // With no video, board or board slug, nothing is shared and the sheet stays open. The link
        // appends boards/<board slug>/videos/<video slug>/ to a fixed base.
        if (videoDetailResponse != null && videoDetailResponse.getBoards() != null && videoDetailResponse.getBoards().getSlug() != null) {
            final String url = "https://www.app-share.example/boards/" + videoDetailResponse.getBoards().getSlug() + "/videos/" + videoDetailResponse.getSlug() + "/";
            doShareLink(url);
        }
    }

    private void doShareLink(String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        Intent chooser = Intent.createChooser(intent, "Share Via");

        // EXTRA_REPLACEMENT_EXTRAS exists from API 21, so only there is a bundle added that gives
        // one app, named by its package, the same link as EXTRA_TEXT; both branches set
        // EXTRA_TEXT.
        if (Build.VERSION.SDK_INT >= 21) {
            intent.putExtra(Intent.EXTRA_TEXT, url);

            final Bundle bundle = new Bundle();
            bundle.putString(Intent.EXTRA_TEXT, url);
            final Bundle facebookBundle = new Bundle();
            facebookBundle.putBundle("com.facebook.katana", bundle);
            chooser.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, facebookBundle);
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, url);
        }
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(chooser);
        dismiss();
    }

    private void onOptionClick(int optionId) {
        if (mListener != null) {
            mListener.onOptionSelect(optionId);
        }
        dismiss();
    }

    private void onEnableEditOptions() {
        // Public access hides edit and delete and leaves the report row as the layout defines it.
        if (isPublicAccess) {
            tvDeleteVideo.setVisibility(View.GONE);
            tvEditVideo.setVisibility(View.GONE);
            videoDetailResponse = (VideoDetailResponse) getArguments().getSerializable(VIDEO_DATA);
        } else {
            isPrivateAccess();
        }
    }

    private void isPrivateAccess() {
        tvDeleteVideo.setVisibility(View.GONE);
        videoDetailResponse = (VideoDetailResponse) getArguments().getSerializable(VIDEO_DATA);
        boolean isVisible = false;
        if (videoDetailResponse != null) {
            // Owned means the board owner's id equals KEY_USER_ID in preferences, read with
            // default 0; e.g. owner 42 and stored 42 gives true, while any null along the board,
            // owner or id chain gives false.
            boolean isMyVideo = videoDetailResponse.getBoards() != null && videoDetailResponse.getBoards().getOwner() != null && videoDetailResponse.getBoards().getOwner().getId() != null && (videoDetailResponse.getBoards().getOwner().getId().intValue() == SharedPreferenceManager.getInstance(getActivity()).getInt("KEY_USER_ID", 0));
            // Edit and delete appear only for an owned video whose source is null; if the video is
            // missing, both stay hidden.
            isVisible = videoDetailResponse.getSource() == null && isMyVideo;
            onReportView(isMyVideo);
        }
        tvDeleteVideo.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        tvEditVideo.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void onReportView(boolean isMyVideo) {
        if (!isMyVideo) {
            // The report row shows for a video the user does not own whose own owner is not staff,
            // a null staff flag counting as not staff; this reads the video's owner, while
            // ownership above used the board's owner.
            if (videoDetailResponse.getOwner().getIsStaff()==null||!videoDetailResponse.getOwner().getIsStaff()) {
                vAboveReport.setVisibility(View.VISIBLE);
                tvReport.setVisibility(View.VISIBLE);
                tvReport.setOnClickListener(this);
            }

        }
    }

}

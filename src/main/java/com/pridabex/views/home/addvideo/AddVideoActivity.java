/*
 * Hosts the three-step add-video flow and keeps a step indicator (two progress bars, three radio
 * icons and three labels) in sync with the fragment on screen. onCreate pushes the first fragment
 * with the board id taken from the launching intent. After that, fragments and back navigation
 * report the current step through isTabSelected, which animates the bars and updates the icons
 * according to the previous step held in tabValue. Clicks on step one or two only move backwards,
 * by replaying back presses; clicks never move forward.
 */
package com.pridabex.views.home.addvideo;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.views.BaseActivity;
import com.pridabex.widgets.AppSpannableTextView;

/**
 * <h1>An entry point for AddVideo</h1>
 * <p>This class hosts the add video steps and keeps the step indicator in sync with the current fragment.</p>
 *
 */

public class AddVideoActivity extends BaseActivity implements View.OnClickListener, OnAddVideoTabChangeListener {

    /**
     * Intent extra key for the board the video is added to; onCreate falls back to -1 when the
     * extra is absent and passes the value to the first fragment.
     */
    public static final String BOARD_ID = "BOARD_ID";
    TextView tvStep1, tvStep2, tvStep3;
    private ImageView ivActiveStep1, ivActiveStep2, ivActiveStep3;
    private ProgressBar seekBarStep1Complete, seekBarStep2Complete;
    /**
     * Step currently shown, 1 to 3; isTabSelected reads the old value before overwriting it, so
     * each transition knows which direction it came from.
     */
    private int tabValue = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*Initialise View*/
        setContentView(R.layout.fragment_add_videos_module);

        /*Set Title To Toolbar*/
        ((AppSpannableTextView) findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_add_video));

        seekBarStep1Complete = (ProgressBar) findViewById(R.id.layout_add_video_steps_seekbar_step_1);
        seekBarStep2Complete = (ProgressBar) findViewById(R.id.layout_add_video_steps_seekbar_step_2);

        // SRC_IN tints the progress drawable with the theme green while keeping its shape.
        seekBarStep1Complete.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorGreenTheme), PorterDuff.Mode.SRC_IN);
        seekBarStep2Complete.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorGreenTheme), PorterDuff.Mode.SRC_IN);

        ivActiveStep1 = (ImageView) findViewById(R.id.layout_add_videos_steps_iv_step_1);
        ivActiveStep2 = (ImageView) findViewById(R.id.layout_add_videos_steps_iv_step_2);
        ivActiveStep3 = (ImageView) findViewById(R.id.layout_add_videos_steps_iv_step_3);
        tvStep2 = (TextView) findViewById(R.id.layout_sign_up_steps_tv_step_2);
        tvStep3 = (TextView) findViewById(R.id.layout_sign_up_steps_tv_step_3);
        tvStep1 = (TextView) findViewById(R.id.layout_sign_up_steps_tv_step_1);

        setTextToTitles();
        /*Set Cancel visibility << */
        ImageView cancel = (ImageView) findViewById(R.id.toolbar_iv_cancel);
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(this);

        ivActiveStep1.setOnClickListener(this);
        ivActiveStep2.setOnClickListener(this);
        ivActiveStep3.setOnClickListener(this);
        tvStep2.setOnClickListener(this);
        tvStep3.setOnClickListener(this);
        tvStep1.setOnClickListener(this);
        // These start clickable, but the first fragment's onViewCreated selects step 1, and onTab1
        // then makes all three step icons unclickable; the text labels keep their listeners
        // regardless.
        ivActiveStep3.setClickable(true);
        ivActiveStep2.setClickable(true);

        /*Set First Fragment*/
        pushFragments(AddVideoUrlFragment.getFragment(getIntent().getIntExtra(BOARD_ID, -1)), null, false, false);
    }

    public void setTextToTitles() {
        tvStep2.setText(getLangString(R.string.key_edit_and_preview));
        tvStep3.setText(getLangString(R.string.key_tag_and_publish));
        tvStep1.setText(getLangString(R.string.key_video_url));
    }

    @Override
    public void onClick(View v) {
        // Step two is only a backward target: it reacts only while on step 3, replaying one back
        // press and forcing the indicator to step 2. Step one goes through onStepOne from either
        // later step, and the cancel icon closes the whole flow.
        switch (v.getId()) {
            case R.id.layout_add_videos_steps_iv_step_2:
            case R.id.layout_sign_up_steps_tv_step_2:
                if (tabValue == 3) {
                    onBackPressed();
                    isTabSelected(2);
                }
                break;
            case R.id.layout_add_videos_steps_iv_step_1:
            case R.id.layout_sign_up_steps_tv_step_1:
                onStepOne();
                break;
            case R.id.toolbar_iv_cancel:
                finish();
                break;
        }
    }

    /**
     * Replays one back press from step 2 or two from step 3. If the first press from step 3
     * reveals EditVideoInfoFragment, onBackPressed sets tabValue to 2 before the second press
     * runs. The closing isTabSelected(1) resets the indicator even when a press was consumed by a
     * fullscreen video.
     */
    private void onStepOne() {
        if (tabValue == 2) {
            onBackPressed();
        }
        if (tabValue == 3) {
            onBackPressed();
            onBackPressed();
        }
        isTabSelected(1);
    }

    @Override
    public void onBackPressed() {
        // A fragment showing video in full mode consumes the back press by rotating back to app
        // mode, so no screen is left and the indicator stays put.
        if (getCurrentFragment() instanceof EditVideoInfoFragment && ((EditVideoInfoFragment) getCurrentFragment()).isInFullMode()) {
            ((EditVideoInfoFragment) getCurrentFragment()).rotateVideoToAppMode();
            return;
        }

        if (getCurrentFragment() instanceof TagAndPublishVideoInfoFragment && ((TagAndPublishVideoInfoFragment) getCurrentFragment()).isInFullMode()) {
            ((TagAndPublishVideoInfoFragment) getCurrentFragment()).rotateVideoToAppMode();
            return;
        }

        // After the default handling, the fragment now current decides the indicator. The edit
        // step gets its onActivityCreated called again with a null bundle and is marked step 2,
        // while the URL step is marked step 1. Any other fragment leaves the indicator unchanged.
        super.onBackPressed();
        if (getCurrentFragment() instanceof EditVideoInfoFragment) {
            getCurrentFragment().onActivityCreated(null);
            isTabSelected(2);
        }
        if (getCurrentFragment() instanceof AddVideoUrlFragment) {
            isTabSelected(1);
        }
    }

    /**
     * Interface callbacks that this activity leaves as no-ops.
     */
    @Override
    public void onBackPress() {

    }

    @Override
    public void onRetryClick() {

    }

    /**
     * Runs the visual transition for the requested step, then stores it; values outside 1 to 3
     * skip the visuals but are still stored.
     */
    @Override
    public void isTabSelected(int tabValue) {
        switch (tabValue) {
            case 1:
                onTab1();
                break;
            case 2:
                onTab2();
                break;
            case 3:
                onTab3();
                break;
        }
        // Must stay after the switch, because onTab2 compares against the previous step.
        this.tabValue = tabValue;
    }

    /**
     * Resets the indicator to its start: both bars empty, radios 2 and 3 inactive, and every step
     * icon unclickable.
     */
    private void onTab1() {
        setProgressAnimate(seekBarStep2Complete, 0);
        setProgressAnimate(seekBarStep1Complete, 0);
        ivActiveStep3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_radio_button_inactive));
        ivActiveStep2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_radio_button_inactive));
        ivActiveStep1.setClickable(false);
        ivActiveStep2.setClickable(false);
        ivActiveStep3.setClickable(false);
    }

    /**
     * Fills the second bar and activates radio 3; icons 1 and 2 become clickable for going back,
     * while icon 3 does not.
     */
    private void onTab3() {
        setProgressAnimate(seekBarStep2Complete, 100);
        ivActiveStep3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_radio_button_active));
        ivActiveStep1.setClickable(true);
        ivActiveStep2.setClickable(true);
        ivActiveStep3.setClickable(false);
    }

    /**
     * Only the side it came from is animated. From step 3 it empties bar 2 and deactivates radio
     * 3; from step 1 it fills bar 1 and activates radio 2. Reselecting step 2 while already on it
     * changes nothing.
     */
    private void onTab2() {
        if (tabValue == 3) {
            setProgressAnimate(seekBarStep2Complete, 0);
            ivActiveStep3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_radio_button_inactive));
            ivActiveStep3.setClickable(false);
        }
        if (tabValue == 1) {
            setProgressAnimate(seekBarStep1Complete, 100);
            ivActiveStep2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_radio_button_active));
            ivActiveStep1.setClickable(true);
        }
    }

    /**
     * Animates the bar's progress property from its current value to the target over 500 ms with
     * deceleration; targets above 100 are capped, so 150 animates to 100, while values below 0 are
     * not clamped here.
     */
    private void setProgressAnimate(ProgressBar pb, int progressTo) {
        ObjectAnimator animation = ObjectAnimator.ofInt(pb, "progress", pb.getProgress(), (progressTo > 100) ? 100 : progressTo);
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }
}

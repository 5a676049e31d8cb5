/*
 * Screen for writing a broadcast message. The send button starts with no click listener, and
 * onTextChanged enables it, with green styling, only while the trimmed text is non-empty.
 * sendMessage hands the trimmed text to a new SendMessagePresenter, which calls back
 * onPostMessageSuccess. That method broadcasts the created message in an intent and then leaves
 * the screen.
 */
package com.pridabex.views.home.myprofile.settings.messages.postmessage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.MessageListElement;

public class SendMessageFragment extends BaseFragment implements SendMessageContract.View, View.OnClickListener, TextWatcher {
    private TextView tvSendBroadcast;
    private EditText etMessage;

    public static Fragment getFragment() {
        return new SendMessageFragment();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The bottom bar is toggled only when the host is HomeActivity; other hosts are left
        // untouched.
        if (getBaseActivity() instanceof HomeActivity)
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_send_broad_cast, container, false);
    }

    @Override
    public void onBackPress() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivToolbarBack = view.findViewById(R.id.toolbar_back_settings);
        ivToolbarBack.setVisibility(View.VISIBLE);
        ivToolbarBack.setOnClickListener(this);
        tvSendBroadcast = view.findViewById(R.id.fragment_send_broadcast_tv_send);
        etMessage = view.findViewById(R.id.fragment_send_broadcast_et_message);
        etMessage.addTextChangedListener(this);
        View toolBarView = view.findViewById(R.id.toolbar);
        AppSpannableTextView tvToolBar = toolBarView.findViewById(R.id.toolbar_title);
        tvToolBar.setText(getLangString(R.string.key_send_message).toUpperCase());
        // Clearing the listener keeps the send button inert until onTextChanged sees text that is
        // not blank.
        tvSendBroadcast.setOnClickListener(null);
    }

    @Override
    public void onRetryClick() {
        // Retry repeats the send with whatever text is in the field now, so a cleared field sends
        // nothing.
        sendMessage();
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.fragment_send_broadcast_tv_send:
                sendMessage();
                break;
            case R.id.toolbar_back_settings:
                getBaseActivity().onBackPressed();
                break;
        }
    }

    private void sendMessage() {
        // Input made only of whitespace is ignored. A new presenter, bound to this fragment and
        // its activity, is built for each send.
        if (etMessage.getText().toString().trim().length() > 0) {
            new SendMessagePresenter(this, getBaseActivity()).postMessage(etMessage.getText().toString().trim());
        }
    }

    @Override
    public void onPostMessageSuccess(MessageListElement response) {
        // When a successful response carries a null message, nothing is broadcast and the screen
        // stays open.
        if (response != null) {
            // Receivers registered for this action get the created MessageListElement under the
            // BROADCAST_MESSAGE extra; the back press that follows then removes this screen.
            Intent intent = new Intent("com.wooclub.POST_BROADCAST_MESSAGE_BROADCAST");
            intent.putExtra("BROADCAST_MESSAGE", response);
            getBaseActivity().sendBroadcast(intent);
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit checks the trimmed text again. Typing "  " keeps the grey background and no
        // listener. Typing " hi" switches to a green background, white text and this fragment as
        // the listener.
        if (s.toString().trim().length() > 0) {
            tvSendBroadcast.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.cell_green_background));
            tvSendBroadcast.setOnClickListener(this);
            tvSendBroadcast.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorWhite));
        } else {
            tvSendBroadcast.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.cell_grey_background));
            tvSendBroadcast.setOnClickListener(null);
            tvSendBroadcast.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.colorGrey));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

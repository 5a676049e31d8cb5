/*
 * Screen that lists broadcast messages, with pull-to-refresh, paging, deletion and a button for
 * writing a new message. It owns the list the adapter shows, fills it from GetMessagesPresenter,
 * and keeps it current through two broadcast receivers: one for newly posted messages and one for
 * deletions. A confirmed delete goes through RemoveMessagePresenter, and its success is sent out
 * again as a broadcast rather than changing the list directly. Writing a message first fetches the
 * follower count and opens the compose screen only when that count is above zero.
 */
package com.pridabex.views.home.myprofile.settings.messages;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.recycleview.AppRecyclerView;
import com.wooclub.R;
import com.pridabex.broadcast.OnDeleteMessageReceiver;
import com.pridabex.broadcast.OnPostBroadCastMessageReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.boards.board.blog.comment.DeleteItemListener;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.myprofile.settings.messages.postmessage.SendMessageFragment;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.MessageListElement;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        GetMessagesContract.View, AppRecyclerView.OnLoadMoreListener, RemoveMessageContract.View,
        OnPostBroadCastMessageReceiver.PostBroadCastMessageListener, View.OnClickListener,
        DeleteItemListener, OnDeleteMessageReceiver.OnDeleteMessageListener,
        GetUserFollowerContract.View {

    private ImageView ivOnEmptyStateImage;
    private AppRecyclerView rvMessageList;
    private MessageAdapter messageAdapter;
    private SwipeRefreshLayout srlRefresh;
    private TextView tvNoMessageFound;
    private View vEmptyState;
    private View vWriteComment;
    private OnDeleteMessageReceiver deleteMessageReceiver;
    private OnPostBroadCastMessageReceiver postBroadCastMessageReceiver;

    /**
     * The adapter holds this list by reference, so every change here must be followed by an
     * adapter notify.
     */
    private List<MessageListElement> messageList = new ArrayList<>();
    /**
     * getAllMessages creates this on first use and then reuses it. Until a first load has started,
     * onLoadMore does nothing, and the page counter lives on inside this one presenter.
     */
    private GetMessagesContract.Presenter getMessagePresenter;

    public static Fragment getFragment() {
        return new MessageFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom bar is shown again on every resume, but only when the host is HomeActivity.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView icBack = view.findViewById(R.id.toolbar_back_settings);
        icBack.setVisibility(View.VISIBLE);
        icBack.setOnClickListener(this);
        View toolbarView = view.findViewById(R.id.toolbar);
        AppSpannableTextView titleView = toolbarView.findViewById(R.id.toolbar_title);
        titleView.setText(getLangString(R.string.key_broadcast_messages).toUpperCase());

        srlRefresh = view.findViewById(R.id.fragment_notifications_swipe_refresh_layout);
        srlRefresh.setOnRefreshListener(this);
        vEmptyState = view.findViewById(R.id.fragment_notifications_empty_state);
        ivOnEmptyStateImage = view.findViewById(R.id.layout_video_empty_state_iv);
        tvNoMessageFound = view.findViewById(R.id.layout_video_empty_state_tv);
        tvNoMessageFound.setVisibility(View.VISIBLE);
        vWriteComment = view.findViewById(R.id.fragment_notifications_iv_write_comment);
        vWriteComment.setVisibility(View.VISIBLE);
        vWriteComment.setOnClickListener(this);
        rvMessageList = view.findViewById(R.id.fragment_notifications_rv_notifications);
        // The list calls onLoadMore to ask for the next page.
        rvMessageList.setLoadMoreListener(this);

    }

    @Override
    public void onRetryClick() {
        getAllMessages();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvMessageList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvMessageList.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));
        // The adapter is given this fragment's own list, with the fragment as its delete listener.
        messageAdapter = new MessageAdapter(messageList, getBaseActivity(), this);
        rvMessageList.setAdapter(messageAdapter);

        deleteMessageReceiver = new OnDeleteMessageReceiver(this);
        postBroadCastMessageReceiver = new OnPostBroadCastMessageReceiver(this);

        getAllMessages();
        ivOnEmptyStateImage.setImageResource(R.drawable.ic_no_message);
        tvNoMessageFound.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(R.string.key_no_broadcast_messages), new String[]
                {getLangString(R.string.key_no_broadcast_messages)}, 2, R.color.colorLightBlack, null, null));
        // Both receivers are registered here and unregistered in onDestroyView, so they live
        // exactly as long as the view.
        getContext().registerReceiver(postBroadCastMessageReceiver, new IntentFilter("com.wooclub.POST_BROADCAST_MESSAGE_BROADCAST"));
        getContext().registerReceiver(deleteMessageReceiver, new IntentFilter("com.wooclub.DELETE_MESSAGE_BROADCAST"));

    }

    private void getAllMessages() {

        if (getMessagePresenter == null) {
            getMessagePresenter = new GetMessagesPresenter(this, getBaseActivity());
        }
        getMessagePresenter.getMessagesList();

    }

    private void showEmptyState() {
        messageList.clear();
        messageAdapter.notifyDataSetChanged();
        rvMessageList.setVisibility(View.GONE);
        vEmptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        getContext().unregisterReceiver(deleteMessageReceiver);
        getContext().unregisterReceiver(postBroadCastMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The pull spinner stops at once. The presenter's own progress dialog covers the reload,
        // which starts again from page one.
        srlRefresh.setRefreshing(false);
        getAllMessages();
    }

    @Override
    public void onMessageResponseSuccess(List<MessageListElement> messageListElements, int currentPageNo) {
        // Clearing the list's loading flag lets another load-more fire.
        rvMessageList.setLoading(false);
        if (messageListElements != null && !messageListElements.isEmpty()) {
            // Page one replaces the list and later pages are appended. An empty first page shows
            // the empty state, while an empty later page changes nothing: page 4 with no results
            // leaves the three pages already shown.
            if (currentPageNo == 1) {
                hideEmptyState();
                messageList.clear();
            }
            messageList.addAll(messageListElements);
            messageAdapter.notifyDataSetChanged();

        } else if (currentPageNo == 1) {
            showEmptyState();
        }

    }

    private void hideEmptyState() {

        rvMessageList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        if (getMessagePresenter != null) {
            getMessagePresenter.getNextMessagesList();
        }
    }

    @Override
    public void onBackPress() {
        getBaseActivity().onBackPressed();
    }


    @Override
    public void onRemoveMessageSuccess(int messageId) {
        // The list is not changed here. Instead the id is sent out under the action that
        // deleteMessageReceiver is registered for.
        Intent intent = new Intent("com.wooclub.DELETE_MESSAGE_BROADCAST");
        intent.putExtra("MESSAGE_ID", messageId);
        getBaseActivity().sendBroadcast(intent);
    }

    @Override
    public void onPostBroadCastMessage(MessageListElement messageData) {
        messageAdapter.notifyDataSetChanged();
        hideEmptyState();
        // A posted message goes to the top, and the empty state is hidden in case this is the
        // first entry.
        messageList.add(0, messageData);
        messageAdapter.notifyItemInserted(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_notifications_iv_write_comment:
                onWriteMessageClick();
                break;
            case R.id.toolbar_back_settings:
                getBaseActivity().onBackPressed();
                break;

        }
    }

    private void onWriteMessageClick() {
        // Each tap makes a new presenter, and the reply arrives in onFollowerCountSuccess.
        GetUserFollowerContract.Presenter presenter = new GetUserFollowerPresenter(getBaseActivity(), this);
        presenter.getFollowersCount();
    }


    @Override
    public void onDelete(int messageId) {
        // Each delete makes a new presenter, and a success arrives in onRemoveMessageSuccess.
        RemoveMessageContract.Presenter presenter = new RemoveMessagePresenter(this, getContext());
        presenter.removeMessage(messageId);

    }

    @Override
    public void onDeleteMessage(int messageId) {

        // An id of -1 clears every message. Any other id removes the first matching entry, and the
        // loop breaks right after the removal so it never keeps iterating over the changed list.
        // If that leaves the list empty, the empty state is shown.
        if (messageId != -1) {
            for (MessageListElement message : messageList) {
                if (message.getId() == messageId) {
                    messageList.remove(message);
                    messageAdapter.notifyDataSetChanged();
                    break;
                }
            }
            if (messageList.isEmpty()) {
                showEmptyState();
            }
        } else {
            messageList.clear();
            messageAdapter.notifyDataSetChanged();
            showEmptyState();

        }
    }

    @Override
    public void onFollowerCountSuccess(int followerCount) {
        // With zero followers the user gets a message instead of the compose screen.
        if (followerCount > 0) {
            getBaseActivity().pushFragments(SendMessageFragment.getFragment(), null, true, false);
        } else {
            showMessage(getLangString(R.string.key_don_have_followers));
        }
    }
}

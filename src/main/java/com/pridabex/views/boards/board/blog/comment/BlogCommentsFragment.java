/*
 * Shows the comments of one blog post, loads them page by page, lets a signed-in user post or
 * delete comments, and keeps the list current from broadcasts. The BlogDetail arrives in the
 * arguments and is read in onActivityCreated, which also builds the adapter over the shared
 * mBlogComments list, registers the posted and deleted receivers, and starts the first fetch.
 * GetBlogCommentsPresenter fills the list through onGetBlogCommentsSuccess, and onLoadMore asks it
 * for more. Posts and deletes go to their own presenters, whose success callbacks here do nothing.
 * The list changes only when onPostBlogComment or onDeleteBlogComment receives a broadcast for
 * this blog.
 */
package com.pridabex.views.boards.board.blog.comment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvivik.recycleview.AppRecyclerView;
import com.wooclub.R;
import com.pridabex.broadcast.OnDeleteBlogCommentReceiver;
import com.pridabex.broadcast.OnPostBlogCommentReceiver;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.widgets.AppEditText;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.BlogComment;
import io.swagger.client.model.BlogDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * this class id for showing the comment view
 */
public class BlogCommentsFragment extends BaseFragment implements GetBlogCommentsContract.View, View.OnClickListener, PostBlogCommentContract.View, DeleteItemListener, OnPostBlogCommentReceiver.PostBlogCommentListener, AppRecyclerView.OnLoadMoreListener, TextWatcher, DeleteCommentContract.View, OnDeleteBlogCommentReceiver.OnDeleteBlogCommentListener {

    /**
     * Argument key that getFragment writes the blog under and onActivityCreated reads it back
     * from.
     */
    private static final String BLOG_DETAIL = "BLOG_DETAIL";
    private AppRecyclerView rvBlogCommentsList;
    private CommentsAdapter blogCommentsListAdapter;
    /**
     * The same list object is passed to CommentsAdapter, so each change here must be followed by a
     * notify call. New posts go in at index 0, and later pages are added at the end.
     */
    private List<BlogComment> mBlogComments = new ArrayList<>();
    private OnPostBlogCommentReceiver blogCommentReceiver;
    private OnDeleteBlogCommentReceiver onDeleteBlogCommentReceiver;
    private AppEditText etComment;
    private ImageView ivPostComment;
    private BlogDetail mBlogDetail;
    private View llCommentLayout;
    private View vEmptyState;
    private ImageView ivEmptyStateImage;
    private AppSpannableTextView tvEmptyStateText;
    private AppSpannableTextView tvToolBarTitle;
    /**
     * Created on the first fetch and reused for paging, so onLoadMore does nothing until it
     * exists.
     */
    private GetBlogCommentsContract.Presenter presenter;

    /**
     * Builds a new fragment with the blog stored as a Serializable argument. The blog must be set
     * before the fragment reaches onActivityCreated.
     */
    public static Fragment getFragment(BlogDetail blogDetail) {
        Fragment fragment = new BlogCommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BLOG_DETAIL, blogDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom bar is toggled only when the host is HomeActivity; other hosts are left as
        // they are.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blog_comments, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vEmptyState = view.findViewById(R.id.fragment_blog_comments_empty_state);
        ivEmptyStateImage = view.findViewById(R.id.layout_empty_state_iv);
        tvEmptyStateText = view.findViewById(R.id.layout_empty_state_tv_empty_text);
        tvToolBarTitle = view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        view.findViewById(R.id.toolbar_back_settings).setOnClickListener(this);
        view.findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
        etComment = view.findViewById(R.id.fragment_blog_comments_et_comment);
        ivPostComment = view.findViewById(R.id.fragment_blog_comments_iv_post_comment);
        // The post button starts with no listener, so an empty field cannot post; onTextChanged
        // adds the listener once the text has non-blank content.
        ivPostComment.setOnClickListener(null);
        etComment.addTextChangedListener(this);
        rvBlogCommentsList = view.findViewById(R.id.fragment_blog_comments_rv_follow_users);
        llCommentLayout = view.findViewById(R.id.fragment_blog_comments_ll_comment);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Public-access sessions get no input row at all, and showEmptyState shows them a
        // different message.
        if (getBaseActivity().isPublicAccess()) {
            llCommentLayout.setVisibility(View.GONE);
        } else {
            llCommentLayout.setVisibility(View.VISIBLE);
        }
        onDeleteBlogCommentReceiver = new OnDeleteBlogCommentReceiver(this);
        // Must be read before the adapter is built and before getBlogComments runs, since both use
        // the blog id and owner.
        mBlogDetail = (BlogDetail) getArguments().getSerializable(BLOG_DETAIL);
        tvToolBarTitle.setText(getLangString(R.string.key_comments).toUpperCase());
        blogCommentsListAdapter = new CommentsAdapter(mBlogComments, getBaseActivity(), mBlogDetail, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        // With a reversed layout that stacks from the end, position 0 is drawn at the bottom next
        // to the input. With three comments, index 0 sits at the bottom and index 2 at the top, so
        // pages added at the end appear above.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        rvBlogCommentsList.setLayoutManager(layoutManager);
        rvBlogCommentsList.setAdapter(blogCommentsListAdapter);
        rvBlogCommentsList.setLoadMoreListener(this);
        blogCommentReceiver = new OnPostBlogCommentReceiver(this);
        // Registered before the first fetch so a post or delete made while loading still reaches
        // the list; both are removed again in onDestroyView.
        getContext().registerReceiver(onDeleteBlogCommentReceiver, new IntentFilter("com.wooclub.BLOG_COMMENT_DELETED_BROADCAST"));
        getContext().registerReceiver(blogCommentReceiver, new IntentFilter("com.wooclub.BLOG_COMMENT_POSTED_BROADCAST"));
        getBlogComments();
    }

    /**
     * Asks the presenter for the first page of this blog's comments, creating the presenter on the
     * first call.
     */
    private void getBlogComments() {
        if (presenter == null) {
            presenter = new GetBlogCommentsPresenter(getBaseActivity(), this);
        }
        presenter.getBlogComments(mBlogDetail.getId());
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registrations in onActivityCreated so no callback reaches this fragment
        // after its views are gone.
        getContext().unregisterReceiver(onDeleteBlogCommentReceiver);
        getContext().unregisterReceiver(blogCommentReceiver);
        super.onDestroyView();
    }

    /**
     * when network error view retry button click
     */
    @Override
    public void onRetryClick() {
        refreshFragment(getBaseActivity().getCurrentFragment().getFragmentManager());
    }

    private void hideEmptyState() {
        rvBlogCommentsList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    /**
     * The recycler is hidden in favour of the empty view. The lowercased key word, the full
     * message and a colour resource are passed to AppStringUtil.getFormattedText. Public access
     * gets the no-comments-yet message, everyone else the be-the-first-to-comment one.
     */
    private void showEmptyState() {
        rvBlogCommentsList.setVisibility(View.GONE);
        vEmptyState.setVisibility(View.VISIBLE);
        ivEmptyStateImage.setImageResource(R.drawable.ic_no_comments);
        if (getBaseActivity().isPublicAccess()) {
            String[] strings = new String[]{getLangString(R.string.key_no_comments_yet).toLowerCase()};
            tvEmptyStateText.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(R.string.key_no_comments_yet), strings, 2, R.color.colorBlackish, null, null));
        } else {
            String[] strings = new String[]{getLangString(R.string.key_comment).toLowerCase()};
            tvEmptyStateText.setText(new AppStringUtil().getFormattedText(getBaseActivity(), getLangString(R.string.key_be_the_first_one_to_comment), strings, 2, R.color.colorBlackish, null, null));

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_blog_comments_iv_post_comment:
                postComment();
                break;
            case R.id.toolbar_back_settings:
                getBaseActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing for blank input or a missing blog. The trimmed text goes to a new
     * PostBlogCommentPresenter, and the comment shows up only when the posted broadcast arrives.
     */
    private void postComment() {
        if (!etComment.getTrimmedText().isEmpty() && mBlogDetail != null) {
            blogCommentsListAdapter.notifyDataSetChanged();
            new PostBlogCommentPresenter(getBaseActivity(), this).postComment(mBlogDetail.getId(), etComment.getTrimmedText());
            // Clearing the field fires onTextChanged, which greys out the button and removes its
            // listener until new text is typed.
            etComment.setText("");
        }
    }

    @Override
    public void onGetBlogCommentsSuccess(List<BlogComment> comments, int pageNo) {
        // The loading flag is cleared on every result, including empty and null ones.
        rvBlogCommentsList.setLoading(false);
        if (comments != null && !comments.isEmpty()) {
            if (pageNo == 1){
                hideEmptyState();
                mBlogComments.clear();
            }
            mBlogComments.addAll(comments);
            blogCommentsListAdapter.notifyDataSetChanged();
            if (pageNo==1) {
                rvBlogCommentsList.scrollToPosition(0);
            }
        } else {
            if (pageNo==1)
                showEmptyState();
        }
    }

    @Override
    public void onBlogNotAvailable() {
        getBaseActivity().onBackPressed();
    }

    /**
     * Left empty; the new comment is added in onPostBlogComment when its broadcast arrives.
     */
    @Override
    public void onPostCommentSuccess() {

    }

    /**
     * Each registered fragment receives every posted broadcast, so a comment is taken only when
     * its blog id matches this blog's id. It then goes in at index 0 and is scrolled into view at
     * the bottom.
     */
    @Override
    public void onPostBlogComment(BlogComment blogComment) {
        if (blogComment != null) {
            if (blogComment.getBlogId() == null || mBlogDetail == null)
                return;

            if (mBlogDetail.getId().intValue() == blogComment.getBlogId().intValue()) {
                hideEmptyState();
                mBlogComments.add(0, blogComment);
                blogCommentsListAdapter.notifyItemInserted(0);
                if (rvBlogCommentsList != null) {
                    rvBlogCommentsList.smoothScrollToPosition(0);
                }
            }
        }
    }

    /**
     * The id of the last comment in the list is the cursor for the next page.
     */
    @Override
    public void onLoadMore() {
        if (presenter != null){
            presenter.getNextBlogComments(mBlogComments.get(mBlogComments.size() - 1).getId());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Swaps the button icon and adds or removes its click listener, depending on whether the text
     * has anything besides whitespace.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 0) {
            ivPostComment.setImageResource(R.drawable.ic_add_comment);
            ivPostComment.setOnClickListener(this);
        } else {
            ivPostComment.setImageResource(R.drawable.ic_disabled_addcomment);
            ivPostComment.setOnClickListener(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Starts a delete through a new DeleteCommentPresenter. The row is removed later by
     * onDeleteBlogComment, when the deleted broadcast comes back.
     */
    @Override
    public void onDelete(int commentId) {
        if (mBlogDetail != null) {
            new DeleteCommentPresenter(this, getContext()).deleteComment(commentId, mBlogDetail.getId());
        }
    }

    /**
     * Left empty; the row is removed in onDeleteBlogComment instead.
     */
    @Override
    public void onDeleteCommentSuccess(int commentId) {

    }

    @Override
    public void onDeleteBlogComment(int blogId, int blogCommentId) {
        // Broadcasts for other blogs are ignored, as is any broadcast while no blog is loaded.
        if (mBlogDetail == null || mBlogDetail.getId() != blogId) {
            return;
        }
        for (BlogComment blogComment : mBlogComments) {
            if (blogComment.getId() == blogCommentId) {
                int index = mBlogComments.indexOf(blogComment);
                mBlogComments.remove(blogComment);
                blogCommentsListAdapter.notifyItemRemoved(index);
                // The loop stops right after removing, because going on with the for-each after a
                // remove would throw ConcurrentModificationException.
                break;
            }
        }
        // Checked even when nothing matched, so an empty list always ends up showing the empty
        // state.
        if (mBlogComments.isEmpty()) {
            showEmptyState();
        }
    }
}

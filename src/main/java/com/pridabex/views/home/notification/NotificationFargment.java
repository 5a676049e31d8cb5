/*
 * Shows the signed-in user's notifications as a paged list with swipe refresh, single-item removal
 * and a confirmed clear-all. onActivityCreated wires an adapter over notificationList and asks
 * GetNotificationsPresenter for the first page. The presenter answers through onSuccess with a
 * page number: page 1 replaces the list and later pages append to it. Removals go to a new
 * RemoveNotificationPresenter each time. Its answer comes back through
 * onRemoveNotificationSuccess, where -1 means every notification was cleared. Views are looked up
 * in onViewCreated and are first used in onActivityCreated, so that order must hold.
 */
package com.pridabex.views.home.notification;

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
import com.renvivik.recycleview.OnVerticalScrollListener;
import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.ConfirmDeleteDialog;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.myprofile.videodetail.VideoDialogDismissListener;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationFargment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        GetNotificationsContract.View, AppRecyclerView.OnLoadMoreListener, OnVerticalScrollListener,
        RemoveNotificationContract.View, RemoveNotificationListener {

    private SwipeRefreshLayout srlRefresh;
    /**
     * Handed to NotificationAdapter in onActivityCreated; after every change to this list the
     * fragment calls notifyDataSetChanged on that adapter so the rows match.
     */
    private List<Notification> notificationList = new ArrayList<>();
    private View vEmptyState;
    /**
     * Created on the first call to getPriceDropProducts and reused afterwards, so refresh and
     * paging go through the same presenter instance.
     */
    private GetNotificationsContract.Presenter getPriceDropProductsPresenter;
    private TextView tvNoNotificationsFound;
    private ImageView ivOnEmptyStateImage;
    private AppRecyclerView rvNotificationsList;
    private TextView tvClearAll;
    private NotificationAdapter notificationAdapter;

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static Fragment getFragment() {
        return new NotificationFargment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a HomeActivity host is touched; it gets toggleBottomBar(false), where
        // OtherUserProfileFragment passes true.
        if (getBaseActivity() instanceof HomeActivity) {
            ((HomeActivity) getBaseActivity()).toggleBottomBar(false);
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

        ((AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_notification));
        // All views are bound here because onActivityCreated dereferences them without null
        // checks.
        srlRefresh = (SwipeRefreshLayout) view.findViewById(R.id.fragment_notifications_swipe_refresh_layout);
        srlRefresh.setOnRefreshListener(this);

        vEmptyState = view.findViewById(R.id.fragment_notifications_empty_state);

        // The toolbar's save button is reused as the clear-all action and relabelled.
        tvClearAll = (TextView) view.findViewById(R.id.toolbar_save);
        tvClearAll.setText(getString(R.string.key_clear_all));

        ivOnEmptyStateImage = (ImageView) view.findViewById(R.id.layout_video_empty_state_iv);
        tvNoNotificationsFound = (AppSpannableTextView) view.findViewById(R.id.layout_video_empty_state_tv);
        // The empty-state layout is shared, so its main text is forced visible and its secondary
        // text hidden for this screen.
        tvNoNotificationsFound.setVisibility(View.VISIBLE);
        view.findViewById(R.id.layout_video_empty_state_tv_empty_text).setVisibility(View.GONE);

        rvNotificationsList = (AppRecyclerView) view.findViewById(R.id.fragment_notifications_rv_notifications);
        // This fragment is both the load-more and the vertical-scroll listener, so scrolling feeds
        // the bottom bar as well as paging.
        rvNotificationsList.setLoadMoreListener(this, this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvNotificationsList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

        tvClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRemoval();
            }
        });

        rvNotificationsList.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));
        // Passing this as RemoveNotificationListener routes a row's delete action back to
        // onRemoveNotification.
        notificationAdapter = new NotificationAdapter(notificationList, getBaseActivity(), this);
        rvNotificationsList.setAdapter(notificationAdapter);

        // The first page is requested before the empty-state image and text are filled; they only
        // appear once showEmptyState makes the container visible.
        getPriceDropProducts();

        ivOnEmptyStateImage.setImageResource(R.drawable.ic_notification_empty);
        // One-element array with the word that getFormattedText styles in the light black colour
        // inside the no-new-notifications sentence.
        String[] notificationsText = {getLangString(R.string.key_notifications)};
        tvNoNotificationsFound.setText(new AppStringUtil().getFormattedText(getBaseActivity(),
                getLangString(R.string.key_no_new_notifications),
                notificationsText, 2,
                R.color.colorLightBlack, null, null));
    }

    /**
     * Used by both the initial load and onRefresh.
     */
    private void getPriceDropProducts() {
        if (getPriceDropProductsPresenter == null) {
            getPriceDropProductsPresenter = new GetNotificationsPresenter(this, getBaseActivity());
        }
        getPriceDropProductsPresenter.getNotifications();
    }

    /**
     * The list is cleared as well as hidden, so no stale items remain when the empty state shows;
     * the clear-all action is hidden because there is nothing to clear.
     */
    private void showEmptyState() {
        tvClearAll.setVisibility(View.GONE);
        notificationList.clear();
        notificationAdapter.notifyDataSetChanged();
        rvNotificationsList.setVisibility(View.GONE);
        vEmptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once rather than when the reload answers.
        srlRefresh.setRefreshing(false);
        getPriceDropProducts();
    }

    @Override
    public void onSuccess(List<Notification> notifications, int pageNo) {
        // The load-more flag is reset on every answer, empty ones included, so a later scroll can
        // ask again.
        rvNotificationsList.setLoading(false);

        // For example, page 1 with 5 items hides the empty state and leaves 5 rows; page 2 with 5
        // more gives 10. An empty page 2 changes nothing, while an empty page 1 shows the empty
        // state.
        if (notifications != null && !notifications.isEmpty()) {
            if (pageNo == 1) {
                hideEmptyState();
                notificationList.clear();
            }
            notificationList.addAll(notifications);
            notificationAdapter.notifyDataSetChanged();
        } else {
            if (pageNo == 1) {
                showEmptyState();
            }
        }
    }

    /**
     * This method will hide the empty state screen and show listing screen
     */
    private void hideEmptyState() {
        tvClearAll.setVisibility(View.VISIBLE);
        rvNotificationsList.setVisibility(View.VISIBLE);
        vEmptyState.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        // Calls are skipped until the first load has created the presenter.
        if (getPriceDropProductsPresenter != null) {
            getPriceDropProductsPresenter.getNextNotifications();
        }
    }

    @Override
    public void onRemoveNotificationSuccess(int notificationId) {
        // Any id other than -1 is a single removal; -1 is what confirmRemoval sends for clear-all.
        if (notificationId != -1) {
            for (Notification notification : notificationList) {
                if (notification.getNotificationId() == notificationId) {
                    // Removing inside the for-each is followed straight away by break, so
                    // iteration never resumes on the changed list; only the first match is
                    // removed.
                    notificationList.remove(notification);
                    notificationAdapter.notifyDataSetChanged();
                    break;
                }
            }
            // Removing the last row switches to the empty state.
            if (notificationList.isEmpty()) {
                showEmptyState();
            }
        } else {
            notificationList.clear();
            notificationAdapter.notifyDataSetChanged();
            showEmptyState();
        }
    }

    /**
     * Asks the user to confirm before clearing all notifications
     */
    private void confirmRemoval() {
        new ConfirmDeleteDialog(getBaseActivity(), new VideoDialogDismissListener() {
            @Override
            public void onDialogConfirm(boolean confirmDelete) {
                if (confirmDelete) {
                    // A fresh presenter per confirmation, with the loader shown; -1 plus
                    // DELETE_ALL_ALERTS asks for everything to be removed.
                    RemoveNotificationContract.Presenter removeNotificationPresenter = new RemoveNotificationPresenter(NotificationFargment.this, getBaseActivity());
                    removeNotificationPresenter.removeNotification(-1, Constants.PriceAlert.DELETE_ALL_ALERTS, true);
                }
            }

            @Override
            public void onDialogCancel() {
            }
        }, getLangString(R.string.key_confirm_you_want_to_clear_notifications), getLangString(R.string.key_clear_notifications), getLangString(R.string.key_cancel), getLangString(R.string.key_confirm), true).show();
    }

    @Override
    public void onVerticalScrolled(int dy) {
        if (getBaseActivity() != null) {
            // The scroll delta dy drives HomeActivity's bottom bar; other hosts ignore it.
            if (getBaseActivity() instanceof HomeActivity) {
                ((HomeActivity) getBaseActivity()).connectWithBottomBar(dy);
            }
        }
    }

    @Override
    public void onRemoveNotification(int notificationId) {
        // Single removal shows no loader, and the row stays in the list until
        // onRemoveNotificationSuccess confirms it.
        RemoveNotificationContract.Presenter removeNotificationPresenter = new RemoveNotificationPresenter(NotificationFargment.this, getBaseActivity());
        removeNotificationPresenter.removeNotification(notificationId, Constants.PriceAlert.DELETE_ONE_ALERT, false);
    }
}

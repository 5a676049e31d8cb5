/*
 * Extends RecyclerView with an optional empty view, which an adapter observer swaps in when the
 * adapter has no items, a load-more trigger and forwarding of vertical scroll deltas. Scroll
 * listeners ask the layout manager whether the end of the list is near. If the loading flag is
 * clear, they set it and call the load-more listener once. The caller must clear the flag with
 * setLoading(false) before the next trigger can fire, and the flag also shows or hides an optional
 * progress bar.
 */
package com.renvivik.recycleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

public class AppRecyclerView extends RecyclerView {
    /**
     * Guards against repeated load-more calls; it is set on each trigger and cleared only through
     * setLoading(false).
     */
    private boolean loading;

    private ProgressBar progressBar;
    private OnLoadMoreListener onLoadMoreListener;

    public AppRecyclerView(Context context) {
        super(context);
    }

    public AppRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detach the observer from the previous adapter so that adapter no longer drives this
        // view's visibility.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            try {
                oldAdapter.unregisterAdapterDataObserver(emptyObserver);
            } catch (IllegalStateException ignored) {
                // The observer was not registered on the previous adapter.
            }
        }
        super.setAdapter(adapter);
        if (adapter != null)
            adapter.registerAdapterDataObserver(emptyObserver);

        // Run the empty check at once so visibility matches the new adapter without waiting for a
        // notification; with a null adapter the check does nothing.
        emptyObserver.onChanged();
    }

    /**
     * containing views for empty adapter.
     */
    private View emptyView;

    /**
     * Specify a view to show if adapter is empty.
     *
     * @param emptyView
     *            view to be shown.
     */
    public void setEmptyView(View emptyView) {
        // Only stored here; visibility is not updated until the observer's next onChanged, so set
        // it before setAdapter or before the data changes.
        this.emptyView = emptyView;
    }

    /**
     * Swallows a NullPointerException thrown by the superclass and logs it.
     */
    @Override
    public void stopScroll() {
        try {
            super.stopScroll();
        } catch (NullPointerException e) {
            Log.e("stopScroll", e.getMessage());
        }
    }

    /**
     * For upward checks, also reports scrollability when the first child is partly above the top edge.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        // Zero and negative directions are both treated as upward checks.
        if (direction < 1) {
            boolean original = super.canScrollVertically(direction);
            // Returns true when the superclass does, or when the first child's top is negative;
            // for example, a top of -12 gives true even if the superclass returns false.
            return !original && getChildAt(0) != null && getChildAt(0).getTop() < 0 || original;
        }
        return super.canScrollVertically(direction);
    }

    /**
     * Only onChanged is overridden, so range notifications such as notifyItemInserted leave the
     * visibility as it is, while notifyDataSetChanged updates it.
     */
    private AdapterDataObserver emptyObserver = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();

            if (adapter != null && emptyView != null) {
                // An empty adapter hides this list and shows the empty view, and any item reverses
                // that; nothing happens while no empty view is set.
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    AppRecyclerView.this.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    AppRecyclerView.this.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    public void setLoadMoreListener(AppRecyclerView.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        // Each call adds another listener without removing earlier ones, so calling this twice
        // makes two listeners check every scroll.
        addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // GridLayoutManager extends LinearLayoutManager, so grids take this branch too and
                // use the delta along their orientation.
                if (getLayoutManager() instanceof LinearLayoutManager) {
                    if (((LinearLayoutManager) getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                        validateListScroll(dx, (LinearLayoutManager) getLayoutManager());
                    } else {
                        validateListScroll(dy, (LinearLayoutManager) getLayoutManager());
                    }
                } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    validateListScroll(dy, (StaggeredGridLayoutManager) getLayoutManager());
                } else {
                    validateGridListScroll(dy, (GridLayoutManager) getLayoutManager());
                }
            }
        });
    }

    public void setLoadMoreListener(AppRecyclerView.OnLoadMoreListener onLoadMoreListener, OnVerticalScrollListener onScrollListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        addOnScrollListener(new ScrollListener(onScrollListener));
    }


    public void setVerticalScrollListener(OnVerticalScrollListener onScrollListener) {
        addOnScrollListener(new ScrollListener(onScrollListener));
    }


    private void validateGridListScroll(int dy, GridLayoutManager layoutManager) {
        if (dy > 0) { //check for scroll down
            // Fires while one item is still beyond the visible ones: with 5 children, the first
            // visible item at 14 and 20 items, 5 + 14 + 1 = 20 >= 20 triggers even though item 19
            // is still unseen.
            if (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() + 1 >= layoutManager.getItemCount()) {
                if (!loading) {
                    setLoading(true);
                    if (onLoadMoreListener != null)
                        onLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private void validateListScroll(int dy, LinearLayoutManager layoutManager) {
        // In a reverse layout the list's end lies the other way, so the end is reached by
        // scrolling with a negative delta.
        if (layoutManager.getReverseLayout()) {
            if (dy < 0) {
                if (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() + 1 >= layoutManager.getItemCount()) {
                    if (!loading) {
                        setLoading(true);
                        if (onLoadMoreListener != null)
                            onLoadMoreListener.onLoadMore();
                    }
                }
            }
        } else {
            if (dy > 0) { //check for scroll down
                // Same threshold as the grid check, applied to positive (downward) scrolls.
                if (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() + 1 >= layoutManager.getItemCount()) {
                    if (!loading) {
                        setLoading(true);
                        if (onLoadMoreListener != null)
                            onLoadMoreListener.onLoadMore();
                    }
                }
            }
        }
    }

    private void validateListScroll(int dy, StaggeredGridLayoutManager layoutManager) {
        if (dy > 0) { //check for scroll down
            // Uses only the first visible position of span 0; passing null lets the manager
            // allocate the result array.
            if (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPositions(null)[0] + 1 >= layoutManager.getItemCount()) {
                if (!loading) {
                    setLoading(true);
                    if (onLoadMoreListener != null)
                        onLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    /**
     * This is the only way to clear the guard, so after a load finishes the caller must pass false
     * or no further load-more calls happen.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;

        // The progress bar is optional; without one, only the flag changes.
        if (progressBar != null) {
            if (loading) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public void setLoadMoreProgress(ProgressBar mProgress) {
        this.progressBar = mProgress;
    }

    /**
     * Adds vertical delta forwarding on top of the same load-more checks.
     */
    private class ScrollListener extends OnScrollListener {
        OnVerticalScrollListener verticalScrollListener;

        ScrollListener(OnVerticalScrollListener onVerticalScrollListener) {
            verticalScrollListener = onVerticalScrollListener;
        }


        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            // Zero deltas, such as those from purely horizontal scrolling, are not forwarded.
            if (dy != 0)
                verticalScrollListener.onVerticalScrolled(dy);
            if (getLayoutManager() instanceof LinearLayoutManager) {
                // Unlike the single-listener variant, this always passes dy, even for a horizontal
                // linear manager.
                validateListScroll(dy, (LinearLayoutManager) getLayoutManager());
            } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                validateListScroll(dy, (StaggeredGridLayoutManager) getLayoutManager());
            } else {
                validateGridListScroll(dy, (GridLayoutManager) getLayoutManager());
            }

        }
    }

    @FunctionalInterface
    public interface OnLoadMoreListener {
        /**
         * Called once each time the loading flag goes from clear to set.
         */
        void onLoadMore();
    }

}

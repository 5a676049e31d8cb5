/*
 * Stand-in for the AndroidTreeView library (modified form not served here): the tree node and
 * its view holder, with the clearChildren() and getContext() the app adds to atv 1.2.9.
 */
package com.unnamed.b.atv.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the tree: a value, its children, its expanded state, the holder that draws it and an
 * optional click listener. The root (level 0) has no holder and is never drawn.
 */
public class TreeNode {
    private final List<TreeNode> children = new ArrayList<>();
    private TreeNode mParent;
    private final Object mValue;
    private boolean mExpanded;
    private BaseNodeViewHolder mViewHolder;
    private TreeNodeClickListener mClickListener;

    public static TreeNode root() {
        return new TreeNode(null);
    }

    public TreeNode(Object value) {
        mValue = value;
    }

    public TreeNode addChild(TreeNode child) {
        child.mParent = this;
        children.add(child);
        return this;
    }

    /** Returns the index the child had, or -1 if it was not a child. */
    public int deleteChild(TreeNode child) {
        int index = children.indexOf(child);
        if (index >= 0) {
            children.remove(index);
        }
        return index;
    }

    /** Drops all children; their rows leave the screen at the next expansion. */
    public void clearChildren() {
        children.clear();
    }

    /** A copy, so callers may delete children while walking it. */
    public List<TreeNode> getChildren() {
        return new ArrayList<>(children);
    }

    public TreeNode getParent() {
        return mParent;
    }

    public Object getValue() {
        return mValue;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public TreeNode setExpanded(boolean expanded) {
        mExpanded = expanded;
        return this;
    }

    /** 0 for the root, 1 for its children, and so on. */
    public int getLevel() {
        int level = 0;
        for (TreeNode n = mParent; n != null; n = n.mParent) {
            level++;
        }
        return level;
    }

    public TreeNode setViewHolder(BaseNodeViewHolder viewHolder) {
        mViewHolder = viewHolder;
        if (viewHolder != null) {
            viewHolder.mNode = this;
        }
        return this;
    }

    public BaseNodeViewHolder getViewHolder() {
        return mViewHolder;
    }

    public TreeNode setClickListener(TreeNodeClickListener listener) {
        mClickListener = listener;
        return this;
    }

    public TreeNodeClickListener getClickListener() {
        return mClickListener;
    }

    public interface TreeNodeClickListener {
        void onClick(TreeNode node, Object value);
    }

    /**
     * Draws one node. Its view, made once, is the row from createNodeView above a vertical
     * container for the children's views, hidden until the node is expanded.
     */
    public abstract static class BaseNodeViewHolder<E> {
        private static final int[] PADDING = {android.R.attr.paddingLeft, android.R.attr.paddingTop,
                android.R.attr.paddingRight, android.R.attr.paddingBottom};
        protected Context context;
        protected TreeNode mNode;
        protected int containerStyle;
        private View mView;
        private View mNodeView;
        private LinearLayout mNodeItems;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public abstract View createNodeView(TreeNode node, E value);

        /** Called with true when the node expands and false when it collapses. */
        public void toggle(boolean active) {
        }

        public void setContainerStyle(int style) {
            containerStyle = style;
        }

        @SuppressWarnings("unchecked")
        public View getView() {
            if (mView == null) {
                LinearLayout wrapper = new LinearLayout(context);
                wrapper.setOrientation(LinearLayout.VERTICAL);
                mNodeView = createNodeView(mNode, (E) mNode.getValue());
                wrapper.addView(mNodeView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mNodeItems = new LinearLayout(context);
                mNodeItems.setOrientation(LinearLayout.VERTICAL);
                mNodeItems.setVisibility(View.GONE);
                if (containerStyle != 0) {
                    // Only the style's four paddings are read here. The library applies the whole
                    // style to the children container.
                    TypedArray a = context.obtainStyledAttributes(containerStyle, PADDING);
                    mNodeItems.setPadding(a.getDimensionPixelSize(0, 0), a.getDimensionPixelSize(1, 0),
                            a.getDimensionPixelSize(2, 0), a.getDimensionPixelSize(3, 0));
                    a.recycle();
                }
                wrapper.addView(mNodeItems, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mView = wrapper;
            }
            return mView;
        }

        /** The row made by createNodeView. */
        public View getNodeView() {
            getView();
            return mNodeView;
        }

        /** The container of the children's views. */
        public ViewGroup getNodeItemsView() {
            getView();
            return mNodeItems;
        }
    }
}

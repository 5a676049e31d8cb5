/*
 * Stand-in for the AndroidTreeView library (modified form not served here): the view of a tree,
 * with the public collapseNode(TreeNode, boolean) the app adds to atv 1.2.9.
 */
package com.unnamed.b.atv.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Shows the children of the root in a vertical scroll view. Each node's row sits above the
 * container of its children; clicking a row calls the node's click listener, then expands or
 * collapses the node.
 */
public class AndroidTreeView {
    protected TreeNode mRoot;
    private final ScrollView mView;
    private final LinearLayout mRootItems;
    private int containerStyle;
    private boolean mUseDefaultAnimation;

    public AndroidTreeView(Context context, TreeNode root) {
        mRoot = root;
        mRootItems = new LinearLayout(context);
        mRootItems.setOrientation(LinearLayout.VERTICAL);
        mView = new ScrollView(context);
        mView.addView(mRootItems, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Expanding fades the children in when on. */
    public void setDefaultAnimation(boolean defaultAnimation) {
        mUseDefaultAnimation = defaultAnimation;
    }

    /** Style (its padding) for the children containers of the nodes drawn afterwards. */
    public void setDefaultContainerStyle(int style) {
        containerStyle = style;
    }

    /** Shows the root's current children and returns the scroll view. */
    public View getView() {
        expandNode(mRoot);
        return mView;
    }

    /** Lays out the node's current children again and shows them. */
    public void expandNode(TreeNode node) {
        ViewGroup items = itemsOf(node);
        node.setExpanded(true);
        items.removeAllViews();
        for (TreeNode child : node.getChildren()) {
            View view = holderOf(child).getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            items.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (node.getViewHolder() != null) {
            node.getViewHolder().toggle(true);
        }
        items.setVisibility(View.VISIBLE);
        if (mUseDefaultAnimation && node != mRoot) {
            // Here a 200 ms fade-in runs on expanding only. The library instead animates the
            // container's height, and does so on collapsing as well.
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(200);
            items.startAnimation(fadeIn);
        }
    }

    /** Hides the node's children; with includeSubnodes its children are collapsed as well. */
    public void collapseNode(TreeNode node, boolean includeSubnodes) {
        ViewGroup items = itemsOf(node);
        node.setExpanded(false);
        if (node.getViewHolder() != null) {
            node.getViewHolder().toggle(false);
        }
        items.setVisibility(View.GONE);
        if (includeSubnodes) {
            for (TreeNode child : node.getChildren()) {
                collapseNode(child, true);
            }
        }
    }

    private void toggleNode(TreeNode node) {
        if (node.isExpanded()) {
            collapseNode(node, false);
        } else {
            expandNode(node);
        }
    }

    private ViewGroup itemsOf(TreeNode node) {
        return node == mRoot ? mRootItems : holderOf(node).getNodeItemsView();
    }

    /** The node's holder, its view made with this tree's container style and its row clickable. */
    private TreeNode.BaseNodeViewHolder holderOf(final TreeNode node) {
        // A node without a holder fails here. The library gives such a node a default holder
        // instead.
        TreeNode.BaseNodeViewHolder holder = node.getViewHolder();
        holder.setContainerStyle(containerStyle);
        holder.getNodeView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (node.getClickListener() != null) {
                    node.getClickListener().onClick(node, node.getValue());
                }
                toggleNode(node);
            }
        });
        return holder;
    }
}

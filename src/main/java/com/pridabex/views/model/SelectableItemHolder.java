/*
 * Builds the row view for each category node of an AndroidTreeView and keeps all rows in step
 * through app-wide broadcasts. Expanding a node posts a ToggleRunnable, which broadcasts the ids
 * on the path from that node up to the root. Every row's UpdateBroadcastListener then colours
 * itself as the opened node, as an ancestor, or as off the path, and collapses itself when off the
 * path. Collapsing an expandable node unregisters the receivers of all rows below it before
 * dropping them. createNodeView must run before toggle or any broadcast, because it sets the node
 * and the text views that both of them use.
 */
package com.pridabex.views.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.wooclub.R;

import io.swagger.client.model.FilterValuesResponse;

import java.util.ArrayList;
import java.util.List;

public class SelectableItemHolder extends TreeNode.BaseNodeViewHolder<String> {
    /**
     * This intent action is shared by the sender in ToggleRunnable and the receivers registered in
     * createNodeView; UPDATE_OPEN_ID and KEY_IDS are only used as extra keys on that intent.
     */
    private static final String UPDATE_CATEGORY_FILTER = "com.wooclub.UPDATE_CATEGORY_FILTER";
    private static final String UPDATE_OPEN_ID = "com.wooclub.UPDATE_OPEN_ID";
    private static final String KEY_IDS = "KEY_IDS";
    private TextView tvValue;
    private TextView tvSymbol;
    /**
     * The category this row shows; its id is matched against the broadcast path and its
     * sub-category count decides whether the row can expand.
     */
    private FilterValuesResponse valuesResponse;
    private AndroidTreeView treeView;
    /**
     * This is null until createNodeView runs, and toggle and the receiver both dereference it.
     */
    private TreeNode node;
    /**
     * Set to null once unregisterDescendants unregisters it, so a second pass over the same row
     * skips it.
     */
    private UpdateBroadcastListener updateListener;

    public SelectableItemHolder(Context context, FilterValuesResponse valuesResponses, AndroidTreeView treeView) {
        super(context);
        this.valuesResponse = valuesResponses;
        this.treeView = treeView;
    }

    public FilterValuesResponse getValuesResponse() {
        return valuesResponse;
    }

    @Override
    public View createNodeView(TreeNode node, String value) {
        this.node = node;
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and attachToRoot false; the tree view adds the returned view
        // itself.
        final View view = inflater.inflate(R.layout.layout_selectable_item, null, false);
        tvValue = (TextView) view.findViewById(R.id.node_value);
        tvSymbol = (TextView) view.findViewById(R.id.node_icon);

        // Only nodes above level 3 with sub categories can be expanded
        if (node.getLevel() < 3 && valuesResponse.getSubCategoryCount() != null && valuesResponse.getSubCategoryCount() != 0) {
            tvSymbol.setText("+");
        }
        // A null or empty name falls back to the numeric id, so a category with id 42 and no name
        // shows "42".
        if (valuesResponse.getName() != null && !valuesResponse.getName().isEmpty()) {
            tvValue.setText(valuesResponse.getName());
        } else {
            tvValue.setText(valuesResponse.getId() + "");
        }
        updateListener = new UpdateBroadcastListener(valuesResponse);
        // Each call registers a new receiver for this row, and it stays registered until
        // unregisterDescendants runs on one of the row's ancestors.
        view.getContext().registerReceiver(updateListener,
                new IntentFilter(UPDATE_CATEGORY_FILTER));
        return view;
    }

    @Override
    public void toggle(boolean active) {
        if (active) {
            // A zero-delay post runs the broadcast on a later pass of the current thread's looper
            // instead of inline; new Handler() needs that thread to have a Looper.
            new Handler().postDelayed(new ToggleRunnable(tvSymbol, active, valuesResponse, node, tvValue), 0);
        } else {
            // Only expandable rows react to a collapse. Receivers are unregistered before
            // clearChildren, because once the children are cleared their holders can no longer be
            // reached.
            if (node.getLevel() < 3 && valuesResponse.getSubCategoryCount() != null && valuesResponse.getSubCategoryCount() > 0) {
                tvSymbol.setText("+");
                tvValue.setTextColor(context.getResources().getColor(R.color.categoryTextColorLight));
                unregisterDescendants(node);
                node.clearChildren();
                ((SelectableItemHolder) node.getViewHolder()).tvValue.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            }
        }
    }

    /** Unregisters the receivers of every node below parent, whose holders are then dropped. */
    public static void unregisterDescendants(TreeNode parent) {
        // The walk is depth-first: grandchildren are unregistered before their parent, children of
        // non-matching holders are still visited, and the starting node keeps its own receiver.
        for (TreeNode child : parent.getChildren()) {
            unregisterDescendants(child);
            if (child.getViewHolder() instanceof SelectableItemHolder) {
                SelectableItemHolder holder = (SelectableItemHolder) child.getViewHolder();
                if (holder.updateListener != null) {
                    holder.context.unregisterReceiver(holder.updateListener);
                    holder.updateListener = null;
                }
            }
        }
    }

    /**
     * Each row's receiver; it compares its own category id with the path carried by each
     * UPDATE_CATEGORY_FILTER broadcast.
     */
    class UpdateBroadcastListener extends BroadcastReceiver {
        private FilterValuesResponse valuesResponse;

        public UpdateBroadcastListener(FilterValuesResponse valuesResponse) {
            this.valuesResponse = valuesResponse;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                boolean isValueInOpenTree = false;
                if (intent.getExtras() != null) {
                    // A broadcast with no extras counts as off the path, so the row is dimmed and
                    // collapsed.
                    isValueInOpenTree = isInOpenTree(context, intent.getExtras(), isValueInOpenTree);
                }
                // A row that is off the path gets the light colour and is collapsed if it is
                // expanded, so only branches on the opened path stay open.
                if (!isValueInOpenTree) {
                    tvValue.setTextColor(context.getResources().getColor(R.color.categoryTextColorLight));
                    if (node.isExpanded()) {
                        treeView.collapseNode(node, true);
                    }
                }
            } catch (Exception e) {
                Log.i("error", "error", e);
            }
        }

        /**
         * Returns true when this row's id is in the list and otherwise returns the passed flag
         * unchanged. For example, with ids [7, 3, 1] and open id 7, row 7 turns primary dark, rows
         * 3 and 1 turn the dark category colour, and row 5 matches nothing.
         */
        private boolean isInOpenTree(Context context,Bundle extras, boolean isInOpenTree) {
            ArrayList<Integer> idsToOpenTree = extras.getIntegerArrayList(KEY_IDS);

            if (idsToOpenTree != null && !idsToOpenTree.isEmpty()) {
                for (Integer id : idsToOpenTree) {
                    // intValue compares the values, not the boxed Integer objects; the getInt
                    // check below returns 0 when UPDATE_OPEN_ID is absent.
                    if (valuesResponse.getId().intValue() == id.intValue()) {
                        isInOpenTree = true;
                        Log.i(">>>>", id + "<>>>" + (extras.getInt(UPDATE_OPEN_ID) == id ? "Current" : "Parent"));
                        if (extras.getInt(UPDATE_OPEN_ID) == id) {
                            tvValue.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                        } else {
                            tvValue.setTextColor(context.getResources().getColor(R.color.categoryTextColorDark));
                        }
                    }
                }
            }
            return isInOpenTree;
        }
    }

    /**
     * Takes the views, node and category at the moment of the post, so the run uses those even if
     * the holder's fields change later.
     */
    class ToggleRunnable implements Runnable {
        TextView tvSymbol;
        boolean active;
        FilterValuesResponse valuesResponse;
        TreeNode node;
        TextView tvValue;

        ToggleRunnable(TextView tvSymbol, boolean active, FilterValuesResponse model, TreeNode node, TextView tvValue) {
            this.tvSymbol = tvSymbol;
            this.active = active;
            this.valuesResponse = model;
            this.node = node;
            this.tvValue = tvValue;
        }

        @Override
        public void run() {
            Intent intent = new Intent(UPDATE_CATEGORY_FILTER);
            // The path includes the toggled node itself, so its own receiver marks it as the
            // opened row.
            ArrayList<Integer> idsToOpenTree = new ArrayList<>();
            idsToOpenTree.addAll(getIds(node));
            intent.putExtra(KEY_IDS, idsToOpenTree);
            intent.putExtra(UPDATE_OPEN_ID, valuesResponse.getId());
            getContext().sendBroadcast(intent);

            // Same expandability test as createNodeView: level below 3 and a positive sub-category
            // count.
            if (node.getLevel() < 3 && valuesResponse.getSubCategoryCount() != null &&
                    valuesResponse.getSubCategoryCount() > 0) {
                tvSymbol.setText(active ? "-" : "+");
            }
            if (!active) {
                tvValue.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            }
        }

        /**
         * Walks up from the node while its holder is a SelectableItemHolder, so the list starts
         * with the node itself and stops at the first ancestor with another holder type or no
         * holder. For example, node 7 under 3 under 1 gives [7, 3, 1].
         */
        private List<Integer> getIds(TreeNode node) {
            List<Integer> ids = new ArrayList<>();
            while (node.getViewHolder() instanceof SelectableItemHolder) {
                ids.add(((SelectableItemHolder) node.getViewHolder()).valuesResponse.getId());
                node = node.getParent();
            }
            return ids;
        }
    }
}

/*
 * Lets the user pick product filters: a list of attributes on one side and, on the other, the
 * chosen attribute's values, shown either as a category tree or as a list. The filter values
 * arrive in the arguments and the value adapters edit them in place, calling back through
 * onFilterValueClick to set isFilterChanged. Category levels below the top are fetched through
 * GetCategoriesPresenter when a node is tapped, and categoriesIds holds the chosen path so the
 * tree can select it again when rebuilt. Apply sends a broadcast with the chosen category, and
 * leaving with unapplied changes asks for confirmation first.
 */
package com.pridabex.views.home.addvideo.tagproducts.filter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.BaseViews;
import com.pridabex.views.ConfirmDeleteDialog;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.addvideo.tagproducts.products.GetCategoriesContract;
import com.pridabex.views.home.addvideo.tagproducts.products.GetCategoriesPresenter;
import com.pridabex.views.home.myprofile.videodetail.VideoDialogDismissListener;
import com.pridabex.views.model.SelectableItemHolder;
import com.pridabex.widgets.AppSpannableTextView;
import com.pridabex.widgets.AppTextView;

import io.swagger.client.model.FilterResponse;
import io.swagger.client.model.FilterValuesResponse;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends BaseFragment implements BaseViews, View.OnClickListener, FilterAttributeAdapter.AttributeFilterListener, OnFilterValueClickListener, GetCategoriesContract.View {

    private static final String FILTER_ATTRIBUTE = "FILTER_ATTRIBUTE";
    private static final String CATEGORY_IDS = "CATEGORY_IDS";
    private static final String SEARCH_TERM = "SEARCH_TERM";
    private static final String CATEGORY_ATTRIBUTE = "Category";
    private static final String BRAND_ATTRIBUTE = "Brand";
    private static final String PRICE_ATTRIBUTE = "Price";
    private static final String DELIVERY_ATTRIBUTE = "Delivery";
    private static final String STOCK_ATTRIBUTE = "Stock";
    /**
     * Rebuilt each time the category attribute is shown; fetched subcategories are attached to it.
     */
    protected AndroidTreeView tView;
    private AppTextView tvFilterApply;
    private AppTextView tvClearApply;
    private RecyclerView rvAttributes;
    private RecyclerView rvValues;
    private RelativeLayout lvValues;
    /**
     * Set by any value or category tap and by clearing; it decides whether Apply broadcasts and
     * whether back asks to confirm.
     */
    private boolean isFilterChanged = false;
    private ArrayList<FilterResponse> mFilters;
    /**
     * Last tapped category node; null until a tap and again after Clear.
     */
    private TreeNode selectedCategoryNode;
    /**
     * Chosen category path, top level first: index 0 is matched against top-level nodes and index
     * n against the children of a node at level n.
     */
    private ArrayList<Integer> categoriesIds;
    private String searchTerm;
    /**
     * Kept so its holders can be unregistered when the tree is replaced or the view is destroyed.
     */
    private TreeNode categoryRoot;

    /**
     * The casts need callers to pass ArrayList instances; a null category list is stored as an
     * empty one so later isEmpty and clear calls have a list to work on.
     */
    public static Fragment getFragment(List<FilterResponse> mFilters, List<Integer> categoriesIds, String searchTerm) {

        Fragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable(FILTER_ATTRIBUTE, (ArrayList<FilterResponse>) mFilters);
        bundle.putIntegerArrayList(CATEGORY_IDS, categoriesIds == null ? new ArrayList<Integer>() : (ArrayList<Integer>) categoriesIds);
        bundle.putString(SEARCH_TERM, searchTerm);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppSpannableTextView) view.findViewById(R.id.fragment_filter_toolbar).findViewById(R.id.toolbar_title)).setText(getLangString(R.string.key_filter));
        view.findViewById(R.id.toolbar_iv_cancel).setOnClickListener(this);
        view.findViewById(R.id.toolbar_iv_cancel).setVisibility(View.VISIBLE);
        tvFilterApply = (AppTextView) view.findViewById(R.id.fragment_filter_tv_apply);
        tvClearApply = (AppTextView) view.findViewById(R.id.fragment_filter_tv_clear);
        rvAttributes = (RecyclerView) view.findViewById(R.id.fragment_filter_rv_attribute);
        rvValues = (RecyclerView) view.findViewById(R.id.fragment_filter_rv_values);
        lvValues = (RelativeLayout) view.findViewById(R.id.fragment_filter_lv_values);
        // Read here so the arguments are ready before onActivityCreated builds the panes.
        mFilters = (ArrayList<FilterResponse>) getArguments().getSerializable(FILTER_ATTRIBUTE);
        categoriesIds = getArguments().getIntegerArrayList(CATEGORY_IDS);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bottom bar is turned off here and turned back on in onResume.
        if (getBaseActivity() instanceof HomeActivity)
            ((HomeActivity) getBaseActivity()).toggleBottomBar(false);

        searchTerm = getArguments().getString(SEARCH_TERM);
        tvFilterApply.setOnClickListener(this);
        tvClearApply.setOnClickListener(this);
        displayFilter(mFilters);
    }

    /**
     * Needs at least one filter, since the first one seeds the values list; selecting attribute 0
     * then lets onAttributeSelect replace that adapter or swap in the tree to match the attribute.
     */
    private void displayFilter(List<io.swagger.client.model.FilterResponse> mFilters) {

        rvAttributes.setAdapter(new FilterAttributeAdapter(this, mFilters, getBaseActivity()));
        rvAttributes.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

        FilterCategoriesValueAdapter adapter2 = new FilterCategoriesValueAdapter(this, mFilters.get(0).getValues(), mFilters.get(0).getFilterType());
        rvValues.setAdapter(adapter2);
        rvValues.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

        onAttributeSelect(0);
    }

    /**
     * With changes pending, confirming applies them; declining or cancelling drops the flag before
     * going back, so this fragment's onBackPressed returns false on the next back and the dialog
     * does not open again.
     */
    private void onOpenDialogForApplySuccess() {
        if (isFilterChanged) {
            new ConfirmDeleteDialog(getBaseActivity(), new VideoDialogDismissListener() {
                @Override
                public void onDialogConfirm(boolean isDelete) {
                    if (isDelete) {
                        onApplyClick();
                    } else {
                        isFilterChanged = false;
                        getBaseActivity().onBackPressed();
                    }
                }

                @Override
                public void onDialogCancel() {
                    isFilterChanged = false;
                    getBaseActivity().onBackPressed();
                }
            }, getLangString(R.string.key_do_you_want_to_apply_filters), getLangString(R.string.key_apply_filters), getLangString(R.string.key_cancel_tag), getLangString(R.string.key_apply), true).show();
        } else {
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_filter_tv_apply:
                onApplyClick();
                break;
            case R.id.fragment_filter_tv_clear:
                // Forgetting the tapped node means a later Apply sends no category extras.
                selectedCategoryNode = null;
                onClearFiltersClick();
                break;
            default:
                getBaseActivity().onBackPressed();
                break;
        }
    }

    /**
     * The broadcast is sent only when something changed, and it carries category extras only when
     * a node was tapped: that node's id and the path built by fillSelectedCategories. No other
     * filter values are put in the intent.
     */
    private void onApplyClick() {
        if (isFilterChanged) {

            Intent intent = new Intent("com.wooclub.APPLY_FILTERS_BROAD_CAST");
            if (selectedCategoryNode != null) {
                SelectableItemHolder selectableItemHolder = (SelectableItemHolder) selectedCategoryNode.getViewHolder();
                Integer catId = selectableItemHolder.getValuesResponse().getId();
                intent.putExtra("KEY_SELECTED_CATEGORY_ID", catId);
                fillSelectedCategories();
                intent.putExtra("KEY_SELECTED_CATEGORY_TREE", categoriesIds);
            }
            getBaseActivity().sendBroadcast(intent);
        }

        // The flag is cleared before going back so the back press is not intercepted by
        // onBackPressed again.
        isFilterChanged = false;
        getBaseActivity().onBackPressed();
    }

    /**
     * Rebuilds categoriesIds from the tapped node by walking up at most two parents whose holders
     * are SelectableItemHolder and putting each ancestor in front. The node itself goes in only if
     * it has no children or is expanded. E.g. an expanded node 7 under 42 under 10 gives [10, 42,
     * 7]; if 7 is collapsed and has children, it gives [10, 42].
     */
    private void fillSelectedCategories() {
        if (selectedCategoryNode != null) {
            categoriesIds = new ArrayList<>();

            if (selectedCategoryNode.getChildren().isEmpty() || (!selectedCategoryNode.getChildren().isEmpty() && selectedCategoryNode.isExpanded())) {
                SelectableItemHolder selectableItemHolder = (SelectableItemHolder) selectedCategoryNode.getViewHolder();
                Integer catId = selectableItemHolder.getValuesResponse().getId();
                categoriesIds.add(catId);
            }

            TreeNode node = null;
            if (selectedCategoryNode.getParent().getViewHolder() instanceof SelectableItemHolder) {
                node = selectedCategoryNode.getParent();
                SelectableItemHolder selectableItemHolder = (SelectableItemHolder) node.getViewHolder();
                Integer catId = selectableItemHolder.getValuesResponse().getId();
                categoriesIds.add(0, catId);
            }

            if (node != null && (node.getParent().getViewHolder() instanceof SelectableItemHolder)) {
                TreeNode parent = node.getParent();
                SelectableItemHolder selectableItemHolder = (SelectableItemHolder) parent.getViewHolder();
                Integer catId = selectableItemHolder.getValuesResponse().getId();
                categoriesIds.add(0, catId);
            }
        }
    }

    /**
     * Flags are cleared in place on the shared value objects, so every attribute's adapter shows
     * them unselected when next built.
     */
    private void onClearFiltersClick() {

        /*Clearing all filters*/
        for (FilterResponse filterResponse : mFilters) {
            for (FilterValuesResponse filterValuesResponse : filterResponse.getValues()) {
                filterValuesResponse.setIsSelected(false);
            }
        }

        isFilterChanged = true;

        // Only the list adapter is refreshed; when the tree is showing, this refreshes the hidden
        // list.
        rvValues.getAdapter().notifyDataSetChanged();

        // The category path is emptied in both branches; if the category attribute is the one on
        // screen, the tree is rebuilt too, so no node stays selected.
        for (int i = 0; i < mFilters.size(); i++) {
            FilterResponse filterResponse = mFilters.get(i);
            if (filterResponse.getFilterSlug().equalsIgnoreCase(CATEGORY_ATTRIBUTE)) {
                if (((FilterAttributeAdapter) rvAttributes.getAdapter()).getSelectedPosition() == i) {
                    categoriesIds.clear();
                    onAttributeSelect(i);
                } else {
                    categoriesIds.clear();
                }
            }
        }

        showSnackBar("All filters cleared");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getBaseActivity() instanceof HomeActivity)
            ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
    }

    @Override
    public void onDestroyView() {
        // Holders of the current tree are unregistered before the view goes away.
        if (categoryRoot != null) {
            SelectableItemHolder.unregisterDescendants(categoryRoot);
            categoryRoot = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press and shows the apply dialog instead.
        if (isFilterChanged) {
            onOpenDialogForApplySuccess();
            return true;
        }
        return false;
    }

    @Override
    public void onAttributeSelect(int position) {

        // Slugs match without regard to case; a slug other than these five leaves the pane as it
        // was. Each non-category branch first saves the category path with fillSelectedCategories,
        // so it survives switching back to the tree.
        FilterResponse filterResponse = mFilters.get(position);

        if (CATEGORY_ATTRIBUTE.equalsIgnoreCase(filterResponse.getFilterSlug())) {

            // The old tree's holders are unregistered before a new root replaces it.
            if (categoryRoot != null) {
                SelectableItemHolder.unregisterDescendants(categoryRoot);
            }
            TreeNode root = TreeNode.root();
            categoryRoot = root;
            tView = new AndroidTreeView(getActivity(), root);
            // A local, not the field: the field is set only when the replayed click or toggle
            // runs.
            TreeNode selectedCategoryNode = null;
            for (FilterValuesResponse categoryResponse : filterResponse.getValues()) {
                TreeNode childNode = new TreeNode("File1").setViewHolder(new SelectableItemHolder(getBaseActivity(), categoryResponse, tView));
                childNode.setClickListener(new AppTreeNodeClickListener());
                // A top-level node is chosen for replay when its id equals the first entry of the
                // saved path.
                if (!categoriesIds.isEmpty() && categoryResponse.getId().intValue() == categoriesIds.get(0)) {
                    selectedCategoryNode = childNode;
                }
                root.addChild(childNode);
            }

            tView.setDefaultAnimation(true);
            tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
            lvValues.removeAllViews();
            lvValues.addView(tView.getView());
            lvValues.setVisibility(View.VISIBLE);
            rvValues.setVisibility(View.GONE);

            if (selectedCategoryNode != null) {
                // Posting runs the replay after this method returns and the tree view has been
                // attached.
                new Handler().post(new CategoryRunnable(selectedCategoryNode));
            }
        } else if (BRAND_ATTRIBUTE.equalsIgnoreCase(filterResponse.getFilterSlug())) {
            fillSelectedCategories();
            lvValues.setVisibility(View.GONE);
            rvValues.setVisibility(View.VISIBLE);
            rvValues.setAdapter(new FilterBrandsValueAdapter(this, filterResponse.getValues(), filterResponse.getFilterType()));
        } else if (PRICE_ATTRIBUTE.equalsIgnoreCase(filterResponse.getFilterSlug())) {
            fillSelectedCategories();
            lvValues.setVisibility(View.GONE);
            rvValues.setVisibility(View.VISIBLE);
            rvValues.setAdapter(new FilterPriceAdapter(this, filterResponse.getValues(), filterResponse.getFilterType(), getBaseActivity()));
        } else if (DELIVERY_ATTRIBUTE.equalsIgnoreCase(filterResponse.getFilterSlug()) || STOCK_ATTRIBUTE.equalsIgnoreCase(filterResponse.getFilterSlug())) {
            fillSelectedCategories();
            lvValues.setVisibility(View.GONE);
            rvValues.setVisibility(View.VISIBLE);
            rvValues.setAdapter(new FilterDeliveryAdapter(this, filterResponse.getValues(), filterResponse.getFilterType()));
        }


    }

    @Override
    public void onFilterValueClick() {
        isFilterChanged = true;
    }

    @Override
    public void getCategoriesSuccess(List<FilterValuesResponse> categoriesResponse, TreeNode treeNode) {

        // Old children are unregistered and removed before the fetched ones are added, so a
        // repeated fetch does not duplicate them.
        SelectableItemHolder.unregisterDescendants(treeNode);
        for (TreeNode childToBeDeleted : treeNode.getChildren()) {
            treeNode.deleteChild(childToBeDeleted);
        }

        TreeNode selectedCategoryNode = null;
        for (FilterValuesResponse categoryResponse : categoriesResponse) {
            TreeNode childNode = new TreeNode("File1").setViewHolder(new SelectableItemHolder(getBaseActivity(), categoryResponse, tView));
            childNode.setClickListener(new AppTreeNodeClickListener());
            treeNode.addChild(childNode);
            // A child is picked for replay only when the path reaches this depth and its id equals
            // the entry at the parent's level, e.g. parent level 1 with path [10, 42] matches id
            // 42.
            if (categoriesIds.size() > treeNode.getLevel() && categoryResponse.getId().intValue() == categoriesIds.get(treeNode.getLevel())) {
                selectedCategoryNode = childNode;
            }
        }

        if (selectedCategoryNode != null) {
            // Replaying this child's click can fetch the next level, which lands back here, so the
            // path is restored one level at a time until level 3 or the end of the path.
            new Handler().post(new CategoryRunnable(selectedCategoryNode));
        }

        // The node is expanded so the new children show.
        tView.expandNode(treeNode);
    }

    /**
     * Replays a selection while the tree is being restored. A level-3 node is toggled and made
     * the selection without a click, because clicks never fetch at that level. Higher nodes get a
     * full click, which sets isFilterChanged and selectedCategoryNode as a user tap would.
     */
    private class CategoryRunnable implements Runnable {

        private TreeNode firstLevelSelectedNode;

        private CategoryRunnable(TreeNode selectedCategoryNode) {
            this.firstLevelSelectedNode = selectedCategoryNode;
        }

        @Override
        public void run() {
            if (firstLevelSelectedNode.getLevel() == 3) {
                firstLevelSelectedNode.getViewHolder().toggle(true);
                selectedCategoryNode = firstLevelSelectedNode;
            } else {
                firstLevelSelectedNode.getClickListener().onClick(firstLevelSelectedNode, firstLevelSelectedNode.getValue());
            }
        }
    }

    private class AppTreeNodeClickListener implements TreeNode.TreeNodeClickListener {

        @Override
        public void onClick(TreeNode node, Object value) {
            isFilterChanged = true;
            selectedCategoryNode = node;
            // Any tap marks a change and becomes the selection, but only a collapsed node above
            // level 3 can fetch children; the presenter answers through getCategoriesSuccess with
            // this node.
            if (!node.isExpanded() && node.getLevel() < 3) {

                SelectableItemHolder selectableItemHolder = (SelectableItemHolder) node.getViewHolder();
                // A null or zero subcategory count means there is nothing to fetch, so no request
                // is made.
                if (selectableItemHolder.getValuesResponse().getSubCategoryCount() == null || selectableItemHolder.getValuesResponse().getSubCategoryCount() == 0) {
                    return;
                }

                GetCategoriesPresenter getCategoriesPresenter = new GetCategoriesPresenter(getBaseActivity(), FilterFragment.this, node);
                // A missing search term is sent as an empty string.
                getCategoriesPresenter.getCategories(String.valueOf(selectableItemHolder.getValuesResponse().getCatCode()), searchTerm != null ? searchTerm : "");

            }
        }
    }
}

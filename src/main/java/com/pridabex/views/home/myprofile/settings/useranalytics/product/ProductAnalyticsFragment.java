/*
 * Shows product statistics on the user analytics screen: totals of products, thumbs up, thumbs
 * down, purchases and wishlist saves, plus the applied filter name. onCreateView inflates the
 * layout and onViewCreated binds the six text views. setData and onFilterChange, the two listener
 * callbacks, then write into those views. Neither callback tests the views for null, so both
 * depend on onViewCreated having run before they are called.
 */
package com.pridabex.views.home.myprofile.settings.useranalytics.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wooclub.R;
import com.pridabex.utils.FormatMatch;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.myprofile.settings.useranalytics.AnalyticsDataListener;
import com.pridabex.views.home.myprofile.settings.useranalytics.FilterChangeListener;

import io.swagger.client.model.AnalyticsResponse;

public class ProductAnalyticsFragment extends BaseFragment implements AnalyticsDataListener, FilterChangeListener {
    /**
     * All six views are assigned in onViewCreated and hold null before it.
     */
    private TextView tvFilterName;
    private TextView tvTotalProducts;
    private TextView tvTotalThumbsUp;
    private TextView tvTotalThumbsDown;
    private TextView tvTotalPurchases;
    private TextView tvTotalSaves;

    /**
     * Returns a new instance on each call, with no arguments set on it.
     */
    public static Fragment getFragment() {
        return new ProductAnalyticsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_product_analytics, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvFilterName = (TextView) view.findViewById(R.id.layout_analytics_tv_applied_filter);
        tvTotalProducts = (TextView) view.findViewById(R.id.layout_product_analytics_tv_total_products);
        tvTotalThumbsUp = (TextView) view.findViewById(R.id.layout_product_analytics_tv_total_thumbs_up);
        tvTotalThumbsDown = (TextView) view.findViewById(R.id.layout_product_analytics_tv_total_thumbs_down);
        tvTotalPurchases = (TextView) view.findViewById(R.id.layout_product_analytics_tv_total_purchases);
        tvTotalSaves = (TextView) view.findViewById(R.id.layout_product_analytics_tv_total_saves);
    }

    @Override
    public void setData(AnalyticsResponse data) {
        // Only the response and its product section are checked. A null count is still written, as
        // 0, rather than skipped.
        if (data != null && data.getProduct() != null) {
            // A null count shows as 0; otherwise its long value goes to FormatMatch.withSuffix
            // together with the base activity.
            tvTotalProducts.setText(String.valueOf(data.getProduct().getTotalProducts() != null ? FormatMatch.withSuffix(data.getProduct().getTotalProducts().longValue(), getBaseActivity()) : 0));
            tvTotalThumbsUp.setText(String.valueOf(data.getProduct().getTotalThumbsUp() != null ? FormatMatch.withSuffix(data.getProduct().getTotalThumbsUp().longValue(), getBaseActivity()) : 0));
            tvTotalThumbsDown.setText(String.valueOf(data.getProduct().getTotalThumbsDown() != null ? FormatMatch.withSuffix(data.getProduct().getTotalThumbsDown().longValue(), getBaseActivity()) : 0));
            tvTotalPurchases.setText(String.valueOf(data.getProduct().getTotalPurchases() != null ? FormatMatch.withSuffix(data.getProduct().getTotalPurchases().longValue(), getBaseActivity()) : 0));
            // The saves view reads the wishlist total.
            tvTotalSaves.setText(String.valueOf(data.getProduct().getTotalSavedInWishlist() != null ? FormatMatch.withSuffix(data.getProduct().getTotalSavedInWishlist().longValue(), getBaseActivity()) : 0));
        }
    }

    @Override
    public void onFilterChange(String filterName) {
        // Writes the filter name exactly as given.
        tvFilterName.setText(filterName);
    }
}

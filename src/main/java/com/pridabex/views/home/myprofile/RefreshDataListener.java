package com.pridabex.views.home.myprofile;

/**
 * Notified when data should be refreshed.
 */
@FunctionalInterface
public interface RefreshDataListener {
    /**
     * Called when shown data should be reloaded. As the only method, it can be a lambda.
     */
    void onRefresh();
}

/*
 * Single-method callback for re-checking whether a suggested-user list is empty.
 */
package com.pridabex.views.feeds;

@FunctionalInterface
public interface OnGetSuggestedUserListener {
     void checkEmptyState();
}

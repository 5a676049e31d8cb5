/*
 * Callback that receives one item position, through onChange.
 */
package com.pridabex.views.login.suggestions;

@FunctionalInterface
public interface OnItemRecyclerViewResetListener {
    public void onChange(int position);
}

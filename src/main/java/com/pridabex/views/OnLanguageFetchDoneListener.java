/*
 * Callback with no arguments, used to signal that a background task has finished.
 */
package com.pridabex.views;

@FunctionalInterface
public interface OnLanguageFetchDoneListener {
    void onLanguageFetchDone();

}

/*
 * Callback that receives the language code once a preparatory background task finishes.
 */
package com.pridabex.views;

@FunctionalInterface
public interface OnLanguageLoadDoneListener {
    void onLanguageAsyncTaskDone(String lang);
}

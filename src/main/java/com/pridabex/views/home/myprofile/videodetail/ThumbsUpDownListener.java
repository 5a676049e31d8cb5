/*
 * Callback for a thumb tap; the adapter passes like 1 or 0, and status 1 sets, 0 clears.
 */
package com.pridabex.views.home.myprofile.videodetail;

@FunctionalInterface
public interface ThumbsUpDownListener {
    void onThumbsUpDownListener(int taggedProduct, int like, int status);
}

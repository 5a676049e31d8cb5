/*
 * A single callback fired when a tagged product is tapped, so the caller can pause any playing
 * video before acting on the tap.
 */
package com.pridabex.views.home.addvideo;

/**
 * Told when a tagged product is tapped, so a playing video can be paused first.
 */
@FunctionalInterface
public interface OnProductClickListener {
    void onProductClick();
}

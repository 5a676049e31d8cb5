/*
 * Each add video step reports through this callback which of the three steps, numbered 1 to 3, is
 * now on screen, so the hosting screen can update its tabs.
 */
package com.pridabex.views.home.addvideo;

/**
 * Lets each add video step tell the hosting activity which step, 1 to 3, is now shown.
 */
@FunctionalInterface
public interface OnAddVideoTabChangeListener {
    void isTabSelected(int tabValue);
}

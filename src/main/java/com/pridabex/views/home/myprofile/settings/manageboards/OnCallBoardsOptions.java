/*
 * Callback for requesting the options of one board; the fragment implements it.
 */
package com.pridabex.views.home.myprofile.settings.manageboards;

import io.swagger.client.model.UserBoard;

@FunctionalInterface
public interface OnCallBoardsOptions {
    void callBoardsOptions(UserBoard userBoard);
}

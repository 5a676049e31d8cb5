/*
 * Pairs the logout screen's success callback with a presenter exposing a single logOut action.
 */
package com.pridabex.views.home.myprofile;

import com.pridabex.views.BaseViews;

public interface LogOutContract {
  interface View extends BaseViews {
    void onLogOutSuccess();
  }


  @FunctionalInterface
  interface Presenter {
    void logOut();
  }
}

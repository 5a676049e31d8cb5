/*
 * Callbacks that presenters use to drive screen feedback and session expiry; BaseActivity and
 * BaseFragment implement them.
 */
package com.pridabex.views;

import android.view.View;

public interface BaseViews {

    void showProgressDialog();

    void closeProgressDialog();

    void showMessage(String message);

    void onTokenExpired();

    void showSnackBar(int message);

    void showSnackBar(String message);

    void showNoInternetConnectionDialog();

    void hideKeyBoard(View v);

    void showLongToastMessage(String message);
}

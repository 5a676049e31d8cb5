/*
 * Button callbacks for BaseActivity.showAlert, allow and deny.
 */
package com.pridabex.views;

public interface CustomAlertInterface {

    void btnAllowClick();

    void btnDenyClick();
}

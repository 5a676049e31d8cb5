/*
 * Callbacks for a dialog's cancel and confirm, with confirm carrying an isStopAtFirst flag.
 */
package com.pridabex.views.home.myprofile.videodetail;

public interface VideoDialogDismissListener {
    void onDialogCancel();

    void onDialogConfirm(boolean isStopAtFirst);
}

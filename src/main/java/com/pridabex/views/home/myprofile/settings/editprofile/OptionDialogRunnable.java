/*
 * A Runnable with an empty run, overridden anonymously for the delayed option sheet.
 */
package com.pridabex.views.home.myprofile.settings.editprofile;

public class OptionDialogRunnable implements Runnable {


    @Override
    public void run() {

    }
}

package com.pridabex.views.login.signup;

import com.pridabex.views.BaseViews;

/**
 * Interface {@link VerifyPasswordBaseViews} class has properties to confirm password validation
 */

public interface VerifyPasswordBaseViews extends BaseViews {

    /**
     * called when new password validation fails
     */
    void onNewPasswordError(int errorCode);


    /**
     * called when confirm password validation fails
     */
    void onConfirmPasswordError(int errorCode);


}

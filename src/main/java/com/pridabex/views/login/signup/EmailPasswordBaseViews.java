package com.pridabex.views.login.signup;

import com.pridabex.views.BaseViews;

/**
 * Interface {@link EmailPasswordBaseViews} class has properties to perform email and password validation
 */

public interface EmailPasswordBaseViews extends BaseViews {

    /**
     * called when email validation fails
     */
    void onEmailError(int errorCode);

    /**
     * called when password validation fails
     */
    void onPasswordError(int errorCode);

}

package com.pridabex.views.login.signup.registeruser;

import io.swagger.client.model.SignupUser;

/**
 * Lets each signup page tell its host that a step is done. The host handles steps 1 to 3.
 */
@FunctionalInterface
public interface OnStepCompleteListener {
    /**
     * @param stepNo    step no. which is completed successfully.
     * @param userModel model to save whole steps data.
     */
    void onStepComplete(int stepNo, SignupUser userModel);
}

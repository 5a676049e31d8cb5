/*
 * A no-argument callback that is invoked through onSkip.
 */
package com.pridabex.views.login.suggestions;

@FunctionalInterface
public interface OnSkipSuggestionListener {
    public void onSkip();
}

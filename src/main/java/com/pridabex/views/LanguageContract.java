/*
 * Pairs a view told when language loading is done with a presenter that loads the given language.
 */
package com.pridabex.views;

public interface LanguageContract {

    interface View extends BaseViews {
        void onLanguageDone();

    }

    @FunctionalInterface
    interface Presenter {
        void getLanguage(String language);
    }
}

/*
 * Declares the lists the view can receive, namely countries, phone entries (also typed as
 * Countries) and languages, and a presenter with a single method, getCategories.
 */
package com.pridabex.views.login.signup.createaccount;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.Countries;
import io.swagger.client.model.Language;

import java.util.List;

/**
 * This contract act as a bridge between presenter and view
 */

public interface ListCategoriesContract {

    interface View extends BaseViews {
        void listCountries(List<Countries> countries);
        void listPhones(List<Countries> countries);
        void listLanguages(List<Language> languages);
    }

    @FunctionalInterface
    interface Presenter {
        void getCategories();
    }

}

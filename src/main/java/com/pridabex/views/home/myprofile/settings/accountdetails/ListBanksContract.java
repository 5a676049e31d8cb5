/*
 * Connects the bank list request to a view that receives the loaded banks on success.
 */
package com.pridabex.views.home.myprofile.settings.accountdetails;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.Bank;

import java.util.List;

public interface ListBanksContract {

    @FunctionalInterface
    interface Presenter {
        void getBanks();
    }

    interface View extends BaseViews {
        void listBanks(List<Bank> banks);
    }
}

/*
 * Pairs a view that is told when a new board may be added with a presenter that runs that check.
 */
package com.pridabex.views.boards.addboard;

import com.pridabex.views.BaseViews;

public interface CheckBoardAddAvailabilityContract {

    interface View extends BaseViews {

        void boardAddAvailable();
    }

    @FunctionalInterface
    interface Presenter {

        void checkBoardAddAvailability();
    }
}

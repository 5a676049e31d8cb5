/*
 * Pairs a presenter that loads or advances paged board suggestions with a view that receives each
 * page's list and page number.
 */
package com.pridabex.views.login.suggestions;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.BoardSuggestion;

import java.util.List;

public interface GetSuggestedBoardsContract {
    interface Presenter {
        void getSuggestedBoards();

        void getNextSuggestedBoards();
    }

    interface View extends BaseViews {
        void onBoardSuccess(List<BoardSuggestion> suggestionList, int pageNo);
    }
}

/*
 * A page of feed items with its page number goes to the view; the presenter loads the first page
 * by type and sub-type, then next pages.
 */
package com.pridabex.views.feeds;

import com.pridabex.views.BaseViews;

import io.swagger.client.model.FeedItem;

import java.util.List;

public interface GetFeedItemsContract {
	interface View extends BaseViews {
		void onFeedItemsGetSuccess(List<FeedItem> feedItems, int page);
	}

	interface Presenter {
		void getFeedItems(int feedType, int feedSubType);
		void getNextFeedItems();
	}
}

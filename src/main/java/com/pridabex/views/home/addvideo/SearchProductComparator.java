/*
 * Sorts tagged products by the video second they are tagged at, so the list follows the video's
 * timeline from start to end.
 */
package com.pridabex.views.home.addvideo;

import io.swagger.client.model.SearchProductResponse;

import java.util.Comparator;

/**
 * Orders tagged products by the second of the video they are tagged at, earliest first. A missing
 * frame time counts as 0.
 */
public class SearchProductComparator implements Comparator<SearchProductResponse> {

    @Override
    public int compare(SearchProductResponse first, SearchProductResponse second) {
        int firstTime = first.getFrameTime() != null ? first.getFrameTime() : 0;
        int secondTime = second.getFrameTime() != null ? second.getFrameTime() : 0;
        // Values are compared directly rather than subtracted, which cannot overflow; e.g. frame
        // times 5 and null become 5 and 0, giving 1, so the untimed product sorts first.
        return firstTime < secondTime ? -1 : (firstTime == secondTime ? 0 : 1);
    }
}

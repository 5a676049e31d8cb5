/*
 * Pairs the edit-video view, which is told when an edit succeeds, with a presenter whose one
 * method submits a video's edited fields.
 */
package com.pridabex.views.home.myprofile.videodetail.editdetails;

import com.pridabex.views.BaseViews;

interface EditVideoDetailContract
{
    interface View extends BaseViews
    {
        void onEditVideoSuccess();
    }

    @FunctionalInterface
    interface Presenter
    {
        void editVideo(int videoId, String title, String description, int boardId, boolean allowTagging);
    }
}

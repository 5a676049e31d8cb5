/*
 * Pairs the like/dislike screen with its presenter: the presenter takes a tagged id plus like and
 * status values, and the view hears onSuccess or tagNotAvailable with the id.
 */
package com.pridabex.views.home.myprofile.videodetail;

import com.pridabex.views.BaseViews;

interface LikeDislikeTaggedProductContract {
    interface View extends BaseViews {
        void tagNotAvailable(int tagId);

        void onSuccess();
    }

    @FunctionalInterface
    interface Presenter {
        void likeDislikeTaggedProduct(int taggedId, int like, int status);
    }
}

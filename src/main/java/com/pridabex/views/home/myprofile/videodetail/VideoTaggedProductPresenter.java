/*
 * Loads every tagged product of a video, then turns a countdown timer into playback seconds and
 * shows the view the latest tags reached, up to three. Each success with any collected products
 * requests the next page, so paging ends on an error or token-expired status, where onError sorts
 * the collected list and hands it all to the view. startTimer sets isSeeked and starts a
 * TaggedProductCountDownTimer; every tick posts a TaggedProductDisplayRunnable that reads
 * productResponseList and rewrites searchProductResponses.
 */
package com.pridabex.views.home.myprofile.videodetail;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Response;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.utils.CountDownTimer;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.home.addvideo.SearchProductComparator;

import io.swagger.client.BaseModel;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.ProductList;
import io.swagger.client.model.SearchProductResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class VideoTaggedProductPresenter extends ApiBasePresenter implements VideoTaggedProductContract.Presenter, Response.Listener<BaseModel<ProductList>>, Response.ErrorListener {

    private VideoTaggedProductContract.View mView;
    private String slug;
    private int page = 1;
    private CountDownTimer countDownTimer;
    /**
     * The display code reads this list as ordered by ascending frame time: the first element is
     * the earliest tag, the last the latest.
     */
    private List<SearchProductResponse> productResponseList;
    /**
     * Tags currently on screen, newest first, at most three.
     */
    private List<SearchProductResponse> searchProductResponses;
    private boolean isSeeked = false;

    VideoTaggedProductPresenter(Context context, VideoTaggedProductContract.View mView, String slug) {
        super(context, mView);
        this.mView = mView;
        productResponseList = new ArrayList<>();
        searchProductResponses = new ArrayList<>();
        this.slug = slug;
    }

    @Override
    public void getTaggedProductForVideo() {
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            page = 1;
            new VideosApi().getTaggedProducts(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), slug, 1, Constants.Sort.BY_FRAME_TIME, page, this, this);
        }
    }

    @Override
    public void onResponse(BaseModel<ProductList> response) {
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_ERROR:
                mView.closeProgressDialog();
                onError(response);
                break;
            case Constants.ResponseStatus.STATUS_SUCCESS:
                onGetTagsSuccess(response);
                break;


            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.closeProgressDialog();
                mView.onTokenExpired();
                break;
        }
    }

    private void onGetTagsSuccess(BaseModel<ProductList> response) {
        if (productResponseList == null) {
            productResponseList = new ArrayList<>();
        }
        if (page == 1) {
            productResponseList.clear();
        }
        if (response.getResponse() != null) {
            productResponseList.addAll(response.getResponse().getResults());
        }

        // Any collected products trigger another page while the progress dialog stays open; with
        // none at all, the dialog closes and the view gets an empty list.
        if (!productResponseList.isEmpty()) {
            getNextTaggedProducts();
        } else {
            mView.closeProgressDialog();
            mView.onGetAllTagsToScreen(new ArrayList<>());
        }
    }

    private void onError(BaseModel<ProductList> errorModel) {

        // The error status is where paging stops, so here the collected products are sorted and
        // shown; onResponse has already closed the progress dialog. Only a failure on page 1 shows
        // its message.
        if (productResponseList != null && !productResponseList.isEmpty()) {
            Collections.sort(productResponseList, new SearchProductComparator());
            mView.onGetAllTagsToScreen(productResponseList);
        } else {
            if (page == 1) {
                mView.showMessage(errorModel.getMessage());
            }
            mView.onGetAllTagsToScreen(new ArrayList<>());
        }
    }

    private void startCounter(int totalTime, int seekedTime) {
        // stopTimer leaves countDownTimer null, so the check below always passes and a fresh timer
        // with one-second ticks replaces any running one.
        stopTimer();
        if (countDownTimer == null) {
            countDownTimer = new TaggedProductCountDownTimer(totalTime, 1000, seekedTime);
            countDownTimer.start();
        }
    }

    @Override
    public void getNextTaggedProducts() {
        // The counter moves first so onGetTagsSuccess treats the reply as a later page and appends
        // it.
        page += 1;
        new VideosApi().getTaggedProducts(getToken(), getSharedPreferences().getString("DEVICE_LANGUAGE", ""), getCountryCode(), slug, 1, Constants.Sort.BY_FRAME_TIME, page, this, this);
    }

    @Override
    public void startTimer(int totalTime, int seekedTime) {
        // Without tags the timer never starts, and one left from earlier tags stops. isSeeked makes
        // the first display pick the tags around the current position, even when no tag sits
        // exactly on it.
        if (!productResponseList.isEmpty()) {
            isSeeked = true;
            startCounter(totalTime, seekedTime);
        } else {
            stopTimer();
        }
    }

    @Override
    public void stopTimer() {
        // cancel is followed by a direct onFinish call, whose isCancelled check decides whether a
        // last display is posted; the reference is dropped so startCounter builds a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    @Override
    public void setProductResponseList(List<SearchProductResponse> productResponseList) {
        this.productResponseList.clear();
        this.productResponseList.addAll(productResponseList);
        Collections.sort(this.productResponseList, new SearchProductComparator());
        mView.onGetAllTagsToScreen(this.productResponseList);
    }

    @Override
    public void seekTo(int seekedTime) {

    }

    private class TaggedProductCountDownTimer extends CountDownTimer {
        int seekedTime = 0;
        long totalTime = 0;

        TaggedProductCountDownTimer(long millisInFuture, long countDownInterval, int seekedTime) {
            super(millisInFuture, countDownInterval);
            this.seekedTime = seekedTime;
            this.totalTime = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The view must be a VideoDetailFragment; once it is no longer visible the timer stops
            // itself.
            if (((VideoDetailFragment) mView).isVisible()) {
                // Integer seconds, two behind elapsed time plus the seek offset: totalTime 60000,
                // seekedTime 10 and millisUntilFinished 49000 give 60 - 51 + 10 = 19.
                int timeInSec = (int) ((totalTime / 1000) - ((millisUntilFinished + 2000) / 1000) + seekedTime);
                AppLogger.d(">>>" + timeInSec);
                new Handler().post(new TaggedProductDisplayRunnable(timeInSec));
            } else {
                stopTimer();
            }

        }

        @Override
        public void onFinish() {
            if (((VideoDetailFragment) mView).isVisible() && !isCancelled()) {
                // The final display uses one second past the timer length, e.g. 61 for 60000 ms,
                // without adding seekedTime.
                int timeInSec = (int) (totalTime / 1000);
                new Handler().post(new TaggedProductDisplayRunnable(timeInSec + 1));
            }
        }
    }

    private class TaggedProductDisplayRunnable implements Runnable {
        int timeInSec = 0;

        TaggedProductDisplayRunnable(int timeInSec) {
            this.timeInSec = timeInSec;
        }

        @Override
        public void run() {
            // A display posted just before the last tag was removed finds no tags and shows nothing.
            if (productResponseList.isEmpty()) {
                return;
            }
            if (productResponseList.get(0).getFrameTime() > timeInSec) {
                //If the time is less then the first tag time, then it should not display tag,
                mView.onAddTagToScreen(new ArrayList<>());
                // Seconds left before the first tag, minus one: first tag at 30 and timeInSec 19
                // gives 10.
                mView.displayTimeOnScreen((productResponseList.get(0).getFrameTime() - timeInSec) - 1);
            } else {
                searchThreeProductsByTime();
            }
        }

        private void searchThreeProductsByTime() {
            // Finds the first tag at or after timeInSec; it is shown on an exact frame-time match,
            // or on any match right after a seek. Tags at 5, 12 and 20 with timeInSec 12 pick
            // index 1.
            for (int i = 0; i < productResponseList.size(); i++) {
                if (productResponseList.get(i).getFrameTime() < timeInSec) {
                    continue;
                }
                if (timeInSec == productResponseList.get(i).getFrameTime() || isSeeked) {
                    addProduct(i);
                }
                break;
            }
            // Runs on every tick to handle positions past the last tag, which the loop above never
            // matches.
            searchProducts();
        }

        private void searchProducts() {
            boolean isSearchedBefore = true;
            try {
                // isSearchedBefore is false only when the newest shown tag is already the last
                // tag, so the final group is not sent again on each later tick; an exception
                // leaves it true and is logged.
                isSearchedBefore = searchProductResponses.isEmpty() || searchProductResponses.get(0).getFrameTime().intValue() != productResponseList.get(productResponseList.size() - 1).getFrameTime().intValue();
            } catch (Exception e) {
                AppLogger.e(e);
            }
            try {
                if (timeInSec > productResponseList.get(productResponseList.size() - 1).getFrameTime() && isSearchedBefore) {
                    searchProductResponses.clear();
                    searchProductResponses.addAll(fileSearchProductList(productResponseList.size() - 1));
                    mView.onAddTagToScreen(searchProductResponses);
                    if (searchProductResponses.isEmpty()) {
                        mView.displayTimeOnScreen((productResponseList.get(0).getFrameTime() - timeInSec) - 1);
                    }
                }
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }

        private void addProduct(int i) {
            searchProductResponses.clear();
            // After a seek the index steps back one so the newest shown tag is the last one before
            // the position: tags 5, 12, 20 with timeInSec 15 give index 2, then 1, showing 12 and
            // 5; the result is clamped at 0.
            if (isSeeked) {
                i--;
            }
            i = i < 0 ? 0 : i;
            searchProductResponses.addAll(fileSearchProductList(i));
            mView.onAddTagToScreen(searchProductResponses);
            if (searchProductResponses.isEmpty()) {
                mView.displayTimeOnScreen((productResponseList.get(0).getFrameTime() - timeInSec) - 1);
            }
            // Only the first pick after startTimer uses the seek rule; later ticks need exact
            // frame-time matches.
            isSeeked = false;
        }

        private List<SearchProductResponse> fileSearchProductList(int i) {
            List<SearchProductResponse> responses = new ArrayList<>();
            // Returns the tag at i and up to two before it, newest first: i 0 gives one tag, i 1
            // gives two, i 4 gives tags 4, 3 and 2.
            switch (i) {
                case 0:
                    responses.add(productResponseList.get(0));
                    break;
                case 1:
                    responses.add(productResponseList.get(1));
                    responses.add(productResponseList.get(0));
                    break;
                default:
                    responses.add(productResponseList.get(i));
                    responses.add(productResponseList.get(i - 1));
                    responses.add(productResponseList.get(i - 2));
                    break;
            }
            return responses;
        }
    }

}

/*
 * Loads a YouTube video's title, description and default thumbnail for one id on a background
 * AsyncTask and hands the items to the view. The API key comes from a properties resource loaded
 * in the constructor. A progress dialog is shown before the task starts and closed when it ends.
 */
package com.pridabex.views.home.addvideo.searchyoutube.searchvideodetail;

import android.content.Context;
import android.os.AsyncTask;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.VideoListResponse;
import com.pridabex.utils.AppLogger;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.home.addvideo.searchyoutube.Auth;

import java.io.IOException;
import java.util.Properties;

public class YouTubeVideoDetailPresenter extends ApiBasePresenter
        implements YouTubeVideoDetailContract.Presenter {

    private YouTubeVideoDetailContract.View mView;
    private Context context;
    private Properties properties = new Properties();

    YouTubeVideoDetailPresenter(YouTubeVideoDetailContract.View view, Context context) {
        super(context, view);
        this.mView = view;
        this.context = context;
        try {
            // A load failure is only logged, leaving the properties empty so the later key lookup
            // returns null.
            properties.load(YouTube.Search.class.getResourceAsStream("/youtube.properties"));
        } catch (IOException e) {
            AppLogger.e(e);
        }
    }

    @Override
    public void getVideoDetail(String videoId) {
        // Both references are required; without a connection nothing is shown or requested.
        if (context == null || mView == null) {
            throw new NullPointerException();
        }
        if (isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            new VideoApiTask().execute(videoId);
        }
    }

    private class VideoApiTask extends AsyncTask<String, Void, VideoListResponse> {

        @Override
        protected VideoListResponse doInBackground(String[] strings) {
            VideoListResponse videoListResponse = null;
            try {
                YouTube youtube = new YouTube.Builder(Auth.HTTP_TRANSPORT, Auth.JSON_FACTORY,
                        new HttpRequestInitializer() {
                            // Requests are sent unchanged; the key is set on each call instead.
                            @Override
                            public void initialize(HttpRequest request) throws IOException {
                            }
                        }).setApplicationName("WooClub-Youtube-Search").build();
                String videoId = strings[0];
                YouTube.Videos.List video = youtube.videos().list("id,snippet");
                video.setKey(properties.getProperty("youtube.apikey"));
                video.setId(videoId);
                // Limits the response to these fields, so only kind, id, title, description and
                // default thumbnail URL are filled in.
                video.setFields("items(kind,id,snippet/description," +
                        "snippet/title,snippet/thumbnails/default/url)");
                videoListResponse = video.execute();
            } catch (Exception e) {
                AppLogger.e(e);
            }
            return videoListResponse;
        }

        @Override
        protected void onPostExecute(VideoListResponse response) {
            super.onPostExecute(response);
            // A null response skips onSuccess, but the dialog is still closed.
            if (response != null) {
                mView.onSuccess(response.getItems());
            }
            mView.closeProgressDialog();
        }
    }

}

package com.pridabex.views.home.addvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Thumbnail;
import com.google.api.services.youtube.model.ThumbnailDetails;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;
import com.pridabex.utils.AppLogger;
import com.pridabex.views.ApiBasePresenter;
import com.pridabex.views.home.addvideo.searchyoutube.Auth;
import com.pridabex.views.model.YouTubeVideoInfo;
import com.wooclub.R;

import org.joda.time.format.ISOPeriodFormat;

import java.io.IOException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the video id from a YouTube URL, loads the video from the YouTube Data API on a background
 * task and copies it, with the board id, into YouTubeVideoInfo.getInstance().
 */
class FetchYouTubeInfoPresenter extends ApiBasePresenter implements FetchYouTubeVideoInfoContract.Presenter {

    private static final Pattern VIDEO_ID_PATTERN = Pattern.compile(
            "(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/|/e/|watch\\?v%3D|watch\\?feature=player_embedded&v="
                    + "|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#&?\\n]*");

    private FetchYouTubeVideoInfoContract.View mView;
    private int boardId;
    private Properties properties = new Properties();

    FetchYouTubeInfoPresenter(Context context, FetchYouTubeVideoInfoContract.View view) {
        super(context, view);
        this.mView = view;
        try {
            // The API key is read from the youtube.properties classpath resource.
            properties.load(YouTube.class.getResourceAsStream("/youtube.properties"));
        } catch (IOException e) {
            AppLogger.e(e);
        }
    }

    @Override
    public void getYouTubeVideoInfo(String url, int boardId) {
        String videoId = getVideoId(url);
        if (videoId.isEmpty()) {
            mView.onInvalidUrl();
            return;
        }
        if (isInternetConnectionAvailable()) {
            this.boardId = boardId;
            mView.showProgressDialog();
            new VideoInfoTask().execute(videoId);
        }
    }

    /**
     * Returns "" when the URL holds no video id.
     */
    private String getVideoId(String url) {
        Matcher matcher = VIDEO_ID_PATTERN.matcher(url);
        return matcher.find() ? matcher.group().trim() : "";
    }

    private void onVideoFound(Video video) {
        YouTubeVideoInfo info = YouTubeVideoInfo.getInstance();
        info.setId(video.getId());
        info.setTitle(video.getSnippet() != null ? video.getSnippet().getTitle() : "");
        info.setDescription(video.getSnippet() != null ? video.getSnippet().getDescription() : "");
        ThumbnailDetails thumbnails = video.getSnippet() != null ? video.getSnippet().getThumbnails() : null;
        String thumbnail = null;
        String hdThumbnail = null;
        if (thumbnails != null) {
            thumbnail = firstUrl(thumbnails.getHigh(), thumbnails.getMedium(), thumbnails.getDefault());
            hdThumbnail = firstUrl(thumbnails.getMaxres(), thumbnails.getStandard(), thumbnails.getHigh());
        }
        info.setThumbnail(thumbnail);
        info.setHdThumbnail(hdThumbnail != null ? hdThumbnail : thumbnail);
        info.setDuration(video.getContentDetails() != null ? toSeconds(video.getContentDetails().getDuration()) : 0);
        // The board, its name and the tagging choice are set again by the edit step.
        info.setBoardId(boardId);
        info.setBoardName(null);
        info.setBoardSlug(null);
        info.setAllowTagging(false);
        mView.onSuccess();
    }

    private static String firstUrl(Thumbnail... thumbnails) {
        for (Thumbnail thumbnail : thumbnails) {
            if (thumbnail != null && thumbnail.getUrl() != null && !thumbnail.getUrl().isEmpty()) {
                return thumbnail.getUrl();
            }
        }
        return null;
    }

    /**
     * YouTube gives the length as an ISO 8601 period, such as PT4M13S for 253 seconds. Anything
     * unreadable counts as 0.
     */
    private static int toSeconds(String isoDuration) {
        try {
            return ISOPeriodFormat.standard().parsePeriod(isoDuration).toStandardSeconds().getSeconds();
        } catch (Exception e) {
            AppLogger.e(e);
            return 0;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class VideoInfoTask extends AsyncTask<String, Void, VideoListResponse> {

        @Override
        protected VideoListResponse doInBackground(String... params) {
            // Stays null on any failure.
            VideoListResponse response = null;
            try {
                YouTube youtube = new YouTube.Builder(Auth.HTTP_TRANSPORT, Auth.JSON_FACTORY,
                        new HttpRequestInitializer() {
                            @Override
                            public void initialize(HttpRequest request) throws IOException {
                            }
                        }).setApplicationName("WooClub-Youtube-Search").build();
                YouTube.Videos.List video = youtube.videos().list("id,snippet,contentDetails");
                video.setKey(properties.getProperty("youtube.apikey"));
                video.setId(params[0]);
                response = video.execute();
            } catch (Exception e) {
                AppLogger.e(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(VideoListResponse response) {
            super.onPostExecute(response);
            mView.closeProgressDialog();
            if (response == null) {
                mView.showSnackBar(getLangString(R.string.key_error_network_error));
            } else if (response.getItems() == null || response.getItems().isEmpty()) {
                mView.onInvalidYouTubeVideoId();
            } else {
                onVideoFound(response.getItems().get(0));
            }
        }
    }
}

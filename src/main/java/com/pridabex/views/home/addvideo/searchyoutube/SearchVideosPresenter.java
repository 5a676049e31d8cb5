package com.pridabex.views.home.addvideo.searchyoutube;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchListResponse;
import com.pridabex.utils.AppLogger;
import com.pridabex.views.ApiBasePresenter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Search Videos presenter on the YouTube data api.
 */


public class SearchVideosPresenter extends ApiBasePresenter implements SearchVideosContract.Presenter {

    private SearchVideosContract.View mView;
    private String keyword;
    /**
     * Empty means the first page. Null after a response with no next page, which stops
     * onNextVideos.
     */
    private String pageToken = "";
    private Context context;
    private SearchTask searchTask;

    /**
     * Properties loaded from the file that contains the developer's API key.
     */
    private Properties properties = new Properties();

    SearchVideosPresenter(SearchVideosContract.View view, Context context) {
        super(context, view);
        this.mView = view;
        this.context = context;

        // The API key is read from youtube.properties on the classpath. On an IOException the
        // error is logged and properties stays empty, so the key sent is null.
        try {
            String PROPERTIES_FILENAME = "youtube.properties";
            InputStream stream = YouTube.Search.class.getResourceAsStream("/" + PROPERTIES_FILENAME);
            properties.load(stream);
        } catch (IOException e) {
            AppLogger.e(e);
        }
    }

    @Override
    public void searchVideos(String keyword) {

        // Searching requires both a context and a view.
        if (context == null || mView == null) {
            throw new NullPointerException();
        }

        this.keyword = keyword;

        /**
         * Checking mobile connection status
         */

        if (isInternetConnectionAvailable()) {

            mView.showProgressDialog();
            // Reset so a new keyword always starts from the first page rather than continuing the
            // previous query.
            pageToken = "";
            if (searchTask != null) {
                searchTask.cancel(true);
            }
            searchTask = new SearchTask();
            searchTask.execute(keyword);
        }

    }

    @Override
    public void onNextVideos() {
        // A null token means the last response had no further page, so nothing is requested.
        if (pageToken != null && (searchTask == null || searchTask.getStatus() == AsyncTask.Status.FINISHED)
                && isInternetConnectionAvailable()) {
            mView.showProgressDialog();
            searchTask = new SearchTask();
            searchTask.execute(keyword);
        }
    }

    /**
     * Searching YouTube videos in background because it can't be performed in main thread
     */

    @SuppressLint("StaticFieldLeak")

    private class SearchTask extends AsyncTask<String, Void, SearchListResponse> {

        /**
         * @param params Video Name
         * @return Youtube Response Object
         */
        @Override
        protected SearchListResponse doInBackground(String... params) {

            // Stays null on any failure; onPostExecute then only closes the progress dialog.
            SearchListResponse searchListResponse = null;
            try {
                // This object is used to make YouTube Data API requests. The last
                // argument is required, but since we don't need anything
                // initialized when the HttpRequest is initialized, we override
                // the interface and provide a no-op function.

                YouTube youtube = new YouTube.Builder(Auth.HTTP_TRANSPORT, Auth.JSON_FACTORY, new HttpRequestInitializer() {
                    public void initialize(HttpRequest request) throws IOException {
                    }
                }).setApplicationName("WooClub-Youtube-Search").build();


                String queryTerm = params[0];

                // Define the API request for retrieving search results.

                YouTube.Search.List search = youtube.search().list("id,snippet");

                // Developer key for non-authenticated requests.
                search.setKey(properties.getProperty("youtube.apikey"));
                search.setQ(queryTerm);

                // Restrict the search results to only include videos.
                search.setType("video");

                //unique token for browsing  through search results
                search.setPageToken(pageToken);

                // Sets the maximum number of search results that should be returned in the result set.
                search.setMaxResults(50L);
                // Results are capped at 50 per page and filtered with strict safe search.
                search.setSafeSearch("strict");

                // Call the API.
                searchListResponse = search.execute();

            } catch (Exception e) {
                AppLogger.e(e);
            }
            return searchListResponse;

        }

        /**
         * Passing back Response on UI thread
         *
         * @param result SearchListResponse
         */

        @Override
        protected void onPostExecute(SearchListResponse result) {
            super.onPostExecute(result);
            if (result != null) {
                // The view receives the token this page was requested with. Only afterwards does
                // the token advance to the next page, or to null at the end.
                mView.onSuccess(result.getItems(), pageToken);
                pageToken = result.getNextPageToken();

            }


            // Closed whether or not a result arrived, so a failed request never leaves the dialog
            // open.
            mView.closeProgressDialog();
        }
    }
}

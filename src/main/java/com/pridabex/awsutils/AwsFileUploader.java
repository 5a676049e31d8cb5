package com.pridabex.awsutils;

import android.content.Context;
import android.os.AsyncTask;

import com.pridabex.utils.AppLogger;

import io.swagger.client.ApiInvoker;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Uploads a local file with an HTTP PUT of its bytes to files/&lt;folder&gt;/&lt;name&gt; on the
 * file server, and reports the file's name, which the screens put after the media address, folder
 * and size, or the failure, to the listener.
 */
public class AwsFileUploader extends AsyncTask<Void, Void, String> {
    private static final String FILE_SERVER = "https://www.service.example";

    private final FileUploadStateListener listener;
    private final AwsFile awsFile;
    private final boolean isVideo;
    private final String folder;

    /**
     * @param context kept for the callers' signature; the upload needs none
     * @param isVideo chooses the content type when the file name does not tell it
     * @param folder  server folder, for example "images/boards/main/"
     */
    public AwsFileUploader(FileUploadStateListener listener, AwsFile awsFile, Context context, boolean isVideo, String folder) {
        this.listener = listener;
        this.awsFile = awsFile;
        this.isVideo = isVideo;
        this.folder = folder;
    }

    @Override
    protected String doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            File file = new File(awsFile.getImagePath());
            String folderPath = folder.endsWith("/") ? folder : folder + "/";
            String url = ApiInvoker.resolveBasePath(FILE_SERVER) + "/files/" + folderPath + awsFile.getImageGuid();
            String contentType = URLConnection.guessContentTypeFromName(awsFile.getImageGuid());
            if (contentType == null) {
                contentType = isVideo ? "video/mp4" : "image/jpeg";
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setFixedLengthStreamingMode(file.length());
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            int code = connection.getResponseCode();
            // Any 2xx answer means the file is stored; null reports a failure.
            return code >= 200 && code < 300 ? awsFile.getImageGuid() : null;
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String name) {
        if (listener == null) {
            return;
        }
        if (name != null) {
            listener.onFileUploaded(name);
        } else {
            listener.onFileUploadFailed();
        }
    }
}

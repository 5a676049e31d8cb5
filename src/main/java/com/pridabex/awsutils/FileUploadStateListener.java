package com.pridabex.awsutils;

/**
 * Result of an AwsFileUploader run, delivered on the main thread.
 */
public interface FileUploadStateListener {

    /**
     * @param path name of the uploaded file in its folder
     */
    void onFileUploaded(String path);

    void onFileUploadFailed();
}

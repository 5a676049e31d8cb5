package com.pridabex.awsutils;

/**
 * Result of an AwsFileUploader run, delivered on the main thread.
 */
public interface FileUploadStateListener {

    /**
     * @param path URL of the uploaded file
     */
    void onFileUploaded(String path);

    void onFileUploadFailed();
}

package com.pridabex.awsutils;

/**
 * A local file to upload and the name it gets on the server.
 */
public class AwsFile {
    private String imageGuid;
    private String imagePath;

    public String getImageGuid() {
        return imageGuid;
    }

    public void setImageGuid(String imageGuid) {
        this.imageGuid = imageGuid;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}

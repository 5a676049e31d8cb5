/*
 * Bundles everything the zoom view needs to open: the images to page through, the image to start
 * on, the toolbar title and optional sharing data. Because it travels as a serializable fragment
 * argument, every field is written out and restored with it.
 */
package com.pridabex.views.home.addvideo.tagproducts.products.tagging.zoomview;

import io.swagger.client.model.ProductImage;

import java.io.Serializable;
import java.util.List;

/**
 * What the zoom view shows: the images, the one to open at, the toolbar title and an optional
 * share title and link. Passed to ZoomViewFragment as a serializable argument.
 */
public class ZoomViewDetails implements Serializable {
    private List<ProductImage> productImages;
    /**
     * Index into productImages of the image shown first; 0 opens the first image.
     */
    private int positionOfImage;
    private String itemName;
    /**
     * Share title and link stay null unless set.
     */
    private String shareTitle;
    private String shareLink;

    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<ProductImage> productImages) {
        this.productImages = productImages;
    }

    public int getPositionOfImage() {
        return positionOfImage;
    }

    public void setPositionOfImage(int positionOfImage) {
        this.positionOfImage = positionOfImage;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }
}

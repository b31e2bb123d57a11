/*
 * Carries one ad as an image, a caption and a ref. BookingPresenter and HomeOldPresenter pass
 * these on as picture, title and link, and Serializable lets an ad travel in intents or bundles.
 */
package com.ixtalix.module.home.model;

import java.io.Serializable;

/**
 * 横幅与广告位
 */
public class AdBean implements Serializable {

    private String image;
    private String ref;
    private String caption;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}

package com.ixtalix.module.user.model;

import java.io.Serializable;

/**
 * One file of a change, parsed from the "files" array of the change detail request. Serializable,
 * since the list goes to the image viewer as an Intent extra.
 */
public class ChangeItemDetailBean implements Serializable {

    private String name;
    private String thumbnail;

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}

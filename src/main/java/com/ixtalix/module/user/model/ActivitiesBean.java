/*
 * Holds one activity's texts, cover image and status. fastjson fills it through the setters when
 * GiftPresenter parses the items array, and the gift view reads it back through the getters.
 */
package com.ixtalix.module.user.model;

import com.ixtalix.adapter.BaseEntity;

/**
 * One activity on the gift screen, parsed from the "items" array of the activities request.
 * status "0" means not started yet.
 */
public class ActivitiesBean extends BaseEntity {

    private String caption;
    private String cover;
    /**
     * The status is kept as a string, so compare it with "0" by equals and not as a number.
     */
    private String status;
    private String title;
    private String top_title;

    public String getCaption() {
        return caption;
    }

    public String getCover() {
        return cover;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_title() {
        return top_title;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_title(String top_title) {
        this.top_title = top_title;
    }
}

/*
 * Holds one special topic with a title, an icon and a page value. HomePresenter fills a list of
 * these from the specials response's items array, and Serializable lets a topic travel in intents.
 */
package com.ixtalix.module.home.model;

import java.io.Serializable;

/**
 * 精彩专题
 */
public class SpecialBean implements Serializable {

    private String title;
    private String icon;
    private String page;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}

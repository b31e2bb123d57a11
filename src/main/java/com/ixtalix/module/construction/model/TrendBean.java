/*
 * Models one news (trend) item. TrendPresenter parses a list of these from the "items" array of
 * its response, with the creator and each picture nested as their own static classes, all filled
 * by fastjson through setters. Text fields such as created_at and extra are stored as the raw
 * strings from the server. Primitive fields fall back to 0 or false when their key is missing.
 */
package com.ixtalix.module.construction.model;

import com.ixtalix.adapter.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class TrendBean extends BaseEntity {
    private String created_at;
    private CreatorBean creator;
    private String employee_id;
    /**
     * extra is kept as an unparsed string, and any structure inside it is left to the reader.
     */
    private String extra;
    private String news_id;
    /**
     * news_type is a raw int and is 0 when the JSON omits it.
     */
    private int news_type;
    /**
     * pictures stays null, not an empty list, when the JSON has no pictures key, so check it for
     * null before iterating.
     */
    private List<PicturesBean> pictures;
    private String stage_name;
    private String text;
    /**
     * applaud reads false when the key is absent. Its getter is named isApplaud, which by the
     * JavaBean rule for booleans still maps to the property applaud.
     */
    private boolean applaud;

    public String getCreated_at() {
        return created_at;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getExtra() {
        return extra;
    }

    public String getNews_id() {
        return news_id;
    }

    public int getNews_type() {
        return news_type;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public String getStage_name() {
        return stage_name;
    }

    public String getText() {
        return text;
    }

    public boolean isApplaud() {
        return applaud;
    }

    public void setApplaud(boolean applaud) {
        this.applaud = applaud;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public void setNews_type(int news_type) {
        this.news_type = news_type;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * PicturesBean holds a single picture. Its isShowAll is a public field with no accessor pair,
     * starts false, and is changed only if a matching key or direct assignment sets it.
     */
    public static class PicturesBean implements Serializable{
        private String url;
        public boolean isShowAll=false;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * CreatorBean is the author nested under "creator". It is static so that fastjson can build it
     * without an outer TrendBean.
     */
    public static class CreatorBean implements Serializable {

        private String avatar;
        private String employee_id;
        private String employee_number;
        private String mobile;
        private String name;
        private String title;

        public String getAvatar() {
            return avatar;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public String getEmployee_number() {
            return employee_number;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public void setEmployee_number(String employee_number) {
            this.employee_number = employee_number;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

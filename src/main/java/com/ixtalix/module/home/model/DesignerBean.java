/*
 * Holds one designer as parsed by DesignerPresenter, which fills a list of these from the
 * response's items array through fastjson, so the property names must match the JSON keys.
 * Serializable lets a designer be put into an intent or bundle.
 */
package com.ixtalix.module.home.model;

import com.ixtalix.adapter.BaseEntity;

import java.io.Serializable;

/**
 * 设计师
 */
public class DesignerBean extends BaseEntity implements Serializable {

    private String avatar;
    private String gender;
    private String name;
    /**
     * Tags arrive and stay as one string; nothing here splits them.
     */
    private String tags;
    private String speciality;
    private String introduction;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}

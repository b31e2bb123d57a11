/*
 * Holds one project manager as parsed by ManagerPresenter from the items array of its response.
 * fastjson matches keys through the setters, and Serializable lets the bean ride in an intent.
 */
package com.ixtalix.module.home.model;

import com.ixtalix.adapter.BaseEntity;

import java.io.Serializable;

/**
 * 项目经理
 */
public class ManagerBean extends BaseEntity implements Serializable {

    private String avatar;
    private String name;
    private String tags;
    /**
     * The two counts are ints, so a key the response leaves out reads as 0 rather than null.
     */
    private int experience;
    private int project_count;
    private String introduction;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    /**
     * The underscore in the accessor names keeps the property named project_count, the same as the
     * JSON key.
     */
    public int getProject_count() {
        return project_count;
    }

    public void setProject_count(int project_count) {
        this.project_count = project_count;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}

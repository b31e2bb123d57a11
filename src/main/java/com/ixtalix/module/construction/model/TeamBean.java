package com.ixtalix.module.construction.model;

import java.io.Serializable;

/**
 * One member of the project's team, as listed under "team" in the project info.
 */
public class TeamBean implements Serializable {

    private String mobile;
    private String name;
    private String title;

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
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

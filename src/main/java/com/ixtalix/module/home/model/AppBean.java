/*
 * Holds an update package's version number, title, text fields and a flag behind getters only;
 * with no setters or constructor, the class gives code no way to change them.
 */
package com.ixtalix.module.home.model;

/**
 * 应用升级包信息
 */
public class AppBean {

    private int version;
    private String title;
    private String previously;
    private String released;
    private String location;
    private boolean ignorable;

    public int getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getPreviously() {
        return previously;
    }

    public String getReleased() {
        return released;
    }

    public String getLocation() {
        return location;
    }

    public boolean isIgnorable() {
        return ignorable;
    }
}

package com.ixtalix.module.user.model;

/**
 * One archive folder of a project, parsed from the "items" array of the folders request.
 */
public class BookItemBean {

    private String folder_id;
    private String name;
    private String project_id;

    public String getFolder_id() {
        return folder_id;
    }

    public String getName() {
        return name;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }
}

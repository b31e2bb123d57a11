/*
 * Holds one check (confirmation) row. CheckPresenter builds a list of these from the "items" array
 * of its JSON response, and fastjson fills each snake_case field through the setter of the same
 * name. Past BaseEntity, the class adds only plain get/set pairs.
 */
package com.ixtalix.module.construction.model;

import com.ixtalix.adapter.BaseEntity;

public class CheckBean extends BaseEntity {
    private String check_code;
    private String confirmation_id;
    /**
     * finished_point and total_point are plain ints. A key missing from the JSON leaves them at 0,
     * so a reader cannot tell an absent count from a real zero.
     */
    private int finished_point;
    private String id;
    private String project_id;
    private String project_name;
    private String title;
    private int total_point;

    public String getCheck_code() {
        return check_code;
    }

    public String getConfirmation_id() {
        return confirmation_id;
    }

    public int getFinished_point() {
        return finished_point;
    }

    public String getId() {
        return id;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_point() {
        return total_point;
    }

    public void setCheck_code(String check_code) {
        this.check_code = check_code;
    }

    public void setConfirmation_id(String confirmation_id) {
        this.confirmation_id = confirmation_id;
    }

    public void setFinished_point(int finished_point) {
        this.finished_point = finished_point;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_point(int total_point) {
        this.total_point = total_point;
    }
}

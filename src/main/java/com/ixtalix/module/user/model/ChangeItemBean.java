/*
 * Holds one change record as a plain bean whose fields take their values by name from JSON keys
 * through the setters. Unlike the other beans here it does not implement Serializable, so it
 * cannot go through Java serialization.
 */
package com.ixtalix.module.user.model;

import java.util.List;

public class ChangeItemBean {

    private String action_at;
    /**
     * The amount is kept as a String, so any arithmetic needs parsing first.
     */
    private String amount;
    private String change_id;
    /**
     * Elements have no declared type, so a JSON parser fills the list with generic objects and
     * callers must inspect or cast them.
     */
    private List<?> files;
    private int impact_type;
    private String sn;
    private String subject;
    private String summary;

    public String getAction_at() {
        return action_at;
    }

    public String getAmount() {
        return amount;
    }

    public String getChange_id() {
        return change_id;
    }

    public List<?> getFiles() {
        return files;
    }

    public int getImpact_type() {
        return impact_type;
    }

    public String getSn() {
        return sn;
    }

    public String getSubject() {
        return subject;
    }

    public String getSummary() {
        return summary;
    }

    public void setAction_at(String action_at) {
        this.action_at = action_at;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChange_id(String change_id) {
        this.change_id = change_id;
    }

    public void setFiles(List<?> files) {
        this.files = files;
    }

    public void setImpact_type(int impact_type) {
        this.impact_type = impact_type;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}

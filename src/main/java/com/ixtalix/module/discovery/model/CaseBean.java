/*
 * Holds one case entry that fastjson parses from the "items" array of the cases reply. The fields
 * are spelled like the JSON keys so the snake_case setters match them. It is Serializable so it
 * can be passed between screens.
 */
package com.ixtalix.module.discovery.model;

import java.io.Serializable;
import java.util.List;

public class CaseBean implements Serializable {

    /**
     * The element type is left open, so whatever fastjson builds for each stage entry is stored
     * untyped and a reader must cast it.
     */
    private List<?> stages;
    private String cover_url;
    private String case_id;
    private String caption;
    private String style;
    private String page_url;
    /**
     * Kept as the raw string from the reply; nothing here parses it.
     */
    private String created_at;

    public List<?> getStages() {
        return stages;
    }

    public void setStages(List<?> stages) {
        this.stages = stages;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getPage_url() {
        return page_url;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}

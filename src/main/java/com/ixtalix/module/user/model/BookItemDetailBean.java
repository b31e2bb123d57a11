/*
 * Holds one file entry of an archive folder. BookPresenter.getUserBookDetail parses the response
 * items into a list of these with fastjson and passes them to the view together with the total
 * count.
 */
package com.ixtalix.module.user.model;

import java.io.Serializable;

public class BookItemDetailBean implements Serializable {

    /**
     * Mapped by name, so the field must match the response key exactly: here create_at, while the
     * last field is updated_at.
     */
    private String create_at;
    private String employee_id;
    /**
     * file and thumbnail are kept as plain strings; nothing here checks or resolves them.
     */
    private String file;
    /**
     * Read as an int code; 0 when the key is absent.
     */
    private int filetype;
    private String folder_id;
    private String name;
    private String thumbnail;
    private String updated_at;

    public String getCreate_at() {
        return create_at;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getFile() {
        return file;
    }

    public int getFiletype() {
        return filetype;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFiletype(int filetype) {
        this.filetype = filetype;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}

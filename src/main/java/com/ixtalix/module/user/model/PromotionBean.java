package com.ixtalix.module.user.model;

import java.io.Serializable;

/**
 * Holds one promotion record with its code, type and value, status flags and the timestamps for
 * creation, activation and expiry. Each field is filled by name through its setter and read back
 * through its getter. The class is Serializable, so instances can be carried through Java
 * serialization. The two boolean fields use is-prefixed getters, while the other flags are plain
 * strings.
 */
public class PromotionBean implements Serializable {

    /**
     * active and status are strings, not booleans, so comparisons must use the exact text the
     * source sends.
     */
    private String active;
    private String actived_at;
    private String caption;
    private String code;
    private String created_at;
    /**
     * Defaults to false when never set.
     */
    private boolean del_flg;
    /**
     * The timestamps are plain strings; nothing here parses or compares them, so checking expiry
     * is left to callers.
     */
    private String expired_at;
    /**
     * Refers to an owner by id; the same field name appears in UserBean.
     */
    private String houseowner_id;
    private String id;
    private String name;
    private String promotion_id;
    private String promotion_name;
    private String promotion_type;
    /**
     * Kept as a String; any numeric use needs parsing by the caller.
     */
    private String promotion_type_value;
    private String status;
    private String supplier;
    private String term_id;
    private String type;
    private boolean used;

    public String getActive() {
        return active;
    }

    public String getActived_at() {
        return actived_at;
    }

    public String getCaption() {
        return caption;
    }

    public String getCode() {
        return code;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public String getHouseowner_id() {
        return houseowner_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    public String getPromotion_name() {
        return promotion_name;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public String getPromotion_type_value() {
        return promotion_type_value;
    }

    public String getStatus() {
        return status;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getTerm_id() {
        return term_id;
    }

    public String getType() {
        return type;
    }

    /**
     * Bean tools such as fastjson derive the property name del_flg from the is prefix, so renaming
     * this getter or its setter changes the mapped key.
     */
    public boolean isDel_flg() {
        return del_flg;
    }

    /**
     * Uses the same is-prefix mapping as isDel_flg; an absent key leaves used false.
     */
    public boolean isUsed() {
        return used;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setActived_at(String actived_at) {
        this.actived_at = actived_at;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDel_flg(boolean del_flg) {
        this.del_flg = del_flg;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public void setHouseowner_id(String houseowner_id) {
        this.houseowner_id = houseowner_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }

    public void setPromotion_name(String promotion_name) {
        this.promotion_name = promotion_name;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public void setPromotion_type_value(String promotion_type_value) {
        this.promotion_type_value = promotion_type_value;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setTerm_id(String term_id) {
        this.term_id = term_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}

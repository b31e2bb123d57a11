/*
 * Holds one user's profile: identity and contact fields, display names, avatar, gender and VIP
 * level, the current project and project count, and four separate flower counts. Each field is
 * read and written only through its own getter and setter. The class is Serializable, so a whole
 * profile can be carried through Java serialization.
 */
package com.ixtalix.module.user.model;

import java.io.Serializable;

public class UserBean implements Serializable {

    private String account_id;
    private String avatar;
    /**
     * Holds a project id as a string; project_count is an independent int and is not derived from
     * it.
     */
    private String current_project;
    /**
     * The four flower counts are stored independently. Nothing here keeps flower_count equal to
     * the sum of the activated, unactivated and used counts, so any relation between them comes
     * from the source data.
     */
    private int flower_activated_count;
    private int flower_count;
    private int flower_unactivated_count;
    private int flower_used_count;
    /**
     * Gender is an int code and defaults to 0 when unset, the same as vip_level and the counts.
     */
    private int gender;
    /**
     * Kept next to id and account_id as a separate identifier; none of the three is derived from
     * another.
     */
    private String houseowner_id;
    private String id;
    private String mobile;
    private String name;
    private int project_count;
    /**
     * The referral code is stored as given, with no format check.
     */
    private String referral_code;
    private String screen_name;
    /**
     * signup is a plain string; nothing here parses it.
     */
    private String signup;
    private String user_name;
    private int vip_level;

    public String getAccount_id() {
        return account_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCurrent_project() {
        return current_project;
    }

    public int getFlower_activated_count() {
        return flower_activated_count;
    }

    public int getFlower_count() {
        return flower_count;
    }

    public int getFlower_unactivated_count() {
        return flower_unactivated_count;
    }

    public int getFlower_used_count() {
        return flower_used_count;
    }

    public int getGender() {
        return gender;
    }

    public String getHouseowner_id() {
        return houseowner_id;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getProject_count() {
        return project_count;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public String getSignup() {
        return signup;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCurrent_project(String current_project) {
        this.current_project = current_project;
    }

    public void setFlower_activated_count(int flower_activated_count) {
        this.flower_activated_count = flower_activated_count;
    }

    public void setFlower_count(int flower_count) {
        this.flower_count = flower_count;
    }

    public void setFlower_unactivated_count(int flower_unactivated_count) {
        this.flower_unactivated_count = flower_unactivated_count;
    }

    public void setFlower_used_count(int flower_used_count) {
        this.flower_used_count = flower_used_count;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHouseowner_id(String houseowner_id) {
        this.houseowner_id = houseowner_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProject_count(int project_count) {
        this.project_count = project_count;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public void setSignup(String signup) {
        this.signup = signup;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }
}

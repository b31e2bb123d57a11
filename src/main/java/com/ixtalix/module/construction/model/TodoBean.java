package com.ixtalix.module.construction.model;

import java.io.Serializable;

public class TodoBean implements Serializable {

    /**
     * The deadline is kept as the raw string from the JSON, and no date parsing happens here.
     */
    private String deadline;
    /**
     * The handler is null when the JSON has no handler object, so readers must check it before
     * use.
     */
    private HandlerBean handler;
    private String reminder_id;
    /**
     * The status stays 0 when the JSON leaves it out.
     */
    private int status;
    private String subject;

    public String getDeadline() {
        return deadline;
    }

    public HandlerBean getHandler() {
        return handler;
    }

    public String getReminder_id() {
        return reminder_id;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setHandler(HandlerBean handler) {
        this.handler = handler;
    }

    public void setReminder_id(String reminder_id) {
        this.reminder_id = reminder_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public static class HandlerBean {

        private String avatar;
        private String employee_id;
        private String mobile;
        private String name;
        private String screen_name;
        private String title;

        public String getAvatar() {
            return avatar;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getScreen_name() {
            return screen_name;
        }

        public String getTitle() {
            return title;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScreen_name(String screen_name) {
            this.screen_name = screen_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

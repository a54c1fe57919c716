/*
 * Holds a MetaBean with success and message strings and a list of LateUser entries, each with
 * name, userId, phone and loginName strings. A caller checks meta for the result, then walks
 * getData() and reads each LateUser through its getters. Every field is a plain string with no
 * validation, so empty or null values pass through unchanged.
 */
package com.telredex.linker.model.response;

import java.util.List;

public class FollowUserLateResponse {
    private MetaBean meta;
    private List<LateUser> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<LateUser> getData() {
        return data;
    }

    public void setData(List<LateUser> data) {
        this.data = data;
    }

    /**
     * userId and loginName are separate fields, so code matching a user must pick one; nothing
     * here keeps them consistent.
     */
    public static class LateUser {
        private String name;
        private String userId;
        private String phone;
        private String loginName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }
    }

    public static class MetaBean {
        private String success;
        private String message;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}

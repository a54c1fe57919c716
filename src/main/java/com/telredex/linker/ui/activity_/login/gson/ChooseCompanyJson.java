/*
 * Response holder for the companies a login can pick from. meta reports whether the call worked
 * and, through message, why it did not; data holds one DataBean per company. The getters and
 * setters only pass fields through, and nothing is checked or derived.
 */
package com.telredex.linker.ui.activity_.login.gson;

import java.util.List;

public class ChooseCompanyJson {
    private MetaBean meta;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class DataBean {
        /**
         * id, userId, companyId and officeCode are all strings, so numeric ids arrive as text.
         */
        private String id;
        private String userId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
        /**
         * Declared after the first accessors. Field order has no effect on how the class is filled
         * or read.
         */
        private String officeCode;
        private String companyId;
        private String name;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOfficeCode() {
            return officeCode;
        }

        public void setOfficeCode(String officeCode) {
            this.officeCode = officeCode;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class MetaBean {
        private String message;
        /**
         * success is false by default, so a meta with no success value reads as a failed call.
         */
        private boolean success;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}

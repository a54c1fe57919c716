/*
 * Models the reply for one authorisation application: meta holds code, message and success, and
 * data holds the application's fields. DataBean exposes public fields with no accessors, unlike
 * MetaBean. Callers therefore read and write them directly.
 */
package com.telredex.linker.ui.activity_.authorize.gson;

public class AuthorizeEveryDetail {
    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** One authorisation application: status (0 passed, 1 rejected, 2 pending) and its details. */
    public static class DataBean {
        public String franId;
        /**
         * franStatusLabel carries display text next to the numeric franStatus, and nothing here
         * keeps the two consistent.
         */
        public int franStatus;
        public String franStatusLabel;
        /**
         * Plain int flag that defaults to 0 when absent.
         */
        public int isPrinciple;
        public String hosName;
        public String drugsName;
        public String productGuige;
        public String productFactory;
        public String userName;
        /**
         * The time limit is text, not a parsed duration or date.
         */
        public String timeLimit;
        public String applyUserName;
        /**
         * Apply and check dates are kept as text; both check fields, and checkInfo, stay null
         * until a check is recorded.
         */
        public String applyDate;
        public String checkUserName;
        public String recommender;
        public String developer;
        public String checkDate;
        /**
         * Free text from the checker; null when missing.
         */
        public String checkInfo;
    }

    public static class MetaBean {
        private int code;
        private String message;
        private boolean success;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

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

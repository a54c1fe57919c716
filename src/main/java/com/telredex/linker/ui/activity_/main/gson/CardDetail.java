/*
 * Response holder for a user's business card. meta says whether the call worked; data carries the
 * card text, map position, avatar and visibility flags.
 */
package com.telredex.linker.ui.activity_.main.gson;

public class CardDetail {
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

    /** The user's card. Each is* flag is 0 when that field is shown to others. */
    public static class DataBean {
        public String userName;
        public String office;
        public String title;
        public String phone;
        public String email;
        public String address;
        public String detailAddress;
        /**
         * lat and lon are strings, so they must be parsed before use as numbers.
         */
        public String lat;
        public String lon;
        public String avatarUrl;
        /**
         * The int flags are 0 when absent, which under the rule on DataBean marks that field as
         * shown.
         */
        public int isCompany;
        public int isTitle;
        public int isPhone;
        public int isEmail;
        public int isAddress;
        public int isPhoto;
    }

    public static class MetaBean {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}

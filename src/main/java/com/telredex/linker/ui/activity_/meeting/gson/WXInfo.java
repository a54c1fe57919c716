/*
 * Holds one response: a meta success flag and a data part of seven strings, appId through sign.
 * Each field is public and also has a getter and setter, so direct access and accessors reach the
 * same value. Nothing here builds, checks or signs these values; they are stored as given.
 */
package com.telredex.linker.ui.activity_.meeting.gson;

public class WXInfo {
    public MetaBean meta;
    public Data data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        public String appId;
        public String partnerId;
        public String prepayId;
        public String packageValue;
        public String nonceStr;
        /**
         * timeStamp is a String, not a number; a caller needing a number must parse it.
         */
        public String timeStamp;
        /**
         * sign is kept exactly as set; no code here compares it against the other fields.
         */
        public String sign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    public static class MetaBean {
        /**
         * Public as well as behind isSuccess; false by default, so an unset meta reads as failure.
         */
        public boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}

/*
 * Holds a response split into a meta part carrying a success flag and a data part with a name, an
 * office name, a photo and several count-like values. Every field is a String, even the
 * numeric-looking ones, so whatever fills this object keeps them as text and callers must parse
 * them before doing arithmetic. Both nested classes are static, so they can be built without an
 * outer instance.
 */
package com.telredex.linker.model.response;

public class UserDataResponse {
    /**
     * Null until setMeta runs; no default MetaBean is created here.
     */
    private MetaBean meta;
    private Data data;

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
        private String name;
        private String officeName;
        private String liningDays;
        /**
         * liningDays, signLv, activityNum and taskNum are all text; parse each one before
         * comparing or adding.
         */
        private String signLv;
        private String activityNum;
        private String taskNum;
        private String photo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public String getLiningDays() {
            return liningDays;
        }

        public void setLiningDays(String liningDays) {
            this.liningDays = liningDays;
        }

        public String getSignLv() {
            return signLv;
        }

        public void setSignLv(String signLv) {
            this.signLv = signLv;
        }

        public String getActivityNum() {
            return activityNum;
        }

        public void setActivityNum(String activityNum) {
            this.activityNum = activityNum;
        }

        public String getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(String taskNum) {
            this.taskNum = taskNum;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }

    public static class MetaBean {
        /**
         * Kept as a String rather than a boolean, so a success check must compare the text itself.
         */
        private String success;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }
    }
}

/*
 * Models the detail reply for one authorisation. meta carries success, message and a numeric code.
 * data pairs the authorisation's area information with its list of log entries. The outer class
 * and its MetaBean have getters but no setters, so their private fields can only be filled by
 * reflection-based parsing. None of these classes implements Serializable, so a parsed reply
 * cannot go into an Intent as a Serializable extra.
 */
package com.telredex.linker.ui.activity_.authorize.gson;

import java.util.List;

public class AuthorizeDetail {
    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class MetaBean {
        private boolean success;
        private String message;
        /**
         * This meta, like the one in AuthorizeEveryDetail, has a numeric code next to success and
         * message; the meta beans of the other replies here lack it.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class DataBean {
        /**
         * Null whenever the reply has no area section; check it before reading any field.
         */
        private AreaInforBean areaInfor;
        /**
         * The log entries for this authorisation; null when absent, and in whatever order they
         * were filled.
         */
        private List<LogsBean> logs;

        public AreaInforBean getAreaInfor() {
            return areaInfor;
        }

        public void setAreaInfor(AreaInforBean areaInfor) {
            this.areaInfor = areaInfor;
        }

        public List<LogsBean> getLogs() {
            return logs;
        }

        public void setLogs(List<LogsBean> logs) {
            this.logs = logs;
        }

        /**
         * The authorisation's hospital, drug and people, its start and end times and remaining
         * days, and its status. Every id is kept as a string and every time as text.
         */
        public static class AreaInforBean {
            private String hosName;
            private String drugsName;
            private String recommender;
            private String userName;
            private String developer;
            private String devId;
            /**
             * Start and end times stay as text; nothing here parses them or derives remainDays
             * from them.
             */
            private String startTime;
            private String endTime;
            /**
             * An int that defaults to 0, so a missing value reads the same as zero days left.
             */
            private int remainDays;
            private String userId;
            /**
             * status and isShipment are plain ints with no meaning applied in this class.
             */
            private int status;
            private int isShipment;
            private String productId;
            private String orgId;
            /**
             * Filled only when a message is supplied; it stays null otherwise.
             */
            private String errorMsg;
            /**
             * Has a getter but no setter, so code outside the class can read it but cannot change
             * it after parsing.
             */
            private int isPrinciple;

            public String getHosName() {
                return hosName;
            }

            public void setHosName(String hosName) {
                this.hosName = hosName;
            }

            public String getDrugsName() {
                return drugsName;
            }

            public void setDrugsName(String drugsName) {
                this.drugsName = drugsName;
            }

            public String getRecommender() {
                return recommender;
            }

            public void setRecommender(String recommender) {
                this.recommender = recommender;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getDeveloper() {
                return developer;
            }

            public void setDeveloper(String developer) {
                this.developer = developer;
            }

            public String getDevId() {
                return devId;
            }

            public void setDevId(String devId) {
                this.devId = devId;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getRemainDays() {
                return remainDays;
            }

            public void setRemainDays(int remainDays) {
                this.remainDays = remainDays;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIsShipment() {
                return isShipment;
            }

            public void setIsShipment(int isShipment) {
                this.isShipment = isShipment;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getOrgId() {
                return orgId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public String getErrorMsg() {
                return errorMsg;
            }

            public void setErrorMsg(String errorMsg) {
                this.errorMsg = errorMsg;
            }

            public int getIsPrinciple() {
                return isPrinciple;
            }
        }

        /**
         * Holds the same five string fields as AuthorizeOperaLogs, but as a separate class. Moving
         * entries between the two therefore needs a field-by-field copy.
         */
        public static class LogsBean {
            /**
             * A free-text delay statement; nothing here requires it to be present.
             */
            private String delayStatement;
            private String tuneupStatusLable;
            /**
             * Creation time kept as text, so any ordering of log entries has to parse it.
             */
            private String createDate;
            private String userName;
            private String tuneupText;

            /**
             * Getters and setters are grouped differently from the fields but work the same way,
             * one plain accessor for each field.
             */
            public String getCreateDate() {
                return createDate;
            }

            public String getUserName() {
                return userName;
            }

            public String getTuneupText() {
                return tuneupText;
            }

            public String getDelayStatement() {
                return delayStatement;
            }

            public void setDelayStatement(String delayStatement) {
                this.delayStatement = delayStatement;
            }

            public String getTuneupStatusLable() {
                return tuneupStatusLable;
            }

            public void setTuneupStatusLable(String tuneupStatusLable) {
                this.tuneupStatusLable = tuneupStatusLable;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setTuneupText(String tuneupText) {
                this.tuneupText = tuneupText;
            }
        }
    }
}

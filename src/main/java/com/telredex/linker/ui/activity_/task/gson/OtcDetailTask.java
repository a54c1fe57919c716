/*
 * Holds the answer for one task's detail in two parts. meta's only field is a success flag. data
 * is a DataBean with the visit's organisation, place, planned and actual times, call counts, the
 * customers it covers and the user it belongs to. Every class here is plain fields with a getter
 * and a setter each and no checks, so whatever fills the bean decides what stays null. The nested
 * CustomerBean and UserBean carry just an id and a name, and nothing is computed anywhere in the
 * file.
 */
package com.telredex.linker.ui.activity_.task.gson;

import java.util.List;

public class OtcDetailTask {
    /**
     * Null unless set, so calling isSuccess through getMeta on an unfilled bean throws a
     * NullPointerException; check getMeta before reading data.
     */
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

    public static class DataBean {
        private String visitTypeId;
        private String orgId;
        /**
         * Latitude and longitude are kept as text, not numbers, so callers must parse them, for
         * example with Double.parseDouble, and a null or empty value fails that parse.
         */
        private String lat;
        private String lon;
        private String orgType;
        /**
         * The planned times, the sign-in and sign-out dates and actTimeUse are all unparsed
         * strings; no format is checked or enforced here.
         */
        private String startTime;
        private String endTime;
        private String signInDate;
        private String signOutDate;
        private String actTimeUse;
        /**
         * Null unless set; the getter returns this same list object, so a caller that adds to it
         * changes the bean.
         */
        private List<CustomerBean> customerList;
        private String productId;
        private String visitType;
        private String feedBackId;
        private String orgName;
        /**
         * callsNum, callsTime and isMedical read 0 when never set, so a real 0 cannot be told
         * apart from a missing value.
         */
        private int callsNum;
        private int callsTime;
        private String taskId;
        private int isMedical;
        /**
         * Null unless set, so getUser() needs a check before getName() is called on it.
         */
        private UserBean user;

        public String getVisitTypeId() {
            return visitTypeId;
        }

        public void setVisitTypeId(String visitTypeId) {
            this.visitTypeId = visitTypeId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getOrgType() {
            return orgType;
        }

        public void setOrgType(String orgType) {
            this.orgType = orgType;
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

        public String getSignInDate() {
            return signInDate;
        }

        public void setSignInDate(String signInDate) {
            this.signInDate = signInDate;
        }

        public String getSignOutDate() {
            return signOutDate;
        }

        public void setSignOutDate(String signOutDate) {
            this.signOutDate = signOutDate;
        }

        public String getActTimeUse() {
            return actTimeUse;
        }

        public void setActTimeUse(String actTimeUse) {
            this.actTimeUse = actTimeUse;
        }

        public List<CustomerBean> getCustomerList() {
            return customerList;
        }

        public void setCustomerList(List<CustomerBean> customerList) {
            this.customerList = customerList;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getVisitType() {
            return visitType;
        }

        public void setVisitType(String visitType) {
            this.visitType = visitType;
        }

        public String getFeedBackId() {
            return feedBackId;
        }

        public void setFeedBackId(String feedBackId) {
            this.feedBackId = feedBackId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public int getCallsNum() {
            return callsNum;
        }

        public void setCallsNum(int callsNum) {
            this.callsNum = callsNum;
        }

        public int getCallsTime() {
            return callsTime;
        }

        public void setCallsTime(int callsTime) {
            this.callsTime = callsTime;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public int getIsMedical() {
            return isMedical;
        }

        public void setIsMedical(int isMedical) {
            this.isMedical = isMedical;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * One customer of the visit, with only an id and cusName.
         */
        public static class CustomerBean {
            private String id;
            private String cusName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCusName() {
                return cusName;
            }

            public void setCusName(String cusName) {
                this.cusName = cusName;
            }
        }

        public static class UserBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * success is a primitive boolean, so it reads false when never set, and a reply without it
     * counts as failed.
     */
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

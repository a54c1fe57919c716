/*
 * Models a progress reply: meta gives success and a message, and data lists the steps taken, each
 * with who acted, their remark, when, and an operaType code. Unlike the final-payment beans,
 * neither this class nor its nested classes implement Serializable. So it cannot be put into an
 * Intent as a Serializable extra as it stands.
 */
package com.telredex.linker.ui.activity_.FinalPayment.bean;

import java.util.List;

public class ProgressBean {
    private MetaBean meta;
    /**
     * Stays null until setData is called, so callers must check it before iterating over the
     * steps.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One step in the progress; all four values are set independently, and nothing here orders the
     * steps or checks them against each other.
     */
    public static class DataBean {
        private String userName;
        private String userRemarks;
        /**
         * The operation time is kept as text; any sorting by time has to parse it first.
         */
        private String operaDate;
        /**
         * An int code that defaults to 0; this class attaches no meaning to its values.
         */
        private int operaType;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserRemarks() {
            return userRemarks;
        }

        public void setUserRemarks(String userRemarks) {
            this.userRemarks = userRemarks;
        }

        public String getOperaDate() {
            return operaDate;
        }

        public void setOperaDate(String operaDate) {
            this.operaDate = operaDate;
        }

        public int getOperaType() {
            return operaType;
        }

        public void setOperaType(int operaType) {
            this.operaType = operaType;
        }
    }

    public static class MetaBean {
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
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

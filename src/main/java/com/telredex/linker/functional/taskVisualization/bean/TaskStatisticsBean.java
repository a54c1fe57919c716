/*
 * Holds one statistics response for task visualization: a status part and a data part of counts
 * and rates, in the shape of the sample JSON on the class. Nothing here computes or checks a
 * value, and each getter returns what was last set. getMeta() carries the success flag and code,
 * and getData() carries the figures. The two parts are independent, and either stays null until it
 * is set.
 */
package com.telredex.linker.functional.taskVisualization.bean;

public class TaskStatisticsBean {

    /**
     * meta : {"success":true,"code":0,"message":"操作成功！"}
     * data : {"taskNum":128,"orgNum":108,"orgTotalNum":253,"orgRate":0.42686,"cusNum":100,"cusTotalNum":143,"cusRate":0.69930,"taskCompleteNum":5,"taskNotCompleteNum":6,"taskPhoneNum":5,"userNum":15,"visitNum":5}
     */

    private MetaBean meta;
    /**
     * Stays null until setData is called, so check it before reading any count.
     */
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

    /**
     * Status envelope. success and code default to false and 0 when never set, so an absent flag
     * reads as failure. An absent code reads as 0, the same value the sample shows for a
     * successful call.
     */
    public static class MetaBean {
        /**
         * success : true
         * code : 0
         * message : 操作成功！
         */

        private boolean success;
        private int code;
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

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * Counts and ratios for tasks, orgs, customers, users and visits. Each int defaults to 0 when
     * never set, which cannot be told apart from a real zero.
     */
    public static class DataBean {
        /**
         * taskNum : 128
         * orgNum : 108
         * orgTotalNum : 253
         * orgRate : 0.42686
         * cusNum : 100
         * cusTotalNum : 143
         * cusRate : 0.69930
         * taskCompleteNum : 5
         * taskNotCompleteNum : 6
         * taskPhoneNum : 5
         * userNum : 15
         * visitNum : 5
         */

        private int taskNum;
        private int orgNum;
        private int orgTotalNum;
        /**
         * A fraction held as a double, unlike TaskStatisticsHomeBean, where the field of the same
         * name is a String such as "20%".
         */
        private double orgRate;
        private int cusNum;

        /**
         * In the sample, complete 5 and not complete 6 add to 11 while taskNum is 128, so nothing
         * here ties these counts to taskNum.
         */
        private int taskCompleteNum;
        private int taskNotCompleteNum;
        private int taskPhoneNum;
        private int userNum;
        private int visitNum;


        private int cusTotalNum;
        /**
         * Also a plain fraction: in the sample, cusNum 100 over cusTotalNum 143 gives 0.69930. The
         * value is stored as given and never derived from the counts, so changing either count
         * leaves the rate unchanged.
         */
        private double cusRate;

        public int getCusNum() {
            return cusNum;
        }

        public void setCusNum(int cusNum) {
            this.cusNum = cusNum;
        }

        public int getTaskPhoneNum() {
            return taskPhoneNum;
        }

        public void setTaskPhoneNum(int taskPhoneNum) {
            this.taskPhoneNum = taskPhoneNum;
        }

        public int getUserNum() {
            return userNum;
        }

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }

        public int getOrgNum() {
            return orgNum;
        }

        public void setOrgNum(int orgNum) {
            this.orgNum = orgNum;
        }

        public int getCusTotalNum() {
            return cusTotalNum;
        }

        public void setCusTotalNum(int cusTotalNum) {
            this.cusTotalNum = cusTotalNum;
        }

        public int getTaskNotCompleteNum() {
            return taskNotCompleteNum;
        }

        public void setTaskNotCompleteNum(int taskNotCompleteNum) {
            this.taskNotCompleteNum = taskNotCompleteNum;
        }

        public int getVisitNum() {
            return visitNum;
        }

        public void setVisitNum(int visitNum) {
            this.visitNum = visitNum;
        }

        public double getOrgRate() {
            return orgRate;
        }

        public void setOrgRate(double orgRate) {
            this.orgRate = orgRate;
        }

        public double getCusRate() {
            return cusRate;
        }

        public void setCusRate(double cusRate) {
            this.cusRate = cusRate;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        public int getOrgTotalNum() {
            return orgTotalNum;
        }

        public void setOrgTotalNum(int orgTotalNum) {
            this.orgTotalNum = orgTotalNum;
        }

        public int getTaskCompleteNum() {
            return taskCompleteNum;
        }

        public void setTaskCompleteNum(int taskCompleteNum) {
            this.taskCompleteNum = taskCompleteNum;
        }
    }
}

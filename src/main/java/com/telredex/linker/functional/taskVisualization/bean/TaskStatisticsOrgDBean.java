/*
 * Org-side breakdown for task statistics, parallel to TaskStatisticsCusDBean: counts by task state
 * plus a per-type list with preformatted percentages. Unlike the customer bean, its headline count
 * is visitNum rather than a total, and its type code is a String. Values are only stored and never
 * cross-checked.
 */
package com.telredex.linker.functional.taskVisualization.bean;

import java.util.List;

public class TaskStatisticsOrgDBean {
    /**
     * Defaults to 0 when never set, which reads the same as no visits.
     */
    private int visitNum;
    private int taskCompleteOrgNum;
    private int taskNotCompleteOrgNum;
    private int taskDoingOrgNum;
    /**
     * Null until set, so guard against null before iterating.
     */
    private List<OrgByTypeListBean> orgByTypeList;

    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public int getTaskCompleteOrgNum() {
        return taskCompleteOrgNum;
    }

    public void setTaskCompleteOrgNum(int taskCompleteOrgNum) {
        this.taskCompleteOrgNum = taskCompleteOrgNum;
    }

    public int getTaskNotCompleteOrgNum() {
        return taskNotCompleteOrgNum;
    }

    public void setTaskNotCompleteOrgNum(int taskNotCompleteOrgNum) {
        this.taskNotCompleteOrgNum = taskNotCompleteOrgNum;
    }

    public int getTaskDoingOrgNum() {
        return taskDoingOrgNum;
    }

    public void setTaskDoingOrgNum(int taskDoingOrgNum) {
        this.taskDoingOrgNum = taskDoingOrgNum;
    }

    public List<OrgByTypeListBean> getOrgByTypeList() {
        return orgByTypeList;
    }

    public void setOrgByTypeList(List<OrgByTypeListBean> orgByTypeList) {
        this.orgByTypeList = orgByTypeList;
    }

    public static class OrgByTypeListBean {
        /**
         * orgTypeName : 公立医院
         * orgType : 101
         * orgNum : 2
         * rate : 22.22%
         */

        private String orgTypeName;
        /**
         * A text code, for example "101" in the sample, where the customer list uses an int
         * cusType. Compare it with equals, not ==.
         */
        private String orgType;
        private int orgNum;
        /**
         * Percent text with two decimals, such as "22.22%" in the sample, kept exactly as given.
         */
        private String rate;

        public String getOrgTypeName() {
            return orgTypeName;
        }

        public void setOrgTypeName(String orgTypeName) {
            this.orgTypeName = orgTypeName;
        }

        public String getOrgType() {
            return orgType;
        }

        public void setOrgType(String orgType) {
            this.orgType = orgType;
        }

        public int getOrgNum() {
            return orgNum;
        }

        public void setOrgNum(int orgNum) {
            this.orgNum = orgNum;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}

/*
 * Carries a weekly notice record: prior and last values for rank, duration, visit count and online
 * count, a date string, a user type, an organBottom flag and a list of ListBean entries. Every
 * accessor only reads or writes its field; nothing is computed or validated, and getList returns
 * the same list instance that was passed to setList.
 */
package com.telredex.linker.ui.activity_.main.gson;

import java.util.List;

public class WeekNoticeBean {

    private int priorRank;
    private int lastRank;
    private String dateStr;
    /**
     * The two duration fields here are Strings, while ListBean.duration is a double, so code that
     * compares or sums durations across the two levels must parse these first.
     */
    private String lastDuration;
    private boolean organBottom;
    private String priorDuration;
    /**
     * Visit and online counts here are ints, but ListBean.visitNum is a String, so the same kind
     * of figure has a different type at each level.
     */
    private int lastVisitNum;
    private int lastOnlineNum;
    private int userType;
    private int priorVisitNum;
    private int priorOnlineNum;
    /**
     * Stays null until setList is called, so callers iterating getList must handle null as well as
     * an empty list.
     */
    private List<ListBean> list;

    public int getPriorRank() {
        return priorRank;
    }

    public void setPriorRank(int priorRank) {
        this.priorRank = priorRank;
    }

    public int getLastRank() {
        return lastRank;
    }

    public void setLastRank(int lastRank) {
        this.lastRank = lastRank;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getLastDuration() {
        return lastDuration;
    }

    public void setLastDuration(String lastDuration) {
        this.lastDuration = lastDuration;
    }

    public boolean isOrganBottom() {
        return organBottom;
    }

    public void setOrganBottom(boolean organBottom) {
        this.organBottom = organBottom;
    }

    public String getPriorDuration() {
        return priorDuration;
    }

    public void setPriorDuration(String priorDuration) {
        this.priorDuration = priorDuration;
    }

    public int getLastVisitNum() {
        return lastVisitNum;
    }

    public void setLastVisitNum(int lastVisitNum) {
        this.lastVisitNum = lastVisitNum;
    }

    public int getLastOnlineNum() {
        return lastOnlineNum;
    }

    public void setLastOnlineNum(int lastOnlineNum) {
        this.lastOnlineNum = lastOnlineNum;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getPriorVisitNum() {
        return priorVisitNum;
    }

    public void setPriorVisitNum(int priorVisitNum) {
        this.priorVisitNum = priorVisitNum;
    }

    public int getPriorOnlineNum() {
        return priorOnlineNum;
    }

    public void setPriorOnlineNum(int priorOnlineNum) {
        this.priorOnlineNum = priorOnlineNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list, holding an id, a name, a start date, a visit count, a duration and
     * two flags, again with plain accessors only.
     */
    public static class ListBean {

        /**
         * isDept is a String rather than a boolean, so checks on it must compare text instead of
         * testing a boolean value.
         */
        private String isDept;
        private String startDate;
        private String id;
        private boolean isNewRecord;
        private String visitNum;
        private String name;
        private double duration;

        public String getIsDept() {
            return isDept;
        }

        public void setIsDept(String isDept) {
            this.isDept = isDept;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The boolean getter for isNewRecord is named isIsNewRecord, keeping the whole field name
         * after the is prefix; renaming it changes the property name that JavaBeans-style tools
         * derive from the getter.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getVisitNum() {
            return visitNum;
        }

        public void setVisitNum(String visitNum) {
            this.visitNum = visitNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }
    }
}

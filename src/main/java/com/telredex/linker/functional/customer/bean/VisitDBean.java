/*
 * Holds one visit record's userName, startTime and actTimeUse. All three are strings, so the start
 * time and duration arrive as text and are neither parsed nor validated here.
 */
package com.telredex.linker.functional.customer.bean;

public class VisitDBean {
    private String userName;
    private String startTime;
    private String actTimeUse;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getActTimeUse() {
        return actTimeUse;
    }

    public void setActTimeUse(String actTimeUse) {
        this.actTimeUse = actTimeUse;
    }
}

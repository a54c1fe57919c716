/*
 * Carries the source fields of one search hit: the userName, cusName, orgName and productName
 * strings, integer counters and flags, a sign-in date and a visit value. It is a plain mutable
 * holder: every getter returns the field exactly as set, and unset strings read null.
 */
package com.telredex.linker.functional.common.ES;

public class SourceBean {
    private String userName;
    private String cusName;
    private String orgName;
    private String productName;
    /**
     * These are whole-number fields. An absent value reads as 0, which cannot be told apart from a
     * real zero; the same holds for finishFlag and taskType.
     */
    private int actTimeUse;
    private int callsTime;
    private int finishFlag;
    /**
     * Kept as a string, so this class neither parses nor checks the date format.
     */
    private String signInDate;
    private int taskType;
    private String visitValue;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getActTimeUse() {
        return actTimeUse;
    }

    public void setActTimeUse(int actTimeUse) {
        this.actTimeUse = actTimeUse;
    }

    public int getCallsTime() {
        return callsTime;
    }

    public void setCallsTime(int callsTime) {
        this.callsTime = callsTime;
    }

    public int getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(int finishFlag) {
        this.finishFlag = finishFlag;
    }

    public String getSignInDate() {
        return signInDate;
    }

    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getVisitValue() {
        return visitValue;
    }

    public void setVisitValue(String visitValue) {
        this.visitValue = visitValue;
    }
}

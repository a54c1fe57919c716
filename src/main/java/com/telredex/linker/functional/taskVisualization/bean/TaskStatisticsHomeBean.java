/*
 * Flat summary of task figures with no status envelope, in the shape of the sample JSON on the
 * class. It carries the same counts as TaskStatisticsBean.DataBean, but without the total fields
 * and with both rates as text. Every value is stored as set, with no checks.
 */
package com.telredex.linker.functional.taskVisualization.bean;

public class TaskStatisticsHomeBean {
    /**
     * taskNum : 5
     * taskCompleteNum : 3
     * taskNotCompleteNum : 2
     * taskPhoneNum : 3
     * orgNum : 3
     * userNum : 3
     * cusNum : 3
     * visitNum : 3
     * orgRate : 20%
     * cusRate : 33.4%
     */

    private int taskNum;
    /**
     * In the sample, complete 3 plus not complete 2 equals taskNum 5. The bean stores each count
     * separately and does not keep them consistent.
     */
    private int taskCompleteNum;
    private int taskNotCompleteNum;
    private int taskPhoneNum;
    private int orgNum;
    private int userNum;
    private int cusNum;
    private int visitNum;
    /**
     * Percentage text such as "20%" or "33.4%", not the double fraction that
     * TaskStatisticsBean.DataBean uses for the same name. Moving values between the two classes
     * requires converting and handling the "%" suffix.
     */
    private String orgRate;
    private String cusRate;

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public int getTaskCompleteNum() {
        return taskCompleteNum;
    }

    public void setTaskCompleteNum(int taskCompleteNum) {
        this.taskCompleteNum = taskCompleteNum;
    }

    public int getTaskNotCompleteNum() {
        return taskNotCompleteNum;
    }

    public void setTaskNotCompleteNum(int taskNotCompleteNum) {
        this.taskNotCompleteNum = taskNotCompleteNum;
    }

    public int getTaskPhoneNum() {
        return taskPhoneNum;
    }

    public void setTaskPhoneNum(int taskPhoneNum) {
        this.taskPhoneNum = taskPhoneNum;
    }

    public int getOrgNum() {
        return orgNum;
    }

    public void setOrgNum(int orgNum) {
        this.orgNum = orgNum;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public int getCusNum() {
        return cusNum;
    }

    public void setCusNum(int cusNum) {
        this.cusNum = cusNum;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public String getOrgRate() {
        return orgRate;
    }

    public void setOrgRate(String orgRate) {
        this.orgRate = orgRate;
    }

    public String getCusRate() {
        return cusRate;
    }

    public void setCusRate(String cusRate) {
        this.cusRate = cusRate;
    }
}

package com.telredex.linker.ui.activity_.main.gson;

public class SummaryUserDurationsBean {
    private String userId;
    private String userName;
    private String officeId;
    private String officeName;
    private String date;
    private String workDuration;
    private String duration;
    private boolean detail;
    private boolean userdata;

    public String getDate() {
        return date;
    }

    public double getWorkDuration() {
        return workDuration;
    }

    public double getDuration() {
        return duration;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setWorkDuration(String workDuration) {
        this.workDuration = workDuration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isDetail() {
        return detail;
    }

    public void setDetail(boolean detail) {
        this.detail = detail;
    }

    public boolean isUserdata() {
        return userdata;
    }

    public void setUserdata(boolean userdata) {
        this.userdata = userdata;
    }
}

package com.telredex.linker.ui.activity_.task.gson;

public class BoyaTaskCheckBean {
    private String checkName;
    private String checkTime;

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }
}

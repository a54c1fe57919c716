package com.telredex.linker.ui.activity_.task.gson;

/**
 * Review of a reserved distributor visit: who checked it and when.
 */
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

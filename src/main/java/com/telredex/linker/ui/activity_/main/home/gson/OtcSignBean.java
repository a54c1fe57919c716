package com.telredex.linker.ui.activity_.main.home.gson;

public class OtcSignBean {
    private int targets;
    private int notCompletions;
    private String userType;

    public int getTargets() {
        return targets;
    }

    public void setTargets(int targets) {
        this.targets = targets;
    }

    public int getNotCompletions() {
        return notCompletions;
    }

    public void setNotCompletions(int notCompletions) {
        this.notCompletions = notCompletions;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}

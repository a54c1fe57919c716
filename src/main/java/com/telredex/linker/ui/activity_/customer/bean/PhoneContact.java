package com.telredex.linker.ui.activity_.customer.bean;

public class PhoneContact {
    public String key;
    public String phoneBeanList;
    public String teamUserList;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPhoneBeanList() {
        return phoneBeanList;
    }

    public void setPhoneBeanList(String phoneBeanList) {
        this.phoneBeanList = phoneBeanList;
    }

    public String getTeamUserList() {
        return teamUserList;
    }

    public void setTeamUserList(String teamUserList) {
        this.teamUserList = teamUserList;
    }
}

package com.telredex.linker.functional.dataVisualization.bean;

public class UserSimpleBean {
    private String userId;
    private String userName;

    public UserSimpleBean(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}

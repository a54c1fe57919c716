package com.telredex.linker.functional.dataVisualization.bean;

/**
 * A user sent in a filter request: id and name.
 */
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

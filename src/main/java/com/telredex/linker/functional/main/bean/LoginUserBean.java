/*
 * Holds the logged-in user's id and login name as text; both stay null until their setters run,
 * and nothing here checks them.
 */
package com.telredex.linker.functional.main.bean;

public class LoginUserBean {
    private String id;
    private String loginName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}

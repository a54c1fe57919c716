/*
 * Holds one person's record: id, name and phone, an integer userType, delFlag kept as text, and
 * sign-in and sign-out dates kept as strings. Unlike the other beans of this package it is not
 * Serializable, so it cannot be put whole into an Intent or Bundle. Unset fields read as null, or
 * 0 for userType.
 */
package com.telredex.linker.functional.workflow.bean;

public class SignPersonBean {
    private String id;
    private String userName;
    private String phone;
    private int userType;
    private String delFlag;
    private String signInDate;
    private String signOutDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getSignInDate() {
        return signInDate;
    }

    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    public String getSignOutDate() {
        return signOutDate;
    }

    public void setSignOutDate(String signOutDate) {
        this.signOutDate = signOutDate;
    }
}

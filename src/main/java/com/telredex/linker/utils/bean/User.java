/*
 * Holds one user's account details as plain String properties. Each getter returns exactly what
 * its setter last stored, with no checking or trimming, and every field stays null until set. As a
 * Serializable type whose fields are all Strings, a whole User can go through Java serialization.
 */
package com.telredex.linker.utils.bean;

import java.io.Serializable;

public class User implements Serializable {
    private String id;
    private String name;
    private String loginName;
    private String avatarUrl;
    private String officeName;
    /**
     * Kept in whatever form it was set; AppValidationMgr.isPhone is the document's format check
     * and numberMask its display masking.
     */
    private String phone;
    private String officeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }
}

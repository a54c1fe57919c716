/*
 * Plain holder for one saved login: company identity, account name and password, the raw login
 * response and two flags. Persistence code fills it through the all-field constructor and reads it
 * through the accessors. Nothing here checks or derives a value.
 */
package com.telredex.linker.ui.activity_.main.greendao;

import java.io.Serializable;

/**
 * A company account used on this device to log in, kept in the local history by
 * {@link com.telredex.linker.greendao.GreenDaoManager}. onlyValue (company code + "_" + user id)
 * identifies it.
 */
public class Company implements Serializable {

    /**
     * A Long, not a long, so it can stay null before the record is stored.
     */
    private Long id;
    /**
     * Set by the caller. Nothing here checks that it matches companyCode and userId.
     */
    private String onlyValue;
    private String companyLogo;
    private String companyName;
    private String companyId;
    private String companyCode;
    private String tenantId;
    private String userId;
    private String loginName;
    private String password;
    /**
     * Kept as plain text; parsing it is left to the code that reads it.
     */
    private String loginJson;
    /**
     * login and remember are independent flags, and both default to false.
     */
    private boolean login;
    private boolean remember;

    public Company() {
    }

    /**
     * Arguments are assigned in field order. Several are adjacent Strings, so swapped arguments
     * still compile and silently store values in the wrong fields.
     */
    public Company(Long id, String onlyValue, String companyLogo, String companyName, String companyId,
                   String companyCode, String tenantId, String userId, String loginName, String password,
                   String loginJson, boolean login, boolean remember) {
        this.id = id;
        this.onlyValue = onlyValue;
        this.companyLogo = companyLogo;
        this.companyName = companyName;
        this.companyId = companyId;
        this.companyCode = companyCode;
        this.tenantId = tenantId;
        this.userId = userId;
        this.loginName = loginName;
        this.password = password;
        this.loginJson = loginJson;
        this.login = login;
        this.remember = remember;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOnlyValue() {
        return onlyValue;
    }

    public void setOnlyValue(String onlyValue) {
        this.onlyValue = onlyValue;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginJson() {
        return loginJson;
    }

    public void setLoginJson(String loginJson) {
        this.loginJson = loginJson;
    }

    /**
     * The boolean accessors use the get prefix, not is. Renaming them changes the public methods.
     */
    public boolean getLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean getRemember() {
        return remember;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }
}

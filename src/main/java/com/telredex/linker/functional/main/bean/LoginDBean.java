/*
 * Carries company, tenant, office code, version and token strings, a LoginUserBean user, and
 * several boolean and int flags. It is a mutable data holder with one getter and one setter per
 * field. It has no logic or validation, so a field that is never set stays null, false or 0.
 */
package com.telredex.linker.functional.main.bean;

public class LoginDBean {
    private String companyId;
    private String companyName;
    private String logoAddress;
    private String officeCode;
    private String tenantId;
    private String version;
    private LoginUserBean user;
    private boolean isTeam;
    private String token;
    /**
     * passwordFlag and unUpdatePasswordAlert are plain ints with no range check; the bean stores
     * whatever value it is given.
     */
    private int passwordFlag;
    private int unUpdatePasswordAlert;

    public int getUnUpdatePasswordAlert() {
        return unUpdatePasswordAlert;
    }

    public void setUnUpdatePasswordAlert(int unUpdatePasswordAlert) {
        this.unUpdatePasswordAlert = unUpdatePasswordAlert;
    }

    private boolean weChatFlag;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public boolean isWeChatFlag() {
        return weChatFlag;
    }

    public void setWeChatFlag(boolean weChatFlag) {
        this.weChatFlag = weChatFlag;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLogoAddress() {
        return logoAddress;
    }

    public void setLogoAddress(String logoAddress) {
        this.logoAddress = logoAddress;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public void setOfficeCode(String officeCode) {
        this.officeCode = officeCode;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public LoginUserBean getUser() {
        return user;
    }

    public void setUser(LoginUserBean user) {
        this.user = user;
    }

    public boolean isTeam() {
        return isTeam;
    }

    /**
     * Because the boolean field is named isTeam, the getter is isTeam() and the setter is setTeam.
     * The setter needs no this prefix because its parameter name differs from the field.
     */
    public void setTeam(boolean team) {
        isTeam = team;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPasswordFlag() {
        return passwordFlag;
    }

    public void setPasswordFlag(int passwordFlag) {
        this.passwordFlag = passwordFlag;
    }
}

/*
 * Holds one customer entry as six strings with plain getters and setters and no logic. There are
 * two name and id pairs, userName/userId and name/id, plus customerType and sysUserName. Nothing
 * links the two pairs; each is read and written on its own.
 */
package com.telredex.linker.ui.activity_.authorize.gson;

public class CustomerBean {
    private String userName;
    /**
     * Ids are strings, so they are compared with equals rather than numerically.
     */
    private String userId;
    private String name;
    private String id;
    /**
     * The customer type is text, not a code number, so comparisons go by string.
     */
    private String customerType;
    /**
     * Kept separately from userName and name; none of the three is derived from another.
     */
    private String sysUserName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getSysUserName() {
        return sysUserName;
    }

    public void setSysUserName(String sysUserName) {
        this.sysUserName = sysUserName;
    }
}

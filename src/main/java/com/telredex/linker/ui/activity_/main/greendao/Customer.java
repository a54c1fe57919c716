/*
 * Stored record with a no-argument constructor and an all-field one. It links a customer (cusId)
 * and an organization (orgId) to a user. No field is checked or derived.
 */
package com.telredex.linker.ui.activity_.main.greendao;

import java.io.Serializable;

/**
 * A customer the user gave visit feedback for, with the day (saveDate) it was saved.
 */
public class Customer implements Serializable {

    /**
     * A Long so it can stay null until the record is stored.
     */
    private Long id;
    private String cusId;
    private String orgId;
    private String userId;
    /**
     * saveDate is a string, so its format is whatever the writer used and comparisons on it are
     * textual.
     */
    private String saveDate;

    public Customer() {
    }

    public Customer(Long id, String cusId, String orgId, String userId, String saveDate) {
        this.id = id;
        this.cusId = cusId;
        this.orgId = orgId;
        this.userId = userId;
        this.saveDate = saveDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }
}

/*
 * Holds one user under a ProcessParentUserBean: id and name, plus an audit date and remark as
 * strings and an integer auditStatus that is 0 until set. Serializable, so it travels inside its
 * parent's list.
 */
package com.telredex.linker.functional.workflow.bean;

import java.io.Serializable;

public class ProcessChildUserBean implements Serializable {
    private String userId;
    private String userName;
    private String auditDate;
    private String auditRemark;
    private int auditStatus;

    public ProcessChildUserBean() {
    }

    /**
     * Takes the name first, then the id, the reverse of the field order; audit fields stay unset.
     */
    public ProcessChildUserBean(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }
}

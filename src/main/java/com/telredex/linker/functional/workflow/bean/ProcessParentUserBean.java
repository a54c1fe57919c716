/*
 * Holds one step of a process: its activity id, name, type and assignment mode as strings, an
 * integer processStatus, a flag and the step's users in auditUserList. FormBean keeps a list of
 * these, giving two levels: steps, then users per step. Unset fields keep their defaults: null for
 * strings and the list, 0 for the status, false for the flag.
 */
package com.telredex.linker.functional.workflow.bean;

import java.io.Serializable;
import java.util.List;

public class ProcessParentUserBean implements Serializable {
    private String activityId;
    private String activityName;
    private String activityType;
    private String assignedMode;
    private int processStatus;
    private boolean seleSelectOperator;
    /**
     * Null until set, so readers check it before iterating.
     */
    private List<ProcessChildUserBean> auditUserList;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getAssignedMode() {
        return assignedMode;
    }

    public void setAssignedMode(String assignedMode) {
        this.assignedMode = assignedMode;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public boolean isSeleSelectOperator() {
        return seleSelectOperator;
    }

    public void setSeleSelectOperator(boolean seleSelectOperator) {
        this.seleSelectOperator = seleSelectOperator;
    }

    public List<ProcessChildUserBean> getAuditUserList() {
        return auditUserList;
    }

    public void setAuditUserList(List<ProcessChildUserBean> auditUserList) {
        this.auditUserList = auditUserList;
    }
}

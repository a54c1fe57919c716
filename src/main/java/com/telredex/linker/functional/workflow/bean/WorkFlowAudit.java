/*
 * Holds one process in a list of audits: the ids of its instance, definition and current task, the
 * model key and form type, its number, name, category and applicant, and two integer markers,
 * markread and processStatus. Each field is a plain value with get and set and no checks, so unset
 * strings read as null and unset integers as 0. It shares processInstanceId, processName,
 * processNo, applyDate and applyUserName with ImportFormBean under the same names, yet the two are
 * separate types. It is not Serializable, so it cannot be passed whole in an Intent.
 */
package com.telredex.linker.functional.workflow.bean;

public class WorkFlowAudit {
    private int formType;
    private String modelKey;
    private String processInstanceId;
    private String processDefinitionId;
    private String taskDefKey;
    private String taskId;
    private String processName;
    /**
     * An integer, not a boolean; 0 until set.
     */
    private int markread;
    private String category;
    private String processNo;
    private String applyDate;
    private String applyUserName;
    private int processStatus;

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public String getModelKey() {
        return modelKey;
    }

    public void setModelKey(String modelKey) {
        this.modelKey = modelKey;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }

    public void setProcessDefinitionId(String processDefinitionId) {
        this.processDefinitionId = processDefinitionId;
    }

    public String getTaskDefKey() {
        return taskDefKey;
    }

    public void setTaskDefKey(String taskDefKey) {
        this.taskDefKey = taskDefKey;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public int getMarkread() {
        return markread;
    }

    public void setMarkread(int markread) {
        this.markread = markread;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getProcessNo() {
        return processNo;
    }

    public void setProcessNo(String processNo) {
        this.processNo = processNo;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }
}

/*
 * Holds one notice record: its id, dates, read state, type, scope and display flags, the title in
 * two forms, the content and a content URL. Every field is a plain string except isNewRecord, a
 * boolean, and isAlert, an int. No parsing or checks happen here, so dates stay text and getters
 * return null for any field never set.
 */
package com.telredex.linker.ui.activity_.main.gson;

public class ScrollNoticeBean {


    private String id;
    /**
     * The only boolean field; its accessors are isNewRecord and setNewRecord, not get/set forms.
     */
    private boolean isNewRecord;
    /**
     * Dates are kept as raw text; any parsing or comparison is left to the caller.
     */
    private String createDate;
    private String updateDate;
    private String readStatus;
    private String notificationType;
    private String activityId;
    private String scopetype;
    /**
     * A flag kept as a string, so callers must compare text rather than test a boolean.
     */
    private String isshow;
    private String appNoticeStatus;
    /**
     * Unlike the string flags, this is an int, which holds 0 until set.
     */
    private int isAlert;
    private String title;
    /**
     * A second title field stored next to title; both are set independently.
     */
    private String quanpinTitle;
    private String content;
    private String createById;
    /**
     * Kept as a plain string with no format check.
     */
    private String contentUrl;

    /**
     * The getter is named getIsAlert, following the field name as it stands.
     */
    public int getIsAlert() {
        return isAlert;
    }

    public void setIsAlert(int isAlert) {
        this.isAlert = isAlert;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored flag, which is false until setNewRecord is called.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getScopetype() {
        return scopetype;
    }

    public void setScopetype(String scopetype) {
        this.scopetype = scopetype;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public String getAppNoticeStatus() {
        return appNoticeStatus;
    }

    public void setAppNoticeStatus(String appNoticeStatus) {
        this.appNoticeStatus = appNoticeStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuanpinTitle() {
        return quanpinTitle;
    }

    public void setQuanpinTitle(String quanpinTitle) {
        this.quanpinTitle = quanpinTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateById() {
        return createById;
    }

    public void setCreateById(String createById) {
        this.createById = createById;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}

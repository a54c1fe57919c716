/*
 * Holds one notice entry: an id, a title, a content address, a read status and two dates, all as
 * Strings behind plain getters and setters.
 */
package com.telredex.linker.utils.bean;

public class Notice {
    private String id;
    private String title;
    /**
     * contentUrl is stored as given, with no URL parsing or format check.
     */
    private String contentUrl;
    /**
     * readStatus is a String rather than a boolean, so it may be null and any test on it is a
     * string comparison.
     */
    private String readStatus;
    private String createDate;
    private String updateDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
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
}

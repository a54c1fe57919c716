/*
 * Holds one label record (id, create and update dates, type, value, explanation and order) as
 * strings behind bare getters and setters. Nothing here validates or converts the values, so
 * lableOrder is a string and sorts as text unless parsed.
 */
package com.telredex.linker.httpservice.bean;

public class TabDetailBean {
    private String id;
    /**
     * As with the boolean pattern elsewhere, isNewRecord()/setNewRecord make bean tools see a
     * property named newRecord, not isNewRecord.
     */
    private boolean isNewRecord;
    private String createDate;
    private String updateDate;
    private String lableType;
    private String lableValue;
    private String lableExplain;
    private String lableOrder;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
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

    public String getLableType() {
        return lableType;
    }

    public void setLableType(String lableType) {
        this.lableType = lableType;
    }

    public String getLableValue() {
        return lableValue;
    }

    public void setLableValue(String lableValue) {
        this.lableValue = lableValue;
    }

    public String getLableExplain() {
        return lableExplain;
    }

    public void setLableExplain(String lableExplain) {
        this.lableExplain = lableExplain;
    }

    public String getLableOrder() {
        return lableOrder;
    }

    public void setLableOrder(String lableOrder) {
        this.lableOrder = lableOrder;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order, with string values in single quotes and
        // nulls shown as 'null'.
        return "TabDetailBean{" +
                "id='" + id + '\'' +
                ", isNewRecord=" + isNewRecord +
                ", createDate='" + createDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", lableType='" + lableType + '\'' +
                ", lableValue='" + lableValue + '\'' +
                ", lableExplain='" + lableExplain + '\'' +
                ", lableOrder='" + lableOrder + '\'' +
                '}';
    }
}

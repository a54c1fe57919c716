/*
 * Carries one record of seven String properties, each with a plain getter and setter and no logic
 * between them. Unlike Custumer and Device it does not implement Serializable, so passing it to
 * ObjectOutputStream.writeObject throws NotSerializableException.
 */
package com.telredex.linker.utils.bean;

public class Detail {
    private String id;
    /**
     * Both dates are kept as raw text with no parsing or format check, so comparing two of them
     * with String methods compares characters, not times.
     */
    private String createDate;
    private String updateDate;
    private String lableType;
    private String lableValue;
    private String lableExplain;
    /**
     * lableOrder is text as well: if it holds numerals, a text sort puts "10" before "9".
     */
    private String lableOrder;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}

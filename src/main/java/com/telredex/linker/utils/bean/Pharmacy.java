/*
 * Holds one record of ten String properties and one boolean, each behind a plain getter and setter
 * with no checks; it does not implement Serializable. Most fields repeat Individual's names and
 * types, and wechatName also appears in Custumer, but the classes share no supertype, so values
 * must be copied field by field between them.
 */
package com.telredex.linker.utils.bean;

public class Pharmacy {
    /**
     * createDate and updateDate are raw strings; nothing here parses or orders them.
     */
    private String createDate;
    private String id;
    private String quanpinName;
    private String updateDate;
    private String orgId;
    private String cusType;
    private String cusName;
    private String phone;
    private String hospital;
    /**
     * cusInter starts false; isCusInter is the getter name that JavaBeans introspection maps to
     * the property cusInter.
     */
    private boolean cusInter;
    private String wechatName;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuanpinName() {
        return quanpinName;
    }

    public void setQuanpinName(String quanpinName) {
        this.quanpinName = quanpinName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCusType() {
        return cusType;
    }

    public void setCusType(String cusType) {
        this.cusType = cusType;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public boolean isCusInter() {
        return cusInter;
    }

    public void setCusInter(boolean cusInter) {
        this.cusInter = cusInter;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }
}

/*
 * Holds one customer record as ten String properties, each read and written through a plain getter
 * and setter with no checks, defaults or conversion between them. It implements Serializable, and
 * every field is a String, which is itself serializable, so Java object serialization can write
 * and read back the whole object.
 */
package com.telredex.linker.utils.bean;

import java.io.Serializable;

public class Custumer implements Serializable {
    /**
     * No constructor is declared, so the implicit one leaves all ten fields null. Callers reading
     * any getter have to allow for null until the matching setter has run.
     */
    private String id;
    private String cusName;
    private String hospital;
    private String departmentName;
    private String phone;
    private String workAddress;
    private String orgId;
    private String posit;
    private String wechatName;
    private String cusType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPosit() {
        return posit;
    }

    public void setPosit(String posit) {
        this.posit = posit;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public String getCusType() {
        return cusType;
    }

    public void setCusType(String cusType) {
        this.cusType = cusType;
    }
}

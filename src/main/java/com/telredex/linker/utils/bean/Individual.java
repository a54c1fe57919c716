/*
 * Holds one person record of seventeen String properties and one boolean, each behind a plain
 * getter and setter with no checks, and does not implement Serializable. Its fields from
 * createDate through cusInter match Pharmacy's by name and type. The two classes share no
 * supertype, though, so code that handles both has to treat them as separate types.
 */
package com.telredex.linker.utils.bean;

public class Individual {
    private String remarks;
    private String cusLevel;
    /**
     * age is text, not a number, so it is not range-checked. Compared as text, "9" sorts after
     * "42" because '9' is greater than '4'.
     */
    private String age;
    private String sex;
    private String region;
    private String school;
    private String major;
    private String education;
    /**
     * createDate and updateDate are raw strings with no parsing, so date arithmetic needs
     * conversion first.
     */
    private String createDate;
    private String id;
    private String quanpinName;
    private String updateDate;
    private String orgId;
    /**
     * cusType is a free String; nothing here restricts it to a fixed set of values.
     */
    private String cusType;
    private String cusName;
    private String phone;
    private String hospital;
    /**
     * cusInter is a primitive boolean, false until set. Its getter is named isCusInter, which
     * JavaBeans introspection maps to a property named cusInter.
     */
    private boolean cusInter;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCusLevel() {
        return cusLevel;
    }

    public void setCusLevel(String cusLevel) {
        this.cusLevel = cusLevel;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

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
}

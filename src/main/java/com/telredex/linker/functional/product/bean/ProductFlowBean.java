/*
 * Plain holder of one product-flow row: product details, organization details, the people and
 * partners tied to the row, and sales figures, each with a getter and setter. Apart from
 * isPrinciple, every field is a String, including price, amount, count and date, so arithmetic or
 * sorting on them needs parsing. Getters return the stored value as is, and nothing is validated
 * or defaulted beyond null and 0.
 */
package com.telredex.linker.functional.product.bean;

public class ProductFlowBean {
    private String productGuige;
    private String productFactory;
    /**
     * salesAmount and salesCount are both text; ordered as strings, "9" comes after "10".
     */
    private String salesAmount;
    /**
     * isPrinciple is an int, not a boolean, so an unset value reads 0; its getter getIsPrinciple
     * gives the bean property the name isPrinciple.
     */
    private int isPrinciple;
    private String productName;
    private String orgName;
    /**
     * productPrice is kept as text, so whatever format the source sends is stored unchanged.
     */
    private String productPrice;
    private String business;
    private String batchnumber;
    /**
     * orgArea, orgLevel, orgType and hospitaltype describe the organization as free text; no fixed
     * set of values is enforced here.
     */
    private String orgArea;
    private String orgLevel;
    private String orgType;
    private String hospitaltype;
    /**
     * userName through partner hold people and groups as text only; the only ids kept are for the
     * product and the organization.
     */
    private String userName;
    private String devBy;
    private String userBelong;
    private String manager;
    private String partnerGroup;
    private String partner;
    private String salesCount;
    /**
     * incomedate is raw text; nothing here parses or formats it.
     */
    private String incomedate;
    /**
     * productId and orgId are the only keys; the names beside them are separate fields, and
     * nothing here checks that they match.
     */
    private String productId;
    private String orgId;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getBatchnumber() {
        return batchnumber;
    }

    public void setBatchnumber(String batchnumber) {
        this.batchnumber = batchnumber;
    }

    public String getOrgArea() {
        return orgArea;
    }

    public void setOrgArea(String orgArea) {
        this.orgArea = orgArea;
    }

    public String getOrgLevel() {
        return orgLevel;
    }

    public void setOrgLevel(String orgLevel) {
        this.orgLevel = orgLevel;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getHospitaltype() {
        return hospitaltype;
    }

    public void setHospitaltype(String hospitaltype) {
        this.hospitaltype = hospitaltype;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDevBy() {
        return devBy;
    }

    public void setDevBy(String devBy) {
        this.devBy = devBy;
    }

    public String getUserBelong() {
        return userBelong;
    }

    public void setUserBelong(String userBelong) {
        this.userBelong = userBelong;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getPartnerGroup() {
        return partnerGroup;
    }

    public void setPartnerGroup(String partnerGroup) {
        this.partnerGroup = partnerGroup;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(String salesCount) {
        this.salesCount = salesCount;
    }

    public String getIncomedate() {
        return incomedate;
    }

    public void setIncomedate(String incomedate) {
        this.incomedate = incomedate;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getProductGuige() {
        return productGuige;
    }

    public void setProductGuige(String productGuige) {
        this.productGuige = productGuige;
    }

    public String getProductFactory() {
        return productFactory;
    }

    public void setProductFactory(String productFactory) {
        this.productFactory = productFactory;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    public int getIsPrinciple() {
        return isPrinciple;
    }

    public void setIsPrinciple(int isPrinciple) {
        this.isPrinciple = isPrinciple;
    }
}

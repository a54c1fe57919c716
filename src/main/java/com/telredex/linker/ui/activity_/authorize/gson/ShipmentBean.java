/*
 * Holds one shipment row as private fields with plain getters and setters and no logic. Price is a
 * double and quantity an int, while the amount, dates and codes are strings. Each value is stored
 * exactly as set, with no parsing or cross-checks.
 */
package com.telredex.linker.ui.activity_.authorize.gson;

public class ShipmentBean {
    private String business;//商务
    private String partnerGroup;//合作伙伴组织
    private String userName;//负责人
    /**
     * Stored as a String rather than a boolean, so callers compare text to read it.
     */
    private String partner;//负责人是否为合作伙伴
    private String orgName;//医院
    /**
     * productPrice, salesCount and salesAmount are not linked here. With a price of 2.5 and a
     * count of 4, salesAmount is not set to 10; it keeps whatever string it was given.
     */
    private double productPrice;
    private String productFactory;//厂家
    /**
     * orgId and orgName are set separately, and nothing here keeps them matching.
     */
    private String orgId;
    private String orgArea;//区域
    private String manager;//经理
    private String batchnumber;//批次号
    private String productName;//品名
    /**
     * An int, so an unset count reads 0.
     */
    private int salesCount;//数量
    private String userBelong;//人员属于
    private String productId;
    private String hospitaltype;//资质
    private String productGuige;//规格
    private String salesAmount;//金额
    /**
     * Kept as a String; this class neither parses nor validates it.
     */
    private String incomedate;//出货日期
    private String devBy;//开发人
    /**
     * orgType and orgLevel are separate fields; setting one leaves the other as it was.
     */
    private String orgType;//医院级别
    private String sellid;//销售单号
    private String orgLevel;

    public String getIncomedate() {
        return incomedate;
    }

    public void setIncomedate(String incomedate) {
        this.incomedate = incomedate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    /**
     * Returns the amount as the raw string, or null when unset. Summing amounts means parsing each
     * one first.
     */
    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    /**
     * Returns 0.0, the double default, when no price was set.
     */
    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    /**
     * Returns sellid as stored; nothing here checks it for uniqueness across rows.
     */
    public String getSellid() {
        return sellid;
    }

    public void setSellid(String sellid) {
        this.sellid = sellid;
    }
}

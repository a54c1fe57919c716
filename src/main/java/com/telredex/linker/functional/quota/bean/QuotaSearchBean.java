/*
 * Plain holder of one quota search row: product id and details, organization id and details, a
 * user name, and sales and monthly quota figures. Text fields start null, and the two numbers
 * start at 0.0 because they are primitive doubles.
 */
package com.telredex.linker.functional.quota.bean;

public class QuotaSearchBean {
    /**
     * productId and orgId are the keys; the names beside them are separate fields and are not
     * checked against them.
     */
    private String productId;
    private String productName;
    private String productFactory;
    private String productGuige;
    private String orgName;
    private String orgId;
    private String orgArea;
    private String userName;
    /**
     * salesCount and monthQuota are doubles, so a ratio over a 0.0 monthQuota gives Infinity or
     * NaN rather than an exception; for example, 30 over 0.0 is Infinity.
     */
    private double salesCount;
    private double monthQuota;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductFactory() {
        return productFactory;
    }

    public void setProductFactory(String productFactory) {
        this.productFactory = productFactory;
    }

    public String getProductGuige() {
        return productGuige;
    }

    public void setProductGuige(String productGuige) {
        this.productGuige = productGuige;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgArea() {
        return orgArea;
    }

    public void setOrgArea(String orgArea) {
        this.orgArea = orgArea;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(double salesCount) {
        this.salesCount = salesCount;
    }

    public double getMonthQuota() {
        return monthQuota;
    }

    public void setMonthQuota(double monthQuota) {
        this.monthQuota = monthQuota;
    }
}

/*
 * Quota row for one product within a grouping. It adds area, user, product identity fields and the
 * year to the inherited monthQuota and salesCount. Every field is plain state with a getter and
 * setter and no validation, so the strings stay null and whichYear stays 0 until they are set.
 */
package com.telredex.linker.functional.quota.bean;

public class ProductGroupDBean extends QuotaBean {

    private String orgArea;
    private String productId;
    private String productName;
    private String productGuige;
    private String productFactory;
    /**
     * Plain int year; no constructor assigns it, so 0 means it was never set.
     */
    private int whichYear;
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrgArea() {
        return orgArea;
    }

    public void setOrgArea(String orgArea) {
        this.orgArea = orgArea;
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

    public int getWhichYear() {
        return whichYear;
    }

    public void setWhichYear(int whichYear) {
        this.whichYear = whichYear;
    }
}

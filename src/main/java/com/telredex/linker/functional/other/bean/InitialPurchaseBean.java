/*
 * Plain holder of one purchase row: organization, product, user, count and date. Each is kept as a
 * String with a getter and setter, and nothing is checked or defaulted beyond null.
 */
package com.telredex.linker.functional.other.bean;

public class InitialPurchaseBean {
    private String orgName;
    private String productName;
    private String productGuige;
    private String productFactory;
    private String userName;
    /**
     * salesCount is text, not a number, so sums or comparisons need parsing first.
     */
    private String salesCount;
    /**
     * incomedate is also raw text; nothing here parses or formats it.
     */
    private String incomedate;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
}

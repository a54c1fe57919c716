/*
 * Sales figures for one product in a given year. It inherits monthQuota and salesCount, and adds
 * product identity fields, the sales amount as a string and a nested QuotaBean. There are only
 * getters and setters, and nothing is computed between the fields.
 */
package com.telredex.linker.functional.quota.bean;

public class ProductSaleBean extends QuotaBean{

    private String productId;
    private String productName;
    /**
     * A second QuotaBean instance, separate from the inherited fields, so this object carries two
     * quota and sales pairs; it is null unless set.
     */
    private QuotaBean residualQuota;
    /**
     * Kept as a String, unlike the inherited double salesCount, so nothing here parses it as a
     * number.
     */
    private String salesAmount;
    private String productGuige;
    private String productFactory;
    private int whichYear;

    public QuotaBean getResidualQuota() {
        return residualQuota;
    }

    public void setResidualQuota(QuotaBean residualQuota) {
        this.residualQuota = residualQuota;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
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

/*
 * Holds one product's sale count and target.
 */
package com.telredex.linker.functional.product.bean;

public class ProductSaleBean {
    private String productId;
    private double saleCount;
    /**
     * target is a boxed Double, so it can be null, while saleCount reads 0.0 when unset; unboxing
     * a null target into a double throws.
     */
    private Double target;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public double getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(double saleCount) {
        this.saleCount = saleCount;
    }

    public Double getTarget() {
        return target;
    }

    public void setTarget(Double target) {
        this.target = target;
    }
}

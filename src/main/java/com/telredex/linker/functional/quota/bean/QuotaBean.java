/*
 * Base pair of double figures, monthQuota and salesCount, shared by the quota beans that extend
 * it. The fields are public, so code can write them without the setters.
 */
package com.telredex.linker.functional.quota.bean;

public class QuotaBean {
    public double monthQuota;
    public double salesCount;

    public double getMonthQuota() {
        return monthQuota;
    }

    public void setMonthQuota(double monthQuota) {
        this.monthQuota = monthQuota;
    }

    public double getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(double salesCount) {
        this.salesCount = salesCount;
    }
}

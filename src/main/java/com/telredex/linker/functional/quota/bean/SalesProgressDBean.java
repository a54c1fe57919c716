/*
 * Progress snapshot of three quota and sales pairs: total, current month and new. Each is a double
 * that defaults to 0.0. Unlike the other quota beans it does not extend QuotaBean, so it exposes
 * its own six fields instead of monthQuota and salesCount. It does no arithmetic between them, and
 * any ratio or difference is left to the caller.
 */
package com.telredex.linker.functional.quota.bean;

public class SalesProgressDBean {
    private double totalMonthQuota;// 总的月度指标，
    private double totalSalesCount;//	总销售额，
    private double currentMonthQuota;//当月指标，
    private double currentSalesCount;//当月销售额
    private double newMonthQuota;//新增月度指标
    private double newSalesCount;//新增销售额

    public double getTotalMonthQuota() {
        return totalMonthQuota;
    }

    public void setTotalMonthQuota(double totalMonthQuota) {
        this.totalMonthQuota = totalMonthQuota;
    }

    public double getTotalSalesCount() {
        return totalSalesCount;
    }

    public void setTotalSalesCount(double totalSalesCount) {
        this.totalSalesCount = totalSalesCount;
    }

    public double getCurrentMonthQuota() {
        return currentMonthQuota;
    }

    public void setCurrentMonthQuota(double currentMonthQuota) {
        this.currentMonthQuota = currentMonthQuota;
    }

    public double getCurrentSalesCount() {
        return currentSalesCount;
    }

    public void setCurrentSalesCount(double currentSalesCount) {
        this.currentSalesCount = currentSalesCount;
    }

    public double getNewMonthQuota() {
        return newMonthQuota;
    }

    public void setNewMonthQuota(double newMonthQuota) {
        this.newMonthQuota = newMonthQuota;
    }

    public double getNewSalesCount() {
        return newSalesCount;
    }

    public void setNewSalesCount(double newSalesCount) {
        this.newSalesCount = newSalesCount;
    }
}

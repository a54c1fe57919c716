/*
 * One point in a polyline quota series: the inherited month quota and sales count, plus whichMonth
 * to place the point and salesAmount kept as text.
 */
package com.telredex.linker.functional.quota.bean;

public class PolylineQuotasBean extends QuotaBean{
    private String salesAmount;
    private int whichMonth;

    public int getWhichMonth() {
        return whichMonth;
    }

    public void setWhichMonth(int whichMonth) {
        this.whichMonth = whichMonth;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }
}

/*
 * Holds one year of polyline quota entries: whichYear tags the year, and polylineQuotas carries
 * the month items, each a PolylineQuotasBean. The list is stored by reference and stays null until
 * set.
 */
package com.telredex.linker.functional.quota.bean;

import java.util.List;

public class PolylineParentDBean {
    private int whichYear;
    private List<PolylineQuotasBean> polylineQuotas;

    public int getWhichYear() {
        return whichYear;
    }

    public void setWhichYear(int whichYear) {
        this.whichYear = whichYear;
    }

    public List<PolylineQuotasBean> getPolylineQuotas() {
        return polylineQuotas;
    }

    public void setPolylineQuotas(List<PolylineQuotasBean> polylineQuotas) {
        this.polylineQuotas = polylineQuotas;
    }
}

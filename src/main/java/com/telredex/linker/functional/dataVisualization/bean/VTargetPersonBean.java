/*
 * Holds one office's sales figure against its target, along with its id, name and top-level flag,
 * as plain fields with no computation.
 */
package com.telredex.linker.functional.dataVisualization.bean;

/**
 * 销售目标：客户数量部门和人员bean
 */
public class VTargetPersonBean {
    private String officeId ;
    private String officeName ;
    /**
     * The same top-level flag as in VOrgPersonBean; it stays 0 unless set.
     */
    private int isOffice;
    private int sales ;
    /**
     * targets is a double while sales is an int, so a target can be fractional, such as 12.5,
     * while sales stays whole.
     */
    private double targets ;

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public double getTargets() {
        return targets;
    }

    public void setTargets(double targets) {
        this.targets = targets;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public int getIsOffice() {
        return isOffice;
    }

    public void setIsOffice(int isOffice) {
        this.isOffice = isOffice;
    }
}

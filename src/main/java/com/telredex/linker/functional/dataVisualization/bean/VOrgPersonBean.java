/*
 * Holds per-office head counts in four categories, salesOrg, devOrg, taskOrg and franOrg, plus the
 * office id, name and a top-level flag. MyLeftAdapter shows the name and flag, and MyRightAdapter
 * shows the four counts.
 */
package com.telredex.linker.functional.dataVisualization.bean;

/**
 * 组织《-》人员   销售等人数统计bean
 */
public class VOrgPersonBean {
    private  String officeId ;
    private String officeName;
    private int salesOrg ;
    private int devOrg ;
    private int taskOrg ;
    private int franOrg ;

    /**
     * MyLeftAdapter colors the name blue only when this is exactly 1. Any other value, including
     * the default 0, shows black.
     */
    private int isOffice;

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public int getSalesOrg() {
        return salesOrg;
    }

    public void setSalesOrg(int salesOrg) {
        this.salesOrg = salesOrg;
    }

    public int getDevOrg() {
        return devOrg;
    }

    public void setDevOrg(int devOrg) {
        this.devOrg = devOrg;
    }

    public int getTaskOrg() {
        return taskOrg;
    }

    public void setTaskOrg(int taskOrg) {
        this.taskOrg = taskOrg;
    }

    public int getFranOrg() {
        return franOrg;
    }

    public void setFranOrg(int franOrg) {
        this.franOrg = franOrg;
    }

    public int getIsOffice() {
        return isOffice;
    }

    public void setIsOffice(int isOffice) {
        this.isOffice = isOffice;
    }
}

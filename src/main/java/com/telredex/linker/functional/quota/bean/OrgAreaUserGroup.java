/*
 * Plain holder of one quota row for an organization, area and user: names, partner, sales and
 * monthly quota figures, a type code and a sales amount.
 */
package com.telredex.linker.functional.quota.bean;

public class OrgAreaUserGroup {
    private String orgName;
    private String orgId;
    private String orgArea;
    private String userName;
    private String partner;
    /**
     * salesCount and monthQuota are doubles that read 0.0 when unset; in Java, dividing by a 0.0
     * monthQuota yields Infinity or NaN, not an exception.
     */
    private double salesCount;
    private double monthQuota;
    /**
     * type is an int that reads 0 when unset.
     */
    private int type;
    /**
     * salesAmount is text while salesCount is a number, so the two need different handling.
     */
    private String salesAmount;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgArea() {
        return orgArea;
    }

    public void setOrgArea(String orgArea) {
        this.orgArea = orgArea;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public double getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(double salesCount) {
        this.salesCount = salesCount;
    }

    public double getMonthQuota() {
        return monthQuota;
    }

    public void setMonthQuota(double monthQuota) {
        this.monthQuota = monthQuota;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }
}

/*
 * Holds product data together with organization, hospital, date and count fields. It extends
 * BaseProduct, so it carries the public id, productId, productName, productFactory and
 * productGuige fields next to its own private fields and their plain getters and setters. It is
 * Serializable through BaseProduct, and its own fields are all Strings or ints, so they serialize
 * with it. No accessor validates, converts or supplies defaults.
 */
package com.telredex.linker.functional.customer.bean;

import com.telredex.linker.functional.common.BaseProduct;

public class ProductOrgByCusDBean extends BaseProduct {
    private String orgId;
    private String drugsName;
    /**
     * isShipment, salesCount and remainDays are ints, so a value that was never set reads as 0 and
     * cannot be told apart from a real zero.
     */
    private int isShipment;
    private String sellid;
    private String orgName;
    /**
     * incomedate, startTime and endTime are kept as raw Strings, and nothing in this class parses,
     * compares or orders them.
     */
    private String incomedate;
    private int salesCount;
    private String hosName;
    private String startTime;
    private String endTime;
    private String updateTypeLable;
    private int remainDays;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDrugsName() {
        return drugsName;
    }

    public void setDrugsName(String drugsName) {
        this.drugsName = drugsName;
    }

    public int getIsShipment() {
        return isShipment;
    }

    public void setIsShipment(int isShipment) {
        this.isShipment = isShipment;
    }

    public String getSellid() {
        return sellid;
    }

    public void setSellid(String sellid) {
        this.sellid = sellid;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getIncomedate() {
        return incomedate;
    }

    public void setIncomedate(String incomedate) {
        this.incomedate = incomedate;
    }


    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getUpdateTypeLable() {
        return updateTypeLable;
    }

    public void setUpdateTypeLable(String updateTypeLable) {
        this.updateTypeLable = updateTypeLable;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public void setRemainDays(int remainDays) {
        this.remainDays = remainDays;
    }
}

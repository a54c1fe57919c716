package com.telredex.linker.functional.quota.bean;

import java.util.List;

public class QuotaDataTeamDBean {
    private String id;
    private String name;
    private String salesCount;
    private String monthQuota;
    private List<String> officeIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    public boolean isUserdata() {
        return userdata;
    }

    public void setUserdata(boolean userdata) {
        this.userdata = userdata;
    }

    public List<String> getOfficeIds() {
        return officeIds;
    }

    public void setOfficeIds(List<String> officeIds) {
        this.officeIds = officeIds;
    }
}

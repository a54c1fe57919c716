package com.telredex.linker.functional.quota.bean;

public class QuotaDataTeamDBean {
    private String id;
    private String name;
    private String salesCount;
    private String monthQuota;
    private SalesAmountBean salesAmount;
    private boolean userdata;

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

    public String getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(String salesCount) {
        this.salesCount = salesCount;
    }

    public String getMonthQuota() {
        return monthQuota;
    }

    public void setMonthQuota(String monthQuota) {
        this.monthQuota = monthQuota;
    }

    public SalesAmountBean getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(SalesAmountBean salesAmount) {
        this.salesAmount = salesAmount;
    }

    public boolean isUserdata() {
        return userdata;
    }

    public void setUserdata(boolean userdata) {
        this.userdata = userdata;
    }

    public static class SalesAmountBean {
    }
}

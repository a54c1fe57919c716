package com.telredex.linker.functional.dataVisualization.bean;

public class VAreaTableParentBean {
    private String userNum;
    private String areaOfficeList;

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getAreaOfficeList() {
        return areaOfficeList;
    }

    public void setAreaOfficeList(String areaOfficeList) {
        this.areaOfficeList = areaOfficeList;
    }
}

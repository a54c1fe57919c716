/*
 * Pairs an integer userNum with an areaOfficeList of VAreaTableBean rows. The list is null until
 * set and is stored without copying.
 */
package com.telredex.linker.functional.dataVisualization.bean;

import java.util.List;

public class VAreaTableParentBean {
    private int userNum;
    private List<VAreaTableBean> areaOfficeList;

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public List<VAreaTableBean> getAreaOfficeList() {
        return areaOfficeList;
    }

    public void setAreaOfficeList(List<VAreaTableBean> areaOfficeList) {
        this.areaOfficeList = areaOfficeList;
    }
}

/*
 * Wraps areaList, which is held as one String rather than a collection.
 */
package com.telredex.linker.functional.quota.bean;

public class AreaAndProductDBean {
    private String areaList;

    public String getAreaList() {
        return areaList;
    }

    public void setAreaList(String areaList) {
        this.areaList = areaList;
    }
}

/*
 * Holds an organisation's name and type with whole-number coordinates and distance, each behind a
 * plain getter and setter.
 */
package com.telredex.linker.utils.bean;

public class H5DeviceBean {
    /**
     * orgLat and orgLon are ints that default to 0, and this class does no scaling or conversion,
     * so the getter returns whatever the setter received.
     */
    private int orgLat;
    private int orgLon;
    private String orgName;
    private String orgType;
    private int distance;

    public int getOrgLat() {
        return orgLat;
    }

    public void setOrgLat(int orgLat) {
        this.orgLat = orgLat;
    }

    public int getOrgLon() {
        return orgLon;
    }

    public void setOrgLon(int orgLon) {
        this.orgLon = orgLon;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}

/*
 * Holds an organisation's name, address and coordinates as plain properties with getters and
 * setters.
 */
package com.telredex.linker.utils.bean;

public class H5DeviceDetailBean {
    /**
     * lat and lon are primitive doubles, so an unset coordinate reads as 0.0 and cannot be told
     * apart from a real zero.
     */
    private double lat;
    private double lon;
    private String orgName;
    private String orgAddress;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }
}

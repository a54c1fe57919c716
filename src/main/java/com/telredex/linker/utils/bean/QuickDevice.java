/*
 * Holds an organisation's coordinates, type, name and distance together with a list of TeamUser
 * entries, each behind a getter and setter.
 */
package com.telredex.linker.utils.bean;

import java.util.List;

public class QuickDevice {
    /**
     * lat and lon are boxed Doubles, so they can be null; unboxing a null one into a double throws
     * NullPointerException.
     */
    private Double lat;
    private Double lon;
    public String orgId;
    private String orgType;
    private String orgName;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through getCustomerList.
     */
    private List<TeamUser> customerList;
    private String distance;

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public List<TeamUser> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<TeamUser> customerList) {
        this.customerList = customerList;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}

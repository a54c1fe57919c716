/*
 * Node of a tree: each node carries a task count, a location name and id, a visiting flag, a user
 * id and name, coordinates and an address, and may hold child nodes of the same type. Coordinates
 * are Strings here, unlike the doubles in TrajectoryBean, so a caller must parse them before using
 * them as numbers.
 */
package com.telredex.linker.functional.taskVisualization.bean;

import java.util.List;

public class ChildBean {
    private int taskNum;
    private String locationName;
    private String locationId;
    private boolean visiting;
    /**
     * Children are ChildBean again, so the tree can nest to any depth; the list is null while
     * unset, so code that walks the tree should treat null and empty alike as a leaf.
     */
    private List<ChildBean> childList;
    private String userId;
    private String userName;
    /**
     * lon and lat are Strings and null while unset; turning them into numbers is left to the
     * caller.
     */
    private String lon;
    private String lat;
    private String orgAddress;

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public boolean isVisiting() {
        return visiting;
    }

    public void setVisiting(boolean visiting) {
        this.visiting = visiting;
    }

    public List<ChildBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildBean> childList) {
        this.childList = childList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }
}

/*
 * Holds one footprint entry: an organisation's name, its sign-in date as text, its coordinates in
 * OrgLocationBean and a list of TaskVosBean, all as plain fields with getters and setters.
 */
package com.telredex.linker.functional.main.bean;

import java.util.List;

public class FootprintDBean {
    private String orgName;
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String signInDate;
    private OrgLocationBean orgLocation;
    private List<TaskVosBean> taskVos;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSignInDate() {
        return signInDate;
    }

    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    public OrgLocationBean getOrgLocation() {
        return orgLocation;
    }

    public void setOrgLocation(OrgLocationBean orgLocation) {
        this.orgLocation = orgLocation;
    }

    public List<TaskVosBean> getTaskVos() {
        return taskVos;
    }

    public void setTaskVos(List<TaskVosBean> taskVos) {
        this.taskVos = taskVos;
    }

    /**
     * Coordinates are primitive doubles, so one that was never set reads as 0.0 rather than null.
     */
    public static class OrgLocationBean {
        private double lat;
        private double lon;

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
    }
}

/*
 * Holds one point of a trajectory: the organisation it belongs to (type, id and name), its
 * coordinates, a trajectory type, sign-in and sign-out times, a duration, an on-the-way time, an
 * id and a start flag. Fields are private, with plain getters and setters that neither check nor
 * convert a value.
 */
package com.telredex.linker.functional.task.bean;

public class TrajectoryBean {
    private String orgType;
    private String orgId;
    /**
     * lat and lon are doubles, so unset ones read 0.0, which cannot be told apart from a real zero
     * coordinate.
     */
    private double lat;
    private double lon;
    private String orgName;
    private int trajectoryType;
    /**
     * Sign-in and sign-out times are kept as the Strings given; this bean parses neither, so their
     * format is whatever the setter received.
     */
    private String signInDate;
    private String signOutDate;
    /**
     * duration and onTheWayTime are ints with no unit fixed here, and both default to 0.
     */
    private int duration;
    private int onTheWayTime;
    private String id;
    /**
     * Read through isStart, the boolean getter form, and false until set.
     */
    private boolean start;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getTrajectoryType() {
        return trajectoryType;
    }

    public void setTrajectoryType(int trajectoryType) {
        this.trajectoryType = trajectoryType;
    }

    public String getSignInDate() {
        return signInDate;
    }

    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    public String getSignOutDate() {
        return signOutDate;
    }

    public void setSignOutDate(String signOutDate) {
        this.signOutDate = signOutDate;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getOnTheWayTime() {
        return onTheWayTime;
    }

    public void setOnTheWayTime(int onTheWayTime) {
        this.onTheWayTime = onTheWayTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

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

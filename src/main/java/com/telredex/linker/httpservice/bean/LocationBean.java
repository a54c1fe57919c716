/*
 * Stores lat and lng as strings, so callers must parse them before any arithmetic, such as the
 * double-based conversion in GpsCoordinateUtils.
 */
package com.telredex.linker.httpservice.bean;

import java.io.Serializable;

public class LocationBean implements Serializable {
    private String lat;
    private String lng;

    /**
     * The no-argument constructor leaves both fields null; the other sets them in lat, lng order.
     */
    public LocationBean() {
    }

    public LocationBean(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}

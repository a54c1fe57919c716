/*
 * Describes one entry of a GeocoderLocationDBean pois list: a LocationBean, a title, an address,
 * an id, its own AdInfoBean and a distance. Every field is set and read through plain accessors
 * with no checks. distance is kept as a string, so sorting or comparing by distance needs parsing
 * first. The class is Serializable, and so are its LocationBean and AdInfoBean fields, so the
 * whole object graph can be serialized.
 */
package com.telredex.linker.httpservice.bean;

import java.io.Serializable;

public class PoiBean implements Serializable {
    private LocationBean location;
    private String title;
    private String address;
    private String id;
    private AdInfoBean adInfo;
    private String distance;

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AdInfoBean getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfoBean adInfo) {
        this.adInfo = adInfo;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

}

/*
 * Holds city, district, province and adcode as plain strings behind getters and setters, and is
 * Serializable; GeocoderLocationDBean and PoiBean each keep one as their adInfo.
 */
package com.telredex.linker.httpservice.bean;

import java.io.Serializable;

/**
 * No setter checks or trims its input, so each field stays null until set and takes any string
 * given.
 */
public class AdInfoBean implements Serializable {
    private String city;
    private String district;
    private String province;
    private String adcode;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
}

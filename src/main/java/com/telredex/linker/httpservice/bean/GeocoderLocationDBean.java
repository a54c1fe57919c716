/*
 * Groups an address string, an AdInfoBean and a list of PoiBean entries into one object, read and
 * written only through getters and setters.
 */
package com.telredex.linker.httpservice.bean;

import java.util.List;

public class GeocoderLocationDBean {
    private AdInfoBean adInfo;
    /**
     * getPois returns this same list reference, so callers share it and can change it; it is null
     * until setPois runs.
     */
    private List<PoiBean> pois;
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<PoiBean> getPois() {
        return pois;
    }

    public void setPois(List<PoiBean> pois) {
        this.pois = pois;
    }

    public AdInfoBean getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfoBean adInfo) {
        this.adInfo = adInfo;
    }

}

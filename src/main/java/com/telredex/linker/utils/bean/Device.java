/*
 * Holds one organisation entry with location, address, contact and region text plus two boolean
 * flags, all exposed by plain getters and setters. Five fields are public and the rest private,
 * yet every field has accessors, so writing a value directly or through its setter has the same
 * effect. It implements Serializable and its fields are Strings, an int and booleans, so Java
 * serialization can write a whole instance.
 */
package com.telredex.linker.utils.bean;

import java.io.Serializable;

public class Device implements Serializable {
    /**
     * orgType, orgName, id, lat and lon are public; assigning one directly bypasses nothing, since
     * the setters add no checks either.
     */
    public String orgType;
    public String orgName;
    public String id;
    private String orgId;
    /**
     * isPhone is an int, not a boolean: it starts at 0 and the setter stores any int unchanged.
     */
    private int isPhone;
    /**
     * lat and lon are text, so arithmetic needs parsing first. Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on non-numeric text, at the call site
     * rather than here.
     */
    public String lat;
    public String lon;
    private String orgAddress;
    private String hosTelephone;
    private String hosLevelName;
    private String province;
    private String city;
    private String area;
    private String createrId;
    private String delType;
    /**
     * checked and center start false in a new object and change only through their setters or
     * deserialization.
     */
    private boolean checked;
    private boolean center;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getIsPhone() {
        return isPhone;
    }

    public void setIsPhone(int isPhone) {
        this.isPhone = isPhone;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public String getHosTelephone() {
        return hosTelephone;
    }

    public void setHosTelephone(String hosTelephone) {
        this.hosTelephone = hosTelephone;
    }

    public String getHosLevelName() {
        return hosLevelName;
    }

    public void setHosLevelName(String hosLevelName) {
        this.hosLevelName = hosLevelName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public String getDelType() {
        return delType;
    }

    public void setDelType(String delType) {
        this.delType = delType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCenter() {
        return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }
}

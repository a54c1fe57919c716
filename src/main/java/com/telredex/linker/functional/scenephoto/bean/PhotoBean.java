/*
 * Holds one scene photo as a plain bean: its id, year, image address, addresses, usable state,
 * creation date and name, plus a selection flag. Each field has a getter and a setter, and none of
 * them checks or converts a value. It is Serializable, and every field is a String, an int or a
 * boolean, so an instance can be written whole with Java serialization.
 */
package com.telredex.linker.functional.scenephoto.bean;

import java.io.Serializable;

public class PhotoBean implements Serializable {
    /**
     * Public, and also reachable through getIsCheck and setIsCheck; both paths read and write this
     * one field, which starts false.
     */
    public boolean isCheck;
    private String id;
    private String whichYear;
    private String accessUrl;
    private String actAddress;
    /**
     * An int that stays 0 until a setter or a parser fills it.
     */
    private int usableState;
    private String createDate;
    private String address;
    private String name;

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWhichYear() {
        return whichYear;
    }

    public void setWhichYear(String whichYear) {
        this.whichYear = whichYear;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public String getActAddress() {
        return actAddress;
    }

    public void setActAddress(String actAddress) {
        this.actAddress = actAddress;
    }

    public int getUsableState() {
        return usableState;
    }

    public void setUsableState(int usableState) {
        this.usableState = usableState;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

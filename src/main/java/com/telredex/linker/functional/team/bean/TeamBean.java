package com.telredex.linker.functional.team.bean;

import java.io.Serializable;

public class TeamBean implements Serializable {
    private String name;
    private String id;
    private String childList;
    private String companyName;
    private String officeName;
    private boolean userdata;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChildList() {
        return childList;
    }

    public void setChildList(String childList) {
        this.childList = childList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public boolean isUserdata() {
        return userdata;
    }

    public void setUserdata(boolean userdata) {
        this.userdata = userdata;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

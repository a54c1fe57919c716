/*
 * Tree of team nodes that can travel both as a Parcelable and through Java serialization.
 * writeToParcel and the Parcel constructor must keep the same field order: id, name, companyName,
 * officeName, userdata, checked, then childList. Children are written with writeTypedList and read
 * back with createTypedArrayList(CREATOR), so the whole subtree is flattened recursively and
 * rebuilt through the same CREATOR.
 */
package com.telredex.linker.functional.team.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Node of the team tree: a department (userdata false) or a user (userdata true), with its children.
 */
public class TeamBean implements Parcelable, Serializable {
    private String id;
    private String name;
    private String companyName;
    private String officeName;
    /**
     * Public, and also reachable through isUserdata and setUserdata; both paths touch this one
     * field.
     */
    public boolean userdata;
    /**
     * Selection state. It is written into the parcel, so a node passed between components keeps
     * whether it was checked.
     */
    private boolean checked;
    private List<TeamBean> childList;

    public TeamBean() {
    }

    protected TeamBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        companyName = in.readString();
        officeName = in.readString();
        // Booleans travel as single bytes: writeToParcel writes 1 or 0, and any non-zero byte
        // reads back as true.
        userdata = in.readByte() != 0;
        checked = in.readByte() != 0;
        // A null childList goes through writeTypedList as a length of -1, and createTypedArrayList
        // turns that back into null, so null and empty lists stay distinct.
        childList = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<TeamBean> CREATOR = new Creator<TeamBean>() {
        @Override
        public TeamBean createFromParcel(Parcel in) {
            return new TeamBean(in);
        }

        @Override
        public TeamBean[] newArray(int size) {
            return new TeamBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(companyName);
        dest.writeString(officeName);
        // The order here must match the reads in TeamBean(Parcel); swapping two writes would make
        // each side read the other's value.
        dest.writeByte((byte) (userdata ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeTypedList(childList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public List<TeamBean> getChildList() {
        return childList;
    }

    public void setChildList(List<TeamBean> childList) {
        this.childList = childList;
    }
}

/*
 * Recursive node that can pass through Android Parcels: each node holds an id, a name and an
 * office name, plus two child lists of the same type. writeToParcel and the Parcel constructor
 * must handle the five fields in the same order. The typed-list calls recurse into children
 * through CREATOR, so a whole subtree travels with its root.
 */
package com.telredex.linker.functional.team.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OldTeamBean implements Parcelable {

    private String id;
    private String name;
    private String officeName;

    /**
     * Each element is itself an OldTeamBean, so nesting can go to any depth and parcelling
     * recurses once per level.
     */
    private List<OldTeamBean> subDeptList;
    /**
     * Uses the same node type as subDeptList, so every entry here also carries its own two child
     * lists.
     */
    private List<OldTeamBean> deptUserList;

    /**
     * Reads the strings and then the lists in exactly the order writeToParcel writes them;
     * swapping any two reads would misassign fields. A null list written with writeTypedList comes
     * back as null, not as an empty list.
     */
    protected OldTeamBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        officeName = in.readString();
        subDeptList = in.createTypedArrayList(OldTeamBean.CREATOR);
        deptUserList = in.createTypedArrayList(OldTeamBean.CREATOR);
    }

    public static final Creator<OldTeamBean> CREATOR = new Creator<OldTeamBean>() {
        @Override
        public OldTeamBean createFromParcel(Parcel in) {
            return new OldTeamBean(in);
        }

        @Override
        public OldTeamBean[] newArray(int size) {
            return new OldTeamBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(officeName);
        dest.writeTypedList(subDeptList);
        dest.writeTypedList(deptUserList);
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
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

    public List<OldTeamBean> getSubDeptList() {
        return subDeptList;
    }

    public void setSubDeptList(List<OldTeamBean> subDeptList) {
        this.subDeptList = subDeptList;
    }

    public List<OldTeamBean> getDeptUserList() {
        return deptUserList;
    }

    public void setDeptUserList(List<OldTeamBean> deptUserList) {
        this.deptUserList = deptUserList;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}

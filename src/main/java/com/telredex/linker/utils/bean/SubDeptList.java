/*
 * Each instance has a name, a list of TeamUser members and a list of further SubDeptList
 * instances, so instances nest into a tree.
 */
package com.telredex.linker.utils.bean;

import java.util.List;

public class SubDeptList {
    /**
     * A walk over the tree has to recurse through subDeptLists and stop where a list is null or
     * empty; this field defaults to null.
     */
    private List<SubDeptList> subDeptLists;
    private String name;
    private List<TeamUser> deptUserList_menbers;

    public List<SubDeptList> getSubDeptLists() {
        return subDeptLists;
    }

    public void setSubDeptLists(List<SubDeptList> subDeptLists) {
        this.subDeptLists = subDeptLists;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TeamUser> getDeptUserList_menbers() {
        return deptUserList_menbers;
    }

    public void setDeptUserList_menbers(List<TeamUser> deptUserList_menbers) {
        this.deptUserList_menbers = deptUserList_menbers;
    }
}

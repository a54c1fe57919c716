/*
 * A plain, non-serializable node for a department tree. It holds a name, a sub flag, a layer
 * number, a checked flag, a parent link, and members and sub-departments from DeptUserResponse
 * kept as lists of lists. It has only getters and setters, so callers keep the layers and flags
 * consistent.
 */
package com.telredex.linker.model.levelitem;

import com.telredex.linker.model.response.DeptUserResponse;

import java.util.List;

public class DepartmentGroup   {


    private String deparemtname;
    private boolean isSub;
    private int layer;
    /**
     * 公司成员
     */
    private List<List<DeptUserResponse.DeptUserList>> deptUserListss;
    /**
     * 下一级子公司
     */
    private List<List<DeptUserResponse.SubDeptList>> subDeptListss;

    /**
     * The selection flag starts false and changes only through setIschecked.
     */
    private boolean isIschecked;



    /**
     *上级部门
     */

    private   DepartmentGroup departmentGrouParent;

    public String getDeparemtname() {
        return deparemtname;
    }

    public void setDeparemtname(String deparemtname) {
        this.deparemtname = deparemtname;
    }

    public boolean isSub() {
        return isSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public List<List<DeptUserResponse.DeptUserList>> getDeptUserListss() {
        return deptUserListss;
    }

    public void setDeptUserListss(List<List<DeptUserResponse.DeptUserList>> deptUserListss) {
        this.deptUserListss = deptUserListss;
    }

    public List<List<DeptUserResponse.SubDeptList>> getSubDeptListss() {
        return subDeptListss;
    }

    public void setSubDeptListss(List<List<DeptUserResponse.SubDeptList>> subDeptListss) {
        this.subDeptListss = subDeptListss;
    }

    public boolean isIschecked() {
        return isIschecked;
    }

    public void setIschecked(boolean ischecked) {
        isIschecked = ischecked;
    }

    @Override
    public String toString() {
        // Prints only the name and the sub flag, so a department named Sales with isSub true gives
        // DepartmentGroup{deparemtname='Sales', isSub=true}.
        return "DepartmentGroup{" +
                "deparemtname='" + deparemtname + '\'' +
                ", isSub=" + isSub +
                '}';
    }


}

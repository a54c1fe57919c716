/*
 * A Serializable department node for a member picker. It carries a member ID, a name, a sub flag,
 * a checked flag, flat lists of members and sub-departments from DeptUserResponse, a parent link,
 * two lists of other nodes, and selected counts held as strings. SelectTeamBean stores these
 * nodes, so serializing one also writes every object reachable from its parent and list fields. No
 * logic here builds the tree; callers set every link through the setters.
 */
package com.telredex.linker.model.levelitem;

import com.telredex.linker.model.response.DeptUserResponse;

import java.io.Serializable;
import java.util.List;

/**
 * @des 部门
 */

public class DepartmentGroupBo implements Serializable{


    private String memberID;
    private String deparemtname;
    private boolean isSub;

    /**
     * 公司成员
     */
    List<DeptUserResponse.DeptUserList> deptUserListss;
    /**
     * 下一级子公司
     */
    List<DeptUserResponse.SubDeptList> subDeptListss;

    private boolean isCheked;

    /**
     *上级部门
     */

    DepartmentGroupBo departmentGroupBoP;

    /**
     * Both node lists are kept exactly as passed to their setters; nothing here fills them or
     * links them to the parent.
     */
    List<DepartmentGroupBo> departmentGroupBosPs;

    List<DepartmentGroupBo> departmentGroupBosCd;

    /**
     * The counts are strings, so callers must parse them before doing arithmetic, and they stay
     * null until set.
     */
    private String totalnum;//总的已选

    private  String selectedNum;

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public DepartmentGroupBo getDepartmentGroupBoP() {
        return departmentGroupBoP;
    }

    public void setDepartmentGroupBoP(DepartmentGroupBo departmentGroupBoP) {
        this.departmentGroupBoP = departmentGroupBoP;
    }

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


    public List<DeptUserResponse.DeptUserList> getDeptUserListss() {
        return deptUserListss;
    }

    public void setDeptUserListss(List<DeptUserResponse.DeptUserList> deptUserListss) {
        this.deptUserListss = deptUserListss;
    }

    public List<DeptUserResponse.SubDeptList> getSubDeptListss() {
        return subDeptListss;
    }

    public void setSubDeptListss(List<DeptUserResponse.SubDeptList> subDeptListss) {
        this.subDeptListss = subDeptListss;
    }

    public boolean isCheked() {
        return isCheked;
    }

    public void setCheked(boolean cheked) {
        isCheked = cheked;
    }

    public List<DepartmentGroupBo> getDepartmentGroupBosPs() {
        return departmentGroupBosPs;
    }

    public void setDepartmentGroupBosPs(List<DepartmentGroupBo> departmentGroupBosPs) {
        this.departmentGroupBosPs = departmentGroupBosPs;
    }

    public List<DepartmentGroupBo> getDepartmentGroupBosCd() {
        return departmentGroupBosCd;
    }

    public void setDepartmentGroupBosCd(List<DepartmentGroupBo> departmentGroupBosCd) {
        this.departmentGroupBosCd = departmentGroupBosCd;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public String getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(String selectedNum) {
        this.selectedNum = selectedNum;
    }

    @Override
    public String toString() {
        // Builds a short label from the department name alone; for a department named Sales it
        // returns DepartmentGroupBo{, deparemtname='Sales.
        return "DepartmentGroupBo{" +
                ", deparemtname='" + deparemtname
                ;
    }
}

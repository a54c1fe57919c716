/*
 * A Serializable tree node for choosing people to follow. It holds an id, a name and a follow-user
 * id, checked and sub flags, member and sub-department lists from CompanyUserListReponse, a parent
 * link, two lists of other nodes, and selection counts kept as strings. OrgzitionManager keeps a
 * list of these nodes in memory. This class only stores values, so the code that fills it must
 * keep parent and child references in step.
 */
package com.telredex.linker.model.levelitem;

import com.telredex.linker.model.response.CompanyUserListReponse;

import java.io.Serializable;
import java.util.List;

public class FollowUserGroup implements Serializable{



    private String id;
    private String name;
    private String followuserid;

    /**
     * Both flags default to false until their setters are called.
     */
    private boolean isCheked;
    private boolean isSub;

    /**
     * 公司成员
     */
    List<CompanyUserListReponse.DeptUserList> deptListss;
    /**
     * 下一级子公司
     */
    List<CompanyUserListReponse.SubDeptList> subListss;


    /**
     *上级部门
     */

    FollowUserGroup deptGroupBoP;

    List<FollowUserGroup> deptGroupBosPs;

    List<FollowUserGroup> subGroupBosCd;


    /**
     * The count strings start as null, unlike the "0" default in SelectProductGroup, so callers
     * must check for null before parsing them.
     */
    private String totalNum;//总的已选

    private  String selectNum;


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

    public String getFollowuserid() {
        return followuserid;
    }

    public void setFollowuserid(String followuserid) {
        this.followuserid = followuserid;
    }

    public boolean isCheked() {
        return isCheked;
    }

    public void setCheked(boolean cheked) {
        isCheked = cheked;
    }

    public boolean isSub() {
        return isSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }

    public List<CompanyUserListReponse.DeptUserList> getDeptListss() {
        return deptListss;
    }

    public void setDeptListss(List<CompanyUserListReponse.DeptUserList> deptListss) {
        this.deptListss = deptListss;
    }

    public List<CompanyUserListReponse.SubDeptList> getSubListss() {
        return subListss;
    }

    public void setSubListss(List<CompanyUserListReponse.SubDeptList> subListss) {
        this.subListss = subListss;
    }

    public List<FollowUserGroup> getDeptGroupBosPs() {
        return deptGroupBosPs;
    }

    public void setDeptGroupBosPs(List<FollowUserGroup> deptGroupBosPs) {
        this.deptGroupBosPs = deptGroupBosPs;
    }

    public List<FollowUserGroup> getSubGroupBosCd() {
        return subGroupBosCd;
    }

    public void setSubGroupBosCd(List<FollowUserGroup> subGroupBosCd) {
        this.subGroupBosCd = subGroupBosCd;
    }

    public FollowUserGroup getDeptGroupBoP() {
        return deptGroupBoP;
    }

    public void setDeptGroupBoP(FollowUserGroup deptGroupBoP) {
        this.deptGroupBoP = deptGroupBoP;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(String selectNum) {
        this.selectNum = selectNum;
    }
}

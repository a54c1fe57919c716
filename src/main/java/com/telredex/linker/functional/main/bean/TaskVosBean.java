/*
 * Holds lists of TeamUser and Product, a sign-out time as a string, an int use time, and a visit
 * type with its label. Each is reached through a plain getter and setter with no checks.
 */
package com.telredex.linker.functional.main.bean;

import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.List;

public class TaskVosBean {
    private List<TeamUser> cusVos;// 拜访人员
    private List<Product> proVos;// 关联产品
    private String signOutDate;// 签出时间
    private int actUseTime;// 使用时长、通话时长

    /**
     * visitType and visitTypeLabel are separate strings, and nothing here keeps them consistent.
     */
    private String visitType;
    private String visitTypeLabel;

    public List<TeamUser> getCusVos() {
        return cusVos;
    }

    /**
     * The setters keep the passed list itself and the getters return it, so a change made through
     * either reference shows in this bean.
     */
    public void setCusVos(List<TeamUser> cusVos) {
        this.cusVos = cusVos;
    }

    public List<Product> getProVos() {
        return proVos;
    }

    public void setProVos(List<Product> proVos) {
        this.proVos = proVos;
    }

    public String getSignOutDate() {
        return signOutDate;
    }

    public void setSignOutDate(String signOutDate) {
        this.signOutDate = signOutDate;
    }

    public int getActUseTime() {
        return actUseTime;
    }

    public void setActUseTime(int actUseTime) {
        this.actUseTime = actUseTime;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getVisitTypeLabel() {
        return visitTypeLabel;
    }

    public void setVisitTypeLabel(String visitTypeLabel) {
        this.visitTypeLabel = visitTypeLabel;
    }
}

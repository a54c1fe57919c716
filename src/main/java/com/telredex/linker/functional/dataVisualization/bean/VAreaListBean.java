/*
 * A node of an area tree: each node has an areaName, a code, a check flag and an areaChild list of
 * further nodes. Serializing one node carries its whole subtree, since areaChild holds more
 * VAreaListBean objects. areaChild is null until set.
 */
package com.telredex.linker.functional.dataVisualization.bean;

import java.io.Serializable;

import java.util.List;

public class VAreaListBean implements Serializable {
    private List<VAreaListBean> areaChild;
    private String areaName;
    private String code;
    private boolean check;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<VAreaListBean> getAreaChild() {
        return areaChild;
    }

    public void setAreaChild(List<VAreaListBean> areaChild) {
        this.areaChild = areaChild;
    }
}

package com.telredex.linker.functional.dataVisualization.bean;

import java.io.Serializable;

public class VAreaListBean implements Serializable {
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
}

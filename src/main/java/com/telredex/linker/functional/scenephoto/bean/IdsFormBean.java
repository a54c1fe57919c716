package com.telredex.linker.functional.scenephoto.bean;

import java.io.Serializable;

public class IdsFormBean implements Serializable {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

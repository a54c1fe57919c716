package com.telredex.linker.ui.activity_.workreport.beans;

public class ReportImage {
    public String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

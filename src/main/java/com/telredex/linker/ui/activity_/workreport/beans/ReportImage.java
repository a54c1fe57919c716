/*
 * One picture of a report; only address has accessors, and accessUrl and newAddress are used
 * through their public fields.
 */
package com.telredex.linker.ui.activity_.workreport.beans;

import java.io.Serializable;

public class ReportImage implements Serializable {
    public String address;
    public String accessUrl;
    public String newAddress;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

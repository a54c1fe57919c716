package com.telredex.linker.functional.scenephoto.bean;

import java.io.Serializable;

/**
 * A scene photo picked for a form: its id and year, and its address when known. Sent as JSON.
 */
public class IdsFormBean implements Serializable {
    private String id;
    private String whichYear;
    private String address;

    public IdsFormBean(String id, String whichYear) {
        this.id = id;
        this.whichYear = whichYear;
    }

    public IdsFormBean(String id, String whichYear, String address) {
        this.id = id;
        this.whichYear = whichYear;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}

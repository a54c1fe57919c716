/*
 * Carries a cusName, an id and a checked flag for one selectable entry; checked is false on
 * construction and changes only through setChecked.
 */
package com.telredex.linker.model.levelitem;

public class SelectVistorItem {
    private String cusName;
    private String id;
    private boolean checked;

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

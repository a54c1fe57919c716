/*
 * Pairs a string value with a label and a check flag, and has no logic beyond the accessors.
 */
package com.telredex.linker.httpservice.bean;

public class DutiesBean {
    private String value;
    private String label;
    /**
     * A primitive boolean, so it reads false on a new instance until setCheck changes it.
     */
    private boolean check;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

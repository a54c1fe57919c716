/*
 * Holds a value with its display name, an optional Object extra and a checked flag;
 * AlbumSelectedShowAdapter, for one, turns value into an image URL. checked starts false. The
 * two-string constructor takes value first, then name, and leaves otherValue null.
 */
package com.telredex.linker.functional.workflow.bean;

import java.io.Serializable;

public class SimpleBean implements Serializable {
    private String value;
    private String name;
    private Object otherValue;
    private boolean checked;

    public SimpleBean() {
    }

    public SimpleBean(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public SimpleBean(String value, String name, Object otherValue) {
        this.value = value;
        this.name = name;
        this.otherValue = otherValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getOtherValue() {
        return otherValue;
    }

    public void setOtherValue(Object otherValue) {
        this.otherValue = otherValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

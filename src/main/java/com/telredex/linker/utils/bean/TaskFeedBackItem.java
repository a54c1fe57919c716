/*
 * Holds an id, a value and a label as Strings plus a checked flag, each behind a plain getter and
 * setter.
 */
package com.telredex.linker.utils.bean;

public class TaskFeedBackItem {
    private String id;
    private String value;
    private String label;
    /**
     * checked starts false and changes only through setChecked.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

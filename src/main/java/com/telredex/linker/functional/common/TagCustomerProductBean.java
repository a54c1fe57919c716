/*
 * Holds one selectable tag: its id, its tagName and a checked flag that starts false. All three
 * can be changed through setters.
 */
package com.telredex.linker.functional.common;

public class TagCustomerProductBean {
    private String id;
    private String tagName;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

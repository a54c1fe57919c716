/*
 * Holds a tag with a name, an id, an int type and a checked flag, each behind a plain getter and
 * setter.
 */
package com.telredex.linker.utils.bean;

public class StudyTest_disease {
    private String tagName;
    private String id;
    /**
     * tagType defaults to 0 and checked to false until their setters run.
     */
    private int tagType;
    private boolean checked;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

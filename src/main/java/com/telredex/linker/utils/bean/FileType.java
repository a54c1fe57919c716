/*
 * Holds one entry of six String properties and an int sort key, each behind a plain getter and
 * setter with no validation.
 */
package com.telredex.linker.utils.bean;

public class FileType {
    private String id;
    private String remarks;
    private String value;
    private String label;
    private String type;
    private String description;
    /**
     * sort is a primitive int, so an unset value reads as 0 rather than null. Entries never given
     * one all tie at 0 when ordered by it, for example with
     * Comparator.comparingInt(FileType::getSort).
     */
    private int sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}

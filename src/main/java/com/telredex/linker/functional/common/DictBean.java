/*
 * Holds one dictionary or option entry: a key, a display label and a checked flag. Callers can
 * also fill dictId, summaryType, fieldName and noAddPrefix through setters. The three-argument
 * constructor stores the key in both id and value. The four-argument constructor delegates to it
 * and then overwrites value, so id and value differ only through that path or through the setters.
 */
package com.telredex.linker.functional.common;

public class DictBean {
    private String value;
    private String label;
    private String id;
    private String dictId;
    private String summaryType;
    private String fieldName;
    private boolean checked;
    private boolean noAddPrefix;

    public DictBean() {
    }

    /** The key goes into both id and value: some screens read one, some the other. */
    public DictBean(String value, String label, boolean checked) {
        this.id = value;
        this.value = value;
        this.label = label;
        this.checked = checked;
    }

    public DictBean(String id, String value, String label, boolean checked) {
        // Example: new DictBean("7", "A", "Label", true) leaves id "7", value "A", label "Label"
        // and checked true.
        this(id, label, checked);
        this.value = value;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getSummaryType() {
        return summaryType;
    }

    public void setSummaryType(String summaryType) {
        this.summaryType = summaryType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Reads the same field as isChecked, under a get-prefixed name.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isNoAddPrefix() {
        return noAddPrefix;
    }

    public void setNoAddPrefix(boolean noAddPrefix) {
        this.noAddPrefix = noAddPrefix;
    }
}

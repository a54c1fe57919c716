/*
 * Holds one field of a workflow form, read by ProviderMultiAdapter, which picks the row layout
 * from name. value, otherValue and otherValue2 are typed Object, so each row kind decides what it
 * stores there and readers must cast. props carries the field's settings, and
 * processParentUserBeanList holds ProcessParentUserBean entries, each with its own list of
 * ProcessChildUserBean. Being Serializable, it can travel in an Intent extra or Bundle as long as
 * every value it holds is serializable too.
 */
package com.telredex.linker.functional.workflow.bean;

import java.io.Serializable;
import java.util.List;

public class FormBean implements Serializable {
    private String id;
    private String name;
    private String title;
    private String field;
    private String perm;
    private String valueType;
    private Object value;
    private Object otherValue;
    private Object otherValue2;
    private PropsBean props;
    private List<ProcessParentUserBean> processParentUserBeanList;
    /**
     * Public and also behind isHideDivider and setHideDivider; all reach the same field, false
     * until set.
     */
    public boolean hideDivider;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getPerm() {
        return perm;
    }

    public void setPerm(String perm) {
        this.perm = perm;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getOtherValue() {
        return otherValue;
    }

    public void setOtherValue(Object otherValue) {
        this.otherValue = otherValue;
    }

    public Object getOtherValue2() {
        return otherValue2;
    }

    public void setOtherValue2(Object otherValue2) {
        this.otherValue2 = otherValue2;
    }

    public PropsBean getProps() {
        return props;
    }

    public void setProps(PropsBean props) {
        this.props = props;
    }

    public List<ProcessParentUserBean> getProcessParentUserBeanList() {
        return processParentUserBeanList;
    }

    public void setProcessParentUserBeanList(List<ProcessParentUserBean> processParentUserBeanList) {
        this.processParentUserBeanList = processParentUserBeanList;
    }

    public boolean isHideDivider() {
        return hideDivider;
    }

    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }
}

/*
 * Node of a tree with a label, a value, coordinates, a task count, a flag, an adcode, an
 * organisation type and a check flag. Children can be held in two ways, as a list and as a map
 * keyed by String. The two are separate fields that are set separately, and nothing here keeps
 * them in step.
 */
package com.telredex.linker.functional.taskVisualization.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PCAChildrenBean implements Serializable {
    private String label;
    /**
     * lat and lng are Strings and null while unset; parse them before using them as coordinates.
     */
    private String lat;
    private String lng;
    private String value;
    private int taskCount;
    /**
     * An int with no meaning fixed in this class; it defaults to 0.
     */
    private int flag;
    /**
     * Map values are PCAChildrenBean too; the key is whatever the filler chose, and nothing here
     * derives it from label, value or adcode.
     */
    private Map<String, PCAChildrenBean> childMap;
    private String adcode;
    private List<PCAChildrenBean> children;
    private String orgType;
    /**
     * Selection state kept on the node itself; it is serialized with the other fields, so a
     * serialized copy carries the check state along.
     */
    private boolean check;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Map<String, PCAChildrenBean> getChildMap() {
        return childMap;
    }

    public void setChildMap(Map<String, PCAChildrenBean> childMap) {
        this.childMap = childMap;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public List<PCAChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<PCAChildrenBean> children) {
        this.children = children;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

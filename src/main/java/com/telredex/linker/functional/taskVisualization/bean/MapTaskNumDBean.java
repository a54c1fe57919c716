/*
 * Root of a task count tree: a total task count, a visiting flag and a list of ChildBean nodes,
 * which can nest further through their own childList.
 */
package com.telredex.linker.functional.taskVisualization.bean;

import java.util.List;

public class MapTaskNumDBean {
    private int taskNum;
    private boolean visiting;
    /**
     * Null until set, so a root without children may read as null or as an empty list.
     */
    private List<ChildBean> childList;

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public boolean isVisiting() {
        return visiting;
    }

    public void setVisiting(boolean visiting) {
        this.visiting = visiting;
    }

    public List<ChildBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildBean> childList) {
        this.childList = childList;
    }
}

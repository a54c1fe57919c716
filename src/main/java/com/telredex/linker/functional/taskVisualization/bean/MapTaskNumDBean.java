package com.telredex.linker.functional.taskVisualization.bean;

public class MapTaskNumDBean {
    private int taskNum;
    private boolean visiting;
    private String childList;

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

    public String getChildList() {
        return childList;
    }

    public void setChildList(String childList) {
        this.childList = childList;
    }
}

package com.telredex.linker.ui.activity_.meeting.eventbus;

public class MeetingHuifangTask {
    private String task;

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }
}

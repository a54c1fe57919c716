/*
 * Carries one Task reference as given; getTask returns null until setTask runs.
 */
package com.telredex.linker.ui.activity_.meeting.eventbus;

import com.telredex.linker.utils.bean.Task;

public class MeetingHuifangTask {
    private Task task;

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }
}

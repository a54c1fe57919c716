/*
 * Serializable holder pairing one Task with a Meta; serialization only succeeds if the non-null
 * Task and Meta values are serializable too.
 */
package com.telredex.linker.ui.activity_.meeting.gson;

import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.gson.Meta;

import java.io.Serializable;

public class TaskDetail implements Serializable {
    public Task data;
    public Meta meta;
}

/*
 * Holds a paged Task list: the outer object pairs Data with Meta, and the inner Data carries page
 * number, page size, count and the list itself.
 */
package com.telredex.linker.ui.activity_.meeting.gson;

import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.gson.Meta;

import java.util.List;

/**
 * 讨论列表
 */
public class MeetingList {

    public Data data;
    public Meta meta;

    public class Data{
        public int pageNo;
        public int pageSize;
        public int count;

        public List<Task> list;
    }

}

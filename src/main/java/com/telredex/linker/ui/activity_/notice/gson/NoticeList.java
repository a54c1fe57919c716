/*
 * Paged result wrapper that pairs a Meta header with a Data block holding the page number, page
 * size, total count and the Task items of that page.
 */
package com.telredex.linker.ui.activity_.notice.gson;

import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class NoticeList {

    public Meta meta;
    public Data data;

    public  class Data {

        public int pageNo;
        public int pageSize;
        public int count;
        public List<Task> list;

    }
}

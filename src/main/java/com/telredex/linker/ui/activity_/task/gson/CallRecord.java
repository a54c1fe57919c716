/*
 * Response wrapper for a page of call records, with a Meta status in meta and the paging data in
 * data.
 */
package com.telredex.linker.ui.activity_.task.gson;

import com.telredex.linker.utils.gson.Meta;

import java.util.List;

/**
 * 类描述: 通话记录
 */
public class CallRecord {

    /**
     * data : {"count":1039,"pageNo":1,"pageSize":10,"list":[{"id":"00144f3032e24e2ac868acc00e5d7ca0","cusName":null,"startTime":"2020-04-20 11:20:54","duration":1,"type":2,"source":1}]}
     * meta : {"code":0,"msg":"succeed"}
     */

    public Data data;
    public Meta meta;


    /**
     * Non-static inner class, so each Data instance belongs to an enclosing CallRecord; list stays
     * null if it is never filled.
     */
    public class Data {
        /**
         * count : 1039
         * pageNo : 1
         * pageSize : 10
         * list : [{"id":"00144f3032e24e2ac868acc00e5d7ca0","cusName":null,"startTime":"2020-04-20 11:20:54","duration":1,"type":2,"source":1}]
         */

        public int count;
        public int pageNo;
        public int pageSize;
        public List<Record> list;
    }
}

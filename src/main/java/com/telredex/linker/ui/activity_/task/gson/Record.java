package com.telredex.linker.ui.activity_.task.gson;

/**
 * 类描述: 通话记录
 */
public class Record {

    /**
     * id : 00144f3032e24e2ac868acc00e5d7ca0
     * cusName : null
     * startTime : 2020-04-20 11:20:54
     * duration : 1
     * type : 2
     * source : 1
     */

    public String id;
    public String cusName;
    /**
     * startTime is kept as a "yyyy-MM-dd HH:mm:ss" string and is not parsed here.
     */
    public String startTime;
    public int duration;
    public int type;
    public int source;
}

/*
 * Plain holder for one call-log entry with public fields, filled by either full constructor or
 * left at defaults by the empty one.
 */
package com.telredex.linker.ui.activity_.task.bean;

public  class CallLogInfo{
    public String number;
    public long date;
    public int type;
    public int duration;
    public String name;

    public CallLogInfo(String number, long date, int type, int duration, String name) {
        this.number = number;
        this.date = date;
        this.type = type;
        this.duration = duration;
        this.name = name;
    }

    /**
     * name stays null here, so code that reads it must allow for that.
     */
    public CallLogInfo(String number, long date, int type, int duration) {
        this.number = number;
        this.date = date;
        this.type = type;
        this.duration = duration;
    }


    public CallLogInfo() {
    }

}

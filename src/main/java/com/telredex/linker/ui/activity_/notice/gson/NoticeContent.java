/*
 * Plain data holder for one notice entry: text fields, start and end times kept as strings, and
 * nullable Integer counts and status.
 */
package com.telredex.linker.ui.activity_.notice.gson;

public class NoticeContent {

    public String name;
    public String subject;
    public String content;
    public String address;
    public String startTime;
    public String endTime;
    public Integer slaveNum;
    public Integer status;
    public String summary;
}

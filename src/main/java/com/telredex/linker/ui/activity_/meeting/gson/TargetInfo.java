/*
 * Plain holder of an id, name, description, total member count and a long creation time.
 */
package com.telredex.linker.ui.activity_.meeting.gson;

public class TargetInfo {
    public int id;
    public String name;
    public String description;

    // 总成员数
    public int total_member_count;

    // 创建时间
    public long ctime;

}

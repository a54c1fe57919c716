package com.telredex.linker.ui.activity_.task.gson;

/**
 * 类描述: 自动上传电话信息
 */
public class PhoneUpload {

    /**
     * cusId: 如果有则填,如果不能确定则空
     * taskId: 如果有则填,如果不能确定则空
     * startTime: 电话开始时间
     * duration: 电话所用时长(不能为空,时长，秒)
     * source: 1任务拨打,2自行拨打
     * lon, lat: 当前定位经纬度信息
     */

    public String phone;
    /**
     * These are Strings, so they can stay null when the customer or task cannot be determined.
     */
    public String cusId;
    public String taskId;
    public String startTime;
    public int duration;
    public int source;
    public double lon;
    public double lat;
}

/*
 * Holds one authorization record as public fields with no logic. It is Serializable, so an
 * instance can be carried in an Intent or a Bundle.
 */
package com.telredex.linker.ui.activity_.authorize.gson;

import java.io.Serializable;

public class Authorize implements Serializable{

    public boolean isCheck;

    public String id;
    public String orgId;
    public String productId;
    public String userId;
    public String drugsName;
    public String orgName;
    public String developer;
    public String productGuige;
    public String productFactory;
    public String hosName;
    public String startTime;
    public String endTime;
    public String userName;
    public String area;
    public String checkDate;
    public String applyDate;
    public String franId;
    public int franStatus;
    public String franState;
    public String timeLimit;//授权期限
    /**
     * These three are boxed Integer and stay null when absent, while the int fields read 0.
     */
    public Integer remainDays;//剩余天数
    public Integer isPrinciple;//是否存在负责人审批
    public Integer isShipment;//是否存在出货信息

    public String productName;
    public boolean isCenter;
    public int shareStatus;
    public String franEndTime;
    public String franStatusLabel;
}

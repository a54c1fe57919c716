/*
 * Holds fixed values: the success status code the backend returns, string keys naming organization
 * dictionary categories, and short string codes for organization types. All are compile-time
 * constants, so code compiled against them inlines the values.
 */
package com.telredex.linker.config;

public class BoYaConstants {

    /**
     * 后台返回成功的状态码
     */
    public static final int HTTP_SUCCEED = 0;

    /**
     * 区域
     */
    public static final String ORGANIZATION_NAME_TYPE_AREA = "area";

    /***
     * 业务类型
     */
    public static final String ORGANIZATION_NAME_TYPE_BUS = "bus_type";
    /***
     * 诊所客户类型
     */
    public static final String ORGANIZATION_NAME_TYPE_CLINIC_CUS = "clinic_cus_type";
    /***
     * 诊所拜访类型
     */
    public static final String ORGANIZATION_NAME_TYPE_CLINIC_VISIT = "clinic_visit_type";
    /***
     * 分销商拜访类型
     */
    public static final String ORGANIZATION_NAME_TYPE_DISTRIBUTOR_VISIT = "distributor_visit_type";
    /***
     * 科室
     */
    public static final String ORGANIZATION_NAME_TYPE_DEPARTMENT = "hos_department";
    /***
     * 医院等级
     */
    public static final String ORGANIZATION_NAME_TYPE_HOS = "hos_level";
    /***
     * 个人拜访类型
     */
    public static final String ORGANIZATION_NAME_TYPE_INDIVIDUAL_VISIT = "individual_visit_type";
    /***
     * 学术活动-签到记录-学术签到记录 学术学习过程
     */
    public static final String ORGANIZATION_NAME_TYPE_LEARNING = "act_stu_new";
    /***
     * 零售药店等级
     */
    public static final String ORGANIZATION_NAME_TYPE_LEVEL = "pharmacy_level";
    /***
     * 医院拜访类型
     */
    public static final String ORGANIZATION_NAME_TYPE_M = "visit_type";
    /***
     * 终端客户类型
     */
    public static final String ORGANIZATION_NAME_TYPE_MARKET_CUS = "market_cus_type";
    /***
     * 终端等级
     */
    public static final String ORGANIZATION_NAME_TYPE_MARKET_LEVEL = "market_level";
    /***
     * 终端拜访类型
     */
    public static final String ORGANIZATION_NAME_TYPE_MARKET_VISIT = "market_visit_type";
    /***
     * 机构类型
     */
    public static final String ORGANIZATION_NAME_TYPE_ORGANIZATION = "org_type";
    /***
     * 组织架构
     */
    public static final String ORGANIZATION_NAME_TYPE_ORGANIZE = "orgnanize_visit_type";
    /***
     * 零售客户类型
     */
    public static final String ORGANIZATION_NAME_TYPE_PHARMACY_CUS = "pharmacy_cus_type";
    /***
     * 零售拜访类型
     */
    public static final String ORGANIZATION_NAME_TYPE_PHARMACY_VISIT = "pharmacy_visit_type";
    /***
     * 职称
     */
    public static final String ORGANIZATION_NAME_TYPE_TITLE = "Title";

    //客服反馈的类型
    public static final String ORGANIZATION_NAME_TYPE_FEEK = "feekback";

    /**
     * Keys are matched as exact strings and their casing differs (Title starts upper-case, the
     * rest are lower-case), so a lookup must use each key exactly as written here.
     */
    public static final String ORGANIZATION_NAME_TYPE_FILE = "file_type";

    /**
     * Organization type codes are Strings, not ints, so they are compared with equals against
     * string values; they are listed out of numeric order (1, 2, 7, 5), and the numbers between
     * them belong to nothing in this class.
     */
    public static final String ORG_TYPE_PHARMACY_INDIVIDUAL = "1";
    public static final String ORG_TYPE_PHARMACY_MANUFACT = "2";
    public static final String ORG_TYPE_PHARMACY_CLINIC = "7";
    public static final String ORG_TYPE_PHARMACY_DISTRIBUTOR = "5";


}

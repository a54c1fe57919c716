/*
 * Holds process-wide state as public static fields: login identity, location fixes, selection
 * lists, sign-in radii and server URLs, next to fixed event keys, organization-type strings and
 * activity request codes. Mutable fields are read and written directly by any screen, so what one
 * screen stores stays visible to the next until something clears or replaces it. Collections are
 * created once at class load and shared by reference, and nothing in this class resets them. The
 * URL fields are computed from UrlHelper during static initialization, which calls
 * LinkerApplication.getInstance() at that moment.
 */
package com.telredex.linker.config;

import com.github.mikephil.charting.data.LineData;
import com.tencent.map.geolocation.TencentLocation;
import com.telredex.linker.functional.realName.RealNameDBean;
import com.telredex.linker.functional.scenephoto.bean.PhotoBean;
import com.telredex.linker.httpservice.bean.DutiesBean;
import com.telredex.linker.model.response.FileListBean;
import com.telredex.linker.model.response.VisitTypeResponse;
import com.telredex.linker.ui.activity_.main.greendao.Customer;
import com.telredex.linker.utils.UrlHelper;
import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.OrgSignTimeBean;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.bean.User;
import com.telredex.linker.utils.bean.Value;
import com.telredex.linker.utils.bean.WorkItem;
import com.telredex.linker.utils.gson.Organization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppConst {

    // 打印内部记录的日志
    public static boolean IS_PRINT_LOG = true;

    // 打印本地日志
    public static boolean IS_PRINT_TEST = false;

    /**
     * Until assigned, readers see 0 from Java's int default in the three int fields and an empty
     * string in CHECK_DATE, not a real date.
     */
    public static int CHECK_DATA;
    public static String CHECK_DATE = "";
    public static int CHECK_MONTH;
    public static int CHECK_YEAR;

    /**
     * Session fields start as empty strings and a fresh User rather than null, so reading them
     * before login yields blank values instead of a NullPointerException on these references.
     */
    public static String USERNAME = "";
    public static String PASSWORD = "";
    public static User USER = new User();
    public static String TOKEN = "";
    public static boolean ISTEAM = false;


    /**
     * Fixed labels for the three photo sources (phone album, the app's own album, camera), final
     * so every place that shows or compares them uses identical text.
     */
    public static final String accessByAlbum = "从手机相册选择";
    public static final String accessByLinkerAlbum = "从linker相册选择";

    public static final String accessByTakePhoto = "拍照";

    //通用eventbus参数
    public static final String eventbus_update_call_time = "eventbus_update_call_time";
    //更新实名认证状态
    public static final String eventbus_update_bind_real_name = "eventbus_update_bind_real_name";
    //更新绑定微信状态
    public static final String eventbus_update_bind_wx = "eventbus_update_bind_wx";
    //跳转人员
    public static final String eventbus_jump_person = "eventbus_jump_person";
    //更新首页任务列表显示内容
    public static final String eventbus_update_home_list = "eventbusUpdateHomeList";
    //更新首页选中任务内容
    public static final String eventbus_update_selected = "eventbus_update_selected";
    //同事列表切换
    public static final String eventbus_device_root = "eventbus_device_root";
    //工作流程更新审批以及抄送角标
    public static final String eventbus_update_workFlow_point = "eventbus_update_workFlow_point";
    //服务生命周期激活后用于更新menu界面次数
    public static final String eventbus_update_menu_unread = "eventbus_update_menu_unread";
    //授权登录广播
    public static final String loginLinkerAuthorizeAction = "com.telredex.linkerPlus.loginLinkerAuthorizeAction";
    //打开组织列表
    public static final String updateOrgList = "updateOrgList";
    //定位类
    public static double LATITUDE = 0;
    /**
     * Both start at 0.0 and stay there until some code stores a fix.
     */
    public static double LONGITUDE = 0;

    /**
     * Null until a location result is stored, so a reader has to check for null before using it.
     */
    public static TencentLocation tencentLocation = null;

    //辅助判断经纬度/GPS状态
    public static double LATITUDE2 = 0;
    /**
     * A separate pair from LATITUDE and LONGITUDE, so writing one pair never changes the other;
     * these three fields also start at 0.
     */
    public static double LONGITUDE2 = 0;
    public static int LOCATION_STATUS = 0;

    public static final String locationGetErrorTip = "GPS\u5b9a\u4f4d\u672a\u53ca\u65f6\u66f4\u65b0\uff0c\u8bf7\u6253\u5f00\u5730\u56fe\u5237\u65b0\u4f4d\u7f6e\u6216\u5230\u7a7a\u65f7\u7684\u5730\u65b9\u91cd\u8bd5";

    public static boolean fake_location = false;
    //描述是否是最新登陆
    public static boolean NEWLOGIN = true;

    public static String WECHAT_SEX = "";
    public static String WECHAT_HEADURL = "";
    public static String WECHAT_NICKNAME = "";

    /**
     * Created once and shared; code that adds to these lists without clearing them first keeps the
     * entries from earlier loads.
     */
    public static ArrayList<TeamUser> TEAMUSER = new ArrayList<>();
    public static ArrayList<String> TEAMORG = new ArrayList<>();


    public static int TEAMORGCOUNT = 0; //团队接口下的组织，在判断不为0的情况下是在团队项目，成员以组织为基准


    /**
     * 点线面下钻页是否需要进行替换断点
     */
    public static boolean PRODUCTAREA = true;


    //各级别任务提醒数量
    public static int NOTICE_COUNT = 0;

    //日历最大高度
    public static int CALENDAR_MAX_HEIGHT = 0;
    public static int CALENDAR_WIDTH = 0;
    public static boolean CALENDAR_MAX = false;

    //验证组织类型
    public static final String INDIVIDUAL = "individual";
    public static final String HOSPITAL = "hospital";
    public static final String CLINIC = "clinic";
    public static final String PHARMACY = "pharmacy";
    public static final String MARKET = "market";
    public static final String DISTRIBUTOR = "distributor";
    /**
     * BRAND is the only upper-case value among these organization types, so a case-sensitive
     * equals against a lower-case string will not match it.
     */
    public static final String BRAND = "BRAND";

    public static final String TASK_ACTIVITY = "activity";

    public static List<Organization.SubDeptList> ORGANIZATION = new ArrayList<>();


    /**
     * Three separate list objects; one TeamUser instance can sit in more than one of them, so
     * changing an element through one list shows through the others.
     */
    public static List<TeamUser> ALLLIST = new ArrayList<>();
    public static List<TeamUser> SELECTLIST = new ArrayList<>();
    public static List<TeamUser> NOEDITUSERLIST = new ArrayList<>();
    public static List<DutiesBean> ZhenSuoZhiWeilist = new ArrayList<>();
    public static List<DutiesBean> shangChaoZhiWeiList = new ArrayList<>();

    public static boolean NEEDFRESH = false;


    public static boolean QUICKTASK = false;
    public static boolean CALL = false;


    //首页筛选-是否点击了确定
    public static boolean isHomeShaiXuanSure = false;
    //首页签到筛选-是否点击了确定
    public static boolean isSignShaiXuanSure = false;

    //筛选要显示的任务类型
    public static int TASKPOSITION = 0;
    /**
     * These four run once, during AppConst's static initialization; being non-final they keep
     * those values until code assigns new ones, so a later change inside UrlHelper does not show
     * up here on its own.
     */
    public static String BASE_URL = UrlHelper.INSTANCE.getBaseUrl(LinkerApplication.getInstance());
    public static String DOMAIN_URL = UrlHelper.INSTANCE.getDomainUrl();
    public static String BASE_URL_INIT = UrlHelper.INSTANCE.getSaasurl();
    public static String currentCompanyCode = UrlHelper.INSTANCE.getCompanyCode();
    //获取图片信息
    public static String picBaseUrl = "";

    public static boolean WECHATFLAG = false;

    public static boolean WECHATLOGIN = false;

    //职称列表
    public static List<Value> ACADEMICTYPELIST = new ArrayList<>();


    /**
     * PHONETASK starts as an empty Task rather than null, and PHONENUMBER as an empty string.
     */
    public static Task PHONETASK = new Task(); //若有，查询用户信息和客户信息

    public static String PHONENUMBER = ""; //同步后查询


    public static String callCusId = "";


    public static boolean upTelError = false; //记录上传是否支持tools，若记录为true的会在一天后删除。因为上传tools程序会开启服务，所以打开app时记录为重新为false，等待下载桌面等退出时服务又会将上传状态改为true
    public static boolean clickCall = false; //点击确认拨打后的位false，执行通话监听后会换成true，开启服务上传记录，然后在主页置为false，即便与桌面切换也不会激活上传电话


    /**
     * Null until assigned, unlike most object fields here, which start with an empty instance.
     */
    public static LineData lineCharData; //折线图填充数据

    /**
     * Every request code in this class is distinct (1, 2, 1001, 1010, 1112 to 1115, 2002 to 2008,
     * 20022, 4444), so a result handler can tell them apart; a new code must avoid all of these.
     */
    public static final int REQUEST_CODE_SCAN = 1;

    public static final int REQUEST_CODE_REAL_NAME = 2;

    //活动附件选择页面返回
    public static final int REQUEST_CODE_SELECT_FILE = 1113;

    //活动选择人员跳转
    public static final int REQUEST_CODE_SELECT_USER = 1112;

    //活动选择审核人跳转
    public static final int REQUEST_CODE_AUDIT = 1114;

    //活动选择审核人跳转网络文件库返回
    public static final int REQUEST_CODE_SELECT_FILE_NET = 1115;

    //打开关闭页面。
    public static final int REQUEST_CODE_CLOSE_PAGE = 4444;

    //添加选择地址的请求
    public static final int REQUEST_CODE_SELECT_ADDRESS = 1001;

    public static final int requestCodeOpenGPS = 1010;

    public static final int REQUEST_CODE_SELECT_INNER_USER = 2002;

    /**
     * 20022 still fits in the lower 16 bits, the range AndroidX fragment result dispatch accepts
     * for request codes.
     */
    public static final int REQUEST_CODE_SELECT_INNER_USER_PROCESS = 20022;

    public static final int REQUEST_CODE_SELECT_OUT_USER = 2003;//选外部客户

    public static final int REQUEST_CODE_SELECT_OUT_USER_link = 2004;//选手机联系人

    public static final int REQUEST_CODE_ADD_USER = 2005;//添加联系人

    public static final int REQUEST_CODE_SELECT_FORM = 2006;//选择表单

    public static final int REQUEST_CODE_SELECT_SIGN_USER = 2007;

    public static final int REQUEST_CODE_EDIT_MENU = 2008;//图标管理

    //选择文件
    public static LinkedHashMap<String, FileListBean> FILE_SELECTED_MAP = new LinkedHashMap<>();

    public static boolean isMyTeam = false;

    // 签到选择器，默认半径初始值
    public static double Sign_select_pic_distance = 300;
    /**
     * Defaults are 300 for the picture selector (native and H5) and 2000 for the other radii; none
     * is final, so each holds only until overwritten.
     */
    public static double Sign_select_pic_distance_h5 = 300;
    public static double Sign_ksh_distance = 2000;
    public static double Sign_pxh_distance = 2000;
    public static double Sign_xgh_distance = 2000;
    public static double Sign_csh_distance = 2000;

    /**
     * One radius for each of the six lower-case organization types above, plus one for
     * TASK_ACTIVITY, each 2000 until reassigned.
     */
    public static double Sign_distance_distributor = 2000; //分销
    public static double Sign_distance_hospital = 2000; //医院
    public static double Sign_distance_pharmacy = 2000; //零售
    public static double Sign_distance_market = 2000; //终端
    public static double Sign_distance_individual = 2000; //个人
    public static double Sign_distance_clinic = 2000; //诊所
    public static double Sign_distance_activity = 2000; //活动
    public static double sign_distance_max = 1d;

    /**
     * Seven counters, one per organization type including BRAND, each starting at 0.
     */
    public static int Same_org_sign_out_time_brand=0;
    public static int Same_org_sign_out_time_clinic=0;
    public static int Same_org_sign_out_time_distributor=0;
    public static int Same_org_sign_out_time_hospital=0;
    public static int Same_org_sign_out_time_individual=0;
    public static int Same_org_sign_out_time_pharmacy=0;
    public static int Same_org_sign_out_time_market=0;


    /**
     * Two distinct lists of the same element type; filling one does not fill the other.
     */
    public static ArrayList<File> ALL_DATA_LIST = new ArrayList<>();
    public static ArrayList<File> ALL_FILE_LIST = new ArrayList<>();

    /**
     * 这个是列表选择后附件参数合集
     */
    public static List<FileListBean> FileAllList = new ArrayList<>();
    /**
     * The product lists come as plain and _TEMP variants, with and without BYFILE; each is its own
     * ArrayList, and nothing here copies between them, so any copying is left to the code that
     * uses them.
     */
    public static ArrayList<Product> SELECT_PRODUCT_LIST = new ArrayList<>();

    public static ArrayList<Product> SELECT_PRODUCT_LIST_BYFILE = new ArrayList<>();

    public static ArrayList<Product> SELECT_PRODUCT_LIST_BYFILE_TEMP = new ArrayList<>();
    public static ArrayList<Product> SELECT_PRODUCT_LIST_TEMP = new ArrayList<>();

    public static ArrayList<Product> ALL_PRODUCT_LIST = new ArrayList<>();

    //双层列表用这个
    public static ArrayList<Product> EXPAND_PRODUCT_LIST = new ArrayList<>();
    public static ArrayList<File> PRODUCT_FLIELIST = new ArrayList<>();
    public static ArrayList<File> PRODUCT_FLIELIST_TEMP = new ArrayList<>();

    /**
     * A LinkedHashMap iterates keys in the order they were first put, and putting an existing key
     * again does not move it; FILE_SELECTED_MAP above behaves the same way.
     */
    public static LinkedHashMap<String, List<File>> FILE_SELECTED_NUMBERS = new LinkedHashMap<>();

    public static List<Device> SELECT_DEVICE_LIST_Z = new ArrayList<>();
    public static List<Product> SELECT_PRODUCT_LIST_Z = new ArrayList<>();
    public static List<Product> SELECT_PRODUCT_LIST_JP = new ArrayList<>();
    public static long SPEED = 0;

    /**
     * Three independent lists; clearing one leaves the other two intact.
     */
    public static ArrayList<TeamUser> VISIT_SELETE = new ArrayList<>();
    public static ArrayList<TeamUser> VISIT_SELETE_copy = new ArrayList<>();

    public static ArrayList<TeamUser> VISIT_SELETE_TEMP = new ArrayList<>();
    //调研选择人用已有人替换
    public static String VISIT_TYPE = "";
    //选择设备

    public static Device DEVICE = new Device();

    //任务发布提醒
    public static ArrayList<VisitTypeResponse.Data> TASKTYPELIST = new ArrayList<>();

    public static List<WorkItem> menuList = new ArrayList<>();

    /**
     * A separate Device from DEVICE, so selecting one does not change the other.
     */
    public static Device BrandDEVICE = new Device();


    /**
     * These two lists line up by index only if whoever fills them adds in the same order; nothing
     * here links them.
     */
    public static ArrayList<String> TAB_NAME_LIST = new ArrayList<>();
    public static ArrayList<Integer> TAB_RESOURCE_LIST = new ArrayList<>();

    //新增组织报表
    public static List<Organization.SubDeptList> ORGANIZATION_TEAM = new ArrayList<>();//获取报表组织用的，初始获取的是和主列表一样

    /**
     * A HashMap, so iteration gives no defined key order, and get on an absent key returns null,
     * which throws if unboxed to int.
     */
    public static Map<String, Integer> REPORTMAP = new HashMap<>();

    /**
     * Both codes are strings, one numeric and one text, so they are compared with equals.
     */
    public static final String WXBF = "1101";//微信拜访

    public static final String DHBF = "dhbf";//打电话任务


    public static OrgSignTimeBean orgSignTimeBean = new OrgSignTimeBean();


    /***************************   跑个圈 秀崖币 ***************************/
    public static List<PhotoBean> scenePhotoBeans = new ArrayList<>();
    /**
     * HashSet membership follows PhotoBean's equals and hashCode, so adding an equal bean twice
     * keeps one entry, and changing a bean's hashed fields after adding can hide it from contains.
     */
    public static HashSet<PhotoBean> scenePhotoSelected = new HashSet<>();


    /*****************************  排班排版 ***************************/
    public static List<Customer> todayFbCustomers = new ArrayList<>();

    /*****************************  实名认证 返回值 ***************************/
    public static RealNameDBean realNameDBean = new RealNameDBean();

    //是否保存拍照照片
    public static boolean saveAlbumFlag = true;

    //是否超压
    public static boolean superCompressPic = true;

    //是否显示悬浮按钮《新增》
    public static boolean showFloatBtn = true;

}

/*
 * Collects the request paths of a remote HTTP interface as string constants, grouped by feature:
 * sign-in and keys, workflow approval, meetings, activities, customers and organizations, exams
 * and surveys, live video, statistics, sales targets and shipments. The class has no methods and
 * no mutable state; callers read a field and use its value as an endpoint path. Most values are
 * relative paths whose first segments ('task/api/', 'api/', 'living/', 'upgrade/', 'code/',
 * 'share/') separate the services. One entry is a complete absolute address.
 */
package com.telredex.linker.utils;

/**
 * Every member is a public static final String initialized from a literal, which makes each one a
 * compile-time constant: javac copies the value into any class that reads it, so an edited path
 * takes effect in a caller only after that caller is recompiled as well. The class declares no
 * constructor, so Java supplies a public no-argument one, and an instance would carry no state.
 */
public class TelredexApi {
    /**
     * 'public final static' and 'public static final' are the same modifiers in a different order;
     * both spellings are mixed through this class and behave identically.
     */
    public final static String POST_LOGIN = "api/encryptAuthorize";
    //流程对接
    public static final String workFlowAuditing ="task/api/bpm/task/queryTodoTaskList";
    public static final String workFlowAudited ="task/api/bpm/task/queryDoneTaskList";
    public static final String workFlowCopyProcessList ="task/api/bpm/copy/queryCopyProcessList";
    /**
     * Four constants in this block share 'task/api/bpm/process-instance/': workFlowMyCommitList,
     * createProcess, getFormTemplateDetail and importFormSearch; a rename of that segment has to
     * be repeated in each of them.
     */
    public static final String workFlowMyCommitList = "task/api/bpm/process-instance/list";
    public static final String workTemplateList = "task/api/bpm/process-definition/list";
    public static final String createProcess = "task/api/bpm/process-instance/create";
    /**
     * getFormTemplate reads from 'bpm/form/', whereas getFormTemplateDetail reads from
     * 'bpm/process-instance/'; despite the shared name stem the two paths have different parent
     * segments.
     */
    public static final String getFormTemplate = "task/api/bpm/form/get";
    public static final String getFormTemplateDetail = "task/api/bpm/process-instance/get";
    /**
     * The two approval-node paths differ only in their last segment, getCreateProcessApprovalNode
     * versus getProcessApprovalNode, under the same 'process-definition/' parent as
     * workTemplateList.
     */
    public static final String getProcessTemplate = "task/api/bpm/process-definition/getCreateProcessApprovalNode";
    public static final String getProcessTemplateDetail = "task/api/bpm/process-definition/getProcessApprovalNode";
    public static final String importFormSearch = "task/api/bpm/process-instance/selectList";
    public static final String getTodoTaskCount = "task/api/bpm/task/getTodoTaskCount";
    /**
     * getFeeTodoCount is declared among the workflow counts, but its path is under
     * 'task/api/notify/', not 'bpm/'.
     */
    public static final String getFeeTodoCount = "task/api/notify/getUserBizUnReadInfo";
    //审批
    public static final String workFlowApprove ="task/api/bpm/task/approve";
    public static final String workFlowReject="task/api/bpm/task/reject";
    /**
     * GETPublicKey sits directly under 'api/' like POST_LOGIN, outside the 'task/api/' tree used
     * by the workflow block above it.
     */
    public final static String GETPublicKey = "api/getKey";



    /**
     * The three paths here share 'api/face/', including POST_BANK_INFO, whose final segment names
     * bank data.
     */
    public final static String POST_REAL_FACE_DETAIL = "api/face/getFaceVerifyInfor";
    public final static String POST_REAL_FACE = "api/face/testFaceVerify";
    public final static String POST_BANK_INFO = "api/face/updateBankInfor";

    /**
     * GETTASKESQUERYRESULT and GETESQUERYRESULT hold identical strings but are separate constants,
     * so editing one leaves the other unchanged; JPRESULT further down ends in the same
     * 'search/getEsQueryResult' tail under a different root segment.
     */
    public final static String GETTASKESQUERYRESULT = "task/api/search/getEsQueryResult";
    /**
     * GETORGLIST, AREAFRANGETORGLIST and GETRANGEORGBYCOORDINATE all go to 'task/api/organize/'
     * and differ only in their final segment.
     */
    public final static String GETORGLIST = "task/api/organize/selectOrganizePage";
    public final static String GETESQUERYRESULT = "task/api/search/getEsQueryResult";
    public final static String GETAREAFRANDETAIL = "task/api/area/fran/getAreaFranDetail";
    public final static String GETTOTALNUMBERBYNAME = "task/api/trade/getTotalNumberByName";
    public final static String AREAFRANGETORGLIST = "task/api/organize/selectCompanyOrganizePage";
    /**
     * GETRANGEORGBYCOORDINATE and getRangeOrgByCoordinate (declared later) are different
     * constants: this one ends in 'selectOrganizeGeoPage' under 'task/api/', the other in
     * 'v3/getRangeOrgByCoordinate' under 'api/'. Java identifiers are case-sensitive, so both
     * names coexist.
     */
    public final static String GETRANGEORGBYCOORDINATE = "task/api/organize/selectOrganizeGeoPage";

    //申请去微信，小程序，等链接地址
    public final static String getMiniProgramUrlLink = "task/api/wechat/getMiniProgramUrlLink";
    public final static String makeShortUrl = "task/api/shortUrl/apply";

    /**
     * 经纬度转地址
     */
    public final static String geocoderLocation = "task/api/map/tx/geocoderLocation";

    /**
     * All three menu paths share 'api/menu/' and differ only in the final segment.
     */
    public final static String GETMMENULIST = "api/menu/getMenuList";
    public final static String saveCommonUseMenu = "api/menu/saveCommonUseMenu";
    public final static String getUserCommonMenu = "api/menu/getUserCommonMenu";

    /**
     * Video meeting paths share 'api/meeting/'; among them only MEETINGVIDEOLIST carries a 'v2/'
     * version segment.
     */
    public final static String ADDUSERMEETINGVIDEO = "api/meeting/addUserMeetingVideo";
    public final static String STARTCONVERSATION = "api/meeting/startConversation";
    public final static String GETVIDEOMEETING = "api/meeting/getVideoMeeting";
    public final static String JOINMEETINGVIDEO = "api/meeting/joinMeetingVideo";
    public final static String GETONLINEMEETINGUSERS = "api/meeting/getOnlineMeetingUsers";
    public final static String STARTMEETINGVIDEO = "api/meeting/startMeetingVideo";
    public final static String UPDATEMEETINGSTATUS = "api/meeting/updateMeetingStatus";
    public final static String ENDCONVERSATION = "api/meeting/endConversation";
    public final static String CREATEMEETING = "api/meeting/createMeeting";
    public final static String EDITMEETING = "api/meeting/editMeeting";
    public final static String MEETINGVIDEOLIST = "api/meeting/v2/meetingVideoList";
    /**
     * The bind and untie paths use the capitalised 'weChat/' segment, while WXCHETOTCLOGIN sits
     * directly under 'api/'; URI paths are case-sensitive under the URI standard, so the capital C
     * must be kept as written.
     */
    public final static String WXBINDINGUSER = "api/weChat/wxBinDingUser";
    public final static String WXCHETOTCLOGIN = "api/wxChetOtcLogin";
    public final static String WXUNTIEUSER = "api/weChat/wxUntieUser";

    //科室会
    public static final String meetingCreate = "task/api/depart-meeting/create";
    public static final String meetingCreateHX = "task/api/depart-meeting-verify/create";
    public static final String getMeetingDetail = "task/api/depart-meeting/get";
    public static final String getMeetingDetailHX = "task/api/depart-meeting-verify/get";
    public static final String updateMeetingDetail = "task/api/depart-meeting/update";
    public static final String updateMeetingDetailHx = "task/api/depart-meeting-verify/update";
    public static final String meetingUpdateSign = "task/api/depart-meeting/updateSign";
    public static final String meetingUpdateSignFile = "task/api/depart-meeting/updateSignFile";
    public static final String importFormMeetingSearch = "task/api/depart-meeting/formList";
    /**
     * checkMeetingUser and getWriteOffUserList exist only under 'depart-meeting-verify/', with no
     * plain counterpart in this block.
     */
    public static final String checkMeetingUser = "task/api/depart-meeting-verify/checkMeetingUser";
    public static final String getWriteOffUserList = "task/api/depart-meeting-verify/getWriteOffUserList";
    /**
     * getSignList and workFlowSign leave the department-meeting tree for 'task/api/meeting-sign/',
     * even though the second name starts with workFlow.
     */
    public static final String getSignList = "task/api/meeting-sign/getSignList";
    public static final String workFlowSign = "task/api/meeting-sign/sign";

    /**
     * The activity paths share 'api/activity/'. bindStudyTest and bindSurvey point at 'bindExam'
     * and 'bindSur', so for those two the constant name and the final segment do not match; search
     * by value when tracing a call.
     */
    public final static String GETMYACTIVITYLIST = "api/activity/getMyActivityList";//获取我的计划列表
    public final static String UPLOADACTIVITYENCLOSURE = "api/activity/uploadActivityEnclosure";//附件上传
    public final static String DELPIC = "api/activity/delPic";//下掉图片
    public final static String INSERTSIGNPERSION = "api/activity/insertSignPersion";//人员新增web/批量字段
    public final static String CREATACTIVITYAPP = "api/activity/creatActivityApp";//新增计划
    public final static String GETALLACTIVITYLIST = "api/activity/getAllActivityList";//获取组织架构下所有的计划
    public final static String TRANSERACTIVITY = "api/activity/transerActivity";//人员n调整
    public final static String CANCELACTIVITY = "api/activity/cancelActivity";//取消计划
    public final static String UPDATEACTIVITY = "api/activity/updateActivity";//修改计划
    public final static String GETSIGNINLIST = "api/activity/getSignInList";//获取计划签到人
    public final static String GETAPPACTIVITYBYID = "api/activity/getAPPActivityByID";//获取计划详情
    public final static String NAMERETRIEVAL = "api/activity/nameRetrieval";//姓名检索
    public final static String bindStudyTest = "api/activity/bindExam";//关联考试
    public final static String bindSurvey = "api/activity/bindSur";//关联问卷
    public final static String REVOKEACTIVITY = "api/activity/revokeActivity";//撤回计划
    public final static String PUBLISHDRAFT = "api/activity/publishDraft";//发布草稿计划
    public final static String UPDATEAPPFEEDBACK = "api/activity/updateAPPFeedback";//提交反馈意见
    public final static String DELETEACTIVITY = "api/activity/deleteActivity";//删除草稿计划

    /**
     * These three paths come from separate parents: 'article/attached/', 'OTCProduct/' and
     * 'customerBind/'.
     */
    public final static String GETARTICLEPRODUCTLIST = "api/article/attached/getArticleProductList";
    public final static String GETFEEDBACKOTCBYID = "api/OTCProduct/getFeedBackOtcById";
    public final static String UPDATEISWATCHCUSTOMER = "api/customerBind/updateIsWatchCustomer";
    /**
     * These three notice paths share 'api/notice/' with GETMYNOTICELISTCOUNT, GETMYNOTICELIST and
     * UPDATEREADSTATUS, which are declared near the exam block.
     */
    public final static String GETAPPNOTICELIST = "api/notice/getAppNoticeList";//获取app推送消息列表
    public final static String UNREADINFORMATION = "api/notice/unreadInformation";//消息详情
    public final static String UPDATEAPPNOTICE = "api/notice/updateAppNotice";

    public final static String SAVEREPORTCOMMENT = "api/comment/saveReportComment";//新增报告评论

    /**
     * Uses the mixed-case 'SignInOrOut/' parent shared with the OTC and mini sign-in and sign-out
     * paths declared later.
     */
    public final static String GETSIGNSTATEBYUSER = "api/SignInOrOut/getSignStateByUser";//获取签到、签退状态

    /**
     * CREATECUSTOMER is under 'api/customer/', while the lookups that follow use 'api/organize/'
     * and, for GETCUSPHONEBYID, 'api/phone/'.
     */
    public final static String CREATECUSTOMER = "api/customer/createCustomer";//新増客户
    public final static String GETORGNOINFORLIST = "api/organize/getOrgNoinforList";//组织机构模糊搜索
    public final static String GETNEWLYORGLIST = "api/organize/getNewlyOrgList";//获取最近组织机构
    public final static String GETCUSPHONEBYID = "api/phone/getCusPhoneById";//手机、电话详情
    public final static String GETORGBYID = "api/organize/getOrgByID";//获取组织机构详情
    public final static String UPDATEORGADRESSANDLEVELBYID = "api/organize/updateOrgAdressAndLevelById";

    /**
     * Exam-bank lookups share 'api/exambank/'; GETBANKTITINFO below adds a 'v2/' segment under the
     * same parent.
     */
    public final static String GETAREAFRANPRODUCTLIST = "api/product/getAreaFranProductList";
    public final static String FINDBANKPRODUCT = "api/exambank/findBankProduct";
    public final static String FINDBANKTAG = "api/exambank/findBankTag";
    public final static String FINDBANKBYCONDITION = "api/exambank/findBankByCondition";
    public final static String SUBMITEXAMBANK = "api/exambank/submitExamBank";

    /**
     * GETCARD and CARD differ only in the last segment under 'api/card/userCard/'.
     */
    public final static String GETCARD = "api/card/userCard/getCard";
    public final static String CARD = "api/card/userCard/card";


    /**
     * Report reads and statistics go to 'api/summary/'. The comment paths that follow go to
     * 'api/comment/', the same parent that SAVEREPORTCOMMENT uses above.
     */
    public final static String READREPORT = "api/summary/readReport";
    public final static String REPORTSTATISTICS = "api/summary/reportStatistics";
    public final static String UPDATECOMMENTREADSTATE = "api/comment/updateCommentReadState";//修改评论已读状态
    public final static String GETRECENTCOMMENTCOUNT = "api/comment/getRecentCommentCount";//获取最近评论数量
    public final static String GETRECENTCOMMENTS = "api/comment/getRecentComments";//获取评论信息
    public final static String DELREPORTCOMMENT = "api/comment/delReportComment";//删除最近评论信息
    /**
     * These two file paths, along with GETFILEBYID and GETWECHATFILEBYID below, share 'api/file/',
     * whereas GETPRODUCTFILELIST goes through 'api/product/'.
     */
    public final static String UPDATEAPPFILEREADDATA = "api/file/updateAppFileReadData";//记录文件查看数据
    public final static String GETMYFILELIST = "api/file/getMyFileList";//获取我的资料列表

    public final static String GETFILEBYID = "api/file/getFileById";
    public final static String GETWECHATFILEBYID = "api/file/getWechatFileById";
    public final static String GETPRODUCTFILELIST = "api/product/getProductFileList";

    /**
     * GETDICTBYKEY carries a 'v2/' segment under 'api/utils/'; no unversioned dictionary path is
     * declared in this class.
     */
    public final static String GETDICTBYKEY = "api/utils/v2/getDictByKey";

    public final static String GETBANKTITINFO = "api/exambank/v2/getBankTitInfo";
    //共用
    public static final String SENDPHONE = "api/utils/sendPhone";
    public static final String REGISTER = "api/register";
    /**
     * MODIFYPASSWORD2 and MODIFYPASSWORD differ only by the 'v2/' segment:
     * 'api/utils/v2/modifyPassWord' versus 'api/utils/modifyPassWord'.
     */
    public static final String MODIFYPASSWORD2 = "api/utils/v2/modifyPassWord";
    public static final String MODIFYPASSWORD = "api/utils/modifyPassWord";
    public static final String GETCOMPANYLIST = "api/getCompanyList";
    public static final String UPLOADENCLOSURE = "api/utils/uploadEnclosure";
    /**
     * M_UPLOAD is the only path under 'api/global/'. It is separate from UPLOADENCLOSURE one line
     * above, from UPLOAD_ENCLOSURE in the album block and from upFileH5 at the end.
     */
    public static final String M_UPLOAD = "api/global/m_upload";
    public static final String GETAGREEMENTLIST = "api/utils/v2/getAgreementList";
    /**
     * GETPRONAMELISTV2 pairs with GETPRONAMELIST below; both end in the same
     * getProductInforNameList segment under 'api/product/', one with and one without 'v2/'.
     */
    public static final String GETPRONAMELISTV2 = "/api/product/v2/getProductInforNameList";

    /**
     * GETAREAFRAN and GETAREAFRAN2 repeat the plain/'v2/' pattern under 'api/areafran/', and
     * ADDAREAFRAN exists only in its 'v2/' form.
     */
    public static final String GETAREAFRAN = "api/areafran/getAreaFran";
    public static final String GETAREAFRAN2 = "api/areafran/v2/getAreaFran";
    public static final String ADDAREAFRAN = "api/areafran/v2/addAreaFran";
    public static final String GETPRONAMELIST = "api/product/getProductInforNameList";

    /**
     * Both option paths are under 'task/api/', one below 'organize/' and one below 'product/', and
     * they end in the same 'getOptions' segment.
     */
    public static final String getAllCompanyOrg = "task/api/organize/getOptions";
    public static final String getAllCompanyProduct = "task/api/product/getOptions";

    /**
     * getRangeOrgByCoordinate is at 'v3/' under 'api/organize/', GETTENCENTMAPSERACH and mapSearch
     * share 'api/utils/', and mapSearchNew moves to 'task/api/map/tx/' beside geocoderLocation.
     */
    public static final String getCityTree = "api/utils/getCityTree";
    public static final String getRangeOrgByCoordinate = "api/organize/v3/getRangeOrgByCoordinate";
    public static final String GETTENCENTMAPSERACH = "api/utils/getTencentMapSerach";
    public static final String mapSearch = "api/utils/mapSearch";
    public static final String mapSearchNew = "task/api/map/tx/search";
    /**
     * All six tag paths, covering add, update, delete, list and the two filtered lists, sit under
     * 'task/api/product/label/'; the customer-side list is also under this product label path.
     */
    public static final String addTag = "task/api/product/label/add";
    public static final String updateTag = "task/api/product/label/update";
    public static final String delTag = "task/api/product/label/delete";
    public static final String getCustomerProductTag = "task/api/product/label/list";
    public static final String getLabelCustomerList = "task/api/product/label/cusList";
    public static final String getLabelProductList = "task/api/product/label/productList";
    /**
     * The first statistics group lives under 'api/data/statistics/'. The 'New' variants two lines
     * below move to 'task/api/task/statistics/' and end in 'statictisOrg' and 'statictisCus',
     * spelled that way in the paths.
     */
    public static final String getUserStatisticsInfo = "api/data/statistics/getUserStatisticsInfo";
    public static final String getOrgStatisticsInfo = "api/data/statistics/getOrgStatisticsInfo";
    public static final String getCusStatisticsInfo = "api/data/statistics/getCusStatisticsInfo";
    public static final String getOrgStatisticsInfoNew = "task/api/task/statistics/statictisOrg";
    public static final String getCusStatisticsInfoNew = "task/api/task/statistics/statictisCus";
    /**
     * The three visiting-map paths differ only in the key their final segment names: none, OrgId
     * or UserId.
     */
    public static final String getVisitingTaskMap = "api/data/statistics/getVisitingTaskMap";
    public static final String getVisitingTaskMapByOrgId = "api/data/statistics/getVisitingTaskMapByOrgId";
    public static final String getVisitingMapByUserId = "api/data/statistics/getVisitingMapByUserId";

    public static final String getVisitingUserMap = "api/data/statistics/getVisitingUserMap";
    public static final String getBasicData = "api/data/statistics/getBasicData";
    public static final String getCurrentPosition = "api/data/statistics/getCurrentPosition";
    /**
     * geTaskStatistics is the only versioned path in this statistics group, at
     * 'v2/getTaskStatistics'.
     */
    public static final String geTaskStatistics = "api/data/statistics/v2/getTaskStatistics";

    /**
     * GETUSERDATA goes through 'api/sys/', the parent it shares with GETSYSDEPTUSERLIST further
     * down.
     */
    public static final String GETUSERDATA = "api/sys/getUserData";

    //直播
    public static final String GETWATCHINGNUMS = "living/comment/getWatchingNums";//直播今日在线
    public static final String LIVINGSAVECOMMENT = "living/comment/saveComment";
    public static final String GETLIVINGVIDEO = "api/living/getLivingVideo";
    public static final String JOINLIVINGVIDEO = "api/living/joinLivingVideo";
    public static final String LEAVELIVINGVIDEO = "api/living/leaveLivingVideo";
    public static final String SUBMITLIVINGREWARD = "api/reward/submitLivingReward";


    /**
     * ARTICLELIST uses 'v2/' under 'api/article/', like ARTICLETOPLIST further down.
     */
    public static final String ARTICLELIST = "api/article/v2/articleList";
    public static final String articleRelevantTags = "/api/article/articleRelevantTags";


    /**
     * LIVINGGETRECENTCOMMENTS and GETRECENTCOMMENTS end in the same 'getRecentComments' segment,
     * but under 'living/comment/' and 'api/comment/' respectively.
     */
    public static final String LIVINGGETRECENTCOMMENTS = "living/comment/getRecentComments";

    /**
     * SAVEUP shares the 'living/' root with the live comment paths; the tag and type paths after
     * it use the 'api/lable/' parent as written.
     */
    public static final String SAVEUP = "living/up/saveUp";
    public static final String GETTAGLIST = "api/lable/getTagList";
    public static final String GETXIJIETYPE = "api/lable/getXiJieType";
    public static final String GETEXAMSLAVE = "api/slave/getExamSlave";

    /**
     * JPRESULT has its own first segment in place of 'task/' and ends in the same
     * 'api/search/getEsQueryResult' tail as the two constants near the top.
     */
    public static final String JPRESULT = "/tongfang/api/search/getEsQueryResult";

    /**
     * The list and count paths differ only in their final segment; all three paths share
     * 'api/otcplan/'.
     */
    public static final String GETUNCOMPLETELIST = "api/otcplan/getUnCompleteList";
    public static final String GETUNCOMPLETENUM = "api/otcplan/getUnCompleteNum";
    public static final String CLICKREMINDER = "api/otcplan/clickReminder";


    /**
     * In this block the constant names do not track the final segments; for example, POST_XS_TJ
     * maps to 'getOnlineStatistics' and POST_XX_XS_NUM to 'getActivityInfoNum', so search by value
     * when tracing a call.
     */
    public static final String POST_READ_QUESTION_LIST = "api/business/getArticleSurveyRecordList";
    public static final String POST_XS_TJ = "api/business/getOnlineStatistics";
    public static final String POST_XUESHU_LIST = "api/business/getActivityInfoList";
    public static final String POST_XX_XS_NUM = "api/business/getActivityInfoNum";
    public static final String GET_CUSTOMER_LIST_ABOUT_TASK = "api/business/getCustomerList";
    /**
     * GET_FINAL_PAY_LIST and the in-progress, progress, user-latest, home-list, create and
     * approval paths use 'api/salesbak/'. The detail path, the un-final list and the org, product,
     * manager and user filter lists use 'api/saleInfo/'.
     */
    public static final String GET_FINAL_PAY_LIST = "api/salesbak/getClosingList";
    public static final String GET_FINAL_PAY_DETAIL = "api/saleInfo/getBoyaSaleInfo";
    public static final String GET_UN_FINAL_PAY_LIST = "api/saleInfo/getBoyaSaleInfoList";
    public static final String GET_FINAL_PAY_ING_DETAIL = "api/salesbak/getClosingInfo";
    public static final String GET_FINAL_PAY_PROGRESS_DETAIL = "api/salesbak/getClosingDetailList";

    public static final String GET_FINAL_PAY_ORG_LIST = "api/saleInfo/getBoyaSaleInfoOrgList";
    public static final String GET_FINAL_PAY_PRODUCT_LIST = "api/saleInfo/getBoyaSaleInfoProductList";
    public static final String GET_FINAL_PAY_MANAGER_LIST = "api/saleInfo/getBoyaSaleInfoDistributionLeaderList";
    /**
     * GET_FINAL_PAY_USER_LIST and GET_FINAL_PAY_USER_LIST_HOME share their final segment but sit
     * under different parents, 'saleInfo/' and 'salesbak/'.
     */
    public static final String GET_FINAL_PAY_USER_LIST = "api/saleInfo/getBoyaSaleInfoUserList";
    public static final String GET_FINAL_PAY_USER_LATEST = "api/salesbak/listBoyaSalesUserLatest";
    public static final String GET_FINAL_PAY_USER_LIST_HOME = "/api/salesbak/getBoyaSaleInfoUserList";
    public static final String POST_CREATE_FINAL_PAY = "api/salesbak/createSalesBak";
    public static final String POST_FINAL_PAY_SHENPI = "api/salesbak/approvalClosing";

    /**
     * CREATEFOLLOWTASK is under 'api/task/' with CREATETASK and the other task paths declared
     * later.
     */
    public static final String CREATEFOLLOWTASK = "api/task/createFollowTask";

    public static final String GETLATELYDATA = "api/product/getLatelyData";
    /**
     * XSBFTJ and XSBFTJ_DETAIL come from different parents, 'api/sale/online/' and 'api/offline/',
     * and XSDHBFTJ goes to 'task/api/task/statistics/'.
     */
    public static final String XSBFTJ = "api/sale/online/OnlineStatistics";
    public static final String XSBFTJ_DETAIL = "api/offline/getOfflineList";
    public static final String XSDHBFTJ = "task/api/task/statistics/taskSummary";



    public static final String GETPRODUCTLIST = "api/product/getProductList";
    /**
     * OTCFEEDBACK and OTCFEEDBACK2 are the plain and 'v2/' forms of 'api/OTCProduct/otcFeedBack';
     * the capitalised 'OTCProduct' segment is part of the path and must be kept as written.
     */
    public static final String OTCFEEDBACK = "api/OTCProduct/otcFeedBack";
    public static final String OTCFEEDBACK2 = "api/OTCProduct/v2/otcFeedBack";
    public static final String OTC_LAST_KUNCUN = "api/OTCProduct/getLastQuantityInfor";
    public static final String SAVEOTCPRODUCTTASK = "api/OTCProduct/saveOTCProductTask";
    public static final String SAVEPHONERECORD = "api/phone/savePhoneRecord";

    public static final String GETTASKPHONERECORD = "api/phone/getTaskPhoneRecord";
    /**
     * Five sign paths share 'api/SignInOrOut/': the OTC and mini variants of sign-in and sign-out,
     * plus the batch mini sign-out. GETSIGNSTATEBYUSER above uses the same parent.
     */
    public static final String SIGNINOROUTOTCSIGNIN = "api/SignInOrOut/otcSignIn";
    public static final String SIGNINOROUTOTCSIGNOUT = "api/SignInOrOut/otcSignOut";
    public static final String SIGNINOROUTMINISIGNIN = "api/SignInOrOut/miniSignIn";
    public static final String SIGNINOROUTMINISIGNOUT = "api/SignInOrOut/miniSignOut";
    public static final String miniSignOutBatch = "api/SignInOrOut/miniSignOutBatch";
    /**
     * Punch paths share 'api/punch/', as does GETPUNCHDAYBYYEARMOTH further down.
     */
    public static final String PUNCHIN = "api/punch/punchIn";
    public static final String GETPUNCHLIST = "api/punch/getPunchList";
    public static final String GETPUNCHTEAMLIST = "api/punch/getPunchTeamList";
    public static final String GETNOSIGNINTEAMLIST = "api/punch/getNoSignInTeamList";
    public static final String DELTASKFILE = "api/file/delTaskFile";
    /**
     * The online statistics paths all sit under 'api/online/statistics/'; only the final segment
     * differs.
     */
    public static final String ARTICLESENDLIST = "api/online/statistics/articleSendList";
    public static final String ARTICLESHARELIST = "api/online/statistics/articleShareList";
    public static final String ARTICLEREADRECORDLIST = "api/online/statistics/articleReadRecordList";
    public static final String LEARNARTICLELIST = "api/online/statistics/learnArticleList";
    public static final String OPENSURVEYLIST = "api/online/statistics/openSurveyList";
    public static final String SUBMITSURVEYLIST = "api/online/statistics/submitSurveyList";
    public static final String SUBMITEXAMLIST = "api/online/statistics/submitExamList";
    public static final String READRELEVANTDATASTATISTICS = "api/online/statistics/readRelevantDataStatistics";
    /**
     * SAVEREPORT and deleteReport, along with GETSUMMARYLIST, GETREPORTLIST and GETREPORT, join
     * READREPORT and REPORTSTATISTICS under 'api/summary/'.
     */
    public static final String SAVEREPORT = "api/summary/saveReport";
    public static final String deleteReport = "api/summary/deleteReport";
    public static final String ARTICLETOPLIST = "api/article/v2/articleTopList";
    public static final String GETSUMMARYLIST = "api/summary/getSummaryList";
    public static final String GETREPORTLIST = "api/summary/getReportList";
    /**
     * CUSTOMERLIST and WAITBINDINGCUSTOMERLIST use 'new'-prefixed final segments under
     * 'api/customerBind/', the parent shared with UNTYINGCUSTOMER and UPDATEISWATCHCUSTOMER.
     */
    public static final String CUSTOMERLIST = "api/customerBind/newCustomerList";
    public static final String WAITBINDINGCUSTOMERLIST = "api/customerBind/newWaitBindingList";//新的待绑定客户
    public static final String BINDINGCUSTOMER = "api/customerBind/bindingCustomer";
    /**
     * AREAFRANGETPRODUCTLIST ends in 'getProductList' like GETPRODUCTLIST, but under
     * 'api/areafran/' rather than 'api/product/'.
     */
    public static final String AREAFRANGETPRODUCTLIST = "api/areafran/getProductList";
    public static final String ADJUSTAREAFRAN = "api/areafran/adjustAreaFran";
    public static final String GET_FRAN_REMINDER_LIST = "api/areafran/getFranReminderList";
    /**
     * GET_FRAN_REMINDER_LIST_notcie is the 'v3/' form of GET_FRAN_REMINDER_LIST; the two paths
     * differ only by that segment.
     */
    public static final String GET_FRAN_REMINDER_LIST_notcie = "api/areafran/v3/getFranReminderList";
    public static final String GET_FRAN_REMINDER_NUM = "api/areafran/getFranReminderNum";
    public static final String getAreaFranByIndividualCusId = "api/areafran/getAreaFranByIndividualCusId";
    /**
     * Exam lifecycle and query paths share 'api/exam/'; getExamBankInfo further down also belongs
     * under this parent.
     */
    public static final String CREATEEXAM = "api/exam/createExam";
    public static final String GETEXAMBYCONDITION = "api/exam/getExamByCondition";
    public static final String GETTODAYEXAM = "api/exam/getTodayExam";
    public static final String TERMINATEEXAM = "api/exam/terminateExam";
    public static final String DELETEEXAM = "api/exam/deleteExam";
    public static final String UPDATEEXAM = "api/exam/updateExam";
    public static final String GETEXAMINFO = "api/exam/getExamInfo";
    public static final String GETHISTORYEXAM = "api/exam/getHistoryExam";
    public static final String GETNOTSTARTEDEXAM = "api/exam/getNotStartedExam";
    public static final String getExamAndBankInfo = "api/exam/getExamAndBankInfo";
    public static final String getOnceExamList = "api/exam/getOnceExamList";
    public static final String getPersonRoundExamList = "api/exam/getPersonRoundExamList";
    public static final String getTeamRoundExamList = "api/exam/getTeamRoundExamList";
    public static final String GETMYNOTICELISTCOUNT = "api/notice/getMyNoticeListCount";
    public static final String GETMYNOTICELIST = "api/notice/getMyNoticeList";
    public static final String UPDATEREADSTATUS = "api/notice/updateReadStatus";
    /**
     * 客细检索
     */
    public static final String GETCUSTOMERLIST = "api/customer/getCustomerList";
    public static final String GETRepeatPhoneCusList = "api/customer/getRepeatPhoneCusList";
    public static final String GETREPORT = "api/summary/getReport";
    public static final String GETTASKFILE = "api/task/getTaskFile";
    /**
     * GETUSERLIST and SQ_GET_USER_LIST are both under 'api/areafran/', with the final segments
     * getUserList and getDeveloperList.
     */
    public static final String GETUSERLIST = "api/areafran/getUserList";
    public static final String SQ_GET_USER_LIST = "api/areafran/getDeveloperList";

    public static final String RESOURCESHARE = "api/share/resourceShare";

    /**
     * Task read and update paths share 'api/task/'; within this group only UPDATETASKBACK carries
     * 'v2/'.
     */
    public static final String GETTASK = "api/task/getTask";
    public static final String UPDATETASKSUPPLET = "api/task/updateTaskSupplet";
    public static final String UPDATETASKFILECOUNT = "api/task/updateTaskFilecount";
    /**
     * GET_TASK_LAYOUT and getTaskFieldInforByVisitType both read from 'api/taskfield/'; the second
     * appends 'ByVisitType' to the first one's final segment.
     */
    public static final String GET_TASK_LAYOUT = "api/taskfield/getTaskFieldInfor";
    public static final String getTaskFieldInforByVisitType = "api/taskfield/getTaskFieldInforByVisitType";
    public static final String UPDATETASKBACK = "api/task/v2/updateTaskBack";
    public static final String getSameCreateTimePicList = "api/task/getSameCreateTimePicList";

    public static final String CREATETASK = "api/task/createTask";
    /**
     * createWxTas adds a 'wx/' segment and ends in 'createWxTask', so its name and its final
     * segment are spelled differently.
     */
    public static final String createWxTas = "api/task/wx/createWxTask";
    public static final String GETFOLLOWUSER = "api/task/getFollowUser";
    public static final String GETFOLLOWUSERBYOFFICE = "api/task/getFollowUserByOffice";
    public static final String GETTASKPRODUCTLIST = "api/task/getTaskProductList";
    public static final String GETCUSTOMERBYORGIDANDNEWLYCUSLIST = "api/customer/getCustomerByOrgIdAndNewlyCusList";
    public static final String GETTASKCUSPHONELIST = "api/phone/getTaskCusPhoneList";
    /**
     * GETDEPTTREE, GETUSERLISTCACHE, GETDEPTUSERLIST and GETDEPTALLUSERLIST share 'api/tree/'.
     * GETSYSDEPTUSERLIST has the same final segment as GETDEPTUSERLIST but sits under 'api/sys/'.
     */
    public static final String GETDEPTTREE = "api/tree/getDeptTree";
    /**
     * Survey paths use 'api/survey/', except getBackSurveyList, which uses 'api/surveyback/'.
     */
    public static final String SUBMITSURVEY = "api/survey/submitSurvey";
    public static final String SURPRESETSLIST = "api/survey/surPresetsList";
    public static final String GETSURPRESETSLIST = "api/survey/getSurPresetsList";
    public static final String GETSURDETAILLIST = "api/survey/getSurDetailList";
    public static final String GETSURSTATISTICSRESULT = "api/survey/getSurStatisticsResult";
    public static final String getBackSurveyList = "api/surveyback/getBackSurveyList";
    public static final String GETUSERLISTCACHE = "api/tree/getUserListCache";
    public static final String GETDEPTUSERLIST = "api/tree/getDeptUserList";
    public static final String GETSYSDEPTUSERLIST = "api/sys/getDeptUserList";
    public static final String GETDEPTALLUSERLIST = "api/tree/getDeptAllUserList";

    public static final String DELETETASK = "api/task/deleteTask";
    public static final String GETSURVEYLIST = "api/survey/getSurveyList";

    public static final String CREATESURVEY = "api/survey/createSurvey";
    public static final String GETSURVEYINFO = "api/survey/getSurveyInfo";//查看问卷调查
    public static final String DELETESURVEY = "api/survey/deleteSurvey";//删除问卷调查
    public static final String TERMINATESURVEY = "api/survey/terminateSurvey";//终止问卷调查
    public static final String EDITSURVEY = "api/survey/editSurvey";//编辑问卷调查

    /**
     * GETCODE and JUDGEUPGRADE are the only paths whose first segment is 'code/' and 'upgrade/'
     * respectively.
     */
    public static final String GETCODE = "code/getCode";

    /**
     * queryCusPhoByCusId, viewAuthCode and customerList share 'api/customer/' with the delete and
     * detail paths; customerList sits one level deeper, under 'quickPhone/'.
     */
    public static final String DELCUSTOMERBYID = "api/customer/delCustomerById";//删除客细
    public static final String GETCUSTOMERBYID = "api/customer/getCustomerById";//获取客细详情
    public static final String queryCusPhoByCusId = "api/customer/queryCusPhoByCusId";
    public static final String viewAuthCode = "api/customer/viewAuthCode";
    public static final String customerList = "api/customer/quickPhone/customerList";

    public static final String JUDGEUPGRADE = "upgrade/judgeUpgrade";//版本号判断升级
    /**
     * APP_LOGOUT sits directly under 'api/', like POST_LOGIN.
     */
    public static final String APP_LOGOUT = "api/logout";



    /**
     * CREATORG and DELORGBYID are under 'api/organize/'; the three principle paths after
     * GET_FXS_LIST share 'api/principle/'.
     */
    public static final String CREATORG = "api/organize/creatOrg";


    public static final String DELORGBYID = "api/organize/delOrgById";
    public static final String GET_FXS_LIST = "api/customer/getIndividualList";
    public static final String GET_DIRECTOR_PRODUCT_LIST = "api/principle/getPrincipleProductList";
    public static final String GET_DIRECTOR_AREA_LIST = "api/principle/getPrincipleAreaList";
    public static final String JP_DALEI = "api/principle/getProductCategory";


    /**
     * GETHOMELIST is the only path under 'api/otc/home/'.
     */
    public final static String GETHOMELIST = "api/otc/home/getHomeList";


    /**
     * AUTHORIZE carries a 'v3/' segment directly under 'api/' and is separate from POST_LOGIN's
     * 'encryptAuthorize' path.
     */
    public final static String AUTHORIZE = "api/v3/authorize";

    /**
     * GETDAYBYYEARMOTH and GETPUNCHDAYBYYEARMOTH share the 'ByYearMoth' ending but live under
     * 'api/task/' and 'api/punch/'.
     */
    public final static String GETDAYBYYEARMOTH = "api/task/getDayByYearMoth";

    public static final String GETPUNCHDAYBYYEARMOTH = "api/punch/getPunchDayByYearMoth";

    public final static String getExamBankInfo = "api/exam/getExamBankInfo";
    /**
     * DAILY_QUESTION, DAILY_QUESTION_COMMIT and EXITANSWER go to 'api/answer/', the parent of the
     * answer block further down.
     */
    public static final String DAILY_QUESTION = "api/answer/getDailyBankInfo";
    public static final String DAILY_QUESTION_COMMIT = "api/answer/submitDailyAnswer";
    public static final String GETOTCPRODUCTLIST = "api/product/getOTCProductList";
    /**
     * Album paths share 'api/album/'. UPLOAD_ENCLOSURE, with the underscore, points at
     * 'albumUpload' here, while UPLOADENCLOSURE, without it, points at
     * 'api/utils/uploadEnclosure'; the two names are easy to swap.
     */
    public static final String UPLOAD_ENCLOSURE = "api/album/albumUpload";
    public static final String GET_AlbumList = "api/album/getAlbumList";
    public static final String getAlbumListByRange = "api/album/getAlbumListByRange";
    public static final String modifyAlbumsStatus = "api/album/modifyStatus";
    public static final String removePhotoAlbums = "api/album/removePhotoAlbums";




    /**
     * GETCOMPANYBYCODE and getServerDomain sit directly under 'api/', like GETCOMPANYLIST.
     */
    public final static String GETCOMPANYBYCODE = "api/getCompanyByCode";
    public final static String getServerDomain = "api/getServerDomain";

    public final static String UNTYINGCUSTOMER = "api/customerBind/untyingCustomer";//解绑
    public final static String BINGCUSPHONE = "api/phone/bingCusPhone";//添加电话客户
    /**
     * SAVERECORDS uses 'v2/' under 'api/phone/', the parent shared with BINGCUSPHONE and the other
     * phone paths.
     */
    public final static String SAVERECORDS = "api/phone/v2/saveRecords";//提交填报记录/回显记录详情
    public final static String GET_CUS_INFO = "api/customer/getIndividualByCusNameList";//根据客户获取个人客户列表

    public static final String GETADRESSMAPBYLATLNG = "api/utils/getAdressMapByLatLng"; //通过经纬度查询地址

    /**
     * userAuth and userAuthInfo carry the same trailing note but point at different final
     * segments; unboundUserAuth completes the 'api/auth/' group.
     */
    public static final String userAuth = "api/auth/userAuth"; //授权
    public static final String userAuthInfo = "api/auth/userAuthInfo"; //授权
    public static final String unboundUserAuth = "api/auth/unboundUserAuth";
    /**
     * The four relationship paths share 'task/api/central/relationship/'. The two org paths go one
     * level further to 'org/info/', and the add and apply paths end in 'fran/list' and
     * 'applyfran/list'.
     */
    public static final String judgeFranAuthByOrgId = "task/api/central/relationship/org/info/judgeFranAuthByOrgId";
    public static final String relationshipOrg = "task/api/central/relationship/org/info/list";
    public static final String authorizeRelevanceOrgAdd = "task/api/central/relationship/fran/list";
    public static final String authorizeRelevanceOrgApply = "task/api/central/relationship/applyfran/list";

    /**
     * SCANLOGIN is the only path under 'api/scanlogin/'.
     */
    public final static String SCANLOGIN = "api/scanlogin/login";

    public static final String EXITANSWER = "api/answer/exitAnswer";

    //账号相关
    public static final String phoneValidateLogin = "api/phoneValidateLogin";
    public static final String changePW = "api/resetPwd";
    public static final String faceVerify = "api/existPhone";
    public static final String canCancellation = "api/cancelUser";
    public static final String verifyPasswordAndCancellation = "api/verifyPassword";
    public static final String validatePassword = "task/api/captcha/validatePassword";

    //协议页面
    public static final String contactUs = "share/appRichText.html?configKey=contact&type=0";
    public static final String privacyAgreement = "share/appRichText.html?configKey=nigger&type=0";
    public static final String serviceAgreement = "share/appRichText.html?configKey=protocol&type=0";
    /**
     * Unlike every other value here, this one is a complete address with scheme, host and port
     * rather than a relative path.
     */
    public static final String queryJobNumber = "http://zgcx.nhc.gov.cn:9090/Doctor";

    //答题
    public static final String getAnswerDetail = "api/answer/getAnswerDetail";
    public static final String getExamDetail = "api/answer/answerInfo";
    public static final String isUserDayAnswer = "api/answer/isUserDayAnswer";
    public static final String listAnswer = "api/answer/listAnswer";
    public static final String rankingInfo = "api/answer/rankingInfo";
    public static final String submitAnswer = "api/answer/v2/submitAnswer";
    public static final String updateExamReadData = "api/answer/updateExamReadData";

    //学习统计
    public static final String statisticsArticle = "api/statistics/article";
    public static final String statisticsDailyQuestion = "api/statistics/dailyQuestion";
    public static final String statisticsExam = "api/statistics/exam";
    public static final String statisticsPaper = "api/statistics/paper";
    public static final String statisticsStudy = "api/statistics/study";
    public static final String dailyQuestionList = "api/statistics/dailyQuestionList";
    public static final String dailyQuestionUser = "api/statistics/dailyQuestionUser";

    //区域招商申请
    public static final String applyAreaFran = "api/fran/apply/v2/applyAreaFran";
    public static final String applyAreaFranInfo = "api/fran/apply/applyAreaFranInfo";
    public static final String applyAreaFranInfoByNotificationId = "api/fran/apply/applyAreaFranInfoByNotificationId";
    public static final String checkAreaFran = "api/fran/apply/checkAreaFran";
    public static final String expireFranNotificationCount = "api/fran/apply/v2/expireFranNotificationCount";
    public static final String expireFranNotificationList = "api/fran/apply/v2/expireFranNotificationList";
    public static final String franNotificationCount = "api/fran/apply/franNotificationCount";
    public static final String getAreaFranApplyList = "api/fran/apply/getAreaFranApplyList";
    public static final String getAreaFranApplyRecordList = "api/fran/apply/getAreaFranApplyRecordList";
    public static final String getCheckUserList = "api/fran/apply/v2/getCheckUserList";
    public static final String getHistoryFranList = "api/fran/apply/getHistoryFranList";
    public static final String getScopeDevUserList = "api/fran/apply/getScopeDevUserList";
    public static final String getScopeUserList = "api/fran/apply/getScopeUserList";
    public static final String getWaitCheckFranList = "api/fran/apply/getWaitCheckFranList";
    public static final String isIndividual = "api/fran/apply/isIndividual";
    public static final String waitCheckAreaFranInfo = "api/fran/apply/waitCheckAreaFranInfo";
    public static final String addClinicalStatus = "task/api/area/fran/addClinicalStatus";
    public static final String clearRecommender = "task/api/area/fran/clearRecommender";

    //待确认任务
    public static final String createUnconfirmedTask = "api/task/unconfirmed/createUnconfirmedTask";
    public static final String deleteUnconfirmedTask = "api/task/unconfirmed/deleteUnconfirmedTask";
    public static final String getUnConfirmedTaskInfo = "api/task/unconfirmed/getUnConfirmedTaskInfo";
    public static final String getUnConfirmedTaskList = "api/task/unconfirmed/getUnConfirmedTaskList";

    //收藏
    public static final String insertProductCollect = "api/product/insertProductCollect";
    public static final String collectArticleList = "task/api/collect/list";
    public static final String cancelFavorite = "task/api/collect/delete";

    //周报、日报
    public static final String generateDailyReport = "task/api/summary/generateDailyReport";
    public static final String generateWeekReport = "task/api/summary/generateWeekReport";
    public static final String getWeekSummary = "task/api/weeksummary";
    public static final String getWeekSummaryByOffice = "task/api/weeksummary/office";
    public static final String getWeekSummaryByUser = "task/api/weeksummary/user";

    //任务统计
    public static final String getTaskInfoForList = "task/api/task/statistics/getTaskInfoForList";
    public static final String getVisualizationHomeData = "task/api/task/statistics/mhome";
    public static final String statisticsMapTaskNum = "task/api/task/statistics/statictisTaskNum";
    public static final String statisticsVisitingMapTaskNum = "task/api/task/statistics/statictisVisitingTask";
    public static final String taskListdetail = "task/api/task/statistics/detailList";
    public static final String taskListByCusId = "task/api/task/cus/taskListByCusId";
    public static final String getTeamList = "task/api/task/office/officeUserTreeNode";

    //轨迹
    public static final String summaryData = "task/api/trajectory/summary/summaryData";
    public static final String summaryList = "task/api/trajectory/summary/list";
    public static final String taskFootprintDetail = "task/api/trajectory/map/info";
    public static final String trajectoryList = "task/api/trajectory/list";
    public static final String trajectoryMap = "task/api/trajectory/map";

    //数据可视化
    public static final String getDataVisualizationArea = "task/api/visu/area";
    public static final String getDataVisualizationAreaOffice = "task/api/visu/area/office";
    public static final String getDataVisualizationAreaOrg = "task/api/visu/area/org";
    public static final String getDataVisualizationAreaSales = "task/api/visu/area/sales";
    public static final String getDataVisualizationOrg = "task/api/visu/org";
    public static final String getDataVisualizationOrgPerson = "task/api/visu/org/office";
    public static final String getDataVisualizationOrgSales = "task/api/visu/org/sales";
    /**
     * getDataVisualizationOrgTaskTimes and its Detail twin map to 'org/tasks' and 'org/tasksInfo';
     * the product visit pair follows the same tasks/tasksInfo pattern under 'product/'.
     */
    public static final String getDataVisualizationOrgTaskTimes = "task/api/visu/org/tasks";
    public static final String getDataVisualizationOrgTaskTimesDetail = "task/api/visu/org/tasksInfo";
    public static final String getDataVisualizationProduct = "task/api/visu/product";
    public static final String getDataVisualizationProductOffice = "task/api/visu/product/office";
    public static final String getDataVisualizationProductSales = "task/api/visu/product/sales";
    public static final String getDataVisualizationProductSalesInfo = "task/api/visu/product/salesInfo";
    public static final String getDataVisualizationProductVisit = "task/api/visu/product/tasks";
    public static final String getDataVisualizationProductVisitInfo = "task/api/visu/product/tasksInfo";
    /**
     * The target group pairs list and detail paths: 'target/area' with 'target/areaInfo',
     * 'target/office' with 'target/officeInfo', and 'target/product' with 'target/productInfo'.
     * The constant names say Person where the paths say office.
     */
    public static final String getDataVisualizationTarget = "task/api/visu/target";
    public static final String getDataVisualizationTargetAreaInfo = "task/api/visu/target/areaInfo";
    public static final String getDataVisualizationTargetAreaList = "task/api/visu/target/area";
    public static final String getDataVisualizationTargetPersonInfo = "task/api/visu/target/officeInfo";
    public static final String getDataVisualizationTargetPersonList = "task/api/visu/target/office";
    public static final String getDataVisualizationTargetProductInfo = "task/api/visu/target/productInfo";
    public static final String getDataVisualizationTargetProductList = "task/api/visu/target/product";
    public static final String getOrgSale = "task/api/visu/orgSales";

    //销售指标
    public static final String orgProgress = "task/api/sales/target/orgProgress";
    public static final String pointFoldLine = "task/api/sales/target/pointFoldLine";
    public static final String productDetail = "task/api/sales/target/productDetail";
    public static final String productDetailOfficeList = "task/api/sales/target/productDetailOfficeList";
    public static final String productDetailOrgList = "task/api/sales/target/productDetailOrgList";
    public static final String productProgress = "task/api/sales/target/productProgress";
    public static final String targetOrgDetail = "task/api/sales/target/orgDetail";
    public static final String getProductProgress = "task/api/individual/target/productProgress";
    public static final String orgQuotaDetail = "task/api/individual/target/orgProductList";
    public static final String polineQuota = "task/api/individual/target/polineQuota";
    public static final String productDetailSalesProgress = "task/api/individual/target/productDetailSalesProgress";
    public static final String productQuotaDetail = "task/api/individual/target/productDetail";
    public static final String searchQuota = "task/api/individual/target/search";
    public static final String saleTargetProgress = "task/api/product/saleTargetProgress";

    //发货、进销
    public static final String getSaleCount = "task/api/shipment/getSaleCount";
    public static final String productShipmentList = "task/api/shipment/list";
    public static final String productShipmentListSummary = "task/api/shipment/listSummary";
    public static final String shipmentIsSales = "task/api/shipment/v2/isSales";
    public static final String getInitialPurchase = "task/api/first/sales/detail";
    public static final String getInventoryAlarmList = "task/api/trade/getHistoryList";
    public static final String getPurchasingAnalysisList = "api/orgProductSales/selectPage";
    public static final String orgProductSalesNoticeList = "api/orgProductSalesNotice/getNotices";

    //其他
    public static final String getAreaFranProductList = "task/api/product/getAreaFranProductList";
    public static final String getCustomerProductList = "task/api/customer/getCustomerProductList";
    public static final String individualUserList = "task/api/user/individualUserList";
    public static final String isPrinciple = "task/api/principle/isPrinciple";
    public static final String notifyTypeList = "task/api//notifyType/list";
    public static final String selectOrganizeInfoPage = "task/api/organize/selectOrganizeInfoPage";
    public static final String sendFeedBack = "task/api/feedback/sendFeedBack";
    /**
     * upFileH5 goes to 'task/api/common/upload', separate from M_UPLOAD, UPLOADENCLOSURE and the
     * album upload path.
     */
    public static final String upFileH5 = "task/api/common/upload";



}

/*
 * Gives the app one shared entry point for its server calls. A lazily created singleton builds a
 * Retrofit proxy of MyApi over the OkHttp client inherited from BaseApiRetrofit. Each request
 * method forwards its arguments to the matching proxy method, sometimes adding fixed values such
 * as page sizes. Every request method returns an RxJava 1 Observable, and with
 * RxJavaCallAdapterFactory the HTTP request is sent only when that Observable is subscribed.
 * Callers get the instance through getInstance. The first call also creates the response cache and
 * cookie store, so the application object must already exist by then.
 */
package com.telredex.linker.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.model.response.ChangePsRespnse;
import com.telredex.linker.model.response.CheckPhoneResponse;
import com.telredex.linker.model.response.CompanyUserListReponse;
import com.telredex.linker.model.response.CreatOrgResponse;
import com.telredex.linker.model.response.CreateDocCustomerResponse;
import com.telredex.linker.model.response.CreateTaskReponse;
import com.telredex.linker.model.response.CustomerByIdResponse;
import com.telredex.linker.model.response.CustomerByOrgIdAndNewlyCusListResopnse;
import com.telredex.linker.model.response.CustomerByOrgIdResponse;
import com.telredex.linker.model.response.DayByYearMothResponse;
import com.telredex.linker.model.response.DeleteTaskResponse;
import com.telredex.linker.model.response.DeptUserResponse;
import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.DictionaryResponse;
import com.telredex.linker.model.response.FeekbackReponse;
import com.telredex.linker.model.response.FileBytaskIdAndProductIdReponse;
import com.telredex.linker.model.response.FileLabelResponse;
import com.telredex.linker.model.response.FollowUserByOfficeResponse;
import com.telredex.linker.model.response.FollowUserLateResponse;
import com.telredex.linker.model.response.HomeListResponse;
import com.telredex.linker.model.response.HomeNoticeResponse;
import com.telredex.linker.model.response.LatelyDataResponse;
import com.telredex.linker.model.response.MiniSignInResponse;
import com.telredex.linker.model.response.MiniSignOutResopnse;
import com.telredex.linker.model.response.MyNoticeListResponse;
import com.telredex.linker.model.response.NewlyOrgListResponse;
import com.telredex.linker.model.response.ProductInforListReponse;
import com.telredex.linker.model.response.SelectFileResponse;
import com.telredex.linker.model.response.TaskFileResponse;
import com.telredex.linker.model.response.TaskProductResponse;
import com.telredex.linker.model.response.TaskResponse;
import com.telredex.linker.model.response.TencentLocationResponse;
import com.telredex.linker.model.response.TitleDictResopnse;
import com.telredex.linker.model.response.UdNoticeStatusRespone;
import com.telredex.linker.model.response.UnReadCountResponse;
import com.telredex.linker.model.response.UpFileResponse;
import com.telredex.linker.model.response.UpdateTaskBackResponse;
import com.telredex.linker.model.response.UserDataResponse;
import com.telredex.linker.model.response.VisitTypeResponse;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Extends BaseApiRetrofit to reuse its configured OkHttpClient, which the constructor obtains
 * through getClient while building the proxy.
 */
public class ApiRetrofit extends BaseApiRetrofit {

    /**
     * Retrofit-generated implementation of MyApi, assigned in the private constructor; every
     * request method below delegates to it.
     */
    public MyApi mApi;
    /**
     * Holds the instance created by getInstance; it stays null until the first call.
     */
    public static ApiRetrofit mInstance;


    /**
     * Java runs the BaseApiRetrofit constructor before this body, so getClient already returns the
     * client with its cache, cookies and interceptors when it is handed to Retrofit.
     */
    private ApiRetrofit() {
        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings, so slightly malformed replies still convert.
        Gson gson = new GsonBuilder().setLenient().create();
        // Endpoint paths declared in MyApi resolve relative to AppConst.BASE_URL plus the api/
        // segment. The trailing slash matters: Retrofit refuses a base URL without it, and without
        // it relative paths would replace the last segment.
        mApi = new Retrofit.Builder()
                .baseUrl(AppConst.BASE_URL + "api" + "/")
                .client(getClient())
                // 解析方法
                .addConverterFactory(GsonConverterFactory.create(gson))
                // 支持RxJava
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MyApi.class);

    }

    /**
     * Returns false for a null context or when there is no active network; otherwise the result is
     * whatever the active network reports from isAvailable.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists. The
     * inner test stops a thread that waited on the lock from building a second instance.
     */
    public static ApiRetrofit getInstance() {
        if (mInstance == null) {
            synchronized (ApiRetrofit.class) {
                if (mInstance == null) {
                    mInstance = new ApiRetrofit();
                }
            }
        }
        return mInstance;
    }


    /** 登陆
     * @param username
     * @param password
     * @param deviceType
     * @param code
     * @return
     */
    public Observable<CheckPhoneResponse> authorize(String username,String password, String deviceType, String code) {
        // Like every request method here, this only builds the Observable. The login request is
        // sent when something subscribes, and each new subscription sends it again.
        return mApi.authorize(username, password, deviceType, code);
    }




    /**
     * Forwards orgId unchanged and adds no page size, unlike getCustomerByOrgIdAndNewlyCusList.
     */
    public Observable<CustomerByOrgIdResponse> getCustomerByOrgId(String orgId){
        return mApi.getCustomerByOrgId(orgId);
    }


    /** 获取字典
     * @param key
     * @return
     */
    public Observable<DictByKeyResponse> getDictByKey(String key) {
        return mApi.getDictByKey(key);
    }

    /** 获取职称
     * @param parentKey
     * @return
     */
    public Observable<TitleDictResopnse> getTitleByKey(String parentKey) {
        return mApi.getTitleByKey(parentKey);
    }

    /**
     * 创建客户
     */
    public Observable<CreateDocCustomerResponse> createDoctorCustomer(String title, String phone, String officeName
            , String companyName, String departmentName,String lat,String lng){
        // Appends the fixed value "4" as the final argument after lat and lng, so callers cannot
        // choose it.
        return mApi.createDoctorCustomer(title, phone, officeName, companyName, departmentName,lat ,lng,"4");
    }

    /**获取机构字典
     * @param parentKey
     * @return
     */
    public Observable<DictionaryResponse> getOrgTypeFromDic(String parentKey) {
        return mApi.getOrgTypeFromDic(parentKey);
    }
    /**编辑活动跟进反馈
     * @return
     */
    public Observable<UpdateTaskBackResponse> updateTaskBack(String id,String taskId,String customerId,String officeId, String feekbackContent){
        // The five identifiers and the feedback text go through in the same order and are not
        // checked here.
        return mApi.updateTaskBack(id,taskId,customerId,officeId,feekbackContent);
    }

    /**获取医院等级字典
     * @param parentKey
     * @return
     */
    public Observable<DictionaryResponse> getHosLevelFromDic(String parentKey) {
        return mApi.getHosLevelFromDic(parentKey);
    }
    /**获取区域字典
     * @param parentKey
     * @return
     */
    public Observable<DictionaryResponse> getAreaFromDic(String parentKey) {
        return mApi.getHosLevelFromDic(parentKey);
    }

    /**获取腾讯地址信息
     * @param location
     * @return
     */
    public Observable<TencentLocationResponse> getInverseAddressList(String location, String key) {
        // The caller supplies the key on every request; it is forwarded as is, alongside the
        // location string.
        return mApi.getInverseAddressList(location, key);
    }

    /** 上传文件
     *
     * @param multipartBody
     * @return
     */
    public Observable<UpFileResponse> uploadFile(MultipartBody.Part multipartBody) {
        // The caller builds the multipart part, including its form field name and body; this
        // method adds nothing to it.
        return mApi.uploadFile(multipartBody);
    }

    /** 机构 创建
     * @param officeName
     * @param type
     * @param contactPerson
     * @param contactPhone
     * @param lat
     * @param lng
     * @param province
     * @param city
     * @param address
     * @param auditStatus
     *@param deptId  @return
     */
    public Observable<CreatOrgResponse> creatOrg(String officeName,String type,String contactPerson,String contactPhone,String lat,String lng,String province,String city, String address,String auditStatus,String deptId){
                   // The eleven values are forwarded in declared order, so MyApi.creatOrg must
                   // list its parameters in the same sequence.
                   return mApi.creatOrg(officeName, type, contactPerson, contactPhone, lat, lng, province, city,address , auditStatus,deptId);
    }
    /** 创建药店机构
     * @return
     */
    public Observable<CreatOrgResponse> creathuluwaOrg(String officeName,String contactPerson,String contactPhone,String lat,String lng,String province,String city, String address){
        // Forwards the fixed string "pharmacy" as the third argument, right after officeName and
        // contactPerson, followed by lat, lng, province, city and address.
        return mApi.creathuluwaOrg(officeName, contactPerson, "pharmacy", lat, lng, province, city, address);
    }

    //部门用户列表
    public Observable<DeptUserResponse> getDeptUserList(){
        // Sends no parameters; the only per-user data on the request are the Bearer token and
        // device id headers that BaseApiRetrofit adds.
        return mApi.getDeptUserList();
    }

    //获取药品信息
    public Observable<ProductInforListReponse> getProductInforList(String flag,String customerId,String orgId){
        // A page size of 10000 rows asks for the product list in a single response for lists up to
        // that size; flag, customerId and orgId pass through unchanged.
        String rows = "10000";
        return mApi.getProductInforList(flag,customerId,orgId,rows);
    }
    /**获取OTC药品信息
     * @param flag
     * @param customerId
     * @param orgId
     * @return
     */
    public Observable<ProductInforListReponse> getotcProductInforList(String flag,String customerId,String orgId){
        String rows = "10000";
        // Uses the same 10000-row page size as getProductInforList, but calls the separate OTC
        // endpoint.
        return mApi.getOTCProductList(flag,customerId,orgId,rows);
    }

    //获取领域药品信息
    public Observable<ProductInforListReponse> getAreaProductInforList(String flag,String customerId,String orgId){
        // Caps the area product list at 30 rows per request, far fewer than the 10000 used by the
        // two methods above.
        String rows = "30";
        return mApi.getAreProductInforList(flag,customerId,orgId,rows);
    }


    //上一日，上一周，上一月，上一季度，上半年的数据
    public Observable<LatelyDataResponse> getLatelyData(){
        return mApi.getLatelyData();
    }
    //今 本周 本月 季度 年 数据
    public Observable<DayByYearMothResponse> getDayByYearMoth(String type){
        // Inserts the fixed platform value "android" before the caller's period type.
        return mApi.getDayByYearMoth("android",type);
    }

    //首页数据
    public Observable<HomeListResponse> getHomeList(String newVisitFlag,String startTime,String endTime,String sourceType,String content,String gfaFlag,String productId){
        // All seven filters are forwarded positionally, so their order here must match
        // MyApi.getHomeList.
        return mApi.getHomeList(newVisitFlag,startTime,endTime,sourceType,content,gfaFlag,productId);
    }




    /**拜访计划拜访类型
    * @param key
            * @return
     */
    public Observable<VisitTypeResponse> getVisitType(String key){
        return mApi.getVisitType(key);
    }

    /**获取分享文件列表
     * @param visitFlag
     * @param productId
     * @return
     */
    public Observable<SelectFileResponse> getProductFileList(String visitFlag,String productId){
        return mApi.getProductFileList(visitFlag, productId);
    }
    /** 查询员工（服务端调用）
     * @param id
     * @return
     */
    public Observable<FollowUserLateResponse> getFollowUser(String id){
        return mApi.getFollowUser(id);
    }
    /** 查询员工（客户端调用）
     * @param id
     * @return
     */
    public Observable<FollowUserByOfficeResponse> getFollowUserByOffice(String id){
        return mApi.getFollowUserByOffice(id);
    }


    /**创建拜访计划
     * @param startTime
     * @param remindTime
     * @param taskDetail
     * @param remark
     * @param taskType
     * @param sourceType
     * @param sourceId
     * @param visitType
     * @param productfileIds
     * @param assignUserId
     * @param participant
     * @return
     */
    public Observable<CreateTaskReponse> createTask(String startTime, String remindTime, String taskDetail, String remark, String taskType, String sourceType, String sourceId, String visitType, String productfileIds, String assignUserId, String participant){
        // Forwards all eleven strings positionally with no defaults added, so every value,
        // including remindTime and participant, comes from the caller.
        return mApi.createTask(startTime, remindTime, taskDetail, remark, taskType, sourceType, sourceId, visitType, productfileIds, assignUserId,participant);
    }

    /**删除活动
     * @param id
     * @return
     */
    public Observable<DeleteTaskResponse> deleteTask(String id){
        return mApi.deleteTask(id);
    }

    /**点击拜访
     * @param id 任务ID
     * @return
     */
    public Observable<MiniSignInResponse> miniSignIn(String sourceId,String id, String x, String y, String address ){
        // The argument order is sourceId, the task id, then x, y and address, which is the order
        // MyApi.miniSignIn receives them in.
        return mApi.miniSignIn(sourceId,id, x,y,address);
    }

    /**获取反馈标签
     * @return
     */
    public Observable<FeekbackReponse> getFeekbackLable(String key){
        return mApi.getFeekbackLable(key);
    }

    /** 
     * @param id 任务ID
     * @param longitude 经度
     * @param latitude 维度
     * @param locationDesc 位置描述
     * @return
     */
    public Observable<MiniSignOutResopnse> miniSignOut(String id, String longitude,String latitude, String locationDesc){
        // Unlike miniSignIn, which takes x and y, sign-out names its coordinates longitude and
        // latitude and forwards them in that order.
        return mApi.miniSignOut(id, longitude,latitude,locationDesc);
    }

    /**查询空客户机构
     * @return
     */
    public Observable<NewlyOrgListResponse> getNewlyOrgList(){
        return mApi.getNewlyOrgList();
    }

    /**查询机构下的客户
     * @param orgId 机构ID
     * @return
     */
    public Observable<CustomerByOrgIdAndNewlyCusListResopnse> getCustomerByOrgIdAndNewlyCusList(String orgId){
        // Adds a fixed page size of 1000 as the second argument after orgId.
        return mApi.getCustomerByOrgIdAndNewlyCusList(orgId,"1000");
    }
    /** 根据字典获取文件标签
     * @param dicKey 字典key
     * @return
     */
    public Observable<FileLabelResponse> getFilelableByDicKey(String dicKey){
        return mApi.getFilelableByDicKey(dicKey);
    }


    /**查询企业用户
     * @return
     */
    public Observable<CompanyUserListReponse> getCompanyUserList(){
        return mApi.getCompanyUserList();
    }


    public Observable<TaskProductResponse> getTaskProductList(String taskId){
        return mApi.getTaskProductList(taskId);
    }
    public Observable<TaskFileResponse> getTaskFile(String taskId){
        return mApi.getTaskFile(taskId);
    }

    /**获取反馈产品文件
     * @param taskId
     * @param productId
     * @return
     */
    public Observable<FileBytaskIdAndProductIdReponse> getFeekPruductFileBytaskIdAndProductId(String taskId,String productId){
        return mApi.getFeekPruductFileBytaskIdAndProductId(taskId,productId);
    }
    /**获取活动详情
     * @param id
     * @return
     */
    public Observable<TaskResponse> getTask(String id){
        return mApi.getTask(id);
    }

    /**获取我的通知
     * @param messageId
     * @param pageNum
     * @return
     */
    public Observable<MyNoticeListResponse> getMyNoticeList(String messageId,String pageNum){
        // Paging is driven by the caller through pageNum; this method keeps no paging state
        // between calls.
        return mApi.getMyNoticeList(messageId, pageNum);
    }

    /**工作通知消息
     * @param messageId
     * @param pageNum
     * @return
     */
    public Observable<MyNoticeListResponse> getAfficheList(String messageId,String pageNum){
        // Takes the same two parameters as getMyNoticeList, calls the separate affiche endpoint
        // and parses the reply into the same MyNoticeListResponse type.
        return mApi.getAfficheList(messageId, pageNum);
    }


    /**首页消息盒子
     * @param messageId
     * @param pageNum
     * @return
     */
    public Observable<HomeNoticeResponse> getHomeNoticeList(String messageId,String pageNum){
        return mApi.getHomeNoticeList(messageId, pageNum);
    }

    //根据客户id获取客户信息
    public Observable<CustomerByIdResponse> getCustomerById(String customerId){
        return mApi.getCustomerById(customerId);
    }

    /**修改密码
     * @return
     */
    public Observable<ChangePsRespnse> modifyPassWord(String oldPwd,String newPwd){
        return mApi.modifyPassWord(  oldPwd, newPwd);
    }
    //获取用户个人信息
    public Observable<UserDataResponse> getUserData(){
            return mApi.getUserData();
    }
    /**设置通知状态为已读
     * @param noticeId
     * @return
     */
    public Observable<UdNoticeStatusRespone> setNoticeStatus(String noticeId){
        // The wrapper's name differs from the proxy method it calls, setStatusNotice.
        return mApi.setStatusNotice(noticeId);
    }
    public Observable<UnReadCountResponse> getUnReadCount(){
        return mApi.getUnReadCount();
    }
    /**
     * Closing a notice is parsed into UnReadCountResponse, the same type that getUnReadCount
     * returns.
     */
    public Observable<UnReadCountResponse> closeNotice(String id){
        return mApi.closeNotice(id);
    }


}

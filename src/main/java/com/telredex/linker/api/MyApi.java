/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface whose methods each
 * return an RxJava Observable of a typed response class. Retrofit builds the implementation at
 * runtime. Each method's annotation picks the HTTP verb and a path resolved against the configured
 * base URL. Its parameters become query strings, URL-encoded form fields or a multipart part.
 * Every argument except the upload part is a String, so callers must format numbers, coordinates,
 * paging values, dates and JSON payloads into text themselves. Several methods call the same
 * dictionary endpoint and differ only in the response class the body is parsed into.
 */
package com.telredex.linker.api;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Calling a method does not send anything; the request runs only when the returned Observable is
 * subscribed, and network or parsing errors arrive through onError. Retrofit leaves out any query
 * parameter or form field passed as null, so unused filters can be passed as null instead of empty
 * text. The methods on utils/v2/getDictByKey all take a type key that chooses which dictionary
 * comes back. setStatusNotice and closeNotice are POSTs without form encoding, so their values
 * travel in the URL and no body is sent. uploadFile expects a ready-built MultipartBody.Part whose
 * field name and media type the caller sets.
 */
public interface MyApi {



    //用户登录 authorize
    @FormUrlEncoded
    @POST("authorize")
    Observable<CheckPhoneResponse> authorize(@Field("loginName") String loginName,
                                           @Field("password") String password,
                                           @Field("loginTermType") String loginTermType,
                                           @Field("captcha") String captcha);


    //手机端查询已读未读通知
    @GET("notice/getMyNoticeListCount ")
    Observable<UnReadCountResponse> getUnReadCount();


    //获取字典列表
    @GET("utils/v2/getDictByKey")
    Observable<VisitTypeResponse> getVisitType(@Query("type") String type);


    //根据类型获取字典
    @GET("utils/v2/getDictByKey")
    Observable<DictionaryResponse> getHosLevelFromDic(@Query("type") String type);

    //根据类型获取字典
    @GET("utils/v2/getDictByKey")
    Observable<DictionaryResponse> getOrgTypeFromDic(@Query("type") String type);

    //新增医院
    @FormUrlEncoded
    @POST("organize/creatOrg")
    Observable<CreatOrgResponse> creatOrg(@Field("orgName") String orgName,
                                          @Field("orgAddress") String orgAddress,
                                          @Field("orgType") String orgType,
                                          @Field("lat") String lat,
                                          @Field("lon") String lon,
                                          @Field("addressJson") String addressJson,
                                          @Field("hosLevel") String hosLevel,
                                          @Field("orgAreaId") String orgAreaId,
                                          @Field("orgMapName") String orgMapName,
                                          @Field("orgMapType") String orgMapType,
                                          @Field("adcode") String adcode
    );


    //新增机构(不含地图信息)
    @FormUrlEncoded
    @POST("organize/creatOrg")
    Observable<CreatOrgResponse> creathuluwaOrg(@Field("orgName") String orgName,
                                          @Field("orgAddress") String orgAddress,
                                          @Field("orgType") String orgType,
                                          @Field("lat") String lat,
                                          @Field("lon") String lon,
                                          @Field("addressJson") String addressJson,
                                          @Field("hosLevel") String hosLevel,
                                          @Field("orgAreaId") String orgAreaId
    );

    //查询某个机构下某个科室的用户列表(所有用户)
    @GET("sys/getDeptUserList")
    Observable<CompanyUserListReponse> getCompanyUserList();

    //获取首页列表
    @GET("otc/home/getHomeList")
    Observable<HomeListResponse> getHomeList(@Query("taskType") String taskType, @Query("userIdJson") String UserIdJson, @Query("startTime") String startTime,
                                             @Query("signOutLon") String signOutLon, @Query("signOutLat") String signOutLat
        , @Query("pageSize") String pageSize,@Query("pageNo") String pageNo);

    //获取最近产品资料
    @GET("product/getLatelyData")
    Observable<LatelyDataResponse> getLatelyData();

    //根据字典key值组装字典数据
    @GET("utils/v2/getDictByKey")
    Observable<DictByKeyResponse> getDictByKey(@Query("type") String type);

    //获取产品列表
    @GET("product/getProductInforList")
    Observable<ProductInforListReponse> getProductInforList(@Query("pageNo") String pageNo,
                                                            @Query("productName") String productName,
                                                            @Query("extendFlag") String extendFlag,
                                                            @Query("pageSize") String pageSize
    );

    //获取区域产品列表
    @GET("product/getAreaFranProductList")
    Observable<ProductInforListReponse> getAreProductInforList(@Query("pageNo") String pageNo,
                                                            @Query("productName") String productName,
                                                            @Query("extendFlag") String extendFlag,
                                                            @Query("pageSize") String pageSize
    );

    //获取OTC产品列表
    @GET("product/getOTCProductList")
    Observable<ProductInforListReponse> getOTCProductList(@Query("pageNo") String pageNo,
                                                               @Query("productName") String productName,
                                                               @Query("extendFlag") String extendFlag,
                                                               @Query("pageSize") String pageSize
    );

    //获取产品资料
    @GET("product/getProductFileList")
    Observable<SelectFileResponse> getProductFileList(@Query("productId") String productId, @Query("fileType") String fileType);

    //获取拜访基础信息
    @GET("task/getTask")
    Observable<TaskResponse> getTask(@Query("id") String id);

    //获取到拜访产品洽谈
    @GET("task/getTaskProductList")
    Observable<TaskProductResponse> getTaskProductList(@Query("id") String id);

    //获取到拜访附件
    @GET("task/getTaskFile")
    Observable<TaskFileResponse> getTaskFile(@Query("id") String id);

    //获取到随访记录->获取拜访产品的资料
    @GET("task/getFeekPruductFileBytaskIdAndProductId")
    Observable<FileBytaskIdAndProductIdReponse> getFeekPruductFileBytaskIdAndProductId(@Query("taskId") String taskId,
                                                                                       @Query("productId") String productId);

    //获取最新的机构列表
    @GET("organize/getNewlyOrgList")
    Observable<NewlyOrgListResponse> getNewlyOrgList();
    //通过id 获取客户的列表
    @GET("customer/getCustomerByOrgId")
    Observable<CustomerByOrgIdResponse> getCustomerByOrgId(@Query("orgId") String orgId);

    //添加拜访   获取随访用户
    @GET("task/getFollowUser")
    Observable<FollowUserLateResponse> getFollowUser(@Query("type") String type);

    //手机端文件上传
    @Multipart
    @POST("utils/uploadEnclosure")
    Observable<UpFileResponse> uploadFile(@Part MultipartBody.Part part);

    //接口手机创建拜访任务
    @FormUrlEncoded
    @POST("task/createTask")
    Observable<CreateTaskReponse> createTask(@Field("orgId") String orgId,
                                             @Field("orgName") String orgName,
                                             @Field("createDate") String createDate,
                                             @Field("timeUse") String timeUse,
                                             @Field("startTime") String startTime,
                                             @Field("endTime") String endTime,
                                             @Field("cusList") String cusList,
                                             @Field("followName") String followName,
                                             @Field("followId") String followId,
                                             @Field("remarks") String remarks,
                                             @Field("Mflage") String mflage);
    //迷你签到
    @FormUrlEncoded
    @POST("SignInOrOut/miniSignIn")
    Observable<MiniSignInResponse> miniSignIn(@Field("lat") String lat,
                                              @Field("lon") String lon,
                                              @Field("actLat") String actLat,
                                              @Field("actLon") String actLon,
                                              @Field("operaId") String operaId);

    //迷你签出
    @FormUrlEncoded
    @POST("SignInOrOut/miniSignOut")
    Observable<MiniSignOutResopnse> miniSignOut(@Field("id") String id,
                                                @Field("operaId") String operaId,
                                                @Field("signOutLat") String signOutLat,
                                                @Field("signOutLon") String signOutLon);
    //根据坐标获取地址列表
    @GET("utils/getInverseAddressList")
    Observable<TencentLocationResponse> getInverseAddressList(@Query("location") String loaction,@Query("getPoi") String getPoi );

    //获取已完成的拜访
    @GET("task/getDayByYearMoth")
    Observable<DayByYearMothResponse> getDayByYearMoth(@Query("appFlag") String appFlag,@Query("startTime") String startTime);

    //更新拜访反馈
    @FormUrlEncoded
    @POST("task/updateTaskBack")
    Observable<UpdateTaskBackResponse> updateTaskBack(
            @Field("sumUp") String sumUp,                    //反馈单标题(即总结)
            @Field("feedbackId") String feedbackId,           //反馈单类别
            @Field("Id") String Id,
            @Field("signOutLat") String signOutLat,
            @Field("signOutLon") String signOutLon
    );


    //创建医生信息
    @FormUrlEncoded
    @POST("customer/createDoctorCustomer")
    Observable<CreateDocCustomerResponse> createDoctorCustomer(@Field("orgId") String orgId,
                                                               @Field("id") String id,
                                                               @Field("cusName") String cusName,
                                                               @Field("phone") String phone,
                                                               @Field("department") String department,
                                                               @Field("posit") String posit,
                                                               @Field("workAddress") String workAddress,
                                                               @Field("cusType") String cusType
    );

    //删除拜访任务
    @FormUrlEncoded
    @POST("task/deleteTask")
    Observable<DeleteTaskResponse> deleteTask(@Field("id") String id);

    //获取客户根据Id
    @GET("customer/getCustomerById")
    Observable<CustomerByIdResponse> getCustomerById(@Query("id") String id);
    //根据id获取客户最新的拜访时间
    @GET("customer/getCustomerByOrgIdAndNewlyCusList")
    Observable<CustomerByOrgIdAndNewlyCusListResopnse> getCustomerByOrgIdAndNewlyCusList(@Query("orgId") String orgId,@Query("pageSize") String pageSize);

    //获取用户信息（ID是唯一的）
    @GET("sys/getUserData")
    Observable<UserDataResponse> getUserData();

    //获取与拜访人的关系
    @GET("utils/v2/getDictByKey")
    Observable<TitleDictResopnse> getTitleByKey(@Query("type") String type);

    //设置通知已读状态
    @POST("notice/updateReadStatus")
    Observable<UdNoticeStatusRespone> setStatusNotice(@Query("id")String id);

    //查询统计未读的通知个数
    @GET("notice/getMyNoticeListCount")
    Observable<UdNoticeStatusRespone> getStatusNotice(@Query("id")String id);

    //更新APP通知状态
    @POST("notice/updateAppNotice")
    Observable<UnReadCountResponse> closeNotice(@Query("appNoticeStatus")String appNoticeStatus);

    //公告-APP首页
    @GET("notice/getAppNoticeList")
    Observable<HomeNoticeResponse> getHomeNoticeList(@Query("notificationType") String notificationType, @Query("appNoticeStatus") String appNoticeStatus);

    //修改密码
    @FormUrlEncoded
    @POST("utils/modifyPassWord")
    Observable<ChangePsRespnse> modifyPassWord(@Field("oldPassword") String oldPassword,@Field("newPassword") String newPassword
    );


    //通过机构id获取当前机构的拜访人员列表数据
    @GET("task/getFollowUserByOffice")
    Observable<FollowUserByOfficeResponse> getFollowUserByOffice(@Query("officeId") String officeId);

    //获取反馈标签
    @GET("utils/v2/getDictByKey")
    Observable<FeekbackReponse> getFeekbackLable(@Query("type") String type);

    //获取资料类型
    @GET("utils/v2/getDictByKey")
    Observable<FileLabelResponse> getFilelableByDicKey(@Query("type") String type);

    //获取管理负责部门下的人员列表
    @GET("tree/getDeptUserList")
    Observable<DeptUserResponse> getDeptUserList();

    //获取公示列表
    @GET("notice/getMyNoticeList")
    Observable<MyNoticeListResponse> getAfficheList(@Query("pageNo") String pageNo, @Query("notificationType") String scopetype);

    //获取我的通知(分类查询)
    @GET("notice/getMyNoticeList")
    Observable<MyNoticeListResponse> getMyNoticeList(@Query("pageNo") String pageNo, @Query("scopetype") String scopetype);
}

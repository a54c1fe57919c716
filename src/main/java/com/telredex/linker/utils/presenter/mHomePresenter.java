/*
 * Loads the home screen data for a HomeView: paged task lists for the current user or for a team,
 * and the days of a month that have tasks. Each list method builds the same form fields and posts
 * them to the home-list endpoint. On a reply without a success:false marker, it turns the reply
 * into Task objects with HomeUtil, works out whether another page exists, and hands both to the
 * view along with the caller's isNewRequest flag. The methods ending in 1 use OkHttpUtils, and the
 * others use OkHttpUtils_ with an extra true argument. The calendar days come through ApiRetrofit
 * on RxJava.
 */
package com.telredex.linker.utils.presenter;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.api.ApiRetrofit;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.HomeView;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.json.HomeUtil;
import com.telredex.linker.utils.utils.OkHttpUtils_;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主页Presenter
 */
public class mHomePresenter extends BasePresenter<HomeView> {
    public mHomePresenter(BaseActivity mContext) {
        super(mContext);
    }


    /**
     * 获取首页的列表
     * @param date 时间字符串
     * @param pageNo 页码
     * @param userIdJson 用户ID
     */
    public void getTaskList(String date,String userIdJson,double latitude, double longitude,String pageNo,final boolean isNewRequest,String generateMethod) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo",pageNo);
        // Coordinates are sent as text via String.valueOf, so 31.2 is sent as "31.2" and a missing
        // fix as "0.0".
        map.put("signOutLat",String.valueOf(latitude));
        map.put("signOutLon",String.valueOf(longitude));
        map.put("startTime",date);
        // The id is taken from the signed-in AppConst.USER and quoted inside a JSON array, so id
        // 42 is sent as ["42"].
        map.put("userIdJson","[\""+ AppConst.USER.getId()+"\"]");

        // A zero latitude or longitude is treated as a bad fix. An analytics event carrying the
        // user's name and id, today's time and both coordinates is recorded, but the request still
        // goes out with those zeros.
        if(latitude==0||longitude==0){
            String time=CreateTimeUtils.getToday();
            String s1="用户："+AppConst.USER.getName()+AppConst.USER.getId();
            String s2="，时间："+time;
            String s3="，经纬度有问题:latitude--";
            String s4=s1+s2+s3+latitude+",longitude--"+longitude;
            //错误日志打印
            MobclickAgent.onEvent(LinkerApplication.getInstance(),"cus_refresh_home_list", s4);
        }

        // Debug-only toast echoing every field sent, shown only when AppConst.IS_PRINT_TEST is
        // set.
        if(AppConst.IS_PRINT_TEST)
            Toast.makeText(mContext,"pageNo:"+pageNo+"signOutLat:"+latitude + "signOutLon:" + longitude+"startTime:"+date+"userIdJson:[\""+AppConst.USER.getId()+"\"]",Toast.LENGTH_LONG).show();

        OkHttpUtils_.getInstance(mContext).doPost("api/otc/home/getHomeList", map,true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String str) {
                // This is a raw text check made before parsing. A reply containing
                // "success":false, with no space after the colon and followed by a comma ends
                // here, and the view receives nothing.
                if(str.contains("\"success\":false,")){
                    return;
                }
                try {
                    List<Task> mReturnList = HomeUtil.getInstance().getHomeList(str);
                    //刷新还是加载更多
                    JSONObject mJSONObject = JSONObject.parseObject(str);
                    JSONObject data = mJSONObject.getJSONObject("data");
                    // More pages exist while pageNo times pageSize is below count. Page 2 of size
                    // 10 with count 25 gives 20 < 25, which is true; page 3 gives 30, which is
                    // false, so loading more can stop.
                    boolean isHavaNext = (data.getInteger("pageNo")*data.getInteger("pageSize"))<data.getInteger("count");
                    getView().getHomeList(mReturnList,isNewRequest,isHavaNext);
                } catch (Exception e) {
                    // Any parse problem, such as a missing data object or a null number, is only
                    // printed, and the view is not called.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String str) {

            }
        });
    }
    /**
     * 获取首页的列表
     * @param date 时间字符串
     * @param pageNo 页码
     * @param userIdJson 用户ID
     */
    public void getTaskList1(String date,String userIdJson,double latitude, double longitude,String pageNo,final boolean isNewRequest,String generateMethod) {
        // Same request and reply handling as getTaskList, but sent through OkHttpUtils, and here
        // the debug toast comes before the zero-coordinate check.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("signOutLat",String.valueOf(latitude));
        map.put("signOutLon",String.valueOf(longitude));
        map.put("startTime",date);
        map.put("userIdJson","[\""+AppConst.USER.getId()+"\"]");

        if(AppConst.IS_PRINT_TEST)
            Toast.makeText(mContext,"pageNo:"+pageNo+"signOutLat:"+latitude + "signOutLon:" + longitude+"startTime:"+date+"userIdJson:[\""+AppConst.USER.getId()+"\"]",Toast.LENGTH_LONG).show();

        if(latitude==0||longitude==0){
            String time=CreateTimeUtils.getToday();
            String s1="用户："+AppConst.USER.getName()+AppConst.USER.getId();
            String s2="，时间："+time;
            String s3="，经纬度有问题:latitude--";
            String s4=s1+s2+s3+latitude+",longitude--"+longitude;
            //错误日志打印
            MobclickAgent.onEvent(LinkerApplication.getInstance(),"cus_refresh_home_list", s4);
        }
        OkHttpUtils.getInstance(mContext).doPost("api/otc/home/getHomeList", map, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String str) {
                if(str.contains("\"success\":false,")){
                    return;
                }
                // Parsing and the paging test match getTaskList, so both paths must change
                // together if the reply format changes.
                try {
                    List<Task> mReturnList = HomeUtil.getInstance().getHomeList(str);
                    //刷新还是加载更多
                    JSONObject mJSONObject = JSONObject.parseObject(str);
                    JSONObject data = mJSONObject.getJSONObject("data");
                    boolean isHavaNext = (data.getInteger("pageNo")*data.getInteger("pageSize"))<data.getInteger("count");
                    getView().getHomeList(mReturnList,isNewRequest,isHavaNext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(Exception error) {

            }
        });
    }

    /************************************************
     * 团队主页ListView
     * @param date
     * @param userIdJson
     * @param latitude
     * @param longitude
     * @param pageNo
     * @param isNewRequest
     */
    public void getTeamTaskList(String date,String userIdJson,double latitude, double longitude,String pageNo,final boolean isNewRequest,String generateMethod) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("signOutLat",String.valueOf(latitude));
        map.put("signOutLon",String.valueOf(longitude));
        map.put("startTime",date);
        // Here userIdJson is wrapped in brackets exactly as given, with no quotes added, so
        // quoting the ids is left to the caller; for example "1","2" yields ["1","2"].
        map.put("userIdJson","["+userIdJson+"]");

        // Unlike the personal lists, no zero-coordinate event and no debug toast are produced, and
        // the parsed page goes to getTeamHomeList.
        OkHttpUtils_.getInstance(mContext).doPost("api/otc/home/getHomeList", map, true,new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String str) {
                if(str.contains("\"success\":false,")){
                    return;
                }
                try {
                    List<Task> mReturnList = HomeUtil.getInstance().getHomeList(str);
                    //刷新还是加载更多
                    JSONObject mJSONObject = JSONObject.parseObject(str);
                    JSONObject data = mJSONObject.getJSONObject("data");
                    boolean isHavaNext = (data.getInteger("pageNo")*data.getInteger("pageSize"))<data.getInteger("count");
                    getView().getTeamHomeList(mReturnList,isNewRequest,isHavaNext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String str) {

            }
        });
    }
    /************************************************
     * 团队主页ListView
     * @param date
     * @param userIdJson
     * @param latitude
     * @param longitude
     * @param pageNo
     * @param isNewRequest
     */
    public void getTeamTaskList1(String date,String userIdJson,double latitude, double longitude,String pageNo,final boolean isNewRequest,String generateMethod) {
        // OkHttpUtils counterpart of getTeamTaskList, with the same fields, the same success:false
        // check and the same paging test.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("signOutLat",String.valueOf(latitude));
        map.put("signOutLon",String.valueOf(longitude));
        map.put("startTime",date);
        map.put("userIdJson","["+userIdJson+"]");

        OkHttpUtils.getInstance(mContext).doPost("api/otc/home/getHomeList", map, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String str) {
                if(str.contains("\"success\":false,")){
                    return;
                }
                try {
                    List<Task> mReturnList = HomeUtil.getInstance().getHomeList(str);
                    //刷新还是加载更多
                    JSONObject mJSONObject = JSONObject.parseObject(str);
                    JSONObject data = mJSONObject.getJSONObject("data");
                    boolean isHavaNext = (data.getInteger("pageNo")*data.getInteger("pageSize"))<data.getInteger("count");
                    getView().getTeamHomeList(mReturnList,isNewRequest,isHavaNext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(Exception error) {

            }
        });
    }


    /**
     * 首页日历获取当月之前有任务的日期
     * @param date yyyy-MM
     */
    public void getDayByYearMoth(String date){
        // The call runs on the io scheduler and its result is delivered on the Android main
        // thread, so the view callback may update the UI directly.
        ApiRetrofit.getInstance().getDayByYearMoth(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dayByYearMothResponse->{
                    String success = dayByYearMothResponse.getMeta().getSuccess();
                    // meta.success arrives as a string, and Boolean.parseBoolean accepts only
                    // "true" in any letter case, so null or any other text drops the result
                    // without reaching the view.
                    if(success!=null&& Boolean.parseBoolean(success))
                    {//成功
                        List<String> date1 = dayByYearMothResponse.getData();
                        getView().getDayByYeahMonth(date1);

                    }
                }, this::loginError);
    }
    /**
     * Error consumer for getDayByYearMoth; passing one to subscribe keeps RxJava from raising an
     * error-not-implemented exception when the request fails.
     */
    private void loginError(Throwable throwable
    ){
    }
}

/*
 * Runs shared network requests for screens: a photo upload, and lookups for team trees, the image
 * domain, a version check and dictionary entries. Every request sends an Authorization Bearer
 * header built from AppConst.TOKEN, handles its result on the main thread, and is bound through
 * RxLife to m.getTarget(), so the target has to be a LifecycleOwner. Apart from getDomainAddress,
 * each method answers by setting m.what, positive on success and negated on failure, putting a
 * payload in m.obj or m.str, and calling HandleMessageToTarget. Some calls also update static
 * fields and lists in AppConst or SharedPreferences.
 */
package com.telredex.linker.functional.common;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.team.bean.OldTeamBean;
import com.telredex.linker.functional.team.bean.TeamBean;
import com.telredex.linker.httpservice.bean.DutiesBean;
import com.telredex.linker.httpservice.bean.DutiesJson;
import com.telredex.linker.ui.activity_.main.gson.DomainBean;
import com.telredex.linker.utils.BitmapUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.bean.Value;
import com.telredex.linker.utils.gson.PositJson;
import com.telredex.linker.utils.utils.FileUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;
import rxhttp.wrapper.cahce.CacheMode;

import top.zibin.luban.Luban;

public class CommonPresenter extends BasePresenter {

    /**
     * Reads the File from m.obj, compresses it, optionally watermarks it and posts it as form
     * field img. The target gets what with the parsed FileDBean in m.obj, or -what with m.obj
     * still holding the original File.
     */
    public void upFilesGetUrls(Message m, int what, boolean addFooter) {
        // Flowable.just emits on the caller's thread, so observeOn(Schedulers.io()) moves the
        // compression onto the io thread. The subscribe consumer below also runs there.
        addSubscribe(Flowable.just((File) m.obj).observeOn(Schedulers.io()).map(file -> {
            List<File> compress_pics = Luban.with(LinkerApplication.getInstance()).load(file)
                    .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                    .get();//将其先机压缩一下
            // When superCompressPic is on, the output of the first pass is compressed again with
            // the same filter, so the image is shrunk twice.
            if (AppConst.superCompressPic) {
                compress_pics = Luban.with(LinkerApplication.getInstance()).load(compress_pics)
                        .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                        .get();//加入强力压缩
            }
            return compress_pics;
        }).subscribe(compress_pics -> {
            // Only the first file is uploaded. An empty list makes get(0) throw, and RxJava 2's
            // lambda subscriber passes that to the error consumer at the end, which reports -what.
            File compress_pic = compress_pics.get(0);
            if (addFooter) {
                //给图片加水印
                File waterMarkUseFile = BitmapUtils.INSTANCE.createWaterMarkUseFile(compress_pic);
                // If no watermarked file comes back, the plain compressed file is uploaded
                // instead.
                if (waterMarkUseFile != null) compress_pic = waterMarkUseFile;
            }
            // setSync keeps the request on the thread that subscribes, which here is the io thread
            // from the outer chain.
            RxHttpFormParam xHttpFormParam = RxHttp.postForm(
                    AppConst.BASE_URL + "api/utils/uploadEnclosure")
                    .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                    .addFile("img", compress_pic).setSync();
            xHttpFormParam.asBaseBean(FileDBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as((LifecycleOwner) m.getTarget()))
                    .subscribe(fileHttpResponse -> {
                        if (m.getTarget() != null) m.getTarget().hideLoading();
                        m.what = what;
                        m.obj = fileHttpResponse;//返回给上层
                        // Cleanup runs only after a successful response, so a failed upload leaves
                        // those files in place.
                        FileUtils.deleteTakePhotoAboutFile();//尝试将操作的图片删除
                        m.HandleMessageToTarget();
                    }, throwable -> {
                        if (m.getTarget() != null) m.getTarget().hideLoading();
                        m.what = -what;
                        m.HandleMessageToTarget();
                    });
        }, throwable -> {
            // This is reached when compression, watermarking or building the request throws, and
            // the target sees the same -what as for a failed upload.
            if (m.getTarget() != null) m.getTarget().hideLoading();
            m.what = -what;
            m.HandleMessageToTarget();
        }));
    }

    /**
     * 获取团队列表
     */

    public void getTeamList(Message m) {
        // Requests the office user tree for the logged-in user, identified by
        // AppConst.USER.getId(), and parses it as one TeamBean. The target gets 213 with the bean
        // in m.obj, or -213.
        RxHttp.get(AppConst.BASE_URL + "task/api/task/office/officeUserTreeNode")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("userId", AppConst.USER.getId())
                .asBaseBean(TeamBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) m.getTarget()))
                .subscribe(response -> {
                    m.getTarget().hideLoading();
                    m.what = 213;
                    m.obj = response;
                    m.HandleMessageToTarget();
                }, throwable -> {
                    m.getTarget().hideLoading();
                    m.what = -213;
                    m.HandleMessageToTarget();
                });
    }

    public void getOldTeamList(Message m) {
        // Follows the same flow as getTeamList against the department user endpoint, but parses
        // the body as a list of OldTeamBean and uses codes 214 and -214.
        RxHttp.get(AppConst.BASE_URL + "api/tree/getDeptUserList")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("userId", AppConst.USER.getId())
                .asBaseBeanList(OldTeamBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) m.getTarget()))
                .subscribe(response -> {
                    m.getTarget().hideLoading();
                    m.what = 214;
                    m.obj = response;
                    m.HandleMessageToTarget();
                }, throwable -> {
                    m.getTarget().hideLoading();
                    m.what = -214;
                    m.HandleMessageToTarget();
                });
    }


    /**
     * 获取图片地址
     */
    public void getDomainAddress(Message m) {
        // Fetches the image server domain. Here m only binds the request to the target's
        // lifecycle, so no message is sent and no loading indicator is hidden. Request failures go
        // to an empty consumer, so they are ignored instead of reaching RxJava's global error
        // handler.
        RxHttp.get(AppConst.BASE_URL + "api/getServerDomain")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .asBaseBean(DomainBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) m.getTarget()))
                .subscribe(domainBean -> {
                    // An empty domain leaves AppConst.picBaseUrl and the stored value unchanged.
                    if (!TextUtils.isEmpty(domainBean.getDomain())) {
                        AppConst.picBaseUrl = domainBean.getDomain();
                        LogJ.w("domain:" + domainBean.getDomain());
                        // picBaseUrl is already updated before this write, so a failing preference
                        // save loses only the persisted copy.
                        try {
                            SharedPreferencesUtil.saveStringData(LinkerApplication.getInstance(),
                                    "domain", domainBean.getDomain());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * 获取版本号
     */
    public void getVersion(Message m, int what) {
        // Passes the upgrade response on unparsed: on success the raw string goes in m.str, not
        // m.obj, with what; on failure the code is -what.
        RxHttp.get(AppConst.BASE_URL + "upgrade/judgeUpgrade")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) m.getTarget()))
                .subscribe(response -> {
                    m.getTarget().hideLoading();
                    m.what = what;
                    m.str = response;
                    m.HandleMessageToTarget();
                }, throwable -> {
                    m.getTarget().hideLoading();
                    m.what = -what;
                    m.HandleMessageToTarget();
                });
    }

    /**
     * 通过Key得到字典
     */
    public void getDictByKey(Message m, String type, int what) {
        // The network is tried first, and with REQUEST_NETWORK_FAILED_READ_CACHE a cached response
        // for the same request is read when it fails, so a dictionary can still arrive offline.
        RxHttp.get(AppConst.BASE_URL + "api/utils/v2/getDictByKey")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("type", type)
                .setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) m.getTarget()))
                .subscribe(feedBackJson -> {
                    m.getTarget().hideLoading();
                    // The side effects below run only when getFeedBackStatus accepts the body.
                    // Either way the raw JSON is still sent on with the positive what.
                    if (JsonUtils.getFeedBackStatus(feedBackJson)) {
                        // A type that matches no case only passes the JSON through.
                        switch (type) {
                            // The first three cases store the raw JSON under preference keys:
                            // Title under zhicheng, distributor_dept under its own name, and
                            // hos_department under Department.
                            case "Title":
                                SharedPreferencesUtil.saveStringData(LinkerApplication.getInstance(), "zhicheng", feedBackJson);
                                break;
                            case "distributor_dept":
                                SharedPreferencesUtil.saveStringData(LinkerApplication.getInstance(), "distributor_dept", feedBackJson);
                                break;
                            case "hos_department":
                                SharedPreferencesUtil.saveStringData(LinkerApplication.getInstance(), "Department", feedBackJson);
                                break;
                            case "clinic_cus_type":
                                List<DutiesBean> data = new Gson().fromJson(feedBackJson, DutiesJson.class).data;//诊所职位
                                // The static list is replaced only when the response has items, so
                                // a missing or empty data keeps the previous entries.
                                if (data != null && data.size() > 0) {
                                    AppConst.ZhenSuoZhiWeilist.clear();
                                    AppConst.ZhenSuoZhiWeilist.addAll(data);
                                }
                                break;
                            case "market_cus_type":
                                List<DutiesBean> shangChaoZhiWeiList = new Gson().fromJson(feedBackJson, DutiesJson.class).data;//商超职位
                                // This follows the same replace-only-if-non-empty rule as the
                                // clinic_cus_type case.
                                if (shangChaoZhiWeiList != null && shangChaoZhiWeiList.size() > 0) {
                                    AppConst.shangChaoZhiWeiList.clear();
                                    AppConst.shangChaoZhiWeiList.addAll(shangChaoZhiWeiList);
                                }
                                break;
                            case "act_stu_new":
                                PositJson positJson = new Gson().fromJson(feedBackJson, PositJson.class);
                                // Unlike the two cases above, this clears ACADEMICTYPELIST
                                // whenever meta.success is true, so a null data leaves the list
                                // empty.
                                if (positJson.meta.success) {
                                    AppConst.ACADEMICTYPELIST.clear();
                                    List<PositJson.Posit> data_ = positJson.data;
                                    if (data_ != null) {
                                        for (int i = 0; i < data_.size(); i++) {
                                            // Each Posit is copied into a new Value that carries
                                            // only label and value.
                                            Value value = new Value();
                                            value.label = data_.get(i).label;
                                            value.value = data_.get(i).value;
                                            AppConst.ACADEMICTYPELIST.add(value);
                                        }
                                    }
                                }
                                break;
                        }
                    }
                    m.what = what;
                    m.obj = feedBackJson;//返回给上层
                    m.HandleMessageToTarget();
                }, throwable -> {
                    m.getTarget().hideLoading();
                    m.what = -what;
                    m.HandleMessageToTarget();
                });
    }

}

package com.telredex.linker.functional.main

import android.text.TextUtils
import com.google.gson.Gson
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityFeedbackBinding
import com.telredex.linker.functional.main.adapter.SummaryAdapter
import com.telredex.linker.functional.main.presenter.TaskPresenter
import com.telredex.linker.functional.utils.TaskUtils
import com.telredex.linker.ui.activity_.task.bean.FeedbackToBackstageBean
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean
import com.telredex.linker.ui.activity_.task.gson.SeeTaskPicBean
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.utils.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, TaskPresenter>(), IView, CoroutineScope {
    private var taskId: String? = null
    private var taskBean: Task? = null
    private var taskTypeStr: String = ""
    private var isOtc = false
//     布局
    private var layoutItemBeans: List<LayoutItemBean>? = null
    private var layoutSummaryBeans:List<LayoutItemBean>? = null
    private var sameCreatePicList: List<SeeTaskPicBean>? = null
    private var sameCreateTimePicListTipOfTimes = 0
    private val layoutPicList = mutableListOf<LayoutItemBean>()
    private val layoutSummaryList = mutableListOf<LayoutItemBean>()
    private lateinit var taskLayoutAdapter: TaskLayoutAdapter
    private lateinit var taskLayoutPicAdapter: TaskLayoutPicAdapter
    private lateinit var summaryAdapter: SummaryAdapter
    private var feedbackToBackstageBean: FeedbackToBackstageBean? = null
    /*反馈页*/
    private var isFeedbackPage=false
    private  var saveDraftKey:String?=""


    private fun initData() {
        // With no saved draft, layoutItemBeans and layoutSummaryBeans stay null and the merge in
        // showNetLayout is skipped.
        val jsonData = SharedPreferencesUtil.getStringData(mContext,saveDraftKey, "")
        if (!TextUtils.isEmpty(jsonData)) {
            feedbackToBackstageBean=
                Gson().fromJson(jsonData, FeedbackToBackstageBean::class.java)
            layoutItemBeans=feedbackToBackstageBean?.layoutPicList
            layoutSummaryBeans=feedbackToBackstageBean?.layoutSummaryList
        }
        // With no task type string, the caller's "isOtc" extra decides, defaulting to false.
        isOtc = if (taskTypeStr.isEmpty()) {
            intent.getBooleanExtra("isOtc", false)
        } else {
            TaskUtils.isOtc(taskTypeStr)
        }

        // The same-create-time list is fetched before getTaskDetail is called on Main, so it is
        // already set when the detail result fills the layouts.
        launch(Dispatchers.IO){
            sameCreatePicList = mPresenter.getSameCreateTimePicList(taskId)
            withContext(Dispatchers.Main){

                if(isFeedbackPage){
                    showLoading()
                    lifecycle.addObserver(LocationObserver(this@FeedbackActivity,this@FeedbackActivity,mPresenter))
                }else{
                    showTipLayout(isFeedbackPage)
                }
                if(!sameCreatePicList.isNullOrEmpty()){
                    if(applicationContext is LinearApplication
                        && !(applicationContext as LinearApplication)?.isHintOfSameCreateTimePic!!){
                        showSameCreateTimePicListTip()
                    }
                }

                getTaskDetail()
            }
        }

    }

    private fun showSameCreateTimePicListTip(){
        // Shows the toast at most four times per activity instance. The count is saved under a key
        // that includes the user id.
        if(sameCreateTimePicListTipOfTimes<4&&!sameCreatePicList.isNullOrEmpty()){
            sameCreateTimePicListTipOfTimes++
            SharedPreferencesUtil.saveIntData(mContext,"sameCreateTimePicListTipOfTimes-${AppConst.USER.id}",sameCreateTimePicListTipOfTimes)
            UIUtils.showToast("已自动带出该终端首次签出时的图片")
        }
    }

    /**
     * 终端点位详情
     */
    internal fun getTaskDetail() {
        val params: MutableMap<String, Any> = LinkedHashMap()
        // A missing taskId is sent as an empty string, not left out.
        params["id"] = taskId?:""
        params["signOutLon"] = AppConst.LONGITUDE
        params["signOutLat"] = AppConst.LATITUDE
        showLoading()
        mPresenter.getTaskDetail(
            Message.obtain(
                this
            ), params, isOtc
        )
    }

    private fun showNetLayout(layoutList:List<LayoutItemBean>){
        // Both lists are cleared first, so calling this again with a new detail result does not
        // add the layouts twice.
        layoutSummaryList.clear()
        layoutPicList.clear()
        for(layout in layoutList){
            // A fieldType other than 0 or 1 goes into neither list, but the feedback-page merge
            // below still changes it.
            when(layout.fieldType){
                0 -> {
                    if(taskBean!=null){
                        layout.summaryContent=taskBean!!.sumUp
                    }
                    layoutSummaryList.add(layout)
                }
                1 -> {// 图片
                    layoutPicList.add(layout)
                    if (layout.showPicList == null) {
                        layout.showPicList = mutableListOf()
                    }
                    // Cleared even when taskBean is null or has no pictures, so no pictures from
                    // an earlier call are left behind.
                    layout.showPicList!!.clear()
                    if(taskBean!=null){
                        val strPic = taskBean!!.picTypeList
                        if (!TextUtils.isEmpty(strPic)) {
                            val jsonObject = JSONObject(strPic)
                            var picListStr: JSONArray? = null
                            // A picType with no key in picTypeList makes getJSONArray throw. That
                            // is swallowed here, and the layout keeps an empty showPicList.
                            try {
                                picListStr = jsonObject.getJSONArray(layout.picType)
                            } catch (e: java.lang.Exception) {
                            }
                            if (picListStr != null && picListStr.length() > 0) {
                                for (i in 0 until picListStr.length()) {
                                    val `object` = picListStr.getJSONObject(i)
                                    val fbAddress = `object`.getString("fbAddress")
                                    val id = `object`.getString("id")
                                    val seeTaskPicBean = SeeTaskPicBean()
                                    seeTaskPicBean.fbTitle = layout.fieldName
                                    seeTaskPicBean.fbType = layout.picType
                                    seeTaskPicBean.fbAddress = ImageUtils.getUrl(fbAddress)
                                    seeTaskPicBean.id = id
                                    // Only task type "1101" entries are read for nickName and
                                    // callsTime. Other types leave those fields unset.
                                    if ("1101" == taskTypeStr) {
                                        val nickName = `object`.getString("nickName")
                                        val callsTime = `object`.getInt("callsTime")
                                        seeTaskPicBean.nickName = nickName
                                        seeTaskPicBean.callsTime = callsTime
                                    }
                                    layout.showPicList!!.add(seeTaskPicBean)
                                }
                            }
                        }
                    }
                }
            }
            if(isFeedbackPage){
                if(!layoutItemBeans.isNullOrEmpty()){
                    for(layoutLocal in layoutItemBeans!!){
                        if(layout.id == layoutLocal.id){
                            // The name, URL and id lists are replaced together, so the same index
                            // refers to the same picture in all three.
                            layout.picNameList.clear()
                            layout.picUrlList.clear()
                            layout.picIdList.clear()
                            layout.picNameList.addAll(layoutLocal.picNameList)
                            layout.picUrlList.addAll(layoutLocal.picUrlList)
                            layout.picIdList.addAll(layoutLocal.picIdList)
                        }
                    }
                }

                // Runs after the draft copy above, so a layout that already got pictures from the
                // draft keeps them. Only layouts whose URL list is still empty are filled from the
                // same-create-time pictures whose fbType matches their picType.
                if(!sameCreatePicList.isNullOrEmpty()){
                    if(layout.picUrlList.isNullOrEmpty()){
                        layout.picNameList.clear()
                        layout.picUrlList.clear()
                        layout.picIdList.clear()
                        for(sameBean in sameCreatePicList!!){
                            if(layout.picType==sameBean.fbType){
                                layout.picNameList.add(sameBean.fbTitle)
                                layout.picUrlList.add(sameBean.fbAddress)
                                layout.picIdList.add(sameBean.fbId)
                            }
                        }
                    }
                }

                if(!layoutSummaryBeans.isNullOrEmpty()){
                    for(layoutLocal in layoutSummaryBeans!!){
                        if(layout.id == layoutLocal.id){
                            // A draft entry with empty summaryContent is ignored, so it cannot
                            // blank out the sumUp value set from taskBean for fieldType 0.
                            if(!layoutLocal.summaryContent.isNullOrEmpty()){
                                layout.sumpLabelId=layoutLocal.sumpLabelId
                                layout.summaryContent=layoutLocal.summaryContent
                                layout.sumpLabelName=layoutLocal.sumpLabelName
                            }
                        }
                    }
                }
            }
        }
        // The feedback page shows editable layouts. Other pages show the read-only picture
        // adapter, which also needs the task type.
        if(isFeedbackPage){
            taskLayoutAdapter.setNewInstance(layoutPicList)
        }else{
            taskLayoutPicAdapter.setTaskTypeStr2(taskTypeStr)
            taskLayoutPicAdapter.setNewInstance(layoutPicList)
        }

        summaryAdapter.setNewInstance(layoutSummaryList)
    }

}

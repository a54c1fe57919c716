package com.telredex.linker.functional.main

import android.content.Intent
import android.text.TextUtils
import androidx.core.view.isVisible
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityFeedbackBinding
import com.telredex.linker.functional.main.presenter.Main2Presenter
import com.telredex.linker.functional.main.presenter.TaskPresenter
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, TaskPresenter>(), IView,
    CoroutineScope by MainScope() {

    private var taskId: String? = null
    private var taskBean: Task? = null
    private var taskTypeStr: String = ""
    private var signState: String? = null
    private val main2Presenter: Main2Presenter = Main2Presenter()
    private var isOtc: Boolean = false
    private var lastKcInt = 0

    private val jpPicUrlList = mutableListOf<String>()

    private var haveNetLayout = false
    private val layoutPicList = mutableListOf<LayoutItemBean>()
    private val layoutSummaryList = mutableListOf<LayoutItemBean>()


    /**
     * Builds the feedback request and sends it through mPresenter. Any failed check shows a toast
     * and returns before showLoading, so nothing is sent and no loading indicator is left showing.
     */
    private fun feedbackTask(isSignFeedback: Boolean, isForceSubmit: Boolean = false) {
        val paraMap = mutableMapOf<String, Any>()
        var picTypePosition = 0
        if (isOtc) {
            paraMap["taskInforId"] = taskId ?: ""
            if (vb.switchYibao.isChecked) {
                paraMap["isMedical"] = 1
            } else {
                paraMap["isMedical"] = 0
            }

            paraMap["orgId"] = taskBean?.orgId ?: ""
            paraMap["productId"] = taskBean?.productId ?: ""

            if ("market" != taskTypeStr) {
                if (vb.llPharmacyStock.isVisible) {
                    val kc = vb.etKucun.text.toString()
                    if (kc.isEmpty()) {
                        UIUtils.showToast("请输入当前库存")
                        return
                    }
                    val jh: String = vb.etJinhuo.text.toString()
                    val xs: String = vb.etXiaoshou.text.toString()
                    if (xs.isEmpty()) {
                        UIUtils.showToast("操作太快，请重试")
                        return
                    }
                    paraMap["nowstock"] = kc
                    // laststock is sent as an Int, while nowstock and quantityOut stay as the raw
                    // entered text.
                    paraMap["laststock"] = lastKcInt
                    paraMap["quantityOut"] = xs
                    // Incoming quantity falls back to 0 when blank or not a number, for example ""
                    // or "1a" gives 0.
                    paraMap["quantityIn"] = jh.toIntOrNull() ?: 0
                }
            }

            // The competitor block is sent only when a description, a price or at least one
            // picture is present. Once it is sent, the name is required.
            if (vb.llJp.isVisible && (!TextUtils.isEmpty(
                    vb.etJpDescribe.text.toString().trim()
                ) || !TextUtils.isEmpty(vb.etJpPrice.text.toString().trim())
                        || jpPicUrlList.size > 0)
            ) {
                if (TextUtils.isEmpty(vb.etJpName.text.toString().trim())) {
                    UIUtils.showToast("竞品名称不能为空")
                    return
                }
                paraMap["jingpinJson"] = getJingpinJson()
            }

            // Without a layout from the network, the fixed picture entries are used. Only entries
            // that hold pictures are sent, and each one is counted.
            if (!haveNetLayout) {
                if (layoutPicList.size > 0) {
                    picTypePosition = 0
                    layoutPicList.forEach {
                        if (it.picUrlList.size > 0) {
                            picTypePosition++
                            paraMap.put(
                                it.picColumn,
                                getPicJson(
                                    it.picUrlList,
                                    it.picNameList,
                                    it.picType.toInt(),
                                    it.picIdList
                                )
                            )
                        }
                    }
                    if (isOtc) {
                        // OTC feedback needs at least one picture entry, but only when the fixed
                        // layout has entries at all.
                        if (picTypePosition == 0) {
                            UIUtils.showToast("排面，POP，培训至少添加一个")
                            return
                        }
                    }
                }
            }

        } else {

            if ("individual" == taskTypeStr) {
                if (!haveNetLayout) {
                    if (layoutPicList.size > 0) {
                        layoutPicList.forEach {
                            if (it.picUrlList.size > 0) {
                                picTypePosition++
                                paraMap.put(
                                    it.picColumn,
                                    getPicJson(
                                        it.picUrlList,
                                        it.picNameList,
                                        it.picType.toInt(),
                                        it.picIdList
                                    )
                                )
                            }
                        }
                        if ("individual" == taskTypeStr) {
                            // Tasks with status "7" may be submitted without on-site photos.
                            if (picTypePosition == 0 && taskBean?.status != "7") {
                                UIUtils.showToast("现场照片至少传一张")
                                return
                            }
                        }
                    }
                }
            }

            paraMap["id"] = taskId ?: ""
        }
        // Location is read from AppConst when the request is built, not when the task was opened.
        paraMap["signOutLat"] = AppConst.LATITUDE
        paraMap["signOutLon"] = AppConst.LONGITUDE

        if (haveNetLayout) {
            if (layoutPicList.size > 0) {
                for (dynamoLayoutBeanPic in layoutPicList) {
                    // A required entry with no pictures blocks the whole submit, even if earlier
                    // entries were already added to the map.
                    if (dynamoLayoutBeanPic.isRequired == 1 && dynamoLayoutBeanPic.picUrlList.size < 1) {
                        UIUtils.showToast("${dynamoLayoutBeanPic.fieldName}至少传一张")
                        return
                    }
                    if (dynamoLayoutBeanPic.picUrlList.size > 0) {
                        paraMap.put(
                            dynamoLayoutBeanPic.picColumn,
                            getPicJson(
                                dynamoLayoutBeanPic.picUrlList,
                                dynamoLayoutBeanPic.picNameList,
                                dynamoLayoutBeanPic.picType.toInt(),
                                dynamoLayoutBeanPic.picIdList
                            )
                        )
                    }
                }
            }
            for (dynamoLayoutBeanSummary in layoutSummaryList) {
                if (!isOtc) {
                    // Non-OTC feedback needs a label chosen on every summary entry.
                    if (dynamoLayoutBeanSummary.sumpLabelId.isNullOrEmpty()) {
                        UIUtils.showToast("请选择${dynamoLayoutBeanSummary.fieldName}类型")
                        return
                    }
                }

                if (!dynamoLayoutBeanSummary.sumpLabelId.isNullOrEmpty())
                    // The map holds one feedbackId, so the last entry with a label wins.
                    paraMap["feedbackId"] = dynamoLayoutBeanSummary.sumpLabelId!!

                if (dynamoLayoutBeanSummary.isRequired == 1) {
                    if (dynamoLayoutBeanSummary.summaryContent.isNullOrEmpty()) {
                        UIUtils.showToast("${dynamoLayoutBeanSummary.fieldName}必填")
                        return
                    }
                }

                if (!dynamoLayoutBeanSummary.summaryContent.isNullOrEmpty()) {
                    if (dynamoLayoutBeanSummary.picColumn.isNullOrEmpty())
                        // Entries without a column share the "sumUp" key. A later entry, or the
                        // "暂无" placeholder for an empty one, overwrites an earlier value.
                        paraMap["sumUp"] = dynamoLayoutBeanSummary.summaryContent

                    else if (dynamoLayoutBeanSummary.childlist != null && dynamoLayoutBeanSummary.childlist!!.size > 0)
                        paraMap[dynamoLayoutBeanSummary.picColumn] =
                            dynamoLayoutBeanSummary.summaryContent
                    else if (dynamoLayoutBeanSummary.sumpLabelName.isNullOrEmpty())
                        paraMap[dynamoLayoutBeanSummary.picColumn] =
                            dynamoLayoutBeanSummary.summaryContent
                    else
                        paraMap[dynamoLayoutBeanSummary.picColumn] =
                            "【" + dynamoLayoutBeanSummary.sumpLabelName + "】  " + dynamoLayoutBeanSummary.summaryContent
                } else {
                    paraMap["sumUp"] = "暂无"
                }
            }

            // An empty summary list still sends the placeholder, so sumUp is always present in
            // this branch.
            if (layoutSummaryList.size == 0) {
                paraMap["sumUp"] = "暂无"
            }
        } else {
            for (dynamoLayoutBeanSummary in layoutSummaryList) {
                if (!isOtc) {
                    if (dynamoLayoutBeanSummary.sumpLabelId.isNullOrEmpty()) {
                        UIUtils.showToast("请选择${dynamoLayoutBeanSummary.fieldName}类型")
                        return
                    }
                }

                if (!dynamoLayoutBeanSummary.sumpLabelId.isNullOrEmpty())
                    paraMap["feedbackId"] = dynamoLayoutBeanSummary.sumpLabelId!!
                // Without a label name, the content goes in unchanged, or the placeholder is used
                // when the content is empty.
                if (dynamoLayoutBeanSummary.sumpLabelName.isNullOrEmpty()) {
                    if (dynamoLayoutBeanSummary.summaryContent.isNullOrEmpty()) {
                        paraMap["sumUp"] = "暂无"
                        continue
                    }
                    if (dynamoLayoutBeanSummary.picColumn.isNullOrEmpty())
                        paraMap["sumUp"] = dynamoLayoutBeanSummary.summaryContent
                    else
                        paraMap[dynamoLayoutBeanSummary.picColumn] =
                            dynamoLayoutBeanSummary.summaryContent
                    continue
                }
                // With a label name, the label is written even when the content is null. For
                // example, "A" gives "【A】  ".
                paraMap[dynamoLayoutBeanSummary.picColumn] =
                    "【" + dynamoLayoutBeanSummary.sumpLabelName + "】  " + (dynamoLayoutBeanSummary.summaryContent
                        ?: "")
            }

        }

        showLoading()
        mPresenter.feedback(
            Message.obtain(this),
            paraMap,
            isOtc,
            isSignFeedback,
            isForceSubmit
        )
    }

    private fun singOutTask(isFeedbackBatch: Boolean, isForceSubmit: Boolean = false) {
        // Clears any earlier sign state before a new sign-out request.
        signState = null
        val paramMap = mutableMapOf<String, Any?>()
        paramMap["id"] = taskId ?: ""
        paramMap["operaId"] = taskBean?.orgId ?: ""
        paramMap["signOutLat"] = AppConst.LATITUDE
        paramMap["signOutLon"] = AppConst.LONGITUDE
        showLoading()
        main2Presenter.signOutTask(
            Message.obtain(this),
            paramMap,
            taskBean!!.orgType,
            isFeedbackBatch,
            if (isForceSubmit) 1 else 0
        )
    }

    private fun lookProductOrFile(cls: Class<*>) {
        val bean = taskBean
        // Does nothing until taskBean is set.
        if (bean != null) {
            val intent = Intent(this, cls)
            val mainTaskId =
                if (!TextUtils.isEmpty(bean.mainTaskId)) bean.mainTaskId else bean.id
                    ?: taskId
            intent.putExtra("postParam", "id=${mainTaskId}")
            intent.putExtra("orgType", bean.orgType)
            startActivity(intent)
        }
    }

}

package com.telredex.linker.functional.main

import android.view.View
import com.lxj.xpopup.impl.ConfirmPopupView
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityFeedbackBinding
import com.telredex.linker.functional.common.FileDBean
import com.telredex.linker.functional.main.adapter.ImageAddAdapter
import com.telredex.linker.functional.main.adapter.SummaryAdapter
import com.telredex.linker.functional.main.bean.LastStockBean
import com.telredex.linker.functional.main.presenter.TaskPresenter
import com.telredex.linker.greendao.GreenDaoManager
import com.telredex.linker.myInterface.OnConfirmListener
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo
import com.telredex.linker.ui.activity_.main.greendao.Customer
import com.telredex.linker.ui.activity_.task.bean.FeedbackToBackstageBean
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Task
import kotlinx.coroutines.CoroutineScope
import org.simple.eventbus.EventBus

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, TaskPresenter>(), IView, CoroutineScope {
    private var imageAddAdapter: ImageAddAdapter<String>? = null
    private val jpPicUrlList = mutableListOf<String>()
    private val jpPicNameList = mutableListOf<String>()
    private var isDhBf = false
    private var taskTypeStr = ""
    private var taskBean: Task? = null
    private var isFeedbackPage = false
    private lateinit var summaryAdapter: SummaryAdapter
    private lateinit var taskLayoutAdapter: TaskLayoutAdapter
    private var feedbackToBackstageBean: FeedbackToBackstageBean? = null
    private var saveDraftKey: String = ""
    private var editPhonePopupView: ConfirmPopupView? = null
    private var lastKcInt = 0
    private var lastJhInt = 0
    private var lastSaleInt = 0
    private var isOtc = false
    private var signState: String? = null
    private var haveNetLayout = false
    private val layoutPicList = mutableListOf<LayoutItemBean>()

    override fun handleMessage(message: Message) {
        when (message.what) {
            //获取拜访任务详情
            1 -> {
                var t = message.obj as Task
                taskBean = t
                t?.let {
                    showTaskDetail(it)
                    // The layout request needs visitTypeId, so it waits for the task detail.
                    mPresenter.getTaskLayout(Message.obtain(this), it.visitTypeId)
                }
            }
            2 -> {
                haveNetLayout = true
                @Suppress("UNCHECKED_CAST")
                var list = message.obj as List<LayoutItemBean>
                showNetLayout(list)
                // Runs after haveNetLayout is set to true, so the adapter sees the network layout.
                summaryAdapter.setParam(haveNetLayout, taskTypeStr)
            }
            3 -> {
                if (message.arg2 == 1) {
                    singOutTask(false, isForce = false)
                } else {
                    // isDhBf closes the page after submitting. Otherwise the page stays open and
                    // reloads its detail.
                    if (isDhBf) {
                        EventBus.getDefault().post("", "eventbusUpdateHomeList")
                        UIUtils.showToast("提交成功")
                        finish()
                    } else {
                        EventBus.getDefault().post("", "eventbusUpdateHomeList")
                        UIUtils.showToast("反馈成功")
                        getTaskDetail()
                    }
                }
                //无论几点都清除本地草稿
                SharedPreferencesUtil.remove(mContext, saveDraftKey)
                taskBean?.let {
                    // OTC tasks record every customer in customerList. Other tasks record only the
                    // single cusId.
                    if (isOtc) {
                        it.customerList?.forEach { cus ->
                            val customer = Customer(null, cus.id, it.orgId, AppConst.USER.id, AndroidUtils.getCurrentTimeYMD())
                            GreenDaoManager.getInstance().addFbCustomer(customer)
                        }
                    } else {
                        val customer = Customer(null, it.cusId, it.orgId, AppConst.USER.id, AndroidUtils.getCurrentTimeYMD())
                        GreenDaoManager.getInstance().addFbCustomer(customer)
                    }
                }
            }
            4 -> {
                getTaskDetail()
            }
            -125 -> {
                signOutError(message)
                EventBus.getDefault().post("", "eventbusUpdateHomeList")
                getTaskDetail()
            }

            //上传图片成功回调
            222 -> {
                val fList = message.obj as FileDBean
                // arg2 -123 marks a visit picture. Any other arg2 is matched against a form item's
                // picType, and an upload matching no item is dropped.
                if (message.arg2 == -123) {//本次拜访的图片
                    // The check is on accessUrl, but filePath is what gets stored.
                    if (!fList.accessUrl.isNullOrEmpty()) {
                        jpPicUrlList.add(fList.filePath)
                        jpPicNameList.add(fList.fileName)
                        imageAddAdapter?.notifyDataSetChanged()

                    }
                } else {//表单的图片
                    layoutPicList.forEach { pic ->
                        if (message.arg2 == pic.picType.toInt()) {
                            pic.picUrlList.add(fList.filePath)
                            pic.picNameList.add(fList.fileName)
                            // An empty id keeps picIdList the same length as the URL and name
                            // lists, so index i refers to one picture in all three.
                            pic.picIdList.add("")
                        }
                    }
                    taskLayoutAdapter.notifyDataSetChanged()
                }
            }


            5 -> {
                val obj = message.obj as LastStockBean
                // Missing or non-numeric figures count as 0, so the hints and fields below never
                // show "null".
                lastKcInt = obj.nowstock?.toIntOrNull() ?: 0
                lastJhInt = obj.quantityIn?.toIntOrNull() ?: 0
                lastSaleInt = obj.quantityOut?.toIntOrNull() ?: 0
                vb.tvStockUpdateDate.visibility = View.VISIBLE
                // Only a value longer than 16 characters is cut to its first 16; null, empty or
                // exactly-16-character values show the dash placeholder instead.
                vb.tvStockUpdateDate.text = if (obj.updateDate.isNullOrEmpty() || obj.updateDate.length <= 16) "最后更新时间 -  " else "最后更新时间 " + obj.updateDate.substring(0, 16) + "  "
                // On the feedback page the last figures are only hints, so the fields stay empty.
                // Elsewhere they are filled in as real text.
                if (isFeedbackPage) {
                    vb.etJinhuo.hint = "上次进货 $lastJhInt"
                    vb.etKucun.hint = "上次库存 $lastKcInt"
                    vb.etXiaoshou.hint = "上次销售 $lastSaleInt"
                } else {
                    vb.etJinhuo.setText(lastJhInt.toString())
                    vb.etKucun.setText(lastKcInt.toString())
                    vb.etXiaoshou.setText(lastSaleInt.toString())
                }
                // Runs after the last figures are written, so a saved draft overrides the
                // pre-filled stock values.
                initKcDraft()
            }
            -5 -> {
                initKcDraft()
            }

            -2 -> {
                val info = message.obj as ErrorInfo
                // errorCode 0 with "ok" means no custom layout, so the default one is used. Any
                // other error offers a reload or closes the page.
                if (info.errorCode == 0 && info.errorMsg == "ok") {
                    summaryAdapter.setParam(false, taskTypeStr)
                    showDefaultLayout()
                } else {
                    MyDialogView.getInstance().showConfirmDialog(this, "表单页面加载失败请重新加载", "重新加载", false,
                            {
                                mPresenter.getTaskLayout(Message.obtain(this), taskBean?.visitTypeId)
                            },
                            {
                                finish()
                            })
                }
            }
            125 -> {
                UIUtils.showToast("操作成功")
                EventBus.getDefault().post("", "eventbusUpdateHomeList")
                finish()
            }
            126 -> {
                // Any open edit popup is dismissed before the call popup is shown.
                editPhonePopupView?.dismiss()
                showCallPopWindow(message.str, message.obj.toString())
            }
        }
    }

    private fun initKcDraft() {
        // The draft is restored only for OTC feedback with the default layout, outside market
        // tasks, and only when a draft bean exists.
        if (isFeedbackPage && !haveNetLayout && isOtc && "market" != taskTypeStr && feedbackToBackstageBean != null) {
            vb.etKucun.setText(feedbackToBackstageBean!!.productNum ?: "")
            vb.etJinhuo.setText(feedbackToBackstageBean!!.jhNum ?: "")
            vb.etXiaoshou.text = feedbackToBackstageBean!!.salesNum ?: ""
        }
    }

    private fun signOutError(message: Message) {
        when {
            // Both codes set signState "2" and retry sign-out with force. Only 2005005 adds the
            // org map action.
            2005001 == message.arg1 || 2005005 == message.arg1 -> {
                this.signState = "2"
                when {
                    "hospital" == taskTypeStr -> {
                        // Hospital tasks pass the dialog's choice through. Other types always pass
                        // false.
                        MyDialogView.getInstance().showCheckDialog(this, message.str + "", true, { f ->
                            singOutTask(f, true)
                        }, if (2005005 == message.arg1) OnConfirmListener {
                            showOrgMap()
                        } else null)
                    }
                    else -> {
                        MyDialogView.getInstance().showCheckDialog(this, message.str + "", false, {
                            singOutTask(false, true)
                        }, if (2005005 == message.arg1) OnConfirmListener {
                            showOrgMap()
                        } else null)
                    }
                }
            }

            else -> UIUtils.showToast(message.str)
        }
    }

    //此状态下的反馈操作，需要弹窗
    private fun showForceDialog() {
        // The first listener is null. Only the second one resubmits, with isForce = true.
        MyDialogView.getInstance().showConfirmDialog(this, "您有未完成通话，是否强制提交", "强制提交", "暂不提交", true,
                null,
                {
                    feedbackTask(signOut = false, isForce = true)
                })
    }
}

package com.telredex.linker.functional.main

import android.content.Intent
import android.graphics.Color
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityFeedbackBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.dialog.CusReservationBottomDialog
import com.telredex.linker.functional.main.adapter.CustomerAdapter
import com.telredex.linker.functional.main.adapter.ImageAdapter
import com.telredex.linker.functional.main.adapter.ImageAddAdapter
import com.telredex.linker.functional.main.adapter.SummaryAdapter
import com.telredex.linker.functional.main.presenter.Main2Presenter
import com.telredex.linker.functional.main.presenter.TaskPresenter
import com.telredex.linker.functional.scenephoto.bean.IdsFormBean
import com.telredex.linker.ui.activity.SeeSelectFileActivity
import com.telredex.linker.ui.activity.ShowTaskProductsActivity
import com.telredex.linker.ui.activity_.task.CallTimesActivity
import com.telredex.linker.ui.activity_.task.bean.FeedbackToBackstageBean
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean
import com.telredex.linker.ui.activity_.task.gson.SeeTaskPicBean
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Task
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.HashSet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.simple.eventbus.Subscriber

// Part of the FeedbackActivity class: its setup, the listeners for its fields and
// buttons, and a helper that submits a supplement. Members used here and declared
// elsewhere in the class:
// private fun showForceDialog()
// private fun feedbackTask(signOut: Boolean, isForce: Boolean)
// private fun singOutTask(batch: Boolean, isForce: Boolean)
// private fun lookProductOrFile(cls: Class<*>)
// private fun initData()
// fun getTaskDetail()
// private fun initAdapter()
// private fun initMapAddress()
// private fun showOrgMap()
// fun back()
// fun showLoading()
// private inner class TaskLayoutAdapter : BaseQuickAdapter<LayoutItemBean, BaseViewHolder>
// private class TaskLayoutPicAdapter : BaseQuickAdapter<LayoutItemBean, BaseViewHolder>
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, TaskPresenter>(), IView, CoroutineScope by MainScope() {
    /**
     * 跳转传值
     */
    private var taskId: String? = null
    private var taskTypeStr: String = ""

    private var taskStatus: String? = null
    private var isTeam: Boolean = false
    private var goCall: Boolean = false

    private var taskBean: Task? = null
    private var feedbackToBackstageBean: FeedbackToBackstageBean? = null

    /**
     * 判断是否是反馈按钮进入到该页面
     */
    private var isFeedbackPage = false
    private var isOtc = false

    /**
     * 是否有网络布局
     */
    private var haveNetLayout = false
    private var imageAdapter: ImageAdapter? = null
    private var imageAddAdapter: ImageAddAdapter<String>? = null
    private var cusReservationBottomDialog: CusReservationBottomDialog? = null
    private var xPopup: BasePopupView? = null

    private var taskLayoutPicAdapter: TaskLayoutPicAdapter? = null
    private var taskLayoutAdapter: TaskLayoutAdapter? = null

    private var signState: String? = null

    private var layoutItemBeans: List<LayoutItemBean>? = null
    private var layoutSummaryBeans: List<LayoutItemBean>? = null

    private var summaryAdapter: SummaryAdapter? = null

    private var customerAdapter: CustomerAdapter? = null

    private var disposableJH: Disposable? = null
    private var disposableKC: Disposable? = null
    private var disposablePrice: Disposable? = null

    private var lastJhInt = 0
    private var lastKcInt = 0
    private var lastSaleInt = 0

    private var selectLatitude = 0.0
    private var selectLongitude = 0.0

    private var isDhBf = false

    private var callsNum = 0

    private var etPhoneInput: EditText? = null
    private var editPhonePopupView: ConfirmPopupView? = null

    private val jpPicUrlList: MutableList<String> = ArrayList<String>()
    private val jpPicNameList: MutableList<String> = ArrayList<String>()

    private var saveDraftKey = ""

    private var deviceLon: String? = null
    private var deviceLat: String? = null

    /**
     * 记录从相册选择的照片
     */
    private val selectedPicFromAlum = HashSet<IdsFormBean>()

    /**
     * 根据动态布局生成的layoutItem
     */
    private val layoutPicList = ArrayList<LayoutItemBean>()
    private val layoutSummaryList = ArrayList<LayoutItemBean>()

    private var mapAddress: String? = null

    private lateinit var sameCreatePicList: List<SeeTaskPicBean>

    private var sameCreateTimePicListTipOfTimes = 0

    private val commonPresenterKt = CommonPresenterKt()
    private val main2Presenter = Main2Presenter()


    @Subscriber(tag = "eventbus_update_call_time")
    private fun ebUpdateCallTime(clockPath: String) {
        // Any event on this tag reloads the task detail; the path passed in is not read.
        getTaskDetail()
    }

    override fun initAny() {

        // The tip count is stored per user, keyed by the user id.
        sameCreateTimePicListTipOfTimes =
            SharedPreferencesUtil.getIntData(mContext, "sameCreateTimePicListTipOfTimes-" + AppConst.USER.id, 0)

        vb.includeTitle.tvRight.visibility = View.VISIBLE
        vb.includeTitle.tvRight.setTextColor(Color.parseColor("#05BA9A"))
        // The placeholder text matches no label handled by the click dispatch below, so the right
        // button does nothing until a real label is set.
        vb.includeTitle.tvRight.text = "    "
        taskId = intent.getStringExtra("taskId")
        taskTypeStr = intent.getStringExtra("taskTypeStr") ?: ""
        taskStatus = intent.getStringExtra("taskStatus")
        isTeam = intent.getBooleanExtra("isTeam", false)
        goCall = intent.getBooleanExtra("goCall", false)
        // The draft key combines task id and user id, so drafts are kept per task and per user.
        saveDraftKey = "${taskId}fbDraft${AppConst.USER.id}"
        vb.includeTitle.tvTitle.text = "查看任务"
        initMapAddress()
        initAdapter()
        initData()
        initListener()
    }

    private fun initListener() {
        vb.switchReserve.setOnCheckedChangeListener { buttonView, isChecked ->
            LogJ.w("switchReserve:" + vb.switchReserve.isChecked)
            // The reservation dialog opens only on the feedback page once the task is loaded;
            // switching it off does not close an open dialog.
            if (isFeedbackPage && taskBean != null) {
                if (vb.switchReserve.isChecked) {
                    taskBean?.let {
                        cusReservationBottomDialog = CusReservationBottomDialog(
                            this,
                            it
                        )
                        // Destroyed on dismiss, so each time the switch is turned on a new dialog
                        // is built from the current task.
                        xPopup =
                            XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(cusReservationBottomDialog)
                                .show()
                    }
                }
            }
        }
        vb.ivAddress.setOnClickListener {
            showOrgMap()
        }
        vb.includeTitle.ivBack.setOnClickListener {
            back()
        }
        vb.rlProduct.setOnClickListener { lookProductOrFile(ShowTaskProductsActivity::class.java) }
        vb.rlFile.setOnClickListener { lookProductOrFile(SeeSelectFileActivity::class.java) }
        vb.rlCallTime.setOnClickListener {
            taskBean?.let {
                val intent = Intent(this, CallTimesActivity::class.java)
                intent.putExtra("task", it)
                startActivity(intent)
            }
        }

        // Dispatches on the button's visible text, so each label here must match exactly the text
        // written to the button.
        vb.includeTitle.tvRight.setOnClickListener {
            when (vb.includeTitle.tvRight.text.toString()) {
                "签退" -> {
                    singOutTask(false, false)
                }
                "提交并签退" -> feedbackTask(true, false)
                "提交" ->
                    if (isDhBf && callsNum == 0) {
                        showForceDialog()
                    } else {
                        feedbackTask(false, false)
                    }//反馈时不签退
                "补充" -> {
                    MyDialogView.getInstance().showInputDialog(this, "任务补充", "请填写任务补充文本",
                        {
                            // Empty or over-500-character text is rejected with a toast, and the
                            // return leaves the callback without submitting.
                            if (it.isEmpty()) {
                                UIUtils.showToast("添加内容不能为空")
                                return@showInputDialog
                            } else if (it.length > 500) {
                                UIUtils.showToast("任务补充最多500字")
                                return@showInputDialog
                            }
                            taskSupplement(it)
                        }, null)
                }

            }

        }

        // 销售数 = 进货数 + 上次库存 - 本次库存
        disposableJH = vb.etJinhuo.textChangeEvents()
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Empty or non-numeric input counts as 0. Example: 进货 10, last stock 5, this stock
                // 3 gives sales 10 + 5 - 3 = 12.
                val jinhuoNum = it.text.toString().toIntOrNull() ?: 0
                val kucunText = vb.etKucun.text.toString()
                // Sales is left as is while the stock field is empty; a purchase change alone does
                // not fill it.
                if (kucunText.isNotEmpty()) {
                    var saleNumNew =
                        jinhuoNum + lastKcInt - (kucunText.toIntOrNull() ?: 0)
                    vb.etXiaoshou.setText(saleNumNew.toString())
                }
            }, { it.printStackTrace() })

        // Unlike the purchase listener, this recomputes even when 进货 is empty (counted as 0), so
        // sales may come out negative.
        disposableKC = vb.etKucun.textChangeEvents()
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // skip(1) drops the value emitted on subscribe, and debounce delivers on another
                // thread, hence observeOn before setText.
                var saleNumNew =
                    (vb.etJinhuo.text.toString().toIntOrNull() ?: 0) + lastKcInt - (it.text.toString().toIntOrNull() ?: 0)
                vb.etXiaoshou.setText(saleNumNew.toString())
            }, { it.printStackTrace() })

        //解决输入限制
        disposablePrice = vb.etJpPrice.textChangeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val newPrice = it.text.toString()
                when(newPrice){
                    "." ->{
                        // A lone "." is cleared, so the price cannot start with a decimal point.
                        vb.etJpPrice.setText("")
                    }
                    "00" -> {
                        // "00" collapses to "0" with the cursor after it; the resulting "0"
                        // re-enters this listener through the else branch.
                        vb.etJpPrice.setText("0")
                        vb.etJpPrice.setSelection(1)
                    }
                    else -> {
                        if (newPrice.isNotEmpty()) {
                            if (newPrice.split(".").size == 2) {
                                // With one dot, the limit is the current length plus the decimal
                                // places still free. Example: "12.3" has length 4 and 1 decimal,
                                // so max is 5, allowing "12.34".
                                var c = newPrice.split(".")[1]
                                setMaxLength(vb.etJpPrice, newPrice.length + (2 - c.length))
                            } else {
                                // Without exactly one dot, the limit goes back to 100, undoing a
                                // two-decimal cap after the dot is deleted.
                                setMaxLength(vb.etJpPrice, 100)
                            }
                        }
                    }
                }

            }, { it.printStackTrace() })
    }


    /**
     * 设置EditText的最大输入长度
     * @param textView 要设置的EditText
     * @param maxLength 最大长度
     */
    private fun setMaxLength(textView: TextView, maxLength: Int) {
        // 创建一个InputFilter.LengthFilter对象，并设置最大输入长度
        val lengthFilter = InputFilter.LengthFilter(maxLength)
        // 创建一个InputFilter数组，并将长度过滤器添加进去
        val filters = arrayOf<InputFilter>(lengthFilter)
        // 将输入过滤器设置给EditText
        textView.filters = filters
    }

    private fun taskSupplement(taskSupplement: String) {
        showLoading()
        // A null taskId is sent as an empty string.
        mPresenter.taskSupplement(Message.obtain(this as IView), taskId ?: "", taskSupplement)
    }



}

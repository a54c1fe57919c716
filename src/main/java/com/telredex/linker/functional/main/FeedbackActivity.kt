/*
 * Shows one visit task's detail and lets the user fill in feedback (template photos, summary text,
 * stock counts, competitor details), submit, sign out, or add a supplement. initAny reads the
 * intent, builds the adapters, restores any saved draft, loads pictures created together with the
 * task on an IO coroutine, then asks the presenter for the task detail. Presenter results come
 * back through handleMessage, keyed by message.what: the detail (1) decides the title-bar button
 * text and isFeedbackPage, and then requests the form template, which arrives as 2 or -2 and fills
 * layoutPicList and layoutSummaryList. Upload and picker results add to those same lists in place.
 * feedbackTask and saveDraft read them, so the editable state lives in these shared lists. The
 * draft is kept in SharedPreferences under a key made of the task id and user id, and it is
 * removed after a successful submit.
 */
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
import kotlinx.coroutines.cancel
import org.simple.eventbus.Subscriber
import com.telredex.linker.functional.common.FileDBean
import com.telredex.linker.functional.main.bean.LastStockBean
import com.telredex.linker.greendao.GreenDaoManager
import com.telredex.linker.myInterface.OnConfirmListener
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo
import com.telredex.linker.ui.activity_.main.greendao.Customer
import com.telredex.linker.utils.AndroidUtils
import org.simple.eventbus.EventBus
import android.text.TextUtils
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.telredex.linker.functional.utils.TaskUtils
import com.telredex.linker.utils.utils.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.utils.MathHelper
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialog.v3.CustomDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.config.thridPicSelectorAbout.GlideEngine
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.functional.lookpic.LookPicActivity
import com.telredex.linker.functional.utils.MyUriUtils
import com.telredex.linker.functional.utils.PictureSelectorStyleUtils
import com.telredex.linker.ui.activity_.customer.AddressBookActivity
import com.telredex.linker.ui.activity_.task.CallListDialogActivity
import com.telredex.linker.ui.activity_.task.bean.CustomerPhoneListBean
import com.telredex.linker.utils.AppValidationMgr
import io.reactivex.functions.Consumer
import java.io.File
import java.util.Arrays
import rxhttp.RxHttp
import android.app.Activity
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.scenephoto.ScenePicActivity
import com.telredex.linker.functional.scenephoto.bean.PhotoBean
import com.telredex.linker.httpservice.bean.PoiBean
import com.telredex.linker.map.MapDialogActivity
import com.telredex.linker.map.MyAddressDialog
import com.telredex.linker.ui.activity.SelectAddressActivity2
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.MapUtils
import com.telredex.linker.utils.MyPermissionHelper
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.BottomMenu
import com.telredex.linker.customView.GlideRoundTransform
import com.telredex.linker.ui.adapter.AlbumSelectedShowAdapter
import com.telredex.linker.utils.MyFileUtilsKt.getMinPath
import kotlin.coroutines.CoroutineContext

// Part of the FeedbackActivity class: its setup, the listeners for its fields and
// buttons, and a helper that submits a supplement.
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, TaskPresenter>(), IView, CoroutineScope by MainScope() {

    /**
     * 跳转传值
     */
    private var taskId: String? = null

    /**
     * Task type text from the intent. When it is empty, showTaskDetail derives it from
     * task.taskType. The values "market", "individual", "BRAND", "distributor" and "1101" are
     * compared throughout to choose which sections, layouts and parameters apply.
     */
    private var taskTypeStr: String = ""
    /**
     * Status passed in by the caller. It is copied into the task only when the server detail
     * leaves task.status empty.
     */
    private var taskStatus: String? = null
    private var isTeam: Boolean = false
    /**
     * One-shot flag. showTaskDetail clears it before looking up the first customer's phone, so
     * reloading the detail later does not start another automatic call.
     */
    private var goCall: Boolean = false
    /**
     * Most recent task detail, set by message 1. Several paths dereference it with !!, so they
     * assume the detail has already loaded.
     */
    private var taskBean: Task? = null
    /**
     * Draft restored from SharedPreferences in initData. It stays null when no draft was saved for
     * this task and user.
     */
    private var feedbackToBackstageBean: FeedbackToBackstageBean? = null

    /**
     * 判断是否是反馈按钮进入到该页面
     */
    private var isFeedbackPage = false

    /**
     * Selects between the two parameter sets in feedbackTask, for example taskInforId versus id.
     * It is set in initData and recomputed in showTaskDetail when the task type has to be derived
     * from the detail.
     */
    private var isOtc = false

    /**
     * 是否有网络布局
     */
    private var haveNetLayout = false

    /**
     * Read-only competitor picture adapter. It replaces imageAddAdapter on rvPicJp when a
     * submitted task is only being viewed.
     */
    private var imageAdapter: ImageAdapter? = null
    /**
     * Editable competitor picture grid, capped at 8 items. It is backed directly by jpPicUrlList,
     * so any change to that list needs a notify call.
     */
    private var imageAddAdapter: ImageAddAdapter<String>? = null
    /**
     * Reservation bottom dialog. The activity forwards onActivityResult and onResume to it while
     * it exists, and onDestroy drops the reference.
     */
    private var cusReservationBottomDialog: CusReservationBottomDialog? = null
    private var xPopup: BasePopupView? = null
    /**
     * Read-only picture adapter, used when isFeedbackPage is false. It shows each group's
     * showPicList.
     */
    private lateinit var taskLayoutPicAdapter: TaskLayoutPicAdapter
    /**
     * Editable picture adapter, used when isFeedbackPage is true. It shows each group's picUrlList
     * with add and delete controls.
     */
    private lateinit var taskLayoutAdapter: TaskLayoutAdapter
    /**
     * Set to "2" by signOutError for two specific error codes and cleared at the start of
     * singOutTask. showTaskDetail copies it into task.signState when the server leaves that empty,
     * which can turn the button into sign-out.
     */
    private var signState: String? = null
    /**
     * Picture groups from the restored draft. They are matched to the current layout items by id.
     */
    private var layoutItemBeans: List<LayoutItemBean>? = null
    /**
     * Summary items from the restored draft. They are matched by id, and only entries with
     * non-empty content are applied.
     */
    private var layoutSummaryBeans: List<LayoutItemBean>? = null
    private lateinit var summaryAdapter: SummaryAdapter
    private var customerAdapter: CustomerAdapter? = null
    /**
     * The three text-change subscriptions below. onDestroy disposes each one that is not yet
     * disposed.
     */
    private var disposableJH: Disposable? = null
    private var disposableKC: Disposable? = null
    private var disposablePrice: Disposable? = null
    /**
     * Last recorded stock-in, stock-on-hand and sales, from message 5. A missing or non-numeric
     * value becomes 0. Only lastKcInt enters the sales formula.
     */
    private var lastJhInt = 0
    private var lastKcInt = 0
    private var lastSaleInt = 0
    /**
     * Coordinates set from AppConst in initMapAddress and overwritten by the point chosen in the
     * address picker.
     */
    private var selectLatitude = 0.0
    private var selectLongitude = 0.0
    /**
     * True for phone-visit tasks. It changes the button labels, the submit confirmation and what
     * happens after a successful submit.
     */
    private var isDhBf = false
    /**
     * Number of recorded calls, set only when the task reports more than zero. A phone-visit
     * submit with 0 asks before forcing.
     */
    private var callsNum = 0
    /**
     * Phone input inside the edit-phone popup. It is kept so an address-book pick (request 2000)
     * can fill it later.
     */
    private var etPhoneInput: EditText? = null
    private var editPhonePopupView: ConfirmPopupView? = null
    /**
     * jpPicUrlList and jpPicNameList are parallel: index i in both describes the same competitor
     * photo. Adds and removals always touch both at the same position.
     */
    private var jpPicUrlList = mutableListOf<String>() //竞品照片
    private var jpPicNameList = mutableListOf<String>()
    /**
     * Per-task, per-user SharedPreferences key for the feedback draft. It is built in initAny.
     */
    private var saveDraftKey = ""
    /**
     * Terminal coordinates as strings from the task detail. They are used for distance checks
     * before photos and for the map dialog, and may be null, "0" or "null".
     */
    private var deviceLon: String? = null
    private var deviceLat: String? = null

    /**
     * 记录从相册选择的照片
     */
    private val selectedPicFromAlum = HashSet<IdsFormBean>()

    /**
     * Working picture groups shown by the layout adapters. Uploads and album results append to
     * each item's picUrlList, picNameList and picIdList, which must stay index-aligned for
     * getPicJson.
     */
    private var layoutPicList = mutableListOf<LayoutItemBean>()
    /**
     * Working summary items. feedbackTask maps them into request keys, and saveDraft stores them.
     */
    private var layoutSummaryList = mutableListOf<LayoutItemBean>()
    /**
     * Address text passed to uploads as the watermark when addWater is true. It starts from the
     * application's last location and is replaced by the organisation name or by a picked point.
     */
    private var mapAddress: String? = null
    /**
     * Pictures created together with the task, loaded on IO in initData. They only fill picture
     * groups that are still empty on an editable page.
     */
    private var sameCreatePicList: List<SeeTaskPicBean>? = null
    /**
     * How many times the auto-filled pictures toast has been shown. It is persisted per user and
     * capped at 4.
     */
    private var sameCreateTimePicListTipOfTimes = 0
    private val commonPresenterKt = CommonPresenterKt()
    private val main2Presenter = Main2Presenter()

    /**
     * Event bus handler for the call-time update tag. It ignores the payload and reloads the
     * detail, so call counts and button state refresh.
     */
    @Subscriber(tag = "eventbus_update_call_time")
    private fun ebUpdateCallTime(clockPath: String) {
        getTaskDetail()
    }

    /**
     * Entry setup. saveDraftKey must be built before initData reads the draft, and the adapters
     * must exist before any presenter result reaches handleMessage.
     */
    override fun initAny() {

        // Loads the persisted counter, so the cap of 4 toasts holds across sessions.
        sameCreateTimePicListTipOfTimes =
            SharedPreferencesUtil.getIntData(mContext, "sameCreateTimePicListTipOfTimes-" + AppConst.USER.id, 0)

        vb.includeTitle.tvRight.visibility = View.VISIBLE
        vb.includeTitle.tvRight.setTextColor(Color.parseColor("#05BA9A"))
        // Blank placeholder text. Until showTaskDetail sets a real label, a tap on the button
        // matches no branch of the click dispatcher.
        vb.includeTitle.tvRight.text = "    "
        taskId = intent.getStringExtra("taskId")
        taskTypeStr = intent.getStringExtra("taskTypeStr") ?: ""
        taskStatus = intent.getStringExtra("taskStatus")
        isTeam = intent.getBooleanExtra("isTeam", false)
        goCall = intent.getBooleanExtra("goCall", false)
        // Example: task id "T1" and user id "U9" give the key "T1fbDraftU9". A null taskId turns
        // into the text "null".
        saveDraftKey = "${taskId}fbDraft${AppConst.USER.id}"
        vb.includeTitle.tvTitle.text = "查看任务"
        initMapAddress()
        initAdapter()
        initData()
        initListener()
    }

    private fun initListener() {
        // Opens the reservation dialog only when the switch turns on, the page is editable and the
        // detail has loaded. Turning it off does nothing here.
        vb.switchReserve.setOnCheckedChangeListener { buttonView, isChecked ->
            LogJ.w("switchReserve:" + vb.switchReserve.isChecked)
            if (isFeedbackPage && taskBean != null) {
                if (vb.switchReserve.isChecked) {
                    taskBean?.let {
                        cusReservationBottomDialog = CusReservationBottomDialog(
                            this,
                            it
                        )
                        // The popup is destroyed on dismiss. The handle is kept so onDestroy can
                        // also destroy it.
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
        // The call-times screen opens only once taskBean is known. Before the detail loads, the
        // tap is ignored.
        vb.rlCallTime.setOnClickListener {
            taskBean?.let {
                val intent = Intent(this, CallTimesActivity::class.java)
                intent.putExtra("task", it)
                startActivity(intent)
            }
        }

        // Dispatches on the current label, which showTaskDetail sets: sign out ("签退"), submit and
        // sign out ("提交并签退"), submit ("提交"), or supplement ("补充"). Any other text, including the
        // initial blanks, does nothing.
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
                    // Supplement text is rejected when it is empty or longer than 500 characters.
                    // A toast is shown and the dialog callback returns without sending.
                    MyDialogView.getInstance().showInputDialog(this, "任务补充", "请填写任务补充文本",
                        {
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
                val jinhuoNum = it.text.toString().toIntOrNull() ?: 0
                val kucunText = vb.etKucun.text.toString()
                if (kucunText.isNotEmpty()) {
                    var saleNumNew =
                        jinhuoNum + lastKcInt - (kucunText.toIntOrNull() ?: 0)
                    vb.etXiaoshou.setText(saleNumNew.toString())
                }
            }, { it.printStackTrace() })

        // Same formula, triggered by stock-on-hand changes. An empty or non-numeric stock-in
        // counts as 0, so this path always writes a sales value.
        disposableKC = vb.etKucun.textChangeEvents()
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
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
                        vb.etJpPrice.setText("")
                    }
                    "00" -> {
                        vb.etJpPrice.setText("0")
                        vb.etJpPrice.setSelection(1)
                    }
                    else -> {
                        if (newPrice.isNotEmpty()) {
                            if (newPrice.split(".").size == 2) {
                                var c = newPrice.split(".")[1]
                                // setMaxLength replaces every filter on the field with this single
                                // length filter.
                                setMaxLength(vb.etJpPrice, newPrice.length + (2 - c.length))
                            } else {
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

    /**
     * Sends the supplement text with the task id, or "" when the id is null. A loading dialog is
     * shown until the presenter reports back through handleMessage.
     */
    private fun taskSupplement(taskSupplement: String) {
        showLoading()
        mPresenter.taskSupplement(Message.obtain(this as IView), taskId ?: "", taskSupplement)
    }

    /**
     * Receives presenter results by message.what. 1 is the detail, 2 and -2 are the form template,
     * 3 is submit success, 5 and -5 are the last stock, -125 is a sign-out error, and 125 and 126
     * close the screen or continue to a call. The upload request code carries a photo upload
     * result.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            //获取拜访任务详情
            1 -> {
                // The layout request needs the task's visitTypeId, and showNetLayout reads
                // taskBean. That is why the template is requested here, after the detail is
                // stored, and not in initAny.
                var t = message.obj as Task
                taskBean = t
                t?.let {
                    showTaskDetail(it)
                    mPresenter.getTaskLayout(Message.obtain(this), it.visitTypeId)
                }
            }
            2 -> {
                // haveNetLayout must be set before the summary adapter gets its parameters.
                // feedbackTask, saveDraft and initKcDraft also branch on it.
                haveNetLayout = true
                @Suppress("UNCHECKED_CAST")
                var list = message.obj as List<LayoutItemBean>
                showNetLayout(list)
                summaryAdapter.setParam(haveNetLayout, taskTypeStr)
            }
            3 -> {
                // arg2 of 1 continues straight into sign-out. Otherwise phone-visit tasks close
                // the screen, and other tasks reload the detail so the button label is
                // re-evaluated.
                if (message.arg2 == 1) {
                    singOutTask(false, isForceSubmit = false)
                } else {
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
                // Records each customer fed back today in the local GreenDao store, stamped with
                // today's date. OTC tasks record every entry of customerList, and other tasks
                // record the single cusId.
                taskBean?.let {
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
            uploadPhotoRequestCode -> {
                val fList = message.obj as FileDBean
                if (message.arg2 == -123) {//本次拜访的图片
                    if (!fList.accessUrl.isNullOrEmpty()) {
                        jpPicUrlList.add(fList.filePath)
                        jpPicNameList.add(fList.fileName)
                        imageAddAdapter?.notifyDataSetChanged()

                    }
                } else {//表单的图片
                    // Appends to every group whose picType equals arg2. The empty id keeps
                    // picIdList the same length as the URL and name lists.
                    layoutPicList.forEach { pic ->
                        if (message.arg2 == pic.picType.toInt()) {
                            pic.picUrlList.add(fList.filePath)
                            pic.picNameList.add(fList.fileName)
                            pic.picIdList.add("")
                        }
                    }
                    taskLayoutAdapter.notifyDataSetChanged()
                }
            }


            5 -> {
                val obj = message.obj as LastStockBean
                lastKcInt = obj.nowstock?.toIntOrNull() ?: 0
                lastJhInt = obj.quantityIn?.toIntOrNull() ?: 0
                lastSaleInt = obj.quantityOut?.toIntOrNull() ?: 0
                vb.tvStockUpdateDate.visibility = View.VISIBLE
                // Shows the first 16 characters of the update time, for example "yyyy-MM-dd HH:mm"
                // from "yyyy-MM-dd HH:mm:ss". A time of 16 characters or fewer shows a dash.
                vb.tvStockUpdateDate.text = if (obj.updateDate.isNullOrEmpty() || obj.updateDate.length <= 16) "最后更新时间 -  " else "最后更新时间 " + obj.updateDate.substring(0, 16) + "  "
                // On an editable page the last values become hints, so the fields stay empty for
                // new input. A read-only page shows them as text.
                if (isFeedbackPage) {
                    vb.etJinhuo.hint = "上次进货 $lastJhInt"
                    vb.etKucun.hint = "上次库存 $lastKcInt"
                    vb.etXiaoshou.hint = "上次销售 $lastSaleInt"
                } else {
                    vb.etJinhuo.setText(lastJhInt.toString())
                    vb.etKucun.setText(lastKcInt.toString())
                    vb.etXiaoshou.setText(lastSaleInt.toString())
                }
                // Runs after the last-stock values are applied, so draft numbers overwrite them.
                // The -5 case applies the draft even when the stock request failed.
                initKcDraft()
            }
            -5 -> {
                initKcDraft()
            }

            -2 -> {
                val info = message.obj as ErrorInfo
                // A result with errorCode 0 and message "ok" leads to the built-in default layout.
                // Any other error offers a retry, and the other button closes the screen.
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
            // message.str carries the phone and obj the customer id after the phone is bound. The
            // edit popup is closed first.
            126 -> {
                editPhonePopupView?.dismiss()
                showCallPopWindow(message.str, message.obj.toString())
            }
        }
    }

    private fun initKcDraft() {
        // Draft stock values are restored only in the default-layout OTC flow on an editable page,
        // for non-market tasks, and only when a draft exists. This matches the conditions under
        // which saveDraft writes them.
        if (isFeedbackPage && !haveNetLayout && isOtc && "market" != taskTypeStr && feedbackToBackstageBean != null) {
            vb.etKucun.setText(feedbackToBackstageBean!!.productNum ?: "")
            vb.etJinhuo.setText(feedbackToBackstageBean!!.jhNum ?: "")
            vb.etXiaoshou.setText(feedbackToBackstageBean!!.salesNum ?: "")
        }
    }

    private fun signOutError(message: Message) {
        when {
            // Only these two codes get the check dialog; any other error is shown as a toast. Both
            // set signState to "2". Code 2005005 also adds a button that opens the terminal map.
            // The hospital variant passes the dialog's boolean through as isFeedbackBatch, while
            // others always pass false.
            2005001 == message.arg1 || 2005005 == message.arg1 -> {
                this.signState = "2"
                when {
                    "hospital" == taskTypeStr -> {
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
        // The first callback is null. The second sends the feedback with isForceSubmit true and
        // without sign-out.
        MyDialogView.getInstance().showConfirmDialog(this, "您有未完成通话，是否强制提交", "强制提交", "暂不提交", true,
                null,
                {
                    feedbackTask(isSignFeedback = false, isForceSubmit = true)
                })
    }

    /**
     * Builds the request map and sends it. Every failed check shows a toast and returns before
     * showLoading, so nothing is sent and no loading dialog is left open.
     */
    private fun feedbackTask(isSignFeedback: Boolean, isForceSubmit: Boolean = false) {
        val paraMap = mutableMapOf<String, Any>()
        // Counts how many picture groups hold at least one photo. The "at least one" rules for
        // default layouts are based on it.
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
                // Stock is checked only when that section is visible. An empty sales field means
                // the 500 ms debounce has not yet written it, so the user is asked to retry.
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
                    // laststock comes from lastKcInt, which is 0 when no last stock was loaded. An
                    // empty stock-in is sent as 0.
                    paraMap["laststock"] = lastKcInt
                    paraMap["quantityOut"] = xs
                    paraMap["quantityIn"] = jh.toIntOrNull() ?: 0
                }
            }

            // Competitor JSON is built only when the section is visible and any of description,
            // price or photos is filled. Once that is true, a name is required.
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

            // Default layout only. Each group with photos is sent under its picColumn as the array
            // from getPicJson.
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
                    // isOtc is always true inside this branch, so OTC default layouts need at
                    // least one of the three photo groups.
                    if (isOtc) {
                        if (picTypePosition == 0) {
                            UIUtils.showToast("排面，POP，培训至少添加一个")
                            return
                        }
                    }
                }
            }

        } else {

            // Individual tasks on the default layout need at least one site photo, except when the
            // task status is "7".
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
                            if (picTypePosition == 0 && taskBean?.status != "7") {
                                UIUtils.showToast("现场照片至少传一张")
                                return
                            }
                        }
                    }
                }
            }

            // Non-OTC requests identify the task under "id", while OTC requests use "taskInforId".
            paraMap["id"] = taskId ?: ""
        }
        // Sign-out coordinates come from the globally held location at the moment of submit.
        paraMap["signOutLat"] = AppConst.LATITUDE
        paraMap["signOutLon"] = AppConst.LONGITUDE

        // Template layout: any group marked required (isRequired 1) must hold at least one photo,
        // and groups with photos are sent under their picColumn.
        if (haveNetLayout) {
            if (layoutPicList.size > 0) {
                for (dynamoLayoutBeanPic in layoutPicList) {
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
            // Every summary item writes into shared keys such as "feedbackId" and "sumUp", so when
            // several items set the same key, the last one wins. Non-OTC tasks must pick a label
            // for each item.
            for (dynamoLayoutBeanSummary in layoutSummaryList) {
                if (!isOtc) {
                    if (dynamoLayoutBeanSummary.sumpLabelId.isNullOrEmpty()) {
                        UIUtils.showToast("请选择${dynamoLayoutBeanSummary.fieldName}类型")
                        return
                    }
                }

                if (!dynamoLayoutBeanSummary.sumpLabelId.isNullOrEmpty())
                    paraMap["feedbackId"] = dynamoLayoutBeanSummary.sumpLabelId!!

                if (dynamoLayoutBeanSummary.isRequired == 1) {
                    if (dynamoLayoutBeanSummary.summaryContent.isNullOrEmpty()) {
                        UIUtils.showToast("${dynamoLayoutBeanSummary.fieldName}必填")
                        return
                    }
                }

                // Mapping: with no picColumn the content goes to "sumUp". With child options, or
                // without a label name, the raw content goes under picColumn. Otherwise the label
                // is prefixed: label "A" and content "ok" give "【A】  ok".
                if (!dynamoLayoutBeanSummary.summaryContent.isNullOrEmpty()) {
                    if (dynamoLayoutBeanSummary.picColumn.isNullOrEmpty())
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
                    // An empty, non-required item sends "暂无" ("none" in the UI text) as "sumUp",
                    // even when an earlier item wrote real text there.
                    paraMap["sumUp"] = "暂无"
                }
            }

            // Sends "暂无" as "sumUp" when the template defines no summary items, so the key is
            // always present on this path.
            if (layoutSummaryList.size == 0) {
                paraMap["sumUp"] = "暂无"
            }
        } else {
            // Default layout: without a label name the content goes to "sumUp" or picColumn, or
            // "暂无" when it is empty. With a label name the prefixed form is always sent, even with
            // empty content, for example "【A】  ".
            for (dynamoLayoutBeanSummary in layoutSummaryList) {
                if (!isOtc) {
                    if (dynamoLayoutBeanSummary.sumpLabelId.isNullOrEmpty()) {
                        UIUtils.showToast("请选择${dynamoLayoutBeanSummary.fieldName}类型")
                        return
                    }
                }

                if (!dynamoLayoutBeanSummary.sumpLabelId.isNullOrEmpty())
                    paraMap["feedbackId"] = dynamoLayoutBeanSummary.sumpLabelId!!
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

    /**
     * Clears signState first, so a later detail refresh does not reuse a stale "2". Requires
     * taskBean to be loaded because it reads orgType with !!. The force flag is sent as 1 or 0.
     */
    private fun singOutTask(isFeedbackBatch: Boolean, isForceSubmit: Boolean = false) {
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
        // Opens the product or file list for the main task id when present, else the task's own
        // id, else the intent taskId. The elvis operator binds only to the else branch. The value
        // is sent as "id=<value>".
        val bean = taskBean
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

    private fun initData() {
        // Restores the draft saved by saveDraft. Its picture and summary lists are applied later,
        // when the layout is shown.
        val jsonData = SharedPreferencesUtil.getStringData(mContext,saveDraftKey, "")
        if (!TextUtils.isEmpty(jsonData)) {
            feedbackToBackstageBean=
                Gson().fromJson(jsonData, FeedbackToBackstageBean::class.java)
            layoutItemBeans=feedbackToBackstageBean?.layoutPicList
            layoutSummaryBeans=feedbackToBackstageBean?.layoutSummaryList
        }
        isOtc = if (taskTypeStr.isEmpty()) {
            intent.getBooleanExtra("isOtc", false)
        } else {
            TaskUtils.isOtc(taskTypeStr)
        }

        // Runs on the mainScope context, because coroutineContext is overridden, so onDestroy
        // cancels it. The picture list is fetched off the main thread, and the UI steps return to
        // Main.
        launch(Dispatchers.IO){
            sameCreatePicList = mPresenter.getSameCreateTimePicList(taskId)
            withContext(Dispatchers.Main){

                if(isFeedbackPage){
                    showLoading()
                    lifecycle.addObserver(LocationObserver(this@FeedbackActivity,this@FeedbackActivity,mPresenter))
                }else{
                    showTipLayout(isFeedbackPage)
                }
                // The tip shows only when applicationContext is that application type and its flag
                // is false. It is still capped by showSameCreateTimePicListTip.
                if(!sameCreatePicList.isNullOrEmpty()){
                    if(applicationContext is LinearApplication
                        && !(applicationContext as LinearApplication)?.isHintOfSameCreateTimePic!!){
                        showSameCreateTimePicListTip()
                    }
                }

                // The detail is requested only after sameCreatePicList is set, so showNetLayout
                // and showDefaultLayout can use it to fill empty groups.
                getTaskDetail()
            }
        }

    }

    /**
     * activity_feedback has no tip layout, so there is nothing to show here.
     */
    private fun showTipLayout(isFeedbackPage: Boolean) = Unit

    private fun showSameCreateTimePicListTip(){
        // Shows the auto-fill toast at most 4 times per user. For example, a stored count of 3
        // shows it and stores 4, and after that nothing is shown.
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
        // Sends the current location with the id. The detail comes back as message 1, and OTC
        // tasks tell the presenter which variant to load.
        val params: MutableMap<String, Any> = LinkedHashMap()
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
        // Rebuilds both working lists from the template. fieldType 0 becomes a summary item preset
        // with the task's sumUp, 1 becomes a picture group, and any other type is dropped.
        layoutSummaryList.clear()
        layoutPicList.clear()
        for(layout in layoutList){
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
                    // Cleared before refilling, so a reloaded detail does not duplicate pictures.
                    layout.showPicList!!.clear()
                    if(taskBean!=null){
                        val strPic = taskBean!!.picTypeList
                        // picTypeList is a JSON object keyed by picType. For example,
                        // {"0":[{"fbAddress":"a","id":"p1"}]} gives group "0" one picture with id
                        // "p1". A missing key makes getJSONArray throw, which is caught and leaves
                        // the group empty.
                        if (!TextUtils.isEmpty(strPic)) {
                            val jsonObject = JSONObject(strPic)
                            var picListStr: JSONArray? = null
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
                                    // For "1101" tasks each picture also needs nickName and
                                    // callsTime, and getString and getInt throw if they are
                                    // absent.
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
            // On editable pages the draft pictures replace the group's lists by matching id.
            // Same-time pictures then fill only groups that are still empty, matching by picType,
            // so a draft always takes precedence.
            if(isFeedbackPage){
                if(!layoutItemBeans.isNullOrEmpty()){
                    for(layoutLocal in layoutItemBeans!!){
                        if(layout.id == layoutLocal.id){
                            layout.picNameList.clear()
                            layout.picUrlList.clear()
                            layout.picIdList.clear()
                            layout.picNameList.addAll(layoutLocal.picNameList)
                            layout.picUrlList.addAll(layoutLocal.picUrlList)
                            layout.picIdList.addAll(layoutLocal.picIdList)
                        }
                    }
                }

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
                            // A draft summary is applied only when its content is non-empty, so a
                            // blank draft does not clear preset text.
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
        // Both adapters get the list, but rvPicLayout shows whichever adapter showTaskDetail
        // attached. The read-only adapter also needs the task type, which may have been derived
        // after construction.
        if(isFeedbackPage){
            taskLayoutAdapter.setNewInstance(layoutPicList)
        }else{
            taskLayoutPicAdapter.setTaskTypeStr2(taskTypeStr)
            taskLayoutPicAdapter.setNewInstance(layoutPicList)
        }

        summaryAdapter.setNewInstance(layoutSummaryList)
    }

    private fun newPicLayoutItemBean(
        fieldNameC: String,
        isAlbumC: Int,
        picLimitC: Int,
        picTypeC: String,
        picColumnC: String,
        isBitian: Int = 0
    ) {
        val layoutItemBean = LayoutItemBean()
        // The id equals picColumn, so draft groups can be matched to default groups by id on
        // restore.
        layoutItemBean.id = picColumnC
        layoutItemBean.fieldName = fieldNameC
        layoutItemBean.fieldType = 1 //0是文本
        layoutItemBean.isAlbum = isAlbumC //0是相机  1是相册
        layoutItemBean.picLimit = picLimitC
        layoutItemBean.picUrlList = ArrayList<String>()
        layoutItemBean.picType = picTypeC
        layoutItemBean.picColumn = picColumnC
        layoutItemBean.isRequired = isBitian
        layoutPicList.add(layoutItemBean)
    }

    private fun showDefaultLayout() {
        //设置默认布局
        var layoutItemBean = LayoutItemBean()
        layoutItemBean.fieldName = "任务反馈"
        layoutItemBean.fieldType = 0 //0是文本
        layoutItemBean.isEditable = 0 //0是不可编辑
        layoutItemBean.isRequired = 0 // 0是非必填
        layoutItemBean.choiceType = 0 //0是单选
        layoutItemBean.picColumn = "sumUp"
        layoutSummaryList.clear()
        layoutSummaryList.add(layoutItemBean)

        //任务反馈如果有值，则回显
        if (isFeedbackPage) {
            for (bean in layoutSummaryList) {
                if (!layoutSummaryBeans.isNullOrEmpty()) {
                    for (l in layoutSummaryBeans!!) {
                        if (bean.id == l.id) {
                            if (!l.summaryContent.isNullOrEmpty()) {
                                bean.sumpLabelId = l.sumpLabelId
                                bean.summaryContent = l.summaryContent
                                bean.sumpLabelName = l.sumpLabelName
                            }
                        }
                    }
                }
            }
        } else {
            for (bean in layoutSummaryList) {
                bean.summaryContent = taskBean?.sumUp
            }
        }
        summaryAdapter.setNewInstance(layoutSummaryList)

        //OTC或个人任务且非品牌任务时显示图片，默认布局
        if ((isOtc || taskTypeStr == "individual") && taskTypeStr != "BRAND") {
            layoutPicList.clear()
            if (isOtc) {
                if (isFeedbackPage) {
                    newPicLayoutItemBean(
                        "排面 (排面，POP，培训照片至少添加一个)",
                        0,
                        3,
                        "0",
                        "pmianDescriptionPicture"
                    )
                } else {
                    newPicLayoutItemBean(
                        "排面",
                        0,
                        3,
                        "0",
                        "pmianDescriptionPicture"
                    )
                }
                newPicLayoutItemBean("pop", 0, 3, "1", "popDescriptionPicture")
                newPicLayoutItemBean("培训", 0, 3, "2", "remarkDescriptionPicture")

            } else {
                if (taskTypeStr == "individual" && taskBean?.status != "7") {
                    newPicLayoutItemBean("现场照片", 0, 1, "4", "feedbackPic", 1)
                }
            }

            // Restores draft pictures, then fills still-empty groups from same-time pictures, with
            // the same precedence as in showNetLayout.
            if (isFeedbackPage) {
                for (bean in layoutPicList) {
                    if (!layoutItemBeans.isNullOrEmpty()) {
                        for (l in layoutItemBeans!!) {
                            if (bean.id == l.id) {
                                bean.picNameList.clear()
                                bean.picUrlList.clear()
                                bean.picIdList.clear()
                                bean.picNameList.addAll(l.picNameList)
                                bean.picUrlList.addAll(l.picUrlList)
                                bean.picIdList.addAll(l.picIdList)
                            }
                        }
                    }

                    if (!sameCreatePicList.isNullOrEmpty()) {
                        if (bean.picUrlList.isNullOrEmpty()) {
                            bean.picNameList.clear()
                            bean.picUrlList.clear()
                            bean.picIdList.clear()
                            for (s in sameCreatePicList!!) {
                                if (bean.picType == s.fbType) {
                                    bean.picNameList.add(s.fbTitle)
                                    bean.picUrlList.add(s.fbAddress)
                                    bean.picIdList.add(s.fbId)
                                }
                            }
                        }
                    }
                }

                //回显竞品信息
                if (isOtc) {
                    vb.llJp.visibility = View.VISIBLE
                    if (feedbackToBackstageBean != null) {
                        vb.switchYibao.isChecked = feedbackToBackstageBean!!.isYiBao
                        if (!feedbackToBackstageBean!!.jpName.isNullOrEmpty()) {
                            vb.etJpName.setText(feedbackToBackstageBean!!.jpName)
                        }

                        if (!feedbackToBackstageBean!!.jpPrice.isNullOrEmpty()) vb.etJpPrice.setText(
                            feedbackToBackstageBean!!.jpPrice
                        )
                        if (!feedbackToBackstageBean!!.jpDes.isNullOrEmpty()) vb.etJpDescribe.setText(
                            feedbackToBackstageBean!!.jpDes ?: ""
                        )
                        if (feedbackToBackstageBean!!.jpPicList != null && feedbackToBackstageBean!!.jpPicList.isNotEmpty()) {
                            jpPicUrlList.clear()
                            jpPicNameList.clear()
                            jpPicUrlList.addAll(feedbackToBackstageBean!!.jpPicList)
                            jpPicNameList.addAll(feedbackToBackstageBean!!.jpPicNameList)
                            imageAddAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            } else {

                // 没有图片的布局项从图片列表中移除
                for (layoutItemBean in arrayListOf<LayoutItemBean>().also { removeList ->
                    layoutPicList.forEach { layoutItemBean ->
                        if (layoutItemBean.showPicList == null) {
                            layoutItemBean.showPicList = ArrayList()
                        }
                        layoutItemBean.showPicList.clear()
                        taskBean?.let { taskBean ->
                            if (!taskBean.picTypeList.isNullOrEmpty()) {
                                val jsonObject = JSONObject(taskBean.picTypeList!!)
                                val picList: JSONArray? = try {
                                    jsonObject.getJSONArray(layoutItemBean.picType)
                                } catch (e: Exception) {
                                    null
                                }
                                picList?.let { it1 ->
                                    if (it1.length() > 0) {
                                        for (i in 0 until it1.length()) {
                                            val picObject = it1.getJSONObject(i)
                                            val address = picObject.getString("fbAddress")
                                            val id = picObject.getString("id")
                                            val seeTaskPicBean = SeeTaskPicBean()
                                            seeTaskPicBean.fbTitle = layoutItemBean.fieldName
                                            seeTaskPicBean.fbType = layoutItemBean.picType
                                            seeTaskPicBean.fbAddress =
                                                ImageUtils.getUrl(address) //图片地址
                                            seeTaskPicBean.id = id
                                            layoutItemBean.showPicList.add(seeTaskPicBean)
                                        }
                                    } else {
                                        removeList.add(layoutItemBean)
                                    }
                                } ?: removeList.add(layoutItemBean)

                            } else {
                                removeList.add(layoutItemBean)
                            }
                        }
                    }
                }){
                    layoutPicList.remove(layoutItemBean)
                }
                taskLayoutPicAdapter.setNewInstance(layoutPicList)

                if (isOtc) {
                    vb.tvJhRequired.visibility = View.GONE
                    vb.tvKcRequired.visibility = View.GONE
                    if (!taskBean?.jingpinList.isNullOrEmpty()) {
                        vb.llJp.visibility = View.VISIBLE
                        // Only the first competitor entry is shown, with the fields disabled. A
                        // remark that is empty or the literal text "null" shows "无" ("none" in the
                        // UI text).
                        val jingPinBean = taskBean!!.jingpinList[0]
                        vb.etJpName.isEnabled = false
                        vb.etJpPrice.isEnabled = false
                        vb.etJpDescribe.isEnabled = false
                        vb.etJpName.setText(jingPinBean.name ?: "")
                        vb.etJpPrice.setText(jingPinBean.price.toString())
                        if (jingPinBean.remarks == "null" || jingPinBean.remarks.isNullOrEmpty() ) {
                            vb.etJpDescribe.setText("无")
                        } else {
                            vb.etJpDescribe.setText(jingPinBean.remarks ?: "无")
                        }
                        jingPinBean.jingPic?.let { it ->
                            it.forEach {
                                jpPicUrlList.add(it.accessUrl)
                                jpPicNameList.add(it.fbTitle ?: "无")
                            }
                        }
                        // Swaps the grid to the read-only adapter over the same URL list, so the
                        // add and delete controls disappear.
                        initShowJpPicAdapter()
                    } else {
                        vb.llJp.visibility = View.GONE
                    }
                }

            }

            //非营销任务并且是提交状态显示盘点
            if (("market" != taskTypeStr && "individual" != taskTypeStr)
            ) {
                vb.llPharmacyStock.visibility = View.VISIBLE
                vb.rlYibao.visibility = View.VISIBLE
                if (!isFeedbackPage) {
                    if ((isOtc && taskBean!!.feedBackId.isNullOrEmpty()) || (!isOtc && taskBean!!.sumUp.isNullOrEmpty())) {
                        vb.llPharmacyStock.visibility = View.GONE
                        vb.tvStockUpdateDate.visibility = View.GONE
                        vb.rlYibao.visibility = View.GONE
                        vb.rvPicLayout.visibility = View.GONE
                    }
                }
                if (vb.llPharmacyStock.visibility == View.VISIBLE && taskBean != null) {
                    val message = Message.obtain(this)
                    mPresenter.getLastStock(
                        message,
                        taskBean!!.orgId,
                        taskBean!!.productId
                    )
                }
            }


            // Always given the list, but it is visible only when showTaskDetail attached this
            // adapter to rvPicLayout.
            taskLayoutAdapter.setNewInstance(layoutPicList)
        }
    }

    private fun showTaskDetail(task: Task) {
        // Derives the type and OTC flag from the detail when the intent gave no type. Later checks
        // in this method rely on the updated values.
        if (taskTypeStr.isEmpty()) {
            taskTypeStr = TaskUtils.getTaskTypeString(task.taskType)
            isOtc = TaskUtils.isOtc(taskTypeStr)
        }
        if ("individual" == taskTypeStr ||
                        "individual" == task.orgType
        ) {
            vb.ivAddress.visibility = View.GONE
        }

        deviceLon = task.lon
        deviceLat = task.lat
        // Server values take precedence: intent status and local signState only fill empty fields.
        if (task.status.isNullOrEmpty()) {
            task.status = taskStatus
        }
        if (task.signState.isNullOrEmpty()) {
            task.signState = signState
        }
        // A phone visit is recognised when either visitValue or visitType equals "dhbf".
        isDhBf =
                "dhbf" == task.visitValue ||
                        "dhbf" == task.visitType

        vb.tvOrg.text = task.orgName ?: ""

        if (!task.remarks.isNullOrEmpty()) {
            // show remarks
            vb.llTaskDescribe.visibility = View.VISIBLE
            vb.tvTaskDescribe.text = task.remarks
        }

        val customerList = task.customerList
        // Shows the full customer list when present. Otherwise it wraps the single customer in a
        // list. With neither, the adapter keeps its previous data.
        if (customerList != null && customerList.isNotEmpty()) {
            customerAdapter?.setNewInstance(customerList)
        } else if (task.customer != null) {
            val list: MutableList<TeamUser> = mutableListOf<TeamUser>()
            list.add(task.customer)
            customerAdapter?.setNewInstance(list)
        }

        // otc
        if (isOtc) {
            if ("market" != taskTypeStr) {
                vb.switchYibao.isChecked = task.isMedical == 1
            }
        }

        if ("1101" == taskTypeStr) {
            vb.rlNick.visibility = View.VISIBLE
            vb.tvNick.text = task.nickName ?: "未识别"

            vb.rlWriteDuration.visibility = View.VISIBLE
            // A non-numeric or zero actTimeUse falls back to callsTime. For example, "125" is
            // formatted from 125 seconds.
            val useMinute: String = task.actTimeUse
            val t: Int = useMinute.toIntOrNull() ?: 0
            // 拆分到小时 分钟 秒
            vb.tvWriteDuration.text =
                    (if (t == 0) CreateTimeUtils.secondFormatHMS(task.callsTime)
                    else CreateTimeUtils.secondFormatHMS(t))
        }

        // 任务日期（计划），从两个字段中确认一个不为空
        val inDate =
                if (!task.startTime.isNullOrEmpty()) task.startTime
                else if (!task.endTime.isNullOrEmpty()) task.endTime else "2022-10-26 10:00"

        // In the team view the action button is hidden. The title shows the owner's name when the
        // task belongs to another user.
        if (isTeam) {
            vb.includeTitle.tvRight.visibility = View.INVISIBLE
            if (task.user != null && AppConst.USER.id != task.user.id) {
                vb.includeTitle.tvTitle.text = task.user.name + "任务"
            }
        } else {
            vb.includeTitle.tvRight.visibility = View.VISIBLE
            // "Not yet filled" means an empty feedBackId for OTC and an empty sumUp for others.
            // The label chosen below decides which action the button runs.
            if ((isOtc && task.feedBackId.isNullOrEmpty()) ||
                            (!isOtc && task.sumUp.isNullOrEmpty())
            ) {
                // 未填写
                if (TaskUtils.isToday(inDate)) {
                    vb.includeTitle.tvTitle.text = "反馈任务"
                    if ("1" == task.status) {
                        vb.includeTitle.tvTitle.text = "查看任务"
                        vb.includeTitle.tvRight.visibility = View.INVISIBLE
                    } else if ("4" == task.status) {
                        vb.includeTitle.tvTitle.text = "查看任务"
                        vb.includeTitle.tvRight.visibility = View.INVISIBLE
                    } else if ("5" == task.status) {
                        vb.includeTitle.tvTitle.text = "查看任务"
                        if (isOtc) {
                            vb.includeTitle.tvRight.visibility = View.INVISIBLE
                        } else {
                            if (!task.suppletNotes.isNullOrEmpty()) {
                                vb.includeTitle.tvRight.visibility = View.INVISIBLE
                            } else if (!task.status.isNullOrEmpty()) {
                                vb.includeTitle.tvRight.text = "补充"
                            } else {
                                vb.includeTitle.tvRight.visibility = View.INVISIBLE
                            }
                        }
                    } else if ("7" == task.status) {
                        vb.includeTitle.tvRight.text = "提交"
                    } else if ("0" != task.status && !task.status.isNullOrEmpty()
                    ) {
                        if ("8" == task.status) {
                            vb.includeTitle.tvRight.text = "签退"
                        } else {
                            vb.includeTitle.tvRight.text = "提交并签退"
                        }
                    } else if (isDhBf) {
                        vb.includeTitle.tvRight.text = "提交"
                    } else {
                        vb.includeTitle.tvTitle.text = "查看任务"
                        vb.includeTitle.tvRight.visibility = View.INVISIBLE
                    }
                } else {
                    // Not filled and not today: only non-OTC tasks without supplement notes get
                    // the supplement button.
                    if (isOtc) {
                        vb.includeTitle.tvRight.visibility = View.INVISIBLE
                    } else {
                        if (!task.suppletNotes.isNullOrEmpty()) {
                            vb.includeTitle.tvRight.visibility = View.INVISIBLE
                        } else if (!task.status.isNullOrEmpty()) {
                            vb.includeTitle.tvRight.text = "补充"
                        } else {
                            vb.includeTitle.tvRight.visibility = View.INVISIBLE
                        }
                    }
                }
            } else {
                // 已填写
                if (TaskUtils.isToday(inDate) &&
                                ("2" == task.signState || "8" == task.status)
                ) {
                    vb.includeTitle.tvTitle.text = "反馈任务"
                    vb.includeTitle.tvRight.text = "签退"
                } else {
                    vb.includeTitle.tvTitle.text = "查看任务"
                    if (isOtc) {
                        vb.includeTitle.tvRight.visibility = View.INVISIBLE
                    } else {
                        if (task.suppletNotes.isNullOrEmpty()) {
                            vb.includeTitle.tvRight.text = "补充"
                        } else {
                            vb.includeTitle.tvRight.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }

        // The page becomes editable only when the label is submit or submit-and-sign-out.
        // isFeedbackPage is set here, before the template request started in message 1 returns, so
        // the layout handling sees the final value.
        if ("提交并签退" == vb.includeTitle.tvRight.text.toString() ||
                        "提交" == vb.includeTitle.tvRight.text.toString()
        ) {
            // 可编辑，可提交
            isFeedbackPage = true

            // 同时创建任务
            showSameCreateTimePicListTip()

            if ("BRAND" != taskTypeStr) {
                vb.rlReserve.visibility = View.VISIBLE
            }

            // 检查是否是模拟器
            checkIsEmulator()

            // 模板
            vb.rvPicLayout.adapter = taskLayoutAdapter

            if (isDhBf) {
                customerAdapter?.isDHBF(true)

                // Auto-dials once when the intent asked for it and the task starts today. The flag
                // is cleared first, and the lookup uses the first customer in the list.
                if (goCall && TaskUtils.isToday(task.startTime)) {
                    goCall = false
                    customerAdapter?.let {
                        if (it.data.size > 0) {
                            val cusId: String = it.data[0].id
                            val cusName = it.data[0].cusName

                            requestCusPhone(cusId, cusName)
                        }
                    }
                }
            }
        } else {
            // 不可编辑，不能提交
            isFeedbackPage = false

            if ("签退" == vb.includeTitle.tvRight.text.toString()) {
                checkIsEmulator()
            }

            vb.rvPicLayout.adapter = taskLayoutPicAdapter
            summaryAdapter.setIsDetail(true)
            vb.switchReserve.isEnabled = false
            vb.etKucun.isEnabled = false
            vb.etJinhuo.isEnabled = false
            vb.switchYibao.isEnabled = false
            if (!task.suppletNotes.isNullOrEmpty()) {
                // show supplement
                vb.llSupplement.visibility = View.VISIBLE
                vb.tvTaskSupplement.text = task.suppletNotes
                vb.tvSupplementTime.text = task.suppletDate
            }

            // Hides the stock, insurance, picture, competitor and summary sections when nothing
            // was submitted.
            if ((isOtc && task.feedBackId.isNullOrEmpty()) || (!isOtc && task.sumUp.isNullOrEmpty())
            ) {
                vb.llPharmacyStock.visibility = View.GONE
                vb.tvStockUpdateDate.visibility = View.GONE
                vb.rlYibao.visibility = View.GONE

                // 照片图层 附件
                vb.rvPicLayout.visibility = View.GONE
                vb.llJp.visibility = View.GONE
                vb.rvSummary.visibility = View.GONE
            }
        }

        if ("1" == task.quickFlag) {
            // 快速拜访
            vb.rlQuickTime.visibility = View.VISIBLE
            // Times are cut as text: characters 0 to 16 give "yyyy-MM-dd HH:mm", and characters 11
            // to 16 give "HH:mm". A plan range is shown as "start~HH:mm" of the end.
            vb.tvQuickTime.text = task.startTime.substring(0, 16)
        } else {
            if (!task.startTime.isNullOrEmpty()) {
                vb.rlPlanTime.visibility = View.VISIBLE
                vb.tvPlanTime.text =
                        "${task.startTime.substring(0, 16)}~${task.endTime.substring(11, 16)}"
            }

            // Phone visits show call count and duration only when the count is above 0. That count
            // also feeds the forced-submit check.
            if (isDhBf) {
                // 拨打电话次数
                if (task.callsNum != null && task.callsNum.toInt() > 0) {
                    callsNum = task.callsNum.toInt()
                    vb.rlCallTime.visibility = View.VISIBLE
                    vb.rlCallDuration.visibility = View.VISIBLE
                    vb.tvCallTime.text = "${task.callsNum}"
                    vb.tvCallDuration.text =
                            MathHelper.getTimeFromInteger_(
                                    task.callsTime
                            )
                }
            } else {

                if (task.signInDate != null) {
                    vb.rlSignTime.visibility = View.VISIBLE
                    if (task.signOutDate != null) {
                        vb.tvSignTime.text =
                                "${task.signInDate.substring(0, 16)}~${task.signOutDate.substring(11, 16)}"
                    } else {
                        vb.tvSignTime.text = task.signInDate.substring(0, 16)
                    }
                } else {
                    vb.rlSignTime.visibility = View.GONE
                }

                // Stay time is shown only after sign-out, when a duration is present.
                if (!task.signOutDate.isNullOrEmpty() && task.actTimeUse != null) {
                    vb.llStayTime.visibility = View.VISIBLE
                    vb.tvStayTime.text = task.actTimeUse
                } else {
                    vb.llStayTime.visibility = View.GONE
                }
            }
        }

        // With a follow user, a task that has a main task id shows the visiting user as the main
        // person. Otherwise the follow user is shown.
        if (!task.followUserName.isNullOrEmpty()) {
            if (!task.mainTaskId.isNullOrEmpty()) {
                vb.rlMainPerson.visibility = View.VISIBLE
                vb.tvMainPerson.text = task.visitUserName
            } else {
                vb.rlFollowPerson.visibility = View.VISIBLE
                vb.tvFollowPerson.text = task.followUserName
            }
        }

        vb.tvVisitType.text =
                if ("BRAND" == taskTypeStr) {
                    vb.rlProduct.visibility = View.GONE
                    "品牌展示"
                } else {
                    (if (isOtc) task.visitTypeName else task.visitType) ?: ""
                }
        if (isOtc) {
            vb.tvProduct.text = task.productName
        } else {
            // Several products show as the first name plus the remaining count. For example, three
            // products show "A+2".
            if (task.productList != null && task.productList.size > 0) {
                if (task.productList.size > 1) {
                    vb.tvProduct.text =
                            "${task.productList[0].productName}+${task.productList.size - 1}"
                } else {
                    vb.tvProduct.text = task.productList[0].productName ?: ""
                }
            }
        }

        // The file row appears only when the count parses to more than 0.
        if (!task.fileNumber.isNullOrEmpty()) {
            val fileNumber = task.fileNumber.toInt()
            if (fileNumber > 0) {
                vb.rlFile.visibility = View.VISIBLE
                vb.tvFile.text = task.fileNumber
            }
        }

        // 是否预约 (经销商任务)
        if ("distributor" == taskTypeStr) {
            vb.rlIsReserve.visibility = View.VISIBLE
            if ("2" == task.planAdd) {
                if ("3" == task.swfwType) {
                    // 已驳回
                    vb.tvIsReserve.text = "否"
                } else {
                    if ("1" == task.swfwType) {
                        vb.tvIsReserve.isEnabled = false
                        vb.tvIsReserve.setCompoundDrawables(null, null, null, null)
                    }
                    vb.tvIsReserve.text = "是"
                }
                vb.tvIsReserve.setOnClickListener {
                    when (task.swfwType) {
                        "2" -> {
                            // 已通过
                            val (name, time) =
                                    if (task.boyaTaskCheck != null) {
                                        val checkName = task.boyaTaskCheck.checkName ?: "-"
                                        val checkTime = task.boyaTaskCheck.checkTime ?: "-"
                                        checkName to checkTime
                                    } else "-" to "-"
                            showReserveDialog("审核状态：已通过", "审核人：$name", "审核时间：$time")
                        }
                        "3" -> {
                            // 已驳回
                            val (name, time) =
                                    if (task.boyaTaskCheck != null) {
                                        val checkName = task.boyaTaskCheck.checkName ?: "-"
                                        val checkTime = task.boyaTaskCheck.checkTime ?: "-"
                                        checkName to checkTime
                                    } else "-" to "-"
                            showReserveDialog("审核状态：已驳回", "审核人：$name", "审核时间：$time")
                        }
                    }
                }
            } else {
                vb.tvIsReserve.text = "否"
                vb.tvIsReserve.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    private fun showReserveDialog(msg1: String, msg2: String, msg3: String): CustomDialog {
        // Fills the three message lines of the dialog layout. The confirm button only dismisses
        // it.
        return CustomDialog.show(mContext as AppCompatActivity, R.layout.dialog_message_i_know
        ) { dialog, v1 ->
            val mTvConfirm = v1.findViewById<TextView>(R.id.tv_confirm)
            val mTvMessage1 = v1.findViewById<TextView>(R.id.tv_message1)
            val mTvMessage2 = v1.findViewById<TextView>(R.id.tv_message2)
            val mTvMessage3 = v1.findViewById<TextView>(R.id.tv_message3)

            mTvMessage1.text = msg1
            mTvMessage2.text = msg2
            mTvMessage3.text = msg3

            mTvConfirm.setOnClickListener { dialog.doDismiss() }
        }
    }

    private fun requestCusPhone(cusId: String, cusName: String) {
        // Fetches the customer's phones with the bearer token. The subscription is tied to this
        // activity's lifecycle through RxLife, and results are handled on the main thread.
        val mLife: ObservableLife<String> = RxHttp
            .postForm(AppConst.BASE_URL + "api/customer/queryCusPhoByCusId")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .add("id", cusId)
            .asString()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`<String>(this))
        mLife.subscribe(
            Consumer { s: String ->
                val bean = Gson().fromJson(s, CustomerPhoneListBean::class.java)
                // When phones exist, a picker is opened with request 1111. Otherwise the user is
                // asked to enter one. Request errors are only printed.
                if (bean.meta.success && bean.data != null && bean.data.size > 0) {
                    val intent = Intent(this@FeedbackActivity, CallListDialogActivity::class.java)
                    intent.putExtra("bean", bean)
                    intent.putExtra("customerId", cusId)
                    startActivityForResult(intent, 1111)
                } else {
                    showEditPhoneDialog(cusId, cusName)
                }
            },
            Consumer { throwable: Throwable -> throwable.printStackTrace() })
    }

    private fun showEditPhoneDialog(cusId: String, cusName: String) {
        // Custom confirm popup built from the edit-phone layout. Its own tv_confirm2 button does
        // the saving, so no confirm listener is passed to the builder.
        editPhonePopupView = XPopup.Builder(this).isDestroyOnDismiss(true)
            .asConfirm("客户：$cusName",  //标题
                ""
                , "取消", "保存并拨号",
                null,
                null, false, R.layout.dialog_edit_phone)
        val mIvBook = editPhonePopupView?.findViewById<ImageView>(R.id.iv_book)
        etPhoneInput = editPhonePopupView?.findViewById(R.id.et_input)
        val mTvConfirm2 = editPhonePopupView?.findViewById<TextView>(R.id.tv_confirm2)
        // Opens the address book with request 2000. onActivityResult writes the picked number into
        // etPhoneInput.
        mIvBook?.setOnClickListener { v -> startActivityForResult(Intent(mContext, AddressBookActivity::class.java), 2000) }
        mTvConfirm2?.setOnClickListener { v ->
            val phone = etPhoneInput!!.text.toString()
            // Only a number that passes the phone check is sent for binding. A successful bind
            // returns as message 126, which dismisses this popup and offers the call.
            if (!AppValidationMgr.isPhone(phone)) {
                UIUtils.showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            showLoading()
            main2Presenter.bindPhoneByCusId(Message.obtain(this@FeedbackActivity), cusId, phone)
        }
        editPhonePopupView?.show()
    }

    private fun initAdapter() {
        //jp图片展示
        imageAddAdapter = ImageAddAdapter<String>(mContext, jpPicUrlList, 8)
        val gridLayoutManager = GridLayoutManager(mContext, 4)
        vb.rvPicJp.layoutManager = gridLayoutManager
        vb.rvPicJp.adapter = imageAddAdapter
        imageAddAdapter!!.setOnItemClickListener { v: View, position: Int ->
            when (v.id) {
                R.id.iv_pic -> LookPicActivity.jumpActivity(mContext, position, jpPicUrlList)
                R.id.iv_close -> {
                    // Removes the same index from both parallel lists to keep names aligned with
                    // URLs.
                    jpPicUrlList.removeAt(position)
                    jpPicNameList.removeAt(position)
                    imageAddAdapter!!.notifyDataSetChanged()
                }
                R.id.iv_add -> takePhoto(-123)
            }
        }

        //客户列表
        customerAdapter = CustomerAdapter()
        val decoration = MyItemDecoration(mContext, LinearLayoutManager.VERTICAL)
        decoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rvCustomer.addItemDecoration(decoration)
        vb.rvCustomer.layoutManager = LinearLayoutManager(mContext)
        vb.rvCustomer.adapter = customerAdapter
        customerAdapter?.addChildClickViewIds(R.id.iv_call)
        // Looks up the tapped customer's phone numbers when its call icon is pressed.
        customerAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val cusId = (adapter.data[position] as TeamUser).id
            val cusName = (adapter.data[position] as TeamUser).cusName
            requestCusPhone(cusId, cusName)
        }

        //布局板块数据填充(基本信息，图片主题等)
        taskLayoutPicAdapter = TaskLayoutPicAdapter(taskTypeStr)
        taskLayoutAdapter = TaskLayoutAdapter()
        vb.rvPicLayout.layoutManager = LinearLayoutManager(this)
        //图片列表
        summaryAdapter = SummaryAdapter()
        vb.rvSummary.layoutManager = LinearLayoutManager(this)
        vb.rvSummary.adapter = summaryAdapter
    }

    private var takePhotoForPublish = false

    /**
     * _forces is passed through the upload and returns as arg2 of the result message. takeType 1
     * opens the camera and any other value opens the album. With addWater, mapAddress is sent as
     * watermark text, otherwise null.
     */
    private fun takePhoto(_forces: Int = -1, takeType: Int = 1, addWater: Boolean = false) {
        if (takeType == 1) {
            val instance = PictureSelector.create(this).openCamera(
                SelectMimeType.ofImage()
            )
            // When camera shots are not saved to the album, they go to a folder in the app's
            // external cache.
            if (!AppConst.saveAlbumFlag) {
                instance.setOutputCameraDir(externalCacheDir?.absolutePath + "/linkerPhoto")
            }
            instance.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first result is used. Album-saved shots on Android Q and later
                    // return a content URI, which is converted to a file first.
                    var uPath: String = result[0].path
                    if (AppConst.saveAlbumFlag) {
                        //保存到相册的话
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            //如果是安卓Q的话，则需要将uri转化为普通文件
                            uPath = MyUriUtils.uriToFileApiQ(this@FeedbackActivity, Uri.parse(uPath)).path ?: ""
                        }
                    }
                    showLoading()
                    commonPresenterKt.upFilesGetUrls(
                        Message.obtain(this@FeedbackActivity),
                        File(uPath), uploadPhotoRequestCode, if (addWater) mapAddress else null, _forces
                    )
                }

                override fun onCancel() {}
            })
        } else {
            //从相册选择
            takePhotoFromAlbum(_forces, addWater)
        }
    }

    private fun takePhotoFromAlbum(_forces: Int = -1, addWater: Boolean = false) {
        // Single-image gallery pick without a camera tile. On Android Q and later the URI is
        // converted to a file before upload.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureSelectorStyleUtils.greenStyle(mContext))
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val uPath: String = result[0].path
                    var file: File
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //如果是安卓Q的话，则需要将uri转化为普通文件
                        file = File(MyUriUtils.uriToFileApiQ(mContext, Uri.parse(uPath)).path ?: "")
                    } else {
                        file = File(uPath)
                    }
                    showLoading()
                    commonPresenterKt.upFilesGetUrls(
                        Message.obtain(this@FeedbackActivity),
                        file, uploadPhotoRequestCode, if (addWater) mapAddress else null, _forces
                    )
                }

                override fun onCancel() {}
            })
    }

    private fun initShowJpPicAdapter() {
        imageAdapter = ImageAdapter(jpPicUrlList)
        vb.rvPicJp.adapter = imageAdapter
        imageAdapter!!.setOnItemClickListener { _, _, position ->
            LookPicActivity.jumpActivity(
                mContext,
                position,
                jpPicUrlList
            )
        }
    }

    companion object {
        /**
         * Also used as the message.what of upload results, which handleMessage matches.
         */
        private const val uploadPhotoRequestCode: Int = 222
    }

    /**
     * 任务详情的 照片 和图片加载显示
     */
    private class TaskLayoutPicAdapter(var taskTypeStr: String ="") :
        BaseQuickAdapter<LayoutItemBean, BaseViewHolder>(
            R.layout.item_feedback_layout2
        ) {

        /**
         * Read-only group row: the required marker is always hidden, and a new grid adapter is
         * built on each bind. Tapping any picture opens the preview on the full list of group
         * addresses.
         */
        override fun convert(holder: BaseViewHolder, item: LayoutItemBean) {
            holder.setText(R.id.tv_title, item.fieldName)
                .setGone(R.id.tv_bitian, true)
            val rvItem: RecyclerView = holder.getView(R.id.rv_item)
            val albumSelectedShowAdapter = TaskLayoutPicItemAdapter(item.showPicList, taskTypeStr)
            rvItem.layoutManager = GridLayoutManager(context, 4)
            rvItem.adapter = albumSelectedShowAdapter
            albumSelectedShowAdapter.setOnItemClickListener { adapter, view, position ->
                val data: List<SeeTaskPicBean> = adapter.data as List<SeeTaskPicBean>
                val pic_list = mutableListOf<String>()
                for (datum in data) {
                    pic_list.add(datum.fbAddress)
                }
                LookPicActivity.jumpActivity(context, position, pic_list)
            }
        }

        fun setTaskTypeStr2(taskTypeStr: String) {
            this.taskTypeStr = taskTypeStr
        }
    }

    private inner class TaskLayoutAdapter : BaseQuickAdapter<LayoutItemBean, BaseViewHolder>(R.layout.item_feedback_layout2) {
        /**
         * Editable group row: the required marker shows only when isRequired is 1. The picture
         * grid is capped at picLimit.
         */
        override fun convert(holder: BaseViewHolder, item: LayoutItemBean) {
            holder.setText(R.id.tv_title, item.fieldName)
                .setGone(R.id.tv_bitian, item.isRequired != 1)
            val rvItem = holder.getView<RecyclerView>(R.id.rv_item)
            val albumSelectedShowAdapter =
                AlbumSelectedShowAdapter(mContext, item.picUrlList, item.picLimit)
            rvItem.layoutManager = GridLayoutManager(mContext, 4)
            rvItem.setHasFixedSize(true)
            rvItem.adapter = albumSelectedShowAdapter
            albumSelectedShowAdapter.setOnItemClickListener { view, position ->
                if (item.picUrlList.size == position) {//点击 加号背景
                    val showMenuList = if (item.albumConfig!=null&&item.albumConfig!!.size>0) {//照片相册配置与图片来源配置
                        val arrayList:ArrayList<String> = arrayListOf()
                        item.albumConfig!!.forEach {
                            arrayList.add(when(it.isAlbum){
                                1->"从linker相册选择"
                                2->"从手机相册选择"
                                else->"拍照"
                            })
                        }
                        arrayList.toTypedArray()
                    }else{
                        when (item.isAlbum) {//1显示 拍照 + 库（电子相册）2
                            2 -> arrayOf("从linker相册选择")
                            1 -> arrayOf("拍照", "从linker相册选择")
                            else -> arrayOf("拍照")
                        }
                    }
                    if (showMenuList.size > 1) {
                        BottomMenu.show((mContext as AppCompatActivity), showMenuList) { text, which ->
                            val waterMark = !(item.albumConfig!=null&&item.albumConfig!!.size>0&&item.albumConfig!![which].watermarked != 1)
                            when (text) {
                                "从linker相册选择" -> {
                                    goToLinkerAlbum(item)
                                }
                                "从手机相册选择" -> {
                                    addBitmapShoots(item.picType.toInt(), true, 2,waterMark)
                                }

                                else -> {//拍照
                                    addBitmapShoots(item.picType.toInt(), true, 1,waterMark)
                                }

                            }
                        }.setCancelButtonTextInfo(TextInfo().setFontColor(Color.parseColor("#222222")))
                    } else if (showMenuList.size == 1) {
                        val waterMark = !(item.albumConfig!=null&&item.albumConfig!!.size>0&&item.albumConfig!![0].watermarked != 1)
                        val take = showMenuList[0]
                        when (take) {//适配数组只有一个数据的情况
                            "从linker相册选择" -> {
                                  goToLinkerAlbum(item)
                            }
                             "从手机相册选择" -> {
                                 addBitmapShoots(item.picType.toInt(), true, 2,waterMark)
                            }
                            else -> {//拍照
                                addBitmapShoots(item.picType.toInt(), true, 1,waterMark)
                            }
                        }
                    } else {
                        addBitmapShoots(item.picType.toInt(), true, 1,true)
                    }
                } else {
                    // Deletion removes the same index from the name, URL and id lists. A shorter
                    // list throws, which is caught and printed before the row refreshes.
                    if (view.id == R.id.iv_delete) {//删除
                        try {
                            item.picNameList.removeAt(position)
                            item.picUrlList.removeAt(position)
                            item.picIdList.removeAt(position)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        notifyDataSetChanged()
                    } else {
                        LookPicActivity.jumpActivity(mContext, position, item.picUrlList)
                    }
                }
            }
        }
    }

    /**
     * Decides whether leaving through back on a "submit"-labelled page saves a draft. It starts as
     * false.
     */
    private var submitSavesDraft: Boolean=false

    /**
     * Opens the in-app album with the remaining capacity. For example, a limit of 3 with 1 photo
     * already gives maxNum 2. The request code is the group's picType, so the else branch of
     * onActivityResult finds the group again.
     */
    private fun goToLinkerAlbum(item:LayoutItemBean) {
            val orgName = vb.tvOrg.text.toString()
            val orgType = taskBean!!.orgType
            val maxNum = item.picLimit - item.picUrlList.size
            val intent = Intent(mContext, ScenePicActivity::class.java).putExtra("from", "feedBackTask")
                .putExtra("deviceLat", deviceLat).putExtra("deviceLon", deviceLon)
                .putExtra("orgType", orgType).putExtra("orgName", orgName)
                .putExtra("maxNum", maxNum)
                .putExtra("picLimit",item.picLimit) //进联客影像列表的图片数量
            startActivityForResult(intent, item.picType.toInt())
    }

    /**
     * Without a watermark it goes straight to takePhoto. With one, the location permission and
     * coordinates are checked first. For non-individual tasks, a position farther from the
     * terminal than the radius for its org type sends the user to pick a location. Missing
     * terminal coordinates are measured against 0,0.
     */
    private fun addBitmapShoots(picType:Int,checkDistance:Boolean,access:Int=1,addWater:Boolean=true,) {
        if(addWater){
            if(checkDistance){
                val hasLatLon = MyPermissionHelper.checkLatLon(mContext as AppCompatActivity)
                if (!hasLatLon) {
                    return
                }
            }
            if (taskTypeStr != "individual") {
                var mdistance = 0.toDouble()
                if (deviceLat == null || deviceLon == null) {
                    mdistance = MapUtils.getDistance(
                        AppConst.LATITUDE,
                        AppConst.LONGITUDE,
                        0.0,
                        0.0
                    )
                } else {
                    mdistance = MapUtils.getDistance(
                        AppConst.LATITUDE,
                        AppConst.LONGITUDE,
                        deviceLat!!.toDoubleOrNull() ?: 0.0,
                        deviceLon!!.toDoubleOrNull() ?: 0.0
                    )
                }
                // When returning from the address picker, checkDistance is false, so the distance
                // becomes 0 and the photo proceeds with the picked address.
                if (!checkDistance) {
                    mdistance = 0.0
                }
                if (mdistance > MapUtils.getRadiusByOrgType(taskBean!!.orgType)) { //根据机构类型获取不同的半径范围
                    MyDialogView.getInstance().showConfirmDialog(this, "当前定位到的位置不在终端范围内，是否前往选择正确位置") {
                        val intent = Intent(mContext, SelectAddressActivity2::class.java)
                        intent.putExtra("autoExtend", 0)
                        intent.putExtra("radius", AppConst.Sign_select_pic_distance)
                        intent.putExtra("feedbackPicPosition",picType) //返回的时候处理
                        // access 1 maps to 1001 and any other value to 10011. On return these
                        // become access 1 and 2, and picType comes back through
                        // "feedbackPicPosition".
                        startActivityForResult(intent,if(access==1) 1001 else 10011)
                    }
                } else {
                    if (checkDistance) {
                        // Inside the radius, a first attempt uses the organisation name as the
                        // watermark. A retry after picking a point keeps the picked address.
                        val mAddressText = this.vb.tvOrg.text.toString()
                        if (!TextUtils.isEmpty(mAddressText)) {
                            this.mapAddress = mAddressText
                        }
                    }
                    takePhoto(picType,access,addWater)
                }
            } else {
                // Individual tasks skip the distance check but always watermark, using "" when no
                // address is known.
                if (mapAddress == null) {
                    mapAddress = ""
                }
                takePhoto(picType,access,true)
            }
        }else{
            takePhoto(picType,access,addWater)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The reservation dialog sees every result first, whatever the code. Everything below runs
        // only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data)
        //处理底部弹窗中的结果
        cusReservationBottomDialog?.activityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            if (2000 == requestCode) {
                //select phone
                if(data!=null){
                    val phoneBean = data.getSerializableExtra("phoneBean") as PhoneBean?
                    if(phoneBean!=null){
                        // The picked number has dashes and spaces removed before it fills the
                        // phone field.
                        etPhoneInput?.setText(phoneBean.telPhone.replace("-".toRegex(),"").replace(" ","").trim())
                    }
                }
            }  else if (1001==requestCode || 10011==requestCode) {
                // 选择经纬度返回，并继续拍摄
                val poiBean: PoiBean = data?.getSerializableExtra("poiBean") as PoiBean? ?: return;
                val lat = poiBean.location.lat
                selectLatitude = lat.toDouble()
                val lng = poiBean.location.lng
                selectLongitude = lng.toDouble()
                if (TextUtils.isEmpty(poiBean.title)) {
                    mapAddress=poiBean.address ?: ""
                } else {
                    mapAddress=poiBean.adInfo.city + poiBean.adInfo.district + poiBean.title
                    if (poiBean.adInfo.province != poiBean.adInfo.city) {
                        mapAddress =poiBean.adInfo.province + poiBean.adInfo.city + poiBean.adInfo.district + poiBean.title
                    }
                }
                UIUtils.showToast("位置选择成功(" + mapAddress + ")")
                // Restores the access mode from the request code and repeats the shot without the
                // distance check.
                val access=if(1001==requestCode)  1 else 2
                addBitmapShoots(data!!.getIntExtra("feedbackPicPosition", 0),checkDistance=false,access,addWater=true)
            } else if (1111==requestCode) {
                val phone = data!!.getStringExtra("phone")
                val customerId = data.getStringExtra("customerId")
                showCallPopWindow(phone,customerId)
            } else {
                // Album results use the group's picType as request code. Each returned photo is
                // appended to the matching group and also recorded in selectedPicFromAlum.
                val estateSub = data?.getSerializableExtra("picUrlList") as HashSet<PhotoBean>?
                if (estateSub != null) {
                    for(item in layoutPicList){
                        if (requestCode == item.picType.toInt()) {
                            for (url in estateSub) {
                                item.picUrlList.add(url.address)
                                item.picNameList.add(url.name)
                                item.picIdList.add(url.id)
                            }
                        }
                    }
                    for (url in estateSub) {
                        selectedPicFromAlum.add(IdsFormBean(url.id,""+url.whichYear,url.address))
                    }
                }
                // Refreshes the editable adapter even when no set came back.
                taskLayoutAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showCallPopWindow(phone:String?,cusId: String?){
        // Shows a toast and stops when no number is available. numberMask(phone, 3, 4) hides the
        // middle of the number in the menu text.
        if(phone.isNullOrEmpty()){
            UIUtils.showToast("电话获取失败")
            return
        }
        val maskPhone = AppValidationMgr.numberMask(phone, 3, 4)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asBottomList(null, arrayOf("呼叫  $maskPhone"),
                )
            { position, item->
                AppConst.PHONETASK = taskBean
                LinkerHelper.call(this,phone,cusId)
            }.show()
    }

    override fun onBackPressed() {
       back()
    }

    /**
     * Leaving with the submit-and-sign-out label always saves a draft. The plain submit label
     * saves one only when submitSavesDraft is set. The screen closes in every case.
     */
    fun back(){
        val feedBackStatus = vb.includeTitle.tvRight.text.toString()
        if ("提交并签退" == feedBackStatus) {
           saveDraft()
        }else if("提交" == feedBackStatus){
            if(submitSavesDraft){
                saveDraft()
            }
        }
        finish()
    }

    private fun initMapAddress() {
        // Starts the watermark from the application's last known location, using the same address
        // composition as a picked point.
        selectLatitude = AppConst.LATITUDE
        selectLongitude = AppConst.LONGITUDE
        if (!TextUtils.isEmpty(LinkerApplication.province)) {
            if (TextUtils.isEmpty(LinkerApplication.name)) {
                this.mapAddress = LinkerApplication.address ?: ""
            } else {
                this.mapAddress = LinkerApplication.city + LinkerApplication.district + LinkerApplication.name
                if (LinkerApplication.province != LinkerApplication.city) {
                    this.mapAddress = LinkerApplication.province + LinkerApplication.city + LinkerApplication.district + LinkerApplication.name
                }
            }
        }
    }

    private fun showOrgMap() {
        // Individual organisations show a fixed address dialog. Other types need coordinates that
        // are not null, "0" or "null", otherwise a tip is shown. Unparsable values become 0.0.
        if("individual" == taskBean?.orgType){
            val addressDialog = MyAddressDialog(this, R.style.new_circle_progress)
            addressDialog.show()
            addressDialog.setCanceledOnTouchOutside(true)
            addressDialog.setImageOnclickListener { addressDialog.dismiss() }
        }else{
            if (deviceLat == null  || deviceLon == null || "0" == deviceLat || "0" == deviceLon || "null" == deviceLat || "null" == deviceLon) {
                MyDialogView.getInstance().showTipDialog(mContext,"暂无"+taskBean?.orgName + "终端位置信息，请联系管理员核实", null)
                return
            }
            MapDialogActivity.jumpActivity(mContext, deviceLat!!.toDoubleOrNull() ?: 0.0, deviceLon!!.toDoubleOrNull() ?: 0.0,"当前终端:   " +vb.tvOrg.text, taskBean?.orgType, 0)
        }

    }

    /**
     * Writes the photo array by hand and returns "" for an empty list. nameList must be at least
     * as long as picList. Example: URLs [a,b], names [n1,n2], mark 0, ids [x] give
     * [{"fb_type":"0","fb_title":"n1","picId":"x","fb_address":"a"},{"fb_type":"0","fb_title":"n2","fb_address":"b"}].
     */
    private fun getPicJson(picList: MutableList<String>, nameList: MutableList<String>,mark:Int,picIdList: MutableList<String>?=null): String {
        if (picList.isEmpty()) {
            return ""
        }
        val buffer = StringBuilder()
        buffer.append("[")
        for (i in 0 until picList.size) {
            if (i == 0) {
                buffer.append("{")
                buffer.append("\"fb_type\":\"" + mark + "\"")
                buffer.append(",\"fb_title\":\"" + nameList[i] + "\"")
                if (picIdList!=null && picIdList.size>0){
                    buffer.append(",\"picId\":\"" + picIdList[i] + "\"")
                }
                buffer.append(",\"fb_address\":\"").append(picList[i]).append("\"}")
            } else {
                buffer.append(",{")
                buffer.append("\"fb_type\":\"" + mark + "\"")
                buffer.append(",\"fb_title\":\"" + nameList[i] + "\"")
                // From the second photo on, picId is written only when the id list is long enough,
                // so shorter id lists are tolerated.
                if (picIdList!=null && picIdList.size>i){
                    buffer.append(",\"picId\":\"" + picIdList[i] + "\"")
                }
                buffer.append(",\"fb_address\":\"").append(picList[i]).append("\"}")
            }
        }
        buffer.append("]")
        return buffer.toString()
    }

    private fun getJingpinJson(): String {
        // Returns "" when the name is empty, so feedbackTask checks the name first. An empty price
        // becomes "0.00", so price is always present. Example: name "X" with no description or
        // photos gives [{"name":"X","price":"0.00"}].
        val buffer = StringBuilder()
        val jpName = vb.etJpName.text.toString().trim()
        var jpPrice = vb.etJpPrice.text.toString().trim()
        if(TextUtils.isEmpty(jpPrice)) jpPrice = "0.00"
        val jpDesc = vb.etJpDescribe.text.toString().trim()
        if (!TextUtils.isEmpty(jpName)) {
            // user input is quoted so that quotes or backslashes keep the JSON valid
            buffer.append("[{\"name\":").append(JSONObject.quote(jpName))
            if (!TextUtils.isEmpty(jpPrice)) {
                buffer.append(",\"price\":").append(JSONObject.quote(jpPrice))
            }
            if (!TextUtils.isEmpty(jpDesc)) {
                buffer.append(",\"description\":").append(JSONObject.quote(jpDesc))
            }
            if (jpPicUrlList.size != 0) {
                // The photo array is embedded as a raw JSON value with mark 3, not as a quoted
                // string.
                buffer.append(",\"jingpinDescriptionPicture\":")
                buffer.append(getPicJson(jpPicUrlList, jpPicNameList, 3))
            }
            buffer.append("}]")
        }
        return buffer.toString()
    }

    /**
     * Scope behind the coroutineContext override. launch in initData runs here, and onDestroy
     * cancels it.
     */
    private val mainScope: CoroutineScope = MainScope()

    /**
     * 保存草稿
     */
    private fun saveDraft() {
        // Stores the working lists themselves, and Gson serialises their current state.
        // companyType records whether a template layout was active. Stock and competitor fields
        // are saved only for the default-layout OTC flow, matching what initKcDraft and
        // showDefaultLayout restore.
        val feedbackToBackstageBean = FeedbackToBackstageBean()
        if (layoutPicList.size > 0) {
            feedbackToBackstageBean.layoutPicList = layoutPicList
            feedbackToBackstageBean.companyType = if (haveNetLayout) 1 else 0
        }
        if (layoutSummaryList.size > 0) {
            feedbackToBackstageBean.layoutSummaryList = layoutSummaryList
        }
        if (!haveNetLayout && isOtc) {
            if (taskTypeStr != "market") {
                if (vb.etKucun.text.toString().isNotEmpty()) {
                    feedbackToBackstageBean.productNum = vb.etKucun.text.toString()
                }
                if (vb.etJinhuo.text.toString().isNotEmpty()) {
                    feedbackToBackstageBean.jhNum = vb.etJinhuo.text.toString()
                }
                if (vb.etXiaoshou.text.toString().isNotEmpty()) { //不是市调 保存销售额
                    feedbackToBackstageBean.salesNum = vb.etXiaoshou.text.toString()
                }
            }
            // The live competitor lists are put into the bean, and they are serialised right
            // after.
            feedbackToBackstageBean.jpPicList =
                jpPicUrlList
            feedbackToBackstageBean.jpPicNameList = jpPicNameList
            feedbackToBackstageBean.jpName = vb.etJpName.text.toString().trim()
            feedbackToBackstageBean.jpPrice = vb.etJpPrice.text.toString().trim()
            feedbackToBackstageBean.jpDes = vb.etJpDescribe.text.toString().trim()
            feedbackToBackstageBean.isYiBao = vb.switchYibao.isChecked
        }
        val json = Gson().toJson(feedbackToBackstageBean)
        SharedPreferencesUtil.saveStringData(mContext, saveDraftKey, json)
    }

    override fun getPresenter(): TaskPresenter? {
        // Returns a new TaskPresenter each time it is called.
        return TaskPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {}

    override fun onResume() {
        // Forces portrait when resumed in landscape, ignoring any exception. The reservation
        // dialog gets its resume callback afterwards.
        try {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (ignored: Exception) {
        }
        super.onResume()
        cusReservationBottomDialog?.let {
            it.activityResume()
        }
    }

    private fun checkIsEmulator() {

    }

    override fun onDestroy() {
        // Releases the popup, the dialog reference, the three text subscriptions and the coroutine
        // scope before the base teardown.
        xPopup?.onDestroy()
        cusReservationBottomDialog = null
        disposableJH?.let { if (!it.isDisposed) it.dispose() }
        disposableKC?.let { if (!it.isDisposed) it.dispose() }
        disposablePrice?.let { if (!it.isDisposed) it.dispose() }
        mainScope.cancel()
        super.onDestroy()
    }

    /**
     * Routes CoroutineScope to mainScope instead of the delegated MainScope, so coroutines started
     * here are the ones onDestroy cancels.
     */
    override val coroutineContext: CoroutineContext

        get() = mainScope.coroutineContext

    override fun useEventBus(): Boolean {
        return true
    }

/*----------------------------------------------------------------------查看详情---------------------------------------------------------------------------------------------------*/

    /**
     * 查看任务详情的适配器
     */
    class TaskLayoutPicItemAdapter(data: MutableList<SeeTaskPicBean>,var taskTypeStr: String ="") :
        BaseQuickAdapter<SeeTaskPicBean, BaseViewHolder>(
            R.layout.item_album_selected_common2,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: SeeTaskPicBean) {
            // Delete is always hidden. "1101" tasks also show the recognised nickname and call
            // duration, or "-" without a nickname.
            holder.setGone(R.id.iv_delete, true)
            if (taskTypeStr == "1101"){//通话类型的照片
                holder.setGone(R.id.ll_duration, false)
                    .setText(R.id.tv_ocr_nick, item.nickName?:"-")
                    .setText(R.id.tv_ocr_duration, CreateTimeUtils.secondFormatHMS(item.callsTime))
            }
            val view = holder.getView<ImageView>(R.id.iv_album_selected)
            // Loads the reduced-size path with a placeholder for loading and for errors, fitted
            // and rounded by 2. Both listener methods return false, so Glide still sets the image
            // or error drawable itself.
            Glide.with(context).load(getMinPath(item.fbAddress))
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.linker_placeholder)
                        .error(R.drawable.linker_placeholder)
                ).transform(FitCenter(), GlideRoundTransform(2)).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(view)
        }
    }
}

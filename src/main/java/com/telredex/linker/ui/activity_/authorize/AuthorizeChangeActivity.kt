/*
 * Shows one area authorization record, chosen by the "id" intent extra, and lets the user change
 * its salesperson, developer or recommender, postpone it, set its clinical status, share it and
 * phone the people on it. Presenter calls get Message.obtain(this) and their replies come back to
 * handleMessage, switched on message.what. The detail reply drives handleInfoData, which picks the
 * views for the record's status and fills the fields the click handlers read later. Person changes
 * go SelectUserActivity result, then a confirm dialog, then changeMemberOrPostpone. Calls chain
 * RxHttp requests: find the customer by name, fetch its phones, then dial, pick a number or bind a
 * new one.
 */
package com.telredex.linker.ui.activity_.authorize

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityAuthorizeChangeBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.common.DictBean
import com.telredex.linker.functional.dialog.CustomAuthorizePostponePopup
import com.telredex.linker.functional.dialog.OperaLogPopup
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.authorize.adapter.SalesAdapter
import com.telredex.linker.ui.activity_.authorize.gson.AuthorizeDetailDBean
import com.telredex.linker.ui.activity_.authorize.gson.AuthorizeOperaLogs
import com.telredex.linker.ui.activity_.customer.AddressBookActivity
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean
import com.telredex.linker.ui.activity_.task.CallListDialogActivity
import com.telredex.linker.ui.activity_.task.bean.CustomerPhoneListBean
import com.telredex.linker.utils.AppValidationMgr
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.SelectPersonDialog
import com.telredex.linker.utils.StatusBarUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import org.jetbrains.anko.internals.AnkoInternals
import rxhttp.RxHttp

/**
 * Presenter replies for this screen all land in handleMessage, keyed by message.what, so adding a
 * presenter call means adding a matching branch there.
 */
class AuthorizeChangeActivity : BaseActivity<ActivityAuthorizeChangeBinding, AuthorizePresenter>(), IView {
    /**
     * Used here only for the two dictionary lookups in initAny.
     */
    private val commonPresenter = CommonPresenterKt()
    override fun getPresenter(): AuthorizePresenter {
        return AuthorizePresenter()
    }

    /**
     * Filled from areaInfor.userName and userId on each detail load; its id preselects the current
     * person in the selector and its name drives the call lookup.
     */
    private var ywyPerson = TeamUser()
    /**
     * Only the name is set from the detail, so the developer call lookup is by name alone.
     */
    private var zrPerson = TeamUser()
    private lateinit var salesAdapter: SalesAdapter
    /**
     * Passed by reference into each postpone popup; message 14 clears every item's isChecked so
     * the next popup opens unselected.
     */
    private val postponeList = mutableListOf<DictBean>()
    /**
     * Its labels feed the clinical bottom list, and the tapped position indexes back into it to
     * get the value.
     */
    private val clinicalList = mutableListOf<DictBean>()
    /**
     * Kept so a successful change reply can close the popup that started it.
     */
    private var postponePopup: BasePopupView? = null

    /**
     * Sent with every request; message 14 may replace it with a String from the reply, so later
     * reloads and shares use the new record.
     */
    var id: String? = null
    private var operaLogs: List<AuthorizeOperaLogs>? = null
    /**
     * Set only by message -16 with error code 5000001 and never reset here; while true the
     * salesperson and developer change buttons only show a toast.
     */
    private var haveHistorySales = false
    /**
     * Taken from the detail and read by developing to choose between "-" and the label.
     */
    private var clinicalStatusLabel: String? = null
    private var selectedClinicalValue: String? = null
    // The phone dialog's input, kept so the address-book result can fill it.
    private var etInput: EditText? = null

    /**
     * initAdapter must run before any detail reply, since handleInfoData writes to the lateinit
     * salesAdapter.
     */
    override fun initAny() {
        StatusBarUtils.setColor(this, Color.parseColor("#FF05BA9A"))

        vb.includeTitle.tvTitle.text = "授权调整"
        vb.includeTitle.tvRight.text = "分享"

        id = intent.getStringExtra("id")

        initListener()
        initAdapter()
        // 222 and 223 are the what values the dictionary replies come back with, so handleMessage
        // can tell the postpone list from the clinical list.
        commonPresenter.getDictByKey(Message.obtain(this), "date_delay_type", 222)
        commonPresenter.getDictByKey(Message.obtain(this), "clinical_status", 223)
        getDetail()
    }

    /**
     * Shows the waiting dialog first; the detail itself comes back as message 12.
     */
    private fun getDetail() {
        showLoading()
        mPresenter.getAuthorizeDetail(Message.obtain(this), id)
    }

    @SuppressLint("SetTextI18n")
    override fun handleMessage(message: Message) {
        when (message.what) {
            12 -> { //详情
                // The detail carries the operation logs; the log button is hidden when there are
                // none.
                val bean = message.obj as AuthorizeDetailDBean
                operaLogs = bean.logs
                if (operaLogs == null || operaLogs!!.isEmpty()) {
                    vb.tvOperaLog.visibility = View.GONE
                } else {
                    vb.tvOperaLog.visibility = View.VISIBLE
                }
                handleInfoData(bean)
            }

            // Switches the clinical button to its edit label and reloads the detail so the new
            // status is shown.
            18 -> {
                vb.tvClinicalAdd.text = "修改"
                getDetail()
            }
            // Puts the "-" placeholder back and hides the delete button, matching what
            // handleInfoData shows for no recommender.
            19 -> {
                vb.tvReferrer.text = "-"
                vb.ivTjDel.visibility = View.GONE
            }
            222 -> {
                // An empty reply keeps the previous list rather than clearing it.
                val list = message.obj as MutableList<DictBean>
                if (list.isNotEmpty()) {
                    postponeList.clear()
                    postponeList.addAll(list)
                }
            }
            223 -> {
                val list = message.obj as MutableList<DictBean>
                if (list.isNotEmpty()) {
                    clinicalList.clear()
                    clinicalList.addAll(list)
                }
            }
            -16 -> { //获取的提示
                // Only error code 5000001 matters here; it marks that the product and terminal
                // have shipment history, which locks person changes.
                val errorInfo = message.obj as ErrorInfo
                if (errorInfo.errorCode == 5000001) {
                    haveHistorySales = true
                }
            }
            -18 -> {
                // Resets the clinical text to the placeholder.
                vb.tvClinical.text = "-"
            }
            14 -> { //修改人员或延期
                // RESULT_OK tells the opening screen the record changed, even if this page is
                // later closed with back.
                setResult(Activity.RESULT_OK)
                if (postponePopup != null)
                    postponePopup!!.dismiss()
                for (i in postponeList) {
                    i.isChecked = false
                }
                if (message.obj is String) {
                    // A String payload is taken as the record id to use from now on; any other
                    // payload keeps the current id.
                    id = message.obj as String
                }
                getDetail()
            }
            -12 -> {
                // Only arg1 9000001 prompts; confirming closes the page, cancelling leaves it
                // open.
                if (9000001 == message.arg1) {
                    MyDialogView.getInstance().showConfirmDialog(this,message.str + ",确认关闭该页面") {
                        finish()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 初始化销售列表
     */
    private fun initAdapter() {
        vb.rvSales.layoutManager = LinearLayoutManager(this);
        salesAdapter = SalesAdapter()
        vb.rvSales.adapter = salesAdapter
        // The empty layout shows when the sales list is empty, although the whole sales block is
        // hidden in that case too.
        salesAdapter.setEmptyView(R.layout.view_empty)
        val decoration = MyItemDecoration(this, LinearLayoutManager.VERTICAL)
        decoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp))
        vb.rvSales.addItemDecoration(decoration)
    }

    private fun initListener() {

        vb.includeTitle.ivBack.setOnClickListener {
            finish()
        }

        vb.includeTitle.tvRight.setOnClickListener {
            shareWx()
        }

        vb.llOpera.setOnClickListener {
            shareWx()
        }

        // Both the change button and these checks use haveHistorySales, which is only known after
        // shipmentIsSales replies.
        vb.ivYwyChange.setOnClickListener {
            if (haveHistorySales) {
                UIUtils.showToast("【产品&终端】历史有流向，请联系内勤")
                return@setOnClickListener
            }

            // AppConst.SELECTLIST is shared, so it is cleared and refilled only when a salesperson
            // id exists; otherwise its earlier contents stay as they are.
            if (!ywyPerson.id.isNullOrEmpty()) {
                AppConst.SELECTLIST.clear()
                AppConst.SELECTLIST.add(ywyPerson)
            }

            // Request codes 2002, 2003 and 2004 map in onActivityResult to the change types "lc",
            // "kf" and "tj".
            AnkoInternals.internalStartActivityForResult(this, SelectUserActivity::class.java, 2002, arrayOf("title" to "业务员"))
        }

        vb.ivYwyCall.setOnClickListener {
            // Type 1 tells getCusInfo to disable the salesperson call icon if no customer is
            // found; any other type disables the developer icon.
            getCusInfo(ywyPerson.name ?: "", ywyPerson.id ?: "", 1)
        }

        vb.ivZrChange.setOnClickListener {
            if (haveHistorySales) {
                UIUtils.showToast("【产品&终端】历史有流向，请联系内勤")
                return@setOnClickListener
            }
            AnkoInternals.internalStartActivityForResult(this, SelectUserActivity::class.java, 2003, arrayOf("title" to "准入"))
        }

        vb.ivZrCall.setOnClickListener {
            getCusInfo(zrPerson.name ?: "", "", 2)
        }

        vb.ivTjChange.setOnClickListener {
            AnkoInternals.internalStartActivityForResult(this, SelectUserActivity::class.java, 2004, arrayOf("title" to "授权推荐人", "from" to "selectRecommender"))
        }

        vb.ivTjDel.setOnClickListener {
            MyDialogView.getInstance().showConfirmDialog(this, "是否清除授权推荐人？") {
                showLoading()
                mPresenter.clearRecommender(Message.obtain(this), id)
            }
        }

        vb.tvPostpone.setOnClickListener {
            // A new popup is built on each tap but shares postponeList, so earlier checks persist
            // until a successful change clears them.
            postponePopup = XPopup.Builder(this)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .asCustom(CustomAuthorizePostponePopup(this, postponeList,
                    object : CustomAuthorizePostponePopup.OnConfirmListener {
                        override fun onConfirm(etContent: String?, selectedValue: String?) {
                            // Without a chosen duration the popup stays open and nothing is sent.
                            if (selectedValue.isNullOrEmpty()) {
                                UIUtils.showToast("请选择延期时长")
                                return
                            } else {
                                val params = mutableMapOf<String, Any?>()
                                params["id"] = id ?: ""
                                params["lableValue"] = selectedValue
                                params["delayStatement"] = etContent ?: ""

                                showLoading()
                                // Mode 1 is the postpone request; changeMember uses the same call
                                // with mode 0 and person fields instead.
                                mPresenter.changeMemberOrPostpone(Message.obtain(this@AuthorizeChangeActivity), params, 1)

                            }
                        }
                    }))
            postponePopup!!.show()
        }

        vb.tvOperaLog.setOnClickListener {
            // The logs are checked again at tap time, since the button may be visible from an
            // earlier load.
            if (operaLogs == null || operaLogs!!.isEmpty())
                UIUtils.showToast("暂无操作日志")
            else
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(OperaLogPopup(this, operaLogs!!))
                    .show()
        }

        vb.tvClinicalAdd.setOnClickListener {
            // If the clinical dictionary has not arrived yet, the list is empty and nothing can be
            // picked.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList(
                    null, clinicalList.map { it.label }.toTypedArray()
                ) { position, text ->
                    vb.tvClinical.text = text ?: ""
                    // The view text is set before the request, so it already shows the choice
                    // while the request runs.
                    selectedClinicalValue = clinicalList[position].value
                    showLoading()
                    mPresenter.addClinicalStatus(Message.obtain(this@AuthorizeChangeActivity), selectedClinicalValue, id)
                }
                .show()
        }
    }

    /**
     * 分享
     */
    private fun shareWx() {
        // For example, with id "a1" the shared link is AppConst.DOMAIN_URL +
        // "/share/examinationSys/#/filingAuthorization?type=1&sendUserId=<user id>&areaFranId=a1".
        val shareUrl =
            "share/examinationSys/#/filingAuthorization?type=1&sendUserId=${AppConst.USER.id}&areaFranId=$id"

        // The description reads the product name from the view, so it is only filled once the
        // detail has loaded.
        LinkerHelper.shareUrlToWx(
            this,
            AppConst.DOMAIN_URL + "/" + shareUrl,
            "区域备案信息",
            "您有一个${vb.tvProductName.text}的备案授权信息，请查阅",
            null,
            0
        )
    }

    @SuppressLint("SetTextI18n")
    private fun handleInfoData(bean: AuthorizeDetailDBean) {
        clinicalStatusLabel = bean.clinicalStatusLabel
        val areaInfor = bean.areaInfor
        val list1 = bean.shipments
        // Null or empty shipments hide the whole sales block instead of showing the empty view.
        if (list1.isNullOrEmpty()) {
            vb.llSales.visibility = View.GONE
        } else {
            salesAdapter.setList(list1)
            vb.llSales.visibility = View.VISIBLE
        }

        // With no areaInfor, none of the fields, buttons or status views are updated on this load.
        areaInfor?.let { areaInfor ->
            vb.ivZrCall.visibility = View.VISIBLE
            vb.ivYwyCall.visibility = View.VISIBLE

            // isPrinciple 1 shows sharing; otherwise the scroll view's margins are zeroed and
            // share is hidden. developing later reads llShare to decide whether clinical status
            // can be edited.
            if (areaInfor.isPrinciple == 1) {
                vb.includeTitle.tvRight.visibility = View.VISIBLE
                vb.llShare.visibility = View.VISIBLE
            } else {
                val params: ViewGroup.MarginLayoutParams =
                    vb.sv.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
                vb.sv.layoutParams = params
                vb.includeTitle.tvRight.visibility = View.INVISIBLE
                vb.llShare.visibility = View.GONE
            }

            ywyPerson.name = areaInfor.userName
            ywyPerson.id = areaInfor.userId
            zrPerson.name = areaInfor.developer

            vb.tvOrgName.text = areaInfor.hosName ?: ""
            vb.tvProductName.text = areaInfor.drugsName ?: ""
            vb.tvProductFactory.text =
                "${areaInfor.productGuige ?: "-"} · ${areaInfor.productFactory ?: "-"}"
            vb.tvReferrer.text = areaInfor.recommender ?: "-"
            vb.tvYwy.text = areaInfor.userName ?: ""
            vb.tvZr.text = areaInfor.developer ?: ""
            // The area row is only ever shown here, never hidden again, so it stays visible after
            // a later load with no area.
            areaInfor.area?.let {
                if (it.isNotEmpty()) {
                    vb.llArea.visibility = View.VISIBLE
                    vb.tvArea.text = areaInfor.area
                }
            }

            vb.tvStartTime.text = areaInfor.startTime ?: ""

            // Status 0 is in progress, 1 expired and 2 developed; any other value leaves the
            // status views as they were.
            when (areaInfor.status) {
                0 -> {// 进行中
                    // Change controls appear only for the principal and only while isShipment is
                    // not 1.
                    if (areaInfor.isPrinciple == 1 && areaInfor.isShipment != 1) {
                        vb.ivZrChange.visibility = View.VISIBLE
                        vb.ivYwyChange.visibility = View.VISIBLE
                        vb.rlPostpone.visibility = View.VISIBLE
                        vb.ivTjChange.visibility = View.VISIBLE
                        // "-" is the placeholder written just above, so the delete button shows
                        // only for a real recommender name.
                        if (vb.tvReferrer.text.isNotEmpty() && vb.tvReferrer.text != "-") {
                            vb.ivTjDel.visibility = View.VISIBLE
                        } else {
                            vb.ivTjDel.visibility = View.GONE
                        }
                    } else {
                        vb.ivZrChange.visibility = View.GONE
                        vb.ivYwyChange.visibility = View.GONE
                        vb.ivTjChange.visibility = View.GONE
                        vb.ivTjDel.visibility = View.GONE
                        vb.rlPostpone.visibility = View.GONE
                    }
                    val remainDays = areaInfor.remainDays
                    // With no end time the term is open, shown as "至今", and postponing is hidden
                    // even for the principal. Otherwise 0 shows "小于1天" and, for example, 7 shows
                    // "7天".
                    if (areaInfor.endTime.isNullOrEmpty()) {
                        vb.tvDaysRemaining.text = "至今"
                        vb.rlPostpone.visibility = View.GONE
                    } else
                        vb.tvDaysRemaining.text = if (remainDays == 0) "小于1天" else "${remainDays}天"
                    vb.tvEndTime.text = areaInfor.endTime ?: "至今"
                    // Must run after tvDaysRemaining is set and after llShare's visibility is
                    // chosen, because developing reads both.
                    developing(remainDays)

                    // Runs on every in-progress load; its reply may set haveHistorySales through
                    // message -16.
                    shipmentIsSales(areaInfor.orgId, areaInfor.productId)
                }
                2 -> {//已开发
                    developed()
                }
                1 -> {//到期
                    expire()
                }
            }
        }
    }

    /**
     * 过期了
     */
    private fun expire() {
        // Hides the time and countdown blocks, shows the expired banner and removes every call and
        // change control, including clinical editing.
        vb.llAuthorizeTime.visibility = View.GONE
        vb.rlPostpone.visibility = View.GONE
        vb.llTopDaysRemaining.visibility = View.GONE
        vb.tvAuthorizeStatus.visibility = View.GONE
        vb.viewStatus.visibility = View.VISIBLE
        vb.tvAuthorizeStatus2.text = "已过期"
        vb.tvStatusExplain.text = "该授权已过期，如需要请重新申请"
        vb.ivStatusBig.setImageResource(R.mipmap.icon_error_big_white)

        vb.ivZrCall.visibility = View.GONE
        vb.ivYwyCall.visibility = View.GONE
        vb.ivTjChange.visibility = View.GONE
        vb.ivTjDel.visibility = View.GONE
        vb.ivYwyChange.visibility = View.GONE
        vb.ivZrChange.visibility = View.GONE
        vb.tvClinicalAdd.visibility = View.GONE
    }

    /**
     * 开发了~
     */
    private fun developed() {
        // Shows the open-ended term and the success banner; only the recommender controls are
        // hidden, so other change buttons keep their earlier visibility.
        vb.tvEndTime.text = "至今"
        vb.tvDaysRemaining.text = "至今"
        vb.llTopDaysRemaining.visibility = View.GONE
        vb.tvAuthorizeStatus.visibility = View.GONE
        vb.viewStatus.visibility = View.VISIBLE
        vb.llAuthorizeTime.visibility = View.GONE
        vb.rlPostpone.visibility = View.GONE
        vb.tvAuthorizeStatus2.text = "已开发"
        vb.tvStatusExplain.text = "授权已开发成功，成为永久授权"
        vb.ivStatusBig.setImageResource(R.mipmap.icon_success_big_white)

        vb.ivTjChange.visibility = View.GONE
        vb.ivTjDel.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun developing(remainDays: Int) {
        // The clinical row is editable only when sharing is shown. Otherwise it is read-only and
        // is hidden when there is no label.
        vb.llClinical.visibility = View.VISIBLE
        if (vb.llShare.visibility == View.VISIBLE) {
            vb.tvClinicalAdd.visibility = View.VISIBLE
            if (clinicalStatusLabel.isNullOrEmpty()) {
                vb.tvClinical.text = "-"
            } else {
                vb.tvClinical.text = clinicalStatusLabel
                vb.tvClinicalAdd.text = "修改"
            }
        } else {
            if (clinicalStatusLabel.isNullOrEmpty())
                vb.llClinical.visibility = View.GONE
        }

        vb.tvAuthorizeStatus.visibility = View.VISIBLE
        vb.tvAuthorizeStatus.text = "开发中"
        vb.llAuthorizeTime.visibility = View.VISIBLE
        vb.llTopDaysRemaining.visibility = View.VISIBLE
        vb.viewStatus.visibility = View.GONE

        // Splits the days into two digit views: 5 shows "0" "5", 42 shows "4" "2", and three or
        // more characters, such as 120, shows "9" "9".
        when (remainDays.toString().length) {
            1 -> {
                vb.tvTimeNum1.text = "0"
                vb.tvTimeNum2.text = "$remainDays"
            }
            2 -> {
                vb.tvTimeNum1.text = "${remainDays.toString().substring(0, 1)}"
                vb.tvTimeNum2.text = "${remainDays.toString().substring(1)}"
            }
            else -> {
                if (vb.tvDaysRemaining.text == "小于1天") {
                    vb.tvTimeNum1.text = "0"
                    vb.tvTimeNum2.text = "0"
                } else {
                    vb.tvTimeNum1.text = "9"
                    vb.tvTimeNum2.text = "9"
                }
            }
        }
    }

    override fun showLoading() {
        showWaitingDialog(true);
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {

    }

    override fun statusWhite(): Boolean {
        return false
    }

    /**
     * Looks customers up by name only. One match goes straight to the phone lookup and several
     * open SelectPersonDialog; no match or a failed request shows a toast and swaps the matching
     * call icon for the disabled image.
     */
    private fun getCusInfo(cusName: String, cusId: String, type: Int) {
        showLoading();
        RxHttp.get("${AppConst.BASE_URL}api/customer/getIndividualByCusNameList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("cusName", cusName)
            .asBaseBeanList(TeamUser::class.java)
            .observeOn(AndroidSchedulers.mainThread())//指定回调到主线程
            .`as`(RxLife.`as`(this))
            .subscribe({ data ->
                hideLoading();
                if (data.isNotEmpty()) {
                    if (data.size == 1) {//直接创建电话回访
                        val user = data[0]
                        createDhbf(user)
                    } else {//弹框选择
                        val dialog = SelectPersonDialog(this, R.style.new_circle_progress, data);
                        dialog.setOnItemClickListener {
                            createDhbf(it)
                        }
                        dialog.show();
                    }
                } else {
                    UIUtils.showToast("不可创建非分销商任务")
                    if (type == 1)
                        vb.ivYwyCall.setImageResource(R.drawable.jinyongdianhua)
                    else vb.ivZrCall.setImageResource(R.drawable.jinyongdianhua)
                }
            },
                OnError { error ->
                    hideLoading();
                    UIUtils.showToast("不可创建非分销商任务")
                    if (type == 1)
                        vb.ivYwyCall.setImageResource(R.drawable.jinyongdianhua)
                    else vb.ivZrCall.setImageResource(R.drawable.jinyongdianhua)
                })
    }

    private fun createDhbf(teamUser: TeamUser) {
        // Uses the matched customer's id and cusName, not the team member's name that was searched
        // for.
        goCall(teamUser.id, teamUser.cusName)
    }

    /**
     * Parses the raw reply with Gson. A successful reply with one phone opens the call popup,
     * several open CallListDialogActivity for result 1111, and none falls back to the phone entry
     * dialog. Errors only show a toast.
     */
    private fun goCall(cusId: String, cusName: String) {
        RxHttp.postForm("${AppConst.BASE_URL}api/customer/queryCusPhoByCusId")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("id", cusId)
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe(
                { s ->
                    val bean = Gson().fromJson(s, CustomerPhoneListBean::class.java)
                    if (bean.meta.success && bean.data != null && bean.data.size > 0) {
                        if (bean.data.size == 1) {
                            showCallPopWindow(bean.data[0].phone, cusId)
                        } else {
                            var intent = Intent(this, CallListDialogActivity::class.java)
                            // The whole phone list goes to the picker, which returns the chosen
                            // phone and customerId in its result.
                            intent.putExtra("bean", bean as Serializable)
                            intent.putExtra("customerId", cusId)
                            startActivityForResult(intent, 1111)
                        }
                    } else {
                        showEditPhoneDialog(cusId, cusName)
                    }
                },
                OnError { error ->
                    val errorMsg = error.errorMsg ?: "未知错误"
                    UIUtils.showToast(errorMsg)
                })
    }

    /**
     * Uses a custom confirm layout whose views are looked up by id; etInput is stored so the
     * address book result (2000) can fill it.
     */
    private fun showEditPhoneDialog(cusId: String, cusName: String) {
        val view = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "客户：$cusName", "",
                "取消", "保存并拨号",
                null, null, false,
                R.layout.dialog_edit_phone
            )
        val ivMarker = view?.findViewById<ImageView>(R.id.iv_book)
        etInput = view?.findViewById(R.id.et_input)
        val tvConfirm = view?.findViewById<TextView>(R.id.tv_confirm2)

        ivMarker?.setOnClickListener {
            startActivityForResult(Intent(mContext, AddressBookActivity::class.java), 2000)
        }

        tvConfirm?.setOnClickListener {
            val phone = etInput!!.text.toString()
            // Nothing is sent until the number passes AppValidationMgr.isPhone.
            if (!AppValidationMgr.isPhone(phone)) {
                UIUtils.showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            showLoading()
            //绑定手机号
            RxHttp.postForm("${AppConst.BASE_URL}api/phone/bingCusPhone")
                .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
                .add("id", cusId)
                .add("phone", phone).asBaseBean(String::class.java).observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this)).subscribe({ result ->
                    hideLoading()
                    // The dialog closes and dialing starts only after the number is bound to the
                    // customer.
                    view?.dismiss()
                    showCallPopWindow(phone, cusId)
                }, OnError { ex ->
                    hideLoading()
                    UIUtils.showToast(ex.errorMsg)
                })
        }
        view?.show()
    }

    /**
     * 电话外呼
     */
    fun showCallPopWindow(phone: String?, cusId: String?) {
        // A null or empty phone only shows a toast.
        if (phone.isNullOrEmpty()) {
            UIUtils.showToast("电话获取失败")
        } else {
            // The masked number is for display only; LinkerHelper.call gets the full phone.
            val ph = AppValidationMgr.numberMask(phone, 3, 4)
            XPopup.Builder(this)
                .asBottomList(null, arrayOf("呼叫  $ph")) { position, text ->
                    LinkerHelper.call(this, phone, cusId)
                }
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; cancelled pickers do nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2002 -> showChangeDialog(data, "lc", "确认人员更改为")
                2003 -> showChangeDialog(data, "kf", "确认人员更改为")
                2004 -> showChangeDialog(data, "tj", "确认人员更改为")
                1111 -> {
                    // The result from CallListDialogActivity carries the chosen phone and customer
                    // id.
                    showCallPopWindow(data!!.getStringExtra("phone"), data.getStringExtra("customerId"))
                }
                // The contact picked in the address book: its number, without dashes and spaces.
                2000 -> {
                    // The number has its dashes and spaces removed before it goes into the phone
                    // dialog's input.
                    val bean = data?.getSerializableExtra("phoneBean") as PhoneBean?
                    if (bean != null) etInput?.setText(bean.telPhone.replace("-", "").replace(" ", "").trim())
                }
            }
        }
    }

    /**
     * Missing userName or userId extras become empty strings. Only confirming sends the change;
     * cancel does nothing.
     */
    private fun showChangeDialog(data: Intent?, type: String, tip: String) {
        data?.let {
            val userName = it.getStringExtra("userName") ?: ""
            val userId = it.getStringExtra("userId") ?: ""
            LinkerHelper.showAlertDialog(
                this, tip + "$userName",
                "确认", "取消",
                object : LinkerHelper.DialogCallBackListener {
                    override fun sure() {
                        changeMember(userName, userId, type)
                    }

                    override fun cancel() {

                    }
                })
        }
    }

    /**
     * The org id is sent as a one-item list under "orgIds".
     */
    private fun shipmentIsSales(orgId: String, productId: String) {
        val mParam = mutableMapOf<String, Any?>()
        mParam["orgIds"] = listOf(orgId)
        mParam["productId"] = productId

        showLoading()
        mPresenter.shipmentIsSales(Message.obtain(this), mParam)
    }

    /**
     * The type picks which id and name fields are sent; an unknown type sends only the record id.
     * Mode 0 marks a person change, and the reply (message 14) reloads the detail.
     */
    private fun changeMember(userName: String, userId: String, type: String) {
        val mParam = mutableMapOf<String, Any?>()
        mParam["id"] = id ?: ""
        when (type) {
            "kf" -> {
                mParam["devId"] = userId;mParam["developer"] = userName
            }

            "lc" -> {
                mParam["userId"] = userId; mParam["userName"] = userName
            }

            "tj" -> {
                mParam["recommenderId"] = userId; mParam["recommender"] = userName
            }
        }

        showLoading()
        mPresenter.changeMemberOrPostpone(Message.obtain(this), mParam, 0)

    }

}

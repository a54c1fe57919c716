/*
 * Loads an unconfirmed call record by the "id" extra, lets the user confirm which customer and
 * terminal it belongs to, pick a feedback label, products and files, and then submit it as a task
 * or delete it. Presenter replies arrive in handleMessage keyed by message.what. Case 6 fills the
 * customer state and requests a layout, and case 2 or -2 then builds the label row, falling back
 * to the "feekback" dictionary (reply 222). The current* fields, label selection and the AppConst
 * product and file lists are shared by the listeners. clearProductInfo and onDestroy empty those
 * lists. Calling goes through goCall, then either CallListDialogActivity (request 1111) or the
 * edit-phone dialog, and ends in showCallPopWindow.
 */
package com.telredex.linker.functional.main

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityCreateCallTaskBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.common.DictBean
import com.telredex.linker.functional.main.adapter.LabelAdapter
import com.telredex.linker.functional.main.adapter.OrgAdapter
import com.telredex.linker.functional.main.bean.CallUnCheckBean
import com.telredex.linker.functional.main.presenter.Main2Presenter
import com.telredex.linker.functional.main.presenter.TaskPresenter
import com.telredex.linker.functional.utils.setPAndF
import com.telredex.linker.functional.utils.TaskUtils
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity.SelectProductActivity
import com.telredex.linker.ui.activity_.customer.AddressBookActivity
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean
import com.telredex.linker.ui.activity_.knowledge.SeeSelectedFileActivity
import com.telredex.linker.ui.activity_.task.CallListDialogActivity
import com.telredex.linker.ui.activity_.task.CusFastInputDialog
import com.telredex.linker.ui.activity_.task.bean.CustomerPhoneListBean
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean
import com.telredex.linker.utils.AppValidationMgr
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.UIUtils
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import rxhttp.RxHttp

/**
 * 根据未确认通话创建电话任务并反馈
 */
class CreateCallTaskActivity : BaseActivity<ActivityCreateCallTaskBinding, TaskPresenter>(),
    IView {

    /**
     * Lists the customers matched to the call's phone number; a click on one makes it the current
     * customer.
     */
    private lateinit var orgAdapter: OrgAdapter
    /**
     * Set to true once a layout reply, successful or failed, has been handled.
     */
    private var isNetLayout = false
    /**
     * Derived by TaskUtils.isOtc from the selected customer's orgType. When true, the dictionary
     * fallback is skipped, submit needs no label and allows at most one product.
     */
    private var isOtc = false
    private lateinit var labelAdapter: LabelAdapter

    /**
     * The selected customer's identity. It is seeded from the first customer in case 6, replaced
     * by clearSetting on each terminal click, and read by submit, the product picker and the call
     * button.
     */
    private var currentOrgId: String? = null
    private var currentCusId: String? = null
    private var currentCusName: String? = null
    private var currentOrgType: String? = null

    /**
     * The loaded record. It supplies id, startTime and endTime for submit and delete, which send
     * empty strings while it is still null.
     */
    private var detailBean: CallUnCheckBean? = null
    /**
     * The chosen feedback label. It is auto-set when exactly one label exists and cleared by
     * clearSetting; submit requires it unless isOtc.
     */
    private var selectedLabelId: String? = null
    private var selectedLabelName: String? = null

    /**
     * Used for dictionary lookups; each reply comes back to handleMessage under the what value
     * passed (222 for labels, 223 for quick descriptions).
     */
    private val commonPresenterKt = CommonPresenterKt()
    /**
     * Copied from the layout item with fieldType 0. A value of 1 makes the quick-description
     * dialog single choice and replace the text; any other value appends to it.
     */
    private var choiceType: Int = 0
    /**
     * A value of 1 marks the current customer as unauthenticated and blocks submit with a tip
     * dialog.
     */
    private var currentAuthAndAuthOn = 0

    /**
     * Sets up the title bar with a submit action and wires listeners and adapters. The record is
     * fetched only when the "id" extra is non-empty; without it nothing loads and submit stops at
     * the terminal check.
     */
    override fun initAny() {
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "Create_task", "电话拜访2")

        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvTitle.text = "创建任务并反馈"
        vb.includeTitle.tvRight.setTextColor(Color.parseColor("#FF05BA9A"))
        vb.includeTitle.tvRight.text = "提交"
        val id = intent.getStringExtra("id")

        initListener()
        // The lateinit adapters must exist before any presenter reply reaches handleMessage, which
        // calls setNewInstance on both.
        initAdapter()

        if (!id.isNullOrEmpty()) {
            initData(id)
        }
    }


    /**
     * Dispatches presenter and dictionary replies by message.what; obj is cast to the type each
     * case expects.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            // Only layout items with fieldType 0 describe the feedback field; the DictBean list is
            // built from each such item's childlist.
            2 -> {
                //是否有网络获取到布局
                isNetLayout = true
                val layoutData = message.obj as List<LayoutItemBean>
                //网络布局中的标签
                val uiLabelList = ArrayList<DictBean>()
                // If several items have fieldType 0, their labels accumulate, while the last one
                // wins for the required mark, title, choiceType and editability.
                layoutData.forEach { layoutItem ->
                    if (layoutItem.fieldType == 0) {
                        //有网络布局的话，就以网络的为主
                        layoutItem.childlist?.forEach {
                            uiLabelList.add(DictBean(it.dictId, it.summaryType, it.fieldName, true))
                        }
                        vb.tvSummaryRequired.visibility =
                            if (layoutItem.isRequired == 1) View.VISIBLE else View.GONE
                        if (!layoutItem.fieldName.isNullOrEmpty()) {
                            vb.tvTaskDesTitle.text = layoutItem.fieldName
                        }
                        choiceType = layoutItem.choiceType
                        //isEditable为0时可编辑
                        vb.etSump.isEnabled = layoutItem.isEditable == 0
                    }
                }

                // With no labels in the layout, the dictionary is queried with reply code 222. For
                // OTC the row stays empty, which submit tolerates.
                if (uiLabelList.isEmpty()) {
                    //使用字典
                    if (!isOtc) {
                        commonPresenterKt.getDictByKey(Message.obtain(this), "feekback", 222)

                    }
                } else {
                    //只有一个时默认选中
                    if (uiLabelList.size == 1) {
                        // A lone label is preselected so the user can submit without tapping it;
                        // its id and label become the current selection.
                        uiLabelList[0].isChecked = true
                        selectedLabelId = uiLabelList[0].id
                        selectedLabelName = uiLabelList[0].label
                    }
                    labelAdapter.setNewInstance(uiLabelList)
                }

            }
            222 -> {
                //字典
                val labelList = message.obj as ArrayList<DictBean>
                // Dictionary labels follow the same rule: exactly one entry gets checked and
                // selected automatically.
                if (labelList.size == 1) {
                    labelList[0].isChecked = true
                    selectedLabelId = labelList[0].id
                    selectedLabelName = labelList[0].label
                }
                labelAdapter.setNewInstance(labelList)
            }
            -2 -> {
                // A failed layout request falls back to the dictionary just as an empty layout
                // does.
                isNetLayout = true
                if (!isOtc) {
                    //网络布局调用失败，使用字典
                    commonPresenterKt.getDictByKey(Message.obtain(this), "feekback", 222)
                }
            }
            // Treats obj as the record. Its first customer is checked and becomes current, and the
            // layout for that customer's visitTypeId is requested, with an empty string sent when
            // it is null.
            6 -> {
                //详情
                detailBean = message.obj as CallUnCheckBean
                detailBean?.run {
                    customerList?.run {
                        if (this.size > 0) {
                            val orgType = get(0).orgType
                            isOtc = TaskUtils.isOtc(orgType)
                            this[0].isChecked = true
                            currentCusId = this[0].cusId
                            currentCusName = get(0).cusName
                            // Set directly rather than through clearProductInfo, so product and
                            // file selections already in AppConst are kept.
                            currentOrgId = get(0).orgId
                            currentOrgType = get(0).orgType
                            currentAuthAndAuthOn = this[0].authAndAuthOn
                            vb.tvCustomer.text = get(0).cusName
                            if (!get(0).departmentName.isNullOrEmpty()) {
                                vb.tvDepartment.visibility = View.VISIBLE
                                vb.tvDepartment.text = get(0).departmentName
                            } else {
                                vb.tvDepartment.visibility = View.GONE
                            }
                            //调用布局接口
                            mPresenter.getTaskLayout(Message.obtain(this@CreateCallTaskActivity), get(0).visitTypeId ?: "")
                            // A single customer shows the plain org name and hides the chooser.
                            // Several customers fill orgAdapter with the same list, so the first
                            // one appears checked.
                            if (this.size == 1) {
                                vb.tvOrg.visibility = View.VISIBLE
                                vb.llSelectMore.visibility = View.GONE
                                vb.tvOrg.text = this[0].orgName
                            } else {
                                vb.tvTip.text = "检测到该手机号(${phone})对应多家终端，请选择:"
                                orgAdapter.setNewInstance(this)
                            }
                            // Only a warning here; submit is blocked separately through
                            // currentAuthAndAuthOn.
                            if (this[0].authAndAuthOn == 1) {
                                MyDialogView.getInstance().showTipDialog(
                                    this@CreateCallTaskActivity,
                                    "此客户未认证，无法创建电话拜访任务", null
                                )
                            }
                        }
                    }
                    vb.tvPhone.text = phone ?: ""
                    vb.tvCallTime.text = startTime ?: ""
                    // The duration value is rendered by CreateTimeUtils.secondFormatHMS.
                    vb.tvCallDuration.text = CreateTimeUtils.secondFormatHMS(duration)
                    vb.tvTip.text = "检测到该手机号(${phone})对应多家终端，请选择:"
                }
            }
            7 -> {
                // Cases 7 and 8 both report RESULT_OK to the caller and close the screen.
                UIUtils.showToast("反馈成功")
                setResult(RESULT_OK)
                finish()
            }
            8 -> {
                UIUtils.showToast("删除成功")
                setResult(RESULT_OK)
                finish()
            }
            126 -> {
                // Takes the phone number from message.str and the customer id from obj. It
                // dismisses the edit-phone dialog if one is showing and then offers the call.
                editPhonePopupView?.dismiss()
                showCallPopWindow(message.str, message.obj.toString())
            }

            223 -> {
                //快捷描述
                val labelList = message.obj as ArrayList<DictBean>
                // The callback rebuilds the summary text. In single-choice mode the field is
                // cleared first; otherwise the checked labels are appended to the trimmed existing
                // text, each on a new line. For example, existing "A" with B and C checked gives
                // "A\nB\nC", and the cursor moves to the end.
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .autoFocusEditText(false)
                    .asCustom(
                        CusFastInputDialog(
                            this,
                            "快捷描述", labelList, choiceType == 1
                        ) { v, position ->
                            var inputContent = if (choiceType == 1) {
                                vb.etSump.setText("")
                                ""
                            } else {
                                vb.etSump.text.toString().trim()
                            }
                            labelList.forEach {
                                if (it.isChecked) {
                                    // Checked flags are reset as each label is consumed.
                                    it.isChecked = false
                                    if (inputContent.isNotEmpty()) {
                                        inputContent += "\n" + it.label
                                    } else {
                                        inputContent = it.label
                                    }
                                }
                            }
                            vb.etSump.setText(inputContent)
                            vb.etSump.setSelection(vb.etSump.text.length)
                        }).show()

            }


        }
    }

    private fun initData(id: String) {
        showLoading()
        // The reply to this request is handled as case 6 in handleMessage.
        mPresenter.getUnConfirmedTaskInfo(Message.obtain(this), id)
    }


    private fun initAdapter() {
        orgAdapter = OrgAdapter()
        vb.rvOrg.layoutManager = LinearLayoutManager(mContext)
        vb.rvOrg.adapter = orgAdapter
        // Single selection over the list: every item is unchecked, the tapped one is checked,
        // per-customer state is reset, isOtc is recomputed and the layout is reloaded for the new
        // customer's visitTypeId.
        orgAdapter.setOnItemClickListener { adapter, _, position ->
            val listBean = adapter.data as List<CallUnCheckBean.CustomersDTO>
            val item = listBean[position]
            listBean.forEach {
                it.isChecked = false
            }
            item.isChecked = true
            // Resets labels, title and required state so the layout reply for the newly chosen
            // customer can refill them.
            clearSetting(item)
            val orgType = item.orgType
            isOtc = TaskUtils.isOtc(orgType)
            adapter.notifyDataSetChanged()
            mPresenter.getTaskLayout(Message.obtain(this@CreateCallTaskActivity), item.visitTypeId ?: "")
            if (item.authAndAuthOn == 1) {
                MyDialogView.getInstance().showTipDialog(
                    this@CreateCallTaskActivity,
                    "此客户未认证，无法创建电话拜访任务", null
                )
            }
        }


        // Feedback labels scroll horizontally in one row.
        vb.rvSumpLabel.layoutManager =
            LinearLayoutManager(
                this@CreateCallTaskActivity,
                RecyclerView.HORIZONTAL, false
            )
        labelAdapter = LabelAdapter()
        vb.rvSumpLabel.adapter = labelAdapter
        // Tapping a different label clears the summary text; tapping the already selected label
        // keeps it.
        labelAdapter.setOnItemClickListener { adapter, view, position ->
            val list = adapter.data as List<DictBean>
            val item = list[position]
            list.forEach {
                it.isChecked = false
            }
            if (selectedLabelId != item.id) {
                vb.etSump.setText("")
            }
            item.isChecked = true
            selectedLabelId = item.id
            selectedLabelName = item.label
            adapter.notifyDataSetChanged()
            var key: String
            // A value that already starts with "feekback_", or one flagged isNoAddPrefix, is used
            // as the key unchanged; otherwise the prefix is added, so "visit" becomes
            // "feekback_visit".
            key = if (item.value.startsWith("feekback_") || item.isNoAddPrefix) {
                item.value
            } else {
                "feekback_" + item.value
            }
            // Flagged labels always fetch quick descriptions (reply 223). Other labels skip the
            // fetch when currentOrgType is "individual", although the label stays selected.
            if (item.isNoAddPrefix) {
                showLoading()
                commonPresenterKt.getDictByKey(Message.obtain(this@CreateCallTaskActivity), key, 223)
            } else {
                if ("individual" == currentOrgType) {
                    return@setOnItemClickListener
                }
                showLoading()
                commonPresenterKt.getDictByKey(Message.obtain(this@CreateCallTaskActivity), key, 223)
            }
        }
    }

    /**
     * Restores the default field title, required mark and editability, then switches the current
     * customer fields to the tapped item.
     */
    private fun clearSetting(item: CallUnCheckBean.CustomersDTO) {
        vb.tvSummaryRequired.visibility = View.GONE
        vb.tvTaskDesTitle.text = "任务反馈"
        vb.etSump.isEnabled = true
        // Product and file selections are dropped only when the tapped item's orgId differs from
        // the current one.
        clearProductInfo(item.orgId)
        currentOrgType = item.orgType
        currentCusId = item.cusId
        currentCusName = item.cusName
        currentAuthAndAuthOn = item.authAndAuthOn
        vb.tvCustomer.text = item.cusName
        if (!item.departmentName.isNullOrEmpty()) {
            vb.tvDepartment.visibility = View.VISIBLE
            vb.tvDepartment.text = item.departmentName
        } else {
            vb.tvDepartment.visibility = View.GONE
        }
        // Empties the label row so the previous customer's labels are gone before the new layout
        // arrives.
        labelAdapter.data.clear()
        selectedLabelId = null
        selectedLabelName = null
        labelAdapter.notifyDataSetChanged()
    }

    private fun initListener() {
        vb.rlProduct.setOnClickListener {
            // The product picker needs a terminal. It receives orgId and the org type under the
            // key "taskType".
            if (currentOrgId.isNullOrEmpty()) {
                UIUtils.showToast("请先选择终端")
                return@setOnClickListener
            }
            val intent = Intent(this, SelectProductActivity::class.java)
            intent.putExtra("orgId", currentOrgId)
            intent.putExtra("taskType", currentOrgType)
            startActivity(intent)
        }

        vb.rlFile.setOnClickListener {
            startActivity(Intent(this, SeeSelectedFileActivity::class.java))
        }

        vb.ivCall.setOnClickListener {
            // The call button does nothing until a customer is selected.
            currentCusId?.let {
                goCall(it, currentCusName)
            }

        }

        vb.llOpera.setOnClickListener {
            //删除
            MyDialogView.getInstance().showConfirmDialog(this, "确定删除？") {
                showLoading()
                mPresenter.deleteUnconfirmedTask(Message.obtain(this), detailBean?.id ?: "")
            }
        }


        vb.includeTitle.tvRight.setOnClickListener {
            //反馈
            if (currentAuthAndAuthOn == 1) {
                MyDialogView.getInstance().showTipDialog(
                    this@CreateCallTaskActivity,
                    "此客户未认证，无法创建电话拜访任务", null
                )
                return@setOnClickListener
            }
            if (currentOrgId.isNullOrEmpty()) {
                UIUtils.showToast("请选择终端")
                return@setOnClickListener
            }
            if ((AppConst.SELECT_PRODUCT_LIST.size + AppConst.SELECT_PRODUCT_LIST_BYFILE.size) == 0) {
                UIUtils.showToast("请选择一个产品")
                return@setOnClickListener
            }
            if (isOtc && (AppConst.SELECT_PRODUCT_LIST.size + AppConst.SELECT_PRODUCT_LIST_BYFILE.size) > 1) {
                UIUtils.showToast("最多只能选择1个产品")
                return@setOnClickListener
            }
            val sumText = vb.etSump.text.toString().trim()
            val taskDesTitle = vb.tvTaskDesTitle.text.toString().trim()
            if (!isOtc) {
                if (selectedLabelId.isNullOrEmpty()) {
                    UIUtils.showToast("请选择${taskDesTitle}类型")
                    return@setOnClickListener
                }
            }

            // Whether text is required is read from the visibility of the required mark, which
            // only the layout reply sets.
            if (vb.tvSummaryRequired.visibility == View.VISIBLE && sumText.isEmpty()) {
                UIUtils.showToast("请填写${taskDesTitle}")
                return@setOnClickListener
            }

            showLoading()
            //调用反馈
            val feedbackMap = mutableMapOf<String, Any>()
            // An empty summary is sent as "未填写".
            feedbackMap["sumUp"] = if (sumText.isEmpty()) "未填写" else sumText
            feedbackMap["feedbackId"] = selectedLabelId ?: ""
            feedbackMap["id"] = detailBean?.id ?: ""
            feedbackMap["startTime"] = detailBean?.startTime ?: ""
            feedbackMap["endTime"] = detailBean?.endTime ?: ""
            feedbackMap["orgId"] = currentOrgId ?: ""

            // Sends a one-element JSON array string holding the current customer's id and name.
            feedbackMap["cusList"] = "[{\"cusId\":\"$currentCusId\",\"cusName\":\"$currentCusName\"}]"
            feedbackMap["actLat"] = AppConst.LATITUDE //纬
            feedbackMap["actLon"] = AppConst.LONGITUDE //经
            // Ids from both product lists are joined with commas and the trailing comma is
            // removed, so ids 3 and 7 give "3,7". The key is left out when there are none.
            var proName = ""
            AppConst.SELECT_PRODUCT_LIST?.forEach {
                proName += it.id + ","
            }
            AppConst.SELECT_PRODUCT_LIST_BYFILE?.forEach {
                proName += it.id + ","
            }
            if (proName.isNotEmpty()) {
                proName = proName.substring(0, proName.length - 1)
                feedbackMap["productIds"] = proName
            }
            var fileNames = ""
            // File ids from PRODUCT_FLIELIST are joined the same way and sent as "fileId".
            AppConst.PRODUCT_FLIELIST?.forEach {
                fileNames += it.id + ","
            }
            if (fileNames.isNotEmpty()) {
                fileNames = fileNames.substring(0, fileNames.length - 1)
                feedbackMap["fileId"] = fileNames
            }

            mPresenter.createUnconfirmedTask(Message.obtain(this), feedbackMap)
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks up product and file choices made in other screens, which land in the AppConst
        // lists.
        setProductAndFile()
    }

    private fun setProductAndFile() {
        //设置商品和文件显示
        setPAndF(vb.tvProduct, vb.tvFile, vb.rlFile)
    }

    /**
     * Clears the global product and file lists and their labels only when the org changes; the
     * same orgId keeps the existing selections.
     */
    private fun clearProductInfo(orgId: String) {
        if (currentOrgId != orgId) {
            currentOrgId = orgId
            AppConst.SELECT_PRODUCT_LIST.clear()
            AppConst.SELECT_PRODUCT_LIST_BYFILE.clear()
            AppConst.PRODUCT_FLIELIST.clear()
            vb.tvProduct.text = ""
            vb.tvFile.text = ""
        }
    }

    override fun getPresenter(): TaskPresenter {
        return TaskPresenter()
    }

    override fun showMessage(message: String) {

    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the shared selection lists so the next screen that uses them starts empty.
        AppConst.SELECT_PRODUCT_LIST.clear()
        AppConst.SELECT_PRODUCT_LIST_BYFILE.clear()
        AppConst.PRODUCT_FLIELIST.clear()
    }

    private fun goCall(id: String, currentCusName: String?) {
        // Looks up the customer's phone numbers. If meta reports failure or data is null or empty,
        // the edit-phone dialog opens; otherwise CallListDialogActivity is started with request
        // 1111. A request error shows its message as a toast.
        RxHttp.postForm(AppConst.BASE_URL + "api/customer/queryCusPhoByCusId")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .add("id", id)
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({ s: String ->
                val customerPhoneBean = Gson().fromJson(s, CustomerPhoneListBean::class.java)
                if (!customerPhoneBean.meta.success || customerPhoneBean.data == null ||
                    customerPhoneBean.data.size <= 0
                ) {
                    showEditPhoneDialog(id, currentCusName)
                } else {
                    val intent = Intent(this, CallListDialogActivity::class.java)
                    intent.putExtra("bean", customerPhoneBean as Serializable)
                    intent.putExtra("customerId", id)
                    startActivityForResult(intent, 1111)
                }
            }, OnError { errorInfo ->
                UIUtils.showToast(errorInfo.errorMsg ?: "未知错误")
            })
    }

    private fun showCallPopWindow(phone: String?, customerId: String?) {
        if (phone.isNullOrEmpty()) {
            UIUtils.showToast("电话获取失败")
            return
        }
        // Only the masked form from numberMask(phone, 3, 4) is displayed; LinkerHelper.call
        // receives the full number and the customer id.
        val s = AppValidationMgr.numberMask(phone, 3, 4)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asBottomList(
                null, arrayOf("呼叫  $s")
            ) { position, text ->
                when (position) {
                    0 -> {
                        LinkerHelper.call(this, phone, customerId)
                    }
                }
            }.show()
    }

    /**
     * Request 1111 returns the chosen phone and customer id from CallListDialogActivity; request
     * 2000 returns the contact picked in AddressBookActivity, whose number fills the phone input.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1111 -> {
                if (RESULT_OK == resultCode) {
                    // Relies on the result intent being present whenever RESULT_OK comes back.
                    showCallPopWindow(data!!.getStringExtra("phone"), data.getStringExtra("customerId"))

                }
            }
            2000 -> {
                if (RESULT_OK == resultCode && data != null) {
                    val phoneBean = data.getSerializableExtra("phoneBean") as PhoneBean
                    // Dashes and spaces are removed before filling the input, so "12-34 5" becomes
                    // "12345"; nothing happens if the dialog's input was never created.
                    etPhoneInput?.setText(phoneBean.telPhone.replace("-", "").replace(" ", "").trim())
                }
            }
        }
    }

    /**
     * Holds the edit-phone dialog's input so result 2000 can fill it; null until that dialog is
     * built.
     */
    private var etPhoneInput: EditText? = null
    private val main2Presenter = Main2Presenter()

    /**
     * 编辑手机号弹窗
     */
    private var editPhonePopupView: ConfirmPopupView? = null


    /**
     * Builds a confirm popup from the custom layout dialog_edit_phone titled with the customer
     * name, or "未知" when the name is null, and wires its address-book icon and its confirm text.
     */
    private fun showEditPhoneDialog(id: String, currentCusName: String?) {

        editPhonePopupView = XPopup.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .asConfirm(
                "客户：" + (currentCusName ?: "未知"), "",
                "取消", "保存并拨号",
                null, null, false,
                R.layout.dialog_edit_phone
            )
        val iv_book = editPhonePopupView?.findViewById<ImageView>(R.id.iv_book)
        etPhoneInput = editPhonePopupView?.findViewById<EditText>(R.id.et_input)
        val tv_confirm2 = editPhonePopupView?.findViewById<TextView>(R.id.tv_confirm2)
        // The contact picked in the address book comes back through request 2000.
        iv_book?.setOnClickListener {
            //地址簿
            this.startActivityForResult(
                Intent(
                    mContext,
                    AddressBookActivity::class.java
                ),
                2000
            )
        }
        tv_confirm2?.setOnClickListener {
            val phone = etPhoneInput!!.text.toString()
            // The number must pass AppValidationMgr.isPhone before binding. The dialog is not
            // dismissed here; case 126 does that when it arrives.
            if (!AppValidationMgr.isPhone(phone)) {
                UIUtils.showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            //调用bind 然后再拨号
            showLoading()
            main2Presenter.bindPhoneByCusId(Message.obtain(this), id, phone)
        }
        editPhonePopupView?.show()
    }
}

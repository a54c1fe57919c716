/*
 * Shows a form that either creates a customer under an organisation (called a device or terminal
 * here) or edits an existing customer, and then posts the collected fields to
 * api/customer/createCustomer. initData picks the mode from intent extras: a customerId leads to a
 * server fetch in getData, a teamUser extra goes straight to initEditData, and otherwise
 * initNewData prepares a blank form. The org type (hospital, pharmacy, clinic, market,
 * distributor, individual) decides which section is visible and which position options fill mlist;
 * clinic and market options come from a server lookup. Phone rows live in telList, shared with
 * AddTelAdapter and checked by judgeTel. A certificate photo is uploaded through commonPresenter,
 * and its returned path is kept for the accessUrl field.
 */
package com.telredex.linker.ui.activity_.customer

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.huantansheng.easyphotos.EasyPhotos
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.BottomMenu
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlideEngine
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.functional.common.CommonPresenter
import com.telredex.linker.functional.common.FileDBean
import com.telredex.linker.functional.dialog.RepeatCustomerBottomDialog
import com.telredex.linker.functional.lookpic.LookPicActivity
import com.telredex.linker.functional.takePhoto.TakePhotoContract
import com.telredex.linker.httpservice.RemoteAPI
import com.telredex.linker.httpservice.bean.DutiesBean
import com.telredex.linker.network.bean.ParseResult
import com.telredex.linker.network.core.HttpServer
import com.telredex.linker.network.core.JsonParser
import com.telredex.linker.ui.activity_.customer.adapter.AddTelAdapter
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean
import com.telredex.linker.ui.activity_.customer.bean.TelNumberBean
import com.telredex.linker.ui.activity_.online.CustomerBindWXActivity
import com.telredex.linker.ui.activity_.online.SelectDeviceActivity
import com.telredex.linker.ui.activity_.online.adapter.DepartmentAdapter
import com.telredex.linker.ui.activity_.online.dialog.UnBindWXDialog
import com.telredex.linker.ui.activity_.online.eventbus.DeviceEvent
import com.telredex.linker.ui.activity_.online.gson.CustomeDetail
import com.telredex.linker.ui.activity_.task.adapter.MarkAndTextAdapter
import com.telredex.linker.ui.adapter.CustomerOTCAdapter_
import com.telredex.linker.ui.adapter.RecycleViewDivider
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.ui.view.MyGridView
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.MyPermissionHelper2
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.bean.Value
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.utils.MyTextUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.telredex.linker.utils.utils.PhotoUtils
import com.umeng.analytics.MobclickAgent

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements IView so the upload started in takePictureLauncher2 can report back through
 * handleMessage, and so showLoading and hideLoading map onto the base activity's waiting dialog.
 */
class AddCustomerActivity : BaseActivity_<EmptyView?, EmptyPresenter?>(), IView {
    private val et_name by lazy { findViewById<EditText>(R.id.et_name) }

    private val iv_album_selected by lazy { findViewById<ImageView>(R.id.iv_album_selected) }
    private val iv_delete by lazy { findViewById<ImageView>(R.id.iv_delete) }

    //是否药师
    private val rg_ysh by lazy { findViewById<RadioGroup>(R.id.rg_ysh) }
    /**
     * The yes and no buttons for the pharmacist question; the rg_ysh listener in initListener
     * copies the choice into ysh.
     */
    private val btn_is_ysh by lazy { findViewById<RadioButton>(R.id.btn_is_ysh) }
    private val btn_not_ysh by lazy { findViewById<RadioButton>(R.id.btn_not_ysh) }
    /**
     * The sex buttons; the rg_select_sex listener writes 1 for btnMan and 2 otherwise into sex,
     * which save requires to be non-zero.
     */
    private val rg_select_sex by lazy { findViewById<RadioGroup>(R.id.rg_select_sex) }
    private val btnMan by lazy { findViewById<RadioButton>(R.id.btnMan) }
    private val btnWoman by lazy { findViewById<RadioButton>(R.id.btnWoman) }

    //客户状态
    private val ll_mark: LinearLayout by lazy { findViewById(R.id.ll_mark) }
    /**
     * Shows the customer's tag list horizontally; it is filled only in initEditData when
     * teamUser.cusTagList is non-empty.
     */
    private val rv_: RecyclerView by lazy { findViewById(R.id.rv_) }

    /**
     * The organisation row. It gets a click listener only on the initNewData path where no device
     * id came in, so in edit mode, or with a preset device, the organisation cannot be changed.
     */
    private val rl_device by lazy { findViewById<RelativeLayout>(R.id.rl_device) }
    private val tv_device_name by lazy { findViewById<TextView>(R.id.tv_device_name) }
    /**
     * Arrow on the organisation row, set INVISIBLE whenever the organisation is fixed.
     */
    private val iv_device_right by lazy { findViewById<ImageView>(R.id.iv_device_right) }

    //医院
    private val ll_hos by lazy { findViewById<LinearLayout>(R.id.ll_hos) }

    //分销商
    private val ll_distributor by lazy { findViewById<LinearLayout>(R.id.ll_distributor) }
    /**
     * Picker adapter shared by the department, title and distributor-department pickers;
     * freshAdapter builds it once and afterwards only updates its key and type.
     */
    var adapter: DepartmentAdapter? = null

    //科室  选择医院
    private val ll_department by lazy { findViewById<RelativeLayout>(R.id.ll_department) }

    //科室 //选择分销商
    private val ll_department_sy by lazy { findViewById<RelativeLayout>(R.id.ll_department_sy) }

    //科室内容 医院
    private val tv_department by lazy { findViewById<TextView>(R.id.tv_department) }

    //科室内容 分销商
    private val tv_department_sy by lazy { findViewById<TextView>(R.id.tv_department_sy) }

    //职称选择 //选择医院
    private val ll_zhicheng by lazy { findViewById<RelativeLayout>(R.id.ll_zhicheng) }

    //职称内容
    private val tv_zhicheng by lazy { findViewById<TextView>(R.id.tv_zhicheng) }

    //职务  分销商
    private val et_zhiwu by lazy { findViewById<EditText>(R.id.et_zhiwu) }

    /**
     * Made visible only by showHos; nothing in this activity hides it again.
     */
    private val ll_yaoshihui by lazy { findViewById<LinearLayout>(R.id.ll_yaoshihui) }

    //药店
    private val ll_pha by lazy { findViewById<LinearLayout>(R.id.ll_pha) }
    /**
     * Grid of position options backed by mlist; save reads each Value.isCheck from mlist to work
     * out the chosen position.
     */
    private val gv_duties by lazy { findViewById<MyGridView>(R.id.gv_duties) }
    /**
     * A new CustomerOTCAdapter_ is built every time mlist is refilled, and then set on gv_duties.
     */
    private var customerOTCAdapter: CustomerOTCAdapter_? = null
    /**
     * Hidden until an org type is known; initEditData, initNewData and onGetMessage make it
     * visible.
     */
    private val ll_bottom: LinearLayout by lazy { findViewById(R.id.ll_bottom) }

    //地址
    private val et_address by lazy { findViewById<EditText>(R.id.et_address) }

    //微信
    private val rl_unbind by lazy { findViewById<RelativeLayout>(R.id.rl_unbind) }
    /**
     * Shown when teamUser.binding is non-null and non-zero, with avatar and nickname; rl_unbind is
     * shown in every other case.
     */
    private val rl_bind by lazy { findViewById<RelativeLayout>(R.id.rl_bind) }
    private val iv_wx by lazy { findViewById<ImageView>(R.id.iv_wx) }
    private val tv_wx_name by lazy { findViewById<TextView>(R.id.tv_wx_name) }
    private val tv_unbind by lazy { findViewById<TextView>(R.id.tv_unbind) }


    /**
     * Save button; initData shows it only when the matching preference flag is 0.
     */
    private val tv_save by lazy { findViewById<TextView>(R.id.tv_save) }
    /**
     * v_dark and iv_close both close the picker by hiding include.
     */
    private val v_dark by lazy { findViewById<View>(R.id.v_dark) }
    private val tv_top by lazy { findViewById<TextView>(R.id.tv_top) }
    private val iv_close by lazy { findViewById<ImageView>(R.id.iv_close) }
    /**
     * Search box for the picker; the TextWatcher in initPop filters list by label on every change.
     */
    private val et_search by lazy { findViewById<CenteredEditText>(R.id.et_search) }
    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    /**
     * Lists telList through telAdapter, one row per phone number.
     */
    private val rv_phone by lazy<RecyclerView> { findViewById(R.id.rv_phone) }

    private val include by lazy { findViewById<LinearLayout>(R.id.include) }
    /**
     * Adds an empty phone row, up to five rows.
     */
    private val ll_add_tel by lazy { findViewById<LinearLayout>(R.id.ll_add_tel) }
    private val ll_address by lazy { findViewById<LinearLayout>(R.id.ll_address) }

    /**
     * Backing data for the picker RecyclerView. It stays the same object: it is cleared and
     * refilled in place, and is handed to DepartmentAdapter once, when freshAdapter builds the
     * adapter.
     */
    var list: ArrayList<Value> = ArrayList() //医院
    /**
     * Position options. It starts with two fixed entries, label 店长 with value "6" and label 店员
     * with value "3"; clinic and market lookups replace them with server items, and onGetMessage
     * rebuilds them for pharmacy.
     */
    private val mlist = ArrayList<Value>() //药店
    /**
     * Holds the displayed label, not a code. Save converts it with LinkerHelper.unGetdepartment
     * for hospitals or unGetdepartment_sy for distributors. Both pickers write into this one
     * field.
     */
    var department = "" //科室
    /**
     * Holds the title label; save converts it with LinkerHelper.unGetPosit.
     */
    var zhicheng = "" //职称
    /**
     * Read from et_zhiwu at the start of each save, and sent as distributorPost for distributors
     * when non-empty.
     */
    var zhiwei = "" //职务
    /**
     * Which picker is open: "1" hospital department, "2" title, "3" distributor department. It
     * selects the source list for search and the field a pick fills.
     */
    var type = "1"
    /**
     * The organisation the customer belongs to; the new-customer save dereferences it with !!, and
     * reads orgType and isPhone from it.
     */
    var device: Device? = null
    /**
     * The customer being edited; when it is non-null, save always takes the edit branch and
     * returns before the new-customer block.
     */
    var teamUser: TeamUser? = null
    private var customerId: String? = null
    /**
     * 0 means no sex chosen yet, and save then refuses with a toast; 1 and 2 follow btnMan and
     * btnWoman.
     */
    private var sex = 0
    /**
     * 1 when btn_is_ysh is checked, otherwise 0.
     */
    private var ysh = 0

    /**
     * The device extra read again in initNewData; when it has an id, it becomes device and fixes
     * the organisation.
     */
    var devicePre: Device? = null
    /**
     * Starts from the intent extra and is overwritten by device.orgType, teamUser.orgType or
     * onGetMessage, in that order of events.
     */
    var orgType: String? = null
    /**
     * The value "individual" makes the organisation row open SelectDeviceActivity with an orgType
     * extra, instead of posting a sticky DeviceEvent.
     */
    var from: String? = null

    /**
     * Number of edits made today, read from preferences in initData. Editing an "individual"
     * customer is refused once it exceeds 4, that is from 5 upward. This activity only reads the
     * count.
     */
    var editNum: Int = 0
    /**
     * Day part of the stored "editNum-<user id>" preference, compared with
     * CreateTimeUtils.getToday_day().
     */
    var editNumTime: String = ""

    private val iv_authorize_status by lazy { findViewById<ImageView>(R.id.iv_authorize_status) }
    private val tv_remark_title by lazy { findViewById<TextView>(R.id.tv_remark_title) }
    /**
     * Certificate-code row; its EditText is locked or editable according to teamUser.authStatus in
     * showAuthorizeAbout.
     */
    private val ll_doctor_code: View by lazy { findViewById(R.id.ll_doctor_code) }
    private val et_doctor_code: EditText by lazy { findViewById(R.id.et_doctor_code) }
    /**
     * Link text opening the certificate-number lookup page; it is enabled only when the hospital
     * section is shown.
     */
    private val tv_job_number: TextView by lazy { findViewById(R.id.tv_job_number) }
    private val rl_album: View by lazy { findViewById(R.id.rl_album) }
    private val view_address_bottom: View by lazy { findViewById(R.id.view_address_bottom) }


    //医院执业证
    private val ll_authorize_info by lazy { findViewById<LinearLayout>(R.id.ll_authorize_info) }
    private val ll_remark by lazy { findViewById<LinearLayout>(R.id.ll_remark) }
    private val tv_remark by lazy { findViewById<TextView>(R.id.tv_remark) }

    /**
     * Performs the certificate photo upload; results come back as what 201 or -201 in
     * handleMessage.
     */
    val commonPresenter: CommonPresenter = CommonPresenter()

    /**
     * Server path of the certificate photo, sent as accessUrl when non-empty. It is set by a
     * successful upload or prefilled from cusPicAddress when authStatus is 2, and cleared by
     * iv_delete or a failed upload.
     */
    private var authorizeRelativePicUrl: String = ""

    /**
     * Sets up the screen once. It reads the feature flags and today's edit count, prepares mlist
     * and the pickers, and then branches into edit-by-id, new, or edit-from-extra mode.
     */
    override fun initData() {
        // ADJUST_PAN keeps the layout from resizing when the keyboard opens over the phone rows.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Flags defaulting to 0. A value of 0 shows tv_save for the matching mode, and any other
        // value hides it, so that mode has no way to save.
        val add = SharedPreferencesUtil.getIntData(this, "app_customer_add", 0)
        val update = SharedPreferencesUtil.getIntData(this, "app_customer_update", 0)

        // Precedence for orgType: the intent extra first, then a non-empty device.orgType replaces
        // it; later teamUser or onGetMessage may replace it again.
        orgType = intent?.getStringExtra("orgType")
        from = intent?.getStringExtra("from")
        device = intent?.getSerializableExtra("device") as Device?
        if (device?.orgType.isNullOrEmpty().not()) {
            orgType = device?.orgType
        }

        // The preference value has the form "<day>和<count>". If the part before 和 equals today,
        // the part after becomes editNum, so a matching day with "3" gives 3. A different day
        // gives 0. A value without 和 leaves editNum 0 and editNumTime empty.
        val stringData = SharedPreferencesUtil.getStringData(this, "editNum-" + AppConst.USER.id, "")
        if (!stringData.isNullOrEmpty()) {
            if (stringData.contains("和")) {
                val splitEditTime = stringData.split("和")
                editNumTime = splitEditTime[0]
                editNum = if (CreateTimeUtils.getToday_day() == editNumTime) {
                    val splitEditNum = splitEditTime[1]
                    // toInt throws NumberFormatException if the part after 和 is not a plain
                    // integer.
                    splitEditNum.toInt()
                } else {
                    0
                }
            }
        }


        MyTextUtils.setEditTextInhibitInputSpeChat(et_name, 10)
        // The address field is given 199 here, but the edit-mode save separately rejects addresses
        // longer than 20 characters.
        MyTextUtils.setEditTextInhibitInputSpeChat(et_address, 199)

        // Default pharmacy positions. Their values "6" and "3" are what both save branches test
        // through mlist[0] and mlist[1].
        val selected = Value()
        selected.label = "店长"
        selected.value = "6"

        val selected1 = Value()
        selected1.label = "店员"
        selected1.value = "3"

        mlist.add(selected)
        mlist.add(selected1)

        // Wires the three pickers in every mode, before any data is loaded.
        initPop()
        teamUser = intent.getSerializableExtra("teamUser") as TeamUser?

        customerId = intent.getStringExtra("customerId")
        // Must run before the when below: the new-customer branch and initEditData call
        // telAdapter, a lateinit property that would throw UninitializedPropertyAccessException if
        // still unset.
        initAdapter()
        // customerId is checked first, so a customerId extra wins even when a teamUser extra is
        // also present.
        when {
            !customerId.isNullOrEmpty() -> {
                tv_title?.text = "修改客户"
                if (update == 0) {
                    tv_save.visibility = View.VISIBLE
                } else {
                    tv_save.visibility = View.GONE
                }
                // The form stays empty until the fetch returns; initEditData then runs from the
                // callback.
                getData()
            }
            teamUser == null -> {
                tv_title?.text = "新增客户"
                if (add == 0) {
                    tv_save.visibility = View.VISIBLE
                } else {
                    tv_save.visibility = View.GONE
                }
                et_name.hint = "请输入客户姓名"
                // Starts the list with one blank row whose tagType "1" is the first BottomMenu
                // option, so the user has a field to type into.
                telList.add(TelNumberBean("", "1", ""))
                telAdapter.notifyDataSetChanged()

                initNewData()
            }
            else -> {
                tv_title?.text = "修改客户"
                if (update == 0) {
                    tv_save.visibility = View.VISIBLE
                } else {
                    tv_save.visibility = View.GONE
                }
                // Renders straight from the extra without a fetch; onResume can still reload it
                // later through getData.
                orgType = teamUser?.orgType
                initEditData()
            }
        }
    }

    /**
     * Phone rows shown by telAdapter and edited in place by the adapter, the tag menu and the
     * contact picker; the save branches serialise it as tps.
     */
    private val telList = mutableListOf<TelNumberBean>()
    /**
     * Scratch list for the new-customer save, which holds only the rows with a non-empty phone.
     */
    private val toJavaTelList = mutableListOf<TelNumberBean>()
    /**
     * Row waiting for a number from AddressBookActivity; -1 means none. It is not reset after a
     * pick, so a later result writes to the same row.
     */
    private var telCurrentPos = -1
    private lateinit var telAdapter: AddTelAdapter
    /**
     * Binds telList to rv_phone and handles the three per-row buttons: contact book, delete and
     * tag.
     */
    private fun initAdapter() {
        telAdapter = AddTelAdapter(telList)
        rv_phone.layoutManager = LinearLayoutManager(this)
        rv_phone.adapter = telAdapter
        telAdapter.addChildClickViewIds(R.id.iv_del, R.id.iv_book, R.id.tv_tag)
        telAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_book -> {
                    // Remembers the row before starting the picker, because the number arrives
                    // later in onActivityResult with request code 2000.
                    telCurrentPos = position
                    checkReadContacts(this@AddCustomerActivity)
                }
                R.id.iv_del -> {
                    // No minimum is enforced, so every row can be removed; judgeTel then passes
                    // with an empty list.
                    telList.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
                R.id.tv_tag -> {
                    // Menu index 0 to 4 is stored as tagType "1" to "5"; for example picking 工作,
                    // index 4, stores "5".
                    BottomMenu.show(this, arrayOf("电话", "手机", "住宅", "私人", "工作")) { text, index ->
                        telList[position].tagType = (index + 1).toString()
                        adapter.notifyDataSetChanged()
                    }.setCancelButtonTextInfo(TextInfo().setFontColor(Color.parseColor("#222222")))
                }
                else -> {
                }
            }
        }
    }

    /**
     * AppConst.NEEDFRESH is a global flag. It is cleared before reloading, so one set of the flag
     * causes one getData call.
     */
    override fun onResume() {
        super.onResume()
        if (AppConst.NEEDFRESH) {
            AppConst.NEEDFRESH = false
            getData()
        }
    }

    /**
     * Loads one customer by id and re-renders the form. It does nothing when neither customerId
     * nor teamUser is set.
     */
    private fun getData() {
        if (teamUser != null || customerId != null) {
            var map = ""
            // customerId takes priority; otherwise the id of the current teamUser is used, as in a
            // refresh after onResume.
            map = if (customerId != null) {
                "id=$customerId"
            } else {
                "id=" + teamUser!!.id
            }
            val okHttpUtils = OkHttpUtils_.getInstance(this)
            // The GET sends "id=<value>" as its query; a failure is only logged, and the form
            // keeps what it showed.
            okHttpUtils.doGet("api/customer/getCustomerById", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
                override fun success(json: String) {
                    val customeDetail = Gson().fromJson<CustomeDetail>(json, CustomeDetail::class.java)
                    if (customeDetail.meta.success) {
                        if (customeDetail.data != null) {
                            val data = customeDetail.data
                            // teamUser is replaced only when the returned data has a non-empty id;
                            // orgType follows it only if that orgType is non-empty.
                            if (data?.id?.isEmpty() == false) {
                                this@AddCustomerActivity.teamUser = data
                                if (this@AddCustomerActivity.teamUser?.orgType.isNullOrEmpty().not()) {
                                    orgType = this@AddCustomerActivity.teamUser?.orgType
                                }
                            }
                        }
                        // Runs whenever meta.success holds, even if data was null or had no id.
                        // The form is then rendered from the previous teamUser, which can still be
                        // null in customerId mode.
                        initEditData()
                    }
                }

                override fun failure(json: String) {
                    LogJ.w("cuowu:$json")
                }
            })
        }
    }

    /**
     * Each picker entry sets type, refills list from its LinkerHelper source and opens the overlay
     * through freshAdapter.
     */
    private fun initPop() {
        ll_department.setOnClickListener { //医院
            et_search.visibility = View.VISIBLE
            tv_top.text = "选择科室"
            include.visibility = View.VISIBLE
            type = "1"
            list.clear()
            list.addAll(LinkerHelper.getDepartmentList(this))
            freshAdapter()
        }
        ll_department_sy.setOnClickListener { //分销商
            et_search.visibility = View.VISIBLE
            // Only the distributor picker sets a hint on et_search.
            et_search.hint = "请输入部门名称搜索"
            tv_top.text = "选择部门"
            include.visibility = View.VISIBLE
            type = "3"
            list.clear()
            list.addAll(LinkerHelper.getDepartmentList_sy(this))
            freshAdapter()
        }
        ll_zhicheng.setOnClickListener {//医院
            // The title picker hides search, since the search filter only rebuilds lists for type
            // "1" and "3".
            et_search.visibility = View.GONE
            tv_top.text = "选择职称"
            include.visibility = View.VISIBLE
            type = "2"
            list.clear()
            list.addAll(LinkerHelper.getPositList(this))
            freshAdapter()
        }
        v_dark.setOnClickListener { include.visibility = View.GONE }
        iv_close.setOnClickListener { include.visibility = View.GONE }
        et_search.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Rebuilds list from the full source on every change and keeps the labels that contain
            // the typed text, case-sensitive. An empty text matches every label, because
            // contains("") is true. For type "2", newList stays empty, so nothing would match.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var s = s.toString()
                list.clear()
                val newList = java.util.ArrayList<Value>()
                if ("1" == type) {
                    val lists = LinkerHelper.getDepartmentList(this@AddCustomerActivity)
                    // A null or empty source leaves newList empty, and the picker then shows no
                    // rows.
                    if (lists != null && lists.size > 0) {
                        newList.clear()
                        newList.addAll(lists)
                    }
                } else if ("3" == type) {
                    val lists = LinkerHelper.getDepartmentList_sy(this@AddCustomerActivity)
                    if (lists != null && lists.size > 0) {
                        newList.clear()
                        newList.addAll(lists)
                    }
                }

                for (i in newList.indices) {
                    val label = newList[i].label
                    if (label.contains(s)) {
                        list.add(newList[i])
                    }
                }
                freshAdapter()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Creates the picker adapter on first use and only refreshes it afterwards. key carries the
     * current selection for the open picker: department for types "1" and "3", zhicheng otherwise.
     */
    private fun freshAdapter() {
        if (adapter == null) {
            val manager = LinearLayoutManager(this)
            rv.layoutManager = manager
            adapter = DepartmentAdapter(this, list, department, type)
            adapter?.setOnItemClickListener(object : DepartmentAdapter.OnItemClicklistener {
                // This type parameter shadows the field and comes from the adapter. Types "1" and
                // "3" both write department, so switching between hospital and distributor pickers
                // shares one value.
                override fun onItemClick(s: String?, type: String?) {
                    if ("1" == type) {
                        department = s.toString()
                        tv_department.text = department
                        include.visibility = View.GONE
                    } else if ("3" == type) {
                        department = s.toString()
                        tv_department_sy.text = department
                        include.visibility = View.GONE
                    } else {
                        zhicheng = s.toString()
                        tv_zhicheng.text = zhicheng
                        include.visibility = View.GONE
                    }
                }
            })
            if ("1" == type) {
                adapter?.key = department
            } else if ("3" == type) {
                adapter?.key = department
            } else {
                adapter?.key = zhicheng
            }
            adapter?.type = type
            // Added only in the creation branch, because each addItemDecoration call stacks one
            // more divider on the RecyclerView.
            rv.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, this@AddCustomerActivity.resources.getColor(R.color.bg)))
            rv.adapter = adapter
        } else {
            if ("1" == type) {
                adapter?.key = department
            } else if ("3" == type) {
                adapter?.key = department
            } else {
                adapter?.key = zhicheng
            }
            adapter?.type = type
            // The adapter already holds list, so notifyDataSetChanged is enough after list was
            // refilled in place.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Renders teamUser into the form: phones, locked name, sex, pharmacist flag, organisation, the
     * section for its org type, tags and binding state. getData and initData call it, and the save
     * path relies on the fields it sets.
     */
    internal fun initEditData() {
        //本地回显手机号
        var tempList = teamUser?.boyaCusPhoneList
        // A null list counts as size 0, because ?: binds tighter than > here; the else adds one
        // blank row.
        if (tempList?.size ?: 0 > 0) {
            telList.clear()
            // Replaces any rows with the server phone list; the !! is safe because size was just
            // checked to be above 0.
            telList.addAll(tempList!!)
            telAdapter.notifyDataSetChanged()
        } else {
            telList.add(TelNumberBean("", "1", ""))
            telAdapter.notifyDataSetChanged()
        }
        ll_bottom.visibility = View.VISIBLE
        iv_device_right.visibility = View.INVISIBLE
        et_name.setText(teamUser?.cusName?.toString()?.trim() ?: "")
        // The name cannot be edited here; the edit save sends teamUser.cusName and ignores
        // et_name.
        et_name.isFocusableInTouchMode = false
        et_name.isFocusable = false
        val s = teamUser?.sex ?: ""
        val pharmacists = teamUser?.pharmacists ?: ""
        // Only "1" and "2" set sex; any other value leaves sex at 0, so save asks for a sex first.
        if ("1" == s) {
            btnMan.isChecked = true
            sex = 1
        } else if ("2" == s) {
            btnWoman.isChecked = true
            sex = 2
        }
        // Any value other than "1", null included, selects the no button.
        if (pharmacists == "1") {
            btn_is_ysh.isChecked = true
            ysh = 1
        } else {
            btn_not_ysh.isChecked = true
            ysh = 0
        }
        if (teamUser?.orgName != null) {
            tv_device_name.text = teamUser?.orgName
        }
        // This local orgType shadows the field and always follows teamUser.
        val orgType = teamUser?.orgType

        if (teamUser?.workAddress != null) {
            et_address.setText(teamUser?.workAddress)
        }
        if (orgType != null) {
            when (orgType) {
                "hospital" -> {
                    showAuthorizeAbout()
                    showHos()
                    // Converts the stored department code into the label the picker and save
                    // expect.
                    department = LinkerHelper.getDepartmentName(this@AddCustomerActivity, teamUser?.department)
                    tv_department.text = department
                    if (teamUser?.posit != null) {
                        // If getPosit throws, zhicheng stays empty, and the hospital save then
                        // stops at its title check.
                        try {
                            zhicheng = LinkerHelper.getPosit(this@AddCustomerActivity, teamUser?.posit)
                            tv_zhicheng.text = zhicheng
                        } catch (e: Exception) {
                        }
                    }
                }
                "pharmacy" -> {
                    showPha()
                    val s2 = teamUser?.posit
                    // posit "6" checks the first option; any other posit, null included, checks
                    // the second.
                    if (mlist.size > 1) {
                        if ("6" == s2) {
                            mlist[0].isCheck = true
                            mlist[1].isCheck = false
                        } else {
                            mlist[1].isCheck = true
                            mlist[0].isCheck = false
                        }
                    }
                    customerOTCAdapter = CustomerOTCAdapter_(this, mlist)
                    gv_duties.adapter = customerOTCAdapter
                }
                "clinic" -> {
                    // The clinic options load asynchronously. Until the reply arrives, mlist still
                    // holds the two pharmacy defaults, and a save made before then reads those.
                    RemoteAPI.getInstance().getOrganizationNameList(this, "clinic_cus_type", object : HttpServer.HttpResponse {
                        override fun onSucceed(what: Int, result: String) {
                            var subscriberParseResult: ParseResult = JsonParser.parse(result, "meta")
                            // A non-zero meta code only shows the message; parsing of data still
                            // goes on.
                            if (subscriberParseResult.code != 0)
                                UIUtils.showToast(subscriberParseResult!!.message)

                            subscriberParseResult = JsonParser.parse(result, "data")
                            // An empty data field leaves mlist and the visible section as they
                            // were.
                            if (TextUtils.isEmpty(subscriberParseResult.json)) {
                                return
                            }

                            val tempList = JSON.parseArray(subscriberParseResult.json, DutiesBean::class.java)
                            if (tempList != null && tempList.size > 0) {
                                mlist.clear()
                                for (item in tempList!!) {
                                    val selectedValue2 = Value()
                                    selectedValue2.label = item.label
                                    selectedValue2.value = item.value
                                    mlist.add(selectedValue2)
                                }
                                showPha()
                                val s2 = teamUser?.posit
                                // Marks every option whose value equals the saved posit; none
                                // match when posit is null.
                                mlist.forEach {
                                    if (it.value == s2) {
                                        it.isCheck = true
                                    }
                                }
                                customerOTCAdapter = CustomerOTCAdapter_(mContext, mlist)
                                gv_duties.adapter = customerOTCAdapter
                            }
                        }

                        override fun onFailed(what: Int, error: String) {
                            UIUtils.showToast(error)
                        }
                    })
                }
                "market" -> {
                    // Same flow as the clinic branch, using the "market_cus_type" list.
                    RemoteAPI.getInstance().getOrganizationNameList(this, "market_cus_type", object : HttpServer.HttpResponse {
                        override fun onSucceed(what: Int, result: String) {
                            var subscriberParseResult: ParseResult = JsonParser.parse(result, "meta")
                            if (subscriberParseResult.code != 0)
                                UIUtils.showToast(subscriberParseResult!!.message)

                            subscriberParseResult = JsonParser.parse(result, "data")
                            if (TextUtils.isEmpty(subscriberParseResult.json)) {
                                return
                            }

                            val tempList = JSON.parseArray(subscriberParseResult.json, DutiesBean::class.java)
                            if (tempList != null && tempList.size > 0) {
                                mlist.clear()
                                for (item in tempList!!) {
                                    val selectedValue2 = Value()
                                    selectedValue2.label = item.label
                                    selectedValue2.value = item.value
                                    mlist.add(selectedValue2)
                                }
                                showPha()
                                val s2 = teamUser?.posit
                                mlist.forEach {
                                    if (it.value == s2) {
                                        it.isCheck = true
                                    }
                                }
                                customerOTCAdapter = CustomerOTCAdapter_(mContext, mlist)
                                gv_duties.adapter = customerOTCAdapter
                            }
                        }

                        override fun onFailed(what: Int, error: String) {
                            UIUtils.showToast(error)
                        }
                    })
                }
                "distributor" -> {
                    showDis()
                    department = LinkerHelper.getDepartmentName_sy(this@AddCustomerActivity, teamUser?.department)
                    tv_department_sy.text = department
                    // A null distributorPost becomes the string "null" through toString, which the
                    // next check keeps out of the field.
                    zhiwei = teamUser?.distributorPost.toString()
                    if ("null" != zhiwei) {
                        et_zhiwu.setText(zhiwei)
                    }
                }
            }
        }
        // The tag row is shown only when cusTagList is non-null and non-empty.
        if (teamUser?.cusTagList != null) {
            if (teamUser!!.cusTagList.size > 0) {
                ll_mark.visibility = View.VISIBLE
                val adapter = MarkAndTextAdapter(this@AddCustomerActivity, teamUser!!.cusTagList)
                val manager = LinearLayoutManager(this@AddCustomerActivity)
                manager.orientation = LinearLayoutManager.HORIZONTAL
                rv_.layoutManager = manager
                rv_.adapter = adapter
            } else {
                ll_mark.visibility = View.GONE
            }
        } else {
            ll_mark.visibility = View.GONE
        }

        // A null or 0 binding shows rl_unbind, which opens the bind screen; any other value shows
        // the bound row with avatar and nickname.
        if (teamUser?.binding != null) {
            if (teamUser?.binding != 0) {
                rl_bind.visibility = View.VISIBLE
                rl_unbind.visibility = View.GONE
                if (teamUser?.avatarUrl != null) {
                    Glide.with(this)
                        .load(teamUser!!.avatarUrl)
                        .apply(ImageUtils.getRoundRequestOptions()).into(iv_wx)
                }
                if (teamUser?.nickName != null) {
                    tv_wx_name.text = teamUser?.nickName
                }
            } else {
                rl_unbind.visibility = View.VISIBLE
                rl_bind.visibility = View.GONE
            }
        } else {
            rl_unbind.visibility = View.VISIBLE
            rl_bind.visibility = View.GONE
        }
        // The branches above always make one of the two rows visible, so this always sets
        // view_address_bottom to VISIBLE.
        if (rl_unbind.visibility == View.VISIBLE || rl_bind.visibility == View.VISIBLE) {
            view_address_bottom.visibility = View.VISIBLE
        } else {
            view_address_bottom.visibility = View.GONE
        }
        // After confirmation, posts cusId to api/customerBind/untyingCustomer; teamUser.id!!
        // throws if the id is null.
        tv_unbind.setOnClickListener {
            val dialog = UnBindWXDialog(this, R.style.new_circle_progress)
            dialog!!.show()
            dialog.setCancelClickListener { dialog.dismiss() }
            dialog.setSureClickListener {
                dialog.dismiss()
                val map = HashMap<String, String>()
                map["cusId"] = teamUser?.id!!
                OkHttpUtils_.getInstance(this@AddCustomerActivity).doPost("api/customerBind/untyingCustomer", map, true, UntyingCustomerCallback(this@AddCustomerActivity))
            }
        }
        // Sends an analytics event and opens CustomerBindWXActivity with the current teamUser as a
        // Serializable extra.
        rl_unbind.setOnClickListener {
            MobclickAgent.onEvent(this@AddCustomerActivity, "client_wechatmodify")
            val intent = Intent(this@AddCustomerActivity, CustomerBindWXActivity::class.java)
            intent.putExtra("teamUser", teamUser as Serializable?)
            startActivity(intent)
        }
    }

    /**
     * Shows the certificate section for a hospital customer in edit mode. It loads the stored
     * photo and then sets editability by authStatus: 1 and 3 lock the code, 2 shows the rejection
     * remark and allows a new photo, and any other value leaves it editable with no remark.
     */
    private fun showAuthorizeAbout() {
        ll_authorize_info.visibility = View.VISIBLE
        tv_job_number.isEnabled = true
        tv_job_number.text = Html.fromHtml("<font>如果不清楚客户执业证书编号<br></font>请点击：<font color='#2290FF'>执业证书编号查询</font>")
        iv_authorize_status.visibility = View.GONE
        if (!teamUser?.accessUrl.isNullOrEmpty()) {
            Glide.with(this)
                    .load(ImageUtils.getUrl(teamUser?.accessUrl))
                    .apply(ImageUtils.getErrorOptions(R.drawable.linker_placeholder))
                    .transform(CenterCrop(), RoundedCorners(8))
                    .into(iv_album_selected)
        }
        // Together with iv_delete visibility, this decides what tapping the photo does in
        // initListener. The picker opens only when the delete icon is hidden and the status is
        // neither 1 nor 3; otherwise a preview opens.
        when (teamUser?.authStatus) {
            1 -> {
                iv_authorize_status.visibility = View.VISIBLE
                ll_remark.visibility = View.GONE
                iv_delete.visibility = View.GONE
                et_doctor_code.isEnabled = false
                // "-" is only a display placeholder for a missing code; both save branches skip a
                // code equal to "-".
                et_doctor_code.setText(teamUser?.certificateCode ?: "-")
                if (teamUser?.accessUrl.isNullOrEmpty()) {
                    rl_album.visibility = View.GONE
                }
            }
            2 -> {
                if (!teamUser?.cusPicAddress.isNullOrEmpty()) {
                    // Prefills the path so that a resubmission after rejection sends the earlier
                    // photo as accessUrl unless it is replaced or deleted.
                    authorizeRelativePicUrl = teamUser!!.cusPicAddress
                }
                iv_delete.visibility = View.VISIBLE
                ll_remark.visibility = View.VISIBLE
                tv_remark_title.text = "驳回原因"
                tv_remark.text = teamUser?.remarksNew ?: ""
                et_doctor_code.isEnabled = true
                et_doctor_code.setText(teamUser?.certificateCode ?: "")
            }
            3 -> {
                iv_delete.visibility = View.GONE
                ll_remark.visibility = View.VISIBLE
                tv_remark_title.text = "认证状态"
                tv_remark.text = "审核中"
                et_doctor_code.isEnabled = false
                et_doctor_code.setText(teamUser?.certificateCode ?: "")
                if (teamUser?.accessUrl.isNullOrEmpty()) {
                    rl_album.visibility = View.GONE
                }
            }
            else -> {
                iv_delete.visibility = View.GONE
                ll_remark.visibility = View.GONE
            }
        }
    }

    /**
     * Returns a string of stars, one for each character beyond the first seven. An 11-character
     * number gives "****"; seven characters or fewer give "".
     */
    private fun getHide(phone: String): String {
        if (phone.length > 7) {
            val builder = StringBuilder()
            for (i in 0 until phone.length - 7) {
                builder.append("*")
            }
            return builder.toString()
        } else {
            return ""
        }
    }

    /**
     * Prepares a new customer. If the intent carries a device with an id, that organisation is
     * fixed and its section shown, and the method returns before the organisation row gets a click
     * listener. Otherwise tapping the row opens SelectDeviceActivity.
     */
    private fun initNewData() {//新建客户
        devicePre = intent.getSerializableExtra("device") as Device?//点从终端入口新增人携带的数据
        if (devicePre != null) {
            if (devicePre?.id != null) {
                tv_device_name.text = devicePre?.orgName
                device = devicePre
                iv_device_right.visibility = View.INVISIBLE
                tv_device_name.text = device?.orgName
                // A null orgType leaves ll_bottom hidden, and the method still returns early.
                val orgType = device?.orgType
                if (orgType != null) {
                    ll_bottom.visibility = View.VISIBLE
                    when (orgType) {
                        "hospital" -> {
                            showHos()
                            ll_authorize_info.visibility = View.VISIBLE
                            tv_job_number.isEnabled = true
                            tv_job_number.text = Html.fromHtml("<font>如果不清楚客户执业证书编号<br></font>请点击：<font color='#2290FF'>执业证书编号查询</font>")
                        }
                        "pharmacy" -> {
                            // Uses the two default positions that initData put into mlist.
                            customerOTCAdapter = CustomerOTCAdapter_(this, mlist)
                            gv_duties.adapter = customerOTCAdapter
                            showPha()
                        }
                        "clinic" -> {
                            // ll_pha appears only after a successful reply with non-empty data, so
                            // on failure no position section is shown.
                            RemoteAPI.getInstance().getOrganizationNameList(this, "clinic_cus_type", object : HttpServer.HttpResponse {
                                override fun onSucceed(what: Int, result: String) {
                                    var subscriberParseResult: ParseResult = JsonParser.parse(result, "meta")
                                    if (subscriberParseResult.code != 0)
                                        UIUtils.showToast(subscriberParseResult!!.message)

                                    subscriberParseResult = JsonParser.parse(result, "data")
                                    if (TextUtils.isEmpty(subscriberParseResult.json)) {
                                        return
                                    }

                                    val tempList = JSON.parseArray(subscriberParseResult.json, DutiesBean::class.java)
                                    if (tempList != null && tempList.size > 0) {
                                        mlist.clear()
                                        for (item in tempList!!) {
                                            val selectedValue2 = Value()
                                            selectedValue2.label = item.label
                                            selectedValue2.value = item.value
                                            mlist.add(selectedValue2)
                                        }
                                        customerOTCAdapter = CustomerOTCAdapter_(mContext, mlist)
                                        gv_duties.adapter = customerOTCAdapter
                                        showPha()
                                    }
                                }

                                override fun onFailed(what: Int, error: String) {
                                    UIUtils.showToast(error)
                                }
                            })
                        }
                        "market" -> {
                            RemoteAPI.getInstance().getOrganizationNameList(this, "market_cus_type", object : HttpServer.HttpResponse {
                                override fun onSucceed(what: Int, result: String) {
                                    var subscriberParseResult: ParseResult = JsonParser.parse(result, "meta")
                                    if (subscriberParseResult.code != 0)
                                        UIUtils.showToast(subscriberParseResult!!.message)

                                    subscriberParseResult = JsonParser.parse(result, "data")
                                    if (TextUtils.isEmpty(subscriberParseResult.json)) {
                                        return
                                    }

                                    val tempList = JSON.parseArray(subscriberParseResult.json, DutiesBean::class.java)
                                    if (tempList != null && tempList.size > 0) {
                                        mlist.clear()
                                        for (item in tempList!!) {
                                            val selectedValue2 = Value()
                                            selectedValue2.label = item.label
                                            selectedValue2.value = item.value
                                            mlist.add(selectedValue2)
                                        }
                                        customerOTCAdapter = CustomerOTCAdapter_(mContext, mlist)
                                        gv_duties.adapter = customerOTCAdapter
                                        showPha()
                                    }
                                }

                                override fun onFailed(what: Int, error: String) {
                                    UIUtils.showToast(error)
                                }
                            })
                        }
                        "distributor" -> {
                            showDis()
                        }
                       else-> {
                            ll_pha.visibility = View.GONE
                            ll_hos.visibility = View.GONE
                            ll_distributor.visibility = View.GONE
                        }
                    }
                }
                // Returning here skips the listener below, so a preset organisation cannot be
                // changed.
                return
            }
        }
        rl_device.setOnClickListener {
            if ("individual" == from) {
                // In this mode the picker gets orgType as an extra instead of a sticky event.
                startActivity(Intent(this@AddCustomerActivity, SelectDeviceActivity::class.java).apply {
                    putExtra("orgType", orgType ?: "")
                })
            } else {
                //初始化事件对象
                // 发送事件数据
                EventBus.getDefault().postSticky(DeviceEvent(device))
                jumpToActivity(SelectDeviceActivity::class.java)
            }
        }
    }


    /**
     * Starts AddressBookActivity from this activity with request code 2000. The activity argument
     * is used only to build the Intent, and no permission is checked here.
     */
    fun checkReadContacts(activity: Activity) {
        val intent = Intent(activity, AddressBookActivity::class.java)
        startActivityForResult(intent, 2000)
    }

    /**
     * Wires the certificate, phone, sex, pharmacist and save controls. The save listener validates
     * per mode and posts to the create endpoint.
     */
    override fun initListener() {

        // Opens the certificate-number lookup page in WebViewSystemActivity.
        tv_job_number.setOnClickListener {
            startActivity(Intent(mContext, WebViewSystemActivity::class.java)
                    .putExtra("url", "http://zgcx.nhc.gov.cn:9090/Doctor"))
        }
        // Clears the uploaded path and restores the add icon; with iv_delete hidden again, the
        // next tap on the photo opens the picker.
        iv_delete.setOnClickListener {
            authorizeRelativePicUrl = ""
            iv_album_selected.setImageResource(R.mipmap.ic_add_pic)
            iv_delete.visibility = View.GONE
        }
        iv_album_selected.setOnClickListener {
            if (iv_delete.visibility == View.GONE && teamUser?.authStatus != 1 && teamUser?.authStatus != 3) {
                BottomMenu.show(this, arrayOf("拍照", "相册")) { text: String?, index: Int ->
                    if (index == 0) {
                        MyPermissionHelper2.getInstance().checkCameraPermission(this) {
                            if (it) {
                                takePictureLauncher2.launch(null)
                            }
                        }
                    } else {
                        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                                .setFileProviderAuthority(LinkerApplication.MY_PROVIDER_AUTHORITIES)
                                .setCount(1)
                                .start(SelectAlbumCallback(this))
                    }
                }
            } else {
                // A freshly uploaded or prefilled path is previewed first; otherwise the server
                // accessUrl is used.
                if (authorizeRelativePicUrl.isNotEmpty()) {
                    LookPicActivity.jumpActivity(this@AddCustomerActivity, 0, listOf(authorizeRelativePicUrl))
                } else {
                    LookPicActivity.jumpActivity(this@AddCustomerActivity, 0, listOf(teamUser?.accessUrl))
                }
            }
        }
        ll_add_tel.setOnClickListener {
            // At most five rows: with five rows already present, size is 5 > 4 and the sixth is
            // refused.
            if (telList.size > 4) {
                UIUtils.showToast("最多添加5个号码")
                return@setOnClickListener
            }
            telList.add(TelNumberBean("", "1", ""))
            telAdapter.notifyDataSetChanged()
        }

        rg_select_sex.setOnCheckedChangeListener { group, checkedId -> sex = if (checkedId == R.id.btnMan) 1 else 2 }
        rg_ysh.setOnCheckedChangeListener { group, checkedId -> ysh = if (checkedId == R.id.btn_is_ysh) 1 else 0 }


        // Validates and posts the form. An existing teamUser takes the edit branch, which always
        // ends with return@setOnClickListener, so the new-customer block runs only when teamUser
        // is null. Each failed check shows a toast and ends the click.
        tv_save.setOnClickListener {
            zhiwei = et_zhiwu.text.toString()
             if (sex == 0) {
                UIUtils.showToast("请选择性别")
                return@setOnClickListener
            }

            if (teamUser != null) {//编辑客户
                run {
                    if ("individual" == orgType) {
                        // Applies only to "individual" customers; a count of 5 or more blocks the
                        // edit.
                        if (editNum > 4) {
                            UIUtils.showToast("修改失败" + " " + "今日修改分销商次数已达到" + editNum + "次")
                            return@setOnClickListener
                        }
                    }
                    if (TextUtils.isEmpty(tv_device_name.text.toString())) {
                        UIUtils.showToast("请选择终端")
                        return@setOnClickListener
                    }
                    val etAddress = et_address.text.toString()
                    // An empty address is allowed; a non-empty one must be at most 20 characters.
                    if (TextUtils.isEmpty(etAddress)) {
                    } else {
                        if (etAddress.length > 20) {
                            UIUtils.showToast("地址最长不能超过20个字符")
                            return@setOnClickListener
                        }
                    }
                    var map = HashMap<String, String?>()
                    // Branches on teamUser.orgType, not the orgType field.
                    when (teamUser?.orgType) {
                        "hospital" -> {
                            if (TextUtils.isEmpty(department)) {
                                UIUtils.showToast("请先选择科室")
                                return@setOnClickListener
                            }
                            if (TextUtils.isEmpty(zhicheng)) {
                                UIUtils.showToast("请先选择职称")
                                return@setOnClickListener
                            }
                            if (authorizeRelativePicUrl.isNotEmpty()) {
                                map["accessUrl"] = authorizeRelativePicUrl
                            }
                            val code = et_doctor_code.text.toString().trim()
                            // The code is optional, but when given it must have at least 15
                            // characters, so 14 is rejected; "-" is the locked-display placeholder
                            // and is skipped.
                            if (code.isNotEmpty() && code != "-") {
                                if (code.length < 15) {
                                    UIUtils.showToast("执业证书编码位数不得少于15位")
                                    return@setOnClickListener
                                }
                                map["certificateCode"] = code
                            }
                        }
                        "distributor" -> {
                            if (TextUtils.isEmpty(department)) {
                                UIUtils.showToast("请先选择部门")
                                return@setOnClickListener
                            }
                        }
                    }
                    // When the organisation has isPhone 0, at least one non-blank phone row is
                    // required.
                    if ("individual" == teamUser?.orgType && teamUser?.isPhone == 0) {
                        if (!judgeTelHaveNotNull()) {
                            UIUtils.showToast("分销商电话必填")
                            return@setOnClickListener
                        }
                    }
                    if (!judgeTel()) {
                        return@setOnClickListener
                    }

                    // In edit mode the whole telList is serialised, blank rows included; the
                    // new-customer branch removes blank rows first.
                    if (judgeTel()) {
                        var phoneList = Gson().toJson(telList)
                        map["tps"] = phoneList
                    }
                    map["orgId"] = teamUser!!.orgId
                    map["id"] = teamUser!!.id
                    map["cusName"] = teamUser?.cusName
                    map["sex"] = sex.toString()
                    // Sends department and posit whenever either label is set, with cusType "4".
                    // The checks below may overwrite posit and cusType.
                    if (department.isNotEmpty() || zhicheng.isNotEmpty()) {
                        map["department"] = LinkerHelper.unGetdepartment(mContext, department)
                        map["posit"] = LinkerHelper.unGetPosit(mContext, zhicheng)
                        map["cusType"] = "4"
                    }
                    // Requires mlist to hold at least one entry. This check runs for every org
                    // type. For clinic or market, mlist holds the server items, so a checked first
                    // or second item sets posit and cusType "3" here, and the when block below
                    // then overwrites both.
                    if (mlist[0].isCheck) {
                        map["posit"] = "6"
                        map["cusType"] = "3"
                    } else if (mlist.size > 1 && mlist[1].isCheck) {
                        map["posit"] = "3"
                        map["cusType"] = "3"
                    }
                    // Sets the final cusType by org type. Types not listed here, hospital and
                    // pharmacy among them, keep what the earlier steps set. For a pharmacy that is
                    // cusType "3" with posit "6" or "3", whereas the new-customer branch sends "6"
                    // or "3" as cusType.
                    when (teamUser?.orgType) {
                        "manufact" -> {
                            map["cusType"] = "2"
                        }
                        "clinic" -> {
                            run {
                                // If several options are checked, the last one in mlist decides
                                // posit.
                                for (value in mlist) {
                                    if (value.isCheck) {
                                        map["posit"] = value.value
                                        map["cusType"] = "7"
                                    }
                                }
                            }
                        }
                        "market" -> {
                            for (value in mlist) {
                                if (value.isCheck) {
                                    map["posit"] = value.value
                                    map["cusType"] = "8"
                                }
                            }
                        }
                        "individual" -> {
                            map["cusType"] = "1"
                        }
                        "distributor" -> {
                            map["cusType"] = "5"
                            if (!zhiwei.isNullOrEmpty()) {
                                map["distributorPost"] = zhiwei
                            }
                            if (department.isNotEmpty()) {
                                map["department"] = LinkerHelper.unGetdepartment_sy(this@AddCustomerActivity, department)
                            }
                        }
                    }
                    map["workAddress"] = etAddress
                    // The edit branch always sends pharmacists as "1" or "0"; the new-customer
                    // branch sends it only when it is "1".
                    if (ysh == 1) {
                        map["pharmacists"] = "1"
                    } else {
                        map["pharmacists"] = "0"
                    }
                    LogUtils.eMap(map)
                    // Shows the waiting dialog before the request; CreateCustomerCallback receives
                    // the reply.
                    showWaitingDialog("")
                    val okHttpUtils = OkHttpUtils_.getInstance(this@AddCustomerActivity)
                    okHttpUtils.doPost("api/customer/createCustomer", map, true, CreateCustomerCallback(this))
                    return@setOnClickListener
                }
            }
            //新建客户
            run {
                // New-customer branch. The name comes from et_name. An empty name only shows a
                // toast and nothing is posted, because the post sits in the final else. A
                // one-character name is rejected as too short.
                val cusName: String = et_name.text.toString()
                val accessUrl = authorizeRelativePicUrl

                val etAddress = et_address.text.toString()
                if (TextUtils.isEmpty(cusName)) {
                    UIUtils.showToast("请先输入客户姓名")
                 }else if(cusName.length<2){
                    UIUtils.showToast("客户姓名不得少于两个字")
                    return@setOnClickListener
                } else {
                    var map = HashMap<String, String?>()
                    map["cusName"] = cusName
                    // The organisation name doubles as the check that an organisation was chosen
                    // before device is dereferenced with !!.
                    if (TextUtils.isEmpty(tv_device_name.text.toString())) {
                        UIUtils.showToast("请选择终端")
                        return@setOnClickListener
                    }
                    // This local shadows the orgType field; the individual check further down
                    // consults both.
                    val orgType = device!!.orgType
                    map["orgId"] = device!!.id
                    if (orgType != null) {
                        when (orgType) {
                            "pharmacy" -> {
                                // Reads mlist[0] and mlist[1], so mlist needs at least two
                                // entries. When both are checked, the first wins and cusType
                                // becomes "6".
                                if (!mlist[0].isCheck && !mlist[1].isCheck) {
                                    UIUtils.showToast("请先选择职位")
                                    return@setOnClickListener
                                }
                                if (mlist[0].isCheck) {
                                    map["cusType"] = "6"
                                } else if (mlist[1].isCheck) {
                                    map["cusType"] = "3"
                                }
                            }
                            "hospital" -> {
                                if (TextUtils.isEmpty(department)) {
                                    UIUtils.showToast("请先选择科室")
                                    return@setOnClickListener
                                }
                                if (TextUtils.isEmpty(zhicheng)) {
                                    UIUtils.showToast("请先选择职称")
                                    return@setOnClickListener
                                }
                                map["department"] = LinkerHelper.unGetdepartment(mContext, department)
                                map["posit"] = LinkerHelper.unGetPosit(mContext, zhicheng)
                                map["cusType"] = "4"
                                // Same certificate-code rule as the edit branch: optional, at
                                // least 15 characters when given, "-" ignored.
                                val code = et_doctor_code.text.toString().trim()
                                if (code.isNotEmpty() && code != "-") {
                                    if (code.length < 15) {
                                        UIUtils.showToast("执业证书编码位数不得少于15位")
                                        return@setOnClickListener
                                    }
                                    map["certificateCode"] = code
                                }
                                if (accessUrl.isNotEmpty()) {
                                    map["accessUrl"] = accessUrl
                                }
                            }
                            "market" -> {
                                var isCheck = false
                                for (value in mlist) {
                                    if (value.isCheck) {
                                        isCheck = true
                                    }
                                }

                                if (!isCheck) {
                                    UIUtils.showToast("请先选择职位")
                                    return@setOnClickListener
                                } else {
                                    // posit takes the last checked value; cusType is written on
                                    // every pass and ends as "8".
                                    for (value in mlist) {
                                        if (value.isCheck) {
                                            map["posit"] = value.value
                                        }
                                        map["cusType"] = "8"
                                    }
                                }

                            }
                            "clinic" -> {
                                var isCheck = false
                                for (value in mlist) {
                                    if (value.isCheck) {
                                        isCheck = true
                                    }
                                }
                                if (!isCheck) {
                                    UIUtils.showToast("请先选择职位")
                                    return@setOnClickListener
                                } else {
                                    for (value in mlist) {
                                        if (value.isCheck) {
                                            map["posit"] = value.value
                                        }
                                        // Same pattern as market, ending with cusType "7".
                                        map["cusType"] = "7"
                                    }
                                }

                            }
                            "individual" -> {
                                map["cusType"] = "1"
                            }
                            "distributor" -> {
                                if (TextUtils.isEmpty(department)) {
                                    UIUtils.showToast("请先选择部门")
                                    return@setOnClickListener
                                }
                                map["cusType"] = "5"
                                if (!zhiwei.isNullOrEmpty()) {
                                    map["distributorPost"] = zhiwei
                                }
                                if (department.isNotEmpty()) {
                                    map["department"] = LinkerHelper.unGetdepartment_sy(mContext, department)
                                }
                            }
                            else -> {
                                // Any other org type, and a null orgType below, is sent with
                                // cusType "2".
                                map["cusType"] = "2"
                            }
                        }
                    } else {
                        map["cusType"] = "2"
                    }

                    // A phone is required when either the device or the activity's orgType is
                    // "individual" and the device has isPhone 0.
                    if ("individual" == orgType || "individual" == this@AddCustomerActivity.orgType) {
                        if (device?.isPhone == 0) {
                            if (!judgeTelHaveNotNull()) {
                                UIUtils.showToast("分销商电话必填")
                                return@setOnClickListener
                            }
                        }
                    }
                    if (!judgeTel()) {
                        return@setOnClickListener
                    }

                    if (judgeTel()) {
                        // Only rows with a non-empty phone are sent; when none remain, tps is left
                        // out of the request.
                        toJavaTelList.clear()
                        telList.forEach {
                            if (!it.phone.isNullOrEmpty()) {
                                toJavaTelList.add(it)
                            }
                        }
                        if(toJavaTelList.size>0){
                            var phoneList = Gson().toJson(toJavaTelList)
                            map["tps"] = phoneList
                        }
                    }
                    map["workAddress"] = etAddress
                    map["sex"] = sex.toString()
                    if (ysh == 1) {
                        map["pharmacists"] = "1"
                    }
                    LogUtils.eMap(map)
                    val okHttpUtils = OkHttpUtils_.getInstance(this@AddCustomerActivity)
                    // Uses the same endpoint as the edit branch; the request has no id, and the
                    // reply goes to CreateCustomerSimpleCallback.
                    okHttpUtils.doPost("api/customer/createCustomer", map, true, CreateCustomerSimpleCallback(this@AddCustomerActivity))
                }
            }
        }
    }

    /**
     * Shows RepeatCustomerBottomDialog for the given customer, phone and organisation ids;
     * isDestroyOnDismiss frees the popup when it closes.
     */
    fun repeatPhoneDialog(phone: String, orgId: String, cusId: String) {
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(RepeatCustomerBottomDialog(this, cusId, phone, orgId)).show()
    }

    /**
     * Handles the contact picker result for request code 2000. The chosen number is written into
     * the row remembered in telCurrentPos after removing hyphens and spaces, so "1-2 3" becomes
     * "123".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2000 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val phoneBean = data.getSerializableExtra("phoneBean") as PhoneBean
                    if (telCurrentPos != -1) {
                        telList[telCurrentPos].phone = phoneBean.telPhone.replace("-", "").replace("-", "").replace(" ", "").replace(" ", "").trim()
                        telAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_customer_new
    }

    override fun openWhiteTitle(): Boolean {
        return true
    }

    /**
     * Receives the chosen organisation on the main thread. It replaces device and orgType, first
     * hides the certificate section, then shows the section for the new type. Clinic and market
     * reload their options from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(deviceEvent: DeviceEvent) {
        device = deviceEvent.getDevice()
        tv_device_name.text = device?.orgName
        orgType = device?.orgType
        if (orgType != null) {
            ll_bottom.visibility = View.VISIBLE
            // Reset first so that switching away from a hospital hides the certificate section;
            // the hospital branch turns it back on.
            ll_authorize_info.visibility = View.GONE
            tv_job_number.text = ""
            tv_job_number.isEnabled = false

            when (orgType) {
                "pharmacy" -> {
                    // Rebuilt rather than reused, so checks made for an earlier organisation do
                    // not carry over.
                    mlist.clear()
                    val selectedValue1 = Value()
                    selectedValue1.label = "店长"
                    selectedValue1.value = "6"

                    val selectedValue2 = Value()
                    selectedValue2.label = "店员"
                    selectedValue2.value = "3"

                    mlist.add(selectedValue1)
                    mlist.add(selectedValue2)
                    customerOTCAdapter = CustomerOTCAdapter_(this, mlist)
                    gv_duties.adapter = customerOTCAdapter
                    showPha()
                }
                "hospital" -> {
                    showHos()
                    ll_authorize_info.visibility = View.VISIBLE
                    tv_job_number.isEnabled = true
                    tv_job_number.text = Html.fromHtml("<font>如果不清楚客户执业证书编号<br></font>请点击：<font color='#2290FF'>执业证书编号查询</font>")
                }
                "distributor" -> {
                    showDis()
                }
                "clinic" -> {
                    RemoteAPI.getInstance().getOrganizationNameList(this, "clinic_cus_type", object : HttpServer.HttpResponse {
                        override fun onSucceed(what: Int, result: String) {
                            var subscriberParseResult: ParseResult = JsonParser.parse(result, "meta")
                            if (subscriberParseResult.code != 0)
                                UIUtils.showToast(subscriberParseResult!!.message)

                            subscriberParseResult = JsonParser.parse(result, "data")
                            if (TextUtils.isEmpty(subscriberParseResult.json)) {
                                return
                            }

                            val tempList = JSON.parseArray(subscriberParseResult.json, DutiesBean::class.java)
                            if (tempList != null && tempList.size > 0) {
                                mlist.clear()
                                for (item in tempList!!) {
                                    val selectedValue2 = Value()
                                    selectedValue2.label = item.label
                                    selectedValue2.value = item.value
                                    mlist.add(selectedValue2)
                                }
                                customerOTCAdapter = CustomerOTCAdapter_(mContext, mlist)
                                gv_duties.adapter = customerOTCAdapter
                                showPha()
                            }
                        }

                        override fun onFailed(what: Int, error: String) {
                            UIUtils.showToast(error)
                        }
                    })
                }
                "market" -> {
                    RemoteAPI.getInstance().getOrganizationNameList(this, "market_cus_type", object : HttpServer.HttpResponse {
                        override fun onSucceed(what: Int, result: String) {
                            var subscriberParseResult: ParseResult = JsonParser.parse(result, "meta")
                            if (subscriberParseResult.code != 0)
                                UIUtils.showToast(subscriberParseResult!!.message)

                            subscriberParseResult = JsonParser.parse(result, "data")
                            if (TextUtils.isEmpty(subscriberParseResult.json)) {
                                return
                            }

                            val tempList = JSON.parseArray(subscriberParseResult.json, DutiesBean::class.java)
                            if (tempList != null && tempList.size > 0) {
                                mlist.clear()
                                for (item in tempList!!) {
                                    val selectedValue2 = Value()
                                    selectedValue2.label = item.label
                                    selectedValue2.value = item.value
                                    mlist.add(selectedValue2)
                                }
                                customerOTCAdapter = CustomerOTCAdapter_(mContext, mlist)
                                gv_duties.adapter = customerOTCAdapter
                                showPha()
                            }
                        }

                        override fun onFailed(what: Int, error: String) {
                            UIUtils.showToast(error)
                        }
                    })
                }
                else -> {
                    ll_pha.visibility = View.GONE
                    ll_hos.visibility = View.GONE
                    ll_distributor.visibility = View.GONE
                }
            }

        }
    }

    /**
     * showDis, showPha and showHos each leave exactly one of the hospital, distributor and
     * pharmacy sections visible; showHos also shows ll_yaoshihui.
     */
    private fun showDis() {
        ll_hos.visibility = View.GONE
        ll_distributor.visibility = View.VISIBLE
        ll_pha.visibility = View.GONE
    }

    private fun showPha() {
        ll_hos.visibility = View.GONE
        ll_distributor.visibility = View.GONE
        ll_pha.visibility = View.VISIBLE
    }

    private fun showHos() {
        ll_yaoshihui.visibility = View.VISIBLE
        ll_hos.visibility = View.VISIBLE
        ll_distributor.visibility = View.GONE
        ll_pha.visibility = View.GONE
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun showMessage(message: String?) {}

    /**
     * Checks every non-empty phone and stops at the first bad row with a 1-based toast. Numbers
     * starting with "1" must have 11 characters; numbers starting with "0" must have 11 or 12. Any
     * other number of 7 or 8 characters is told to add an area code, and everything else fails.
     * Prefixes are tested before length, so "12345678" fails as a mobile number, not as a
     * landline.
     */
    fun judgeTel(): Boolean {
        for (index in 0 until telList.size) {
            if (!telList[index].phone.isNullOrEmpty()) {
                when {
                    telList[index].phone.startsWith("1") -> {//手机号
                        if (telList[index].phone.length != 11) {
                            UIUtils.showToast("第" + (index + 1) + "条手机号格式错误")
                            return false
                        }
                    }
                    telList[index].phone.startsWith("0") -> {//固话 需要加区号
                        if (telList[index].phone.length == 11 || telList[index].phone.length == 12) {
                            //固话带区号
                        } else {
                            UIUtils.showToast("第" + (index + 1) + "固话格式错误")
                            return false
                        }
                    }
                    telList[index].phone.length == 7 || telList[index].phone.length == 8 -> {
                        UIUtils.showToast("第" + (index + 1) + "固话前请加区号")
                        return false
                    }
                    else -> {
                        UIUtils.showToast("第" + (index + 1) + "电话格式错误")
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * True when at least one row has a non-empty phone; used for the isPhone 0 requirement.
     */
    fun judgeTelHaveNotNull(): Boolean {
        return telList.any {
            it.phone.isNullOrEmpty().not()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun showLoading() {
        showWaitingDialog("")
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Receives the certificate upload result. -201 clears the path and reports failure. 201 stores
     * any returned domain in AppConst.picBaseUrl and the "domain" preference before the image is
     * loaded through ImageUtils.getUrl. It then keeps filePath and shows iv_delete, so the next
     * tap on the photo opens the preview.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            -201 -> {
                authorizeRelativePicUrl = ""
                UIUtils.showToast("图片上传失败")
            }
            201 -> {
                val fileBean = message.obj as FileDBean
                fileBean.accessUrl
                val filePath = fileBean.filePath
                val domain = fileBean.domain
                if (!TextUtils.isEmpty(domain)) {
                    AppConst.picBaseUrl = domain
                    SharedPreferencesUtil.saveStringData(this@AddCustomerActivity, "domain", domain)
                }
                if (!TextUtils.isEmpty(filePath)) {
                    authorizeRelativePicUrl = filePath
                    Glide.with(this).load(ImageUtils.getUrl(filePath))
                            .transform(CenterCrop(), RoundedCorners(8))
                            .into(iv_album_selected)
                    iv_delete.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 图片上传
     */
    private val takePictureLauncher2 = registerForActivityResult(TakePhotoContract()) {
        it?.let { uri ->
            val degree = PhotoUtils.getOrientation(this, uri)
            val bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(uri))
            val cameraFile = PhotoUtils.createPhoto2(this, bitmap, degree, -1, "")
            val fileMessage = Message.obtain(this)
            fileMessage.obj = cameraFile
            // Shows the waiting dialog, then uploads the file with what 201 so the reply is routed
            // to the 201 branch of handleMessage.
            showLoading()
            commonPresenter.upFilesGetUrls(fileMessage, 201, false)
        }
    }
}

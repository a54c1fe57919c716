/*
 * Collects the details of one customer tied to a chosen organization and sends them to the
 * presenter, either as a new customer or as an edit of an existing one. In edit mode initAny asks
 * the presenter for the customer's details, and the reply in handleMessage builds a Device, lays
 * out the organization-specific sections through setDeviceAbout and then fills every field through
 * setCustomerUI. Picking a different organization arrives on the "selectDevice" EventBus tag,
 * which wipes the form (except the name) and lays it out again. commitData checks the inputs for
 * the current orgType, builds a parameter map and calls createOrgModifyCustomer, whose reply
 * returns to handleMessage with what 1. The phone rows, the selected organization, the picked post
 * codes, the uploaded picture URL and the daily edit counter are fields shared by all these paths.
 */
package com.telredex.linker.functional.customer.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.BottomMenu
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.thridPicSelectorAbout.GlideEngine
import com.telredex.linker.databinding.FragmentCustomerOperaBinding
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.common.FileDBean
import com.telredex.linker.functional.customer.adapter.AttributeAdapter
import com.telredex.linker.functional.dialog.CusSelectPostBottomPopup
import com.telredex.linker.functional.dialog.RepeatCustomerBottomDialog
import com.telredex.linker.functional.lookpic.LookPicActivity
import com.telredex.linker.functional.myenum.DepartmentEnum
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.functional.utils.MyUriUtils
import com.telredex.linker.ui.activity_.customer.AddressBookActivity
import com.telredex.linker.ui.activity_.customer.adapter.AddTelAdapter
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean
import com.telredex.linker.ui.activity_.customer.bean.TelNumberBean
import com.telredex.linker.ui.activity_.online.CustomerBindWXActivity
import com.telredex.linker.ui.activity_.online.SelectDeviceActivity
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.JsonUtilsNew
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.bean.Value
import com.telredex.linker.utils.gson.AddCustomer
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.utils.MyTextUtils
import java.io.File
import java.text.SimpleDateFormat
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * currentDevice, when given, is an organization chosen in advance and locks the organization
 * selector; a non-empty customerId switches on edit mode; isGather makes a successful save clear
 * the form instead of finishing the activity; from equal to "individual" narrows the organization
 * picker to that type.
 */
class CustomerOperaFragment(
    private var currentDevice: Device? = null,
    private var customerId: String? = null,
    private val isGather: Boolean = false,
    val from: String? = null
) :
    BaseFragment<FragmentCustomerOperaBinding, OrgCustomerPresenter>(), IView {
    /**
     * Set at the end of initAny from customerId; it picks the edit or add branch in commitData and
     * the success text in handleMessage.
     */
    private var isModifyCustomer = false
    /**
     * Number of edits saved today for an "individual" organization; getFxsEditNum loads it, each
     * such successful edit adds one, and commitData refuses once it is above 4.
     */
    private var editNum: Int = 0
    /**
     * 0 means no choice, 1 man, 2 woman; commitData sends it only when above 0.
     */
    private var selectedSex: Int = 0
    /**
     * 1 for the yes button, 0 otherwise; commitData always sends it as "pharmacists".
     */
    private var selectedYsh: Int = 0
    private lateinit var telAdapter: AddTelAdapter
    /**
     * Rows shown by telAdapter; the adapter callbacks and onActivityResult change the beans in
     * place, then notify the adapter.
     */
    private val telList = ArrayList<TelNumberBean>()
    /**
     * Rebuilt on every submit from the rows that have a phone, then serialized to JSON as "tps".
     */
    private val toJavaTelList = ArrayList<TelNumberBean>()
    /**
     * Row that opened the address book, so that onActivityResult knows where to write the picked
     * number; -1 means none.
     */
    private var telCurrentPos = -1
    private val commonPresenterKt = CommonPresenterKt()
    /**
     * Authorization picture sent as "cusPicAddress" for hospitals; set by a successful upload
     * (what 201) or by a rejected record's cusPicAddress, and set to "" by delete or failed
     * upload.
     */
    private var authorizeRelativePicUrl: String? = null
    /**
     * Maps each label picked in showSelectPostDialog to its code; commitData looks up the label
     * shown in tvZhiwei here. Labels from all four dialogs share this one map, so a repeated label
     * keeps the last code picked.
     */
    private val selectedPostMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Authorization status of the loaded record; statuses 1 and 3 turn a tap on the picture into
     * viewing instead of picking.
     */
    private var teamUserAuthStatus: Int = 0
    /**
     * Server picture shown in the viewer when no uploaded picture exists; "" when the record has
     * none.
     */
    private var teamUserAccessUrl: String = ""
    /**
     * Certificate code of the loaded record, written back into the field by hideCertNo.
     */
    private var originalCertNo: String? = null

    /**
     * Bound to the main looper so the delayed runnable can touch the views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted 5000 ms after the full certificate code is shown (what 20).
     */
    private val runnable = Runnable { hideCertNo() }

    /**
     * Takes a Device posted on the "selectDevice" tag; any other type is ignored. clearData(false)
     * wipes the previous organization's fields but keeps the typed name, and then the new
     * organization is stored and laid out.
     */
    @Subscriber(tag = "selectDevice")
    private fun opera(bean: Any) {
        when (bean) {
            is Device -> {
                clearData(false)
                currentDevice = bean
                setDeviceAbout(bean)
            }
        }
    }

    /**
     * Keeps the WeChat area in step with a TeamUser posted on this tag: a non-zero binding shows
     * the bound row with avatar and nickname, 0 shows the bind entry. This fragment posts on the
     * tag itself after a successful unbind.
     */
    @Subscriber(tag = "eventbus_update_bind_wx")
    private fun opera2(bean: Any) {
        when (bean) {
            is TeamUser -> {
                if (bean.binding != 0) {
                    vb.llBindWx.visibility = View.VISIBLE
                    vb.llUnbindWx.visibility = View.GONE
                    Glide.with(this).load(bean.avatarUrl ?: "").apply(ImageUtils.getRoundRequestOptions())
                        .into(vb.ivWx)
                    vb.tvWxNick.text = bean.nickName ?: ""
                } else {
                    vb.llUnbindWx.visibility = View.VISIBLE
                    vb.llBindWx.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Dispatches presenter replies by message.what: 1 save result, 2 customer details, 20 and -20
     * the certificate code request, 201 and -201 the picture upload, 3 WeChat unbind.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            1 -> {
                val jsonStr: String = message.str
                if (JsonUtilsNew.getJsonStatusIsSuccess(jsonStr)) {
                    // Editing an "individual" organization adds one to editNum and stores it with
                    // today's day; with editNum 2 before the save it becomes 3 and the toast
                    // reports 5 - 3 = 2 edits left today.
                    val sucStr = if (isModifyCustomer) {
                        if (currentDevice?.orgType == "individual") {
                            editNum += 1
                            // Stored as "<day>和<count>", the format getFxsEditNum splits on "和".
                            SharedPreferencesUtil.saveStringData(
                                activity,
                                "editNum-" + AppConst.USER.id,
                                CreateTimeUtils.getToday_day() + "和" + editNum
                            )
                            "修改成功 今日还能修改分销商" + (5 - editNum) + "次"
                        } else {
                            "修改成功"
                        }
                    } else {
                        "添加成功"
                    }
                    UIUtils.showToast(sucStr)
                    // When gathering, the whole form, name included, is reset for the next
                    // customer; otherwise listeners on "addCustomerSuccess" are told, and the
                    // saved customer is returned as "selectVistorItem" with RESULT_OK before the
                    // activity closes.
                    if (isGather) {
                        clearData()
                    } else {
                        EventBus.getDefault().post("", "addCustomerSuccess")
                        val retData = Gson().fromJson(jsonStr, AddCustomer::class.java)
                        val intent = Intent();
                        intent.putExtra("selectVistorItem", retData.data)
                        activity?.setResult(Activity.RESULT_OK, intent);
                        activity?.finish()
                    }
                } else {
                    // Code 7000001 opens the duplicate-customer dialog with the reply's data, but
                    // only when that data is non-empty and an organization is set; any other
                    // failure shows the server's message.
                    if (JsonUtilsNew.getCodeByJson(jsonStr) == 7000001) {
                        val dataStr = JsonUtilsNew.getDataStrByJson(jsonStr)
                        if (!dataStr.isNullOrEmpty() && currentDevice != null) {
                            repeatPhoneDialog(dataStr, currentDevice!!.id)
                        }
                    } else {
                        UIUtils.showToast(JsonUtilsNew.getMessageByJson(jsonStr))
                    }
                }
            }
            -20 -> {
                // Reply to a failed certificate code request: the checkbox goes back to unchecked.
                vb.cbHideCertNumber.isChecked = false
            }
            // The organization fields of the loaded customer are copied into a fresh Device so the
            // layout matches picking that organization by hand. setDeviceAbout must run before
            // setCustomerUI, since it hides every organization section that setCustomerUI may then
            // show.
            2 -> {
                val teamUser = message.obj as TeamUser
                teamUserAuthStatus = teamUser.authStatus
                teamUserAccessUrl = teamUser.accessUrl ?: ""
                val device = Device()
                device.id = teamUser.orgId
                device.orgType = teamUser.orgType
                device.orgName = teamUser.orgName
                device.isPhone = teamUser.isPhone
                currentDevice = device
                setDeviceAbout(device)
                setCustomerUI(teamUser)
            }
            // An empty URL changes nothing; a non-empty one is kept for submit, previewed with 8
            // px rounded corners, and the delete icon appears, which also makes a tap on the
            // picture open the viewer.
            201 -> {
                val fileDBean = message.obj as FileDBean
                val picUrl = fileDBean.fileUrl
                if (!TextUtils.isEmpty(picUrl)) {
                    authorizeRelativePicUrl = picUrl
                    Glide.with(this).load(ImageUtils.getUrl(picUrl))
                        .transform(CenterCrop(), RoundedCorners(8)).into(vb.ivAlbumSelected);
                    vb.ivDelete.visibility = View.VISIBLE
                }
            }
            -201 -> {
                // Clears the URL so a failed upload leaves no picture to send.
                authorizeRelativePicUrl = ""
                UIUtils.showToast("图片上传失败")
            }
            // Shows the certificate code returned by the presenter and schedules hideCertNo, which
            // after 5000 ms writes originalCertNo back and unchecks the box.
            20 -> {
                vb.etDoctorCode.setText(message.obj as String? ?: "")
                handler.postDelayed(runnable, 5000)
            }
            // Posting a TeamUser with binding 0 makes opera2 and any other subscriber of the tag
            // show the unbound state.
            3 -> {
                UIUtils.showToast("微信解绑成功")
                val teamUser = TeamUser()
                teamUser.binding = 0
                EventBus.getDefault().post(teamUser, "eventbus_update_bind_wx")
                vb.llUnbindWx.visibility = View.VISIBLE
                vb.llBindWx.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the name limit to 10 and the address to 199 characters, shows the commit bar only when
     * the "app_customer_add" preference is 0, then wires listeners, builds the phone list and
     * loads today's edit count. initAdapter must run before anything that touches telAdapter,
     * which is lateinit.
     */
    override fun initAny() {
        MyTextUtils.setEditTextInhibitInputSpeChat(vb.etName, 10)
        MyTextUtils.setEditTextInhibitInputSpeChat(vb.etAddress, 199)
        if (SharedPreferencesUtil.getIntData(activity, "app_customer_add", 0) == 0)
            vb.llCommit.visibility = View.VISIBLE
        else
            vb.llCommit.visibility = View.GONE
        initListener()
        initAdapter()
        getFxsEditNum()
        // An organization given in advance cannot be changed: the selector is disabled and its
        // arrow drawable removed.
        currentDevice?.let {
            setDeviceAbout(it)
            vb.llSelectDevice.isEnabled = false
            vb.tvDevice.setCompoundDrawables(null, null, null, null)
        }
        // Edit mode locks the organization as well, hides the required markers and asks for the
        // customer's details; the reply arrives later as what 2.
        if (!customerId.isNullOrEmpty()) {
            vb.llSelectDevice.isEnabled = false
            vb.tvDevice.setCompoundDrawables(null, null, null, null)
            vb.tvNameRequired.visibility = View.GONE
            vb.tvDeviceRequired.visibility = View.GONE
            showLoading()
            mPresenter.getCustomerDetail(Message.obtain(this), customerId!!)
        }
        isModifyCustomer = !customerId.isNullOrEmpty()
    }

    /**
     * Starts with one empty row whose tag type is "1"; child clicks on delete, address book, tag
     * and switch are handled below by position.
     */
    private fun initAdapter() {
        telList.clear()
        toJavaTelList.clear()
        telList.add(TelNumberBean("", "1", ""))
        telAdapter = AddTelAdapter(telList)
        vb.rvPhone.layoutManager = LinearLayoutManager(activity)
        vb.rvPhone.adapter = telAdapter
        telAdapter.addChildClickViewIds(R.id.iv_del, R.id.iv_book, R.id.tv_tag, R.id.switch_button)
        telAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = telList[position]
            when (view.id) {
                R.id.iv_book -> {
                    // Remembers the row so that the address book result (request 2000) is written
                    // into it.
                    telCurrentPos = position
                    startActivityForResult(Intent(activity, AddressBookActivity::class.java), 2000)
                }
                R.id.iv_del -> {
                    // Deleting may leave no rows at all; llAddTel adds a new empty one.
                    telList.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
                R.id.switch_button -> {
                    // Toggles this row's main flag and clears every other row's, so at most one
                    // row is main; switching the main row off leaves none, which judgeTel rejects
                    // while any phone is filled.
                    bean.main = if (bean.main == 1) 0 else 1
                    //当前处于选中状态，其它取消
                    for (i in telList.indices) {
                        if (i != position) {
                            telList[i].main = 0
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                R.id.tv_tag -> {
                    // The tag can be changed only on rows whose id is empty, as new rows are. The
                    // stored tag is the 1-based menu index: picking the third item (index 2)
                    // stores "3".
                    if (bean.id.isEmpty()) {
                        BottomMenu.show(
                            activity as AppCompatActivity,
                            arrayOf("电话", "手机", "住宅", "私人", "工作"),
                            { _, index ->
                                telList[position].tagType = (index + 1).toString()
                                adapter.notifyDataSetChanged()
                            }).setCancelButtonTextInfo(TextInfo().setFontColor(Color.parseColor("#222222")))
                    }
                }
            }
        }
    }


    private fun initListener() {
        // The tip text links to a certificate lookup page opened in WebViewSystemActivity.
        vb.tvAuthenticationTip.text =
            Html.fromHtml("<font>如果不清楚客户执业证书编号</font>请点击：<font color='#2290FF'>执业证书编号查询</font>")
        vb.tvAuthenticationTip.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    WebViewSystemActivity::class.java
                ).putExtra("url", "http://zgcx.nhc.gov.cn:9090/Doctor")
            )
        }
        // Checking the box in edit mode asks the presenter for the certificate code, answered as
        // what 20 or -20; a user uncheck is turned straight back into checked.
        vb.cbHideCertNumber.setOnClickListener {
            if (vb.cbHideCertNumber.isChecked) {
                if (!customerId.isNullOrEmpty()) {
                    mPresenter.viewAuthCode(Message.obtain(this), customerId!!)
                }
            } else {
                vb.cbHideCertNumber.isChecked = true
            }
        }
        // When the authorization row is shown, focusing a code that contains "*" empties the field
        // so a new code is typed from scratch.
        vb.etDoctorCode.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus && vb.rlAuthorize.visibility == View.VISIBLE) {
                    val docretCode = vb.etDoctorCode.text;
                    if (docretCode.contains("*")) {
                        vb.etDoctorCode.setText("");
                    }
                }
            }

        }
        //提交数据
        vb.tvCommit.setOnClickListener { commitData() }
        //选择生日
        vb.tvBirthday.setOnClickListener { selectTimeDialog() }
        //点击查看更多
        vb.tvLookMore.setOnClickListener {
            // Toggles the extra section and swaps the label and arrow; hospitals show major,
            // interest and school, individuals hide them, other types leave them as they were.
            if (vb.llMore.visibility == View.VISIBLE) {
                vb.llMore.visibility = View.GONE
                vb.tvLookMore.text = "查看更多"
                val drawable = resources.getDrawable(R.mipmap.xianxiajiantou_hui)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                vb.tvLookMore.setCompoundDrawables(null, null, drawable, null)
            } else {
                vb.llMore.visibility = View.VISIBLE
                if (currentDevice?.orgType == "hospital") {
                    vb.llMajor.visibility = View.VISIBLE
                    vb.llInterest.visibility = View.VISIBLE
                    vb.llSchool.visibility = View.VISIBLE
                } else if (currentDevice?.orgType == "individual") {
                    vb.llMajor.visibility = View.GONE
                    vb.llInterest.visibility = View.GONE
                    vb.llSchool.visibility = View.GONE
                }
                vb.tvLookMore.text = "收起更多"
                val drawable = resources.getDrawable(R.mipmap.xiangshangjiantou_hui)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                vb.tvLookMore.setCompoundDrawables(null, null, drawable, null)
            }
        }
        // Any checked id other than rb_man counts as woman (2).
        vb.rgSelectSex.setOnCheckedChangeListener { _, checkedId ->
            selectedSex = if (checkedId == R.id.rb_man) {
                1
            } else {
                2
            }
        }
        vb.rgSelectYsh.setOnCheckedChangeListener { _, checkedId ->
            selectedYsh = if (checkedId == R.id.rb_ysh_yes) 1 else 0
        }
        //科室
        vb.tvKeshi.setOnClickListener { showSelectPostDialog(DepartmentEnum.KESHI) }
        //职称
        vb.tvZhicheng.setOnClickListener { showSelectPostDialog(DepartmentEnum.ZHICHENG) }
        //职位
        vb.tvZhiwei.setOnClickListener { showSelectPostDialog(DepartmentEnum.ZHIWEI) }
        //部门
        vb.tvBumen.setOnClickListener { showSelectPostDialog(DepartmentEnum.BUMENG) }
        //选择终端
        vb.llSelectDevice.setOnClickListener {
            // When opened from "individual", the picker gets orgType "individual"; the chosen
            // Device comes back on the "selectDevice" tag.
            if ("individual" == from)
                startActivity(
                    Intent(
                        activity,
                        SelectDeviceActivity::class.java
                    ).putExtra("orgType", "individual")
                )
            else
                startActivity(Intent(activity, SelectDeviceActivity::class.java))
        }
        //添加电话号码
        vb.llAddTel.setOnClickListener {
            // Size above 4 means five rows already, so a sixth is refused.
            if (telList.size > 4) {
                UIUtils.showToast("最多添加5个号码")
                return@setOnClickListener
            }
            telList.add(TelNumberBean("", "1", ""))
            telAdapter.notifyDataSetChanged()
        }
        // Resets the placeholder and clears the URL; hiding the delete icon lets the next tap on
        // the picture open the picker again.
        vb.ivDelete.setOnClickListener {
            vb.ivAlbumSelected.setImageResource(R.mipmap.ic_add_pic)
            vb.ivDelete.visibility = View.GONE
            authorizeRelativePicUrl = ""
        }
        vb.ivAlbumSelected.setOnClickListener {
            // The picker opens only when no picture is shown (delete icon hidden) and the status
            // is neither 1 nor 3; otherwise the uploaded picture, or failing that the server
            // picture, opens in LookPicActivity.
            if (vb.ivDelete.visibility == View.GONE && teamUserAuthStatus != 1 && teamUserAuthStatus != 3) {
                BottomMenu.show(
                    activity as AppCompatActivity,
                    arrayOf("拍照", "相册"),
                    { _, index ->
                        takePhoto(index)
                    })
            } else {
                if (!authorizeRelativePicUrl.isNullOrEmpty()) {
                    LookPicActivity.jumpActivity(
                        activity,
                        0,
                        listOf(authorizeRelativePicUrl)
                    )
                } else {
                    LookPicActivity.jumpActivity(activity, 0, listOf(teamUserAccessUrl))
                }
            }
        }
    }


    //选择出生日期
    private fun selectTimeDialog() {
        // Only year, month and day are picked; the result is written as yyyy-MM-dd, for example
        // 1990-03-07.
        val timePicker = TimePickerBuilder(
            activity
        ) { date, _ ->
            if (date != null) {
                val format = SimpleDateFormat("yyyy-MM-dd")
                vb.tvBirthday.text = format.format(date.time)
            }
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(true)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
        timePicker.show()
    }

    //获取编辑分销商次数
    private fun getFxsEditNum() {
        // Reads "<day>和<count>": when the first part equals today's day the count is used, for
        // example 3; another day gives 0. A missing value or one without "和" leaves editNum as it
        // is.
        val jsonStr =
            SharedPreferencesUtil.getStringData(activity, "editNum-" + AppConst.USER.id, "")
        if (!jsonStr.isNullOrEmpty()) {
            if (jsonStr.contains("和")) {
                val items = jsonStr.split("和")
                editNum = if (CreateTimeUtils.getToday_day() == items[0]) {
                    items[1].toInt()
                } else {
                    0
                }
            }
        }
    }

    /**
     * Fills the form from a loaded customer. The name becomes read-only, and the default phone row
     * is replaced only when the record has at least one phone.
     */
    @SuppressLint("SetTextI18n")
    private fun setCustomerUI(teamUser: TeamUser) {
        teamUser.boyaCusPhoneList?.let {
            if (it.size > 0) {
                telList.clear()
                for (bean in it) {
                    telList.add(bean)
                }
                telAdapter.notifyDataSetChanged()
            }
        }
        vb.etName.isEnabled = false
        vb.etName.setText(teamUser.cusName ?: "")
        // "1" or "2" checks the matching button; any other value, null included, clears both and
        // sets 0.
        when (teamUser.sex) {
            "1" -> {
                vb.rbMan.isChecked = true
                selectedSex = 1
            }
            "2" -> {
                vb.rbWoman.isChecked = true
                selectedSex = 2
            }
            else -> {
                vb.rbMan.isChecked = false
                vb.rbWoman.isChecked = false
                selectedSex = 0
            }
        }
        teamUser.let {
            // Only "1" checks yes; every other value checks no.
            if (it.pharmacists == "1") {
                vb.rbYshYes.isChecked = true
                selectedYsh = 1
            } else {
                vb.rbYshNo.isChecked = true
                selectedYsh = 0
            }
            when (it.orgType) {
                "individual" -> {
                    vb.tvLookMore.visibility = View.VISIBLE
                }
                "pharmacy", "clinic", "market" -> {
                    // The stored post code is matched against getPhaPostList, which depends on
                    // currentDevice.orgType, already set by the caller; no match leaves the field
                    // as it was.
                    val list = getPhaPostList().filter { item ->
                        item.value == it.posit
                    }
                    if (list.isNotEmpty())
                        vb.tvZhiwei.text = list.firstOrNull()?.label
                }
                "hospital" -> {
                    // Hospitals also get the certificate and picture section, filled by status in
                    // showAuthorizeAbout.
                    showAuthorizeAbout(it)
                    vb.tvLookMore.visibility = View.VISIBLE
                    vb.tvKeshi.text = LinkerHelper.getDepartmentName(activity, it.department)
                    if (it.posit != null) {
                        vb.tvZhicheng.text = LinkerHelper.getPosit(activity, it.posit)
                    }
                }
                "distributor" -> {
                    vb.tvBumen.text = LinkerHelper.getDepartmentName_sy(activity, it.department)
                    vb.etZhiwu.setText(it.distributorPost ?: "")
                }
            }
        }
        // Tags show in a horizontal list laid out in reverse; an absent or empty list hides the
        // row.
        if (teamUser.cusTagList != null && teamUser.cusTagList.isNotEmpty()) {
            vb.llMark.visibility = View.VISIBLE
            val attributeAdapter = AttributeAdapter()
            val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, true)
            vb.rvMark.layoutManager = linearLayoutManager
            vb.rvMark.adapter = attributeAdapter
            attributeAdapter.setList(teamUser.cusTagList)
        } else {
            vb.llMark.visibility = View.GONE
        }
        vb.viewWxLine.visibility = View.VISIBLE
        if (teamUser.binding != 0) {
            vb.llBindWx.visibility = View.VISIBLE
            vb.llUnbindWx.visibility = View.GONE
            Glide.with(this).load(teamUser.avatarUrl ?: "").apply(ImageUtils.getRoundRequestOptions())
                .into(vb.ivWx)
            vb.tvWxNick.text = teamUser.nickName ?: ""
        } else {
            vb.llUnbindWx.visibility = View.VISIBLE
            vb.llBindWx.visibility = View.GONE
        }
        // Binding opens CustomerBindWXActivity with this record.
        vb.llUnbindWx.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    CustomerBindWXActivity::class.java
                ).putExtra("teamUser", teamUser)
            )
        }
        // After confirmation the unbind uses customerId, or the record's own id when customerId is
        // null; success arrives as what 3.
        vb.tvUnbind.setOnClickListener {
            MyDialogView.getInstance().showConfirmDialog(
                activity as AppCompatActivity?,
                "是否解绑此微信"
            ) {
                showLoading()
                mPresenter.unBindWxByCusId(
                    Message.obtain(this),
                    customerId ?: teamUser.id
                )
                teamUser.binding = 0//用于发送更新UI信息
            }
        }

        //地址
        vb.etAddress.setText(teamUser.sendAddress ?: "")
        //生日
        vb.tvBirthday.setText(teamUser.birthDate ?: "")
        //政务岗位
        vb.etSociologyPost.setText(teamUser.sociologyPost ?: "")
        //行政岗位
        vb.etAdminPost.setText(teamUser.adminPost ?: "")
        //专业
        vb.etMajor.setText(teamUser.major ?: "")
        //负责人名字
        vb.etContactName.setText(teamUser.contactName ?: "")
        //合作
        vb.etCooperation.setText(teamUser.cooperation ?: "")
        //兴趣爱好
        vb.etHobby.setText(teamUser.hobby ?: "")
        //地区
        vb.etRegion.setText(teamUser.region ?: "")
        //毕业院校
        vb.etSchool.setText(teamUser.school ?: "")
        //备注
        vb.etRemarks.setText(teamUser.remarks ?: "")
    }

    /**
     * Hides every organization section first, then shows the ones for orgType: individual the
     * "more" toggle; hospital the toggle, hospital posts and authentication; pharmacy, clinic or
     * market the post row; distributor the distributor post row. Any other type shows only the
     * phones.
     */
    private fun setDeviceAbout(bean: Device) {
        currentDevice = bean
        vb.tvDevice.text = bean.orgName ?: ""
        vb.llPhone.visibility = View.VISIBLE
        //先隐藏
        vb.llPostHos.visibility = View.GONE
        vb.llPostSy.visibility = View.GONE
        vb.llPostPhar.visibility = View.GONE
        vb.llAuthentication.visibility = View.GONE
        vb.tvLookMore.visibility = View.GONE
        vb.llMore.visibility = View.GONE
        vb.tvLookMore.text = "查看更多"
        when (bean.orgType) {
            "individual" -> {
                vb.tvLookMore.visibility = View.VISIBLE
            }
            "hospital" -> {
                vb.tvLookMore.visibility = View.VISIBLE
                vb.llPostHos.visibility = View.VISIBLE
                vb.llAuthentication.visibility = View.VISIBLE
            }
            "pharmacy", "clinic", "market" -> {
                vb.llPostPhar.visibility = View.VISIBLE
            }
            "distributor" -> {
                vb.llPostSy.visibility = View.VISIBLE
            }
        }
    }

    //提交数据
    private fun commitData() {
        // New customers need a name of at least 2 characters; edits skip that check, send the
        // customer id and obey the daily limit for individual organizations.
        val params: MutableMap<String, Any> = HashMap()
        val name = vb.etName.text.toString()
        if (!isModifyCustomer) {
            if (TextUtils.isEmpty(name)) {
                UIUtils.showToast("请先输入客户姓名")
                return
            }
            if (name.length < 2) {
                UIUtils.showToast("客户姓名不得少于两个字")
                return
            }
        } else {
            // editNum above 4 means five edits today; the sixth is refused.
            if (currentDevice?.orgType == "individual" && editNum > 4) {
                UIUtils.showToast("修改失败 今日修改分销商次数已达到${editNum}次")
                return
            }
            params["id"] = customerId ?: ""
        }
        params["cusName"] = name
        // Nothing is sent unless both the organization name is shown and currentDevice is set;
        // otherwise the user is asked to choose one.
        if (vb.tvDevice.text.toString().isNotEmpty() && currentDevice != null) {
            params["orgId"] = currentDevice!!.id ?: ""
            // cusType by orgType: pharmacy uses the picked post code, clinic "7" and market "8"
            // with the post as posit, hospital "4", individual "1", distributor "5", any other
            // type "2".
            when (currentDevice!!.orgType) {
                "pharmacy" -> {
                    val zhiwu = vb.tvZhiwei.text.toString()
                    if (zhiwu.isEmpty()) {
                        UIUtils.showToast("请先选择职位")
                        return
                    }
                    params["cusType"] = selectedPostMap[zhiwu] ?: ""
                }

                "clinic" -> {
                    val zhiwu = vb.tvZhiwei.text.toString()
                    if (zhiwu.isEmpty()) {
                        UIUtils.showToast("请先选择职位")
                        return
                    }
                    params["cusType"] = "7"
                    params["posit"] = selectedPostMap[zhiwu] ?: ""
                }
                "market" -> {
                    val zhiwu = vb.tvZhiwei.text.toString()
                    if (zhiwu.isEmpty()) {
                        UIUtils.showToast("请先选择职位")
                        return
                    }
                    params["cusType"] = "8"
                    params["posit"] = selectedPostMap[zhiwu] ?: ""
                }
                "hospital" -> {
                    // Department and title are required; their labels are turned back into codes
                    // by LinkerHelper.
                    val str_keshi = vb.tvKeshi.text.toString()
                    val zhicheng = vb.tvZhicheng.text.toString()
                    if (str_keshi.isEmpty()) {
                        UIUtils.showToast("请先选择科室")
                        return
                    }
                    if (zhicheng.isEmpty()) {
                        UIUtils.showToast("请先选择职称")
                        return
                    }
                    params["department"] =
                        LinkerHelper.unGetdepartment(activity, str_keshi)
                    params["posit"] = LinkerHelper.unGetPosit(activity, zhicheng)
                    params["cusType"] = "4"
                    // "-" is what a locked record without a code shows, so it is not sent; a
                    // 14-character code is refused, 15 or more is sent, and an empty field sends
                    // "".
                    val certCode = vb.etDoctorCode.text.toString().trim()
                    if (certCode.isNotEmpty() && "-" != certCode) {
                        if (certCode.length < 15) {
                            UIUtils.showToast("执业证书编码位数不得少于15位")
                            return
                        } else {
                            params["certificateCode"] = certCode
                        }
                    }
                    if (certCode.isEmpty()) {
                        params["certificateCode"] = ""
                    }
                    params["cusPicAddress"] = authorizeRelativePicUrl ?: ""
                }
                "individual" -> {
                    params["cusType"] = "1"
                }
                "distributor" -> {
                    val str_bumen = vb.tvBumen.text.toString()
                    val str_zhiwu = vb.etZhiwu.text.toString()
                    if (str_bumen.isEmpty()) {
                        UIUtils.showToast("请先选择部门")
                        return
                    }
                    params["department"] =
                        LinkerHelper.unGetdepartment_sy(activity, str_bumen)
                    params["cusType"] = "5"
                    if (str_zhiwu.isNotEmpty()) {
                        params["distributorPost"] = str_zhiwu
                    }
                }
                else -> {
                    params["cusType"] = "2"
                }
            }
            // Individual organizations with isPhone 0 need at least one filled phone.
            if ("individual" == currentDevice?.orgType && currentDevice?.isPhone == 0) {
                if (!judgeTelHaveNotNull()) {
                    UIUtils.showToast("分销商电话必填")
                    return
                }
            }
            // judgeTel shows its own toast on failure; when it passes, only rows with a phone are
            // collected.
            if (!judgeTel()) {
                return
            }
            if (judgeTel()) {
                toJavaTelList.clear()
                for (bean in telList) {
                    if (!bean.phone.isNullOrEmpty()) {
                        toJavaTelList.add(bean)
                    }
                }
                // "tps" is left out when no row has a phone.
                if (toJavaTelList.size > 0) {
                    val gson = Gson()
                    val json = gson.toJson(toJavaTelList)
                    params["tps"] = json
                }
            }

            if (selectedSex > 0) {
                params["sex"] = selectedSex //性别
            }
            params["pharmacists"] = selectedYsh //是否为药事会成员

            // Optional fields are trimmed and sent only when non-empty, so clearing a field leaves
            // its key out rather than sending "".
            val sendAddress = vb.etAddress.text.toString().trim()
            val birthday = vb.tvBirthday.text.toString().trim()
            val sociologyPost = vb.etSociologyPost.text.toString().trim()
            val adminPost = vb.etAdminPost.text.toString().trim()
            val major = vb.etMajor.text.toString().trim()
            val contactName = vb.etContactName.text.toString().trim()
            val cooperation = vb.etCooperation.text.toString().trim()
            val hobby = vb.etHobby.text.toString().trim()
            val region = vb.etRegion.text.toString().trim()
            val school = vb.etSchool.text.toString().trim()
            val remarks = vb.etRemarks.text.toString().trim()

            if (sendAddress.isNotEmpty()) {
                params["sendAddress"] = sendAddress
            }
            if (birthday.isNotEmpty()) {
                params["birthDate"] = birthday
            }
            if (sociologyPost.isNotEmpty()) {
                params["sociologyPost"] = sociologyPost
            }
            if (adminPost.isNotEmpty()) {
                params["adminPost"] = adminPost
            }
            if (major.isNotEmpty()) {
                params["major"] = major
            }
            if (contactName.isNotEmpty()) {
                params["contactName"] = contactName
            }
            if (cooperation.isNotEmpty()) {
                params["cooperation"] = cooperation
            }
            if (hobby.isNotEmpty()) {
                params["hobby"] = hobby
            }
            if (region.isNotEmpty()) {
                params["region"] = region
            }
            if (school.isNotEmpty()) {
                params["school"] = school
            }
            if (remarks.isNotEmpty()) {
                params["remarks"] = remarks
            }
            // The reply comes back to handleMessage as what 1.
            mPresenter.createOrgModifyCustomer(Message.obtain(this), params)
        } else {
            UIUtils.showToast("请选择终端")
        }
    }

    /** 校验至少有一个电话不为空 */
    private fun judgeTelHaveNotNull(): Boolean {
        // Returns false for an empty list.
        return telList.any {
            !it.phone.isNullOrEmpty()
        }
    }

    /** 校验电话 */
    private fun judgeTel(): Boolean {
        // Checks each filled row in order and stops at the first bad one, naming its 1-based row.
        // A number starting with 1 needs 11 characters, one starting with 0 needs 11 or 12;
        // otherwise 7 or 8 characters asks for an area code, and anything else is an error.
        // "12345678" fails as a mobile number, while "23456789" asks for an area code.
        var telNum = 0
        var setDefault = 0
        for (i in 0 until telList.size) {
            if (!telList[i].phone.isNullOrEmpty()) {
                val phone = telList[i].phone
                when {
                    phone.startsWith("1") -> {
                        if (phone.length != 11) {
                            UIUtils.showToast("第${i + 1}条手机号格式错误")
                            return false
                        }
                    }
                    phone.startsWith("0") -> {
                        if (phone.length != 11 && phone.length != 12) {
                            UIUtils.showToast("第${i + 1}条固话格式错误")
                            return false
                        }
                    }
                    phone.length == 7 || phone.length == 8 -> {
                        UIUtils.showToast("第${i + 1}条固话前请加区号")
                        return false
                    }
                    else -> {
                        UIUtils.showToast("第${i + 1}条电话格式错误")
                        return false
                    }
                }
                telNum += 1
                if (telList[i].main == 1) {
                    setDefault = 1
                }
            }
        }
        // At least one filled phone needs a main phone set through the row switch.
        if (telNum > 0 && setDefault == 0) {
            UIUtils.showToast("请设置一个常用电话")
            return false
        }
        return true
    }

    /** 科室 职称 职位 部门 选择方法 */
    private fun showSelectPostDialog(departmentEnum: DepartmentEnum) {
        // Returns when detached; the picked Value's label goes into the matching field and its
        // code into selectedPostMap.
        if (activity == null) {
            return
        }
        val list: List<Value> = when (departmentEnum) {
            DepartmentEnum.KESHI -> {
                LinkerHelper.getDepartmentList(activity)
            }
            DepartmentEnum.ZHICHENG -> {
                LinkerHelper.getPositList(activity)
            }
            DepartmentEnum.BUMENG -> {
                LinkerHelper.getDepartmentList_sy(activity)
            }
            DepartmentEnum.ZHIWEI -> {
                getPhaPostList()
            }
        }
        XPopup.Builder(activity).autoFocusEditText(false)
            .asCustom(
                CusSelectPostBottomPopup(requireActivity(), list, departmentEnum) { data ->
                    if (data is Value) {
                        selectedPostMap[data.label] = data.value
                        when (departmentEnum) {
                            DepartmentEnum.KESHI -> {
                                vb.tvKeshi.text = data.label
                            }
                            DepartmentEnum.ZHICHENG -> {
                                vb.tvZhicheng.text = data.label
                            }
                            DepartmentEnum.BUMENG -> {
                                vb.tvBumen.text = data.label
                            }
                            DepartmentEnum.ZHIWEI -> {
                                vb.tvZhiwei.text = data.label
                            }
                        }
                    }
                }
            ).show()
    }

    /**
     * Builds the post choices for the current orgType: clinic and market copy their AppConst
     * lists, and every other type, null included, gets the two fixed entries "6" and "3".
     */
    private fun getPhaPostList(): List<Value> {
        val list = ArrayList<Value>()
        when (currentDevice?.orgType) {
            "clinic" -> {
                for (it in AppConst.ZhenSuoZhiWeilist) {
                    list.add(Value(it.value, it.label))
                }
            }
            "market" -> {
                for (it in AppConst.shangChaoZhiWeiList) {
                    list.add(Value(it.value, it.label))
                }
            }
            else -> {
                list.add(Value("6", "店长"))
                list.add(Value("3", "店员"))
            }
        }

        return list
    }

    /**
     * Index 0 opens the camera, anything else the gallery for one image. Either path shows loading
     * and uploads with code 201 and bizType 7, so the reply arrives as what 201 or -201.
     */
    private fun takePhoto(takeType: Int) {
        if (takeType == 0) {
            val cameraModel = PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
            // Without saveAlbumFlag, camera output goes to "linkerPhoto" in the external cache
            // directory.
            if (!AppConst.saveAlbumFlag) {
                cameraModel.setOutputCameraDir(activity?.externalCacheDir?.absolutePath + "/linkerPhoto")
            }
            cameraModel.forResult(object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    var path = result[0].path
                    // On Android Q and later, the saved path is turned into a file path by
                    // MyUriUtils, giving "" when that conversion returns null.
                    if (AppConst.saveAlbumFlag && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                        path =
                            MyUriUtils.uriToFileApiQ(activity, Uri.parse(path))?.path ?: ""
                    }
                    showLoading()
                    commonPresenterKt.upFileGetUrlSimple(
                        Message.obtain(this@CustomerOperaFragment),
                        File(path),
                        201,
                        bizType = 7
                    )
                }

                override fun onCancel() {
                }

            })
        } else {
            // Green is used for the bottom bar's preview text, the selected-count badge and the
            // selection text.
            val selectorStyle = PictureSelectorStyle()
            val bottomNavBarStyle = BottomNavBarStyle()
            bottomNavBarStyle.setBottomPreviewSelectTextColor(
                ContextCompat.getColor(requireActivity(), R.color.ps_color_20c064)
            )
            bottomNavBarStyle.setBottomSelectNumResources(R.drawable.ps_demo_green_num_selected)
            val selectMainStyle = SelectMainStyle()
            selectMainStyle.setSelectTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.ps_color_20c064
                )
            )
            selectorStyle.bottomBarStyle = bottomNavBarStyle
            selectorStyle.selectMainStyle = selectMainStyle
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        var path = result[0].path
                        // Gallery paths are always converted on Q and later, whatever
                        // saveAlbumFlag says.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path =
                                MyUriUtils.uriToFileApiQ(activity, Uri.parse(path))?.path ?: ""
                        }
                        showLoading()
                        commonPresenterKt.upFilesGetUrls(
                            Message.obtain(this@CustomerOperaFragment),
                            File(path),
                            201,
                            bizType = 7
                        )
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * Only successful results are handled. Request 2000 writes the picked number with dashes and
     * spaces removed, for example "138-0000 0000" becomes "13800000000", into the row stored in
     * telCurrentPos.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //回调后给edittext赋值
                2000 -> {
                    if (data != null) {
                        val phoneBean = data.getSerializableExtra("phoneBean") as PhoneBean
                        if (telCurrentPos != -1) {
                            telList[telCurrentPos].phone = phoneBean.telPhone.replace("-", "")
                                .replace(" ", "").trim()
                            telAdapter.notifyDataSetChanged()
                        }
                    }
                }

            }
        }
    }

    override fun getPresenter(): OrgCustomerPresenter {
        return OrgCustomerPresenter()
    }

    override fun showMessage(message: String) {
    }

    /**
     * Every presenter request in this fragment opens the same waiting dialog.
     */
    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Resets the form; clearName false keeps the typed name when only the organization changes.
     * Sex and selectedPostMap are left as they are, while the pharmacy committee choice goes back
     * to no and the phones to one empty row.
     */
    private fun clearData(clearName: Boolean = true) {
        if (clearName) {
            vb.etName.setText("")
        }
        currentDevice = null
        vb.tvDevice.text = ""
        //医院
        vb.llAuthentication.visibility = View.GONE
        vb.etDoctorCode.setText("")
        vb.ivAlbumSelected.setImageResource(R.mipmap.ic_add_pic)
        vb.ivDelete.visibility = View.GONE
        authorizeRelativePicUrl = ""
        //隐藏职位
        vb.llPostHos.visibility = View.GONE
        vb.llPostPhar.visibility = View.GONE
        vb.llPostSy.visibility = View.GONE
        //职位相关清空
        vb.tvKeshi.text = ""
        vb.tvZhicheng.text = ""
        vb.tvZhiwei.text = ""
        vb.tvBumen.text = ""
        //是否是药事会 默认否
        vb.rbYshNo.isChecked = true
        selectedYsh = 0
        //电话号码
        telList.clear()
        toJavaTelList.clear()
        telList.add(TelNumberBean("", "1", ""))
        telAdapter.notifyDataSetChanged()
        //地址
        vb.etAddress.setText("")
        //生日
        vb.tvBirthday.setText("")
        //政务岗位
        vb.etSociologyPost.setText("")
        //行政岗位
        vb.etAdminPost.setText("")
        //专业
        vb.etMajor.setText("")
        //负责人名字
        vb.etContactName.setText("")
        //合作
        vb.etCooperation.setText("")
        //兴趣爱好
        vb.etHobby.setText("")
        //地区
        vb.etRegion.setText("")
        //毕业院校
        vb.etSchool.setText("")
        //备注
        vb.etRemarks.setText("")
    }

    /**
     * 客户重复弹框
     * @param jsonData 客户重复时，返回的json数据
     * @param orgId 选中的终端ID
     * @param cusId 客户ID
     */
    private fun repeatPhoneDialog(jsonData: String?, orgId: String?, cusId: String = "") {
        // Shown only while attached; null arguments become "", and the popup is destroyed on
        // dismiss.
        activity?.let {
            XPopup.Builder(it).isDestroyOnDismiss(true)
                .asCustom(RepeatCustomerBottomDialog(it, cusId, jsonData ?: "", orgId ?: ""))
                .show()
        }
    }

    //展示认证相关的内容
    private fun showAuthorizeAbout(teamUser: TeamUser) {
        // Shows the certificate section. Status 1 (verified) and 3 (under review) lock the code,
        // show "-" when none exists and offer the hide checkbox only when a code exists; 2
        // (rejected) shows the reason from remarksNew, keeps the rejected picture for resubmit and
        // lets the code be edited; any other status hides the status row.
        vb.llAuthentication.visibility = View.VISIBLE
        vb.etDoctorCode.isEnabled = true
        if (!teamUser.accessUrl.isNullOrEmpty()) {
            Glide.with(this).load(ImageUtils.getUrl(teamUser.accessUrl))
                .apply(ImageUtils.getErrorOptions(R.drawable.linker_placeholder))
                .transform(CenterCrop(), RoundedCorners(8)).into(vb.ivAlbumSelected)
        }
        if (!teamUser.certificateCode.isNullOrEmpty()) {
            // An empty code leaves any earlier value in place.
            originalCertNo = teamUser.certificateCode
        }
        when (teamUser.authStatus) {
            1 -> {//已认证
                vb.rlAuthorize.visibility = View.GONE
                vb.ivDelete.visibility = View.GONE
                vb.etDoctorCode.isEnabled = false
                vb.etDoctorCode.setText(teamUser.certificateCode ?: "-")
                if (teamUser.accessUrl.isNullOrEmpty()) {
                    vb.rlAlbum.visibility = View.GONE
                }
                if (!originalCertNo.isNullOrEmpty()) {
                    vb.cbHideCertNumber.visibility = View.VISIBLE
                    vb.cbHideCertNumber.isChecked = false
                }
            }
            2 -> {//驳回
                if (!teamUser.cusPicAddress.isNullOrEmpty()) {
                    authorizeRelativePicUrl = teamUser.cusPicAddress
                    vb.ivDelete.visibility = View.VISIBLE
                } else {
                    vb.ivDelete.visibility = View.GONE
                }
                vb.rlAuthorize.visibility = View.VISIBLE
                vb.tvAuthorizeTitle.text = "驳回原因"
                vb.tvAuthorizeData.text = teamUser.remarksNew ?: ""
                vb.etDoctorCode.isEnabled = true
                vb.etDoctorCode.setText(teamUser.certificateCode ?: "")
                vb.cbHideCertNumber.visibility = View.GONE
            }
            3 -> {//审核中
                vb.ivDelete.visibility = View.GONE
                vb.rlAuthorize.visibility = View.VISIBLE
                vb.tvAuthorizeTitle.text = "认证状态"
                vb.tvAuthorizeData.text = "审核中"
                vb.etDoctorCode.isEnabled = false
                vb.etDoctorCode.setText(teamUser.certificateCode ?: "-")
                if (teamUser.accessUrl.isNullOrEmpty()) {
                    vb.rlAlbum.visibility = View.GONE
                }
                if (!originalCertNo.isNullOrEmpty()) {
                    vb.cbHideCertNumber.visibility = View.VISIBLE
                    vb.cbHideCertNumber.isChecked = false
                }
            }
            else -> {
                vb.ivDelete.visibility = View.GONE
                vb.rlAuthorize.visibility = View.GONE
            }
        }
    }

    /**
     * Removing the callback first means a manual call also cancels the pending one; nothing is
     * written when no original code was stored.
     */
    private fun hideCertNo() {
        handler.removeCallbacks(runnable)
        if (!originalCertNo.isNullOrEmpty()) {
            vb.etDoctorCode.setText(originalCertNo)
            vb.cbHideCertNumber.isChecked = false
        }
    }

    /**
     * Drops a pending runnable so it cannot reach the views after the fragment is destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }
}

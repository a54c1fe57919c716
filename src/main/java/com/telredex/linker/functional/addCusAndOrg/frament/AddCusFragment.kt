/*
 * Runs a form fragment that creates one customer under a terminal picked in SelectDeviceActivity.
 * The chosen Device arrives as a DeviceEvent in onGetMessage, and its orgType decides which
 * section is shown (hospital, distributor or position grid) and which fields the save button puts
 * into the request map. Phone rows live in telList behind AddTelAdapter, and a contacts pick
 * writes into the row chosen in telCurrentPos. A hospital's authorization picture is uploaded
 * through CommonPresenter, and the result comes back to handleMessage as what 201 or -201. Save
 * validates in a fixed order, posts to api/customer/createCustomer, and on success resets
 * everything through clearData.
 */
package com.telredex.linker.functional.addCusAndOrg.frament

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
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
import com.telredex.linker.network.core.HttpServer
import com.telredex.linker.network.core.JsonParser
import com.telredex.linker.ui.activity_.customer.AddressBookActivity
import com.telredex.linker.ui.activity_.customer.adapter.AddTelAdapter
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean
import com.telredex.linker.ui.activity_.customer.bean.TelNumberBean
import com.telredex.linker.ui.activity_.online.SelectDeviceActivity
import com.telredex.linker.ui.activity_.online.adapter.DepartmentAdapter
import com.telredex.linker.ui.activity_.online.eventbus.DeviceEvent
import com.telredex.linker.ui.adapter.CustomerOTCAdapter_
import com.telredex.linker.ui.adapter.RecycleViewDivider
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.ui.view.MyGridView
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.MyPermissionHelper2
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Value
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.utils.MyTextUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.telredex.linker.utils.utils.PhotoUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.ArrayList

class AddCusFragment : BaseFragment_(), IView {

    /**
     * Stays 0 until a radio button in rgSelectSex is checked; save refuses 0, so only 1 or 2 is
     * ever sent.
     */
    private var sex = 0
    /**
     * Every view here is looked up lazily from mRootView, so the first access must come after the
     * root view exists; initData is the earliest user shown.
     */
    private val etName by lazy { mRootView!!.findViewById<EditText>(R.id.et_name) }
    private val rgYsh by lazy { mRootView!!.findViewById<RadioGroup>(R.id.rg_ysh) }
    private val rgSelectSex by lazy { mRootView!!.findViewById<RadioGroup>(R.id.rg_select_sex) }
    private val rlDevice by lazy { mRootView!!.findViewById<RelativeLayout>(R.id.rl_device) }
    private val tvDeviceName by lazy { mRootView!!.findViewById<TextView>(R.id.tv_device_name) }
    private val llHos by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_hos) }
    private val llDistributor by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_distributor) }
    private val llDepartment by lazy { mRootView!!.findViewById<RelativeLayout>(R.id.ll_department) }
    private val llDepartmentSy by lazy { mRootView!!.findViewById<RelativeLayout>(R.id.ll_department_sy) }
    private val tvDepartment by lazy { mRootView!!.findViewById<TextView>(R.id.tv_department) }
    private val tvDepartmentSy by lazy { mRootView!!.findViewById<TextView>(R.id.tv_department_sy) }
    private val llZhicheng by lazy { mRootView!!.findViewById<RelativeLayout>(R.id.ll_zhicheng) }
    private val tvZhicheng by lazy { mRootView!!.findViewById<TextView>(R.id.tv_zhicheng) }
    private val etZhiwu by lazy { mRootView!!.findViewById<EditText>(R.id.et_zhiwu) }
    private val llYaoshihui by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_yaoshihui) }
    private val llPha by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_pha) }
    private val gvDuties by lazy { mRootView!!.findViewById<MyGridView>(R.id.gv_duties) }
    private val llBottom by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_bottom) }
    private val etAddress by lazy { mRootView!!.findViewById<EditText>(R.id.et_address) }
    private val tvSave by lazy { mRootView!!.findViewById<TextView>(R.id.tv_save) }


    //pop
    private val vDark by lazy { mRootView!!.findViewById<View>(R.id.v_dark) }
    /**
     * These views form one overlay picker shared by the department, distributor-department and
     * title choices; include is its root, and hiding it closes the picker.
     */
    private val tvTop by lazy { mRootView!!.findViewById<TextView>(R.id.tv_top) }
    private val ivClose by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_close) }
    private val etSearch by lazy { mRootView!!.findViewById<CenteredEditText>(R.id.et_search) }
    private val rv by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv) }
    private val include by lazy { mRootView!!.findViewById<LinearLayout>(R.id.include) }

    private val rvPhone by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv_phone) }
    private val llAddTel by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_add_tel) }

    private val ivDelete: ImageView by lazy { mRootView!!.findViewById(R.id.iv_delete) }
    private val ivAlbumSelected: ImageView by lazy { mRootView!!.findViewById(R.id.iv_album_selected) }

    private val llAuthorizeInfo by lazy { mRootView!!.findViewById<View>(R.id.ll_authorize_info) }

    private val etDoctorCode by lazy { mRootView!!.findViewById<EditText>(R.id.et_doctor_code) }

    private val tvJobNumber by lazy { mRootView!!.findViewById<TextView>(R.id.tv_job_number) }

    /**
     * Becomes 1 only when btn_is_ysh is checked, and save then adds pharmacists=1; any other check
     * sets it back to 0 and the key is left out.
     */
    private var ysh = 0

    /**
     * Holds the filePath from a successful upload. The delete button, an upload failure and
     * clearData reset it to "", and save sends it as accessUrl only for hospitals and only when it
     * is non-empty.
     */
    private var authorizeRelativePicUrl: String? = null //授权图片相对地址


    //selectDevice
    var device: Device? = null
    /**
     * Built once by freshAdapter over the same list object, so later pickers only refill list and
     * notify this adapter.
     */
    var adapter: DepartmentAdapter? = null
    /**
     * Rows shown in the overlay picker; each picker opening and each search keystroke clears it
     * and fills it again.
     */
    var list: ArrayList<Value> = ArrayList<Value>()
    /**
     * Position options for pharmacy, clinic and market terminals. Their isCheck flags are read at
     * save time, and onGetMessage replaces the entries when the terminal changes.
     */
    private val mlist: ArrayList<Value> = ArrayList<Value>()
    /**
     * Shared by the hospital department picker (type "1") and the distributor department picker
     * (type "3"), so a pick in either overwrites the same value.
     */
    var department: String = ""
    /**
     * Title label from the type "2" picker; hospitals must have it set before saving.
     */
    var zhicheng: String = ""
    /**
     * Copied from etZhiwu at save time and sent as distributorPost for distributors only when
     * non-empty.
     */
    var zhiwei: String = ""

    /**
     * Picker mode: "1" is department, "2" is title and "3" is distributor department. It picks the
     * source list for search and is passed to the adapter so a click writes the right field.
     */
    var type: String = "1"
    /**
     * Mirrors the orgType of the last received device; save also checks it for "individual".
     */
    var orgType: String = ""//选择的机构类型

    /**
     * Rows shown in rvPhone. initData and clearData always restart it with one blank row, and the
     * add button caps it at 5 rows.
     */
    private val telList = ArrayList<TelNumberBean>()
    /**
     * Scratch list of the non-empty rows, rebuilt at each save and serialized with Gson into tps.
     */
    private val toJavaTelList = ArrayList<TelNumberBean>()

    private var telAdapter: AddTelAdapter? = null

    /**
     * Row that the next contacts result writes into; -1 means no row has been chosen.
     */
    private var telCurrentPos = -1//选中的电话下标，用于回显选中的电话信息

    /**
     * Adapter of the position grid; it is replaced each time onGetMessage builds new options.
     */
    private var customerOTCAdapter: CustomerOTCAdapter_? = null

    /**
     * Uploads picture files; its result is delivered to handleMessage on the Message obtained for
     * this fragment.
     */
    val commonPresenter = CommonPresenter()


    /**
     * Registers for EventBus so onGetMessage receives DeviceEvent, limits input via MyTextUtils
     * (10 for the name, 199 for the address), and builds the pickers and the phone list.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        MyTextUtils.setEditTextInhibitInputSpeChat(etName, 10)
        MyTextUtils.setEditTextInhibitInputSpeChat(etAddress, 199)
        // The save button shows only when the preference app_customer_add is 0; an absent
        // preference defaults to 0 and so also shows it.
        if (SharedPreferencesUtil.getIntData(activity, "app_customer_add", 0) == 0) {
            tvSave.visibility = View.VISIBLE
        } else {
            tvSave.visibility = View.GONE
        }

        // Default pharmacy positions with values 6 and 3. The pharmacy save branch indexes
        // mlist[0] and mlist[1], so it relies on these two entries.
        val value = Value()
        value.label = "店长"
        value.value = "6"
        val value1 = Value()
        value1.label = "店员"
        value1.value = "3"
        mlist.add(value)
        mlist.add(value1)

        initPop()

        /**
         * 电话
         */
        telList.clear()
        toJavaTelList.clear()
        // A blank row with tag "1", which is the first entry of the tag menu (index 0 + 1).
        telList.add(TelNumberBean("", "1", ""))
        initAdapter()
    }

    private fun initAdapter() {
        // The adapter is given telList itself, so direct changes to telList show after
        // notifyDataSetChanged.
        telAdapter = AddTelAdapter(telList)
        rvPhone.layoutManager = LinearLayoutManager(activity)
        rvPhone.adapter = telAdapter
        telAdapter!!.addChildClickViewIds(R.id.iv_del, R.id.iv_book, R.id.tv_tag)
        // Handles three child views per row: contacts book, delete and tag.
        telAdapter!!.setOnItemChildClickListener { adapter1, view, position ->
            when (view.id) {
                R.id.iv_book -> {
                    // Remembers the row so that onActivityResult writes the picked number into it.
                    telCurrentPos = position
                    checkReadContacts(requireActivity())
                }
                R.id.iv_del -> {
                    // Removes the row at the clicked position. No minimum is enforced here, so
                    // deleting can leave the list empty until the add button is used.
                    telList.removeAt(position)
                    adapter1.notifyDataSetChanged()
                }
                R.id.tv_tag -> {
                    // Tag type is the menu index plus one; for example, the third entry (index 2)
                    // stores "3".
                    BottomMenu.show(
                        (activity as AppCompatActivity?)!!,
                        arrayOf("电话", "手机", "住宅", "私人", "工作")
                    ) { text: String, index: Int ->
                        telList[position].tagType = (index + 1).toString()
                        // Refreshes the whole list so the row shows its new tag.
                        adapter1.notifyDataSetChanged()
                    }
                        .setCancelButtonTextInfo(TextInfo().setFontColor(Color.parseColor("#222222")))
                }
                else -> {
                }
            }
        }
    }

    /**
     * 初始化下拉框
     */
    private fun initPop() {
        // Each trigger sets type before calling freshAdapter, so the adapter key and mode match
        // the picker being opened.
        llDepartment.setOnClickListener {
            etSearch.visibility = View.VISIBLE
            tvTop.text = "选择科室"
            include.visibility = View.VISIBLE
            type = "1"
            list.clear()
            list.addAll(LinkerHelper.getDepartmentList(activity))
            freshAdapter()
        }
        llDepartmentSy.setOnClickListener {
            etSearch.visibility = View.VISIBLE
            // The hint is only assigned here and is never reset, so after this picker opens, the
            // department picker shows the same hint.
            etSearch.hint = "请输入部门名称搜索"
            tvTop.text = "选择部门"
            include.visibility = View.VISIBLE
            type = "3"
            list.clear()
            list.addAll(LinkerHelper.getDepartmentList_sy(activity))
            freshAdapter()
        }
        llZhicheng.setOnClickListener {
            // The title picker hides search; the search listener only filters types "1" and "3".
            etSearch.visibility = View.GONE
            tvTop.text = "选择职称"
            include.visibility = View.VISIBLE
            type = "2"
            list.clear()
            list.addAll(LinkerHelper.getPositList(activity))
            freshAdapter()
        }
        // Tapping the dark backdrop or the close icon hides the overlay without changing any
        // selection.
        vDark.setOnClickListener {
            include.visibility = View.GONE
        }
        ivClose.setOnClickListener {
            include.visibility = View.GONE
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Rebuilds the rows from the full source list on every change and keeps labels that
            // contain the typed text as a case-sensitive substring. For example, typing "ab" keeps
            // "xaby" and drops "xAby", and an empty text keeps all rows.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val str = s.toString()
                list.clear()
                val alist = arrayListOf<Value>()
                // For any other type, alist stays empty, so every row is cleared.
                if (type == "1") {
                    // This local val shadows the field only inside the if block; the add in the
                    // loop below targets the field list that the adapter shows.
                    val list = LinkerHelper.getDepartmentList(activity)
                    if (list != null && list.size > 0) {
                        alist.clear()
                        alist.addAll(list)
                    }
                } else if (type == "3") {
                    val list = LinkerHelper.getDepartmentList_sy(activity)
                    if (list != null && list.size > 0) {
                        alist.clear()
                        alist.addAll(list)

                    }
                }
                for (i in 0 until alist.size) {
                    val s = alist[i].label
                    // label is used as a non-null String here, so the source lists must not hold
                    // null labels.
                    if (s.contains(str)) {
                        list.add(alist[i])
                    }
                }
                freshAdapter()
            }

            override fun afterTextChanged(edt: Editable) {}
        })
    }

    /**
     * The first call creates the layout manager, adapter, divider and click listener. Later calls
     * only update key and type and notify, which keeps a second divider decoration from being
     * added.
     */
    private fun freshAdapter() {
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(activity)
            adapter = DepartmentAdapter(activity, list, department, type)
            adapter!!.setOnItemClickListener(object :
                DepartmentAdapter.OnItemClicklistener {
                // The type argument comes from the adapter, which gets the current mode from
                // this.type below; "1" and "3" write department, and anything else writes
                // zhicheng.
                override fun onItemClick(s: String, type: String) {
                    if (type == "1") {
                        department = s
                        tvDepartment.text = department
                        include.visibility = View.GONE
                    } else if (type == "3") {
                        department = s
                        tvDepartmentSy.text = department
                        include.visibility = View.GONE
                    } else {
                        zhicheng = s
                        tvZhicheng.text = zhicheng
                        include.visibility = View.GONE
                    }
                }
            })
            // Passes the current selection of the active picker as key; department serves both "1"
            // and "3".
            if (this.type == "1") {
                adapter!!.key = department
            } else if (this.type == "3") {
                adapter!!.key = department
            } else {
                adapter!!.key = zhicheng
            }

            adapter!!.type = this.type
            // The divider is 2 px thick and drawn in R.color.bg.
            rv.addItemDecoration(RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, 2, resources.getColor(R.color.bg)))
            rv.adapter = adapter
        } else {
            // This branch mirrors the first-call key and type setup; both must change together.
            if (this.type == "1") {
                adapter!!.key = department
            } else if (this.type == "3") {
                adapter!!.key = department
            } else {
                adapter!!.key = zhicheng
            }
            adapter!!.type = this.type
            adapter!!.notifyDataSetChanged()
        }
    }


    /**
     * 打开通讯录选择号码
     */
    fun checkReadContacts(activity: Activity) {
        // Uses the fragment's startActivityForResult, so the result returns to this fragment's
        // onActivityResult under request code 2000.
        val intent = Intent(activity, AddressBookActivity::class.java)
        startActivityForResult(intent, 2000)
    }

    override fun initListener() {
        // Opens the certificate lookup page in WebViewSystemActivity; onGetMessage enables this
        // view only for hospital terminals.
        tvJobNumber.setOnClickListener {
            startActivity(
                Intent(activity, WebViewSystemActivity::class.java)
                    .putExtra("url", "http://zgcx.nhc.gov.cn:9090/Doctor")
            )
        }
        // Clears the authorization picture and puts the placeholder back, so the next tap on
        // ivAlbumSelected offers capture again.
        ivDelete.setOnClickListener {
            ivAlbumSelected.setImageResource(R.mipmap.ic_add_pic)
            ivDelete.visibility = View.GONE
            authorizeRelativePicUrl = ""
        }
        ivAlbumSelected.setOnClickListener {
            // The delete button's visibility decides what a tap does: when it is gone there is no
            // picture yet, so the camera or album menu opens; otherwise the stored picture is
            // previewed.
            if (ivDelete.visibility == View.GONE) {
                BottomMenu.show(
                    activity as AppCompatActivity?,
                    arrayOf("拍照", "相册")
                ) { _, index ->
                    if (index == 0) {
                        // The camera opens only after permission is granted; the photo comes back
                        // in takePictureLauncher2.
                        MyPermissionHelper2.getInstance().checkCameraPermission(activity) {
                            if (it) {
                                takePictureLauncher2.launch(null)
                            }
                        }
                    } else {
                        // setCount(1) limits selection to one photo, which is why the result reads
                        // photos[0].
                        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                            .setFileProviderAuthority(LinkerApplication.MY_PROVIDER_AUTHORITIES)
                            .setCount(1)
                            .start(object : SelectCallback() {
                                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                                    val photo = photos[0]
                                    val imageFile = photo.path
                                    if (!imageFile.isNullOrEmpty()) {
                                        val file = File(imageFile)

                                        // The Message targets this fragment, and what 201 is the
                                        // code that handleMessage treats as upload success.
                                        val msg = Message.obtain(this@AddCusFragment)
                                        msg.obj = file
                                        showLoading()
                                        commonPresenter.upFilesGetUrls(msg, 201, false)
                                    } else {
                                        // Shown when the selected photo has no usable path;
                                        // nothing is uploaded.
                                        UIUtils.showToast("照片获取失败")
                                    }
                                }

                                override fun onCancel() {
                                }
                            })
                    }
                }
            } else {
                // Copies the field to a local val so the null-or-empty check smart-casts it.
                val picUrl = authorizeRelativePicUrl
                if (!picUrl.isNullOrEmpty()) {
                    LookPicActivity.jumpActivity(
                        activity,
                        0,
                        listOf(picUrl)
                    )
                }
            }
        }
        llAddTel.setOnClickListener {
            // Size over 4 blocks the add, so at most 5 rows can exist.
            if (telList.size > 4) {
                UIUtils.showToast("最多添加5个号码")
                return@setOnClickListener
            }
            telList.add(TelNumberBean("", "1", ""))
            telAdapter!!.notifyDataSetChanged()
        }
        rlDevice.setOnClickListener {
            // Posts the current device as a sticky event for SelectDeviceActivity. postSticky also
            // reaches this fragment's own subscriber, and onGetMessage returns at its null check
            // while no device is set.
            EventBus.getDefault().postSticky(DeviceEvent(device))
            jumpToActivity(SelectDeviceActivity::class.java)
        }
        rgSelectSex.setOnCheckedChangeListener { radioGroup, i ->
            sex = if (i == R.id.btnMan)
                // btnMan gives 1, and any other checked id gives 2.
                1
            else
                2
        }
        rgYsh.setOnCheckedChangeListener { radioGroup, i ->
            ysh = if (i == R.id.btn_is_ysh) {
                1
            } else {
                0
            }
        }
        // Checks run in this order: sex, name, terminal, terminal-type fields, phones. The first
        // failure shows a toast and stops without sending.
        tvSave.setOnClickListener {
            // zhiwei is read before validation so the distributor branch sees the current text.
            zhiwei = etZhiwu.text.toString()

            if (sex == 0) {
                UIUtils.showToast("请选择性别")
                return@setOnClickListener
            }

            // This local shadows the etName view for the rest of the listener.
            val etName = etName.text.toString()
            val address = etAddress.text.toString()
            if (TextUtils.isEmpty(etName)) {
                UIUtils.showToast("请先输入客户姓名")
                return@setOnClickListener
            }
            // Names shorter than two characters are rejected; for example, a one-character name
            // fails.
            if (etName.length < 2) {
                UIUtils.showToast("客户姓名不得少于两个字")
                return@setOnClickListener
            }

            val map: MutableMap<String, String> = HashMap()
            map["cusName"] = etName
            // The terminal is checked through its displayed name, which onGetMessage sets together
            // with device and clearData clears together with it; device is then read with !! on
            // that basis.
            if (TextUtils.isEmpty(tvDeviceName.text.toString())) {
                UIUtils.showToast("请选择终端")
                return@setOnClickListener
            }
            map["orgId"] = device!!.id
            // cusType by orgType: individual 1, pharmacy 6 or 3, hospital 4, distributor 5, clinic
            // 7, market 8, and any other type 2.
            when (device!!.orgType) {
                "individual" -> map["cusType"] = "1"
                "pharmacy" -> {
                    // Needs mlist to hold at least two entries. If both are checked, the first
                    // entry wins; with the defaults that is value 6.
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
                    // Turns the displayed department and title labels back into codes through
                    // LinkerHelper before sending.
                    map["department"] = LinkerHelper.unGetdepartment(activity, department)
                    map["posit"] = LinkerHelper.unGetPosit(activity, zhicheng)
                    map["cusType"] = "4"

                    //执业证书编码可为空
                    val code = etDoctorCode.text.toString().trim()
                    // The code is optional, and a single "-" counts as empty. Any other value must
                    // be at least 15 characters; for example, 14 characters fails.
                    if (code.isNotEmpty() && code != "-") {
                        if (code.length < 15) {
                            UIUtils.showToast("执业证书编码位数不得少于15位")
                            return@setOnClickListener
                        }
                        map["certificateCode"] = code
                    }

                    // Sends the uploaded picture only when an upload succeeded and was not
                    // deleted.
                    val picUrl = authorizeRelativePicUrl
                    if (!picUrl.isNullOrEmpty()) {
                        map["accessUrl"] = picUrl
                    }
                }
                "market" -> {
                    // At least one position must be checked. posit takes the value of the last
                    // checked entry in list order; cusType is set to the same "8" on every pass.
                    if (!mlist.any { it.isCheck }) {
                        UIUtils.showToast("请先选择职位")
                        return@setOnClickListener
                    }
                    for (value in mlist) {
                        if (value.isCheck) {
                            map["posit"] = value.value
                        }
                        map["cusType"] = "8"
                    }
                }
                "clinic" -> {
                    // Same rule as market: the last checked entry supplies posit, and cusType is
                    // "7".
                    if (!mlist.any { it.isCheck }) {
                        UIUtils.showToast("请先选择职位")
                        return@setOnClickListener
                    }
                    for (value in mlist) {
                        if (value.isCheck) {
                            map["posit"] = value.value
                        }
                        map["cusType"] = "7"
                    }
                }
                "distributor" -> {
                    // Distributors need a department from the type "3" picker; it is converted
                    // with unGetdepartment_sy before sending.
                    if (department.isEmpty()) {
                        UIUtils.showToast("请先选择部门")
                        return@setOnClickListener
                    }
                    map["cusType"] = "5"
                    if (zhiwei.isNotEmpty()) {
                        map["distributorPost"] = zhiwei
                    }
                    if (department.isNotEmpty()) {
                        val unGetdepartment_sy =
                            LinkerHelper.unGetdepartment_sy(activity, department)
                        map["department"] = unGetdepartment_sy
                    }
                }
                else -> {
                    map["cusType"] = "2"
                }
            }
            // True when an individual terminal with isPhone 0 has at least one phone, which takes
            // the place of the per-number format check.
            var fromSyFlag = false
            // Either the device orgType or the stored orgType being "individual" enters this
            // check.
            if ("individual" == device!!.orgType || "individual" == orgType) {
                if (device!!.isPhone == 0) {
                    // For that terminal, every phone row being empty blocks the save.
                    if (!judgeTelHaveNotNull()) {
                        UIUtils.showToast("分销商电话必填")
                        return@setOnClickListener
                    }
                    fromSyFlag = true
                }
            }
            // All other cases must pass judgeTel, which reports the first bad row.
            if (!fromSyFlag) {
                if (!judgeTel()) {
                    return@setOnClickListener
                }
            }
            // Phones are sent when every filled number passes judgeTel, or when the terminal
            // requires one (fromSyFlag). Empty rows are dropped, and tps is omitted when no row
            // remains.
            if (fromSyFlag || judgeTel()) {
                toJavaTelList.clear()
                for (tel in telList) {
                    if (!tel.phone.isNullOrEmpty()) { //不塞入空字符串
                        toJavaTelList.add(tel)
                    }
                }
                if (toJavaTelList.size > 0) {//不空才塞入
                    val toJson = Gson().toJson(toJavaTelList)
                    map["tps"] = toJson
                }
            }
            // Address is always sent, even when empty; sex is 1 or 2 at this point.
            map["workAddress"] = address
            map["sex"] = sex.toString()
            if (ysh == 1) {
                map["pharmacists"] = "1"
            }
            // Logs the full request map before sending.
            LogUtils.eMap(map)
            showWaitingDialog()
            // On failure only the waiting dialog is hidden; the form keeps its input.
            OkHttpUtils_.getInstance(activity).doPost(
                "api/customer/createCustomer",
                map,
                true,
                object : OkHttpUtils_.OkHttpCallBackLinener {
                    override fun failure(msg: String) {
                        hideWaitingDialog()
                    }

                    override fun success(json: String) {
                        hideWaitingDialog()
                        // On success the shared NEEDFRESH flag is raised and clearData resets the
                        // form for another entry.
                        if (JsonUtils.getFeedBackStatus(json)) {
                            AppConst.NEEDFRESH = true
                            UIUtils.showToast("添加成功")
                            clearData()
                        } else {
                            // Response code 7000001 opens the repeat-customer dialog with the
                            // response data string as phone, the current terminal id and an empty
                            // customer id; any other failure shows the server message.
                            if (7000001 == JsonUtils.getFeedBackCode(json)) {
                                val s = JsonUtils.getFeedBackDataString(json)
                                repeatPhoneDialog(s, device!!.id, "")
                            } else {
                                UIUtils.showToast(JsonUtils.getFeedBackMessage(json))
                            }
                        }
                    }
                })
        }
    }


    fun repeatPhoneDialog(phone: String, orgId: String, cusId: String) {
        // Returns without showing anything when the fragment is detached and has no activity.
        val activi = activity ?: return
        XPopup.Builder(activi).isDestroyOnDismiss(true)
            .asCustom(RepeatCustomerBottomDialog(activi, cusId, phone, orgId))
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 2000 with data is used.
        if (resultCode == Activity.RESULT_OK && requestCode == 2000) {
            if (data != null) {
                // The extra is cast to PhoneBean without a check, so AddressBookActivity must put
                // one under phoneBean.
                val phoneBean = data.getSerializableExtra("phoneBean") as PhoneBean
                // The picked number has dashes and spaces removed and is trimmed before it is
                // stored in the chosen row.
                if (telCurrentPos != -1) {//-1说明没有选中
                    telList[telCurrentPos]
                        .phone = phoneBean.telPhone.replace("-", "").replace("-", "").replace(" ", "")
                        .replace(" ", "").trim()
                    telAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Runs on the main thread for each DeviceEvent, including sticky ones. A null device is
     * ignored and the previous terminal is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(deviceEvent: DeviceEvent) {
        device = deviceEvent.getDevice() ?: return
        tvDeviceName.text = device!!.orgName
        val orgType = device!!.orgType
        // The local orgType is the one used for the null check and the branch below.
        this.orgType = device!!.orgType
        if (orgType != null) {
            // Every terminal change shows the bottom area, hides the authorization block and
            // disables the lookup link, then the branch turns on what its type needs.
            llBottom.visibility = View.VISIBLE
            llAuthorizeInfo.visibility = View.GONE
            tvJobNumber.text = ""
            tvJobNumber.isEnabled = false
            when (orgType) {
                "pharmacy" -> {
                    // Rebuilding the two default positions clears any earlier checks and gives the
                    // pharmacy save branch its two entries.
                    mlist.clear()
                    val value = Value()
                    value.label = "店长"
                    value.value = "6"
                    val value1 = Value()
                    value1.label = "店员"
                    value1.value = "3"
                    mlist.add(value)
                    mlist.add(value1)
                    // A new grid adapter is set over the rebuilt mlist, and then only the position
                    // section is shown.
                    customerOTCAdapter =
                        CustomerOTCAdapter_(activity, mlist)
                    gvDuties.adapter = customerOTCAdapter
                    showPha()
                }
                "hospital" -> {
                    showHos()
                    // Only hospitals show the authorization picture and the clickable lookup text.
                    llAuthorizeInfo.visibility = View.VISIBLE
                    tvJobNumber.isEnabled = true
                    tvJobNumber.text =
                        Html.fromHtml("<font>如果不清楚客户执业证书编号<br></font>请点击：<font color='#2290FF'>执业证书编号查询</font>")
                }
                "clinic" -> {
                    // Clinic positions come from the server under clinic_cus_type. Until the reply
                    // arrives, and when it has no data, the earlier mlist and sections stay as
                    // they were.
                    RemoteAPI.getInstance()
                        .getOrganizationNameList(activity,
                            "clinic_cus_type",
                            object : HttpServer.HttpResponse {
                                override fun onSucceed(code: Int, json: String) {
                                    // A non-zero meta code shows its message, but parsing still
                                    // goes on with the data part.
                                    val result = JsonParser.parse(json, "meta")
                                    if (result.code != 0) {
                                        UIUtils.showToast(result.message)
                                    }
                                    val parse = JsonParser.parse(json, "data")
                                    if (TextUtils.isEmpty(parse.json)) {
                                        return
                                    }
                                    // Each returned item's label and value become one Value row in
                                    // mlist.
                                    val list =
                                        JSON.parseArray(
                                            parse.json,
                                            DutiesBean::class.java
                                        )
                                    // An empty or null array leaves mlist unchanged and the
                                    // position section is not shown.
                                    if (list != null && list.size > 0) {
                                        mlist.clear()
                                        for (jsonBean in list) {
                                            val value = Value()
                                            value.label = jsonBean.label
                                            value.value = jsonBean.value
                                            mlist.add(value)
                                        }
                                        customerOTCAdapter =
                                            CustomerOTCAdapter_(mContext, mlist)
                                        gvDuties.adapter = customerOTCAdapter
                                        showPha()
                                    }
                                }

                                override fun onFailed(code: Int, error: String) {
                                    UIUtils.showToast(error)
                                }
                            })
                }
                "market" -> {
                    // Same flow as clinic, using the market_cus_type options.
                    RemoteAPI.getInstance()
                        .getOrganizationNameList(activity,
                            "market_cus_type",
                            object : HttpServer.HttpResponse {
                                override fun onSucceed(code: Int, json: String) {
                                    val result = JsonParser.parse(json, "meta")
                                    if (result.code != 0) {
                                        UIUtils.showToast(result.message)
                                    }
                                    val parse = JsonParser.parse(json, "data")
                                    if (TextUtils.isEmpty(parse.json)) {
                                        return
                                    }
                                    val list =
                                        JSON.parseArray(
                                            parse.json,
                                            DutiesBean::class.java
                                        )
                                    if (list != null && list.size > 0) {
                                        mlist.clear()
                                        for (jsonBean in list) {
                                            val value = Value()
                                            value.label = jsonBean.label
                                            value.value = jsonBean.value
                                            mlist.add(value)
                                        }
                                        customerOTCAdapter =
                                            CustomerOTCAdapter_(mContext, mlist)
                                        gvDuties.adapter = customerOTCAdapter
                                        showPha()
                                    }
                                }

                                override fun onFailed(code: Int, error: String) {
                                    UIUtils.showToast(error)
                                }
                            })
                }
                "distributor" -> {
                    showDis()
                }
                else -> {
                    // For other types all three sections are hidden, and only the common fields
                    // remain.
                    llHos.visibility = View.GONE
                    llDistributor.visibility = View.GONE
                    llPha.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Exactly one of the three sections is visible after each of these helpers.
     */
    private fun showDis() {
        llHos.visibility = View.GONE
        llDistributor.visibility = View.VISIBLE
        llPha.visibility = View.GONE
    }

    private fun showPha() {
        llHos.visibility = View.GONE
        llDistributor.visibility = View.GONE
        llPha.visibility = View.VISIBLE
    }


    /**
     * The hospital layout also shows llYaoshihui, so the ysh radio group is offered.
     */
    private fun showHos() {
        llHos.visibility = View.VISIBLE
        llYaoshihui.visibility = View.VISIBLE//默认医院有医事会
        llDistributor.visibility = View.GONE
        llPha.visibility = View.GONE
    }


    /**
     * Puts the form back to its state after initData. The bottom area is hidden until a new
     * terminal arrives, mlist keeps its entries with all checks cleared, and the picker mode
     * returns to "1".
     */
    fun clearData() {
        llAuthorizeInfo.visibility = View.GONE
        tvJobNumber.isEnabled = false
        tvJobNumber.text = ""
        ivAlbumSelected.setImageResource(R.mipmap.ic_add_pic)
        ivDelete.visibility = View.GONE
        authorizeRelativePicUrl = ""

        // Hiding llBottom with device null means save is refused at the terminal check until a new
        // DeviceEvent.
        llPha.visibility = View.GONE
        llHos.visibility = View.GONE
        llDistributor.visibility = View.GONE
        llBottom.visibility = View.GONE
        device = null
        tvDeviceName.text = ""
        etName.setText("")
        telList.clear()
        toJavaTelList.clear()
        // Restores the single blank phone row, so telAdapter must already be created by initData.
        telList.add(TelNumberBean("", "1", ""))
        telAdapter!!.notifyDataSetChanged()
        etAddress.setText("")
        zhiwei = ""
        etZhiwu.setText("")
        department = ""
        tvDepartmentSy.text = ""
        tvDepartment.text = ""
        zhicheng = ""
        tvZhicheng.text = ""
        type = "1"
        // Clears the position checks in place, so the grid adapter only needs a notify.
        for (value2 in mlist) {
            value2.isCheck = false
        }
        if (customerOTCAdapter != null) {
            customerOTCAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 电话格式判断
     *
     * @return boolean
     */
    fun judgeTel(): Boolean {
        // Checks rows in order and stops at the first bad one; empty rows are skipped. A number
        // starting with 1 must have 11 characters; one starting with 0 must have 11 or 12, for
        // example 0 + 3-digit area code + 8 digits = 12. Any other number of 7 or 8 characters is
        // told to add an area code, and all else is rejected. Row numbers in the toasts count from
        // 1.
        for (i in telList.indices) {
            val phone = telList[i].phone
            if (!phone.isNullOrEmpty()) {
                if (phone.startsWith("1")) {
                    if (phone.length != 11) {
                        UIUtils.showToast("第" + (i + 1) + "条手机号格式错误")
                        return false
                    }
                } else if (phone.startsWith("0")) {
                    if (phone.length != 11 && phone.length != 12) {
                        UIUtils.showToast("第" + (i + 1) + "固话格式错误")
                        return false
                    }
                } else if (phone.length == 7 || phone.length == 8) {
                    UIUtils.showToast("第" + (i + 1) + "固话前请加区号")
                    return false
                } else {
                    UIUtils.showToast("第" + (i + 1) + "电话格式错误")
                    return false
                }
            }
        }
        return true
    }


    fun judgeTelHaveNotNull(): Boolean {
        // True when at least one row has a non-empty phone; the format is not checked here.
        return telList.any { !it.phone.isNullOrEmpty() }
    }

    /**
     * showLoading and hideLoading map the presenter's loading calls onto this fragment's waiting
     * dialog.
     */
    override fun showLoading() {
        showWaitingDialog()
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Presenter messages are ignored; upload results arrive through handleMessage instead.
     */
    override fun showMessage(message: String) {
        //doNothing
    }

    /**
     * Receives upload results from CommonPresenter: 201 carries a FileDBean and -201 reports
     * failure. Any other code is ignored.
     */
    override fun handleMessage(message: Message) {
        val what = message.what
        when (what) {
            201 -> {
                val json = message.obj
                val bean: FileDBean = json as FileDBean
                val accessUrl = bean.accessUrl
                val filePath = bean.filePath
                val bucket = bean.domain
                // A non-empty domain is stored both in AppConst.picBaseUrl and in preferences
                // under domain.
                if (!bucket.isNullOrEmpty()) { //成功图片上传 记录桶名
                    AppConst.picBaseUrl = bucket
                    SharedPreferencesUtil.saveStringData(activity, "domain", bucket)
                }
                // A non-empty filePath becomes the accessUrl that save sends. The picture is shown
                // through ImageUtils.getUrl with 8 px rounded corners, and showing the delete
                // button switches the image tap to preview.
                if (!filePath.isNullOrEmpty()) { //成功图片 相对地址
                    authorizeRelativePicUrl = filePath
                    Glide.with(this)
                        .load(ImageUtils.getUrl(filePath))
                        .transform(CenterCrop(), RoundedCorners(8))
                        .into(ivAlbumSelected)
                    ivDelete.visibility = View.VISIBLE
                }
            }
            -201 -> {
                // A failed upload clears the stored path, so save leaves accessUrl out.
                authorizeRelativePicUrl = ""
                UIUtils.showToast("图片上传失败")
            }
            else -> {
            }
        }
    }

    /**
     * Inflated layout that holds every view looked up above.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_add_customer
    }

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult to
     * be called before the fragment is created.
     */
    private val takePictureLauncher2 =
        registerForActivityResult(TakePhotoContract()) {
            // A null result, such as a cancelled capture, uploads nothing.
            if (it != null) {
                //获取相片旋转角度
                val degree = PhotoUtils.getOrientation(activity, it)
                //利用uri获得图片的bitmap

                val contentResolver = requireActivity().contentResolver
                // Decodes the full image from the returned uri; the orientation read above is
                // passed on with it.
                val photoBitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(it))
                //进行相应角度传入加固处理
                val photo = PhotoUtils.createPhoto2(activity, photoBitmap, degree, -1, "")
                // Uses the same what 201 as the album path, so both sources end in the same
                // handleMessage branch.
                val msg = Message.obtain(this@AddCusFragment)
                msg.obj = photo
                showLoading()
                commonPresenter.upFilesGetUrls(msg, 201, false)
            }
        }
}

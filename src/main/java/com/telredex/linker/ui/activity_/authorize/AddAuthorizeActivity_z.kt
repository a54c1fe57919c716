/*
 * Lets the user authorize a product for one or more terminals and sends the result to the server.
 * initData reads an Authorize from the intent and an optional list of terminals into orgList, and
 * each row's isCheck flag marks it as selected. It also starts loading the date options, and the
 * picked index goes into newDataPosition. Three SelectUserActivity results fill the salesperson,
 * admission and recommender fields. Tapping the title's right button first calls isSales to check
 * the selected terminals, and only on success does postToSubmit check the form and post
 * addAreaFran.
 */
package com.telredex.linker.ui.activity_.authorize

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.authorize.adapter.AmendAdapter
import com.telredex.linker.ui.activity_.authorize.adapter.NewDatasAdapter
import com.telredex.linker.ui.activity_.authorize.gson.Authorize
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.gson.PositJson

import io.reactivex.android.schedulers.AndroidSchedulers

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivityForResult

import org.simple.eventbus.EventBus

import rxhttp.RxHttp

/**
 * 添加授权
 */
class AddAuthorizeActivity_z : BaseActivity_<EmptyView, EmptyPresenter>() {
    /**
     * Set in initData from the "authorize" extra, and the non-null cast fails if that extra is
     * missing. Its productId, id, names and developer feed both requests.
     */
    lateinit var authorize: Authorize
    /**
     * Index into newDatas, set by taps on the time grid. It starts at 0, so the first option
     * counts as chosen once the options load.
     */
    var newDataPosition = 0
    var newDatasAdapter: NewDatasAdapter? = null //选择时间
    private val tv_org_name by lazy { findViewById<TextView>(R.id.tv_org_name) }               //终端名称
    private val tv_tjr by lazy { findViewById<TextView>(R.id.tv_tjr) }               //授权推荐人名称
    private val tv_area by lazy { findViewById<TextView>(R.id.tv_area) }               //负责区域
    private val tv_product_name by lazy { findViewById<TextView>(R.id.tv_product_name) } //产品名称
    private val rl_user by lazy { findViewById<RelativeLayout>(R.id.rl_user) }              //负责业务员
    private val rl_tjr by lazy { findViewById<RelativeLayout>(R.id.rl_tjr) }              //授权推荐人
    private val tv_user by lazy { findViewById<TextView>(R.id.tv_user) }                     //负责业务员
    private val rl_kf by lazy { findViewById<RelativeLayout>(R.id.rl_kf) }                    //准入
    private val tv_kf by lazy { findViewById<TextView>(R.id.tv_kf) }                          //准入
    private val et_remarks by lazy { findViewById<EditText>(R.id.et_remarks) }                          //备注
    private val rv_time by lazy { findViewById<RecyclerView>(R.id.rv_time) }                          //时间
    private val rv_org by lazy { findViewById<RecyclerView>(R.id.rv_org) }                          //终端列表
    private val cb_all by lazy { findViewById<CheckBox>(R.id.cb_all) } //全选
    private lateinit var adapter: AmendAdapter
    private val orgList: MutableList<Authorize> = ArrayList()                         //组织列表
    /**
     * The LC and KF ids use "0" to mean no user picked, and postToSubmit then leaves out userId or
     * devId. The fields ending in 2 hold the raw returned id, which is copied over only when it is
     * not "0".
     */
    var userNameKF = ""
    var userIdKF = "0"
    var userIdKF2 = "0"
    var userNameLC = ""
    var userIdLC = "0"
    var userIdLC2 = "0"
    /**
     * Empty means no recommender chosen, so recommenderId is not sent.
     */
    var userIdTJ = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_add_authorize_z
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun initData() {
        tv_title?.text = "添加授权"
        tv_right?.visibility = View.VISIBLE

        tv_right?.text = "确定"
        // authorize终端 orgList组织
        authorize = intent.getSerializableExtra("authorize") as Authorize
        val serializableExtra =
                intent.getSerializableExtra("orgList")
        orgList.clear()
        // With no list extra, only the passed terminal is used. It is pre-checked, and the list
        // and select-all box are hidden in favour of a name label.
        if (serializableExtra == null || serializableExtra !is List<*>) {
            authorize.isCheck = true
            orgList.add(authorize)
            rv_org.visibility = View.GONE
            cb_all.visibility = View.GONE
            tv_org_name.visibility = View.VISIBLE
            tv_org_name.text = authorize.hosName ?: authorize.orgName ?: "-"
            tv_area.text = authorize.area ?: "-"
        } else {
            tv_area.text = "-"
            // Rows with isPrinciple 1 and franStatus other than 0 or 1 are inserted at index 0, so
            // they end up in reverse order ahead of the rest. For example, [A(status 0),
            // B(principle 1, status 2), C(principle 1, status 3)] becomes [C, B, A]. The row whose
            // orgId matches authorize is pre-checked and its area is shown.
            for (info in serializableExtra as List<Authorize>) { //负责的已授权组织排在前面
                if (info.orgId == authorize.orgId) {
                    info.isCheck = true
                    tv_area.text = info.area ?: "-"
                }
                if (info.franStatus == 0 || info.franStatus == 1) {
                    orgList.add(info)
                } else if (info.isPrinciple == null || info.isPrinciple!! == 0) {
                    orgList.add(info)
                } else {
                    orgList.add(0, info)
                }
            }
            // Runs after orgList is filled because setList takes its rows. adapter is initialized
            // only in this branch, and cb_all, whose handler refreshes adapter, is shown only
            // here.
            initAdapter()
            rv_org.visibility = View.VISIBLE
            cb_all.visibility = View.VISIBLE
            tv_org_name.visibility = View.GONE
        }
        // Loads the time options asynchronously. Until it succeeds, newDatas is empty.
        getData_type()
        tv_product_name?.text = authorize.drugsName ?: authorize.productName ?: "-"
        // Prefills the admission field with the current developer. postToSubmit sends developer
        // only if this text was changed.
        tv_kf?.text=authorize.developer
    }

    private fun initAdapter() {
        rv_org.layoutManager = LinearLayoutManager(this)
        adapter = AmendAdapter("addAuthorize")
        rv_org.adapter = adapter
        adapter.setList(orgList)
        adapter.addChildClickViewIds(R.id.cb) //设置子控件的点击事件
        // Flips the flag on the tapped Authorize row, which is the same object held in orgList,
        // then refreshes the area and the select-all state.
        adapter.setOnItemChildClickListener(OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = adapter.data[position] as Authorize
            item.isCheck = !item.isCheck
            updateArea()
        })
    }

    /**
     * Shows an area only when exactly one row is checked. It ticks select-all when the number of
     * checked rows equals the number of eligible rows (isPrinciple 1 and franStatus 2 or 3). For
     * example, 3 eligible rows with all 3 checked ticks it, and checking a fourth, non-eligible
     * row unticks it.
     */
    private fun updateArea() {
        val checkList: MutableList<Authorize> = ArrayList()
        var count2 = 0
        for (info in orgList) {
            if (info.isCheck) {
                checkList.add(info)
            }
            if (info.isPrinciple != null && info.isPrinciple!! == 1) {
                if (info.franStatus == 2 || info.franStatus == 3) {
                    count2++
                }
            }
        }
        if (checkList.size == 1) {
            tv_area.text = checkList[0].area ?: "-"
        } else {
            tv_area.text = "-"
        }
        cb_all.isChecked = checkList.size == count2
    }


    override fun initListener() {
        // Holds the last select-all action, captured by the click closure. It is kept apart from
        // the checkmark that updateArea sets.
        var check_all=false
        cb_all.setOnClickListener {
            check_all = !check_all
            cb_all.isChecked = check_all
            var count = 0
            var area = ""
            for (info in orgList) {
                // Only eligible rows are switched. Other rows keep their own check, so they still
                // count below.
                if (info.isPrinciple != null && info.isPrinciple!! == 1) {
                    if (info.franStatus == 2 || info.franStatus == 3) {
                        info.isCheck = check_all
                    }
                }
                if (info.isCheck) {
                    count++
                    area = info.area ?: "-"
                }
            }
            // When exactly one row is checked, area holds that row's area. Otherwise the area
            // shows "-".
            if (count == 1) {
                tv_area.text = area
            } else {
                tv_area.text = "-"
            }
            // Several rows may have changed, so all of them are redrawn.
            adapter.notifyDataSetChanged()
        }


        tv_right?.onClick {
            // Stops here unless at least one terminal is checked.
            if (orgList.none { it.isCheck }) {
                UIUtils.showToast("至少选择一个终端")
                return@onClick
            }
            // Builds the isSales check body from the checked orgIds and the productId. The submit
            // itself sends richer per-row objects instead.
            val param = LinkedHashMap<String, Any>()

            val orgIds = ArrayList<String?>()

            for (info in orgList) {
                if (info.isCheck) {
                    orgIds.add(info.orgId)
                }
            }
            param["orgIds"] = orgIds
            param["productId"] = authorize.productId ?: ""

            //验证批次是否存在流向
            showWaitingDialog("")
            // A successful check goes on to postToSubmit. Error code 5000001 shows the server
            // message or a default text, and any other error only closes the dialog.
            RxHttp.postJson(AppConst.BASE_URL + "task/api/shipment/v2/isSales")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(param)
                .asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this))
                .subscribe({
                    hideWaitingDialog()
                    postToSubmit()
                }, OnError { e: ErrorInfo ->
                    hideWaitingDialog()
                    if (e.errorCode == 5000001) {
                        UIUtils.showToast(e.errorMsg ?: "【产品&终端】历史有流向，请联系内勤")
                    }
                })

        }
        // Request codes: 1112 is admission, 1110 is salesperson and 1111 is recommender.
        // onActivityResult reads each one.
        rl_kf.onClick {
            startActivityForResult<SelectUserActivity>(
                1112,
                "title" to "准入"
            )
        }
        rl_user.onClick {
            startActivityForResult<SelectUserActivity>(
                1110,
                "title" to "业务员"
            )
        }
        // Only the recommender picker is also passed a "from" extra.
        rl_tjr.onClick {
            startActivityForResult<SelectUserActivity>(
                1111,
                "title" to "授权推荐人",
                "from" to "selectRecommender"
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so canceling the picker keeps the earlier
        // choice.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1110 -> {
                    userNameLC = (data?.getStringExtra("userName")).toString()
                    userIdLC2 = data?.getStringExtra("userId").toString()
                    // The id and the label are updated separately: an id of "0" keeps the old id,
                    // and an empty name keeps the old label.
                    if (userIdLC2 != "0")
                        userIdLC = userIdLC2
                    if (userNameLC != "")
                        tv_user.text = userNameLC
                }
                1112 -> {
                    userNameKF = (data?.getStringExtra("userName")).toString()
                    userIdKF2 = data?.getStringExtra("userId").toString()
                    if (userIdKF2 != "0")
                        userIdKF = userIdKF2
                    if (userNameKF != "")
                        tv_kf.text = userNameKF
                }
                1111 -> {  //授权推荐人
                    // Missing extras become empty strings, and an empty value leaves the previous
                    // id or label unchanged.
                    val name = data?.getStringExtra("userName")?:""
                    val userId = data?.getStringExtra("userId")?:""
                    if(userId.isNotEmpty()){
                        userIdTJ = userId
                    }
                    if(name.isNotEmpty()){
                        tv_tjr.text = name
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Checks the form in order: salesperson shown, admission not blank, then a time option
     * present. It stops at the first failure with a toast.
     */
    fun postToSubmit() {
        if (tv_user.text.toString() == "") {
            UIUtils.showToast("请选择业务员")
            return
        }
        if (tv_kf.text.toString().trim { it <= ' ' }.isEmpty()) {
            UIUtils.showToast("请选择准入")
            return
        }
        val param: MutableMap<String, Any> = HashMap()
        val orgIds: MutableList<Any> = ArrayList()
        for (info in orgList) {
            if (info.isCheck) {
                // Each checked terminal becomes an id/orgId/orgName map. "id" is always
                // authorize.id, whichever row it is, and orgName prefers hosName.
                val org: MutableMap<String, String> = LinkedHashMap()
                org["id"] = authorize.id ?: ("")
                org["orgId"] = info.orgId ?: ("")
                org["orgName"] = info.hosName ?: (info.orgName ?: (""))
                orgIds.add(org)
            }
        }
        param["orgIds"] = orgIds
        param["productId"] = authorize.productId
        // getOrNull gives null when newDatas is empty, for example if the options failed to load,
        // which blocks the submit.
        val posit = newDatas.getOrNull(newDataPosition)
        if (posit == null) {
            UIUtils.showToast("请选择时间")
            return
        }
        param["lableValue"] = posit.value

        param["hosName"] = authorize.hosName ?: authorize.orgName ?: ""
        param["drugsName"] = authorize.drugsName ?: authorize.productName ?: ""
        // Trims the text, then includes developer only when it differs from the value the screen
        // opened with.
        if (tv_kf.text.toString().trim { it <= ' ' } != authorize.developer) {
            param["developer"] = tv_kf.text.toString().trim { it <= ' ' }
        }
        param["userName"] = tv_user.text.toString().trim { it <= ' ' }
        if (userIdLC != "0")
            param["userId"] = userIdLC
        if (userIdKF != "0")
            param["devId"] = userIdKF
        if (userIdTJ.isNotEmpty())
            param["recommenderId"] = userIdTJ
        // The label text is sent as the recommender name whenever it is not empty, even without a
        // matching recommenderId.
        val recommender =  tv_tjr.text.toString()
        if (recommender.isNotEmpty()) {
            param["recommender"] = recommender
        }
        showWaitingDialog("")
        RxHttp.postJson(AppConst.BASE_URL + "api/areafran/v2/addAreaFran")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(param)
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(this))
            .subscribe({
                hideWaitingDialog()
                UIUtils.showToast("授权成功")
                // On success, the EventBus "updateAuthorizeList" event asks listeners to refresh,
                // then RESULT_OK is returned to the caller before closing.
                EventBus.getDefault().post("", "updateAuthorizeList")
                setResult(RESULT_OK)
                finish()
            }, OnError { e: ErrorInfo ->
                hideWaitingDialog()
                UIUtils.showToast(e.errorMsg ?: "授权失败")
            })
    }

    /**
     * Replaced wholesale when the date options load successfully.
     */
    var newDatas: ArrayList<PositJson.Posit> = ArrayList<PositJson.Posit>()
    private fun getData_type() {
        val okHttpUtils = OkHttpUtils.getInstance(this)
        okHttpUtils.doGet(
            "api/utils/v2/getDictByKey",
            "type=date_type",
            object : OkHttpUtils.OkHttpCallBackLinener {

                // Parses the dictionary response. Only a response whose meta.success is true
                // replaces newDatas and fills the grid.
                override fun success(result: String) {
                    val bean = Gson().fromJson(
                        result,
                        PositJson::class.java
                    )
                    if (bean.meta.success) {
                        newDatas =
                            bean.data as ArrayList<PositJson.Posit>
                        setAdapter(rv_time)
                        newDatasAdapter?.notifyDataSetChanged()
                    }
                }

                // Failures are ignored, so newDatas stays empty and submitting asks the user to
                // pick a time.
                override fun failure(e: Exception) {}
            })
    }

    /**
     * The first call builds a 4-column grid and an adapter over the current newDatas. Later calls
     * only ask the existing adapter to redraw.
     */
    private fun setAdapter(rv_pop: RecyclerView) {
        if (newDatasAdapter == null) {
            rv_pop.layoutManager = GridLayoutManager(this@AddAuthorizeActivity_z, 4)
            newDatasAdapter =
                NewDatasAdapter(this@AddAuthorizeActivity_z, newDatas, 0)
            newDatasAdapter!!.setOnItemClickListener(object :
                NewDatasAdapter.OnItemClickListener {
                override fun onClick(position: Int) {
                    // Only the index is stored. postToSubmit reads the value at that index when
                    // submitting.
                    newDataPosition = position
                }
            })
            rv_pop.adapter = newDatasAdapter
        } else {
            newDatasAdapter!!.notifyDataSetChanged()
        }
    }
}

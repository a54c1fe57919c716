/*
 * Collects and submits an authorization request for one product across one or more terminal
 * organizations, starting from an Authorize and an optional organization list passed in the
 * launching Intent. initAny starts three presenter requests (the individual flag, the period
 * options and a sales-history check), and their results return through handleMessage, keyed on
 * message.what. Staff picks go through SelectUserActivity and come back in onActivityResult under
 * request codes 1110, 1112 and 1113. The isCheck flags on orgList are the shared selection state,
 * and any change to them clears the chosen distribution manager so it is picked again for the new
 * set. postToSubmit validates the screen, builds a map and calls applyAreaFran, and a successful
 * reply posts an EventBus event and finishes with RESULT_OK.
 */
package com.telredex.linker.ui.activity_.authorize

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityApplyAuthorizeBinding
import com.telredex.linker.rxhttpCusAbout.error.ErrorInfo
import com.telredex.linker.ui.activity_.authorize.adapter.AmendAdapter
import com.telredex.linker.ui.activity_.authorize.adapter.NewDatasAdapter
import com.telredex.linker.ui.activity_.authorize.gson.Authorize
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.gson.PositJson
import com.umeng.analytics.MobclickAgent
import org.jetbrains.anko.onClick
import org.simple.eventbus.EventBus

@Suppress("UNREACHABLE_CODE")
/**
 * 申请授权
 *
 */
class ApplyAuthorizeActivity : BaseActivity<ActivityApplyAuthorizeBinding, AuthorizePresenter>(), IView {


    /**
     * Read from the "authorize" extra in initAny before anything else touches it, so it is
     * initialized before any listener or request runs.
     */
    lateinit var authorize: Authorize

    /**
     * Holds the ID sent as devId. initUI sets it to the current user, and request 1112 may replace
     * it.
     */
    var userIdKF = "0"
    /**
     * Holds the ID sent as userId. initUI sets it to the current user, and request 1110 may
     * replace it.
     */
    var userIdLC = "0"
    private var checkUserId: String? = null //分销经理ID
    /**
     * Index into newDatas of the chosen period. It stays 0 until a grid item is tapped, so the
     * first option is used by default.
     */
    var newDataPosition = 0
    private var newDatasAdapter: NewDatasAdapter? = null
    /**
     * Set only when the what 11 reply is "true". It switches the picker mode and adds the
     * recommender field.
     */
    private var isIndividual = false
    /**
     * Set by the what -16 error with code 5000001, and it blocks submission from the commit
     * button.
     */
    private var haveHistorySales = false //有流向

    /**
     * Filled only by the what 1 reply, so postToSubmit checks isInitialized before indexing it.
     */
    private lateinit var newDatas: ArrayList<PositJson.Posit>
    /**
     * The rows shown and submitted. Each row's isCheck marks it as selected.
     */
    private val orgList = ArrayList<Authorize>()
    private lateinit var adapter: AmendAdapter

    override fun initAny() {
        // A missing or wrong-typed extra throws here, since the cast is not nullable.
        authorize = intent.getSerializableExtra("authorize") as Authorize
        val orgList = intent.getSerializableExtra("orgList")
        // The local orgList shadows this field, so the field is named explicitly.
        this.orgList.clear()

        initListener()
        initUI()
        // 执行请求
        mPresenter.isIndividual(Message.obtain(this))
        mPresenter.getAuthorizePeriod(Message.obtain(this), "date_type")
        // The check goes out with only the starting organization, and its loading dialog is shown
        // inside shipmentIsSales.
        shipmentIsSales(authorize.orgId, authorize.productId)

        if (orgList != null && orgList is List<*>){
            // Rows matching the starting organization come in preselected.
            for (o in orgList as List<Authorize>) {
                if (o.orgId == authorize.orgId) {
                    o.isCheck = true
                }

                // Status 0 and 1 rows are appended and every other status is prepended. For
                // example, incoming statuses [0, 2, 3] end up ordered [3, 2, 0].
                when (o.franStatus) {
                    0 -> {
                        this.orgList.add(o)
                    }
                    1 -> {
                        this.orgList.add(o)
                    }
                    else -> this.orgList.add(0, o)
                }
            }

            // The list, the select-all box and the adapter exist only in this branch, so cbAll can
            // be clicked only after adapter is initialized.
            initAdapter()
            vb.rvOrg.visibility = View.VISIBLE
            vb.cbAll.visibility = View.VISIBLE
            vb.tvOrg.visibility = View.GONE

        }else{ // 无内容则展示默认机构
            // With no list, the single starting organization is the whole selection and shows as
            // plain text.
            authorize.isCheck = true
            this.orgList.add(authorize)

            vb.rvOrg.visibility = View.GONE
            vb.cbAll.visibility = View.GONE
            vb.tvOrg.visibility = View.VISIBLE
            vb.tvOrg.text = authorize.hosName ?: authorize.orgName ?: "-"

        }
    }

    private fun initAdapter(){

        vb.rvOrg.layoutManager = LinearLayoutManager(this)
        adapter = AmendAdapter("applyAuthorize")
        vb.rvOrg.adapter = adapter
        adapter.setList(orgList)

        // Only the checkbox child view fires the listener below. The toggle updates the model
        // directly, and updateArea then recomputes the select-all state.
        adapter.addChildClickViewIds(R.id.cb)
        adapter.setOnItemChildClickListener{ adapter, view, position ->
            val auth = adapter.data[position] as Authorize
            auth.isCheck = !auth.isCheck
            updateArea()
        }
    }


    /**
     * 根据选中的终端更新全选状态，并重置所选分销经理
     */
    private fun updateArea(){

        // Counts the checked rows of any status against the rows that select-all can toggle
        // (status 2 or 3).
        val autList = ArrayList<Authorize>()
        var thisCount = 0
        for (auth in orgList){
            if (auth.isCheck){ //记录为选中的
                autList.add(auth)
            }
            if (auth.franStatus == 2 || auth.franStatus == 3){
                thisCount ++
            }
        }

        // For example, with statuses [2, 3, 0] and both the 2 and 3 rows checked, 2 == 2 and the
        // box is shown checked.
        vb.cbAll.isChecked = autList.size == thisCount

        checkUserId = null //重置所选分销经理
        vb.tvFxjl.text = ""

    }

    private fun initUI(){
        vb.tvOrg.text = authorize.hosName ?: authorize.orgName ?: "-"
        vb.tvProductName.text = authorize.drugsName ?: authorize.productName ?: "-"
        vb.tvProductGuige.text = authorize.productGuige

        vb.tvLinchuang.text = AppConst.USER.name ?: ""
        vb.tvKaifazhe.text = AppConst.USER.name ?: ""

        // Both roles default to the current user, and the name shown matches the ID.
        userIdKF = AppConst.USER.id ?: ""
        userIdLC = AppConst.USER.id ?: ""
    }

    fun initListener() {
        // Captured by the click listener and starting false, so the first click selects every
        // status 2 or 3 row.
        var checkAll = false

        vb.cbAll.setOnClickListener {
            checkAll = !checkAll
            vb.cbAll.isChecked = checkAll

            for (o in orgList) {
                // Rows with status 0 or 1 keep their own check state when select-all is used.
                if (o.franStatus == 2 || o.franStatus == 3) {
                    o.isCheck = checkAll
                }
            }

            adapter.notifyDataSetChanged()
            checkUserId = null //重置所选分销经理
            vb.tvFxjl.text = ""
        }

        vb.ivBack.onClick { finish() }

        vb.tvCommit.onClick {
            // Once the sales-history error has arrived, submission is refused for as long as this
            // screen stays open.
            if (haveHistorySales){
                UIUtils.showToast("【产品&终端】历史有流向，请联系内勤")
            }else{
                postToSubmit()
            }
        }

        vb.llKaifa.onClick {
            // 打开选择人员页面
            val select = ArrayList<String>()
            for (o in orgList){
                if (o.isCheck) {
                    select.add(o.orgId)
                }
            }
            // The picker mode depends on isIndividual. Request code 1112 routes the result to
            // userIdKF and the developer field.
            startActivityForResult(Intent(mContext, SelectUserActivity::class.java)
                    .putExtra("from", if (!isIndividual) "applyAuthorize" else "isIndividual")
                    .putExtra("title", "准入"), 1112)
        }

        vb.llLinchuang.onClick {
            // 打开选择人员页面
            val select = ArrayList<String>()
            for (o in orgList){
                if (o.isCheck) {
                    select.add(o.orgId)
                }
            }

            // Request code 1110 routes the result to userIdLC and the salesperson field.
            startActivityForResult(Intent(mContext, SelectUserActivity::class.java)
                    .putExtra("from", if (!isIndividual) "applyAuthorize" else "isIndividual")
                    .putExtra("title", "业务员"), 1110)
        }

        vb.llFxjl.onClick {
            // 打开选择人员页面
            val orgIds = ArrayList<String>()
            for ( authorize in orgList){
                if (authorize.isCheck){
                    orgIds.add(authorize.orgId)
                }
            }

            // The product and the currently checked organization IDs are passed on, which is why
            // changing the selection clears this choice.
            startActivityForResult(Intent(mContext, SelectUserActivity::class.java)
                    .putExtra("from", "applyAuthorize")
                    .putExtra("title", "分销经理")
                    .putExtra("productId", authorize.productId)
                    .putStringArrayListExtra("orgIds", orgIds), 1113)
        }

    }

    /**
     * 设置数据适配器
     */
    private fun setAdapter(rvPop: RecyclerView) {
        // The grid and its click listener are built on the first reply only. Later replies just
        // refresh the same adapter.
        if (newDatasAdapter == null) {
            rvPop.layoutManager = GridLayoutManager(this, 4)
            newDatasAdapter = NewDatasAdapter(this, newDatas, 0)
            newDatasAdapter!!.setOnItemClickListener (object :  NewDatasAdapter.OnItemClickListener{
            override fun onClick(position: Int) {
                newDataPosition = position
            }})
            rvPop.adapter = newDatasAdapter
        } else {
            newDatasAdapter?.notifyDataSetChanged()
        }
    }

    private fun shipmentIsSales(orgId:String,productId:String){
        val map = LinkedHashMap<String, Any>()
        // The server expects a list of organization IDs, even though only one is sent here.
        map["orgIds"] = listOf(orgId)
        map["productId"] = productId

        showLoading()
        mPresenter.shipmentIsSales(Message.obtain(this), map)
    }

    override fun getPresenter(): AuthorizePresenter {
        return AuthorizePresenter()
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: Message) {
        // Error code 5000001 on what -16 marks existing sales history. The server's message is
        // preferred and a fixed text is the fallback.
        when (message.what) {
            -16 -> {
                val err = message.obj as ErrorInfo
                if (err.errorCode == 5000001){
                    haveHistorySales = true
                    UIUtils.showToast(err.errorMsg?: "【产品&终端】历史有流向，请联系内勤")
                }
            }
            1 -> {
                val json = message.str
                val mData = Gson().fromJson(json, PositJson::class.java)
                if (mData.meta.success) {
                    // Replaces the period options, so newDataPosition then indexes the new list.
                    newDatas = mData.data as ArrayList<PositJson.Posit>
                    setAdapter(vb.rvAuthorizePeriod)
                    newDatasAdapter?.notifyDataSetChanged()
                }
            }
            3 -> {
                val json = message.str
                // The feedback message is shown whether or not the request succeeded. Only a true
                // status notifies listeners on the "updateAuthorizeList" tag and closes the
                // screen.
                val result = JsonUtils.getFeedBackStatus(json)
                UIUtils.showToast("${JsonUtils.getFeedBackMessage(json)}")
                if (result){
                    EventBus.getDefault().post("", "updateAuthorizeList")

                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            11 -> {
                if (message.str == "true") {
                    isIndividual = true
                    vb.tvReferrer.text = AppConst.USER.name
                }
            }

        }
    }

    private fun postToSubmit() {
        // Checks the size of the full list, not how many rows are checked.
        if (this@ApplyAuthorizeActivity. orgList.isEmpty()) {
            UIUtils.showToast("至少选择一个终端")
            return
        }
        if (vb.tvLinchuang.text.toString() == "") {
            UIUtils.showToast("请选择业务员")
            return
        }
        if (vb.tvKaifazhe.text.toString() == "") {
            UIUtils.showToast("请选择准入")
            return
        }
        // A name with no ID, or an ID with no name, is refused.
        if (vb.tvFxjl.text.toString() == ""||checkUserId.isNullOrEmpty()) {
            UIUtils.showToast("请选择分销经理")
            return
        }
        val map = HashMap<String,Any>()

        // Each checked row becomes an {id, orgId, hosName} entry. A missing id is sent as an empty
        // string, and the name falls back from hosName to orgName to "-".
        val obj = ArrayList<Map<String,String>>()
        for (a in this.orgList){
            if (a.isCheck){
                val id = a.id?:""
                val name = a.hosName?: a.orgName?:"-"
                val m = mapOf("id" to id, "orgId" to a.orgId, "hosName" to name)
                obj.add(m)
            }
        }
        map["orgIds"] = obj
        // The request's own id is included only when it is non-empty.
        if (authorize.id.isNullOrEmpty().not()){
            map["id"] = authorize.id?:""
        }

        map["hosName"]=authorize.hosName ?: authorize.orgName ?: ""
        map["drugsName"] = authorize.drugsName ?: authorize.productName ?: ""

        map["productId"] = authorize.productId
        map["checkUserId"] = checkUserId ?: ""

        //需要在请求中添加推荐人字段
        if (isIndividual) {
            map["recommender"] = AppConst.USER.name ?: "-"
        }

        // This check runs after the map is built, so nothing is sent until a period exists. The
        // default index 0 passes when at least one option has loaded.
        if (!::newDatas.isInitialized || newDataPosition !in newDatas.indices) {
            UIUtils.showToast("请选择授权期限")
            return
        }
        map["lableValue"] = newDatas[newDataPosition].value
        map["hosName"]=authorize.hosName ?: authorize.orgName ?: ""
        map["drugsName"] = authorize.drugsName ?: authorize.productName ?: ""


        // The developer name is sent only when it differs from the one already stored on the
        // authorization.
        if (vb.tvKaifazhe.text.toString().trim() != authorize.developer) {
            map["developer"] = vb.tvKaifazhe.text.toString().trim()
        }
        map["userName"] = vb.tvLinchuang.text.toString().trim()
        if (userIdLC != "0") {
            map["userId"] = userIdLC
        } else {
            UIUtils.showToast("请选择业务员")
        }
        if (userIdKF != "0") {
            map["devId"] = userIdKF
        }

        // The map travels in msg.obj, and the reply comes back to handleMessage as what 3.
        val msg = Message.obtain(this)
        msg.obj = map

        showLoading()

        //统计事件 ：申请授权提交申请
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "apply_authorization_query_apply_submit")
        mPresenter.applyAreaFran(msg)


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled pickers change nothing.
        if (resultCode == Activity.RESULT_OK){

            when(requestCode){
                1110 -> {   //业务员
                    val name = data?.getStringExtra("userName")
                    val id = data?.getStringExtra("userId")
                    // An ID of "0" keeps the previous user ID, and an empty name keeps the
                    // previous text.
                    if (id != "0"){
                        userIdLC = id.toString()
                    }
                    if (name != ""){
                        vb.tvLinchuang.text = name.toString()
                    }
                }
                1112 -> {   //准入
                    val name = data?.getStringExtra("userName")
                    val id = data?.getStringExtra("userId")
                    if (id != "0"){
                        userIdKF = id.toString()
                    }
                    if (name != ""){
                        vb.tvKaifazhe.text = name.toString()
                    }
                }
                1113 -> {   //分销经理
                    val name = data?.getStringExtra("userName").toString()
                    // Stored even when the name is empty, so postToSubmit's empty-text check still
                    // catches a pick with no name.
                    checkUserId = data?.getStringExtra("userId").toString()
                    if (!TextUtils.isEmpty(name)){
                        vb.tvFxjl.text = name
                    }
                }
            }
        }
    }

}

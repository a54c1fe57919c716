/*
 * Shows one authorization record, fetched by the id passed in the launching intent, and lets an
 * entitled user reassign its people, extend it, change its recommender and phone its customers.
 * initData starts the detail load and the delay-type dictionary load side by side; palse then
 * fills the views, builds the adjustment log list and starts the flow query, which tries a daily
 * index and falls back to a monthly one. Every edit posts to the same adjustAreaFran endpoint with
 * the record id and reloads through getData on success. Calling runs getCusInfo, createDhbf,
 * goCall and then either the call sheet or the phone-entry dialog, with results coming back
 * through onActivityResult. State shared across these paths includes info, id, newDatas with
 * newDataPosition, and the global AppConst.SELECTLIST and AppConst.NEEDFRESH.
 */
package com.telredex.linker.ui.activity_.authorize

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity_.authorize.adapter.DelayDatasAdapter
import com.telredex.linker.ui.activity_.authorize.adapter.LiuxiangAdapter
import com.telredex.linker.ui.activity_.authorize.adapter.ShenpiAdapter
import com.telredex.linker.ui.activity_.authorize.gson.AuthorizeDetail
import com.telredex.linker.ui.activity_.authorize.gson.LiuxiangDetail
import com.telredex.linker.ui.activity_.customer.AddressBookActivity
import com.telredex.linker.ui.activity_.customer.bean.FxsPhoneBean
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean
import com.telredex.linker.ui.activity_.task.CallListDialogActivity
import com.telredex.linker.ui.activity_.task.bean.CustomerPhoneListBean
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.AppValidationMgr
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.OkHttpUtils
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.SelectPersonDialog
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.gson.PositJson
import com.telredex.linker.utils.utils.OkHttpUtils_

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import org.jetbrains.anko.internals.AnkoInternals

import rxhttp.RxHttp

/**
 * Uses the empty view and presenter pair, so all loading and posting is done directly in this
 * class through OkHttpUtils_, OkHttpUtils and RxHttp callbacks rather than through a presenter.
 */
class AuthorizeDetailActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val tv_org_name by lazy { findViewById<TextView>(R.id.tv_org_name) }
    private val tv_product_name by lazy { findViewById<TextView>(R.id.tv_product_name) }
    private val tv_user by lazy { findViewById<TextView>(R.id.tv_user) }
    private val tv_biangeng by lazy { findViewById<TextView>(R.id.tv_biangeng) }
    private val tv_develop by lazy { findViewById<TextView>(R.id.tv_develop) }
    private val tv_biangeng2 by lazy { findViewById<TextView>(R.id.tv_biangeng2) }
    private val tv_start_time by lazy { findViewById<TextView>(R.id.tv_start_time) }
    private val tv_end_time by lazy { findViewById<TextView>(R.id.tv_end_time) }
    private val tv_days by lazy { findViewById<TextView>(R.id.tv_days) }
    private val rl_au_delay by lazy { findViewById<RelativeLayout>(R.id.rl_au_delay) }
    private val ll_rv1 by lazy { findViewById<LinearLayout>(R.id.ll_rv1) }
    private val rv_1 by lazy { findViewById<RecyclerView>(R.id.rv_1) }
    private val ll_empty by lazy { findViewById<LinearLayout>(R.id.ll_empty) }
    private val rv_2 by lazy { findViewById<RecyclerView>(R.id.rv_2) }
    private val ll_empty1 by lazy { findViewById<LinearLayout>(R.id.ll_empty1) }
    private val ll_remark by lazy { findViewById<LinearLayout>(R.id.ll_remark) }
    private val tv_remarks by lazy { findViewById<TextView>(R.id.tv_remarks) }
    private val iv_change_recommend by lazy { findViewById<ImageView>(R.id.iv_change_recommend) }
    private val iv_au_delay by lazy { findViewById<ImageView>(R.id.iv_au_delay) }
    /**
     * Assigned only when a detail response reports success, so any code reading it before the
     * first successful load would throw; the click handlers in initListener check isInitialized
     * for that reason.
     */
    lateinit var info: AuthorizeDetail.DataBean.AreaInforBean

    /**
     * The three popups and their views are built lazily on first use and then reused, so values
     * typed into them persist between openings unless code clears them.
     */
    var createPopWindowView: View? = null
    var createPopWindow: PopupWindow? = null

    var createPopWindowView2: View? = null
    var createPopWindow2: PopupWindow? = null

    var createPopWindowView3: View? = null
    var createPopWindow3: PopupWindow? = null
    var et_info3: TextView? = null
    var adapter: ShenpiAdapter? = null
    var liuxiangAdapter: LiuxiangAdapter? = null
    var delayDatasAdapter: DelayDatasAdapter? = null
    /**
     * Delay types from the dictionary request, replaced wholesale on a successful response;
     * newDataPosition indexes into it and starts at 0, the first type.
     */
    var newDatas: ArrayList<PositJson.Posit> = ArrayList()
    var newDataPosition = 0
    var et_info: EditText? = null
    var rv_pop: RecyclerView? = null
    var tv_pop_title: TextView? = null

    var noFirst = false
    var id = ""
    /**
     * Elasticsearch query template with placeholder tokens mproductId, morgId and muserName, plus
     * a range clause on incomedate using mgte and mlte; palse substitutes the first three and
     * strips the whole range clause, so the query returns the latest five documents by incomedate,
     * limited to three source fields.
     */
    var dataJson = "{\"size\":5,\"query\":{\"bool\":{\"filter\":[{\"term\":{\"deleted\":\"0\"}},{\"term\":{\"productId\":\"mproductId\"}},{\"term\":{\"orgId\":\"morgId\"}},{\"wildcard\":{\"userName\":\"muserName\"}},{\"range\":{\"incomedate\":{\"gte\":\"mgte\",\"lte\":\"mlte\"}}}]}},\"sort\":[{\"incomedate\":{\"order\":\"desc\"}}],\"_source\":[\"incomedate\",\"salesCount\",\"salesAmount\"]}"

    override fun getLayoutId(): Int = R.layout.activity_author_detail
    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * The detail and dictionary requests are independent and may complete in either order; only
     * changeType depends on the dictionary having arrived.
     */
    override fun initData() {
        tv_title?.setText("授权调整")
        val extras = intent.extras
        if (extras != null) {
            // A missing extra leaves id empty, and the detail request is still sent with an empty
            // id.
            id = extras.get("id") as String?:""
        }
        getData()

        getData_type()

    }

    /**
     * Loads the delay-type dictionary that the delay popup lists; a failed response or failure
     * callback leaves newDatas as it was.
     */
    private fun getData_type() {
        OkHttpUtils.getInstance(this).doGet("api/utils/v2/getDictByKey", "type=date_delay_type", object : OkHttpUtils.OkHttpCallBackLinener {
            override fun success(json: String) {
                val json = Gson().fromJson<PositJson>(json, PositJson::class.java)

                val meta = json.meta
                if (meta.success) {
                    newDatas = json.data as ArrayList<PositJson.Posit>
                }
            }

            override fun failure(e: Exception?) {
            }

        })
    }

    /**
     * Reloads the whole record; called at start and again after each successful edit, which
     * re-runs palse and the flow query. Network failures are ignored, and parse exceptions from
     * palse are only logged.
     */
    fun getData() {
        OkHttpUtils_.getInstance(this).doGet("task/api/area/fran/getAreaFranDetail", "id=$id", true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String?) {

            }

            override fun success(json: String) {
                try {
                    palse(json)
                } catch (e: Exception) {
                    LogUtils.e(this, e.toString())
                }
            }

        })
    }

    /**
     * Fills the screen from the detail response. On success it sets texts, chooses whether edit
     * controls are active, refreshes the log list and triggers the flow query; on failure it shows
     * the empty state, and only code 9000001 gets a confirmation dialog that closes the activity.
     */
    private fun palse(json: String?) {


        val detail = Gson().fromJson<AuthorizeDetail>(json!!, AuthorizeDetail::class.java)
        val bean = detail.meta
        if (bean.isSuccess) {
            info = detail.data.areaInfor
            tv_org_name.setText(info.hosName)
            tv_product_name.setText(info.drugsName)
            if (!info.recommender.isNullOrEmpty()) {
                ll_remark.visibility = View.VISIBLE
                tv_remarks.setText(info.recommender)
            } else {
                ll_remark.visibility = View.VISIBLE
                tv_remarks.setText("-")
            }
            tv_user.setText(info.userName ?: "")
            tv_develop.setText(info.developer)
            // Without a devId the developer name is not clickable and loses its trailing icon, so
            // no customer lookup can start from it.
            if (TextUtils.isEmpty(info.devId)) {
                tv_develop.setCompoundDrawables(null, null, null, null)
                tv_develop.isEnabled = false
            } else {
                tv_develop.isEnabled = true
            }
            tv_start_time.setText(info.startTime)
            // An empty or null end time is treated as open-ended and shown with the same label
            // that tv_days then checks for.
            if (info.endTime != null && info.endTime!!.isNotEmpty()) {
                tv_end_time.setText(info.endTime)
            } else {
                tv_end_time.setText("至今")
            }
            // Days are derived from remainDays only for a bounded period: for example 12 gives
            // "12天", 0 gives the under-one-day label, and any negative value leaves the field
            // blank.
            if ("至今" == tv_end_time.text) {
                tv_days.setText("至今")
            } else {
                if (info.remainDays > 0) {
                    tv_days.setText(info.remainDays.toString() + "天")
                } else if (info.remainDays == 0) {
                    tv_days.setText("小于1天")
                } else {
                    tv_days.setText("")
                }
            }
            // The current salesperson is kept as the sole entry of followUserList, which is copied
            // into AppConst.SELECTLIST before the picker opens so it can show the present choice.
            val user = TeamUser()
            user.name = info.userName
            user.id = info.userId
            followUserList.clear()
            followUserList.add(user)
            val isPrinciple = info.isPrinciple
            // Edit controls are wired only when status is not 1, isPrinciple is 1 and isShipment
            // is not 1; otherwise every change control and its icon is hidden or stripped.
            // Listeners set in an earlier successful load are not removed when a later load takes
            // the else branch, but the controls are hidden.
            if (info.status != 1 && isPrinciple == 1 && info.isShipment != 1) {
                rl_au_delay.visibility = View.VISIBLE
                tv_biangeng.setOnClickListener {
                    AppConst.SELECTLIST.clear()
                    AppConst.SELECTLIST.addAll(followUserList)
                    // Request code 2002 marks a salesperson change and 2003 a developer change;
                    // onActivityResult keys on these codes.
                    AnkoInternals.internalStartActivityForResult(this@AuthorizeDetailActivity, SelectUserActivity::class.java, 2002, arrayOf("title" to "业务员"))
                }
                rl_au_delay.setOnClickListener {
                    showPopwindow()
                }
                tv_biangeng2.setOnClickListener {
                    AnkoInternals.internalStartActivityForResult(this@AuthorizeDetailActivity, SelectUserActivity::class.java, 2003, arrayOf("title" to "准入"))
                }
            } else {
                rl_au_delay.visibility = View.GONE
                tv_biangeng.visibility = View.GONE
                tv_biangeng2.visibility = View.GONE
                tv_biangeng.setCompoundDrawables(null, null, null, null)
                tv_biangeng2.setCompoundDrawables(null, null, null, null)
                tv_user.setCompoundDrawables(null, null, null, null)
                tv_develop.setCompoundDrawables(null, null, null, null)
                iv_change_recommend.visibility = View.GONE
                iv_au_delay.visibility = View.GONE
            }
            // A missing logs list shows the empty state; a present but empty list is handled
            // inside freshAdapter.
            if (detail.data.logs != null) {
                val logs = detail.data.logs as java.util.ArrayList<AuthorizeDetail.DataBean.LogsBean>
                freshAdapter(logs)
                ll_rv1.visibility = View.VISIBLE
            } else {
                ll_empty.visibility = View.VISIBLE
                ll_rv1.visibility = View.GONE
            }
            //流向信息接口
            val s = dataJson.replace("mproductId", info.productId).replace("morgId", info.orgId).replace("muserName", info.userName).replace(",{\"range\":{\"incomedate\":{\"gte\":\"mgte\",\"lte\":\"mlte\"}}}", "")

            getLiuxiang(s)
        } else {
            ll_empty.visibility = View.VISIBLE
            ll_rv1.visibility = View.GONE
            val code = bean.code
            val message = bean.message
            if (9000001 == code) {
                MyDialogView.getInstance().showConfirmDialog(this, message + ",确认关闭该页面") {
                    finish()
                }
            }
        }
    }

    /**
     * Queries the daily shipment index through the server-side search proxy; the query JSON
     * travels as a form field alongside the index path.
     */
    private fun getLiuxiang(dataJson1: String) {
        val map = HashMap<String, String>()
        map.put("requestUri", "/ljq_shipment_day/_search")
        map.put("queryJson", dataJson1)
        LogUtils.eMap(map)
        OkHttpUtils_.getInstance(this).doPost("task/api/search/getEsQueryResult", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String?) {
                LogJ.w("--------$e")
            }

            override fun success(json: String) {
                var json = json
                // The proxy returns the search result as an escaped string inside the outer JSON;
                // these steps unwrap it. For example {"data":"{\"a\":1}"} loses its backslashes to
                // become {"data":"{"a":1}"}, the opening quote before the inner brace is removed
                // giving {"data":{"a":1}"}, the final two characters quote and brace are dropped,
                // and a closing brace is added, giving {"data":{"a":1}}.
                json = json.replace("\\", "")
                json = json.replace("\"{\"", "{\"")
                json = json.substring(0, json.length - 2)
                json += "}"
                LogUtils.e(json)
                palseJson(json, "day", dataJson1)
            }
        })
    }

    /**
     * Same request and unwrapping as getLiuxiang but against the monthly index; it is reached only
     * when the daily query found no hits, and its failures are ignored.
     */
    private fun getLiuxiangMouth(dataJson1: String) {
        val map = HashMap<String, String>()
        map.put("requestUri", "/ljq_shipment/_search")
        map.put("queryJson", dataJson1)
        LogUtils.eMap(map)
        OkHttpUtils_.getInstance(this).doPost("task/api/search/getEsQueryResult", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun success(json: String) {
                var json = json
                json = json.replace("\\", "")
                json = json.replace("\"{\"", "{\"")
                json = json.substring(0, json.length - 2)
                json += "}"

                LogUtils.e(json)
                palseJson(json, "mouth", dataJson1)
            }

            override fun failure(e: String?) {

            }
        })

    }

    /**
     * Shows hits when there are any; with none, a day query falls through to the monthly query,
     * and a month query with none shows the empty flow view. An unsuccessful status does nothing,
     * leaving whatever was shown before.
     */
    private fun palseJson(json: String, type: String, dataJson1: String) {
        if (JsonUtils.getFeedBackStatus(json)) {
            val bean: LiuxiangDetail = Gson().fromJson(json, LiuxiangDetail::class.java)
            val schId = bean.data.hits.hits

            if (schId != null && schId.size > 0) {
                ll_empty1.visibility = View.GONE
                freshLiuxiangAdapter(schId as ArrayList<LiuxiangDetail.DataBean.HitsBeanX.HitsBean>)
            } else {//无记录
                if ("day" == type) {
                    getLiuxiangMouth(dataJson1)
                } else if ("mouth" == type) {
                    // 显示流向异常
                    ll_empty1.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Both branches build a new adapter from the fresh hits, so each reload replaces the list
     * rather than appending; the layout manager is set only the first time.
     */
    private fun freshLiuxiangAdapter(schId: ArrayList<LiuxiangDetail.DataBean.HitsBeanX.HitsBean>) {
        if (liuxiangAdapter == null) {
            rv_2.layoutManager = LinearLayoutManager(this)
            liuxiangAdapter = LiuxiangAdapter(this, schId)
            rv_2.adapter = liuxiangAdapter
        } else {
            liuxiangAdapter = LiuxiangAdapter(this, schId)
            rv_2.adapter = liuxiangAdapter
        }
    }

    /**
     * Tapping the salesperson looks up customers by name and id with type 1; tapping the developer
     * looks up by name only with type 2, which decides which view gets the blocked icon if nothing
     * is found.
     */
    override fun initListener() {
        tv_user.setOnClickListener {
            // info is lateinit. These handlers do nothing until the detail has loaded.
            if (!::info.isInitialized) return@setOnClickListener
            val clientName = if (TextUtils.isEmpty(info.userName)) "" else info.userName
            val cusId = if (TextUtils.isEmpty(info.userId)) "" else info.userId
            getCusInfo(clientName, cusId, 1)
        }
        tv_develop.setOnClickListener {
            if (!::info.isInitialized) return@setOnClickListener
            val clientName = if (TextUtils.isEmpty(info.developer)) "" else info.developer
            getCusInfo(clientName, "", 2)
        }
        iv_change_recommend.setOnClickListener {
            showRecommendPopupWindow()
        }
    }

    /**
     * Builds the delay popup once, wiring its confirm button to changeType with the typed
     * statement and its horizontal list to the delay types; later calls only dim the background
     * and show it again.
     */
    private fun showPopwindow() {
        if (createPopWindow == null) {
            createPopWindowView = PopwindowUtil.createPopWindowView(R.layout.pop_delay_time, this@AuthorizeDetailActivity)
            createPopWindow = PopwindowUtil.createPopWindow_width_900(createPopWindowView!!, this@AuthorizeDetailActivity)
            val tv_sure = createPopWindowView!!.findViewById<TextView>(R.id.tv_sure)
            rv_pop = createPopWindowView!!.findViewById<RecyclerView>(R.id.rv_pop)
            et_info = createPopWindowView!!.findViewById<EditText>(R.id.et_info)
            tv_pop_title = createPopWindowView!!.findViewById<TextView>(R.id.tv_pop_title)
            tv_pop_title?.setText("授权延期")
            tv_sure.setOnClickListener { v ->
                val updateStatementLable = et_info?.text.toString()
                changeType(updateStatementLable)
            }
            freshPopAdapter(rv_pop!!)
        }
        PopwindowUtil.darkenBackground(0.6f, this@AuthorizeDetailActivity)
        createPopWindow?.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * Reuses the delay popup layout for the recommender change but hides its list, so only the
     * text field and confirm button remain; the entered text is trimmed before posting.
     */
    private fun showRecommendPopupWindow() {
        if (createPopWindow3 == null) {
            createPopWindowView3 = PopwindowUtil.createPopWindowView(R.layout.pop_delay_time, this@AuthorizeDetailActivity)
            createPopWindow3 = PopwindowUtil.createPopWindow_width_900(createPopWindowView3!!, this@AuthorizeDetailActivity)
            val tv_sure = createPopWindowView3!!.findViewById<TextView>(R.id.tv_sure)
            createPopWindowView3!!.findViewById<LinearLayout>(R.id.ll_rv).visibility = View.GONE
            et_info3 = createPopWindowView3!!.findViewById<TextView>(R.id.et_info)
            et_info3?.hint = "请填写推荐人"
            val tv_pop_title = createPopWindowView3!!.findViewById<TextView>(R.id.tv_pop_title)
            tv_pop_title?.setText("变更推荐人")
            tv_sure.setOnClickListener { v -> changeRecommend(et_info3!!.text.toString().trim()) }
        }
        PopwindowUtil.darkenBackground(0.6f, this@AuthorizeDetailActivity)
        createPopWindow3?.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * The tip popup is built once, but its title and content are refreshed from the given log
     * entry on every call, so each tapped log shows its own statement.
     */
    private fun showPopwindow2(logsBean: AuthorizeDetail.DataBean.LogsBean) {
        if (createPopWindow2 == null) {
            createPopWindowView2 = PopwindowUtil.createPopWindowView(R.layout.pop_tip, this@AuthorizeDetailActivity)
            createPopWindow2 = PopwindowUtil.createPopWindow_width_900(createPopWindowView2!!, this@AuthorizeDetailActivity)
            val tv_sure = createPopWindowView2!!.findViewById<TextView>(R.id.tv_sure)
            tv_sure.setOnClickListener { v -> createPopWindow2!!.dismiss() }
        }
        val contentTv = createPopWindowView2!!.findViewById<TextView>(R.id.tv_content)
        val tv_title = createPopWindowView2!!.findViewById<TextView>(R.id.tv_title)
        contentTv.setText(logsBean.delayStatement)
        tv_title?.setText(logsBean.tuneupStatusLable + "说明")
        val bgAlpha = 0.6f
        PopwindowUtil.darkenBackground(bgAlpha, this@AuthorizeDetailActivity)
        createPopWindow2?.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * Tapping a delay type only records its position; the value is read later in changeType. The
     * adapter is created once with the list held in newDatas at that moment.
     */
    private fun freshPopAdapter(rv_pop: RecyclerView) {
        if (delayDatasAdapter == null) {
            rv_pop.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            delayDatasAdapter = DelayDatasAdapter(this, newDatas, 0)
            delayDatasAdapter!!.setOnItemClickListener(object : DelayDatasAdapter.OnItemClickListener {
                override fun onClick(position: Int) {
                    newDataPosition = position
                }
            })
            rv_pop.adapter = delayDatasAdapter
        } else {
            delayDatasAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * "0" is the sentinel for no id; changeMenber omits the id field when it sees it and sends
     * only the name.
     */
    var userNameLC = ""
    var userIdLC = "0"
    var userNameKF = ""
    var userIdKF = "0"
    // The phone dialog's input, kept so the address-book result can fill it.
    private var et_input: EditText? = null

    /**
     * Results are dispatched by request code; each branch expects the extras set by its own
     * caller, and data is assumed present for 1111.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This branch keys on resultCode 2001 rather than on a request code, and uses the first
        // entry of AppConst.SELECTLIST; choosing the signed-in user again is rejected with a
        // toast.
        if (resultCode == 2001) {

            if (AppConst.SELECTLIST.size == 0) {
                return
            }

            // 判断是否为当前用户
            if (AppConst.SELECTLIST[0].id == AppConst.USER.id) {
                UIUtils.showToast("人员相同，切换失败")
                return
            } else {
                LinkerHelper.showAlertDialog(this, "确认人员更改为" + AppConst.SELECTLIST[0].name + "", "确认", "取消", object : LinkerHelper.DialogCallBackListener {
                    override fun cancel() {
                    }

                    override fun sure() {


                    }
                })
            }

        }
        // 2002 and 2003 come from SelectUserActivity and 1111 from CallListDialogActivity.
        if (resultCode == RESULT_OK) {//处理成功
            if (requestCode == 2002) {
                // The picker's chosen name and id are kept in fields so the confirmation callback
                // can send them after the dialog closes.
                userNameLC = data?.getStringExtra("userName").toString()
                userIdLC = data?.getStringExtra("userId").toString()
                LinkerHelper.showAlertDialog(this, "确认人员更改为" + userNameLC + "", "确认", "取消", object : LinkerHelper.DialogCallBackListener {
                    override fun cancel() {
                    }

                    override fun sure() {
                        changeMenber(userNameLC, userIdLC, "lc")
                    }
                })
            } else if (requestCode == 2003) {
                userNameKF = data?.getStringExtra("userName").toString()
                userIdKF = data?.getStringExtra("userId").toString()
                LinkerHelper.showAlertDialog(this, "确认人员更改为" + userNameKF + "", "确认", "取消", object : LinkerHelper.DialogCallBackListener {
                    override fun cancel() {
                    }

                    override fun sure() {
                        changeMenber(userNameKF, userIdKF, "kf")
                    }
                })
            } else if (1111 == requestCode) {
                // The chosen number from the multi-phone list goes straight to the call sheet
                // together with the customer id.
                showCallPopWindow(data!!.getStringExtra("phone"),data!!.getStringExtra("customerId"))
            } else if (requestCode == 2000) {
                // The contact picked in the address book: its number, without dashes and spaces.
                val bean = data?.getSerializableExtra("phoneBean") as PhoneBean?
                if (bean != null) et_input?.setText(bean.telPhone.replace("-", "").replace(" ", "").trim())
            }
        }
    }

    //变更成员
    private fun changeMenber(userName: String, userId: String, type: String) {
        val map = HashMap<String, String>()
        map.put("id", id)
        if (type == "lc") {
            if (userId != "0") map.put("userId", userId)
            map.put("userName", userName)
        } else if (type == "kf") {
            if (userId != "0") map.put("devId", userId)
            map.put("developer", userName)
        }


        OkHttpUtils_.getInstance(this).doPost("api/areafran/adjustAreaFran", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String?) {

            }

            override fun success(json: String) {
                if (JsonUtils.getFeedBackStatus(json)) {
                    AppConst.NEEDFRESH = true
                    if (type == "lc") {
                        tv_user.setText(userName)
                    } else if (type == "kf") {
                        tv_develop.setText(userName)
                    }
                    followUserList.clear()
                    getData()
                } else {
                    UIUtils.showToast(JsonUtils.getFeedBackMessage(json))
                }
            }


        })
    }

    //变更推荐人
    private fun changeRecommend(recommender: String) {
        val map = HashMap<String, String>()
        map.put("id", id)
        map.put("recommender", recommender)
        OkHttpUtils_.getInstance(this).doPost("api/areafran/adjustAreaFran", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String?) {
                UIUtils.showToast("错误：$e")
            }

            override fun success(json: String) {
                if (JsonUtils.getFeedBackStatus(json)) {
                    tv_remarks.setText(recommender)
                    et_info3?.setText("")
                    getData()
                    UIUtils.showToast("变更成功")
                    createPopWindow3?.dismiss()
                } else {
                    val message = JsonUtils.getFeedBackMessage(json)
                    if (!message.isNullOrEmpty()) {
                        UIUtils.showToast(message)
                    }
                }
            }
        })
    }

    /**
     * Posts the chosen delay type value and the typed statement; the popup stays open when the
     * server rejects the change, so the user can correct and resend.
     */
    private fun changeType(updateStatementLable: String) {
        val map = HashMap<String, String>()
        map.put("id", id)
        // This requires the delay-type dictionary from getData_type to have loaded: with an empty
        // newDatas nothing is sent. Index 0, the first type, is used until the user taps another item.
        val s = newDatas.getOrNull(newDataPosition)?.value ?: return
        map.put("lableValue", s)
        map.put("delayStatement", updateStatementLable)

        OkHttpUtils_.getInstance(this).doPost("api/areafran/adjustAreaFran", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String?) {
                UIUtils.showToast("错误：$e")
            }

            override fun success(json: String) {
                val status = JsonUtils.getFeedBackStatus(json)
                if (status) {
                    // Together with AppConst.NEEDFRESH it tells the opener to reload.
                    setResult(RESULT_OK)
                    AppConst.NEEDFRESH = true
                    getData()

                    createPopWindow?.dismiss()
                } else {
                    val message = JsonUtils.getFeedBackMessage(json)
                    if (!message.isNullOrEmpty()) {
                        UIUtils.showToast(message)
                    }
                }
            }

        })
    }

    /**
     * The first call creates the adapter, and later calls pass the new logs to its add method. The
     * item listener is set again on every call so that positions index into the list from that
     * call.
     */
    private fun freshAdapter(logs: ArrayList<AuthorizeDetail.DataBean.LogsBean>) {
        if (logs.size == 0) {
            ll_empty.visibility = View.VISIBLE
        } else {
            ll_empty.visibility = View.GONE
        }
        if (adapter == null) {
            rv_1.layoutManager = LinearLayoutManager(this)
            adapter = ShenpiAdapter(this, logs)
            rv_1.adapter = adapter
        } else {
            adapter!!.add(logs)
        }
        adapter?.setOnItemClickListener(object : ShenpiAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
                showPopwindow2(logs[position])
            }
        })

    }


    /**
     * Looks up distributor customers by name, and by id when given. One match goes straight to
     * calling, several open a picker, and none shows a toast and marks the tapped view (type 1 the
     * salesperson, otherwise the developer) with the blocked-phone icon. Unsuccessful responses
     * and network failures are not reported.
     */
    private fun getCusInfo(cusName: String, cusId: String, type: Int) {
        OkHttpUtils_.getInstance(this).doGet("api/customer/getIndividualByCusNameList", "cusName=" + cusName + "&cusId=" + cusId, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String?) {

            }

            override fun success(json: String) {
                val bean = Gson().fromJson(json, FxsPhoneBean::class.java)
                val meta = bean.meta
                if (meta.isSuccess) {
                    val data = bean.data

                    if (data != null && data.size > 0) {
                        if (data.size == 1) {
                            createDhbf(data[0])
                        } else {
                            val dialog = SelectPersonDialog(this@AuthorizeDetailActivity, R.style.new_circle_progress, data)
                            dialog.setOnItemClickListener {
                                createDhbf(it)
                            }
                            dialog.show()
                        }
                    } else {
                        UIUtils.showToast("不可创建非分销商任务")
                        // setCompoundDrawables draws nothing unless bounds are set, so the bounds
                        // are set from the drawable's own size first.
                        val drawable = resources.getDrawable(R.drawable.jinyongdianhua)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        if (type == 1) {
                            tv_user.setCompoundDrawables(null, null, drawable, null)
                        } else {
                            tv_develop.setCompoundDrawables(null, null, drawable, null)
                        }
                    }
                }
            }
        })

    }

    /**
     * Fetches the customer's stored phones with the bearer token. RxLife ties the subscription to
     * this activity so the callback does not run after it is destroyed. One phone opens the call
     * sheet, several open CallListDialogActivity with request 1111, and none or an unsuccessful
     * reply opens the phone-entry dialog.
     */
    private fun goCall(cusId: String, cusName: String) {


        val life = RxHttp.postForm(AppConst.BASE_URL + "api/customer/queryCusPhoByCusId").addHeader("Authorization", "Bearer " + AppConst.TOKEN).add("id", cusId).asString().observeOn(AndroidSchedulers.mainThread()).`as`(RxLife.`as`(this))
        life.subscribe({ s: String ->
            val bean = Gson().fromJson(s, CustomerPhoneListBean::class.java)
            if (bean.meta.success && bean.data != null && bean.data.size > 0) {
                if (bean.data.size == 1) {
                    showCallPopWindow(bean.data[0].phone,cusId)
                } else {
                    val intent = Intent(this, CallListDialogActivity::class.java)
                    intent.putExtra("bean", bean)
                    intent.putExtra("customerId", cusId)
                    startActivityForResult(intent,1111)
                }
            } else {
                //无数据，输入数据
                showEditPhoneDialog(cusId, cusName)
            }
        }, OnError { info ->
            val errorMsg = info.errorMsg
            UIUtils.showToast(errorMsg ?: "未知错误")
        })

    }

    /**
     * Bridges a selected customer record to goCall, using its id and cusName.
     */
    private fun createDhbf(user: TeamUser) {
        val cusId = user.id
        val cusName = user.cusName

        goCall(cusId, cusName)

    }

    /**
     * An empty or null number only shows a toast. Otherwise a one-item bottom sheet shows the
     * masked number from AppValidationMgr.numberMask, and tapping the item dials the unmasked
     * number with the customer id.
     */
    private fun showCallPopWindow(phone: String?, cusId: String?) {

        if(phone.isNullOrEmpty()){
            UIUtils.showToast("电话获取失败")
        }else {
            val numberMask = AppValidationMgr.numberMask(phone, 3, 4)
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList(
                    null,
                    arrayOf("呼叫  $numberMask")
                ) { position, text ->
                    LinkerHelper.call(this, phone,cusId)
                }
                .show()
        }
    }

    /**
     * Builds a confirm dialog from the dialog_edit_phone layout and wires its own controls. The
     * book icon opens the address book with request 2000 so the picked number fills et_input. The
     * separate confirm button binds a valid number to the customer and then offers the call.
     */
    private fun showEditPhoneDialog(cusId: String, cusName: String) {
        val view = XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm("客户：$cusName", "", "取消", "保存并拨号", null, null, false, R.layout.dialog_edit_phone)

        val iv_book = view?.findViewById<ImageView>(R.id.iv_book)
        et_input = view?.findViewById(R.id.et_input)
        val tv_confirm2 = view?.findViewById<TextView>(R.id.tv_confirm2)
        iv_book?.setOnClickListener {
            startActivityForResult(Intent(mContext, AddressBookActivity::class.java), 2000)
        }

        tv_confirm2?.setOnClickListener {
            val phone = et_input!!.text.toString()
            // Only a number accepted by AppValidationMgr.isPhone is sent; otherwise a toast asks
            // for a valid number and the dialog stays open.
            if (AppValidationMgr.isPhone(phone)) {
                showWaitingDialog("")
                val life = RxHttp.postForm(AppConst.BASE_URL + "api/phone/bingCusPhone").addHeader("Authorization", "Bearer " + AppConst.TOKEN).add("id", cusId).add("phone", phone).asBaseBean(String::class.java).observeOn(AndroidSchedulers.mainThread()).`as`(RxLife.`as`(this))
                // The dialog closes and the call sheet opens only after the server has accepted
                // the binding; on error the waiting dialog is cleared and the server message is
                // shown.
                life.subscribe(Consumer {
                    hideWaitingDialog()
                    view?.dismiss()
                    showCallPopWindow(phone,cusId)
                }, OnError {
                    hideWaitingDialog()
                    UIUtils.showToast(it.errorMsg)

                })
            } else {
                UIUtils.showToast("请输入正确的手机号")
            }
        }

        view?.show()

    }


     /**
      * Declared last but initialized with the instance like every property initializer, so it
      * already exists when palse and changeMenber use it.
      */
     val followUserList: ArrayList<TeamUser> = ArrayList()

}

/*
 * Shows a product's linked stations: a central station in a header card and the other stations in
 * a list below it. Data comes as a JSON string, either from the "dataJson" extra at start or from
 * presenter message 15 after a refresh, and both paths go through initView. The apply buttons open
 * the apply or add screen depending on "from", passing the chosen station and orgList. A RESULT_OK
 * return from those screens calls refreshData, which asks the presenter again using the central
 * station's orgId and productId.
 */
package com.telredex.linker.ui.activity_.authorize

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityAuthorizeRelevanceOrgBinding
import com.telredex.linker.ui.activity_.authorize.adapter.AuthorizeOrgAdapter
import com.telredex.linker.ui.activity_.authorize.gson.Authorize
import com.telredex.linker.utils.UIUtils

import java.io.Serializable

import org.jetbrains.anko.padding
import org.json.JSONObject

//终端市场-关联站点列表页面
class AuthorizeRelevanceOrgActivity : BaseActivity<ActivityAuthorizeRelevanceOrgBinding,AuthorizePresenter>(),IView {

    private lateinit var adapter: AuthorizeOrgAdapter
    /**
     * Set from the central station in initView and read only by refreshData.
     */
    private var orgIdC: String?= null
    private var productIdC: String? = null
    private var from: String? = null  //applyAuthorize：申请授权  addAuthorize：添加授权
    private var orgIdFrom: String? = null//记录上级页面传过来的orgId，该项需要选中
    /**
     * Full station list handed to the next screen; initView rebuilds it on each call.
     */
    private var orgList: MutableList<Authorize> = mutableListOf()
    override fun getPresenter(): AuthorizePresenter? = AuthorizePresenter()

    override fun handleMessage(message: Message) {
        when (message.what) {
            // Reply to authorizeRelevanceOrg from refreshData; its str is parsed the same way as
            // the dataJson extra.
            15 -> {
                val str = message.str
                initView(str)
            }
        }
    }
    override fun showLoading() {
        showWaitingDialog(true)
    }
    override fun hideLoading() {
        hideWaitingDialog()
    }
    override fun showMessage(message: String) {

    }

    override fun initAny() {
        from = intent.getStringExtra("from")
        vb.includeTitle.tvTitle.text = "选择终端"
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.tvApply.text = if ("applyAuthorize" == from) "申请授权" else "添加授权"

        // Must run before initView, which calls methods on the lateinit adapter, and after "from"
        // is read, since the adapter is built with it.
        initAdapter()

        val dataJson = intent.getStringExtra("dataJson")
        orgIdFrom = intent.getStringExtra("orgId")
        // With no dataJson nothing is parsed, so the adapter and orgList stay empty and orgIdC
        // stays null.
        if (!dataJson.isNullOrEmpty())
            initView(dataJson)
    }

    private fun refreshData() {
        showLoading()
        val map = mutableMapOf<String, Any>()
        // Empty strings are sent when no central station has been parsed yet.
        map["orgId"] = orgIdC ?: ""
        map["productId"] = productIdC ?: ""
        mPresenter.authorizeRelevanceOrg(Message.obtain(this), map, from)
    }

    private fun initView(dataJson: String) {
        val jsonObject = JSONObject(dataJson)
        var isAuthorizeCentral = false
        // A missing or malformed "orgCentral" key becomes null, and the whole header-card block
        // below is skipped.
        val orgCentralBean = try {
            val string = jsonObject.getString("orgCentral")
            Gson().fromJson(string, Authorize::class.java)
        } catch (_: Exception) {
            null
        }
        if (orgCentralBean != null) {
            isAuthorizeCentral = true
            if (orgIdFrom == orgCentralBean.orgId) { //若是传入的站点就是中心站，则将中心站文字变色
                vb.tvOrg.setTextColor(Color.parseColor("#FF05BA9A"))
            }
            orgIdC = orgCentralBean.orgId
            productIdC = orgCentralBean.productId
            // franStatus 0 or 1 hides the apply button and shows the time; any other value, e.g.
            // 2, shows apply and hides the time.
            if (orgCentralBean.franStatus == 0 || orgCentralBean.franStatus == 1)
                isAuthorizeCentral = false


            vb.tvStatus.text = orgCentralBean.franStatusLabel?:""
            if (isAuthorizeCentral) {
                vb.tvApply.visibility = View.VISIBLE
                vb.tvTime.visibility = View.GONE
            } else {
                vb.tvApply.visibility = View.GONE
                vb.tvTime.visibility = View.VISIBLE
            }
            if (orgCentralBean.isShipment != 1)
                vb.tvSales.visibility = View.GONE
            else {
                vb.tvSales.visibility = View.VISIBLE
                vb.tvSales.text = "有流向"
            }
            var time = ""
            // Only the part before the first space of each value is kept, e.g. start "A B" and end
            // "C D" give "A 到 C".
            if (!orgCentralBean.startTime.isNullOrEmpty() && !orgCentralBean.endTime.isNullOrEmpty()) {
                time = orgCentralBean.startTime!!.split(" ")[0] + " 到 " + orgCentralBean.endTime!!.split(" ")[0]
            } else if (!orgCentralBean.startTime.isNullOrEmpty() && orgCentralBean.endTime.isNullOrEmpty()) {
                time = orgCentralBean.startTime!!.split(" ")[0] + "  至今"
            } else {
                // With no startTime the time text stays empty and is hidden, even when franStatus
                // would have shown it.
                vb.tvTime.visibility = View.GONE
            }
            vb.tvTime.text = time


            orgCentralBean.drugsName = orgCentralBean.productName
            vb.tvProductName.text = orgCentralBean.drugsName
            vb.tvDispose.text = orgCentralBean.productGuige + " · "+ orgCentralBean.productFactory
            vb.tvOrg.text = orgCentralBean.orgName
            // Runs last, so in add mode isPrinciple 0 hides apply whatever franStatus set.
            if ("addAuthorize" == from && orgCentralBean.isPrinciple == 0)
                vb.tvApply.visibility = View.GONE
        }


        val list = mutableListOf<Authorize>()
        val type = object : TypeToken<List<Authorize>>(){}.type


        // Each key is parsed on its own; a missing or malformed one adds nothing, so the list
        // order is central-station list then franList.
        try {
            val string = jsonObject.getString("orgCentralStationFranList")
            val list1: List<Authorize> = Gson().fromJson(string, type)
            list.addAll(list1)
        } catch (_: Exception) { }
        try {
            val string = jsonObject.getString("franList")
            val list2: List<Authorize> = Gson().fromJson(string, type)
            list.addAll(list2)
        } catch (_: Exception) { }

        // The station passed in from the previous screen is marked as selected in the adapter.
        adapter.setSelectedItemOrgId(orgIdFrom)
        adapter.setList(list)
        // Cleared first so a refresh replaces entries instead of duplicating them.
        orgList.clear()
        orgList.addAll(list)

        // The central station goes into orgList but not into the adapter; it is first when it can
        // be applied for, otherwise last.
        if (orgCentralBean != null) {
            if (isAuthorizeCentral)
                orgList.add(0, orgCentralBean)
            else
                orgList.add(orgCentralBean)
        }


        // Sends only the adapter's stations; the central station travels in its own extra and may
        // be null.
        vb.tvAmend.setOnClickListener {
            startActivity(Intent(this, RelevanceOrgAmendActivity::class.java).
                    putExtra("orgCentralBean", orgCentralBean).
                    putExtra("list", adapter.data as Serializable))
        }
        // Apply on the card does nothing when no central station was parsed.
        val orgCentralBean1 = orgCentralBean
        vb.tvApply.setOnClickListener {
            if (orgCentralBean1 != null) {
                if ("applyAuthorize" == from) {
                    requestDataLauncher.launch(Intent(this, ApplyAuthorizeActivity::class.java).
                            putExtra("authorize", orgCentralBean1).
                            putExtra("orgList", orgList as Serializable))
                } else {
                    requestDataLauncher.launch(Intent(this, AddAuthorizeActivity_z::class.java).
                            putExtra("authorize", orgCentralBean1).
                            putExtra("orgList", orgList as Serializable))
                }
            }
        }
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(this)
        // Built after "from" is read in initAny, since the adapter is given its value.
        adapter = AuthorizeOrgAdapter(from)
        vb.rv.adapter = adapter
        adapter.setHeaderView(TextView(this).apply {
            text = "关联的社区站"
            setTextColor(Color.parseColor("#FF707070"))
            textSize = 14F
            padding = UIUtils.dip2Px(16)
        })

        adapter.setEmptyView(R.layout.view_empty)
        val decoration = MyItemDecoration(this, LinearLayout.VERTICAL)
        decoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp))
        vb.rv.addItemDecoration(decoration)

        adapter.addChildClickViewIds(R.id.tv_apply)
        // A row's apply button sends that row's station together with the whole orgList, including
        // the central station.
        adapter.setOnItemChildClickListener{ adapter, view, position ->
            val authorize = adapter.data[position] as Authorize
            if ("applyAuthorize" == from) {
                requestDataLauncher.launch(Intent(this, ApplyAuthorizeActivity::class.java).
                        putExtra("authorize", authorize).
                        putExtra("orgList", orgList as Serializable))
            } else {
                requestDataLauncher.launch(Intent(this, AddAuthorizeActivity_z::class.java).
                        putExtra("authorize", authorize).
                        putExtra("orgList", orgList as Serializable))
            }
        }

    }


    /**
     * Registered as a property initializer so it exists before the activity starts; only RESULT_OK
     * reloads, and the reply comes back as message 15.
     */
    private val requestDataLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        //跨界面回调
        if (it.resultCode == RESULT_OK)
            refreshData()
    }
}

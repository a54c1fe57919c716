/*
 * Shows a year's organisations from a sales-analysis query as a list that can be searched by name.
 * Every onResume and every arrow tap calls getData, which posts a query for the year through
 * OkHttpUtils_. It unescapes the reply, parses it into OrgListJson, and replaces the cached list
 * with its buckets. setkey filters that cache on a worker thread and hands the matches to
 * freshAdapter on the UI thread. freshAdapter creates the adapter once and passes later results to
 * it through addDatas.
 */
package com.telredex.linker.ui.activity_.sell.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.ui.activity_.sell.SellHomeActivity
import com.telredex.linker.ui.activity_.sell.SellOrgActivity
import com.telredex.linker.ui.activity_.sell.adapter.OrgListAdapterNew
import com.telredex.linker.ui.activity_.sell.gson.OrgListJson
import com.telredex.linker.ui.activity_.sell.gson.SellOrg
import com.telredex.linker.ui.activity_.sell.utils.JsonHelper
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.utils.OkHttpUtils_

import java.util.ArrayList
import java.util.HashMap

import kotlin.Pair

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.onClick
import org.jetbrains.anko.runOnUiThread

class SellDeviceFragment_ : BaseFragment_() {

    /**
     * Each view is looked up from mRootView on first use, so that use must come after the root
     * view exists or the !! throws.
     */
    private val et_search by lazy { mRootView!!.findViewById<CenteredEditText>(R.id.et_search) }
    private val ll by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll) }
    private val iv_arrow_left by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_arrow_left) }
    private val tv_year by lazy { mRootView!!.findViewById<TextView>(R.id.tv_year) }
    private val iv_arrow_right by lazy { mRootView!!.findViewById<ImageView>(R.id.iv_arrow_right) }
    private val tv_total by lazy { mRootView!!.findViewById<TextView>(R.id.tv_total) }
    private val rv by lazy { mRootView!!.findViewById<RecyclerView>(R.id.rv) }
    private val ll_empty by lazy { mRootView!!.findViewById<LinearLayout>(R.id.ll_empty) }

    var adapter: OrgListAdapterNew? = null
    /**
     * When the host is SellHomeActivity, getData overwrites this with the activity's year before
     * each request.
     */
    var year = 2020
    /**
     * Holds the unfiltered buckets from the last successful load, and setkey filters from this
     * list.
     */
    var list= arrayListOf<SellOrg>()
    var month=1
    /**
     * Holds the current search text so it can be applied again after each load.
     */
    var key = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_sell_device
    }

    override fun initData() {
        month= CreateTimeUtils.getMonth()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the return from SellOrgActivity.
        getData()
    }

    override fun initListener() {
        et_search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                key = s.toString()
                setkey(key)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        iv_arrow_left.onClick {
            year -= 1
            getData()
        }
        iv_arrow_right.onClick {
            year += 1
            getData()
        }
    }

    fun getData() {
        if (activity is SellHomeActivity) {
            year = (activity as SellHomeActivity).year
        }
        tv_year.text = year.toString()
        val map = HashMap<String, String>()
        map["requestUri"] = "/quota_sales_analysis/_search"
        // The query body depends only on the year.
        map["queryJson"] = JsonHelper.createDeviceList(year)
        LogUtils.eMap(map)
        OkHttpUtils_.getInstance(mContext)
            .doPost("task/api/search/getEsQueryResult", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
                override fun success(json: String) {
                    // The result arrives as an escaped JSON string; unescape it before parsing
                    var str = json.replace("\\", "")
                    // Worked example: {\"d\":\"{\"a\":1}\"} loses its backslashes, becoming
                    // {"d":"{"a":1}"}; this line then turns it into {"d":{"a":1}"}.
                    str = str.replace("\"{\"", "{\"")
                    // Dropping the trailing "} and adding one brace turns {"d":{"a":1}"} into
                    // valid JSON: {"d":{"a":1}}.
                    val substring = str.substring(0, str.length - 2)
                    val s = """$substring}"""
                    try {
                        val j = Gson().fromJson<OrgListJson>(s, OrgListJson::class.java)
                        // The list is replaced only when meta.success is true, so a failed or
                        // unparsable reply leaves the previous list on screen.
                        if (j.meta.success) {
                            val orgListbean = j.data.aggregations.orgName_group.buckets
                            list.clear()
                            list.addAll(orgListbean)
                            // Runs the current filter again, and that also refreshes the adapter
                            // with the new data.
                            setkey(key)
                            // The total comes from the org_count aggregation, not from the size of
                            // the filtered list.
                            tv_total.text="共"+j.data.aggregations.org_count.value.toString()+"家终端"
                        }
                    } catch (e: Exception) {
                        LogUtils.e(this@SellDeviceFragment_, e.toString())
                    }
                }

                // Failures are ignored, so the views keep their previous state.
                override fun failure(json: String?) {
                }
            })
    }

    internal fun freshAdapter(buckets: List<SellOrg>) {
        if (buckets.size == 0) {
            ll_empty.visibility = View.VISIBLE
        } else {
            ll_empty.visibility = View.GONE
        }
        // Without a context no adapter is built, and these results are dropped.
        if (adapter == null && mContext != null) {
            rv.layoutManager = LinearLayoutManager(mContext)
            // The cast holds because setkey always passes an ArrayList.
            adapter =OrgListAdapterNew(mContext, buckets as ArrayList<SellOrg>)
            adapter!!.setOnItemClickListener(object : OrgListAdapterNew.OnItemClickListener {
                override fun onClick(sellOrg: SellOrg) {
                    var juList = arrayListOf<String>()
                    juList.clear()
                    // The month extra is a list holding only the current month.
                    juList.add(CreateTimeUtils.getMonth().toString())
                    // The organisation id and name come from the first hit in the tapped bucket.
                    AnkoInternals.internalStartActivity(
                        mContext,
                        SellOrgActivity::class.java,
                        arrayOf<Pair<String, Any?>>(
                            "year" to year,
                            "month" to juList,
                            "orgId" to sellOrg.top_team_hits!!.hits.hits[0]._source.orgId,
                            "orgName" to sellOrg.top_team_hits!!.hits.hits[0]._source.orgName,
                            "userId" to if(OrgData.selectedUserIdList.size==1) OrgData.selectedUserIdList[0] else "",
                            "userName" to if(OrgData.selectedUserNameList.size==1) OrgData.selectedUserNameList[0] else ""
                            ))

                }
            })
            rv.adapter = adapter
        } else {
            adapter?.addDatas(buckets)
        }
    }

    // Filters the loaded organisations by name off the main thread, then refreshes the list
    fun setkey(key: String) {
        // A new thread starts for every keystroke and every load.
        Thread(Runnable {
            var mList= arrayListOf<SellOrg>()
            for (i in list.indices){
                // contains is case-sensitive, and an empty key matches every organisation.
                if(list[i].top_team_hits.hits.hits[0]._source.orgName.contains(key)){
                    mList.add(list[i])
                }
            }
            // The UI update is posted only while mContext is non-null.
            mContext?.runOnUiThread {
                freshAdapter(mList)
            }
        }).start()
    }

}

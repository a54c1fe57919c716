/*
 * Lets the user pick several customers of one organization from a two-pane list: a left index of
 * section names and a right list of the users in each section. initData reads the intent extras,
 * builds a query string and asks the presenter for customers. The setList callback copies the
 * result into allList and mList and calls setData, which groups mList by the organization's
 * orgType into parallel lists (departmentList, rightList) that freshAdapter pushes to both
 * adapters. Search text refilters allList into mList and regroups. The picks live in selectList,
 * are seeded from and written back to the shared AppConst.SELECTLIST, and are returned to the
 * caller through setResult(code).
 */
package com.telredex.linker.ui.activity_.online

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.functional.customer.CustomerOperaActivity
import com.telredex.linker.httpservice.RemoteAPI
import com.telredex.linker.httpservice.bean.DutiesBean
import com.telredex.linker.network.bean.ParseResult
import com.telredex.linker.network.core.HttpServer
import com.telredex.linker.network.core.JsonParser
import com.telredex.linker.ui.activity.SeeSelectVistorActivity
import com.telredex.linker.ui.activity_.customer.utils.PhoneUtil
import com.telredex.linker.ui.activity_.online.adapter.SelectVisitorLeftAdapter
import com.telredex.linker.ui.activity_.online.adapter.SelectVisitorRightAdapter_
import com.telredex.linker.ui.activity_.online.presenter.CustomerPresenter
import com.telredex.linker.ui.activity_.online.view.CustomerView
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.TeamUser
import java.text.Collator
import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import java.util.regex.Pattern

/**
 * Implements CustomerView so the presenter can push loaded customers back through setList; allList
 * keeps the full load while mList holds the filtered subset that is shown.
 */
class CustomerSelectActivity_multiply() : BaseActivity_<CustomerView, CustomerPresenter>(), CustomerView {
    private val et_search: CenteredEditText by lazy { findViewById<CenteredEditText>(R.id.et_search) }
    private val rv_left: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_left) }
    private val rv_right: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_right) }
    private val ll_empty: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_empty) }
    private val tv_empty: TextView by lazy { findViewById<TextView>(R.id.tv_empty) }
    private val rl_bottom: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_bottom) }
    private val btn_selected: Button by lazy { findViewById<Button>(R.id.btn_selected) }
    private val btn_select: Button by lazy { findViewById<Button>(R.id.btn_select) }
    var leftAdapter: SelectVisitorLeftAdapter? = null
    var rightAdapter: SelectVisitorRightAdapter_? = null
    /**
     * Filtered subset of allList that setData groups; rebuilt on every setList and on every
     * keystroke in the search box.
     */
    var mList = arrayListOf<TeamUser>()
    
    /**
     * When non-empty, its users form a leading 最近 section ahead of every orgType-specific section.
     */
    var newlyList = arrayListOf<TeamUser>()
    
    /**
     * Current picks, seeded from AppConst.SELECTLIST and handed by reference to the right adapter,
     * which can change it; replaced wholesale when the 1001 screen returns.
     */
    var selectList = arrayListOf<TeamUser>()
    /**
     * Full list from the last setList, kept as the source that each search filters from.
     */
    var allList = arrayListOf<TeamUser>()
    /**
     * Read from the intent (default 0) and passed only to the right adapter.
     */
    private var maxSize = 0
    /**
     * Parallel to departmentList: index i holds the users of section departmentList[i], so both
     * must be filled together.
     */
    var rightList = arrayListOf<ArrayList<TeamUser>>()
    /**
     * The first visible right-list position last mirrored onto the left index, so the left list is
     * only updated when that position changes.
     */
    var currentPosition = 0 //当前位置
    var departmentList = arrayListOf<String>()
    /**
     * While this is 1, setData clears both section lists before regrouping; any other value would
     * append new sections to the old ones.
     */
    var pageNo = 1
    /**
     * Current search text; freshAdapter uses its emptiness to choose between the no-data and
     * no-search-result images.
     */
    var key = ""
    /**
     * The renamed JVM getter keeps the generated String getter from clashing with
     * Activity.getTitle.
     */
    @get:JvmName("getTitle_2")
    var title = ""
    /**
     * Result code used by setResult when the selection is confirmed; defaults to 1.
     */
    var code = 1
    @get:JvmName("getParams_2")
    var params: String = ""
    var device: Device? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_select
    }

    /**
     * The newlyList argument is not stored, and the current search text is not reapplied, so a
     * reload shows every customer until the user types again.
     */
    override fun setList(newlyList: List<TeamUser>, list: List<TeamUser>) {
        allList.clear()
        mList.clear()
        allList.addAll(list)
        mList.addAll(allList)
        setData()
    }

    /**
     * The device extra must be present, because the non-null cast fails without it, and setData
     * and freshAdapter later dereference it with !!.
     */
    override fun initData() {
        maxSize = intent.getIntExtra("maxSize", 0)
        device = intent.getSerializableExtra("device") as Device
        selectList.clear()
        selectList.addAll(AppConst.SELECTLIST)
        select = intent.getBooleanExtra("select", false)
        title = intent.getStringExtra("title") ?: ""
        code = intent.getIntExtra("code", 1)
        // Optional list of maps whose departmentId values narrow the query to those departments.
        val departments = intent.getSerializableExtra("departments") as? List<Map<String, String>>
        tv_title?.setText(title)
        // The 新增 action is shown only when the app_customer_add preference is 0, which is also its
        // default when unset.
        if (SharedPreferencesUtil.getIntData(this, "app_customer_add", 0) == 0) {
            tv_right!!.visibility = View.VISIBLE
            tv_right!!.setText("新增")
        }

        //初始化数据
        params = "pageSize=10000&orgId=" + device?.id +"&orgType="+ (device?.orgType)

        if (departments != null && departments.isNotEmpty()) {
            // Each id is prefixed with a comma and the first one is cut off, so ids 3 and 7 give
            // ",3,7" and then "3,7".
            var ids = ""
            for (map in departments!!) {
                ids = ids + "," + map.get("departmentId")
            }

            ids = ids.substring(1)
            params += "&departments=$ids"
        }
        // The reply arrives through setList, which triggers the grouping.
        mPresenter!!.getCustomerNewlyList(params)
        rl_bottom.visibility = View.VISIBLE
        initSelect()
        // These fill AppConst.ZhenSuoZhiWeilist and AppConst.shangChaoZhiWeiList asynchronously;
        // if customers arrive first, clinic and market grouping uses whatever those lists held at
        // that moment.
        getClinicZiDianList("clinic")
        getClinicZiDianList("market")
    }

    private fun initSelect() {
        if (selectList != null) {
            btn_selected.text = "已选择：" + selectList.size + "人"
        }
    }

    override fun initListener() {
        // Keeps the left index in step with scrolling by treating the first visible right position
        // as a section index, so each right item must be one whole section; for example, item 3 at
        // the top highlights left entry 3.
        rv_right.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                //获取可视的第一个view
                val topView = layoutManager!!.findFirstVisibleItemPosition()
                if (topView != currentPosition) {
                    currentPosition = topView
                    leftAdapter!!.setCurrentItem(topView)
                    rv_left.scrollToPosition(currentPosition)
                }
            }
        })
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Case-sensitive substring match on cusName; an empty key matches everyone and
            // restores the full list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                key = s.toString()
                LogUtils.e(key)
                mList.clear()
                for (i in allList.indices) {
                    if (allList.get(i).cusName.contains(key)) {
                        mList.add(allList.get(i))
                        LogUtils.e(allList.get(i).cusName)
                    }
                }
                setData()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Opens the add-customer screen; a RESULT_OK return with request 1002 reloads the list
        // with the same params.
        tv_right?.setOnClickListener {
            val intent = Intent(this@CustomerSelectActivity_multiply, CustomerOperaActivity::class.java)
            intent.putExtra("device", device)
            startActivityForResult(intent, 1002)
        }
        // An empty selection only shows a toast; otherwise the picks are copied into the shared
        // AppConst.SELECTLIST before finishing, so the caller reads them from there, with ok=true
        // as the flag.
        btn_select.setOnClickListener {
            if (selectList.size == 0) {
                UIUtils.showToast("选择客户为空")
            } else {
                val intent = Intent()
                AppConst.SELECTLIST.clear()
                AppConst.SELECTLIST.addAll(selectList)
                intent.putExtra("ok", true)
                setResult(code, intent)
                finish()
            }
        }
        // Syncs the shared list and also passes the picks as an extra to the review screen, whose
        // edited list comes back under request 1001.
        btn_selected.setOnClickListener {
            val intent = Intent(this@CustomerSelectActivity_multiply, SeeSelectVistorActivity::class.java)
            AppConst.SELECTLIST.clear()
            AppConst.SELECTLIST.addAll(selectList)
            intent.putExtra("selectList", selectList)
            startActivityForResult(intent, 1001)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code is accepted here as long as data is present; the returned list is a new
        // object, so it must be handed to the adapter again or the adapter would keep editing the
        // old one.
        if (requestCode == 1001 && data != null) {
            selectList = data.getSerializableExtra("selectList") as ArrayList<TeamUser>
            if (selectList != null) {
                btn_selected.text = "已选择：" + selectList.size + "人"
                if (rightAdapter != null) {
                    rightAdapter!!.setSelectList(selectList)
                    rightAdapter!!.notifyDataSetChanged()
                }
            }
        }
        // A reload after adding happens only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1002 -> mPresenter!!.getCustomerNewlyList(params)
            }
        }
    }

    /**
     * Sections come out in LinkedHashMap insertion order, so 最近 always precedes the
     * orgType-specific sections, and a later put with the same key replaces that section in place.
     */
    private fun setData() {
        if (pageNo == 1) {
            departmentList.clear()
            rightList.clear()
        }
        val orgType = device!!.orgType
        LogUtils.e(orgType)
        // With a null orgType no sections are built, and freshAdapter shows cleared lists.
        if (orgType != null) {
            val department: LinkedHashMap<String, ArrayList<TeamUser>> = LinkedHashMap<String, ArrayList<TeamUser>>()

            if (newlyList.size > 0) {
                department.put("最近", newlyList)
            }
            when (orgType) {
                "pharmacy" -> {
                    val zhuangzhangList: MutableList<TeamUser> = ArrayList<TeamUser>()
                    val zhuangYuanList: MutableList<TeamUser> = ArrayList<TeamUser>()
                    for (k in mList.indices) {
                        if (mList.get(k).posit != null) {
                            if (mList.get(k).posit.equals("6")) {
                                mList.get(k).department = "店长"
                                zhuangzhangList.add(mList.get(k))
                            } else {
                                mList.get(k).department = "店员"
                                zhuangYuanList.add(mList.get(k))
                            }
                        } else {
                            mList.get(k).department = "店员"
                            zhuangYuanList.add(mList.get(k))
                        }
                    }
                    if (zhuangzhangList.size > 0) {
                        department.put("店长", zhuangzhangList as ArrayList<TeamUser>)
                    }
                    if (zhuangYuanList.size > 0) {
                        department.put("店员", zhuangYuanList as ArrayList<TeamUser>)
                    }
                }
                "clinic" -> {
                    // Clinic and market grouping depend on the dictionaries loaded by
                    // getClinicZiDianList.
                    showClinicList(AppConst.ZhenSuoZhiWeilist, department)
                }
                "market" -> {
                    showClinicList(AppConst.shangChaoZhiWeiList, department)
                }
                "hospital" -> {
                    // A blank departmentName becomes 全科, and users in 全科 get department "2" before
                    // LinkerHelper.getMap builds the sections, which are added in that map's
                    // iteration order.
                    for (i in mList.indices) {
                        if ((mList.get(i).departmentName == null
                                        || mList.get(i).departmentName.length == 0)) {
                            mList.get(i).departmentName = "全科"
                        }
                        if (mList.get(i).departmentName == "全科") {
                            mList.get(i).department = "2"
                        }
                    }
                    val map = LinkerHelper.getMap(mList)
                    for (entry in map.entries) {
                        department.put(entry.key.toString(), entry.value as ArrayList<TeamUser>)
                    }
                }
                "distributor" -> {
                    // A blank departmentName becomes 其他 before LinkerHelper.getMap_sy builds the
                    // sections.
                    for (i in mList.indices) {
                        if ((mList.get(i).departmentName == null
                                        || mList.get(i).departmentName.length == 0)) {
                            mList.get(i).departmentName = "其他"
                        }
                    }
                    val map = LinkerHelper.getMap_sy(mList)
                    for (entry in map.entries) {
                        department.put(entry.key.toString(), entry.value as ArrayList<TeamUser>)
                    }
                }
                else -> {
                    val fxsPhone = PhoneUtil(this@CustomerSelectActivity_multiply).getFxsPhone(mList)

                    val madrasList: ArrayList<TeamUser> = fxsPhone as ArrayList<TeamUser>
                    // Any exception from sorting is ignored, and grouping continues on mList in
                    // whatever order it is then in.
                    try {
                        sortAttribute(mList)
                    } catch (e: Exception) {
                    }
                    var dList = arrayListOf<TeamUser>()
                    var paList = arrayListOf<TeamUser>()
                    // Consecutive users with the same first letter (from quanpinName uppercased,
                    // else index) form one section, and digit cursors collect into 其他 at the end.
                    // For example, cursors A, A, B, 3 give A with 2 users, B with 1, and 其他 with
                    // 1.
                    var preCursor = "A"
                    for (i in mList.indices) {
                        val cursor: String
                        cursor = if (mList.get(i).quanpinName != null) {
                            mList.get(i).quanpinName.substring(0, 1).uppercase()
                        } else {
                            mList.get(i).index
                        }
                        if (isInteger(cursor)) {
                            mList.get(i).setDepartment("其他")
                            paList.add(mList.get(i))
                        } else {
                            // Because runs are keyed by letter, a letter whose users are not
                            // contiguous has its later run replace the earlier section under the
                            // same key.
                            if (preCursor == cursor) {
                                mList.get(i).setDepartment(preCursor)
                                dList.add(mList.get(i))
                            } else {
                                if (dList.size > 0) {
                                    department.put(preCursor, dList)
                                }
                                dList = arrayListOf<TeamUser>()
                                mList.get(i).setDepartment(cursor)
                                dList.add(mList.get(i))
                                preCursor = cursor
                            }
                        }
                        // Flushes the last open run, since the loop only stores a run when the
                        // letter changes.
                        if (i == mList.size - 1 && dList.size > 0) {
                            department.put(preCursor, dList)
                        }
                    }
                    LogUtils.e(department.size.toString())
                    if (paList.size > 0) {
                        department.put("其他", paList)
                    }
                }
            }
            // Flattens the map into the two parallel lists that both adapters index by position.
            for (entry in department.entries) {
                departmentList.add(entry.key)
                rightList.add(entry.value)
            }
        }
        freshAdapter()
    }

    var select = false
    /**
     * Groups users by department into a TreeMap, so the sections come out in ascending key order
     * rather than input order.
     */
    fun sort(list: ArrayList<TeamUser>): TreeMap<String, List<TeamUser>> {
        val map = TreeMap<String, List<TeamUser>>()
        for (i in list.indices) {
            val user = list.get(i)
            if (map.containsKey(user.department)) {
                val u = map[user.department] as MutableList<TeamUser>
                u.add(user)
            } else {
                val userList: MutableList<TeamUser> = ArrayList<TeamUser>()
                userList.add(user)
                map[user.department] = userList
            }
        }
        return map
    }

    /**
     * Matches an optional sign followed by zero or more digits, so "", "+" and "-" also count as
     * integers and send users with such cursors to 其他.
     */
    fun isInteger(str: String): Boolean {
        val pattern = Pattern.compile("^[-\\+]?[\\d]*$")
        return pattern.matcher(str).matches()
    }

    /**
     * Adapters are created once; after that the same departmentList and rightList objects are
     * passed in again and redrawn. The right adapter also receives departmentList and selectList
     * by reference at construction.
     */
    private fun freshAdapter() {
        val orgType = device!!.orgType
        if (mList.size == 0) {
            if (key.length == 0) {
                tv_empty.setBackgroundResource(R.drawable.empty_data)
            } else {
                tv_empty.setBackgroundResource(R.drawable.empty_search)
            }
            ll_empty.visibility = View.VISIBLE
        } else {
            ll_empty.visibility = View.GONE
        }
        if (leftAdapter == null) {
            rv_left.layoutManager = LinearLayoutManager(this)
            leftAdapter = SelectVisitorLeftAdapter(this, orgType)
            leftAdapter!!.addDatas(departmentList)
            leftAdapter!!.setOnItemClickListener(object : SelectVisitorLeftAdapter.OnItemClicklistener {
                override fun onItemClick(position: Int) {
                    // Scrolling with offset 0 puts the clicked section's first row at the top of
                    // the right list.
                    if (position != -1) {
                        rv_right.scrollToPosition(position)
                        val mLayoutManager = rv_right.layoutManager as LinearLayoutManager
                        mLayoutManager.scrollToPositionWithOffset(position, 0)
                    }
                }
            })
            rv_left.adapter = leftAdapter
        } else {
            leftAdapter!!.addDatas(departmentList)
            leftAdapter!!.notifyDataSetChanged()
        }
        if (rightAdapter == null) {
            rv_right.layoutManager = LinearLayoutManager(this)
            rightAdapter = SelectVisitorRightAdapter_(this, departmentList, orgType, selectList, maxSize)
            rightAdapter!!.setOnItemClickListener(object : SelectVisitorRightAdapter_.OnItemClicklistener {
                // The right adapter reports the current selection after each change, and only the
                // count label is refreshed from it.
                override fun onItemClick(list: List<TeamUser?>?) {
                    btn_selected.setText("已选择：" + list!!.size + "人")
                }

            })
            rightAdapter!!.addDatas(rightList)
            rv_right.setHasFixedSize(true)
            rv_right.isNestedScrollingEnabled = false
            rv_right.adapter = rightAdapter
        } else {
            rightAdapter!!.addDatas(rightList)
            rightAdapter!!.notifyDataSetChanged()
        }
    }

    override fun createPresenter(): CustomerPresenter? {
        return CustomerPresenter(this)
    }

    override fun openWhiteTitle(): Boolean {
        return true
    }

    /**
     * Creates one bucket per dictionary entry in dictionary order and tags each user with the
     * entry's label. Users left without a department, or still in 其他, fall into 其他. Empty buckets are skipped. If
     * two entries share a label, the later bucket replaces the earlier one.
     */
    private fun showClinicList(dList: List<DutiesBean>, department: LinkedHashMap<String, ArrayList<TeamUser>>) {
        val aRList = arrayListOf<ArrayList<TeamUser>>()
        for (bean in dList) {
            val tempList = arrayListOf<TeamUser>()
            for (i in mList.indices) {
                // A user joins a bucket only when posit equals the entry's value exactly, and that
                // entry's label overwrites the user's department.
                if (mList.get(i).posit != null) {
                    if (mList.get(i).posit.equals(bean.value)) {
                        mList.get(i).department = bean.label
                        tempList.add(mList.get(i))
                    }
                }
            }
            aRList.add(tempList)
        }
        var cusList = arrayListOf<TeamUser>()
        for (k in mList.indices) {
            // Because department was written by earlier grouping passes on the same objects, only
            // users still blank or already in 其他 are gathered here.
            if (mList.get(k).department == null || mList.get(k).department.length == 0 || "其他" == mList.get(k).department) {
                mList.get(k).department = "其他"
                cusList.add(mList.get(k))
            }
        }
        aRList.add(cusList)
        for (list in aRList) {
            if (list.isNotEmpty()) {
                // The section key is read from the first user's department, which for dictionary
                // buckets is the entry's label.
                val key: String = list.get(0).department
                department.put(key, list)
            }
        }
    }

    private fun getClinicZiDianList(type: String) {
        // Only "clinic" selects the clinic dictionary; any other type requests the market
        // dictionary.
        val key: String = if ("clinic" == type) "clinic_cus_type" else "market_cus_type"
        RemoteAPI.getInstance().getOrganizationNameList(this@CustomerSelectActivity_multiply as Activity, key, object : HttpServer.HttpResponse {
            override fun onSucceed(code: Int, json: String) {
                val result: ParseResult = JsonParser.parse(json, "data")
                // An empty data field or an empty array leaves the existing shared dictionary
                // untouched.
                if (TextUtils.isEmpty(result.json)) {
                    return
                }
                val array: List<DutiesBean>? = JSON.parseArray(result.json, DutiesBean::class.java)
                if (array == null || array.isEmpty()) {
                    return
                }

                // Replaces the shared list in place, so setData calls made after this see the new
                // entries.
                if ("clinic" == type) {
                    AppConst.ZhenSuoZhiWeilist.clear()
                    AppConst.ZhenSuoZhiWeilist.addAll(array)
                } else if ("market" == type) {
                    AppConst.shangChaoZhiWeiList.clear()
                    AppConst.shangChaoZhiWeiList.addAll(array)
                }
            }

            override fun onFailed(code: Int, result: String) {
                UIUtils.showToast(result)
            }
        })
    }

    private fun sortAttribute(list: List<TeamUser>) {
        // Sorts the given list in place by index, using Chinese collation rules from a Collator
        // obtained for Locale.CHINA on every comparison.
        Collections.sort(list) { lhs, rhs ->
            val instance = Collator.getInstance(Locale.CHINA)
            instance.getCollationKey(lhs.index).compareTo(instance.getCollationKey(rhs.index))
        }
    }
}

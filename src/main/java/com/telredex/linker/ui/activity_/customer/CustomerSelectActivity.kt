/*
 * Shows one organisation's customers as a two-pane list, with section names on the left and
 * grouped customers on the right, plus a tag bar, a name search and, in select mode, a bottom bar
 * for picking customers. initData reads the intent and asks the presenter for the list. Results
 * arrive through setList, which fills the local lists and calls setData; setData groups mList into
 * sections according to device.orgType and rebuilds the tags, then freshAdapter pushes
 * departmentList and rightList into the adapters. Tag clicks go through setList_ and setData_,
 * which regroup without touching the tags. The selection lives in the AppConst lists:
 * VISIT_SELETE_TEMP is the working copy, and it is copied into VISIT_SELETE when a button commits
 * it.
 */
package com.telredex.linker.ui.activity_.customer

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
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.functional.customer.CustomerOperaActivity
import com.telredex.linker.greendao.GreenDaoManager
import com.telredex.linker.httpservice.bean.DutiesBean
import com.telredex.linker.ui.activity.SeeSelectVistorActivity
import com.telredex.linker.ui.activity_.customer.adapter.CustomerTagAdapter
import com.telredex.linker.ui.activity_.customer.utils.PhoneUtil
import com.telredex.linker.ui.activity_.online.adapter.SelectVisitorLeftAdapter
import com.telredex.linker.ui.activity_.online.adapter.SelectVisitorRightAdapter
import com.telredex.linker.ui.activity_.online.presenter.CustomerPresenter
import com.telredex.linker.ui.activity_.online.view.CustomerView
import com.telredex.linker.ui.activity_.task.CreateTaskActivity
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.CusTag
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.bean.Value
import com.telredex.linker.utils.utils.MyTextUtils
import java.text.Collator
import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import java.util.regex.Pattern

class CustomerSelectActivity : BaseActivity_<CustomerView, CustomerPresenter>(), CustomerView {
    /**
     * Each view is looked up lazily on first access and then cached, so findViewById runs once per
     * view.
     */
    private val et_search: CenteredEditText by lazy {
        findViewById(R.id.et_search)
    }
    private val rv_left: RecyclerView by lazy {
        findViewById(R.id.rv_left)
    }
    private val rv_tag: RecyclerView by lazy {
        findViewById(R.id.rv_tag)
    }
    private val rv_right: RecyclerView by lazy {
        findViewById(R.id.rv_right)
    }
    private val ll_empty: LinearLayout by lazy {
        findViewById(R.id.ll_empty)
    }
    private val tv_empty: TextView by lazy {
        findViewById(R.id.tv_empty)
    }
    private val rl_bottom: RelativeLayout by lazy {
        findViewById(R.id.rl_bottom)
    }
    private val btn_selected: Button by lazy {
        findViewById(R.id.btn_selected)
    }
    private val btn_select: Button by lazy {
        findViewById(R.id.btn_select)
    }

    /**
     * Comes from the "DocDetailInfo" extra. orgName is the title, id goes into the query and
     * orgType picks the grouping. Most methods dereference it with !!, so it must be set before
     * any data arrives.
     */
    var device: Device? = null
    var leftAdapter: SelectVisitorLeftAdapter? = null
    var rightAdapter: SelectVisitorRightAdapter? = null
    var adapter: CustomerTagAdapter? = null
    /**
     * The full customer list from the last setList, used as the source for tag filtering in
     * getDataList. The else branch of setData replaces its contents with the sorted mList.
     */
    var dataList = ArrayList<TeamUser>()
    /**
     * The full recent-customer list from the last setList, used as the source that getNewlyList
     * filters by tag.
     */
    var dataNewList = ArrayList<TeamUser>()
    /**
     * The list currently being grouped, after any search or tag filtering. The TeamUser objects in
     * it are shared with the other lists, so department labels written during grouping show up
     * everywhere.
     */
    var mList = ArrayList<TeamUser>()
    /**
     * An unfiltered copy of the loaded customers, used as the search source so that each keystroke
     * filters from the full set.
     */
    var beifenList = ArrayList<TeamUser>()
    /**
     * The recent customers shown as a "最近" section. The map stores this very object, so refilling
     * it in place changes that section.
     */
    var newlyList = ArrayList<TeamUser>()
    /**
     * A snapshot of VISIT_SELETE taken in initSelect. If it holds anyone, the "最近" section is not
     * built.
     */
    var selectList = ArrayList<TeamUser>()
    /**
     * A staging copy that mList is refilled from in setList and setList_.
     */
    var allList = ArrayList<TeamUser>()
    /**
     * Parallel to departmentList: index i in both lists describes the same section, and the scroll
     * listener relies on this.
     */
    var rightList = ArrayList<ArrayList<TeamUser>>()
    var departmentList = ArrayList<String>()
    /**
     * While this is 1, setData and setData_ clear both section lists before rebuilding, so
     * sections do not pile up.
     */
    var pageNo = 1
    /**
     * The trimmed search text. When it is non-empty, the tag bar and the "最近" section are hidden,
     * and the empty view shows the search image.
     */
    var key = ""
    /**
     * Set from the "select" extra. It shows the bottom bar, allows the "最近" section and is passed
     * to the right adapter.
     */
    var select = false
    var currentPosition: Int = 0
    /**
     * Set from the "kuaijie" extra. When it is true and the caller is not the map flow, confirming
     * opens CreateTaskActivity instead of just finishing.
     */
    var kuaijie = false
    /**
     * Distinct tag names found while grouping. setData clears it on every call, and initTag then
     * puts "全部客户" in front.
     */
    var tagList = ArrayList<Value>()
    /**
     * Set from the "from" extra. The value "createTaskFromMap" takes its own path when the choice
     * is confirmed.
     */
    private var from: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_select
    }

    override fun openWhiteTitle(): Boolean {
        return true
    }

    override fun initData() {
        MyTextUtils.setEditTextInhibitInputSpeChat(et_search, 18)
        GlobalVar.kuaijieUseActivity.add(this)
        // Clearing before addAll replaces the shared todayFbCustomers with the stored customers
        // instead of appending a second copy.
        val customers = GreenDaoManager.getInstance().getFbCustomers()
        AppConst.todayFbCustomers.clear()
        AppConst.todayFbCustomers.addAll(customers)
        // Callers must pass a Device under "DocDetailInfo"; the non-null cast throws if the extra
        // is missing.
        device = intent.getSerializableExtra("DocDetailInfo") as Device
        select = intent.getBooleanExtra("select", false)
        kuaijie = intent.getBooleanExtra("kuaijie", false)
        from = intent.getStringExtra("from")
        tv_title?.let {
            it.text = device!!.orgName
        }
        // The "新增" action is shown only when the app_customer_add preference is 0, and 0 is also
        // the value read when the key is unset.
        if (SharedPreferencesUtil.getIntData(
                this@CustomerSelectActivity,
                "app_customer_add",
                0
            ) == 0
        ) {
            //新增
            tv_right!!.visibility = View.VISIBLE
            tv_right!!.text = "新增"
        }
        // Requests recent and regular customers for this organisation in one page of up to 10000
        // entries. The lists come back through setList.
        mPresenter!!.getCustomerNewlyList("pageSize=10000&orgId=${device!!.id}")

        // Select mode loads the current selection before any customer list arrives, so the right
        // adapter can show existing picks once it is built.
        if (select) {
            rl_bottom.visibility = View.VISIBLE
            initSelect()
        } else {
            rl_bottom.visibility = View.GONE
        }
    }

    /**
     * Runs after each setData rebuild of tagList. Because the list was just cleared, "全部客户" is
     * inserted exactly once. The bar stays visible only when there are tags and no search text.
     * The adapter is created once around tagList itself, so later calls only notify it, and that
     * only works while tagList keeps the same object.
     */
    private fun initTag() {
        if (tagList.size > 0) {
            val value = Value()
            value.tagName = "全部客户"
            tagList.add(0, value)
            rv_tag.visibility = View.VISIBLE
            if (TextUtils.isEmpty(key)) {
                rv_tag.visibility = View.VISIBLE
            } else {
                rv_tag.visibility = View.GONE
            }

        } else {
            rv_tag.visibility = View.GONE
        }

        if (adapter == null) {
            val context = this@CustomerSelectActivity
            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            rv_tag.layoutManager = manager
            adapter = CustomerTagAdapter(context, tagList)
            adapter!!.setOnItemClickListener(object : CustomerTagAdapter.OnItemClicklistener {
                override fun onItemClick(value: Value?) {
                    // A tag click narrows both the recent list and the customers to that tag, then
                    // regroups through setList_. That path leaves tagList alone, so the tag bar
                    // stays as it is.
                    newlyList = getNewlyList(value!!.tagName)
                    setList_(getDataList(value.tagName))
                }
            })
            rv_tag.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Returns the customers carrying a tag with this name, or all of dataList for "全部客户". A
     * customer that carries the same tag name twice is added twice. For example, tags [vip, vip]
     * put that customer in the result two times.
     */
    private fun getDataList(tagName: String): List<TeamUser> {
        val list = ArrayList<TeamUser>()
        if (tagName == "全部客户") {
            list.addAll(dataList)
        } else {
            for (i in dataList.indices) {
                if (dataList[i].cusTagList != null) {
                    val cusTagList = dataList[i].cusTagList
                    for (j in cusTagList.indices) {
                        if (cusTagList[j].tagName == tagName) {
                            list.add(dataList[i])
                        }
                    }
                }
            }
        }

        return list
    }

    /**
     * Refills newlyList in place and returns that same object. Assigning the result back at the
     * click keeps one shared reference, which is the object the "最近" section points to.
     */
    private fun getNewlyList(tagName: String): ArrayList<TeamUser> {
        newlyList.clear()
        if (tagName == "全部客户") {
            newlyList.addAll(dataNewList)
        } else {
            for (i in dataNewList.indices) {
                if (dataNewList[i].cusTagList != null) {
                    val cusTagList = dataNewList[i].cusTagList
                    for (j in cusTagList.indices) {
                        if (cusTagList[j].tagName == tagName) {
                            newlyList.add(dataNewList[i])
                        }
                    }
                }
            }
        }

        return newlyList
    }

    /**
     * Publishes the device through AppConst.DEVICE and starts the working selection TEMP from the
     * committed VISIT_SELETE. For example, 3 committed customers give a TEMP of 3 and the label
     * "已选择：3人". VISIT_SELETE is overwritten from TEMP only when a button commits.
     */
    private fun initSelect() {
        AppConst.DEVICE = device
        selectList.clear()
        AppConst.VISIT_SELETE_TEMP.clear()
        if (AppConst.VISIT_SELETE.size > 0) {
            AppConst.VISIT_SELETE_TEMP.addAll(AppConst.VISIT_SELETE)
            for (i in AppConst.VISIT_SELETE.indices) {
                selectList.add(AppConst.VISIT_SELETE.get(i))
            }
        }
        btn_selected.text = "已选择：" + AppConst.VISIT_SELETE_TEMP.size + "人"
    }

    override fun initListener() {
        // Keeps the left index in step with the right list. The first visible right position is
        // used directly as the left index, which matches because departmentList and rightList are
        // parallel.
        rv_right.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Only reacts when the first visible section changes, so the left list is not
                // re-highlighted on every scrolled pixel.
                if (firstVisibleItemPosition != currentPosition) {
                    currentPosition = firstVisibleItemPosition
                    leftAdapter!!.setCurrentItem(firstVisibleItemPosition)
                    rv_left.scrollToPosition(currentPosition)
                }
            }
        })
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters the unfiltered beifenList by a case-sensitive substring of cusName, so
                // any tag filter is dropped. An empty key brings back every customer, and a key
                // such as "Li" keeps only names containing it. setData then rebuilds the sections
                // and the tags from the matches.
                key = s.toString().trim()
                LogUtils.e(key)
                mList.clear()
                for (i in beifenList.indices) {
                    val cusName = beifenList[i].cusName
                    if (cusName.contains(key)) {
                        mList.add(beifenList[i])
                    }
                }
                setData()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        // Opens the add-customer screen with the current device. The new customer comes back under
        // request 1002.
        tv_right?.setOnClickListener {
            val intent = Intent(CustomerSelectActivity@ this, CustomerOperaActivity::class.java)
            intent.putExtra("device", device)
            startActivityForResult(intent, 1002)
        }


        // With an empty working selection it only shows a toast. Otherwise every branch copies
        // TEMP into VISIT_SELETE before leaving. The map flow reopens CreateTaskActivity with its
        // "from" marker, plain use sets NEEDFRESH and finishes, and kuaijie opens
        // CreateTaskActivity.
        btn_select.setOnClickListener {
            if (AppConst.VISIT_SELETE_TEMP.size == 0) {
                UIUtils.showToast("选择客户为空")
            } else {
                AppConst.VISIT_SELETE_copy.clear()
                if ("createTaskFromMap" == from) {
                    AppConst.VISIT_SELETE.clear()
                    AppConst.VISIT_SELETE.addAll(AppConst.VISIT_SELETE_TEMP)
                    val intent = Intent(this@CustomerSelectActivity, CreateTaskActivity::class.java)
                    intent.putExtra("from", "createTaskFromMap")
                    startActivity(intent)
                    finish()
                } else {
                    if (!kuaijie) {
                        AppConst.VISIT_SELETE.clear()
                        AppConst.VISIT_SELETE.addAll(AppConst.VISIT_SELETE_TEMP)
                        AppConst.NEEDFRESH = true
                        finish()
                    } else {
                        AppConst.VISIT_SELETE.clear()
                        AppConst.VISIT_SELETE.addAll(AppConst.VISIT_SELETE_TEMP)
                        startActivity(
                            Intent(
                                this@CustomerSelectActivity, CreateTaskActivity::class.java
                            )
                        )
                        finish()
                    }
                }
            }
        }

        // Commits TEMP first so that SeeSelectVistorActivity sees the current picks. What comes
        // back is handled under request 1001.
        btn_selected.setOnClickListener {
            AppConst.VISIT_SELETE.clear()
            AppConst.VISIT_SELETE.addAll(AppConst.VISIT_SELETE_TEMP)
            startActivityForResult(
                Intent(
                    this@CustomerSelectActivity, SeeSelectVistorActivity::class.java
                ), 1001
            )
        }
    }

    /**
     * Request 1001 is handled whatever the resultCode. TEMP is reloaded from VISIT_SELETE, taking
     * in whatever that screen left there, and the count and right list are refreshed. Request 1002
     * is handled only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            AppConst.VISIT_SELETE_TEMP.clear()
            AppConst.VISIT_SELETE_TEMP.addAll(AppConst.VISIT_SELETE)
            btn_selected.text = "已选择：" + AppConst.VISIT_SELETE.size + "人"
            if (rightAdapter != null) {
                rightAdapter!!.notifyDataSetChanged()
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            if (data != null) {
                // A non-null result is expected to carry the new customer under
                // "selectVistorItem"; the cast throws otherwise.
                val selectVistorItem = data.getSerializableExtra("selectVistorItem") as TeamUser
                // When the app_cus_auth_on preference is 1, a customer added to a hospital is not
                // selected. Every other case adds the customer to both the working selection and
                // the committed selection.
                if (1 == SharedPreferencesUtil.getIntData(
                        mContext,
                        "app_cus_auth_on", 0
                    )
                ) {
                    // a newly added hospital customer is not pre-selected while this switch is on
                    if ("hospital" != device?.orgType) {
                        AppConst.VISIT_SELETE_TEMP.add(selectVistorItem)
                        AppConst.VISIT_SELETE.add(selectVistorItem)
                    }
                } else {
                    AppConst.VISIT_SELETE_TEMP.add(selectVistorItem)
                    AppConst.VISIT_SELETE.add(selectVistorItem)
                }


            }
            // The count is refreshed and the list is fetched again even when no data came back, so
            // the new customer appears in the list either way.
            btn_selected.text = "已选择：" + AppConst.VISIT_SELETE_TEMP.size + "人"
            mPresenter!!.getCustomerNewlyList("pageSize=10000&orgId=${device!!.id}")
        }
    }

    /**
     * Replaces every local list with the fresh results. beifenList keeps the full set for search,
     * and dataList and dataNewList keep it for tag filtering. The regrouping in setData then also
     * rebuilds the tag bar.
     */
    override fun setList(newlyList_: List<TeamUser>, list: List<TeamUser>) {
        allList.clear()
        dataList.clear()
        mList.clear()
        dataNewList.clear()
        newlyList.clear()
        beifenList.clear()

        allList.addAll(list)
        dataList.addAll(list)
        mList.addAll(allList)
        newlyList.addAll(newlyList_)
        dataNewList.addAll(newlyList_)

        beifenList.addAll(list)
        setData()
    }

    /**
     * Only replaces the working lists. dataList and beifenList keep the full set, so other tags
     * and the search still work from everything.
     */
    fun setList_(list: List<TeamUser>) {
        allList.clear()
        mList.clear()
        allList.addAll(list)
        mList.addAll(allList)

        setData_()
    }

    /**
     * Builds the sections in a LinkedHashMap, so insertion order is display order. With a null
     * orgType no sections are added and the lists stay empty. Each branch writes department labels
     * onto the shared TeamUser objects and collects distinct tag names along the way.
     */
    private fun setData() {
        if (pageNo == 1) {
            departmentList.clear()
            rightList.clear()
        }
        val orgType = device!!.orgType
        tagList.clear()
        if (orgType != null) {

            val tempDatas = LinkedHashMap<String, ArrayList<TeamUser>>()
            // The "最近" section goes first only when selecting, nothing is selected yet, there are
            // recent customers and there is no search. For example, select=true, an empty
            // selectList, 5 recent customers and key "" give "最近" first.
            if (selectList.size <= 0 && newlyList.size > 0 && TextUtils.isEmpty(key) && select) {
                tempDatas["最近"] = newlyList
            }
            when (orgType) {
                "market" -> {
                    val list = AppConst.shangChaoZhiWeiList
                    showClinicList(list, tempDatas)
                }

                "clinic" -> {
                    val list = AppConst.ZhenSuoZhiWeilist
                    showClinicList(list, tempDatas)
                }

                "pharmacy" -> {
                    // A customer whose posit is "6" goes to the "店长" section and everyone else to
                    // "店员". A null posit counts as "店员".
                    val zhangList = java.util.ArrayList<TeamUser>() //店长
                    val yuangList = java.util.ArrayList<TeamUser>() //店员
                    for (i in mList.indices) {
                        if (mList[i].posit != null && mList[i].posit == "6") {
                            mList[i].department = "店长"
                            zhangList.add(mList[i])
                        } else {
                            mList[i].department = "店员"
                            yuangList.add(mList[i])
                        }

                        val cusTagList = mList[i].cusTagList
                        if (cusTagList != null) {
                            for (j in cusTagList.indices) {
                                //判断集合中的之前有没有
                                val result = includes(cusTagList[j])
                                if (!result) {
                                    val value = Value()
                                    value.tagName = cusTagList[j].tagName
                                    tagList.add(value)
                                }
                            }
                        }
                    }

                    if (zhangList.size > 0) {
                        tempDatas["店长"] = zhangList
                    }
                    if (yuangList.size > 0) {
                        tempDatas["店员"] = yuangList
                    }
                }

                "hospital" -> {
                    // A blank departmentName becomes "全科" before grouping. The department code
                    // written depends only on whether the current company code is "zs".
                    for (i in mList.indices) {
                        val departmentName = mList[i].departmentName
                        if (departmentName == null || departmentName.isEmpty()) {
                            mList[i].departmentName = "全科"
                            if ("zs" == AppConst.currentCompanyCode) {
                                mList[i].department = "28"
                            } else {
                                mList[i].department = "2"
                            }
                        }

                        val cusTagList = mList[i].cusTagList
                        if (cusTagList != null) {
                            for (j in cusTagList.indices) {
                                val result = includes(cusTagList[j]) //判断集合中的之前有没有
                                if (!result) {
                                    val value = Value()
                                    value.tagName = cusTagList[j].tagName
                                    tagList.add(value)
                                }
                            }
                        }
                    }

                    // The grouping itself is done by LinkerHelper.getMap, and its entries are
                    // copied in that map's iteration order after any "最近" entry.
                    val map = LinkerHelper.getMap(mList)
                    val iterator = map.entries.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        tempDatas[next.key.toString()] = next.value as ArrayList<TeamUser>
                    }
                }
                "distributor" -> { //分销
                    // A blank departmentName becomes "其他" before LinkerHelper.getMap_sy groups the
                    // customers. The !! means a null result from getMap_sy throws.
                    for (i in mList.indices) {
                        val departmentName = mList[i].departmentName
                        if (departmentName == null || departmentName.isEmpty()) {
                            mList[i].departmentName = "其他"
                        }
                    }
                    val map_sy = LinkerHelper.getMap_sy(mList)
                    val iterator = map_sy!!.entries.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        tempDatas[next.key.toString()] = next.value as ArrayList<TeamUser>
                    }
                }
                else -> {
                    val fxsPhone = PhoneUtil(this@CustomerSelectActivity).getFxsPhone(mList)
                    val list_ = fxsPhone as ArrayList<TeamUser>
                    // The run grouping below needs mList sorted, because a section is closed
                    // whenever the initial changes. If sorting throws, the exception is swallowed
                    // and the current order is kept.
                    try {
                        sortAttribute(mList)
                    } catch (e: Exception) {
                    }
                    // This is the class field, refilled with the sorted customers so that later
                    // tag filtering keeps this order. The local dataList declared below shadows it
                    // for the rest of this branch.
                    dataList.clear()
                    dataList.addAll(mList)
                    // group customers by the first letter of their pinyin name, numbers go to "其他"
                    var runInitial = "A"
                    var dataList = ArrayList<TeamUser>()
                    val dataList_ = ArrayList<TeamUser>()
                    var initial = "A"

                    for (i in mList.indices) {
                        if (mList.get(i).quanpinName != null) {
                            // The initial is the upper-cased first character of quanpinName, or
                            // the index field when quanpinName is null.
                            initial = mList.get(i).quanpinName.substring(0, 1).uppercase(Locale.getDefault())
                        } else {
                            initial = mList.get(i).index
                        }
                        // A numeric initial sends the customer to a separate "其他" list, which is
                        // added after all letter sections.
                        if (isInteger(initial)) {
                            mList.get(i).department = "其他"
                            dataList_.add(mList[i])
                        } else {
                            // For example, initials A, A, B: at the B the list holding both A
                            // customers is stored under "A", and a new list is started for B. If a
                            // letter came back later in an unsorted list, that later run would
                            // replace the earlier one under the same key.
                            if (runInitial == initial) {
                                mList[i].department = runInitial
                                dataList.add(mList[i])
                            } else {
                                if (dataList.size > 0) {
                                    tempDatas[runInitial] = dataList
                                }
                                dataList = ArrayList()
                                mList[i].department = initial
                                dataList.add(mList[i])

                                runInitial = initial
                            }
                        }

                        // The last run never meets a changing initial, so it is stored here at the
                        // final index.
                        if (i == mList.size - 1) {
                            if (dataList.size > 0) {
                                tempDatas[runInitial] = dataList
                            }
                        }
                        val cusTagList = mList[i].cusTagList
                        if (cusTagList != null) {
                            for (j in cusTagList.indices) {
                                val result = includes(cusTagList[j]) //判断集合中的之前有没有
                                if (!result) {
                                    val value = Value()
                                    value.tagName = cusTagList[j].tagName
                                    tagList.add(value)
                                }
                            }
                        }
                    }
                    LogUtils.e(tempDatas.size.toString())
                    if (dataList_.size > 0) {
                        tempDatas["其他"] = dataList_
                    }
                }
            }
            // Flattens the map into the two parallel lists the adapters read, so section names and
            // member lists share indices.
            for ((key1, value) in tempDatas) {
                departmentList.add(key1)
                rightList.add(value)
            }

        }
        // The tags must be built before the adapters refresh, because initTag puts "全部客户" into the
        // tagList that setData just filled.
        initTag()
        freshAdapter()
    }

    /**
     * Makes one section per duty entry, in dList order, keyed by the first member's department
     * label. Customers whose department is still blank or "其他" afterwards go to a final "其他" section. The
     * department is written onto the shared TeamUser objects themselves.
     */
    private fun showClinicList(dList: List<DutiesBean>, tempDatas: LinkedHashMap<String, ArrayList<TeamUser>>) {
        // Holds one list per duty entry, in dList order, plus the leftover list added last.
        val clinicList = ArrayList<ArrayList<TeamUser>>()
        for (index in dList.indices) {
            val customList = ArrayList<TeamUser>()
            for (i in mList.indices) {
                // A customer is matched by comparing posit with the entry's value. If two entries
                // shared a value, the customer would land in both and keep the later label.
                if (mList[i].posit != null && mList[i].posit == dList[index].value) {
                    mList[i].department = dList[index].label
                    customList.add(mList[i])
                }

                val cusTagList = mList[i].cusTagList
                if (cusTagList != null) {
                    for (j in cusTagList.indices) {
                        val result = includes(cusTagList[j]) //判断集合中的之前有没有
                        if (!result) {
                            val value = Value()
                            value.tagName = cusTagList[j].tagName
                            tagList.add(value)
                        }
                    }
                }
            }
            clinicList.add(customList)
        }


        val elseList = java.util.ArrayList<TeamUser>() //其它
        for (i in mList.indices) {
            val department = mList[i].department
            // Only blank or "其他" labels count as leftovers here. Any other label already on the
            // object keeps the customer out of this section.
            if (department == null || department.isEmpty() || "其他" == department) {
                mList[i].department = "其他"
                elseList.add(mList[i])
            }
        }
        clinicList.add(elseList)

        for (list in clinicList) {
            if (list.size > 0) {
                // Because the map is keyed by the first member's label, a later list with the same
                // label replaces the earlier one.
                tempDatas[list[0].department] = list
            }
        }
    }

    /**
     * Sorts in place by comparing Locale.CHINA collation keys of each customer's index field. The
     * list passed in must be mutable, as mList is. A new Collator is fetched on every comparison.
     */
    private fun sortAttribute(list: List<TeamUser>) {
        Collections.sort(list,
            object : Comparator<TeamUser> {
                override fun compare(o1: TeamUser, o2: TeamUser): Int {
                    val collator: Collator = Collator.getInstance(Locale.CHINA)
                    return collator.getCollationKey(o1.index)
                        .compareTo(collator.getCollationKey(o2.index))
                }
            })
    }

    /**
     * A linear scan by tag name that keeps tagList free of duplicates. A null cusTag makes the !!
     * throw.
     */
    private fun includes(cusTag: CusTag?): Boolean {
        for (i in tagList.indices) {
            val tagName = tagList[i].tagName
            if (tagName == cusTag!!.tagName) {
                return true
            }
        }
        return false
    }

    /**
     * A tag-filter variant of setData. It never clears tagList or calls initTag, so the tag bar
     * stays as it is. It has no "market" or "clinic" case, so those types fall into the
     * alphabetical else branch. For hospitals it writes the department code "2" for every "全科"
     * customer, whatever the company code.
     */
    private fun setData_() {
        if (pageNo == 1) {
            departmentList.clear()
            rightList.clear()
        }
        val orgType = device!!.orgType
        if (orgType != null) {
            val temp = LinkedHashMap<String, ArrayList<TeamUser>>()
            if (selectList.size <= 0 && newlyList.size > 0 && TextUtils.isEmpty(key) && select) {
                temp["最近"] = newlyList
            }
            when (orgType) {
                "distributor" -> {
                    for (i in mList.indices) {
                        val departmentName = mList[i].departmentName
                        if (departmentName == null || departmentName.isEmpty()) {
                            mList[i].departmentName = "其他"
                        }
                    }

                    val map = LinkerHelper.getMap_sy(mList)
                    val iterator = map!!.entries.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        temp[next.key.toString()] = next.value as ArrayList<TeamUser>
                    }
                }
                "hospital" -> {
                    for (i in mList.indices) {
                        LogUtils.e(mList[i].departmentName + "--" + mList[i].cusName + "--" + mList[i].department)
                        val departmentName = mList[i].departmentName
                        if (departmentName == null || departmentName.isEmpty()) {
                            mList[i].departmentName = "全科"
                        }
                        if ("全科" == mList[i].departmentName) {
                            mList[i].department = "2"
                        }


                    }


                    // Hospital sections come from LinkerHelper.getMap, as in setData. The !!
                    // throws if it returns null.
                    val map = LinkerHelper.getMap(mList)
                    val iterator = map!!.entries.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        temp[next.key.toString()] = next.value as ArrayList<TeamUser>
                    }
                }

                "pharmacy" -> {
                    val zhangList = ArrayList<TeamUser>() //店长
                    val yuangList = ArrayList<TeamUser>() //店员
                    for (i in mList.indices) {
                        if (mList[i].posit != null && mList[i].posit == "6") {
                            mList[i].department = "店长"
                            zhangList.add(mList[i])
                        } else {
                            mList[i].department = "店员"
                            yuangList.add(mList[i])
                        }
                    }

                    if (zhangList.size > 0) {
                        temp["店长"] = zhangList
                    }
                    if (yuangList.size > 0) {
                        temp["店员"] = yuangList
                    }
                }

                else -> {
                    val fxsPhone = PhoneUtil(this@CustomerSelectActivity).getFxsPhone(mList)
                    val list_ = fxsPhone as ArrayList<TeamUser>

                    // group customers by the first letter of their pinyin name, numbers go to "其他"
                    var runInitial = "A"
                    var dataList = ArrayList<TeamUser>()
                    val dataList_ = ArrayList<TeamUser>()
                    var initial = "A"
                    // mList is not sorted here, so the runs follow the order of the filtered list.
                    // That is dataList order, which was sorted only when setData took its else
                    // branch.
                    for (i in mList.indices) {
                        if (mList.get(i).quanpinName != null) {
                            initial = mList.get(i).quanpinName.substring(0, 1).uppercase(Locale.getDefault())
                        } else {
                            initial = mList.get(i).index
                        }
                        if (isInteger(initial)) {
                            mList.get(i).department = "其他"
                            dataList_.add(mList[i])
                        } else {
                            if (runInitial == initial) {
                                mList[i].department = runInitial
                                dataList.add(mList[i])
                            } else {
                                if (dataList.size > 0) {
                                    temp[runInitial] = dataList
                                }
                                dataList = ArrayList()
                                mList[i].department = initial
                                dataList.add(mList[i])

                                runInitial = initial
                            }
                        }

                        if (i == mList.size - 1) {
                            if (dataList.size > 0) {
                                temp[runInitial] = dataList
                            }
                        }
                    }
                    LogUtils.e(temp.size.toString())
                    if (dataList_.size > 0) {
                        temp["其他"] = dataList_
                    }
                }
            }

            // Flattens the map into the parallel lists, as setData does.
            for ((key1, value) in temp) {
                departmentList.add(key1)
                rightList.add(value)
            }
        }

        freshAdapter()
    }

    /**
     * Matches an optional sign followed by digits. For example, "7" and "-3" are numeric, while
     * "A" is not.
     */
    fun isInteger(str: String): Boolean {
        val pattern = Pattern.compile("^[-\\+]?[\\d]*\$")
        return pattern.matcher(str).matches()
    }

    /**
     * Shows the empty view when mList is empty, picking the plain or the search image by key. Both
     * adapters are created once and afterwards only receive the same departmentList and rightList
     * objects through addDatas.
     */
    private fun freshAdapter() {
        val orgType = device!!.orgType
        if (mList.size == 0) {
            if (key.isEmpty()) {
                tv_empty.setBackgroundResource(R.drawable.empty_data)
            } else {
                tv_empty.setBackgroundResource(R.drawable.empty_search)
            }
            ll_empty.visibility = View.VISIBLE
        } else {
            ll_empty.visibility = View.GONE
        }
        if (leftAdapter == null) {
            rv_left.layoutManager = LinearLayoutManager(this@CustomerSelectActivity)
            leftAdapter = SelectVisitorLeftAdapter(this@CustomerSelectActivity, orgType)
            leftAdapter!!.addDatas(departmentList)
            // Position -1 is ignored. scrollToPositionWithOffset with offset 0 puts the clicked
            // section at the top of the right list rather than anywhere in view.
            leftAdapter!!.setOnItemClickListener { position: Int ->
                if (position != -1) {
                    rv_right.scrollToPosition(position)
                    val layoutManager = rv_right.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
            rv_left.adapter = leftAdapter
        } else {
            leftAdapter!!.addDatas(departmentList)
        }
        if (rightAdapter == null) {
            rv_right.layoutManager = LinearLayoutManager(this@CustomerSelectActivity)
            rightAdapter =
                SelectVisitorRightAdapter(this@CustomerSelectActivity, departmentList, select, orgType, from)
            // After each click on a right-hand item, the count is read again from the working
            // selection TEMP.
            rightAdapter!!.setOnItemClickListener {
                btn_selected.text = "已选择：" + AppConst.VISIT_SELETE_TEMP.size + "人"
            }
            rightAdapter!!.addDatas(rightList)
            rv_right.setHasFixedSize(true)
            rv_right.isNestedScrollingEnabled = false
            rv_right.adapter = rightAdapter
        } else {
            rightAdapter!!.addDatas(rightList)
        }
    }


    /**
     * Groups a list by department into a TreeMap, so the keys come out in natural string order.
     * Each value is created as an ArrayList, which is why the cast when adding later entries
     * holds. A null department makes the TreeMap throw.
     */
    fun sort(list: ArrayList<TeamUser>): TreeMap<String, List<TeamUser>> {
        val map = TreeMap<String, List<TeamUser>>()
        var tempList: ArrayList<TeamUser>
        var temp: TeamUser
        for (i in list.indices) {
            temp = list.get(i)
            if (map.containsKey(temp.department)) {
                val values: List<TeamUser> = map[temp.department]!!
                (values as ArrayList<TeamUser>).add(temp)
            } else {
                tempList = ArrayList()
                tempList.add(temp)
                map[temp.department] = tempList
            }
        }

        return map
    }

    /**
     * The presenter is given this activity as its CustomerView.
     */
    override fun createPresenter(): CustomerPresenter {
        return CustomerPresenter(this)
    }


}

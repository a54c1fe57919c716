/*
 * Loads an organization's customers through OrgCustomerPresenter and shows them as a section index
 * on the left (rvLeft), a grouped customer list on the right (rvRight) and a tag filter strip
 * (rvTab). initAny builds the request and calls getCustomerNewlyList. handleMessage takes the
 * result, restores earlier selections and passes the list to handleCustomerListData. That method
 * groups customers by orgType on the IO dispatcher under reloadMutex, then hands leftList and
 * rightList to the adapters on the main thread. Tag clicks, search text and updateData run the
 * same rebuild on allList or a subset of it. In multi-select mode the working selection is the
 * shared AppConst.VISIT_SELETE_TEMP list, which tvConfirm copies into AppConst.VISIT_SELETE before
 * finishing the activity.
 */
package com.telredex.linker.functional.customer.fragment

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.widget.textChanges
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.FragmentSelectCustomerBinding
import com.telredex.linker.functional.customer.CustomerDetailActivity
import com.telredex.linker.functional.customer.adapter.LeftTabAdapter
import com.telredex.linker.functional.customer.adapter.RightCustomerAdapter
import com.telredex.linker.functional.customer.adapter.SelectCustomerTagAdapterNew
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.functional.utils.Cn2Spell
import com.telredex.linker.ui.activity.SeeSelectVisitorActivity2
import com.telredex.linker.ui.activity_.online.gson.CustomerNewlyAndAllList
import com.telredex.linker.ui.activity_.task.CreateTaskActivity
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.CusTag
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.bean.Value
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.simple.eventbus.Subscriber

/**
 * canSelect turns on multi-select and the bottom bar. canSelectSelf, maxSelectNum and orgType
 * limit what can be picked. from picks the flows ("externalUser", "wxbf", "createTaskFromMap"),
 * code is the result code passed to setResult, and departments is joined into the request.
 * MainScope makes launch run on the main thread.
 */
class SelectCustomerFragment(
    val device: Device? = null,
    val canSelect: Boolean = false,
    val canSelectSelf: Boolean = true,
    val from: String? = null,
    val isQuick: Boolean = false,
    val maxSelectNum: Int = 10000,
    val code: Int = 0,
    val departments: List<Map<String, String>>? = null,
) :
    BaseFragment<FragmentSelectCustomerBinding, OrgCustomerPresenter>(), IView, CoroutineScope by MainScope() {

    /**
     * The full, unfiltered list from the last load plus anything added by updateData. The tag
     * filter and search always filter this list, never the displayed one.
     */
    private val allList = arrayListOf<TeamUser>()
    /**
     * leftList holds section labels and rightList holds customers in section order. The left click
     * and right scroll listeners match them by departmentName, so every rightList item's
     * departmentName must equal a leftList entry.
     */
    private val leftList = arrayListOf<String>()
    private val rightList = arrayListOf<TeamUser>()
    private var newlyCusList: List<TeamUser>? = null
    /**
     * Lets only one rebuild at a time run its grouping and replace leftList and rightList, so
     * quick searches or tag clicks cannot interleave their writes.
     */
    private val reloadMutex = Mutex()

    /**
     *过滤条件list
     * */
    private val tagMap = mutableMapOf<String, Value>()

    /**
     * Search subscription created in initListener and disposed in onDestroy.
     */
    private var disposableSearch: Disposable? = null
    /**
     * Both maps are keyed by customer id. The recent list and the full list can hold different
     * TeamUser objects for the same id, which is why check state is written into both maps.
     */
    private var newlyCusMap: Map<String, TeamUser>? = null
    private var allCusMap: Map<String, TeamUser>? = null
    /**
     * Previously confirmed selection keyed by id. initAny sets it before the request, so it is
     * ready when handleMessage restores the check marks.
     */
    private var selectedMapByFrom: Map<String, TeamUser>? = null// 记录从哪进来的已选列表

    /*** 从哪些org多选客户 **/
    private val orgType = device?.orgType ?: ""

    /**
     * Assigned in initAdapter. ebUpdateSelected can arrive before that, so it checks isInitialized
     * before refreshing.
     */
    private lateinit var leftTabAdapter: LeftTabAdapter
    private lateinit var rightGroupAdapter: RightCustomerAdapter
    private lateinit var selectCustomerTagAdapterNew: SelectCustomerTagAdapterNew

    override fun useEventBus() = true

    /**
     * Receives a list of ids and clears isChecked on the matching recent-list entries. The count
     * is then re-read from VISIT_SELETE_TEMP, and the right list is redrawn if its adapter exists.
     */
    @Subscriber(tag = "eventbus_update_selected")
    private fun ebUpdateSelected(dList: List<String>) {
        if (!newlyCusMap.isNullOrEmpty()) {
            for (s in dList) {
                val u = newlyCusMap!![s]
                if (u != null) {
                    u.isChecked = false
                }
            }
        }
        updateSelectNum()
        if (::rightGroupAdapter.isInitialized) rightGroupAdapter.notifyDataSetChanged()
    }


    override fun showMessage(message: String) {}
    /**
     * For what == 11, obj is cast to CustomerNewlyAndAllList and processed. For -11, only the
     * empty view is shown.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            11 -> {
                val res = message.obj as CustomerNewlyAndAllList?
                val customerListResult = res?.cusList?.list
                if ("externalUser" != from) {//外部用户 不需要最近纪录
                    newlyCusList = res?.newlyCusList
                    // associateBy keeps the last customer when two share an id.
                    newlyCusMap = newlyCusList?.associateBy {
                        it.id
                    }
                }
                allCusMap = customerListResult?.associateBy {
                    it.id
                }

                if (customerListResult != null) {
                    allList.clear()
                    allList.addAll(customerListResult)
                    // For each previously selected id, the loaded copies in the recent and full
                    // maps are marked checked. The stored object in VISIT_SELETE_TEMP is replaced
                    // by the freshly loaded one, so the temp list holds the same objects that
                    // selectCustomer later removes. Ids missing from the new list keep their old
                    // object.
                    if (!selectedMapByFrom.isNullOrEmpty()) {
                        for (s in selectedMapByFrom!!.keys) {
                            newlyCusMap?.get(s)?.isChecked = true
                            val data = allCusMap?.get(s)
                            if (data != null) {
                                data.isChecked = true
                                AppConst.VISIT_SELETE_TEMP.remove(selectedMapByFrom!![s])
                                AppConst.VISIT_SELETE_TEMP.add(data)
                            }
                        }
                    }
                    handleCustomerListData(customerListResult)
                }
            }

            -11 -> vb.flEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Order matters here. The selection is seeded first so selectedMapByFrom exists before the
     * result arrives. The adapters must be created before the request, because
     * handleCustomerListData writes to them.
     */
    override fun initAny() {
        vb.etSearch.hint = "请输入客户姓名搜索"
        if (canSelect) {// 多选模式
            AppConst.DEVICE = device
            vb.llBottom.visibility = View.VISIBLE
            // Cleared first so unconfirmed picks from an earlier session are not carried over. The
            // list is then reseeded from SELECTLIST for "externalUser" and from VISIT_SELETE
            // otherwise.
            AppConst.VISIT_SELETE_TEMP.clear()
            if ("externalUser" == from) {
                if (AppConst.SELECTLIST.size > 0) {
                    AppConst.VISIT_SELETE_TEMP.addAll(AppConst.SELECTLIST)
                    selectedMapByFrom = AppConst.VISIT_SELETE_TEMP.associateBy { it.id }
                }
            } else {
                if (AppConst.VISIT_SELETE.size > 0) {
                    AppConst.VISIT_SELETE_TEMP.addAll(AppConst.VISIT_SELETE)
                    selectedMapByFrom = AppConst.VISIT_SELETE_TEMP.associateBy { it.id }
                }
            }
            updateSelectNum()
        }
        initListener()
        initAdapter()
        val paramsMap = LinkedHashMap<String, Any>()
        // device.id is preferred, then device.orgId, then "". Everything is requested as a single
        // page of up to 10000 rows.
        paramsMap["orgId"] = device?.id ?: device?.orgId ?: ""
        paramsMap["pageSize"] = 10000
        paramsMap["pageNo"] = 1
        if ("externalUser" == from) {
            paramsMap["orgType"] = orgType
            if (!departments.isNullOrEmpty()) {
                // Each id is prefixed with a comma and the leading one is cut off. For example,
                // departments "a" and "b" give ",a,b", then "a,b". The isNullOrEmpty check means
                // substring(1) always has a character to drop.
                var dStr = ""
                for (dept in departments) {
                    dStr += ",${dept["departmentId"]}"
                }
                paramsMap["departments"] = dStr.substring(1)
            }
        }
        // The loading dialog is hidden by handleCustomerListData after the rebuild.
        showLoading()
        val msg = Message.obtain(this)
        mPresenter.getCustomerNewlyList(msg, paramsMap)
    }

    /**
     * 按机构类型分组客户，填充左侧分组栏、右侧客户列表和标签栏
     */
    private fun handleCustomerListData(cusList: List<TeamUser>, isSearch: Boolean = false, isTopTabFilter: Boolean = false) {

        // An empty list returns at once, so the previous lists, adapters and tag strip stay as
        // they were.
        if (cusList.isEmpty()) return
        // Runs on the main thread through MainScope. This showLoading pairs with the hideLoading
        // after the lock is released.
        launch {
            showLoading()
            reloadMutex.withLock {
            // The grouping builds local leftList and rightList that shadow the fields. The
            // adapter-backed fields are only replaced on the main thread after withContext
            // returns.
            val (newLeft, newRight) = withContext(Dispatchers.IO) {
                val leftList = arrayListOf<String>()
                val rightList = arrayListOf<TeamUser>()
                // tagMap is rebuilt from scratch by the setTagList calls made during grouping.
                tagMap.clear()
                //有纪录且不是搜索
                val lastRecordMap = mutableMapOf<String, List<TeamUser>>()
                // The recent group is added only for the full view, not for a search or a tag
                // filter.
                if (!isSearch && !isTopTabFilter && !newlyCusList.isNullOrEmpty()) {
                    // Relabeling the recent objects lets the left click and scroll sync treat them
                    // as their own section.
                    newlyCusList?.forEach { it.departmentName = "最近" }


                    lastRecordMap["最近"] = newlyCusList!!
                }

                when (orgType) {
                    "pharmacy" -> {
                        //按店长店员分组
                        val manager = arrayListOf<TeamUser>()
                        val salesMen = arrayListOf<TeamUser>()
                        cusList.forEach { c ->
                            if (c.posit == "6") {
                                c.department = "店长"
                                c.departmentName = "店长"
                                manager.add(c)
                            } else {
                                c.department = "店员"
                                c.departmentName = "店员"
                                salesMen.add(c)
                            }
                            setTagList(c)
                        }
                        if (manager.size > 0) lastRecordMap["店长"] = manager
                        if (salesMen.size > 0) lastRecordMap["店员"] = salesMen

                    }

                    "clinic", "market" -> {
                        //上超 诊所
                        val tList = if (orgType == "clinic") {
                            AppConst.ZhenSuoZhiWeilist
                        } else {
                            AppConst.shangChaoZhiWeiList
                        }
                        // The first list entry whose value equals posit supplies the label. A
                        // customer that matches nothing keeps any departmentName it already had,
                        // or else gets "其他".
                        cusList.forEach { c ->
                            for (d in tList) {
                                if (c.posit == d.value) {
                                    c.department = d.label
                                    c.departmentName = d.label
                                    break
                                }
                            }
                            if (c.departmentName.isNullOrEmpty()) {
                                c.department = "其他"
                                c.departmentName = "其他"
                            }
                            setTagList(c)
                        }

                        // Appended after any "最近" entry, in the order each department first
                        // appears.
                        lastRecordMap.putAll(groupingByKey(cusList))
                    }

                    "hospital" -> {
                        // Existing department names are left alone. With no department at all, the
                        // name becomes "全科" and the department code depends on currentCompanyCode.
                        // With a department code, the name is looked up from it.
                        cusList.forEach { c ->
                            if (c.departmentName.isNullOrEmpty()) {
                                if (c.department.isNullOrEmpty()) {
                                    c.departmentName = "全科"
                                    c.department = if ("zs" == AppConst.currentCompanyCode) {
                                        "28"
                                    } else {
                                        "2"
                                    }
                                } else {
                                    c.departmentName = LinkerHelper.getDepartmentName(activity, c.department)
                                }
                            }
                            setTagList(c)
                        }

                        lastRecordMap.putAll(groupingByKey(cusList))
                    }

                    "distributor" -> {
                        cusList.forEach { c ->
                            if (c.departmentName.isNullOrEmpty()) {
                                c.departmentName = "其他"
                            }
                            setTagList(c)
                        }

                        lastRecordMap.putAll(groupingByKey(cusList))
                    }

                    else -> {
                        /**
                         *没有科室用大写字母 首字母分组
                         */
                        //只有一个就不排序了
                        val nList: List<TeamUser>
                        val lList = arrayListOf<String>()
                        if (cusList.size > 1) {
                            nList = cusList.sortedWith(compareBy { c ->
                                val s = getFirstLetter(c)
                                lList.add(s.departmentName)

                                setTagList(s)

                                // "Z{" sorts after every single letter A–Z, because it starts with
                                // "Z" and is longer. So keys "A", "Z" and "#" sort as A, Z, #.
                                if (s.firstLetter == "#") {
                                    "Z{"//保证#在最后
                                } else {
                                    s.firstLetter
                                }
                            })
                        } else {
                            // A single customer needs no sort, but still gets its letter and tags.
                            val s = getFirstLetter(cusList[0])
                            lList.add(s.departmentName)
                            setTagList(s)
                            arrayListOf<TeamUser>().add(s)
                            nList = listOf(s)
                        }
                        val newLList = lList.distinct().sortedWith(
                            compareBy { s ->
                                if (s == "#") {
                                    "Z{"//保证#在最后
                                } else {
                                    s
                                }
                            }
                        )
                        leftList.addAll(newLList)
                        rightList.addAll(nList)

                        // In this branch lastRecordMap can only hold "最近", which is put in front
                        // of both the labels and the customers.
                        if (lastRecordMap.isNotEmpty()) {
                            lastRecordMap["最近"]?.let { newly ->
                                //单独加"最近"
                                leftList.add(0, "最近")
                                rightList.addAll(0, newly)
                            }
                        }
                    }
                }

                // Only the letter branch fills leftList before this point. For the other org types
                // the map is walked in insertion order, with "最近" moved to index 0.
                if (leftList.size == 0) {
                    //通用
                    lastRecordMap.forEach {
                        if (it.key == "最近") {
                            leftList.add(0, it.key)
                            rightList.addAll(0, it.value)
                        } else {
                            leftList.add(it.key)
                            rightList.addAll(it.value)
                        }
                    }
                }
                leftList to rightList
            }//withContext
            // The fields are replaced on the main thread while the lock is still held, so a
            // waiting rebuild sees the finished lists.
            leftList.clear()
            leftList.addAll(newLeft)
            rightList.clear()
            rightList.addAll(newRight)
            }

            hideLoading()

            if (leftList.size > 0) {
                vb.flEmpty.visibility = View.GONE
            } else {
                vb.flEmpty.visibility = View.VISIBLE
            }
            leftTabAdapter.setList(leftList)
            rightGroupAdapter.setList(rightList)

            // For the full view, the strip is refilled with "全部客户" at index 0 followed by the
            // collected tags. During a tag filter it stays visible with its old items, even though
            // tagMap now holds only the subset's tags. During a search it is hidden.
            if (tagMap.isNotEmpty() && !isTopTabFilter && !isSearch) {
                vb.rvTab.visibility = View.VISIBLE
                val vList = tagMap.values.toMutableList()
                vList.add(0, Value("全部客户"))
                selectCustomerTagAdapterNew.setList(vList)
            } else if (isTopTabFilter) {
                vb.rvTab.visibility = View.VISIBLE
            } else {
                vb.rvTab.visibility = View.GONE
            }
        }
    }

    /**
     * 按照科室名分组 有顺序
     */
    private fun groupingByKey(userList: List<TeamUser>): Map<String, List<TeamUser>> {
        // 存储分组结果
        val rList = mutableMapOf<String, MutableList<TeamUser>>()

        // The map keeps first-appearance order. For example, names B, A, B give {B: [1st, 3rd], A:
        // [2nd]}.
        for (c in userList) {
            val departmentName = c.departmentName
            if (rList.containsKey(departmentName)) {
                //已有
                rList[departmentName]?.add(c)
            } else {
                val cList = mutableListOf<TeamUser>()
                cList.add(c)
                rList[departmentName] = cList
            }
        }
        return rList
    }


    /**
     * Customers with keyCustomer == 1 get a "重点客户" tag, added only if absent. Every tag name is
     * then registered in tagMap, so repeated names collapse into one strip entry.
     */
    private fun setTagList(c: TeamUser) {
        if (c.keyCustomer == 1) {
            if (c.cusTagList == null) {
                c.cusTagList = arrayListOf()
            }
            val keyTag = CusTag().apply {
                tagName = "重点客户"
                accessUrl = "重点客户"
            }
            if (c.cusTagList.none { it.tagName == "重点客户" }) {
                c.cusTagList.add(keyTag)
            }
        }
        c.cusTagList?.forEach {
            val key = it.tagName
            tagMap[key] = Value(key)
        }
    }

    /**
     * 取首字母
     */
    private fun getFirstLetter(user: TeamUser): TeamUser {

        // firstLetter is cached on the user, so pinyin is computed once. An empty cusName gives an
        // empty pinyin and goes to the "#" group.
        if (user.firstLetter.isNullOrEmpty()) {
            // Only the first character of cusName is converted. If the pinyin does not start with
            // a letter A–Z after uppercasing, the customer goes to "#".
            val firstChar = user.cusName.take(1)
            val pinyin = Cn2Spell.getPinYin(firstChar)
            user.pinyin = pinyin
            val f = pinyin.take(1).uppercase(Locale.ROOT)
            user.firstLetter = if (f.matches(Regex("[A-Z]"))) {
                f
            } else {
                "#"
            }
        }
        // The letter overwrites department and departmentName on every call, replacing any label
        // set by an earlier grouping.
        user.department = user.firstLetter
        user.departmentName = user.firstLetter
        return user
    }


    private fun initAdapter() {
        //标签栏相关
        val l1 = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        vb.rvTab.layoutManager = l1
        selectCustomerTagAdapterNew = SelectCustomerTagAdapterNew()
        vb.rvTab.adapter = selectCustomerTagAdapterNew
        // Clicking the current tag does nothing. Index 0 ("全部客户") rebuilds from allList. Any other
        // tag keeps the allList customers that carry that tag name, and isTopTabFilter leaves out
        // the recent group and keeps the strip.
        selectCustomerTagAdapterNew.setOnItemClickListener { _, _, i ->
            if (selectCustomerTagAdapterNew.getCurrentItem() != i) {
                selectCustomerTagAdapterNew.setCurrentItem(i)
                val t = selectCustomerTagAdapterNew.data[i].tagName
                t?.let { tag ->
                    if ("全部客户" == tag) {
                        handleCustomerListData(allList, isTopTabFilter = false)
                    } else {
                        val list = allList.filter {
                            if (it.cusTagList.isNullOrEmpty()) {
                                false
                            } else {
                                it.cusTagList.any { c ->
                                    c.tagName == tag
                                }
                            }
                        }
                        handleCustomerListData(list.toMutableList(), isTopTabFilter = true)
                    }
                }//tag
            }
        }

        //左 右 分组栏相关
        val l2 = LinearLayoutManager(activity)
        vb.rvLeft.layoutManager = l2
        leftTabAdapter = LeftTabAdapter()
        vb.rvLeft.adapter = leftTabAdapter
        // Scrolls the right list so the first customer in the clicked section sits at the top. If
        // no customer matches the label, nothing scrolls.
        leftTabAdapter.setOnItemClickListener { _, _, i1 ->
            leftTabAdapter.setCurrentItem(i1)
            val s = leftTabAdapter.data[i1] as String
            for (i in 0 until rightList.size) {
                if (s == rightList[i].departmentName) {
                    (vb.rvRight.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
                    break
                }
            }
        }
        val l3 = LinearLayoutManager(activity)
        vb.rvRight.layoutManager = l3
        rightGroupAdapter = RightCustomerAdapter(canSelect, "externalUser" != from)
        vb.rvRight.adapter = rightGroupAdapter
        // Index of the last section highlighted by scrolling, shared with the scroll listener
        // below.
        var position = 0
        vb.rvRight.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val fPosition = layoutManager.findFirstVisibleItemPosition()
                // When the first visible customer belongs to a different section that exists in
                // leftList, that section is highlighted and scrolled into view. The bounds checks
                // cover lists that were just replaced.
                if (fPosition < rightList.size) {
                    val currentDepartment = rightList[fPosition].departmentName
                    if (leftList.isNotEmpty()) {
                        if (position < leftList.size && leftList[position] != currentDepartment && leftList.contains(currentDepartment)) {
                            position = leftList.indexOf(currentDepartment)
                            leftTabAdapter.setCurrentItem(position)
                            vb.rvLeft.scrollToPosition(position)
                        }
                    }
                }
            }
        })

        rightGroupAdapter.addChildClickViewIds(R.id.tv_head, R.id.ll_item)
        rightGroupAdapter.setOnItemChildClickListener { _, view, position ->
            val teamUser = rightList[position]
            val vid = view.id
            // The avatar or header opens the customer detail and passes the TeamUser as a
            // Serializable extra.
            if (vid == R.id.tv_head) {//详情
                startActivity(
                    Intent(
                        context, CustomerDetailActivity::class.java
                    )
                        .putExtra("teamUser", teamUser as Serializable)
                        .putExtra("hideCreateTask", true)
                )
            } else {//选择
                // Limits apply only when checking, never when unchecking. They are tested in
                // order: self, maxSelectNum, hospital auth (when the "app_cus_auth_on" preference
                // is 1 and authStatus is not 1), then at most 4 for "individual".
                if (!teamUser.isChecked) {
                    if (!canSelectSelf && teamUser.id == AppConst.USER.id) {
                        UIUtils.showToast("不能选自己")
                        return@setOnItemChildClickListener
                    }
                    if (AppConst.VISIT_SELETE_TEMP.size >= maxSelectNum) {
                        UIUtils.showToast("最多选择${maxSelectNum}个")
                        return@setOnItemChildClickListener
                    }

                    if (orgType == "hospital" && 1 == SharedPreferencesUtil.getIntData(activity, "app_cus_auth_on", 0) && teamUser.authStatus != 1) {
                        UIUtils.showToast("非认证客户不可选择")
                        return@setOnItemChildClickListener
                    }
                    if (orgType == "individual") {
                        if (AppConst.VISIT_SELETE_TEMP.size >= 4) {
                            UIUtils.showToast("选择人员不能超过4个")
                            return@setOnItemChildClickListener
                        }
                    }
                }
                // If another selected customer already has the same cusName, selection waits for
                // the user to confirm in a dialog.
                if (teamUser.isChecked || AppConst.VISIT_SELETE_TEMP.none { it.cusName == teamUser.cusName }) {
                    selectCustomer(teamUser)
                } else {
                    MyDialogView.getInstance().showConfirmDialog(
                        activity as AppCompatActivity, "是否要选择重复姓名客户", "仍要选择", true, { selectCustomer(teamUser) }, null
                    )
                }
            }
        }
    }//initAdapter


    /**
     * Toggles isChecked. When checking in "wxbf", every previously selected customer is unchecked
     * and the temp list emptied, so at most one stays selected.
     */
    private fun selectCustomer(bean: TeamUser) {
        bean.isChecked = !bean.isChecked
        if ("wxbf" == from && bean.isChecked) { // 群发单选
            for (u in AppConst.VISIT_SELETE_TEMP) u.isChecked = false
            AppConst.VISIT_SELETE_TEMP.clear()
        }

        // Without recent records, the clicked object itself is added or removed. Otherwise the
        // flag is mirrored onto the full-list and recent copies, and only the full-list copy is
        // stored. If the id is not in allCusMap, only the flags change.
        if (newlyCusMap.isNullOrEmpty()) {
            if (bean.isChecked) {
                AppConst.VISIT_SELETE_TEMP.add(bean)
            } else {
                AppConst.VISIT_SELETE_TEMP.remove(bean)
            }
        } else {
            val d = allCusMap?.get(bean.id)
            d?.isChecked = bean.isChecked

            newlyCusMap?.get(bean.id)?.isChecked = bean.isChecked

            if (d == null) {
                return
            }

            if (bean.isChecked) {
                AppConst.VISIT_SELETE_TEMP.add(d)
            } else {
                AppConst.VISIT_SELETE_TEMP.remove(d)
            }
        }

        rightGroupAdapter.notifyDataSetChanged()
        updateSelectNum()
    }

    private fun initListener() {

        vb.tvSelectedUser.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    SeeSelectVisitorActivity2::class.java
                )
            )
        }
        // An empty selection only shows a toast. Otherwise VISIT_SELETE is replaced by the temp
        // list. Then "createTaskFromMap" or isQuick opens CreateTaskActivity, "externalUser" also
        // fills SELECTLIST and returns result code, and any other source sets NEEDFRESH. Every
        // non-empty case finishes the activity.
        vb.tvConfirm.setOnClickListener {
            if (AppConst.VISIT_SELETE_TEMP.size == 0) {
                UIUtils.showToast("选择客户为空")
            } else {
                AppConst.VISIT_SELETE_copy.clear()
                AppConst.VISIT_SELETE.clear()
                AppConst.VISIT_SELETE.addAll(AppConst.VISIT_SELETE_TEMP)
                val intent = Intent(activity, CreateTaskActivity::class.java)
                intent.putExtra("from", from)
                if ("createTaskFromMap" == from || isQuick) {
                    startActivity(intent)
                } else if ("externalUser" == from) {
                    AppConst.SELECTLIST.clear()
                    AppConst.SELECTLIST.addAll(AppConst.VISIT_SELETE)
                    activity?.setResult(code, Intent().putExtra("ok", true))
                } else {
                    AppConst.NEEDFRESH = true
                }
                activity?.finish()
            }
        }

        // skip(1) drops the value textChanges emits at subscribe time, and debounce waits 500 ms
        // after the last keystroke. The filter is a plain, case-sensitive substring match on
        // cusName.
        disposableSearch = vb.etSearch.textChanges().skip(1).debounce(
            500, TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe { k ->
                val key = k.toString().trim()

                val list = allList.filter {
                    it.cusName.contains(key)
                }.toMutableList()

                // An empty key resets the tag strip to "全部客户". isSearch is then false, so the
                // recent group and the tag strip come back.
                if (selectCustomerTagAdapterNew.data.isNotEmpty() && key.isEmpty()) {
                    selectCustomerTagAdapterNew.setCurrentItem(0)
                }
                if (list.isNotEmpty()) {
                    handleCustomerListData(list, key.isNotEmpty())
                } else {
                    // When nothing matches, the current list is left on screen.
                    UIUtils.showToast("未匹配到对应客户")
                }
            }
    }

    private fun updateSelectNum() {
        // The count is always read from VISIT_SELETE_TEMP, so any change to that list needs a call
        // here to refresh the label.
        vb.tvSelectedUser.text = "已选：${AppConst.VISIT_SELETE_TEMP.size}人"
    }


    override fun getPresenter() = OrgCustomerPresenter()

    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun onDestroy() {
        // Only the jobs: OrgVeryDetailActivity's pager may add this same instance again.
        coroutineContext.cancelChildren()
        super.onDestroy()
        // Stops the search subscription along with the view's lifetime.
        if (disposableSearch != null) {
            if (!disposableSearch!!.isDisposed) disposableSearch!!.dispose()
        }
    }

    /**
     * Adds a customer to allList and allCusMap, then rebuilds the full view, so it appears in its
     * section. It is not added to the recent map.
     */
    fun updateData(teamUser: TeamUser) {
        allList.add(teamUser)
        if (allCusMap != null) {
            (allCusMap as MutableMap<String, TeamUser>)[teamUser.id] = teamUser
        }
        handleCustomerListData(allList)
        updateSelectNum()
    }
}

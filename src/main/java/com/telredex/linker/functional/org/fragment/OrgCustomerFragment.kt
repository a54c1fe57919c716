/*
 * Shows an organization's customers in sections, with a left index of section names kept in step
 * with a scrolling right list, a tag bar that filters by customer tag, and a debounced name
 * search. Loaded data flows from the presenter into handleMessage and then handleData, which
 * groups mList by the device's orgType, fills the parallel departmentList and rightList, and
 * rebuilds the tag list. Tag clicks go through setList_ and setData_, which regroup without
 * touching tags. Both paths end in freshAdapter. The lists are shared state: beifenList feeds the
 * search, dataList and dataNewList feed the tag filter, and mList is what gets grouped.
 */
package com.telredex.linker.functional.org.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.widget.textChanges
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.FragmentOrgCustomerBinding
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.httpservice.bean.DutiesBean
import com.telredex.linker.ui.activity_.customer.adapter.CustomerTagAdapter
import com.telredex.linker.ui.activity_.customer.utils.PhoneUtil
import com.telredex.linker.ui.activity_.online.adapter.SelectVisitorLeftAdapter
import com.telredex.linker.ui.activity_.online.adapter.SelectVisitorRightAdapter
import com.telredex.linker.ui.activity_.online.gson.CustomerNewlyAndAllList
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.bean.CusTag
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.bean.Value
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.text.Collator
import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import org.simple.eventbus.Subscriber

class OrgCustomerFragment() : BaseFragment<FragmentOrgCustomerBinding, OrgCustomerPresenter>(), IView {
    // Kept in the arguments, so a fragment the system recreates shows the same terminal.
    val device: Device get() = requireArguments().getSerializable("device") as Device

    /**
     * Use this constructor for new instances; the no-argument one exists for system recreation and
     * relies on the arguments already holding the device.
     */
    constructor(device: Device) : this() {
        arguments = Bundle().apply { putSerializable("device", device) }
    }

    /**
     * Section-name index; created once in freshAdapter and refilled on every regroup.
     */
    private var leftAdapter: SelectVisitorLeftAdapter? = null
    private var rightAdapter: SelectVisitorRightAdapter? = null
    /**
     * Passed to the right adapter and required for the "recent" group in setData_; nothing here
     * changes it from false.
     */
    private var select = false
    private val dataList = ArrayList<TeamUser>()//存放全部的客户列表
    private val dataNewList = ArrayList<TeamUser>()//存放最近的客户列表
    private val mList = ArrayList<TeamUser>()//存放需要显示的客户列表，全部的客户列表，最近的客户列表
    private val beifenList = ArrayList<TeamUser>()//存放全部的客户列表
    /**
     * Recent customers for the selected tag; getNewlyList refills this same object in place and
     * returns it.
     */
    private var newlyList: ArrayList<TeamUser> = ArrayList()
    private val selectList = ArrayList<TeamUser>()
    /**
     * The list a tag click writes into; mList is then copied from it.
     */
    private val allList = ArrayList<TeamUser>()

    /**
     * rightList[i] holds the customers of the section named departmentList[i]; both are filled
     * together from one LinkedHashMap, so they stay the same length and order.
     */
    private val rightList = ArrayList<ArrayList<TeamUser>>()
    private val departmentList = ArrayList<String>()

    /**
     * Never changed in this class, so every regroup clears the section lists first.
     */
    private var pageNo = 1
    /**
     * Current trimmed search text; a non-empty value hides the tag bar and picks the "no search
     * result" image.
     */
    private var key = ""  //输入框内搜索的内容

    /**
     * 标签相关
     */
    var currentPosition = 0
    /**
     * The tag adapter holds this same object, so it is cleared and refilled in place rather than
     * replaced.
     */
    var tagList = ArrayList<Value>()

    var adapter: CustomerTagAdapter? = null //标签适配器


    /**
     * Delivered through the event bus, which useEventBus turns on; it reruns the load from initAny
     * so a newly added customer shows up.
     */
    @Subscriber(tag = "addCustomerSuccess")
    private fun opera(s: String) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["orgId"] = device.id ?: device.orgId ?: ""
        // One page of up to 10000 rows, so the whole customer set arrives in a single response.
        params["pageSize"] = 10000
        params["pageNo"] = 1
        val message = Message.obtain(this)
        mPresenter.getCustomerNewlyList(message, params)
    }

    /**
     * Only result code 11 is handled; any other code is ignored.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            11 -> {
                val bean = message.obj as CustomerNewlyAndAllList
                val allList = bean.cusList?.list
                val newList = bean.newlyCusList

                // All six lists are cleared before refilling, so a reload replaces earlier data
                // instead of appending to it.
                this.allList.clear()
                this.dataList.clear()
                this.mList.clear()
                this.dataNewList.clear()
                this.newlyList.clear()
                this.beifenList.clear()

                // The full list is copied into three lists: allList for display, dataList for tag
                // filtering, and beifenList as the untouched source for name search.
                if (allList != null && allList.isNotEmpty()) {
                    this.allList.addAll(allList)
                    this.dataList.addAll(allList)
                    this.beifenList.addAll(allList) //备份全部客户
                }

                //直接显示全部客户列表
                mList.addAll(this.allList)

                // The recent list may be null or empty; then only the full list is shown.
                if (newList != null && newList.isNotEmpty()) {
                    this.newlyList.addAll(newList)  //最近的客户
                    this.dataNewList.addAll(newList)
                }

                handleData()
            }
        }
    }


    /**
     * Listeners are attached before the request goes out, so the scroll sync and search are ready
     * when the data arrives.
     */
    override fun initAny() {
        vb.includeSearch.etSearch.hint = "请输入客户姓名搜索"
        initListener()

        showLoading()
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["orgId"] = device.id ?: device.orgId ?: ""
        params["pageSize"] = 10000
        params["pageNo"] = 1
        val message = Message.obtain(this)
        mPresenter.getCustomerNewlyList(message, params)


    }

    /**
     * Runs after handleData has collected the distinct tag names; when any exist, an "all
     * customers" entry goes first, and getDataList and getNewlyList recognise it by the same
     * label.
     */
    private fun initTag() {
        if (tagList.size > 0) {
            //添加全部客户的标签
            val value = Value()
            value.tagName = "全部客户"
            tagList.add(0, value)

            vb.rvTag.visibility = View.VISIBLE
            if (TextUtils.isEmpty(key)) { //搜索时隐藏标签
                vb.rvTag.visibility = View.VISIBLE
            } else {
                vb.rvTag.visibility = View.GONE
            }
        } else {
            vb.rvTag.visibility = View.GONE
        }

        // The adapter is created only once; later calls just notify it, which works because
        // tagList is the same object.
        if (adapter == null) {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            vb.rvTag.layoutManager = linearLayoutManager
            adapter = CustomerTagAdapter(context, tagList).also {
                // A click filters both the full and the recent lists by the tag name, then
                // regroups through setList_, which leaves the tag bar unchanged.
                it.setOnItemClickListener { tag: Value ->
                    newlyList = getNewlyList(tag.tagName)   //获取最近的客户列表
                    setList_(getDataList(tag.tagName))
                }
            }
            vb.rvTag.adapter = adapter

        } else {
            adapter!!.notifyDataSetChanged()
        }


    }


    /**
     * Returns a new list. The "all" label copies dataList; any other name keeps each customer that
     * has a tag with that name, once per matching tag entry, in dataList order.
     */
    private fun getDataList(tagName: String): MutableList<TeamUser> {
        val users = mutableListOf<TeamUser>()

        if (tagName == "全部客户") {
            users.addAll(dataList)
        } else {
            for (i in dataList.indices) {
                val cusTagList = dataList[i].cusTagList
                if (cusTagList != null) {
                    for (j in cusTagList.indices) {
                        if (cusTagList[j].tagName == tagName) {
                            users.add(dataList[i])
                        }
                    }
                }
            }
        }

        return users
    }

    /**
     * Works like getDataList on dataNewList, but writes into the shared newlyList, so the caller's
     * assignment gets back the same object.
     */
    private fun getNewlyList(tagName: String): ArrayList<TeamUser> {
        newlyList.clear()
        if (tagName == "全部客户") {
            newlyList.addAll(dataNewList)
        } else {
            for (i in dataNewList.indices) {
                val cusTagList = dataNewList[i].cusTagList
                if (cusTagList != null) {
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


    fun initListener() {
        /**
         * 右侧列表滑动时同步左侧选中项
         */
        vb.rvRight.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Marks the section of the first visible right-hand row in the left index and scrolls
            // the index to it; the currentPosition check skips repeated updates while the row
            // stays the same.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val index = layoutManager!!.findFirstVisibleItemPosition()
                if (index != currentPosition) {
                    currentPosition = index
                    leftAdapter!!.setCurrentItem(index)
                    vb.rvLeft.scrollToPosition(currentPosition)
                }
            }

        })
        val etSearch = vb.includeSearch.etSearch
        // textChanges emits the current text as soon as it is subscribed, and skip(1) drops that
        // first value; debounce waits 500 ms after the last keystroke.
        disposableSearch = etSearch.textChanges()
            .skip(1).debounce(500, TimeUnit.MILLISECONDS).
            observeOn(AndroidSchedulers.mainThread()).subscribe { charSequence: CharSequence ->
                val s = charSequence.toString().trim()
                // The search always starts from beifenList, so a new query is not limited by the
                // previous one; an empty query matches every customer, because every string
                // contains the empty string.
                key = s
                mList.clear()
                for (i in beifenList.indices) {
                    val cusName = beifenList[i].cusName
                    if (cusName.contains(s)) {
                        mList.add(beifenList[i])
                    }
                }
                handleData()
            }

    }

    /**
     * Replaces the shown customers with a tag-filtered list and regroups through setData_, which
     * does not rebuild tagList.
     */
    fun setList_(list: List<TeamUser>) {
        allList.clear()
        mList.clear()
        allList.addAll(list)
        mList.addAll(allList)
        setData_()

    }

    /**
     * 根据输入内容显示列表（左边的需要）
     */
    private fun handleData() {
        if (pageNo == 1) {
            departmentList.clear()
            rightList.clear()
        }

        // A LinkedHashMap keeps insertion order, and that order becomes the order of the sections
        // on screen.
        val map = LinkedHashMap<String, ArrayList<TeamUser>>()
        val orgType: String? = device.orgType
        // Tags are gathered again from the current mList in every branch except distributor, which
        // leaves tagList empty and so hides the tag bar.
        tagList.clear()

        when (orgType) {
            "hospital" -> {
                mList.forEach {
                    // A blank department name gets a default section name; the department code it
                    // gets depends on the current company code.
                    if (it.departmentName.isNullOrEmpty()) {
                        it.departmentName = "全科"
                        if ("zs" == AppConst.currentCompanyCode) {
                            it.department = "28"
                        } else {
                            it.department = "2"
                        }
                    }
                    //得到所有标签,加入到tagList中
                    it.cusTagList?.forEach { tag ->
                        if (!includes(tag)) {
                            val value = Value()
                            value.tagName = tag.tagName
                            tagList.add(value)
                        }

                    }
                }

                val map_ks = LinkerHelper.getMap(mList)
                for ((s, value) in map_ks) {
                    // Each grouped value is cast to ArrayList, so LinkerHelper.getMap must return
                    // ArrayList values or the cast throws.
                    map[s] = value as ArrayList<TeamUser>

                }
            }
            "distributor" -> {
                mList.forEach {
                    if (it.departmentName.isNullOrEmpty()) {
                        it.departmentName = "其他"
                    }
                }
                val tagList = LinkerHelper.getMap_sy(mList)

                for ((s, value) in tagList) {
                    map[s] = value as ArrayList<TeamUser>
                }

            }
            "clinic" -> {
                // Clinics and markets are sectioned by job position, using the position list each
                // one has in AppConst.
                val list = AppConst.ZhenSuoZhiWeilist
                showClinicList(list, map)
            }
            "pharmacy" -> {
                val zhangkous = ArrayList<TeamUser>()
                val dians = ArrayList<TeamUser>()
                for (i in mList.indices) {
                    // Two fixed sections split on whether posit equals "6"; a null posit goes to
                    // the second section. An empty section gets no key.
                    if (mList[i].posit != null && mList[i].posit == "6") {
                        mList[i].department = "店长"
                        zhangkous.add(mList[i])
                    } else {
                        mList[i].department = "店员"
                        dians.add(mList[i])
                    }

                    //得到所有标签,加入到tagList中
                    mList[i].cusTagList?.forEach { tag ->
                        if (!includes(tag)) {
                            val value = Value()
                            value.tagName = tag.tagName
                            tagList.add(value)
                        }

                    }
                }
                if (zhangkous.size > 0) {
                    map["店长"] = zhangkous
                }
                if (dians.size > 0) {
                    map["店员"] = dians
                }

            }
            "market" -> {
                val shangChaoList = AppConst.shangChaoZhiWeiList
                showClinicList(shangChaoList, map)
            }
            else -> {

                val phoneUtils = PhoneUtil(context)
                val xsList = phoneUtils.getFxsPhone(mList) as ArrayList<TeamUser>

                try {
                    // Sorts mList in place by the collation order of index; if sorting throws, the
                    // current order is kept.
                    sortAttribute(mList)
                } catch (e: Exception) {
                }
                dataList.clear()
                // After this, dataList holds the sorted mList, so later tag filtering starts from
                // what was last grouped here, which is the search result while a search is active.
                dataList.addAll(mList)

                var data: ArrayList<TeamUser>? = ArrayList()
                var lastIndex = "A"
                val noLetter = ArrayList<TeamUser>()

                // Each customer's letter is the uppercased first character of quanpinName, or
                // index when that is null. Runs of the same letter become one section. For
                // example, letters A, A, B, "3", B give A with two customers, B with two customers
                // and "3" under the "other" section.
                for (i in mList.indices) {
                    val index: String
                    if (mList[i].quanpinName != null) {
                        index = mList[i].quanpinName.substring(0, 1).uppercase(Locale.getDefault())
                    } else {
                        index = mList[i].index
                    }

                    if (isInteger(index)) {
                        mList[i].department = "其他"
                        noLetter.add(mList[i])
                    } else {
                        // lastIndex starts at "A", so a leading "A" customer joins the initially
                        // empty data list directly.
                        if (lastIndex == index) {
                            mList[i].department = lastIndex
                            data!!.add(mList[i])
                        } else {
                            if (data!!.size > 0) {
                                // When a letter starts a new run, the previous run is stored. A
                                // letter that appears again later in a separate run replaces its
                                // earlier section and keeps that section's first position.
                                map[lastIndex] = data
                            }
                            data = ArrayList()
                            lastIndex = index
                            mList[i].department = lastIndex
                            data.add(mList[i])
                        }
                    }


                    // The last run is stored only from inside the loop, so an empty mList adds no
                    // letter sections.
                    if (i == mList.size - 1) {
                        if (data!!.size > 0) map[lastIndex] = data
                    }

                    //得到所有标签
                    val cu = mList[i].cusTagList
                    if (cu != null) {
                        for (c in cu.indices) {
                            if (!includes(cu[c])) {
                                val value = Value()
                                value.tagName = cu[c].tagName
                                tagList.add(value)
                            }
                        }
                    }
                }
                LogUtils.e(map.size.toString())
                // Customers whose letter is a number form one section, placed after all the letter
                // sections.
                if (noLetter.size > 0) map["其他"] = noLetter

            }

        }

        for ((key, value) in map) {
            departmentList.add(key)
            rightList.add(value)
        }

        // initTag has to come after the branches, because they are what fill tagList.
        initTag()
        freshAdapter()

    }

    /**
     * 按职位分类
     */
    private fun showClinicList(dList: List<DutiesBean>, map: LinkedHashMap<String, ArrayList<TeamUser>>) {
        // This local list shadows the class field of the same name; it only holds this call's
        // sections in position order.
        val dataList = ArrayList<ArrayList<TeamUser>>()

        dList.forEach {
            val ysList = ArrayList<TeamUser>()
            for (i in mList.indices) {
                //选择职位为这个的客户列表
                if (mList[i].posit != null && mList[i].posit == it.value) {
                    mList[i].department = it.label
                    ysList.add(mList[i])
                }

                //全部客户列表获取所有标签
                mList[i].cusTagList?.forEach { tag ->
                    if (!includes(tag)) {
                        val value = Value()
                        value.tagName = tag.tagName
                        tagList.add(value)
                    }

                }

            }
            dataList.add(ysList)
        }

        var yeWu = ArrayList<TeamUser>()
        for (i in mList.indices) {
            if (dList.none { d -> mList[i].posit != null && mList[i].posit == d.value }) {
                mList[i].department = "其他"
                yeWu.add(mList[i])
            }
        }

        dataList.add(yeWu)

        for (list in dataList) {
            if (list.size > 0) {
                val key = list[0].department
                map[key] = list
            }
        }

    }

    /**
     * 对列表进行重新排列（升序）
     */
    private fun sortAttribute(list: List<TeamUser>) {
        // Sorts in place, so the caller must pass a mutable list; mList is an ArrayList.
        Collections.sort(list) { o1, o2 ->

            val instance = Collator.getInstance(Locale.CHINA)
            instance.getCollationKey(o1.index).compareTo(instance.getCollationKey(o2.index))

        }
    }

    /**
     * 判断所有的标签是否已经在标签集合中了
     */
    private fun includes(cusTag: CusTag): Boolean {

        // Linear search by tag name, so collecting tags over many customers costs about customers
        // × distinct tags comparisons.
        for (i in tagList.indices) {
            if (tagList[i].tagName == cusTag.tagName) {
                return true
            }
        }

        return false

    }

    /**
     * 显示客户列表
     */
    private fun setData_() {
        // Regroups for a tag click; unlike handleData it does not sort, does not touch dataList,
        // and does not rebuild tags.
        if (pageNo == 1) {
            departmentList.clear()
            rightList.clear()
        }
        val orgType = device.orgType

        val map = LinkedHashMap<String, ArrayList<TeamUser>>()
        // The "recent" section goes first, and only when no group is selected, recent customers
        // exist, no search is active and select is true.
        if (selectList.size <= 0) { //未选中分组
            if (newlyList.size > 0 && TextUtils.isEmpty(key) && select) {
                map["最近"] = newlyList
            }
        }

        when (orgType) {
            "hospital" -> { //展示科室

                mList.forEach {
                    LogUtils.e(it.departmentName + "--" + it.cusName + "--" + it.department)
                    // Unlike handleData, every customer in the default section gets the same
                    // department code, whatever the company code.
                    if (it.departmentName.isNullOrEmpty()) {
                        it.departmentName = "全科"
                    }
                    if (it.departmentName == "全科") {
                        it.department = "2"
                    }
                }
                val map_ks = LinkerHelper.getMap(mList)
                for ((s, value) in map_ks) {
                    map[s] = value as ArrayList<TeamUser>

                }

            }
            "distributor" -> {
                mList.forEach {
                    if (it.departmentName.isNullOrEmpty()) {
                        it.departmentName = "其他"
                    }
                }
                val map_ks = LinkerHelper.getMap_sy(mList)
                for ((s, value) in map_ks) {
                    map[s] = value as ArrayList<TeamUser>
                }
            }
            "pharmacy" -> {
                val zhangkous = ArrayList<TeamUser>()
                val dians = ArrayList<TeamUser>()
                for (i in mList.indices) {
                    if (mList[i].posit != null && mList[i].posit == "6") {
                        mList[i].department = "店长"
                        zhangkous.add(mList[i])
                    } else {
                        mList[i].department = "店员"
                        dians.add(mList[i])
                    }
                }
                if (zhangkous.size > 0) {
                    map["店长"] = zhangkous
                }
                if (dians.size > 0) {
                    map["店员"] = dians
                }

            }
            "clinic" -> {
                showClinicList(AppConst.ZhenSuoZhiWeilist, map)
            }
            "market" -> {
                showClinicList(AppConst.shangChaoZhiWeiList, map)
            }
            else -> {
                val phoneUtils = PhoneUtil(context)
                val xsList = phoneUtils.getFxsPhone(mList) as ArrayList<TeamUser>

                // Same run-of-letters grouping as in handleData. The order comes from the list
                // passed in, which was taken from the sorted dataList.
                var data = ArrayList<TeamUser>()
                var lastIndex = "A"
                val noLetter = ArrayList<TeamUser>()
                for (i in mList.indices) {
                    val index: String
                    if (mList[i].quanpinName != null) {
                        index = mList[i].quanpinName.substring(0, 1).uppercase(Locale.getDefault())
                    } else {
                        index = mList[i].index
                    }
                    if (isInteger(index)) {
                        mList[i].department = "其他"
                        noLetter.add(mList[i])
                    } else {
                        if (lastIndex == index) {
                            mList[i].department = lastIndex
                            data.add(mList[i])
                        } else {
                            if (data.size > 0) {
                                map[lastIndex] = data
                            }
                            data = ArrayList()
                            lastIndex = index
                            mList[i].department = lastIndex
                            data.add(mList[i])
                        }
                    }
                    if (i == mList.size - 1) {
                        if (data.size > 0) map[lastIndex] = data
                    }
                }
                LogUtils.e(map.size.toString())


                // Numeric-letter customers again form one trailing section.
                if (noLetter.size > 0) map["其他"] = noLetter
            }

        }

        for ((key, value) in map) {
            departmentList.add(key)
            rightList.add(value)
        }




        freshAdapter()


    }


    /**
     * Matches an optional sign followed by digits, for example "7" or "-3"; a letter such as "A"
     * does not match.
     */
    fun isInteger(str: String): Boolean {
        val pattern = Pattern.compile("^[-\\+]?[\\d]*$")
        return pattern.matcher(str).matches()
    }


    private fun freshAdapter() {
        val orgType = device.orgType
        // Two empty-state images: one for no data and one for a search that found nothing.
        if (mList.size == 0) {
            if (key.isEmpty()) {
                vb.tvEmpty.setBackgroundResource(R.drawable.empty_data)
            } else {
                vb.tvEmpty.setBackgroundResource(R.drawable.empty_search)
            }
            vb.llEmpty.visibility = View.VISIBLE
        } else {
            vb.llEmpty.visibility = View.GONE
        }

        // Both adapters are created once and afterwards only receive the same section lists again
        // through addDatas.
        if (leftAdapter == null) {
            vb.rvLeft.layoutManager = LinearLayoutManager(context)
            leftAdapter = SelectVisitorLeftAdapter(context, orgType)


            leftAdapter!!.addDatas(departmentList)
            // A tap on a section name scrolls the right list so that the section's first row sits
            // at the top, with offset 0, rather than just coming into view.
            leftAdapter!!.setOnItemClickListener { position: Int ->
                if (position != -1) {
                    vb.rvRight.scrollToPosition(position)
                    val siv_list = vb.rvRight.layoutManager as LinearLayoutManager?
                    //通过scrollToPositionWithOffset()方法跳转到指定位置
                    siv_list!!.scrollToPositionWithOffset(position, 0)
                }
            }
            vb.rvLeft.adapter = leftAdapter
        } else {
            leftAdapter!!.addDatas(departmentList)
        }
        // Fixed size and no nested scrolling; the list is scrolled only by the user and by the
        // index taps above.
        if (rightAdapter == null) {
            vb.rvRight.layoutManager = LinearLayoutManager(context)
            rightAdapter = SelectVisitorRightAdapter(context, departmentList, select, orgType, "")
            rightAdapter!!.addDatas(rightList)
            vb.rvRight.setHasFixedSize(true)
            vb.rvRight.setNestedScrollingEnabled(false)
            vb.rvRight.adapter = rightAdapter
        } else {
            rightAdapter!!.addDatas(rightList)
        }
    }

    /**
     * Groups users by department into a TreeMap, so keys come out in natural string order; the
     * cast works because every value put here is an ArrayList.
     */
    fun sort(list: ArrayList<TeamUser>): TreeMap<String, List<TeamUser>> {
        val treeMap = TreeMap<String, List<TeamUser>>()
        for (i in list.indices) {
            val user = list[i]
            if (treeMap.containsKey(user.department)) {
                (treeMap[user.department] as ArrayList<TeamUser>).add(user)
            } else {
                val array = ArrayList<TeamUser>()
                array.add(user)
                treeMap[user.department] = array
            }
        }
        return treeMap
    }


    /**
     * Intentionally empty: messages from the presenter are not shown to the user.
     */
    override fun showMessage(message: String) {

    }


    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Returning true registers the fragment with the event bus, which is what delivers the
     * "addCustomerSuccess" event to opera.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun getPresenter(): OrgCustomerPresenter {
        return OrgCustomerPresenter()
    }


    private var disposableSearch: Disposable? = null
    /**
     * Disposing the search stream stops a pending debounced callback from touching the lists or
     * views after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposableSearch != null && !disposableSearch!!.isDisposed) {
            disposableSearch!!.dispose()
        }
    }


}

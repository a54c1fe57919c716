/*
 * Lets the user browse an organization tree of TeamBean nodes, which are departments and users,
 * pick a node, and copy that choice into OrgData's shared selection lists before returning
 * RESULT_OK. The tree comes from an MMKV cache or from the presenter, and handleTeamData wraps it
 * in a synthetic root at the bottom of navigationList. navigationList is a breadcrumb stack, and
 * the childList of its last entry fills teamListCurrent. A 500 ms debounced search filters a
 * flattened list of every user. Selection state lives in isChecked flags on the shared TeamBean
 * objects and in tempMemberMap, so the tree list and the search list always show the same nodes.
 */
package com.telredex.linker.functional.team

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jakewharton.rxbinding4.widget.textChanges
import com.tencent.mmkv.MMKV
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityTeamBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.team.adapter.NavigationAdapter
import com.telredex.linker.functional.team.adapter.TeamAdapter
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.utils.MyLinearLayoutManager
import com.telredex.linker.utils.UIUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class TeamSingleChoiceActivity : BaseActivity<ActivityTeamBinding, CommonPresenterKt>(), IView {

    private val ivBack by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val includeView by lazy { findViewById<View>(R.id.include) }


    private lateinit var teamAdapter: TeamAdapter
    private lateinit var teamSearchAdapter: TeamAdapter
    private lateinit var navigationAdapter: NavigationAdapter

    /**
     * Backing list of teamAdapter. It is always changed in place with clear/addAll, because the
     * adapter keeps this exact list.
     */
    private val teamListCurrent = mutableListOf<TeamBean>()
    /**
     * Backing list of teamSearchAdapter, refilled on each debounced search.
     */
    private val teamListSearch = mutableListOf<TeamBean>()

    /**
     * Breadcrumb stack. Entry 0 is the synthetic "组织架构" root built in handleTeamData, and the last
     * entry's childList is what rvTeam shows.
     */
    private val navigationList = mutableListOf<TeamBean>()

    /**
     * Every user node in the tree, flattened by analysis. The search and the restoring of saved
     * user ids both read this list and allMemberMap.
     */
    private val allMemberList = mutableListOf<TeamBean>()
    private val allMemberMap = mutableMapOf<String, TeamBean>()
    /**
     * Users currently picked, keyed by id. In multi-user mode they are toggled one by one.
     * Otherwise the map holds the chosen user alone, or every user under the chosen department.
     * The search adapter receives this same map.
     */
    private val tempMemberMap = mutableMapOf<String, TeamBean>()
    /**
     * Read from the intent and 0 by default. The value 1 lets several users be toggled once the
     * current selection is a user.
     */
    private var singleType: Int = 0

    override fun initAny() {
        singleType = intent.getIntExtra("singleType", 0)
        tvTitle.text = "选择部门"
        // Starts from the previous choice, so handleTeamData can find that node again by id and
        // check it.
        selectTeamBean = OrgData.selectTeamBean
        vb.llYy.visibility = GONE
        vb.rlSelectAll.visibility = GONE
        vb.tvSelectedTeamNum.visibility = INVISIBLE
        vb.viewTop.visibility = GONE
        includeView.visibility = VISIBLE
        tvTitle.text = "选择人员"

        ivBack.setOnClickListener {
            finish()
        }
        initListener()
        // initAdapter must run before initData, because a cached tree is handled at once and
        // handleTeamData calls notifyDataSetChanged on the lateinit adapters.
        initAdapter()

        initData()
    }
    private var disposable: Disposable? = null
    private var selectTeamBean: TeamBean? = null //选中的梯队
    private fun initListener() {
        // The back button does one of three things: it closes an open search, pops one breadcrumb,
        // or finishes at the root.
        vb.btnPreview.setOnClickListener {

            if (vb.rvSearch.visibility == VISIBLE) {
                // Clearing the text also fires textChanges; after the debounce, the empty-text
                // branch hides the search list again.
                vb.search.setText("")
                vb.rvSearch.visibility = GONE
                vb.rvNavigation.visibility = VISIBLE
                vb.llTeam.visibility = VISIBLE
                hideKeyboard(vb.search)
                return@setOnClickListener
            }

            // Entry 0 is the synthetic root, so the stack is never popped below one entry, which
            // updateNavigationUI needs for last().
            if (navigationList.size > 1) {
                navigationList.removeLast()
                updateNavigationUI()
            } else {
                finish()
            }
        }
        vb.btnSelected.setOnClickListener {
            OrgData.selectTeamBean = selectTeamBean
            if (singleType == 1) {
                // The user lists are rebuilt here, and the team id and name lists are emptied.
                if (selectTeamBean?.isUserdata == true) {
                    OrgData.selectedUserNameList.clear()
                    OrgData.selectedUserIdList.clear()
                    OrgData.selectedTeamIdList.clear()
                    OrgData.selectedTeamNameList.clear()
                    // mutableMapOf keeps insertion order, so each name and id stays paired by
                    // index in the two lists.
                    for ((key, value) in tempMemberMap) {
                        OrgData.selectedUserNameList.add(value.name)
                        OrgData.selectedUserIdList.add(value.id)
                    }
                } else {
                    fillSelectList(selectTeamBean)
                }
            } else
                fillSelectList(selectTeamBean)
            setResult(RESULT_OK)
            finish()
        }

        // textChanges emits the current text on subscribe, and skip(1) drops that first value.
        // debounce moves emissions off the main thread, so observeOn brings them back before views
        // are touched.
        disposable = vb.search.textChanges().skip(1).debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text ->
                val searchText = text.toString().trim { it <= ' ' }
                teamListSearch.clear()
                if (searchText.isNotEmpty()) {
                    vb.rvSearch.visibility = VISIBLE
                    vb.rvNavigation.visibility = GONE
                    vb.llTeam.visibility = GONE
                    // Only user nodes are in allMemberList, so departments never appear in search
                    // results. The contains match is case-sensitive.
                    allMemberList.filter { it.name.contains(searchText) }.forEach {
                        teamListSearch.add(it)
                    }
                } else {
                    vb.rvSearch.visibility = GONE
                    vb.rvNavigation.visibility = VISIBLE
                    vb.llTeam.visibility = VISIBLE
                }
                teamSearchAdapter.notifyDataSetChanged()

            }
    }

    private fun initAdapter() {
        run {
            teamSearchAdapter =
                TeamAdapter(teamListSearch, "", true, true, tempMemberMap)
            vb.rvSearch.layoutManager = MyLinearLayoutManager(mContext)
            vb.rvSearch.adapter = teamSearchAdapter
            teamSearchAdapter.setEmptyView(R.layout.view_empty)
            teamSearchAdapter.addChildClickViewIds(R.id.checkbox, R.id.container)
            // Both the checkbox and the row container route here, so any tap on a search row
            // selects or toggles that user.
            teamSearchAdapter.setOnItemChildClickListener { _, _, position ->
                //单选  选中人员就禁止选中部门,  选中部门可以选中人员, 部门覆盖人员
                val teamBean = teamListSearch[position]
                // In multi-user mode a tap toggles the user in tempMemberMap. Removing a user
                // leaves selectTeamBean unchanged.
                if (singleType == 1 && selectTeamBean != null && selectTeamBean!!.isUserdata) {
                    if (tempMemberMap[teamBean.id] != null) {
                        teamBean.isChecked = false
                        tempMemberMap.remove(teamBean.id)
                    } else {
                        tempMemberMap[teamBean.id] = teamBean
                        teamBean.isChecked = true
                        selectTeamBean = teamBean
                    }
                } else {
                    // Otherwise the selection is replaced: visible rows are unchecked, the
                    // previous node and its whole subtree are cleared, and this user becomes the
                    // only entry in the map.
                    teamListCurrent.forEach {
                        it.isChecked = false
                    }
                    selectTeamBean?.let {
                        it.isChecked = false
                        analysisAllCheck(selectTeamBean!!.childList)
                    }
                    teamBean.isChecked = true
                    selectTeamBean = teamBean
                    tempMemberMap.clear()
                    tempMemberMap[teamBean.id] = teamBean
                }

                // The same TeamBean objects can sit in both lists, so both adapters are refreshed.
                teamSearchAdapter.notifyDataSetChanged()
                teamAdapter.notifyDataSetChanged()

            }
        }


        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        // With row direction and wrapping, long breadcrumb trails flow onto extra lines.
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP

        navigationAdapter = NavigationAdapter(navigationList)
        vb.rvNavigation.layoutManager = flexboxLayoutManager
        vb.rvNavigation.adapter = navigationAdapter
        navigationAdapter.setOnItemChildClickListener(object : NavigationAdapter.OnItemChildClickListener {
            override fun onItemChildClick(view: View, position: Int) {
                if (position + 1 != navigationList.size) {  //点击的是最后一个就是不处理 否则截取position之后的数据集
                    // For example, with 4 entries and a tap on position 1, i runs over 2 and 3, so
                    // two entries are removed and the tapped one becomes last.
                    for (i in position + 1 until navigationList.size) {
                        navigationList.removeLast()
                    }
                    updateNavigationUI()
                }
            }
        })

        teamAdapter = TeamAdapter(teamListCurrent, "", false, true)
        vb.rvTeam.layoutManager = MyLinearLayoutManager(mContext)
        vb.rvTeam.adapter = teamAdapter
        teamAdapter.setEmptyView(R.layout.view_empty)
        teamAdapter.addChildClickViewIds(R.id.checkbox, R.id.container)
        teamAdapter.setOnItemChildClickListener { adapter, view, position ->
            val teamBean = teamListCurrent[position]
            when (view.id) {
                R.id.checkbox -> { //选中
                    // A department with no children cannot be selected. Users always pass this
                    // check.
                    if (!teamBean.isUserdata && teamBean.childList.isNullOrEmpty()) {
                        UIUtils.showToast("该组织下无子级,操作无效")
                        return@setOnItemChildClickListener
                    }
                    //单选  选中人员就禁止选中部门,  选中部门可以选中人员, 部门覆盖人员
                    if (singleType == 1 && selectTeamBean != null && selectTeamBean!!.isUserdata) {
                        if (teamBean.isUserdata) {  //选中人员
                            if (tempMemberMap[teamBean.id] != null) {
                                teamBean.isChecked = false
                                tempMemberMap.remove(teamBean.id)
                            } else {
                                tempMemberMap[teamBean.id] = teamBean
                                teamBean.isChecked = true
                                selectTeamBean = teamBean
                            }
                            teamAdapter.notifyDataSetChanged()
                        } else {
                            singleHandleData(teamBean)
                        }
                        return@setOnItemChildClickListener
                    }
                    singleHandleData(teamBean)
                    return@setOnItemChildClickListener
                }

                R.id.container -> {  //跳转 加载

                    // A department row drills down by pushing it onto the breadcrumb stack. A user
                    // row never navigates.
                    if (!teamBean.isUserdata) {
                        navigationList.add(teamBean)
                    } else {
                        // Outside multi-user mode, tapping a user's row selects it. In multi-user
                        // mode, users change only through the checkbox.
                        if (singleType != 1) {
                            teamListCurrent.forEach {
                                it.isChecked = false
                            }
                            selectTeamBean?.let {
                                it.isChecked = false
                            }
                            teamBean.isChecked = true
                            selectTeamBean = teamBean
                            teamAdapter.notifyDataSetChanged()
                        }

                        return@setOnItemChildClickListener
                    }

                    vb.btnPreview.text = "上一级"

                    // The child list is copied into teamListCurrent, not assigned, so the adapter
                    // keeps its own list object.
                    val tempList = teamBean.childList
                    if (teamBean.isChecked) {  //当前是选中的跳转下一级之后都设置为选中
                        tempList.forEach { it.isChecked = true }
                    }

                    teamListCurrent.clear()
                    teamListCurrent.addAll(tempList)

                    navigationAdapter.notifyDataSetChanged()
                    teamAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Makes teamBean the only selection. It unchecks the visible rows, the previous node and that
     * node's subtree, checks teamBean, and rebuilds tempMemberMap. For example, picking department
     * A, whose children are user u3 and department B with users u1 and u2, fills the map with u3,
     * u1 and u2, but not A or B.
     */
    private fun singleHandleData(teamBean: TeamBean) {
        teamListCurrent.forEach {
            it.isChecked = false
        }
        selectTeamBean?.let {
            it.isChecked = false
            analysisAllCheck(selectTeamBean!!.childList)
        }
        teamBean.isChecked = true
        selectTeamBean = teamBean
        teamAdapter.notifyDataSetChanged()

        tempMemberMap.clear()
        selectTeamBean?.let { tempBean ->
            if (tempBean.isUserdata) {
                tempMemberMap[tempBean.id] = tempBean
            } else {
                analysisAddMap(tempBean.childList)
            }
        }
    }

    private fun initData() {
        val teamBean = MMKV.defaultMMKV()
            ?.decodeParcelable(AppConst.USER.id + "teamBean", TeamBean::class.java)
        if (teamBean != null) { //判断当前有没有组织架构缓存, 有就直接用不请求网络
            handleTeamData(teamBean)
        } else
            mPresenter.getTeamList(Message.obtain(this))  //没有缓存 请求网络
    }


    private fun updateNavigationUI() {
        // A single entry means only the synthetic root is left, so the back button now reads as
        // exit.
        if (navigationList.size == 1) {
            vb.btnPreview.text = "退出"
        } else {
            vb.btnPreview.text = "上一级"
        }

        teamListCurrent.clear()
        // This fails if navigationList is empty, so every caller keeps at least the root entry.
        teamListCurrent.addAll(navigationList.last().childList)
        teamAdapter.notifyDataSetChanged()
        navigationAdapter.notifyDataSetChanged()
    }


    /**
     * Returns whether every visible row is checked and copies that result onto the last breadcrumb
     * entry. An empty list returns true.
     */
    private fun isCheckAll(): Boolean {
        teamListCurrent.forEach {
            if (!it.isChecked) {
                navigationList.last().isChecked = false
                return false
            }
        }
        navigationList.last().isChecked = true
        return true
    }

    override fun getPresenter(): CommonPresenterKt {
        return CommonPresenterKt()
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
        when (message.what) {
            213 -> {
                // The cast throws if obj is not a TeamBean.
                handleTeamData(message.obj as TeamBean)
            }
        }
    }

    private fun handleTeamData(teamBean: TeamBean) {
        // With no earlier choice, the root itself becomes selected. Otherwise this only checks the
        // root. Deeper matches are found by analysisCheck.
        if (selectTeamBean == null) {
            teamBean.isChecked = true
            selectTeamBean = teamBean
        } else {
            if (teamBean.id == selectTeamBean!!.id) {
                teamBean.isChecked = true
            }
        }

        // The user index is rebuilt from the root's children, so a user stored as the root itself
        // is not indexed.
        allMemberList.clear()
        allMemberMap.clear()
        analysis(teamBean.childList)
        if (singleType == 1 && selectTeamBean != null) {
            if (selectTeamBean!!.isUserdata) {
                // Every saved user id found in the tree is checked again and put back into
                // tempMemberMap. Ids missing from the tree are skipped.
                OrgData.selectedUserIdList.forEach { userId ->
                    val tempBean = allMemberMap[userId]
                    tempBean?.let {
                        tempBean.isChecked = true
                        tempMemberMap[userId] = tempBean
                    }
                }
            } else {
                analysisCheck(teamBean.childList)
            }


        } else
            analysisCheck(teamBean.childList)

        teamListCurrent.clear()
        navigationList.clear()
        // The synthetic root shares the real root's id and has the real root as its only child, so
        // breadcrumbs start at "组织架构" and the list starts with a single row for the real root.
        val teamBeanClone = TeamBean()
        val toList = listOf(teamBean)
        teamBeanClone.isUserdata = false
        teamBeanClone.id = teamBean.id
        teamBeanClone.name = "组织架构"
        teamBeanClone.childList = toList
        navigationList.add(teamBeanClone)
        teamListCurrent.add(teamBean)
        teamAdapter.notifyDataSetChanged()
        navigationAdapter.notifyDataSetChanged()
    }

    /**
     * Walks the subtree depth-first, adding users to the user lists and departments to the team
     * lists before their own children. Callers clear the lists first.
     */
    private fun loopData(teamList: MutableList<TeamBean>?) {
        if (teamList.isNullOrEmpty()) {
            return
        }
        teamList.forEach {
            if (it.isUserdata) {
                OrgData.selectedUserIdList.add(it.id)
                OrgData.selectedUserNameList.add(it.name)
            } else {
                OrgData.selectedTeamIdList.add(it.id)
                OrgData.selectedTeamNameList.add(it.name)
                if (!it.childList.isNullOrEmpty()) {
                    loopData(it.childList)
                }
            }
        }
    }

    /**
     * Clears all four OrgData lists, then writes the node, plus everything beneath it when it is a
     * department. A null node leaves the lists untouched.
     */
    private fun fillSelectList(teamBean: TeamBean?) {
        teamBean?.let { cloneTeamBean ->
            OrgData.selectedUserNameList.clear()
            OrgData.selectedUserIdList.clear()
            OrgData.selectedTeamIdList.clear()
            OrgData.selectedTeamNameList.clear()

            if (cloneTeamBean.isUserdata) {
                OrgData.selectedUserIdList.add(cloneTeamBean.id)
                OrgData.selectedUserNameList.add(cloneTeamBean.name)
            } else {
                OrgData.selectedTeamIdList.add(cloneTeamBean.id)
                OrgData.selectedTeamNameList.add(cloneTeamBean.name)
                loopData(cloneTeamBean.childList)
            }
        }

    }


    /**
     * Recursively collects users into allMemberList and allMemberMap. A repeated id appears twice
     * in the list, but the map keeps the last one.
     */
    private fun analysis(teamList: MutableList<TeamBean>?) {
        if (teamList.isNullOrEmpty()) {
            return
        }
        teamList.forEach {
            if (it.isUserdata) {
                allMemberList.add(it)
                allMemberMap[it.id] = it
            } else {
                analysis(it.childList)
            }
        }
    }

    /**
     * Sets isChecked on every node of the subtree to the given flag. Callers pass only the list,
     * so it is used to clear checks.
     */
    private fun analysisAllCheck(teamList: MutableList<TeamBean>?, boolean: Boolean = false) {
        if (teamList.isNullOrEmpty()) {
            return
        }
        teamList.forEach {
            it.isChecked = boolean
            if (!it.isUserdata) {
                //递归
                analysisAllCheck(it.childList, boolean)
            }
        }
    }

    /**
     * A depth-first search for the node whose id matches selectTeamBean. On a match,
     * selectTeamBean is swapped for the tree's own instance, so later flag changes reach the
     * displayed objects. For a department, that node's users are added to tempMemberMap.
     */
    private fun analysisCheck(teamList: MutableList<TeamBean>?) {
        if (teamList.isNullOrEmpty() || selectTeamBean == null) {
            return
        }
        teamList.forEach {
            if (selectTeamBean!!.id == it.id) {
                it.isChecked = true
                selectTeamBean = it
                if (!selectTeamBean!!.isUserdata)   //数据是部门
                    analysisAddMap(it.childList)
                // Inside the inline forEach this returns from the current call only. Callers
                // higher up the recursion keep scanning their siblings.
                return
            } else {
                if (!it.isUserdata) {
                    analysisCheck(it.childList)
                }
            }
        }
    }

    /**
     * Adds every user under the list to tempMemberMap, recursing through departments. It never
     * clears the map.
     */
    private fun analysisAddMap(teamList: MutableList<TeamBean>?) {
        if (teamList.isNullOrEmpty()) {
            return
        }
        teamList.forEach {
            if (it.isUserdata) {
                tempMemberMap[it.id] = it
            } else {
                analysisAddMap(it.childList)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the search subscription so no debounced callback touches views after
        // destruction.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    override fun statusTransparent(): Boolean {
        return true
    }
}

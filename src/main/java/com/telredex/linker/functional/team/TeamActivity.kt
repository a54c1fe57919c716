/*
 * A member picker that shows an organization tree of TeamBean nodes one level at a time. The user
 * ticks members or whole departments, and on confirm the chosen ids go back to the caller as
 * "userIdList" with RESULT_OK. The tree comes from an MMKV cache or from the presenter through
 * handleMessage. handleTeamData flattens it into allMemberList and the GlobalVar maps, and
 * restores preselected ids into tempMemberMap, which holds the selection. navigationList is the
 * breadcrumb stack, and its last entry's childList fills teamListCurrent. The search list and the
 * selected-preview list are alternate views switched by visibility, and the button handlers branch
 * on whichever view is visible.
 */
package com.telredex.linker.functional.team

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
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
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.databinding.ActivityTeamBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.team.adapter.NavigationAdapter
import com.telredex.linker.functional.team.adapter.SelectedTeamAdapter
import com.telredex.linker.functional.team.adapter.TeamAdapter
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.utils.MyLinearLayoutManager
import com.telredex.linker.utils.UIUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Implements IView so the presenter's replies arrive in handleMessage. When from is "lookBfIng",
 * the screen is read-only: every toggle handler returns early and the confirm button just closes.
 */
class TeamActivity :
    BaseActivity<ActivityTeamBinding, CommonPresenterKt>(), IView {

    /**
     * Shows teamListCurrent, the children of the last breadcrumb entry. Departments and members
     * are mixed in it and told apart by isUserdata.
     */
    private lateinit var teamAdapter: TeamAdapter

    //选中人员
    private lateinit var teamSelectedAdapter: SelectedTeamAdapter

    //搜索人员
    private lateinit var teamSearchAdapter: TeamAdapter
    /**
     * Breadcrumb strip over navigationList; tapping an entry trims the stack back to that entry.
     */
    private lateinit var navigationAdapter: NavigationAdapter
    /**
     * Search-box subscription; finish disposes it.
     */
    private var disposable: Disposable? = null

    private val ivBack: ImageView by lazy {
        findViewById(R.id.iv_back)
    }
    /**
     * 1 gives a full page with the included title bar. Any other value shows llYy after a delay
     * and uses the slide-out exit in finish.
     */
    private var showType = 0
    private val tvTitle: TextView by lazy {
        findViewById(R.id.tv_title)
    }
    private val includeView: View by lazy {
        findViewById(R.id.include)
    }
    private var from: String = ""
    /**
     * Switches between the GlobalVar.allCompanyMember and GlobalVar.allMember maps, and between
     * the two MMKV cache keys in initData.
     */
    private var isBigLevel = false
    /**
     * 0 means no limit. maxSize and canSelectMySelf are read from the intent only when isBigLevel
     * is set; otherwise they keep 0 and true, and the confirm checks skip them.
     */
    private var maxSize = 0
    private var canSelectMySelf = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the enter transition applies to this launch.
        overridePendingTransition(R.anim.right_in, R.anim.right_out)
        super.onCreate(savedInstanceState)
    }

    /**
     * initData can call handleTeamData synchronously, and that notifies teamAdapter and
     * navigationAdapter. initAdapter must therefore run before initData.
     */
    override fun initAny() {
        from = intent.getStringExtra("from") ?: ""
        showType = intent.getIntExtra("showType", 0)
        isBigLevel = intent.getBooleanExtra("isBigLevel", false)
        if (showType == 1) {
            vb.llYy.visibility = View.GONE
            vb.viewTop.visibility = View.GONE
            includeView.visibility = View.VISIBLE
            tvTitle.text = "选择人员"
            ivBack.setOnClickListener {
                finish()
            }
        } else {
            // llYy appears 400 ms after setup; finish hides it again before the exit animation.
            Handler(Looper.myLooper()!!).postDelayed({
                vb.llYy.visibility = View.VISIBLE
            }, 400)
        }
        if (from == "lookBfIng") {
            vb.btnSelected.text = "关闭"
            vb.rlSelectAll.visibility = View.GONE
        }
        if (isBigLevel) {
            maxSize = intent.getIntExtra("maxSize", 0)
            canSelectMySelf = intent.getBooleanExtra("canSelectMySelf", true)
        }
        initListener()
        initAdapter()
        initData()
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // Hides the overlay first, then goes through the normal back path, which ends in finish.
        vb.llYy.setOnClickListener {
            vb.llYy.visibility = View.INVISIBLE
            onBackPressed()
        }
        // Handles three states: leaving search (clears the text and the keyboard), leaving the
        // selected preview, or going up one breadcrumb level.
        vb.btnPreview.setOnClickListener {
            if (vb.rvSearch.visibility == View.VISIBLE) {//搜索状态
                vb.search.setText("")
                vb.rvSearch.visibility = View.GONE
                vb.rvNavigation.visibility = View.VISIBLE
                vb.llTeam.visibility = View.VISIBLE
                hideKeyboard(vb.search)
            }
            if (vb.rvSelected.visibility == View.VISIBLE) {//查看已选人员
                vb.rvSelected.visibility = View.GONE
                vb.tvSelectedTeamNum.visibility = View.VISIBLE
                vb.rvNavigation.visibility = View.VISIBLE
                vb.llTeam.visibility = View.VISIBLE
                vb.search.visibility = View.VISIBLE
                // A stack of size 1 holds only the synthetic root, so select-all is hidden and the
                // button exits.
                if (navigationList.size == 1) {
                    vb.rlSelectAll.visibility = View.GONE
                    vb.btnPreview.text = "退出"
                } else {
                    vb.btnPreview.text = "上一级"
                }
            } else {
                // Pops one level; updateNavigationUI refills the list from the new last entry.
                if (navigationList.size > 1) {
                    navigationList.removeLast()
                    updateNavigationUI()
                } else {
                    finish()
                }
            }
        }
        // In preview mode it applies the staged removals and returns to the tree. Otherwise it
        // confirms the selection and returns the result.
        vb.btnSelected.setOnClickListener {
            if (vb.rvSelected.visibility == View.VISIBLE) {//查看已选人员
                vb.rvSelected.visibility = View.GONE
                vb.tvSelectedTeamNum.visibility = View.VISIBLE
                vb.rvNavigation.visibility = View.VISIBLE
                vb.llTeam.visibility = View.VISIBLE
                vb.search.visibility = View.VISIBLE
                // Removals tapped in the preview are only staged. Each bean is unchecked here and
                // dropped from tempMemberMap through addRemoveMemberMap. Leaving the preview
                // another way keeps them selected, because opening the preview clears the staged
                // list.
                if (teamListSelectedRemove.size > 0) {
                    teamListSelectedRemove.forEach {
                        it.isChecked = false
                        addRemoveMemberMap(it)
                    }
                    updateSelectNum()
                    teamAdapter.notifyDataSetChanged()
                    vb.ckSelectAll.isChecked = isCheckAll()
                }

                if (navigationList.size == 1) {
                    vb.rlSelectAll.visibility = View.GONE
                    vb.btnPreview.text = "退出"
                } else {
                    vb.btnPreview.text = "上一级"
                }
            } else {
                if (from == "lookBfIng") {
                    finish()
                    return@setOnClickListener
                }
                if (tempMemberMap.isNotEmpty()) {
                    if (isBigLevel) {
                        // Example: with maxSize 3 and four entries in the map, a toast shows and
                        // the screen stays open.
                        if (maxSize != 0 && tempMemberMap.size > maxSize) {
                            UIUtils.showToast("最多选择${maxSize}人")
                            return@setOnClickListener
                        }
                        // Rejects the result when the current user's id is among the selected
                        // keys.
                        if (!canSelectMySelf && tempMemberMap[AppConst.USER.id] != null) {
                            UIUtils.showToast("不能选择自己")
                            return@setOnClickListener
                        }
                    }
                    // The result is the map's keys, which are member ids. mutableMapOf keeps
                    // insertion order, so the ids come back in the order they were selected.
                    val users = arrayListOf<String>()
                    users.addAll(tempMemberMap.keys)
                    val i = Intent()
                    i.putStringArrayListExtra("userIdList", users)
                    setResult(RESULT_OK, i)
                    finish()
                } else {
                    UIUtils.showToast("请选择人员")
                }
            }
        }
        vb.rlSelectAll.setOnClickListener {
            selectAll()
        }
        vb.ckSelectAll.setOnClickListener {
            selectAll()
        }
        // skip(1) drops the current text that textChanges emits on subscribe. debounce emits on a
        // background scheduler, so observeOn moves the UI work back to the main thread.
        disposable = vb.search.textChanges()
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Trims spaces and control characters. Text that is only whitespace counts as
                // empty and restores the tree view.
                val text = it.toString().trim { it <= ' ' }
                teamListSearch.clear()
                if (text.isNotEmpty()) {
                    vb.rvSearch.visibility = View.VISIBLE
                    vb.rvNavigation.visibility = View.GONE
                    vb.llTeam.visibility = View.GONE
                    // A case-sensitive substring match on name across every member in the tree;
                    // departments are never listed. Example: "李" matches "李明" and "小李".
                    allMemberList.forEach {
                        if (it.name.contains(text)) {
                            teamListSearch.add(it)
                        }
                    }
                } else {
                    vb.rvSearch.visibility = View.GONE
                    vb.rvNavigation.visibility = View.VISIBLE
                    vb.llTeam.visibility = View.VISIBLE
                }
                teamSearchAdapter.notifyDataSetChanged()
            }
        // Snapshots the current selection into the preview list and clears the removals staged in
        // the previous preview.
        vb.tvSelectedTeamNum.setOnClickListener {
            vb.btnPreview.text = "返回"
            vb.rvSelected.visibility = View.VISIBLE
            vb.tvSelectedTeamNum.visibility = View.INVISIBLE
            vb.rvNavigation.visibility = View.GONE
            vb.llTeam.visibility = View.GONE
            vb.search.visibility = View.GONE
            teamListSelected.clear()
            teamListSelectedRemove.clear()
            tempMemberMap.forEach { (k, v) ->
                teamListSelected.add(v)
            }
            teamSelectedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The working list bound to teamAdapter. It is refilled with clear and addAll so the adapter
     * keeps the same list instance.
     */
    private val teamListCurrent = mutableListOf<TeamBean>()
    private val teamListSearch = mutableListOf<TeamBean>()
    private val teamListSelected = mutableListOf<TeamBean>()
    private val teamListSelectedRemove = mutableListOf<TeamBean>()
    /**
     * Breadcrumb stack. The first entry is a synthetic root built in handleTeamData, and last() is
     * read in many places, so the stack is never emptied after loading.
     */
    private val navigationList = mutableListOf<TeamBean>()
    /**
     * A flat list of every member bean in the loaded tree, shared by reference with the tree, so a
     * toggle in search also changes the tree row.
     */
    private val allMemberList = mutableListOf<TeamBean>()
    /**
     * The selection keyed by member id. An id seen under two departments gives one entry, and the
     * last bean written wins.
     */
    private val tempMemberMap = mutableMapOf<String, TeamBean>()

    /**
     * 初始化适配器相关
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        teamSelectedAdapter = SelectedTeamAdapter(teamListSelected, from)
        vb.rvSelected.layoutManager = MyLinearLayoutManager(mContext)
        vb.rvSelected.adapter = teamSelectedAdapter
        teamSelectedAdapter.setEmptyView(R.layout.view_empty)
        vb.rvSelected.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp))
            })
        teamSelectedAdapter.addChildClickViewIds(R.id.iv)
        // Only stages the removal. The bean stays checked and in tempMemberMap until btnSelected
        // applies it.
        teamSelectedAdapter.setOnItemChildClickListener { _, _, position ->
            if (from == "lookBfIng") return@setOnItemChildClickListener
            val teamBean = teamListSelected[position]
            teamListSelectedRemove.add(teamBean)
            teamListSelected.remove(teamBean)
            teamSelectedAdapter.notifyItemRemoved(position)
        }

        teamSearchAdapter = TeamAdapter(teamListSearch, from, true)
        vb.rvSearch.layoutManager = MyLinearLayoutManager(mContext)
        vb.rvSearch.adapter = teamSearchAdapter
        teamSearchAdapter.setEmptyView(R.layout.view_empty)
        teamSearchAdapter.addChildClickViewIds(R.id.checkbox)
        teamSearchAdapter.addChildClickViewIds(R.id.container)
        // Flips the shared bean, so both the search row and the tree list are refreshed. The
        // select-all box is not recomputed here.
        teamSearchAdapter.setOnItemChildClickListener { _, _, position ->
            if (from == "lookBfIng") return@setOnItemChildClickListener
            val teamBean = teamListSearch[position]
            teamBean.isChecked = !teamBean.isChecked
            addRemoveMemberMap(teamBean)
            updateSelectNum()
            teamSearchAdapter.notifyItemChanged(position)
            teamAdapter.notifyDataSetChanged()
        }

        val layoutManager = FlexboxLayoutManager(this).apply {
            justifyContent = JustifyContent.FLEX_START
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        navigationAdapter = NavigationAdapter(navigationList)
        vb.rvNavigation.layoutManager = layoutManager
        vb.rvNavigation.adapter = navigationAdapter
        navigationAdapter.setOnItemChildClickListener(object :
            NavigationAdapter.OnItemChildClickListener {
            override fun onItemChildClick(view: View, position: Int) {
                // Keeps entries 0..position. Example: size 4 and position 1 give currentSize 2,
                // and the loop removes two entries, leaving 2. Tapping the last entry changes
                // nothing.
                val currentSize = position + 1
                if (currentSize != navigationList.size) {
                    for (index in currentSize until navigationList.size) {
                        navigationList.removeLast()
                    }
                    updateNavigationUI()
                }
            }
        })
        teamAdapter = TeamAdapter(teamListCurrent, from)
        vb.rvTeam.layoutManager = MyLinearLayoutManager(mContext)
        vb.rvTeam.adapter = teamAdapter
        teamAdapter.setEmptyView(R.layout.view_empty)
        teamAdapter.addChildClickViewIds(R.id.checkbox)
        teamAdapter.addChildClickViewIds(R.id.container)
        teamAdapter.setOnItemChildClickListener { _, view, position ->
            val teamBean = teamListCurrent[position]
            when (view.id) {
                R.id.container -> {//进入下级部门或选择成员
                    // Drill-down pushes the department and shows its children. The select-all box
                    // shows the department's own stored isChecked flag.
                    if (!teamBean.isUserdata) {
                        navigationList.add(teamBean)
                        vb.btnPreview.text = "上一级"
                        val list = teamBean.childList
                        teamListCurrent.clear()
                        teamListCurrent.addAll(list)
                        navigationAdapter.notifyDataSetChanged()
                        if (from != "lookBfIng") {
                            vb.rlSelectAll.visibility = View.VISIBLE
                            // last() is the department just pushed.
                            vb.ckSelectAll.isChecked = navigationList.last().isChecked
                        }
                    } else {//成员选择
                        if (from == "lookBfIng") return@setOnItemChildClickListener
                        teamBean.isChecked = !teamBean.isChecked
                        addRemoveMemberMap(teamBean)
                        updateSelectNum()
                        vb.ckSelectAll.isChecked = isCheckAll()
                    }
                    teamAdapter.notifyDataSetChanged()
                }

                R.id.checkbox -> {//选择操作
                    // On a department, analysis mode 2 gives every descendant department and
                    // member the same flag, and adds or removes each member in tempMemberMap.
                    teamBean.isChecked = !teamBean.isChecked
                    if (!teamBean.isUserdata) {
                        analysis(teamBean.childList, 2, teamBean.isChecked)
                    } else {
                        addRemoveMemberMap(teamBean)
                    }
                    updateSelectNum()
                    teamAdapter.notifyItemChanged(position)
                    // isCheckAll also writes its result into the current breadcrumb entry's flag.
                    vb.ckSelectAll.isChecked = isCheckAll()
                }
            }
        }
    }

    /**
     * 全选操作
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectAll() {
        // Toggles the current level's stored flag and cascades it down through every row shown and
        // all beneath them.
        navigationList.last().isChecked = !navigationList.last().isChecked
        vb.ckSelectAll.isChecked = navigationList.last().isChecked
        analysis(teamListCurrent, 2, navigationList.last().isChecked)
        updateSelectNum()
        teamAdapter.notifyDataSetChanged()
    }

    /**
     * 更新导航icon UI
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateNavigationUI() {
        // Requires a non-empty navigationList; last() throws on an empty list.
        if (navigationList.size == 1) {
            vb.rlSelectAll.visibility = View.GONE
            vb.btnPreview.text = "退出"
        } else {
            vb.btnPreview.text = "上一级"
        }
        teamListCurrent.clear()
        teamListCurrent.addAll(navigationList.last().childList)
        teamAdapter.notifyDataSetChanged()
        navigationAdapter.notifyDataSetChanged()
        vb.ckSelectAll.isChecked = navigationList.last().isChecked
    }

    /**
     * 判断前层级是否全部选中
     */
    private fun isCheckAll(): Boolean {
        // Side effect: stores the answer in the last breadcrumb entry's isChecked. An empty level
        // counts as all checked and returns true.
        teamListCurrent.forEach {
            if (!it.isChecked) {
                navigationList.last().isChecked = false
                return false
            }
        }
        navigationList.last().isChecked = true
        return true
    }

    override fun statusTransparent(): Boolean {
        return true
    }

    override fun getPresenter(): CommonPresenterKt? {
        return CommonPresenterKt()
    }

    override fun showMessage(message: String) {
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * 加载完成
     *
     * @param message
     */
    override fun handleMessage(message: Message) {
        // Only what 213 is handled. obj is cast to TeamBean, so any other type there throws
        // ClassCastException.
        when (message.what) {
            213 -> {
                handleTeamData(message.obj as TeamBean)
            }
        }
    }

    /**
     * 1、解析全局数据
     * 2、是否有选中的人员
     */
    private fun handleTeamData(teamBean: TeamBean) {
        // Order matters. The global id map is filled (mode 4) only when it is empty. Preselected
        // ids are looked up in that map, and ids missing from it are dropped. Mode 3 then swaps
        // each selected entry for this tree's own bean, so toggles act on the objects on screen.
        val userList = intent.getStringArrayListExtra("userIdList")
        //数据解析之后赋值
        if (isBigLevel) {
            if (GlobalVar.allCompanyMember.isEmpty()) {
                analysis(teamBean.childList, 4)
            }
        } else {
            if (GlobalVar.allMember.isEmpty()) {
                analysis(teamBean.childList, 4)
            }
        }
        userList?.forEach {
            val user = if (isBigLevel) {
                GlobalVar.allCompanyMember[it]
            } else {
                GlobalVar.allMember[it]
            }
            if (user != null) {
                tempMemberMap[it] = user
            }
        }
        //人员数据
        allMemberList.clear()
        analysis(teamBean.childList, 3)
        updateSelectNum()

        teamListCurrent.clear()
        navigationList.clear()
        // A synthetic root whose only child is the loaded tree. The first screen therefore shows
        // the tree root as a single row, and navigationList.last().childList matches
        // teamListCurrent.
        TeamBean().apply {
            isUserdata = false
            id = teamBean.id
            name = "组织架构"
            childList = listOf(teamBean)
        }.let {
            navigationList.add(it)
        }
        teamListCurrent.add(teamBean)
        teamAdapter.notifyDataSetChanged()
        navigationAdapter.notifyDataSetChanged()
    }

    /**
     * 解析
     */
    private fun analysis(teamList: List<TeamBean>?, operaType: Int = 0, check: Boolean = false) {
        if (teamList == null) return
        teamList.forEach {
            if (operaType == 2) {
                it.isChecked = check
            }
            if (!it.isUserdata) {
                analysis(it.childList, operaType, check)
            } else {
                when (operaType) {
                    0 -> {
                        allMemberList.add(it)//添加人员数据
                    }

                    1 -> {//是否选中

                        // With an empty map, the flags keep whatever the loaded bean already held.
                        if (tempMemberMap.isNotEmpty()) {//更新选中状态
                            it.isChecked = tempMemberMap[it.id] != null
                        }
                    }

                    2 -> {//添加、移除
                        addRemoveMemberMap(it)
                    }

                    3 -> {//添加人员数据、选中状态更新
                        if (tempMemberMap.isNotEmpty()) {
                            it.isChecked = tempMemberMap[it.id] != null
                            if (it.isChecked) {
                                // Replaces the bean found through GlobalVar with this tree's
                                // instance under the same id.
                                tempMemberMap[it.id] = it
                            }
                        }

                        allMemberList.add(it)//添加人员数据
                    }

                    // Fills the process-wide id-to-member map used to resolve preselected ids; an
                    // existing id is overwritten.
                    4 -> {
                        if (isBigLevel) {
                            GlobalVar.allCompanyMember[it.id] = it
                        } else {
                            GlobalVar.allMember[it.id] = it
                        }
                    }

                    else -> {
                        allMemberList.add(it)
                    }
                }
            }
        }
    }

    /**
     * Mirrors the bean's current flag into tempMemberMap, so callers flip isChecked before calling
     * it.
     */
    private fun addRemoveMemberMap(it: TeamBean) {
        if (it.isChecked) {
            tempMemberMap[it.id] = it
        } else {
            tempMemberMap.remove(it.id)
        }
    }

    /**
     * 更新已选择人员数量
     */
    private fun updateSelectNum() {
        // The count is the map size, meaning distinct member ids, not checked rows.
        if (from == "lookBfIng") {
            vb.tvSelectedTeamNum.text = "正在拜访人数：${tempMemberMap.size}"
        } else {
            vb.tvSelectedTeamNum.text = "已选择：${tempMemberMap.size}"
        }

    }

    /**
     * 初始化数据
     */
    private fun initData() {
        if (isBigLevel) {
            // Big-level mode reads only the "<userId>followTeamBean" cache entry. If it is
            // missing, nothing loads and no request is made.
            val decodeParcelable = MMKV.defaultMMKV()?.decodeParcelable(
                "${AppConst.USER.id}followTeamBean",
                TeamBean::class.java
            )
            if (decodeParcelable != null) {
                handleTeamData(decodeParcelable)
            }
        } else {

            // Normal mode tries the "<userId>teamBean" cache entry first.
            MMKV.defaultMMKV()?.decodeParcelable("${AppConst.USER.id}teamBean", TeamBean::class.java)
                ?.let {
                    handleTeamData(it)
                } ?: let {
                val message = Message.obtain(this)
                // The Message is bound to this IView, and handleMessage processes the what-213
                // reply.
                mPresenter.getTeamList(message)
            }
        }
    }

    /**
     * 销毁
     */
    override fun finish() {
        super.finish()
        // Every exit path runs through finish, so the search subscription is always disposed here.
        disposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        // Overlay mode hides llYy and slides out; full-page mode keeps the default exit.
        if (showType != 1) {
            vb.llYy.visibility = View.INVISIBLE
            overridePendingTransition(0, R.anim.right_out)
        }
    }
}

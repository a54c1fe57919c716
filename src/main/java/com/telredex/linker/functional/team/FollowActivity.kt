/*
 * Lets the user pick at most four members from an organisation tree and returns them to the caller
 * as the followUserList extra. The tree comes from an MMKV cache keyed by the current user id, or
 * else from the presenter through handleMessage. analysis flattens its leaves into allMemberList
 * and pre-checks those whose ids arrive in the userIdList extra. tempMemberMap, keyed by member
 * id, holds the choice: the search list toggles entries in it, while the selected-list view only
 * queues removals, which are applied when the user returns to search. initListener runs before
 * initAdapter; skip(1) and the debounce keep the search subscriber from touching teamSearchAdapter
 * until the user types.
 */
package com.telredex.linker.functional.team

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jakewharton.rxbinding4.widget.textChanges
import com.tencent.mmkv.MMKV
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityFollowBinding
import com.telredex.linker.functional.common.CommonPresenterKt
import com.telredex.linker.functional.team.adapter.SelectedTeamAdapter
import com.telredex.linker.functional.team.adapter.TeamAdapter
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.utils.MyLinearLayoutManager
import com.telredex.linker.utils.UIUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

class FollowActivity : BaseActivity<ActivityFollowBinding, CommonPresenterKt?>(), IView {
    private val ivBack: ImageView by lazy { findViewById(R.id.iv_back) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tv_title) }

    /**
     * Members whose name matches the current search text; backs teamSearchAdapter and is rebuilt
     * on each debounced text change.
     */
    private val teamListSearch = mutableListOf<TeamBean>()
    /**
     * Snapshot of tempMemberMap's values taken when the selected view opens; backs
     * teamSelectedAdapter.
     */
    private val teamListSelected = mutableListOf<TeamBean>()
    /**
     * Members removed in the selected view; they stay in tempMemberMap until the user goes back to
     * search, when each is unchecked and dropped.
     */
    private val teamListSelectedRemove = mutableListOf<TeamBean>()
    /**
     * Every member leaf found by analysis, the pool that search filters.
     */
    private val allMemberList = mutableListOf<TeamBean>()
    /**
     * Chosen members by id; its size drives the count label and the cap of four, and its values
     * become the returned list. Putting the same id twice keeps one entry.
     */
    private val tempMemberMap = mutableMapOf<String, TeamBean>()

    private var disposable: Disposable? = null
    private lateinit var teamSearchAdapter: TeamAdapter
    private lateinit var teamSelectedAdapter: SelectedTeamAdapter
    /**
     * Ids from the caller to mark as already chosen; read from the intent each time team data is
     * handled, and may be null.
     */
    private var userIdList: ArrayList<String>? = null

    override fun initAny() {
        tvTitle.text = "选择随访人"
        initListener()
        initAdapter()
        initData()
    }

    private fun initData() {
        // The key is the current user id followed by followTeamBean; a cached tree skips the
        // presenter call and the loading dialog.
        val teamBean: TeamBean? = MMKV.defaultMMKV()
            ?.decodeParcelable(AppConst.USER.id.toString() + "followTeamBean", TeamBean::class.java)
        if (teamBean != null) {
            handleTeamData(teamBean)
        } else {
            showLoading()
            // The tree arrives later through handleMessage with what 214.
            mPresenter!!.getOldFollowList(Message.obtain(this))
        }
    }

    private fun initAdapter() {
        teamSelectedAdapter = SelectedTeamAdapter(teamListSelected)
        vb.rvSelected.layoutManager = MyLinearLayoutManager(mContext)
        vb.rvSelected.adapter = teamSelectedAdapter
        teamSelectedAdapter.setEmptyView(R.layout.view_empty)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp))
        vb.rvSelected.addItemDecoration(dividerItemDecoration)

        teamSelectedAdapter.addChildClickViewIds(R.id.iv)
        teamSelectedAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = teamListSelected[position]
            // Removal here only queues the bean; tempMemberMap and the checkbox change when the
            // search view is shown again, so the count is stale meanwhile.
            teamListSelectedRemove.add(bean)
            teamListSelected.remove(bean)

            teamSelectedAdapter.notifyItemRemoved(position)
        }


        teamSearchAdapter = TeamAdapter(teamListSearch, "follow", true)
        vb.rvSearch.layoutManager = MyLinearLayoutManager(mContext)
        vb.rvSearch.adapter = teamSearchAdapter
        teamSearchAdapter.setEmptyView(R.layout.view_empty)

        teamSearchAdapter.addChildClickViewIds(R.id.checkbox, R.id.container)
        teamSearchAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int ->
            val bean = teamListSearch[position]
            // The self check runs before the cap check, so tapping oneself shows this toast even
            // when four are already chosen.
            if (bean.id == AppConst.USER.id) {
                UIUtils.showToast("不能选择自己")
                bean.isChecked = false
                teamSearchAdapter.notifyItemChanged(position)
                return@setOnItemChildClickListener
            }
            // The cap of four is checked before the toggle. Once four are held, every tap that
            // would add a member is refused here.
            if (tempMemberMap.size > 3 && !bean.isChecked) {
                bean.isChecked = false
                teamSearchAdapter.notifyItemChanged(position)
                UIUtils.showToast("最多选择4人")
                return@setOnItemChildClickListener
            }
            // Toggle first, then sync the map from the new state: checking puts the bean by id,
            // unchecking removes it, and the label shows the new size.
            bean.isChecked = !bean.isChecked
            addRemoveMemberMap(bean)
            updateSelectNum()
            teamSearchAdapter.notifyItemChanged(position)
        }
    }

    private fun addRemoveMemberMap(bean: TeamBean) {
        if (bean.isChecked) {
            tempMemberMap.put(bean.id, bean)
        } else {
            tempMemberMap.remove(bean.id)
        }
    }

    private fun updateSelectNum() {
        vb.tvSelectedTeamNum.text = "已选择：" + tempMemberMap.size
    }

    private fun initListener() {
        // skip(1) drops the value textChanges emits on subscribe; debounce waits 500 ms after the
        // last keystroke and emits off the main thread, hence observeOn before touching the list.
        disposable = vb.search.textChanges().skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { charSequence: CharSequence ->
                val input: String = charSequence.toString().trim { it <= ' ' }
                teamListSearch.clear()
                // Matching is exact on the trimmed text: typing "Li" lists only members named
                // exactly Li, not Lin, and blank input leaves the list empty.
                if (input.length > 0) {
                    for (bean in allMemberList) {
                        if (bean.name == input) {
                            teamListSearch.add(bean)
                        }
                    }
                }
                teamSearchAdapter.notifyDataSetChanged()
            })

        // Switches to the selected view: the search box and list are hidden, removals left from an
        // earlier visit are cleared, and the selected list is rebuilt from tempMemberMap.
        vb.tvSelectedTeamNum.setOnClickListener {
            vb.tvSelectedTeamNum.visibility = View.INVISIBLE
            vb.rvSearch.visibility = View.GONE
            vb.rvSelected.visibility = View.VISIBLE
            vb.search.visibility = View.GONE
            teamListSelected.clear()
            teamListSelectedRemove.clear()
            for (entry in tempMemberMap.entries) {
                val (_, value) = entry
                teamListSelected.add(value)
            }
            teamSelectedAdapter.notifyDataSetChanged()
        }
        ivBack.setOnClickListener { onBackPressed() }
        // btnPreview behaves exactly like back.
        vb.btnPreview.setOnClickListener { onBackPressed() }
        vb.btnSelected.setOnClickListener {
            // The search box is GONE only in the selected view; there this button returns to
            // search like onBackPressed, while in the search view it confirms and finishes.
            if (vb.search.visibility == View.GONE) {
                vb.rvSelected.visibility = View.GONE
                vb.tvSelectedTeamNum.visibility = View.VISIBLE
                vb.rvSearch.visibility = View.VISIBLE
                vb.search.visibility = View.VISIBLE

                // Each queued bean is unchecked and removed from the map by id; the queue itself
                // is cleared on the next switch to the selected view.
                if (teamListSelectedRemove.size > 0) {
                    for (bean in teamListSelectedRemove) {
                        bean.isChecked = false
                        addRemoveMemberMap(bean)
                    }
                    updateSelectNum()
                    teamSearchAdapter.notifyDataSetChanged()
                }
                
                
            } else {
                // mutableMapOf keeps insertion order, so the list follows the order of selection;
                // an empty choice still returns RESULT_OK with an empty list.
                val list = arrayListOf<TeamBean>()
                if (!tempMemberMap.isEmpty()) {
                    for ((_, value) in tempMemberMap) {
                        list.add(value)
                    }
                }
                //数据回传
                val intent = Intent()
                intent.putExtra("followUserList", list)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun getPresenter(): CommonPresenterKt {
        return CommonPresenterKt()
    }

    override fun showMessage(message: String?) {
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Only what 214 is handled, with obj cast straight to TeamBean; other messages are ignored.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            214 -> {
                var teamBean: TeamBean = message.obj as TeamBean
                handleTeamData(teamBean)
            }
        }
    }

    private fun handleTeamData(teamBean: TeamBean) {
        // allMemberList is cleared but tempMemberMap is not, so a second call re-puts pre-checked
        // ids over the same keys instead of doubling them.
        userIdList = intent.getStringArrayListExtra("userIdList")
        allMemberList.clear()
        analysis(teamBean.childList)
        updateSelectNum()
    }

    private fun analysis(teamList: List<TeamBean>?) {
        if (null == teamList) {
            return
        }
        for (teamBean in teamList) {
            // Nodes with isUserdata are members and are not descended into; any other node is
            // treated as a group and its childList walked recursively, a null childList ending
            // that branch.
            if (teamBean.isUserdata) {
                //设置已经选中的
                if (null != userIdList) {
                    for (userId in userIdList!!) {
                        if (userId == teamBean.id) {
                            teamBean.isChecked = true
                            addRemoveMemberMap(teamBean)
                        }
                    }
                }
                allMemberList.add(teamBean)
            } else {
                analysis(teamBean.childList)
            }
        }
    }


    override fun statusTransparent(): Boolean {
        return true
    }

    /**
     * In the selected view back returns to search and applies queued removals, as btnSelected
     * does; only from the search view does it close the screen, without setting a result here.
     */
    override fun onBackPressed() {
        if (vb.search.visibility == View.GONE) {
            vb.rvSelected.visibility = View.GONE
            vb.tvSelectedTeamNum.visibility = View.VISIBLE
            vb.rvSearch.visibility = View.VISIBLE
            vb.search.visibility = View.VISIBLE

            if (teamListSelectedRemove.size > 0) {
                for (bean in teamListSelectedRemove) {
                    bean.isChecked = false
                    addRemoveMemberMap(bean)
                }
                updateSelectNum()
                teamSearchAdapter.notifyDataSetChanged()
            }

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Disposes the search subscription so a pending debounced emission does not run after the
     * activity finishes.
     */
    override fun finish() {
        super.finish()
        if (null != disposable && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }
}

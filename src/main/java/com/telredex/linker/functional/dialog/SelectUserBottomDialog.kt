/*
 * Bottom-sheet picker for team members, built on XPopup's BottomPopupView: onCreate binds the
 * layout and then sets up the adapter, the click handlers and the data, in that order. Members
 * come from the shared GlobalVar.allMember map, which is filled from the team tree in MMKV only
 * when it is empty. Taps add or remove entries in the caller's selectedMap, keyed by member id.
 * That same map is handed to the OnConfirmObjectListener. With selectMaxNum 1, picking a member
 * confirms and closes at once; with larger values the user toggles several members and taps
 * confirm.
 */
package com.telredex.linker.functional.dialog

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.tencent.mmkv.MMKV
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.DialogBottomRvPageBinding
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.myInterface.OnConfirmObjectListener
import com.telredex.linker.utils.DensityUtil
import com.telredex.linker.utils.MyLinearLayoutManager
import com.telredex.linker.utils.UIUtils
import io.reactivex.disposables.Disposable

/**
 * selectedMap belongs to the caller and is changed in place, so it already holds the selection
 * when the listener receives it; its keys mark which rows start checked.
 */
class SelectUserBottomDialog(
    context: Context,
    val selectedMap: MutableMap<String, Any>,
    selectMaxNum:Int = 1,
    listener: OnConfirmObjectListener? = null
) : BottomPopupView(context) {
    private lateinit var vb: DialogBottomRvPageBinding
    val listener = listener
    private var disposable: Disposable? = null
    private val selectMaxNum = selectMaxNum
    override fun onCreate() {
        super.onCreate()
        vb = DialogBottomRvPageBinding.bind(popupImplView)
        initAny()
    }

    private lateinit var myAdapter: MyAdapter

    fun initAny() {
        vb.tvTitle.text = "选择人员"
        initAdapter()
        initListener()
        initData()
    }

    private fun initData() {
        // GlobalVar.allMember is a process-wide cache, so the MMKV read and tree walk run only the
        // first time or after something empties it.
        if (GlobalVar.allMember.isEmpty()) {
            val team = MMKV.defaultMMKV()
                ?.decodeParcelable(AppConst.USER.id + "teamBean", TeamBean::class.java)
            GlobalVar.allMember.clear()
            analysis(team?.childList)
        }
        // isChecked lives on the shared TeamBean objects, so it is rebuilt here from selectedMap
        // each time the dialog opens rather than trusting leftovers from an earlier dialog.
        this.allUserList.clear()
        GlobalVar.allMember.forEach { key,value->
            value.isChecked = false
            value.isChecked = selectedMap[key] != null
            allUserList += value
        }
        myAdapter.setList(allUserList)
    }

    // Collects every user node of the team tree into GlobalVar.allMember
    private fun analysis(teamList: List<TeamBean>?) {
        if (teamList == null) return
        teamList.forEach { item ->
            if (item.isUserdata) {
                GlobalVar.allMember[item.id] = item
            } else {
                analysis(item.childList)
            }
        }
    }

    private fun initAdapter() {
        vb.rv.layoutManager = MyLinearLayoutManager(context)
        myAdapter = MyAdapter()
        vb.rv.addItemDecoration(
            MyItemDecoration(
                context,
                LinearLayoutManager.VERTICAL,
                DensityUtil.dip2px(12f)
            ).apply {
                setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
            })
        vb.rv.adapter = myAdapter

        myAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TeamBean
            // The value 1 means single choice; any other value is an upper bound on how many
            // members may be checked.
            when (selectMaxNum) {
                1 -> {
                    if (!item.isChecked) {
                        // Every value in selectedMap must be a TeamBean, since the previous choice
                        // is unchecked through this cast before the map is cleared.
                        selectedMap.forEach { t, u ->
                            (u as TeamBean).isChecked = false
                        }
                        selectedMap.clear()
                        item.isChecked = true
                        addItem(item)
                        // In single mode a new pick is reported straight away and the dialog
                        // closes, so the row is not redrawn and no confirm tap is needed.
                        listener?.onConfirm(selectedMap)
                        dismiss()
                    } else {
                        item.isChecked = false
                        removeItem(item)
                        adapter.notifyItemChanged(position)
                    }
                }
                else -> {
                    // Example: with selectMaxNum 3 and three members selected, tapping a fourth
                    // only shows the toast, while tapping one of the three still unchecks it.
                    if (!item.isChecked && selectedMap.size >= selectMaxNum) {
                        UIUtils.showToast("最多只能选${selectMaxNum}个")
                        return@setOnItemClickListener
                    }
                    item.isChecked = !item.isChecked
                    if (item.isChecked) addItem(item)
                    else removeItem(item)
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    private fun addItem(item: TeamBean) {
        selectedMap[item.id] = item
    }

    private fun removeItem(item: TeamBean) {
        selectedMap.remove(item.id)
    }

    private fun initListener() {
        vb.tvCancel.setOnClickListener {
            dismiss()
        }
        vb.tvConfirm.setOnClickListener {
            listener?.onConfirm(selectedMap)
            dismiss()
        }
        KeyboardUtils.hideSoftInput(vb.includeSearch.etSearch)
        // The search filters the full member list by plain substring match on name; an empty query
        // restores the full list.
        vb.includeSearch.etSearch.setOnEditorActionListener { v, actionId, event ->
            KeyboardUtils.hideSoftInput(vb.includeSearch.etSearch)
            val value = vb.includeSearch.etSearch.text.toString()
            if (value.isNotEmpty()) {
                teamListSearch.clear()
                allUserList.forEach { item ->
                    if (item.name.contains(value)) {
                        teamListSearch += item
                    }
                }
                myAdapter.setList(teamListSearch)
            } else {
                myAdapter.setList(allUserList)
            }
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs.
            false
        }
    }

    private val teamListSearch: MutableList<TeamBean> = mutableListOf()
    private val allUserList: MutableList<TeamBean> = mutableListOf()

    private class MyAdapter : BaseQuickAdapter<TeamBean, BaseViewHolder>(R.layout.item_select_post_center) {
        override fun convert(holder: BaseViewHolder, item: TeamBean) {
            // The row color is the only visual sign of selection.
            holder.setText(R.id.tv_name, item.name ?: "")
                .setTextColor(R.id.tv_name,Color.parseColor(if (item.isChecked) "#05BA9A" else "#404040"))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_rv_page
    }

    override fun getMaxHeight(): Int {
        return UIUtils.dip2Px(600)
    }

    override fun getMinimumHeight(): Int {
        return UIUtils.dip2Px(300)
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}

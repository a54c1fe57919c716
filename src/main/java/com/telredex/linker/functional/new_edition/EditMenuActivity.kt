/*
 * An Android screen for editing the user's list of commonly used menu entries. It receives the
 * full sectioned menu and the current common entries as intent extras and shows them in two
 * four-column grids. The title's right button toggles edit mode. In edit mode, full-list entries
 * offer ADD, common entries offer REMOVE, and common entries can be dragged to reorder. Leaving
 * edit mode, or pressing back, compares the common IDs with the last saved snapshot in
 * oldCommonAppIdList. If they differ, the IDs are posted to the server, and a successful save
 * updates that snapshot or closes the screen. Both adapters' data lists are mutated directly, so
 * their order is the order that gets saved.
 */
package com.telredex.linker.functional.new_edition

import android.app.Activity
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityEditMenuBinding
import com.telredex.linker.functional.common.MySection
import com.telredex.linker.functional.new_edition.edit_menu.AppsHolder
import com.telredex.linker.functional.new_edition.edit_menu.CommonAppsAdapter
import com.telredex.linker.functional.new_edition.edit_menu.DragOverListener
import com.telredex.linker.functional.new_edition.edit_menu.MenuSectionAdapter
import com.telredex.linker.functional.new_edition.edit_menu.OnRemoveBtnClickListener
import com.telredex.linker.functional.new_edition.edit_menu.Option
import com.telredex.linker.functional.task.TaskPresenter
import com.telredex.linker.rxhttpCusAbout.ResponseParser
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.MenuJump
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.WorkItem
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Collections

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import org.simple.eventbus.Subscriber

import rxhttp.RxHttp

class EditMenuActivity :
    BaseActivity<ActivityEditMenuBinding, TaskPresenter>(),
    IView {
    /**
     * Sectioned adapter over the full menu, where header rows are interleaved with WorkItem
     * entries; it is assigned in initAdapter.
     */
    private lateinit var allAppsAdapter: MenuSectionAdapter

    /**
     * Its data list, in display order, is exactly what saveEdit sends to the server.
     */
    private lateinit var commonAppsAdapter: CommonAppsAdapter

    /**
     * Baseline of the last saved IDs. It stays null when the intent carried no common entries or
     * an empty list, and then every comparison reports a change until the first successful save,
     * because "null" never equals a list's string.
     */
    private var oldCommonAppIdList: List<String>? = null

    /**
     * Repaints both grids on this event-bus tag; the isInitialized checks keep an event that
     * arrives before initAdapter runs from touching unassigned adapters.
     */
    @Subscriber(tag = "eventbus_update_menu_unread")
    private fun ebUpdate(s: String) {
        if (::allAppsAdapter.isInitialized) {
            allAppsAdapter.notifyDataSetChanged()
        }
        if (::commonAppsAdapter.isInitialized) {
            commonAppsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Adapters are only touched inside the click lambdas, so installing listeners before
     * initAdapter is harmless.
     */
    override fun initAny() {
        vb.includeTitle.tvTitle.text = "全部功能"
        vb.includeTitle.tvRight.visibility = View.VISIBLE
        vb.includeTitle.tvRight.text = "编辑"
        vb.includeTitle.tvRight.setTextColor(Color.parseColor("#202020"))
        initListener()
        initAdapter()
    }

    private fun initListener() {
        vb.includeTitle.ivBack.setOnClickListener {
            // A true result means nothing changed, so the screen closes directly; otherwise the
            // dialog either saves and closes on success, or discards the edits and closes.
            if (judgeCommonAppsIdDiff()) {
                finish()
            } else {
                MyDialogView.getInstance()
                    .showConfirmDialog(this, "编辑的内容还未保存，是否要保存", "保存", false, {
                        saveEdit(true)
                    }, {
                        finish()
                    })
            }
        }
        vb.includeTitle.tvRight.setOnClickListener {
            // The view's selected state is the edit-mode flag: selected means editing.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                MobclickAgent.onEvent(LinkerApplication.getInstance(), "common_menu", "编辑")
                vb.includeTitle.tvRight.text = "完成"
                commonAppsAdapter.inEditing = true
                commonAppsAdapter.data.forEach {
                    it.option = Option.REMOVE
                }
                commonAppsAdapter.notifyDataSetChanged()
                allAppsAdapter.isInEditing = true
                enableDragItem(true)
                // Header rows are skipped, and each entry gets ADD unless its id is already
                // common; for example, with common ids [a, b], entry b gets NONE and entry c gets
                // ADD.
                allAppsAdapter.data.forEach {
                    if (!it.isHeader && it.getObject() is WorkItem) {
                        val workItem = it.getObject() as WorkItem
                        val contains =
                            commonAppsAdapter.data.any { commonWorkItem -> commonWorkItem.id == workItem.id }
                        workItem.option = if (contains) Option.NONE else Option.ADD
                    }
                }
                allAppsAdapter.notifyDataSetChanged()
            } else {
                vb.includeTitle.tvRight.text = "编辑"
                commonAppsAdapter.inEditing = false
                commonAppsAdapter.data.forEach {
                    it.option = Option.NONE
                }
                commonAppsAdapter.notifyDataSetChanged()
                allAppsAdapter.isInEditing = false
                // Only the drag listener is cleared; the ItemTouchHelper attached earlier stays on
                // rvApps.
                enableDragItem(false)
                allAppsAdapter.data.forEach {
                    if (!it.isHeader && it.getObject() is WorkItem) {
                        val workItem = it.getObject() as WorkItem
                        workItem.option = Option.NONE
                    }
                }
                allAppsAdapter.notifyDataSetChanged()
                // The save runs only when the ID list differs from the baseline.
                if (judgeCommonAppsIdDiff()) return@setOnClickListener
                saveEdit()
            }
        }
    }

    /**
     * Posts the current IDs as the "menus" JSON field with a bearer token, observes the result on
     * the main thread and ties the subscription to this activity's lifecycle through RxLife. On
     * success it sets RESULT_OK, then either closes the screen or adopts the sent IDs as the new
     * baseline. On error it only shows the message, so the baseline is unchanged and the next
     * check still sees a difference.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun saveEdit(closePage: Boolean = false) {
        MobclickAgent.onEvent(LinkerApplication.getInstance(), "common_menu", "保存")
        showLoading()

        // The snapshot is taken before the request, so the baseline becomes exactly what was sent
        // even if the list changes while the request is in flight.
        val commonAppsId = gainCurrentCommonAppsId()
        val token = AppConst.TOKEN
        RxHttp.postJson("${AppConst.BASE_URL}api/menu/saveCommonUseMenu")
            .addHeader("Authorization", "Bearer $token")
            .add("menus", commonAppsId)
            .asParser(ResponseParser<String>(typeOf<String>().javaType))
            .observeOn(AndroidSchedulers.mainThread())
            .`as`<ObservableLife<String>>(RxLife.`as`(this))
            .subscribe({
                hideLoading()
                UIUtils.showToast("保存成功")
                setResult(Activity.RESULT_OK)
                if (closePage) {
                    finish()
                } else {
                    oldCommonAppIdList = commonAppsId
                }
            }, OnError {
                hideLoading()
                UIUtils.showToast(it.errorMsg)

            })
    }

    /**
     * Builds a fresh list of ids in display order on each call.
     */
    private fun gainCurrentCommonAppsId(): MutableList<String> {
        var commonAppsId: MutableList<String>
        commonAppsAdapter.data.apply {
            commonAppsId = this.map { it.id }.toMutableList()
        }
        return commonAppsId
    }

    // True when the current common apps match the last saved ones
    private fun judgeCommonAppsIdDiff(): Boolean {
        // The comparison uses string forms, so order matters: [a, b] and [b, a] count as
        // different, which makes a reorder alone trigger a save.
        return oldCommonAppIdList.toString() == gainCurrentCommonAppsId().toString()
    }

    /**
     * Missing extras fall back to an empty section list, or to null for the common entries.
     */
    private fun initAdapter() {
        val allAppsSections =
            intent.getSerializableExtra("allAppsSections") as MutableList<MySection>? ?: mutableListOf()
        val commonApps = intent.getSerializableExtra("commonAppsList") as MutableList<WorkItem>?
        commonApps?.let {
            if (it.isNotEmpty()) {
                oldCommonAppIdList = it.map { workItem -> workItem.id }.toMutableList()
            }
        }
        // The leading header row is moved into its own title view and removed from the data, so
        // the grid starts after it.
        if (allAppsSections.isNotEmpty() && allAppsSections[0].isHeader) {
            vb.tvFirstMenuTitle.text = allAppsSections[0].getObject().toString()
            allAppsSections.removeAt(0)
        }
        commonAppsAdapter = CommonAppsAdapter(this)
        vb.rvApps.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        vb.rvApps.adapter = commonAppsAdapter
        commonApps?.let {
            if (it.isNotEmpty()) {
                commonAppsAdapter.setData(it)
            }
        }
        // This callback only restores ADD on the matching full-list entry, found by id with
        // headers skipped; if no entry matches, nothing changes.
        commonAppsAdapter.setOnRemoveBtnClickListener(object : OnRemoveBtnClickListener {
            override fun onClick(view: View, appBean: WorkItem) {
                val indexTarget = allAppsAdapter.data.indexOfFirst {
                    if (it.isHeader) false else (it.getObject() as WorkItem).id == appBean.id
                }
                if (indexTarget < 0) return
                (allAppsAdapter.data[indexTarget].getObject() as WorkItem).option = Option.ADD
                allAppsAdapter.notifyItemChanged(indexTarget)
            }
        })

        allAppsAdapter = MenuSectionAdapter(allAppsSections)
        vb.rvAllApps.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        vb.rvAllApps.adapter = allAppsAdapter
        allAppsAdapter.addChildClickViewIds(R.id.iv_option, R.id.view_container)
        // The position indexes the adapter's data, and header rows count as positions.
        allAppsAdapter.setOnItemChildClickListener { _, view, position ->
            val tmpSection = allAppsAdapter.data[position]
            val tmpWorkItem = tmpSection.getObject() as WorkItem
            if (tmpSection.isHeader) return@setOnItemChildClickListener
            // iv_option adds directly, while view_container opens the entry outside edit mode and
            // adds only ADD entries inside it.
            when (view.id) {
                R.id.iv_option -> {
                    val countNow = commonAppsAdapter.data.size
                    // At maxCount a toast is shown and neither list changes.
                    if (countNow >= commonAppsAdapter.maxCount) {
                        UIUtils.showToast("超出最大个数限制, 无法再添加")
                        return@setOnItemChildClickListener
                    }
                    // The clone gives the common list its own object, so it can show REMOVE while
                    // the full-list entry switches to NONE.
                    val toBeRemoved = tmpWorkItem.clone()
                    toBeRemoved.option = Option.REMOVE
                    tmpWorkItem.option = Option.NONE
                    commonAppsAdapter.data.add(toBeRemoved)
                    // New entries are appended, so they become last in the saved order.
                    commonAppsAdapter.notifyItemInserted(commonAppsAdapter.data.size - 1)
                    allAppsAdapter.notifyDataSetChanged()
                }
                R.id.view_container -> {
                    if (!allAppsAdapter.isInEditing) {
                        MenuJump.menuGoTo(mContext, tmpWorkItem)
                        return@setOnItemChildClickListener
                    }
                    val countNow = commonAppsAdapter.data.size
                    if (countNow >= commonAppsAdapter.maxCount) {
                        UIUtils.showToast("超出最大个数限制, 无法再添加")
                        return@setOnItemChildClickListener
                    }
                    // NONE means the entry is already common; this check keeps it from being added
                    // twice.
                    if (tmpWorkItem.option != Option.ADD) return@setOnItemChildClickListener
                    val dolly = tmpWorkItem.clone()
                    dolly.option = Option.REMOVE
                    tmpWorkItem.option = Option.NONE
                    commonAppsAdapter.data.add(dolly)
                    commonAppsAdapter.notifyItemInserted(commonAppsAdapter.data.size - 1)
                    allAppsAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getPresenter(): TaskPresenter {
        return TaskPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    /**
     * Each call with true builds a new ItemTouchHelper and attaches it to rvApps. Long press is
     * off, so a drag starts only when the adapter calls dragOverListener with a holder.
     */
    private fun enableDragItem(enable: Boolean) {
        if (enable) {
            val itemTouchHelper = ItemTouchHelper(
                object : ItemTouchHelper.Callback() {
                    override fun getMovementFlags(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder
                    ): Int {
                        // All four directions are allowed because items move across a grid; swipe
                        // flags are 0, so onSwiped has no effect.
                        val draggableDirection = ItemTouchHelper.UP or
                                ItemTouchHelper.DOWN or
                                ItemTouchHelper.START or
                                ItemTouchHelper.END
                        val nonDraggableDirection = 0
                        return ItemTouchHelper.Callback.makeMovementFlags(
                            draggableDirection, nonDraggableDirection
                        )
                    }

                    override fun isLongPressDragEnabled(): Boolean {
                        return false
                    }

                    override fun canDropOver(
                        recyclerView: RecyclerView,
                        current: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder
                    ): Boolean {
                        return true
                    }

                    override fun onMove(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder
                    ): Boolean {
                        // The views are moved first, then the data list is rebuilt to follow the
                        // new on-screen order.
                        commonAppsAdapter.notifyItemMoved(
                            viewHolder.adapterPosition,
                            target.adapterPosition
                        )
                        // Reorder the data to match the order of the views on screen
                        val viewIndexPairs = mutableListOf<Pair<String, Int>>()
                        // Each position's holder is cast to AppsHolder. A position that is not
                        // currently laid out yields null, and the cast to a non-null type would
                        // throw, so this depends on every common entry being bound.
                        for (index in commonAppsAdapter.data.indices) {
                            val vh = recyclerView.findViewHolderForAdapterPosition(index)
                                    as AppsHolder
                            viewIndexPairs.add(Pair(vh.funcUrl, index))
                        }
                        // Each (funcUrl, position) pair swaps the item with that id into that
                        // position. For example, with data [a, b, c] and views [b, a, c], pair (b,
                        // 0) finds b at index 1 and swaps, giving [b, a, c]; the remaining pairs
                        // are no-ops.
                        for (pair in viewIndexPairs) {
                            val index = commonAppsAdapter.data.indexOfFirst { pair.first == it.id }
                            Collections.swap(commonAppsAdapter.data, pair.second, index)
                        }
                        return true
                    }

                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    }
                }
            )
            commonAppsAdapter.dragOverListener = object : DragOverListener {
                override fun startDragItem(holder: RecyclerView.ViewHolder) {
                    itemTouchHelper.startDrag(holder)
                }
            }
            itemTouchHelper.attachToRecyclerView(vb.rvApps)
        } else {
            commonAppsAdapter.dragOverListener = null
        }
    }

    /**
     * handleMessage and showMessage are IView members that do nothing on this screen.
     */
    override fun handleMessage(message: Message) {
    }

    override fun showMessage(message: String) {
    }

    override fun useEventBus(): Boolean {
        return true
    }

}

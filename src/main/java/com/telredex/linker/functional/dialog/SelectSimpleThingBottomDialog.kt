/*
 * Shows a bottom sheet that lists the string options of a FormBean and lets the user pick one or
 * several. Each pick is written straight into the caller's selectedMap, keyed by the bean's value.
 * onCreate binds the layout, then runs initAdapter, initListener and initData in that order, so
 * the adapter exists before initData fills it. The limit read from props.maxlength sets the mode:
 * with a limit of 1 a tap confirms and closes at once, otherwise taps toggle items until the
 * confirm button hands the map to the listener.
 */
package com.telredex.linker.functional.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.telredex.linker.R
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.DialogSelectDictBinding
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.SimpleBean
import com.telredex.linker.myInterface.OnConfirmObjectListener
import com.telredex.linker.utils.DensityUtil
import com.telredex.linker.utils.MyLinearLayoutManager
import com.telredex.linker.utils.UIUtils

@SuppressLint("ViewConstructor")
class SelectSimpleThingBottomDialog(context: Context, val source: Any, private val selectedMap: MutableMap<String, Any>, val listener: OnConfirmObjectListener? = null)
    : BottomPopupView(context) {
    private lateinit var vb: DialogSelectDictBinding
    private lateinit var myAdapter: MyAdapter
    /**
     * Upper bound on picks. It stays 1 unless initData reads a FormBean, and the click handler
     * uses it to choose single or multiple mode.
     */
    private var selectMaxNum = 1

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_dict
    }

    /**
     * Together with getMinimumHeight this keeps the popup between 300dp and 600dp, converted to
     * pixels.
     */
    override fun getMaxHeight(): Int {
        return UIUtils.dip2Px(600)
    }

    override fun getMinimumHeight(): Int {
        return UIUtils.dip2Px(300)
    }

    override fun onCreate() {
        super.onCreate()
        vb = DialogSelectDictBinding.bind(popupImplView)
        initAny()
    }

    fun initAny() {
        vb.tvTitle.text = "请选择"
        initAdapter()
        initListener()
        initData()
    }

    private fun initData() {
        // Any source other than a FormBean leaves the list empty and the limit at 1.
        if (source is FormBean) {
            val props = source.props
            selectMaxNum = props.maxlength
            // 0 means no limit on the number of selections
            if (selectMaxNum == 0) {
                selectMaxNum = 100000
            }
            val options = props.options
            val list: MutableList<SimpleBean> = ArrayList()
            if (null != options) {
                for (s in options) {
                    // Each option string is used for both arguments, so an item's map key and its
                    // shown name come from the same text.
                    list.add(SimpleBean(s, s))
                }
            }
            if (list.isNotEmpty()) {
                for (bean in list) {
                    // Items whose value is already a key in selectedMap start checked, so
                    // reopening the dialog with the same map restores the earlier picks.
                    if (selectedMap[bean.value] != null) {
                        bean.isChecked = true
                    }
                }
                myAdapter.setList(list)
            }
        }
    }

    private fun initAdapter() {
        vb.rv.layoutManager = MyLinearLayoutManager(context)
        myAdapter = MyAdapter()
        val decoration = MyItemDecoration(context, LinearLayout.VERTICAL, DensityUtil.dip2px(12f))
        decoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(decoration)
        vb.rv.adapter = myAdapter
        myAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = (adapter.data as List<SimpleBean>)[position]
            if (selectMaxNum == 1) {
                // single choice: replace the previous selection and confirm immediately
                if (!bean.isChecked) {
                    // Every map value is cast to SimpleBean here, so the map must hold only
                    // SimpleBean values when a single-choice tap happens.
                    for ((_, value) in selectedMap) {
                        (value as SimpleBean).isChecked = false
                    }
                    selectedMap.clear()
                    bean.isChecked = true
                    addItem(bean)
                    listener?.onConfirm(selectedMap)
                    dismiss()
                } else {
                    // Tapping the current pick again clears it without closing the sheet, leaving
                    // the map empty until another tap or a confirm.
                    bean.isChecked = false
                    removeItem(bean)
                    adapter.notifyItemChanged(position)
                }
            } else {
                // Example: with a limit of 3 and three keys in the map, tapping a fourth unchecked
                // item only shows a toast, while tapping a checked item unchecks it and frees a
                // slot.
                if (!bean.isChecked && selectedMap.size >= selectMaxNum) {
                    UIUtils.showToast("最多只能选${selectMaxNum}个")
                } else {
                    bean.isChecked = !bean.isChecked
                    if (bean.isChecked) {
                        addItem(bean)
                    } else {
                        removeItem(bean)
                    }
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Entries are keyed by value, so adding an item whose value is already present replaces the
     * earlier entry instead of duplicating it.
     */
    private fun addItem(item: SimpleBean) {
        selectedMap[item.value] = item
    }

    private fun removeItem(item: SimpleBean) {
        selectedMap.remove(item.value)
    }

    private fun initListener() {
        // Cancel only closes the sheet; picks already written into selectedMap by taps stay there.
        vb.tvCancel.setOnClickListener {
            dismiss()
        }
        vb.tvConfirm.setOnClickListener {
            listener?.onConfirm(selectedMap)
            dismiss()
        }
    }

    /**
     * Checked rows show their name in the green tint and others in dark grey; a null name shows as
     * empty text.
     */
    private class MyAdapter : BaseQuickAdapter<SimpleBean, BaseViewHolder>(R.layout.item_select_name_center) {
        override fun convert(holder: BaseViewHolder, item: SimpleBean) {
            holder.setText(R.id.tv_name, item.name ?: "")
                .setTextColor(R.id.tv_name, Color.parseColor(if (item.isChecked) "#05BA9A" else "#404040"))
        }
    }
}

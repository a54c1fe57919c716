/*
 * Renders each LayoutItemBean as a summary field with a title, a required marker, an EditText
 * written back to summaryContent, and a horizontal row of labels. Labels come from the item's
 * childlist or, for task types other than pharmacy, clinic, market and BRAND, from the
 * getDictByKey endpoint. Picking a label records sumpLabelId and sumpLabelName and may fetch a
 * second dictionary for a CusFastInputDialog, whose checked entries are written into the text.
 * setIsDetail and setParam change shared flags and rebind every row.
 */
package com.telredex.linker.functional.main.adapter

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.widget.textChanges
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.common.DictBean
import com.telredex.linker.ui.activity_.task.CusFastInputDialog
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import rxhttp.RxHttp
import java.util.concurrent.TimeUnit

class SummaryAdapter(
    var isNetLayout: Boolean = false, private var taskTypeStr: String = ""
) :
    BaseQuickAdapter<LayoutItemBean, BaseViewHolder>(
        R.layout.item_summary
    ) {
    /**
     * When true, each row hides its labels and locks the text box whatever isEditable says.
     */
    var showDetail = false

    override fun convert(holder: BaseViewHolder, item: LayoutItemBean) {
        // For these types an empty childlist loads nothing from the dictionary, so the row shows
        // no labels.
        var isNormal =  when (taskTypeStr) {
            "pharmacy"-> true
            "clinic"-> true
            "market"-> true
            "BRAND"-> true
            else -> false
        }
        val rvSumpLabel = holder.getView<RecyclerView>(R.id.rv_sump_label)
        val etTaskDescribe = holder.getView<EditText>(R.id.et_task_describe)
        etTaskDescribe.apply {
            // skip(1) drops the value emitted on subscribe. debounce writes typed text to
            // summaryContent only after a 500 ms pause. The box's subscription for the item it
            // showed before is disposed first, so only the item bound now takes its text.
            (getTag(R.id.et_task_describe) as? Disposable)?.dispose()
            setTag(R.id.et_task_describe, textChanges().skip(1).debounce(500, TimeUnit.MILLISECONDS).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                item.summaryContent = it.toString()
            })
            // An isEditable of 1 locks the box; any other value leaves it editable.
            isEnabled = item.isEditable != 1
        }.setText(item.summaryContent ?: "")
        holder.setText(R.id.tv_task_des_title, item.fieldName ?: "")
            .setGone(R.id.tv_bitian, item.isRequired != 1)
        if (showDetail) {
            rvSumpLabel.visibility = View.GONE
            etTaskDescribe.isEnabled = false
        } else {
            // A new LabelAdapter is built on every bind, so choices and click handlers never carry
            // over between recycled rows.
            rvSumpLabel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val labelAdapter = LabelAdapter(item)
            rvSumpLabel.adapter = labelAdapter
            val list: MutableList<DictBean> = mutableListOf()

            //有数据的控件直接生成
            if (item.childlist != null && item.childlist.isNotEmpty()) {
                item.childlist.forEach {
                    list.add(DictBean(it.dictId, it.summaryType, it.fieldName, true))
                }
            } else if (!isNormal) {
                //其它类型的标签从字典获取
                getDictList("feekback", labelAdapter, etTaskDescribe, false)
            }

            // Dictionary results arrive later through addData, so this auto-select only ever
            // applies to childlist labels.
            if (list.size == 1 ) {//如果只是一个选项,直接标注选中
                list[0].isChecked = true
                item.sumpLabelId = list[0].id
            }

            labelAdapter.setNewInstance(list)

            // The text is cleared only when the tapped label differs from the stored sumpLabelId.
            labelAdapter.setOnItemClickListener { adapter, _, position ->
                val dataList = adapter.data as MutableList<DictBean>
                val bean = dataList[position]
                dataList.forEach { it.isChecked = false }
                //相同前一次选择的字典,不清空小结内容
                if (item.sumpLabelId != bean.id) {
                    etTaskDescribe.setText("")
                }
                bean.isChecked = true
                item.sumpLabelId = bean.id
                item.sumpLabelName = bean.label
                adapter.notifyDataSetChanged()
                //按选中项的 feekback_ 字典键再取一次字典数据,弹框展现
                if (bean.isNoAddPrefix || taskTypeStr != "individual") {
                    // A value of visit becomes the key feekback_visit; values already starting
                    // with feekback_, and isNoAddPrefix labels, are sent unchanged.
                    val dictKey = if (bean.value.startsWith("feekback_") || bean.isNoAddPrefix) {
                        bean.value
                    } else {
                        item.sumpLabelName = bean.label ?: ""
                        "feekback_${bean.value}"
                    }
                    getDictList(dictKey, labelAdapter, etTaskDescribe, true)
                }
            }
        }
    }

    private fun getDictList(
        key: String,
        labelAdapter: LabelAdapter,
        etTaskDescribe: EditText,
        showDialog: Boolean
    ) {
        // Results are observed on the main thread and bound to the activity's lifecycle through
        // RxLife, so context must be an AppCompatActivity.
        RxHttp.get(AppConst.BASE_URL + "api/utils/v2/getDictByKey")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("type", key)
            .asBaseBeanList(DictBean::class.java).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).`as`(RxLife.`as`(context as AppCompatActivity))
            .subscribe(
                {
                    if (showDialog) {
                        showSumpDialog(
                            it as ArrayList<DictBean>,
                            labelAdapter.layoutItemBean,
                            etTaskDescribe,
                            isNetLayout
                        )
                    } else {
                        labelAdapter.addData(it)
                    }
                }, {

                })
    }


    /**
     * On confirm, the dialog callback joins the checked entries with newlines into the summary
     * text.
     */
    internal fun showSumpDialog(
        summaryChildList: ArrayList<DictBean>,
        layoutItemBean: LayoutItemBean?,
        etTaskDescribe: EditText,
        isNetLayout: Boolean
    ) {
        var dialog: CusFastInputDialog
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .autoFocusEditText(false) .apply {
                dialog  = CusFastInputDialog( context,
                     "", summaryChildList, layoutItemBean?.choiceType == 1) { _, _ ->
                    //处于结果提交小结 增加,拼接内容,累加字符串 ,拼接到小结的内容,
                    var addStr = if (isNetLayout && layoutItemBean?.choiceType ==
                            1) {
                        etTaskDescribe.setText("")
                        ""
                    } else {
                        etTaskDescribe.text.toString().trim()
                    }
                    summaryChildList.forEach { sTt ->
                        if (sTt.isChecked) {
                            // Flags are reset as they are read, so the list starts unselected the
                            // next time it is shown.
                            sTt.isChecked = false
                            addStr = if (addStr.isEmpty()) {
                                sTt.label
                            } else {
                                addStr + "\n" + sTt.label
                            }

                        }
                    }
                    etTaskDescribe.setText(addStr)
                    etTaskDescribe.setSelection(etTaskDescribe.text.length)
                    // Set at once here, since the textChanges subscription writes only after its
                    // debounce.
                    layoutItemBean?.summaryContent = addStr
                }
            }
            .asCustom(dialog).show()

    }



    fun setIsDetail(isDetail: Boolean) {
        showDetail = isDetail
        notifyDataSetChanged()
    }

    fun setParam(isNetLayout: Boolean, type: String) {
        this.isNetLayout = isNetLayout
        this.taskTypeStr = type
        notifyDataSetChanged()
    }
}

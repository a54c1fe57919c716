/*
 * Binds imported-form rows with title, date, initiator and number, putting "-" in place of any
 * missing field. The title uses the highlight color only when processInstanceId equals selectedId
 * and uses #404040 otherwise. The color is set in both cases on every bind, so a recycled row
 * drops a stale highlight.
 */
package com.telredex.linker.functional.workflow.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.workflow.bean.ImportFormBean

class ImportFormAdapter(private val selectedId: String = "") :
    BaseQuickAdapter<ImportFormBean, BaseViewHolder>(R.layout.item_import_form) {

    override fun convert(helper: BaseViewHolder, item: ImportFormBean) {
        helper.setText(R.id.tv_title, item.processName ?: "")
            .setText(R.id.tv_time, "时间:${item.applyDate ?: "-"}")
            .setText(R.id.tv_name, "发起人:${item.applyUserName ?: "-"}")
            .setText(R.id.tv_number, "编号:${item.processNo ?: "-"}")
            .setTextColor(
                R.id.tv_title,
                if (item.processInstanceId == selectedId) Color.parseColor("#05BA9A") else Color.parseColor(
                    "#404040"
                )
            )
    }
}

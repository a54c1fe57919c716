/*
 * Binds a three-month sales form row: three month inputs plus an estimate TextView, all backed by
 * item.value as a map with fixed keys. Stored map values are copied into the views first. In edit
 * mode ("E"), each month input gets a MyTextWatcher2 that is given its own month key plus the
 * shared estimate key and view. Any other perm disables the inputs.
 */
package com.telredex.linker.functional.workflow.adaptermoreitem

import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.FormTypeEnum
import com.telredex.linker.functional.workflow.text_watcher.MyTextWatcher2
import com.telredex.linker.functional.workflow.text_watcher.TextWatcherUtils

class SalesModuleItemProvider : BaseItemProvider<FormBean>() {
    override val layoutId: Int
        get() = R.layout.item_form_sales_module

    override val itemViewType: Int
        get() = FormTypeEnum.TextInputSales.ordinal

    override fun convert(helper: BaseViewHolder, item: FormBean) {
        val tv1=helper.getView<EditText>(R.id.et_after1);
        val tv2=helper.getView<EditText>(R.id.et_after2);
        val tv3=helper.getView<EditText>(R.id.et_after3);
        val tv3_av=helper.getView<TextView>(R.id.tv_after3_av);
        // Only a Map value is displayed, with missing keys shown as ""; a null or String value
        // leaves the views with whatever text they already held.
        if(item.value is Map<*,*>){
            (item.value as Map<String,Any>)?.let {
                helper.setText(R.id.et_after1,it["nextFirstMonthSales"]?.toString()?:"")
                    .setText(R.id.et_after2,it["nextTwoMonthSales"]?.toString()?:"")
                    .setText(R.id.et_after3,it["nextThreeMonthSales"]?.toString()?:"")
                    .setText(R.id.tv_after3_av,it["nextThreeMonthEsimatedSales"]?.toString()?:"")
            }
        }
        if (item.perm == "E") {
            tv1.isEnabled = true
            tv2.isEnabled = true
            tv3.isEnabled=true;

            // A null or String value is replaced by an empty mutable map so the watchers have a
            // map to work on, while an existing Map is kept as is.
            if (item.value == null || item.value is String) {
                item.value = mutableMapOf<String, Any>()
            }
            // Each watcher pairs one input with its key, for example et_after2 with
            // nextTwoMonthSales, and all three share the estimate key and tv3_av.
            TextWatcherUtils.listenerEt(tv1,MyTextWatcher2(item,tv3_av,"nextThreeMonthEsimatedSales","nextFirstMonthSales"))
            TextWatcherUtils.listenerEt(tv2,MyTextWatcher2(item,tv3_av,"nextThreeMonthEsimatedSales","nextTwoMonthSales"))
            TextWatcherUtils.listenerEt(tv3,MyTextWatcher2(item,tv3_av,"nextThreeMonthEsimatedSales","nextThreeMonthSales"))
        } else {
            // Read-only rows still show the stored values but cannot be edited.
            tv1.isEnabled = false
            tv2.isEnabled = false
            tv3.isEnabled=false;
        }
    }
}

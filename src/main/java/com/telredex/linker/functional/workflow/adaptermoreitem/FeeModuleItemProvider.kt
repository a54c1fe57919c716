/*
 * Binds a form row with three editable fee fields and a total display, reading and writing them
 * through the FormBean's value map. The map keys come from splitting data.id on "-". convert first
 * fills the views from the map. Then it either locks the fields (read-only) or, for permission
 * "E", makes sure value is a map and gives each field its own MyTextWatcher. Each watcher shares
 * the total view and the total key. A watcher is attached only while its field holds focus.
 */
package com.telredex.linker.functional.workflow.adaptermoreitem

import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.FormTypeEnum
import com.telredex.linker.functional.workflow.text_watcher.MyTextWatcher

class FeeModuleItemProvider : BaseItemProvider<FormBean>() {
    override val itemViewType: Int
        get() = FormTypeEnum.TextInputFee.ordinal

    override fun convert(holder: BaseViewHolder, data: FormBean) {
        val tv_total_fee_title = holder.getView<TextView>(R.id.tv_total_fee_title)
        tv_total_fee_title.text = data.title

        val et_teach_fee = holder.getView<EditText>(R.id.et_teach_fee)
        val et_food_fee = holder.getView<EditText>(R.id.et_food_fee)
        val et_other_fee = holder.getView<EditText>(R.id.et_other_fee)
        val tv_total_fee = holder.getView<TextView>(R.id.tv_total_fee)
        // The id must have at least four dash-separated parts or the idArr[n] lookups below throw;
        // for example "a-b-c-d" maps teach, food, other and total to the keys a, b, c and d.
        val idArr = data.id.split("-") //0教学费；1伙食费；2其他费用；3合计

        val value = data.value
        // When value is not a map (null or a String), none of the four views is set here, so they
        // keep whatever text they already showed.
        if (value is Map<*,*>) {
            holder.setText(R.id.et_teach_fee,value[idArr[0]]?.toString()?:"")
                .setText(R.id.et_food_fee,value[idArr[1]]?.toString()?:"")
                .setText(R.id.et_other_fee,value[idArr[2]]?.toString()?:"")
                .setText(R.id.tv_total_fee,value[idArr[3]]?.toString()?:"")
        }

        when (data.perm) { //权限 E为编辑，其余只展示
            "E" -> {
                //编辑模式, 可填写可看
                et_teach_fee.isEnabled = true
                et_food_fee.isEnabled = true
                et_other_fee.isEnabled = true

                //如果data.value是字符串，先转型为Map<String,Any>的形式吧
                if (data.value == null || data.value is String) {
                    // A String value is dropped and replaced by an empty map, so the fields start
                    // writing into a fresh map rather than the earlier text.
                    data.value = mutableMapOf<String,Any>()
                }
                //设置对应的监听
                listenerEt(et_teach_fee,MyTextWatcher(data,tv_total_fee,idArr[3],idArr[0]))

                listenerEt(et_food_fee,MyTextWatcher(data,tv_total_fee,idArr[3],idArr[1]))

                listenerEt(et_other_fee,MyTextWatcher(data,tv_total_fee,idArr[3],idArr[2]))

            }
            else -> {
                //展示模式, 可看不可填
                et_teach_fee.isEnabled = false
                et_food_fee.isEnabled = false
                et_other_fee.isEnabled = false
            }
        }
    }

    /**
     * Text changes reach the watcher only while the field is focused; losing focus detaches it.
     * setOnFocusChangeListener replaces any earlier focus listener, so rebinding the same view
     * swaps in the new row's watcher.
     */
    private fun listenerEt(et_teach_fee: EditText, myTextWatcher: TextWatcher) {
        et_teach_fee.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                et_teach_fee.addTextChangedListener(myTextWatcher)
            } else {
                et_teach_fee.removeTextChangedListener(myTextWatcher)
            }
        }
    }


    override val layoutId: Int
        get() = R.layout.item_form_fee_module


}

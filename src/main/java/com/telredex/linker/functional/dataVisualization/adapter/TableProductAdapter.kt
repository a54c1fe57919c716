/*
 * Renders one ranking row showing a product's rank, name, spec, target and completion rate, with a
 * dash for a missing name or spec.
 */
package com.telredex.linker.functional.dataVisualization.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.dataVisualization.bean.VTargetProductBean
import com.telredex.linker.functional.utils.MyMathUtils

class TableProductAdapter : BaseQuickAdapter<VTargetProductBean, BaseViewHolder>(R.layout.item_table_product) {

    override fun convert(holder: BaseViewHolder, item: VTargetProductBean) {
        // The rank is the item's 0-based position in the data plus one. The rate is multiplied by
        // 100 before doubleRounding, while the colour test uses the raw fraction: a completeRate
        // of 0.25 is below 0.3, so it takes the first colour.
        holder.setText(R.id.tv_paiming, (getItemPosition(item) + 1).toString()).setText(R.id.tv_product, item.productName ?: "-")
            .setText(R.id.tv_guige, item.productGuige ?: "-").setText(R.id.tv_zhibiao, MyMathUtils.doubleTrans3(item.targets))
            .setText(R.id.tv_dachenglv, MyMathUtils.doubleRounding((item.completeRate) * 100).toString() + "%") //达成率小于30%为红色，否则为绿色
            .setTextColor(R.id.tv_dachenglv, Color.parseColor(if (item.completeRate < 0.3) "#FFFE5C5C" else "#FF05BA9A"))


    }


}

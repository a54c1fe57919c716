/*
 * Lists chosen TeamBean entries by name, hiding the iv image when from equals "lookBfIng".
 */
package com.telredex.linker.functional.team.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.team.bean.TeamBean

class SelectedTeamAdapter(data: MutableList<TeamBean>,val  from:String="") :  BaseQuickAdapter<TeamBean, BaseViewHolder>(R.layout.rv_selectvistor_item, data) {

    override fun convert(holder: BaseViewHolder, item: TeamBean) {

        // from defaults to empty, so the image shows unless the caller passes that exact value.
        holder.setText(R.id.tv, item.name).setGone(R.id.iv,from=="lookBfIng")


    }
}

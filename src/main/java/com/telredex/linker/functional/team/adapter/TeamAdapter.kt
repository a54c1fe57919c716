/*
 * Renders one level of a team tree as rows of users and groups, each with a checkbox. For a group
 * in multi-select mode, convert walks the group's subtree through analysis, which counts users and
 * checked users into selectedNum and maxNum. convert then shows the count and sets the group's own
 * isChecked from it. Both fields are reset for each group row, so they hold only the last bound
 * group's totals. In single-select search mode, a user's checkbox follows the selectMember map
 * passed in.
 */
package com.telredex.linker.functional.team.adapter

import android.graphics.Color
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.utils.UIUtils

/**
 * @param search 默认false   是否是搜索模式
 * @param isSingle 默认false   是否是单选     true 代表是单选模式
 * @param selectMember 搜索模式下,外部传入的选中成员
 */
class TeamAdapter(data: MutableList<TeamBean>, val from: String="", val search: Boolean = false,val isSingle: Boolean = false,val selectMember: MutableMap<String, TeamBean> = mutableMapOf()) :
    BaseQuickAdapter<TeamBean, BaseViewHolder>(R.layout.item_team_new, data) {

    /**
     * Checked users and total users under the group being bound; only analysis increments them.
     */
    var selectedNum = 0
    var maxNum = 0


    override fun convert(holder: BaseViewHolder, item: TeamBean) {
        val view = holder.getView<CheckBox>(R.id.checkbox)


       //判断是否是单选
        if (isSingle) {
            holder.getView<TextView>(R.id.tv_name).maxWidth = UIUtils.dip2Px(300)
        }

        // Avatar text is the last two characters of the name, so a four-character name shows only
        // its final two.
        holder.setText(R.id.tv_name, item.name).setText(R.id.tv_company, "${item.companyName ?: ""}/${item.officeName ?: ""}")
            .setGone(R.id.tv_company, !search || from=="follow")
            .setText(R.id.tv_pic_name, if (item.name.length <= 2) item.name else item.name.substring(item.name.length - 2))
            .setGone(R.id.tv_pic_name, item.isUserdata).setGone(R.id.checkbox,from=="lookBfIng")




        if (item.isUserdata) {
            holder.setGone(R.id.tv_pic_name, false).setVisible(R.id.tv_num, false).setText(
                R.id.tv_pic_name,
                if (item.name.length <= 2) item.name else item.name.substring(item.name.length - 2)
            )

            // With no outside selection, every user row shows as checked; otherwise only ids
            // present in selectMember are checked.
            if (search&&isSingle) {
                if (selectMember.isEmpty()) {
                    view.isChecked = true
                } else {
                    view.isChecked = selectMember[item.id] != null
                }
            }

        } else {
            holder.setGone(R.id.tv_pic_name, true).setVisible(R.id.tv_num, true)
            //非单选模式
           if (!isSingle) {
               selectedNum = 0
               maxNum = 0
               analysis(item.childList)
               // Example: a group with 5 users, 2 of them checked, shows (2/5人); all 5 checked
               // marks the group checked and shows (5人); none checked shows (5人) in dark text.
               if (selectedNum == 0) {
                   item.isChecked = false
                   holder
                       .setText(R.id.tv_num, "  (${maxNum}人)")
                       .setTextColor(R.id.tv_num, Color.parseColor("#222222"))
               } else {
                   if (maxNum == selectedNum) {
                       item.isChecked = true
                       holder
                           .setText(R.id.tv_num, "  (${maxNum}人)")
                           .setTextColor(R.id.tv_num, Color.parseColor("#FF05BA9A"))
                   } else {
                       item.isChecked = false
                       holder
                           .setText(R.id.tv_num, "  ($selectedNum/${maxNum}人)")
                           .setTextColor(R.id.tv_num, Color.parseColor("#FF05BA9A"))
                   }
               }
           } else {
               holder.setVisible(R.id.tv_num, false)
           }
        }

        // Outside single-select search, the checkbox mirrors the item's own isChecked, including
        // the group value just computed.
        if (!search || !isSingle) {
            view.isChecked = item.isChecked
        }


        if (from == "lookBfIng") {
            holder.setGone(R.id.tv_bf_ing, item.isChecked == false)

        }


    }


    private fun analysis(teamList: List<TeamBean>?) {

        if (teamList == null) {
            return
        }

        for (teamBean in teamList) {
            if (teamBean.isUserdata) {
                // Counts only user leaves and recurses into nested groups; a null childList adds
                // nothing.
                maxNum++
                if (teamBean.isChecked) {
                    selectedNum++
                }
            } else {
                analysis(teamBean.childList)
            }
        }


    }


}

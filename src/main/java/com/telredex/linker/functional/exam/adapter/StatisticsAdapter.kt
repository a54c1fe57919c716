/*
 * Binds exam records either as a ranking list or as one person's own history, chosen by isPerson,
 * while examType decides which columns appear. Each bind first sets texts and visibility from the
 * record. Then a zero userTime overrides the time, score and wrong-count cells with a dash and
 * greys them. Finally the avatar is loaded or cleared.
 */
package com.telredex.linker.functional.exam.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.exam.bean.ExamRecordBean
import com.telredex.linker.functional.utils.DateUtils

class StatisticsAdapter(
    val examType: Int = 0,//0公共的 1每日、每周
    private val isPerson: Boolean = false//false 榜单 true 个人记录
) :
    BaseQuickAdapter<ExamRecordBean, BaseViewHolder>(R.layout.item_exam_statistics) {
    override fun convert(holder: BaseViewHolder, item: ExamRecordBean) {
        // In personal mode the avatar frame and name are hidden. The wrong count shows only for
        // examType 1, and a ranking of examType 1 hides the time and shows the attempt count
        // instead of a score.
        holder.setGone(R.id.fl_head, isPerson)
            .setGone(R.id.tv_user_name, isPerson)
            .setGone(R.id.ll_wrong, examType != 1)
            .setGone(R.id.tv_use_time, examType == 1&&isPerson.not())
            .setText(R.id.tv_user_name, item.userName ?: "")
            .setText(R.id.tv_ranking, "${getItemPosition(item)+1}")
            .setText(R.id.tv_wrong_num, "${item.userWrong}")
            .setText(R.id.tv_use_time, "用时${DateUtils.convertSecondsToTimeString(item.userTime)}")
            .setText(
                R.id.tv_times_core,
                if (examType == 1&&isPerson.not()) (if (item.answerCount == 0) "  -  " else "${item.answerCount}次")
                else "${item.userScore}分"
            ).setText(R.id.tv_head,
                (if ((item.userName?.length
                        ?: 0) > 2
                ) item.userName?.substring(item.userName!!.length - 2)
                else item.userName) ?: ""
            )
        // A zero time overrides cells already set above, so this block must stay after that chain.
        if (item.userTime == 0) {
            holder.setText(R.id.tv_use_time, "  -  ")
                .setText(R.id.tv_times_core, "  -  ")
                .setText(R.id.tv_wrong_num, "  -  ")
                .setTextColor(R.id.tv_user_name, Color.parseColor("#909090"))
                .setTextColor(R.id.tv_use_time, Color.parseColor("#909090"))
                .setTextColor(R.id.tv_wrong, Color.parseColor("#909090"))
                .setTextColor(R.id.tv_wrong_num, Color.parseColor("#909090"))
                .setTextColor(R.id.tv_times_core, Color.parseColor("#909090"))
        } else {
            holder.setTextColor(R.id.tv_user_name, Color.parseColor("#404040"))
                .setTextColor(R.id.tv_use_time, Color.parseColor("#404040"))
                .setTextColor(R.id.tv_wrong, Color.parseColor("#ff707070"))
                .setTextColor(R.id.tv_wrong_num, Color.parseColor("#404040"))
                .setTextColor(R.id.tv_times_core, Color.parseColor("#ff05ba9a"))
        }
        if (isPerson) {
            val endTime = item.endTime
            // The end time is set only when present; otherwise tv_end_time keeps what it showed
            // before.
            if (!endTime.isNullOrEmpty())
                holder.setText(R.id.tv_end_time, DateUtils.convertDateFormat(endTime))
        }
        // With no avatarUrl, iv_head's image is cleared and the view is hidden.
        if (item.avatarUrl.isNullOrEmpty().not()) {
            holder.getView<ImageView>(R.id.iv_head).apply {
                visibility = View.VISIBLE
                Glide
                    .with(this@StatisticsAdapter.context)
                    .load(item.avatarUrl)
                    .into(this)
            }
        } else {
            holder.getView<ImageView>(R.id.iv_head).apply {
                Glide.with(this@StatisticsAdapter.context).clear(this)
                visibility = View.GONE
            }
        }
    }
}

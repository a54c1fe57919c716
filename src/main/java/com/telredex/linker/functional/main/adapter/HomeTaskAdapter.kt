/*
 * Binds Task rows for a home task list in two modes: the item_home_task layout gives an individual
 * view, and any other layout gives a team view (isTeam). The full convert sets status icons,
 * badges, names, swipe permission and the duration block, with later steps overriding earlier
 * ones. In individual mode, init starts a one-second interval that changes each Task's tingliuTime
 * and shenyuTime. It then triggers "update-time" partial rebinds, which the payload convert uses
 * to refresh only the counters. The full bind resyncs those counters from signInDate and
 * AppConst.orgSignTimeBean, and destroy() must be called to stop the interval.
 */
package com.telredex.linker.functional.main.adapter

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.utils.TaskUtils
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.myview.SwipeMenuLayout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class HomeTaskAdapter(layoutId: Int, val showGreyBg: Boolean = false) : BaseQuickAdapter<Task, BaseViewHolder>(layoutId, null) {
    /**
     * Holds the interval subscription; it stays null in team mode, so destroy() has nothing to
     * dispose there.
     */
    private var disposable: Disposable? = null
    val isTeam = layoutId != R.layout.item_home_task
    /**
     * Runs on the main looper. A what=1 message carries the adapter position in arg1, and
     * notifyItemChanged with a payload routes to the payload convert overload instead of the full
     * bind.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                notifyItemChanged(msg.arg1, "update-time")
            }
        }
    }

    /**
     * Individual mode only; refreshes the elapsed-time digits and the countdown from the values
     * the timer has just changed, without redoing the rest of the row.
     */
    override fun convert(holder: BaseViewHolder, item: Task, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (!isTeam && data.size > 0) {
            if (isToday(item)) {
                // && binds tighter than ||, so status "5" qualifies only while feedbackId is
                // empty; "2", "3" and "8" always qualify. The same condition appears in the full
                // bind and must stay in step with it.
                if (item.status == "2" || item.status == "3" || item.status == "5" && item.feedbackId.isNullOrEmpty() || item.status == "8") {
                    if (item.tingliuTime > 0) {
                        val tingliu = CreateTimeUtils.secondFormatHM(item.tingliuTime)
                        // The formatted text is expected to split on 时 and 分 into three parts
                        // (hours, minutes, rest). Any other shape leaves the digits as they were,
                        // so 3 hours 7 minutes shows "03" and "07".
                        val split = tingliu.split("时", "分")
                        if (split.size == 3) {
                            val hours = split[0].toInt()
                            val hoursText = String.format("%02d", hours)
                            val minutes = split[1].toInt()
                            val minutesText = String.format("%02d", minutes)
                            holder.setText(R.id.tv_hour, hoursText).setText(R.id.tv_minute, minutesText)
                        }
                    } else {
                        holder.setText(R.id.tv_hour, "00").setText(R.id.tv_minute, "00")
                    }
                    // While shenyuTime is positive, it is shown as a countdown on the dark
                    // background. At zero or below, the text is cleared and the icon becomes
                    // sign-out for status "8" or feedback otherwise.
                    if (item.shenyuTime > 0) {
                        holder.setText(R.id.tv_opera, CreateTimeUtils.secondFormatMS(item.shenyuTime) ?: "").setBackgroundResource(R.id.tv_opera, R.drawable.home_view_feedback_background_heihui)
                    } else {
                        holder.setText(R.id.tv_opera, "")
                        if (item.status == "8") {
                            holder.setBackgroundResource(R.id.tv_opera, R.mipmap.icon_task_signout)
                        } else {
                            holder.setBackgroundResource(R.id.tv_opera, R.mipmap.icon_task_feedback)
                        }
                    }
                }

            }
        }
    }

    /**
     * Full bind. Views are recycled, so each visibility is reset first, then overridden in order:
     * status branch, today override, individual/team split, activity override, org name width,
     * then the phone-visit hide.
     */
    override fun convert(holder: BaseViewHolder, item: Task) {
        var canSwipe: Boolean
        val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipeMenuLayout)
        val ivStatus = holder.getView<ImageView>(R.id.iv_status)
        val taskType = TaskUtils.getTaskTypeString(item.taskType ?: "")
        // Lexicographic compare of the date part of startTime with today. A value of zero or more
        // means the start date is today or later, and it assumes both strings share one date
        // format. startTime must have at least 10 characters or substring throws.
        val timeFlag = item.startTime.substring(0, 10).compareTo(CreateTimeUtils.getToday_day())
        if (showGreyBg) {
            swipeMenuLayout.setBackgroundColor(Color.parseColor("#FAFAFA"))
        } else {
            swipeMenuLayout.setBackgroundColor(Color.WHITE)
        }
        // Clears state a recycled row may carry: the status icon is hidden and action text is
        // white. The address icon is hidden for individual orgs and activity tasks.
        holder.setGone(R.id.iv_status, true).setTextColor(R.id.tv_opera, Color.WHITE).setGone(R.id.iv_address, "individual" == item.orgType || "activity" == taskType)
        holder.setText(R.id.tv_task_time, item.timeKey ?: "")
        // Rows that are neither individual nor activity get a fixed HTML-styled prefix before the
        // org name; the others show the plain name.
        val orgName = if ("individual" != item.orgType && "activity" != taskType) Html.fromHtml("<font color='#FFFFFFF'>口.</font>" + (item.orgName ?: "")) else item.orgName ?: ""
        holder.setText(R.id.tv_org_name, orgName)
        // Only swfwType "1" (pending review, orange) and "2" (booked, green) show the badge; any
        // other non-empty value hides and clears it.
        if (!TextUtils.isEmpty(item.swfwType)) {
            holder.setGone(R.id.tv_swfw_status, false)
            when (item.swfwType) {
                "1" -> {
                    holder.setText(R.id.tv_swfw_status, "待审核").setTextColor(R.id.tv_swfw_status, Color.parseColor("#FF8700")).setBackgroundResource(R.id.tv_swfw_status, R.drawable.bg_qianhuangdi_2)
                }
                "2" -> {
                    holder.setText(R.id.tv_swfw_status, "已预约").setTextColor(R.id.tv_swfw_status, Color.parseColor("#05BA9A")).setBackgroundResource(R.id.tv_swfw_status, R.drawable.bg_qianlvdi_2dp)
                }
                else -> {
                    holder.setGone(R.id.tv_swfw_status, true).setText(R.id.tv_swfw_status, "")
                }
            }
        } else holder.setGone(R.id.tv_swfw_status, true)
        // Defaults before the status branch: the follow-up tag shows only when mainTaskId is set,
        // and the duration block and action text are reset.
        holder.setGone(R.id.tv_suifang, item.mainTaskId.isNullOrEmpty())
                .setGone(R.id.ll_zheng_time, true)
                .setText(R.id.tv_opera, "")
        when {
            // Status "1": individual rows show the sign-in action, team rows hide the action.
            item.status == "1" -> {
                if (!isTeam) {
                    holder.setGone(R.id.tv_opera, false)
                            .setBackgroundResource(R.id.tv_opera, R.mipmap.icon_task_sign)
                } else
                    holder.setGone(R.id.tv_opera, true)
                        .setGone(R.id.iv_status, true)
                        .setBackgroundResource(R.id.iv_status, R.mipmap.icon_task_wfk)
            }
            // Status "4" is completed: shows the done icon and the duration taken from actTimeUse.
            item.status == "4" -> {
                holder.setGone(R.id.tv_opera, true)
                        .setGone(R.id.iv_status, false)
                        .setBackgroundResource(R.id.iv_status, R.mipmap.icon_task_ywc)
                val success_second_s = item.actTimeUse
                showDurationUI(success_second_s, holder)
            }
            // Status "5" shows the feedback-done icon when feedbackId is set, otherwise the
            // no-feedback icon.
            item.status == "5" -> {
                holder.setGone(R.id.tv_opera, true)
                        .setGone(R.id.iv_status, false)
                if (item.feedbackId.isNullOrEmpty()) {
                    holder.setBackgroundResource(R.id.iv_status, R.mipmap.icon_task_wfk)
                } else {
                    holder.setBackgroundResource(R.id.iv_status, R.mipmap.icon_task_yfk)
                }
            }
            // Status "7" shows a call action with the call count when it is non-zero. A signState
            // of 10 or more characters counts as finished: the icon replaces the action, and
            // finishFlag "5" selects the feedback-done icon.
            item.status == "7" -> {
                if (!isTeam) {
                    holder.setBackgroundResource(R.id.tv_opera, R.mipmap.icon_task_call).setGone(R.id.tv_opera, false).setText(R.id.tv_opera, "")
                    if (item.callsNum != null) {
                        val numCalls = item.callsNum.toInt()
                        if (numCalls == 0) holder.setText(R.id.tv_opera, "")
                        else holder.setTextColor(R.id.tv_opera, Color.parseColor("#05BA9A")).setText(R.id.tv_opera, "       $numCalls")
                    }
                    if (item.signState == null || item.signState.length < 10) {
                        holder.setGone(R.id.tv_opera, false)
                            .setGone(R.id.iv_status, true)
                    } else {
                        holder.setGone(R.id.tv_opera, true).setGone(R.id.iv_status, false)
                            .setBackgroundResource(R.id.iv_status, (if ("5" == item.finishFlag) R.mipmap.icon_task_yfk else R.mipmap.icon_task_ywc))
                    }
                } else holder.setGone(R.id.tv_opera, true)
            }
            item.status == "8" -> {
                if (!isTeam) {
                    holder.setBackgroundResource(R.id.tv_opera, R.mipmap.icon_task_signout)
                            .setGone(R.id.tv_opera, false)
                } else holder.setGone(R.id.tv_opera, true)
            }
            item.status == "9" -> {
                holder.setGone(R.id.iv_status, false)
                        .setBackgroundResource(R.id.iv_status, R.mipmap.icon_task_yfk)
            }
            // Statuses "2" and "3" give individual rows the feedback action; team rows instead
            // show the no-feedback status icon.
            item.status == "2" || item.status == "3" -> if (!isTeam) {
                holder.setBackgroundResource(R.id.tv_opera, R.mipmap.icon_task_feedback)
                        .setGone(R.id.tv_opera, false)
            } else holder.setGone(R.id.tv_opera, true).setGone(R.id.iv_status, false).setBackgroundResource(R.id.iv_status, R.mipmap.icon_task_wfk)
            else -> holder.setGone(R.id.tv_opera, true).setGone(R.id.iv_status, true)
        }

        // Today's tasks override the status branch from signState. "1" means signed, so the icon
        // depends on feedbackId. A signState of 10 or more characters means finished: finishFlag
        // "5" or "9" shows feedback-done, otherwise the done icon plus the duration.
        if (isToday(item)) {
            if ("1" == item.signState) {
                holder.setGone(R.id.tv_opera, true).setGone(R.id.iv_status, false)
                if (item.feedbackId.isNullOrEmpty()) {
                    holder.setBackgroundResource(R.id.iv_status, R.mipmap.icon_task_wfk)
                } else {
                    holder.setBackgroundResource(R.id.iv_status, R.mipmap.icon_task_yfk)
                }
            } else {
                if (item.signState != null && item.signState.length >= 10) {
                    holder.setGone(R.id.tv_opera, true).setGone(R.id.iv_status, false)
                    if ("5" == item.finishFlag || "9" == item.finishFlag) {
                        holder.setBackgroundResource(R.id.iv_status, R.mipmap.icon_task_yfk)
                    } else {
                        holder.setBackgroundResource(R.id.iv_status, R.mipmap.icon_task_ywc)
                        val success_second_s = item.actTimeUse
                        showDurationUI(success_second_s, holder)
                    }
                }
            }
        }

        if (!isTeam) {
            // Swipe is allowed only when the task is not booked (swfwType "2"), starts today or
            // later, and its type is one of the six listed types.
            swipeMenuLayout.setSwipeEnable((("2" != item.swfwType)) && timeFlag >= 0 && ("distributor" == taskType || "hospital" == taskType || "pharmacy" == taskType || "clinic" == taskType || "market" == taskType || "individual" == taskType))
            if (isToday(item)) {
                // Shows the duration block and recomputes tingliuTime from the wall clock, so a
                // sign-in 90 s ago gives 90. The hour and minute digits are then written by the
                // payload convert on the next tick.
                if (item.status == "2" || item.status == "3" || item.status == "5" && item.feedbackId.isNullOrEmpty() || item.status == "8") {
                    holder.setGone(R.id.ll_zheng_time, false)
                    val inDate = item.signInDate
                    if (!TextUtils.isEmpty(inDate)) {
                        val timeMilli = CreateTimeUtils.dateToStamp(inDate)
                        item.tingliuTime = ((System.currentTimeMillis() - timeMilli) / 1000).toInt()
                    }
                    showShenyuTime(item)
                }

            }
            // "BRAND" hides the object text; pharmacy, clinic and market show the product name;
            // every other type shows the customer. The divider is hidden whenever the text is
            // empty.
            when (taskType) {
                "BRAND" -> {
                    holder.setText(R.id.tv_obj, "")
                            .setGone(R.id.tv_obj, true)
                            .setGone(R.id.shu_xian, true)
                }
                "pharmacy", "clinic", "market" -> {
                    holder.setText(R.id.tv_obj, item.productName
                            ?: "").setGone(R.id.tv_obj, item.productName.isNullOrEmpty())
                            .setGone(R.id.shu_xian, item.productName.isNullOrEmpty())
                }
                else -> {
                    holder.setText(R.id.tv_obj, item.cusName
                            ?: "").setGone(R.id.tv_obj, item.cusName.isNullOrEmpty())
                            .setGone(R.id.shu_xian, item.cusName.isNullOrEmpty())
                }
            }
        } else {
            if (item.status.isNullOrEmpty() || item.status == "0" || item.status == "1") {
                // Team swipe needs a status that is empty, "0" or "1", and a taskType that is "0"
                // or numeric above 500. For example "901" passes and "abc" becomes 0 and fails.
                // The task must also lack feedback and mainTaskId, not be the current user's own,
                // not be a follow task, and startTimeBefore must be negative.
                if (item.taskType == "0" || (item.taskType?.toIntOrNull() ?: 0) > 500) {
                    canSwipe = item.feedbackId.isNullOrEmpty() && item.createById != AppConst.USER.id && item.mainTaskId.isNullOrEmpty() && !item.fllowTask && startTimeBefore(item) < 0

                } else canSwipe = false
            } else canSwipe = false
            swipeMenuLayout.setSwipeEnable(canSwipe)
            // true selects the customer name and false the product name, matching the individual
            // branch's choice.
            val hideProduct: Boolean = when (taskType) {
                "pharmacy", "clinic", "market" -> {
                    false
                }
                else -> {
                    true
                }
            }
            // The action view is made invisible rather than gone, so it still takes space in team
            // rows, and the object text shows the assigned user's name.
            holder.setVisible(R.id.tv_opera, false)
                    .setGone(R.id.tv_product_or_customer, false)
                    .setText(R.id.tv_product_or_customer, if (hideProduct) item.cusName else item.productName)
                    .setText(R.id.tv_obj, item.user.name ?: "").setGone(R.id.tv_obj, item.user.name.isNullOrEmpty())
                    .setGone(R.id.shu_xian, item.user.name.isNullOrEmpty())
            // Reads back the text just set, so a null or empty name hides the product or customer
            // view.
            holder.setGone(R.id.tv_product_or_customer, holder.getView<TextView>(R.id.tv_product_or_customer).text.length == 0)
        }

        if ("activity" == taskType) {
            // The activity action appears only in individual mode, for taskType other than "151"
            // and "152", with actStatus below 2, and only when the current user is mainHead.
            if (!isTeam && item.taskType != "151" && item.taskType != "152" && item.actStatus < 2 && AppConst.USER.id == item.mainHead) {
                holder.setGone(R.id.tv_opera, false).setBackgroundResource(R.id.tv_opera, R.mipmap.icon_task_activity)
            } else holder.setGone(R.id.tv_opera, true)
            // Activity rows show the title instead of the org name and never show the status icon
            // or duration block.
            holder.setText(R.id.tv_org_name, item.taskTitle ?: "")
                    .setGone(R.id.iv_status, true)
                    .setGone(R.id.ll_zheng_time, true)
                    .setGone(if (!isTeam) R.id.ll_zheng_time else R.id.tv_product_or_customer, true)
            if (isTeam) {
                holder.setText(R.id.tv_obj, item.user.name ?: "").setGone(R.id.tv_obj, item.user.name.isNullOrEmpty())
                        .setGone(R.id.shu_xian, item.user.name.isNullOrEmpty())
            }
        }


        // When the status icon is showing, the org name is capped at 300 dp so both fit.
        if (ivStatus.visibility == View.VISIBLE) {
            val textView = holder.getView<TextView>(R.id.tv_org_name)
            textView.maxWidth = UIUtils.dip2Px(300)
        }
        // Type "1101" and "dhbf" visits never show the duration block, whatever earlier steps
        // decided.
        if ("1101" == taskType || "dhbf" == item.visitValue || "dhbf" == item.visitType) {
            holder.setGone(R.id.ll_zheng_time, true)
        }
    }

    /**
     * Accepts either "HH:MM:SS" or a seconds count, which is formatted and split like the payload
     * convert. Leftover seconds round the minutes up, so "01:58:18" shows "01" and "59". Null,
     * empty or other shapes leave the block as it was.
     */
    private fun showDurationUI(success_second_s: String?, holder: BaseViewHolder) {
        if (!success_second_s.isNullOrEmpty()) {
            var list: List<String>
            if (success_second_s.contains(":")) {// 01:58:18
                list = success_second_s.split(":")
            } else {
                // A value that is not numeric is treated as 0 seconds.
                val timeFormatted = CreateTimeUtils.secondFormatHM(success_second_s?.toIntOrNull() ?: 0)
                list = timeFormatted.split("时", "分")
            }
            if (list.size == 3) {
                var hour = String.format("%02d", list[0].toInt())
                var second: Int = list[2].toInt()
                var minute: Int = list[1].toInt()
                if (second > 0) {
                    minute += 1
                }
                var min = String.format("%02d", minute)

                holder.setGone(R.id.ll_zheng_time, false)
                        .setText(R.id.tv_hour, hour)
                        .setText(R.id.tv_minute, min)
            }
        }
    }

    /**
     * Takes the first 19 characters of startTime, so it needs a full date-time string, and passes
     * them with the current time to compareTime.
     */
    private fun startTimeBefore(item: Task): Int {
        val date1 = item.startTime.substring(0, 19)
        val date2 = CreateTimeUtils.createCurrentTime_Second()
        return CreateTimeUtils.getInstance().compareTime(date1, date2)
    }

    /**
     * Individual layouts only. Observable.interval emits on RxJava's computation scheduler, so
     * each tick posts its work to the main-thread handler, which changes the counters and sends
     * one message per row. Row positions are shifted by the header count because
     * notifyItemChanged takes adapter positions.
     */
    init {
        if (!isTeam) {
            disposable = Observable.interval(1, TimeUnit.SECONDS).subscribe {
                mHandler.post {
                    if (data.size > 0) {
                        data.forEachIndexed { index, task ->
                            task.tingliuTime += 1
                            task.shenyuTime -= 1
                            val message = mHandler.obtainMessage(1)
                            message.arg1 = if (hasHeaderLayout()) index + headerLayoutCount else index
                            mHandler.sendMessage(message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes pending ticks and messages, then disposes the interval; until it is disposed, the
     * interval keeps posting to the handler.
     */
    fun destroy() {
        mHandler.removeCallbacksAndMessages(null)
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Applies only when the cached sign record belongs to this task's org and the current user.
     * Remaining time is the per-org-type limit minus the seconds since signTime: a 600 limit with
     * a sign-in 240 s ago gives 360. Results of zero or less leave shenyuTime unchanged.
     */
    private fun showShenyuTime(task: Task) {
        if (AppConst.orgSignTimeBean.orgId == task.orgId && AppConst.orgSignTimeBean.userId == AppConst.USER.id) {
            val used = ((System.currentTimeMillis() - AppConst.orgSignTimeBean.signTime) / 1000).toInt()
            val shenyuTimeint = when (task.orgType) {
                "hospital" -> {
                    AppConst.Same_org_sign_out_time_hospital - used
                }
                "distributor" -> {
                    AppConst.Same_org_sign_out_time_distributor - used
                }
                "pharmacy" -> {
                    AppConst.Same_org_sign_out_time_pharmacy - used
                }
                "clinic" -> {
                    AppConst.Same_org_sign_out_time_clinic - used
                }
                "market" -> {
                    AppConst.Same_org_sign_out_time_market - used
                }
                "individual" -> {
                    AppConst.Same_org_sign_out_time_individual - used
                }
                "901" -> {
                    AppConst.Same_org_sign_out_time_brand - used
                }
                else -> 0
            }
            if (shenyuTimeint > 0) {
                task.shenyuTime = shenyuTimeint
            }
        }

    }

    /**
     * Compares the date parts (first 10 characters) of today and startTime; both strings must be
     * at least that long.
     */
    private fun isToday(task: Task): Boolean {
        val format = CreateTimeUtils.getToday()
        val todayStr = format.substring(0, 10)
        val startTimeStr = task.startTime.substring(0, 10)
        return todayStr == startTimeStr
    }


}

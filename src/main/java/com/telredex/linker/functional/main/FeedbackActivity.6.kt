package com.telredex.linker.functional.main

import android.view.View
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityFeedbackBinding
import com.telredex.linker.functional.main.adapter.CustomerAdapter
import com.telredex.linker.functional.main.adapter.SummaryAdapter
import com.telredex.linker.functional.main.presenter.TaskPresenter
import com.telredex.linker.functional.utils.TaskUtils
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.bean.TeamUser
import com.telredex.linker.utils.utils.MathHelper
import kotlinx.coroutines.CoroutineScope

class FeedbackActivity :
        BaseActivity<ActivityFeedbackBinding, TaskPresenter>(), IView, CoroutineScope {

    private var taskStatus: String? = null

    private var isTeam: Boolean = false
    private var signState: String? = null
    private var deviceLat: String? = null
    private var deviceLon: String? = null
    private var taskTypeStr: String = ""
    private var isFeedbackPage: Boolean = false

    private lateinit var taskLayoutAdapter: TaskLayoutAdapter
    private lateinit var taskLayoutPicAdapter: TaskLayoutPicAdapter

    private var customerAdapter: CustomerAdapter? = null
    private lateinit var summaryAdapter: SummaryAdapter
    private var isOtc: Boolean = false

    // visitValue 或 visitType 为 dhbf
    private var isDhBf: Boolean = false

    private var goCall: Boolean = false

    // 拨打电话次数
    private var callsNum: Int = 0

    private fun showTaskDetail(task: Task) {
        // The task type string and isOtc are resolved only on the first call; later calls reuse
        // the cached values even if task.taskType differs.
        if (taskTypeStr.isEmpty()) {
            taskTypeStr = TaskUtils.getTaskTypeString(task.taskType)
            isOtc = TaskUtils.isOtc(taskTypeStr)
        }
        if ("individual" == taskTypeStr ||
                        "individual" == task.orgType
        ) {
            vb.ivAddress.visibility = View.GONE
        }

        deviceLon = task.lon
        deviceLat = task.lat
        // Status and sign state fall back to the values held by the activity when the task arrives
        // without them, and every status check below relies on that.
        if (task.status.isNullOrEmpty()) {
            task.status = taskStatus
        }
        if (task.signState.isNullOrEmpty()) {
            task.signState = signState
        }
        isDhBf =
                "dhbf" == task.visitValue ||
                        "dhbf" == task.visitType

        vb.tvOrg.text = task.orgName ?: ""

        if (!task.remarks.isNullOrEmpty()) {
            // show remarks
            vb.llTaskDescribe.visibility = View.VISIBLE
            vb.tvTaskDescribe.text = task.remarks
        }

        val customerList = task.customerList
        if (customerList != null && customerList.isNotEmpty()) {
            // A non-empty customerList wins; otherwise the single customer is wrapped in a list.
            // If neither is present, the adapter keeps whatever it held before.
            customerAdapter?.setNewInstance(customerList)
        } else if (task.customer != null) {
            val list: MutableList<TeamUser> = mutableListOf<TeamUser>()
            list.add(task.customer)
            customerAdapter?.setNewInstance(list)
        }

        // otc
        if (isOtc) {
            // Market OTC tasks leave the medical switch untouched.
            if ("market" != taskTypeStr) {
                vb.switchYibao.isChecked = task.isMedical == 1
            }
        }

        if ("1101" == taskTypeStr) {
            vb.rlNick.visibility = View.VISIBLE
            vb.tvNick.text = task.nickName ?: "未识别"

            vb.rlWriteDuration.visibility = View.VISIBLE
            val useMinute: String = task.actTimeUse
            // A non-numeric or missing actTimeUse becomes 0, in which case the duration falls back
            // to callsTime.
            val t: Int = useMinute.toIntOrNull() ?: 0
            // 拆分到小时 分钟 秒
            vb.tvWriteDuration.text =
                    (if (t == 0) CreateTimeUtils.secondFormatHMS(task.callsTime)
                    else CreateTimeUtils.secondFormatHMS(t))
        }

        // 任务日期（计划），从两个字段中确认一个不为空
        val inDate =
                if (!task.startTime.isNullOrEmpty()) task.startTime
                else if (!task.endTime.isNullOrEmpty()) task.endTime else "2022-10-26 10:00"

        // In team view the action button is always hidden, and the title shows the owner's name
        // only when the task belongs to someone other than the current user.
        if (isTeam) {
            vb.includeTitle.tvRight.visibility = View.INVISIBLE
            if (task.user != null && AppConst.USER.id != task.user.id) {
                vb.includeTitle.tvTitle.text = task.user.name + "任务"
            }
        } else {
            vb.includeTitle.tvRight.visibility = View.VISIBLE
            // A task counts as not yet filled when OTC has no feedBackId or non-OTC has no sumUp;
            // the same test is repeated below to hide the stock, picture and summary sections.
            if ((isOtc && task.feedBackId.isNullOrEmpty()) ||
                            (!isOtc && task.sumUp.isNullOrEmpty())
            ) {
                // 未填写
                if (TaskUtils.isToday(inDate)) {
                    vb.includeTitle.tvTitle.text = "反馈任务"
                    if ("1" == task.status) {
                        vb.includeTitle.tvTitle.text = "查看任务"
                        vb.includeTitle.tvRight.visibility = View.INVISIBLE
                    } else if ("4" == task.status) {
                        vb.includeTitle.tvTitle.text = "查看任务"
                        vb.includeTitle.tvRight.visibility = View.INVISIBLE
                    } else if ("5" == task.status) {
                        vb.includeTitle.tvTitle.text = "查看任务"
                        if (isOtc) {
                            vb.includeTitle.tvRight.visibility = View.INVISIBLE
                        } else {
                            if (!task.suppletNotes.isNullOrEmpty()) {
                                vb.includeTitle.tvRight.visibility = View.INVISIBLE
                            } else if (!task.status.isNullOrEmpty()) {
                                vb.includeTitle.tvRight.text = "补充"
                            } else {
                                vb.includeTitle.tvRight.visibility = View.INVISIBLE
                            }
                        }
                    } else if ("7" == task.status) {
                        vb.includeTitle.tvRight.text = "提交"
                    } else if ("0" != task.status && !task.status.isNullOrEmpty()
                    ) {
                        if ("8" == task.status) {
                            vb.includeTitle.tvRight.text = "签退"
                        } else {
                            vb.includeTitle.tvRight.text = "提交并签退"
                        }
                    } else if (isDhBf) {
                        vb.includeTitle.tvRight.text = "提交"
                    } else {
                        vb.includeTitle.tvTitle.text = "查看任务"
                        vb.includeTitle.tvRight.visibility = View.INVISIBLE
                    }
                } else {
                    if (isOtc) {
                        vb.includeTitle.tvRight.visibility = View.INVISIBLE
                    } else {
                        if (!task.suppletNotes.isNullOrEmpty()) {
                            vb.includeTitle.tvRight.visibility = View.INVISIBLE
                        } else if (!task.status.isNullOrEmpty()) {
                            vb.includeTitle.tvRight.text = "补充"
                        } else {
                            vb.includeTitle.tvRight.visibility = View.INVISIBLE
                        }
                    }
                }
            } else {
                // 已填写
                if (TaskUtils.isToday(inDate) &&
                                ("2" == task.signState || "8" == task.status)
                ) {
                    vb.includeTitle.tvTitle.text = "反馈任务"
                    vb.includeTitle.tvRight.text = "签退"
                } else {
                    vb.includeTitle.tvTitle.text = "查看任务"
                    if (isOtc) {
                        vb.includeTitle.tvRight.visibility = View.INVISIBLE
                    } else {
                        if (task.suppletNotes.isNullOrEmpty()) {
                            vb.includeTitle.tvRight.text = "补充"
                        } else {
                            vb.includeTitle.tvRight.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }

        // isFeedbackPage is derived from the button label set in the title block above, so that
        // block must run first, and renaming any of these label strings silently changes which
        // mode the page enters.
        if ("提交并签退" == vb.includeTitle.tvRight.text.toString() ||
                        "提交" == vb.includeTitle.tvRight.text.toString()
        ) {
            // 可编辑，可提交
            isFeedbackPage = true

            // 同时创建任务
            showSameCreateTimePicListTip()

            if ("BRAND" != taskTypeStr) {
                vb.rlReserve.visibility = View.VISIBLE
            }

            // 检查是否是模拟器
            checkIsEmulator()

            // 模板
            vb.rvPicLayout.adapter = taskLayoutAdapter

            if (isDhBf) {
                customerAdapter?.isDHBF(true)

                // goCall is cleared before dialing, so the automatic phone lookup runs at most
                // once per flag, and only for the first customer in the adapter.
                if (goCall && TaskUtils.isToday(task.startTime)) {
                    goCall = false
                    customerAdapter?.let {
                        if (it.data.size > 0) {
                            val cusId: String = it.data[0].id
                            val cusName = it.data[0].cusName

                            requestCusPhone(cusId, cusName)
                        }
                    }
                }
            }
        } else {
            // 不可编辑，不能提交
            isFeedbackPage = false

            // Sign-out also needs the emulator check, even though the page is read-only.
            if ("签退" == vb.includeTitle.tvRight.text.toString()) {
                checkIsEmulator()
            }

            vb.rvPicLayout.adapter = taskLayoutPicAdapter
            summaryAdapter.setIsDetail(true)
            vb.switchReserve.isEnabled = false
            vb.etKucun.isEnabled = false
            vb.etJinhuo.isEnabled = false
            vb.switchYibao.isEnabled = false
            if (!task.suppletNotes.isNullOrEmpty()) {
                // show supplement
                vb.llSupplement.visibility = View.VISIBLE
                vb.tvTaskSupplement.text = task.suppletNotes
                vb.tvSupplementTime.text = task.suppletDate
            }

            if ((isOtc && task.feedBackId.isNullOrEmpty()) || (!isOtc && task.sumUp.isNullOrEmpty())
            ) {
                vb.llPharmacyStock.visibility = View.GONE
                vb.tvStockUpdateDate.visibility = View.GONE
                vb.rlYibao.visibility = View.GONE

                // 照片图层 附件
                vb.rvPicLayout.visibility = View.GONE
                vb.llJp.visibility = View.GONE
                vb.rvSummary.visibility = View.GONE
            }
        }

        if ("1" == task.quickFlag) {
            // 快速拜访
            vb.rlQuickTime.visibility = View.VISIBLE
            // substring(0, 16) keeps "yyyy-MM-dd HH:mm" from a "yyyy-MM-dd HH:mm:ss" value; it
            // throws if startTime is null or shorter than 16 characters, since this branch does
            // not check it.
            vb.tvQuickTime.text = task.startTime.substring(0, 16)
        } else {
            if (!task.startTime.isNullOrEmpty()) {
                vb.rlPlanTime.visibility = View.VISIBLE
                // The end part uses substring(11, 16) to show only "HH:mm", so endTime must also
                // be a full timestamp of at least 16 characters.
                vb.tvPlanTime.text =
                        "${task.startTime.substring(0, 16)}~${task.endTime.substring(11, 16)}"
            }

            if (isDhBf) {
                // 拨打电话次数
                if (task.callsNum != null && task.callsNum.toInt() > 0) {
                    callsNum = task.callsNum.toInt()
                    vb.rlCallTime.visibility = View.VISIBLE
                    vb.rlCallDuration.visibility = View.VISIBLE
                    vb.tvCallTime.text = "${task.callsNum}"
                    vb.tvCallDuration.text =
                            MathHelper.getTimeFromInteger_(
                                    task.callsTime
                            )
                }
            } else {

                if (task.signInDate != null) {
                    vb.rlSignTime.visibility = View.VISIBLE
                    if (task.signOutDate != null) {
                        // The same slicing as the plan time: the date and time of sign-in, then
                        // only the hour and minute of sign-out.
                        vb.tvSignTime.text =
                                "${task.signInDate.substring(0, 16)}~${task.signOutDate.substring(11, 16)}"
                    } else {
                        vb.tvSignTime.text = task.signInDate.substring(0, 16)
                    }
                } else {
                    vb.rlSignTime.visibility = View.GONE
                }

                if (!task.signOutDate.isNullOrEmpty() && task.actTimeUse != null) {
                    vb.llStayTime.visibility = View.VISIBLE
                    vb.tvStayTime.text = task.actTimeUse
                } else {
                    vb.llStayTime.visibility = View.GONE
                }
            }
        }

        if (!task.followUserName.isNullOrEmpty()) {
            // When mainTaskId is set, this task follows another, so the row shows the main visitor
            // (visitUserName) rather than the follower.
            if (!task.mainTaskId.isNullOrEmpty()) {
                vb.rlMainPerson.visibility = View.VISIBLE
                vb.tvMainPerson.text = task.visitUserName
            } else {
                vb.rlFollowPerson.visibility = View.VISIBLE
                vb.tvFollowPerson.text = task.followUserName
            }
        }

        vb.tvVisitType.text =
                if ("BRAND" == taskTypeStr) {
                    // For BRAND the product row is hidden as a side effect while the label text is
                    // being chosen.
                    vb.rlProduct.visibility = View.GONE
                    "品牌展示"
                } else {
                    (if (isOtc) task.visitTypeName else task.visitType) ?: ""
                }
        if (isOtc) {
            vb.tvProduct.text = task.productName
        } else {
            if (task.productList != null && task.productList.size > 0) {
                if (task.productList.size > 1) {
                    // For example, three products starting with A display as "A+2".
                    vb.tvProduct.text =
                            "${task.productList[0].productName}+${task.productList.size - 1}"
                } else {
                    vb.tvProduct.text = task.productList[0].productName ?: ""
                }
            }
        }

        if (!task.fileNumber.isNullOrEmpty()) {
            // fileNumber must be an integer string here, because toInt throws on anything else;
            // zero keeps the row hidden.
            val fileNumber = task.fileNumber.toInt()
            if (fileNumber > 0) {
                vb.rlFile.visibility = View.VISIBLE
                vb.tvFile.text = task.fileNumber
            }
        }

        // 是否预约 (经销商任务)
        if ("distributor" == taskTypeStr) {
            vb.rlIsReserve.visibility = View.VISIBLE
            // Only planAdd "2" counts as reserved. For swfwType "3" it shows 否, for "1" the row is
            // disabled with no arrow, and any other value shows 是.
            if ("2" == task.planAdd) {
                if ("3" == task.swfwType) {
                    // 已驳回
                    vb.tvIsReserve.text = "否"
                } else {
                    if ("1" == task.swfwType) {
                        vb.tvIsReserve.isEnabled = false
                        vb.tvIsReserve.setCompoundDrawables(null, null, null, null)
                    }
                    vb.tvIsReserve.text = "是"
                }
                // Only swfwType "2" and "3" open a dialog; any other value ignores the click.
                // Missing reviewer name or time is shown as "-".
                vb.tvIsReserve.setOnClickListener {
                    when (task.swfwType) {
                        "2" -> {
                            // 已通过
                            val (name, time) =
                                    if (task.boyaTaskCheck != null) {
                                        val checkName = task.boyaTaskCheck.checkName ?: "-"
                                        val checkTime = task.boyaTaskCheck.checkTime ?: "-"
                                        checkName to checkTime
                                    } else "-" to "-"
                            showReserveDialog("审核状态：已通过", "审核人：$name", "审核时间：$time")
                        }
                        "3" -> {
                            // 已驳回
                            val (name, time) =
                                    if (task.boyaTaskCheck != null) {
                                        val checkName = task.boyaTaskCheck.checkName ?: "-"
                                        val checkTime = task.boyaTaskCheck.checkTime ?: "-"
                                        checkName to checkTime
                                    } else "-" to "-"
                            showReserveDialog("审核状态：已驳回", "审核人：$name", "审核时间：$time")
                        }
                    }
                }
            } else {
                vb.tvIsReserve.text = "否"
                vb.tvIsReserve.setCompoundDrawables(null, null, null, null)
            }
        }
    }
}

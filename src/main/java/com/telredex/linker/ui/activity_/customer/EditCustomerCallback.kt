/*
 * Handles the reply to saving an edited customer. The waiting dialog is closed on every outcome.
 * Success raises AppConst.NEEDFRESH, returns RESULT_OK and finishes, while a 7000001 code opens
 * the duplicate-phone dialog with the team user's org and user ids.
 */
package com.telredex.linker.ui.activity_.customer

import android.app.Activity
import com.google.gson.Gson
import com.telredex.linker.config.AppConst
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.gson.AddCustomer
import com.telredex.linker.utils.utils.OkHttpUtils_

class EditCustomerCallback(private val activity: AddCustomerActivity) :
        OkHttpUtils_.OkHttpCallBackLinener {
    override fun failure(e: String?) {
        activity.hideWaitingDialog()
    }

    override fun success(json: String?) {
        activity.hideWaitingDialog()
        if (JsonUtils.getFeedBackStatus(json)) {
            val gsonAddCustomer = Gson().fromJson(json, AddCustomer::class.java)
            AppConst.NEEDFRESH = true
            if (activity.orgType == "individual") {
                // For individual org types the daily edit counter is bumped and saved per user as
                // today's day joined to the count; if editNum was 2, it becomes 3 and the toast
                // shows 5 - 3 = 2 edits left.
                activity.editNum++
                val editNumKey = "editNum-${AppConst.USER.id}"
                SharedPreferencesUtil.saveStringData(activity, editNumKey, "${CreateTimeUtils.getToday_day()}和${activity.editNum}")
                UIUtils.showToast("修改成功 今日还能修改分销商${5 - activity.editNum}次")

            } else {
                UIUtils.showToast("修改成功")
            }
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            if (7000001 == JsonUtils.getFeedBackCode(json)) {
                activity.repeatPhoneDialog(JsonUtils.getFeedBackDataString(json), activity.teamUser!!.orgId, activity.teamUser!!.id)
            } else {
                UIUtils.showToast(JsonUtils.getFeedBackMessage(json))

            }
        }
    }

}

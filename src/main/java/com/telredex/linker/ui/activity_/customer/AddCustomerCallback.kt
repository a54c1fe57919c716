/*
 * Handles the server reply to creating a customer in AddCustomerActivity. On success it sets the
 * screen's result or the global refresh flag, broadcasts addCustomerSuccess and closes the screen.
 * A duplicate-phone code opens the activity's dialog, and transport failures are ignored.
 */
package com.telredex.linker.ui.activity_.customer

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.telredex.linker.config.AppConst
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.gson.AddCustomer
import com.telredex.linker.utils.utils.OkHttpUtils_
import org.simple.eventbus.EventBus

class AddCustomerCallback(private val activity: AddCustomerActivity) : OkHttpUtils_.OkHttpCallBackLinener {
    override fun failure(e: String?) {}

    override fun success(json: String?) {
        if (JsonUtils.getFeedBackStatus(json)) {
            val gsonAddCustomer = Gson().fromJson(json, AddCustomer::class.java)
            // The created customer is returned with code 1003 only when devicePre and its id are
            // both set; otherwise AppConst.NEEDFRESH is raised instead.
            if (activity.devicePre != null) {
                if (activity.devicePre!!.id != null) {
                    val data = Intent()
                    data.putExtra("selectVistorItem", gsonAddCustomer.data)
                    activity.setResult(1003, data)
                } else {
                    AppConst.NEEDFRESH = true
                }
            } else {
                AppConst.NEEDFRESH = true
            }
            // Because this runs after the 1003 branch, it replaces that result, since only the
            // last setResult before finish counts.
            if ("individual" == activity.from) {
                activity.setResult(Activity.RESULT_OK)
            }
            UIUtils.showToast("添加成功")
            EventBus.getDefault().post("", "addCustomerSuccess")
            activity.finish()
        } else {
            if (7000001 == JsonUtils.getFeedBackCode(json)) {
                // device is asserted non-null, so a null device throws here.
                activity.repeatPhoneDialog(JsonUtils.getFeedBackDataString(json), activity.device!!.id, "")
            } else {
                UIUtils.showToast(JsonUtils.getFeedBackMessage(json))
            }
        }
    }
}

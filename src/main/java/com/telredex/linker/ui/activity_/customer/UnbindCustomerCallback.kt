/*
 * On a successful unbind reply, marks the activity's teamUser as unbound by setting binding to 0
 * and calls initEditData so the form redraws. Otherwise it toasts the server message, and
 * transport failures are ignored.
 */
package com.telredex.linker.ui.activity_.customer

import com.google.gson.Gson
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.gson.GsonResultDataString
import com.telredex.linker.utils.utils.OkHttpUtils_

class UnbindCustomerCallback (private val activity: AddCustomerActivity):
        OkHttpUtils_.OkHttpCallBackLinener {
    override fun success(json: String?) {
        val gsonResultDataString = Gson().fromJson(json, GsonResultDataString::class.java)
        if (gsonResultDataString.meta.success) {
            UIUtils.showToast("解绑成功")
            activity.teamUser!!.binding = 0
            activity.initEditData()
        } else {
            UIUtils.showToast(gsonResultDataString.meta.message)
        }
    }

    override fun failure(e: String?) {}
}

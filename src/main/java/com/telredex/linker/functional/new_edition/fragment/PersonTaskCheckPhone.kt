/*
 * Fetches a task customer's phone numbers and opens the next screen from the answer: none opens
 * the fragment's edit-phone dialog, some start a list activity for a result. Because checkPhone is
 * a suspend function, it must run inside a coroutine.
 */
package com.telredex.linker.functional.new_edition.fragment

import android.content.Intent
import com.telredex.linker.config.AppConst
import com.telredex.linker.rxhttpCusAbout.ResponseParser
import com.telredex.linker.ui.activity_.customer.bean.TelNumberBean
import com.telredex.linker.ui.activity_.task.CallListDialogActivity
import com.telredex.linker.utils.bean.Task
import java.io.Serializable
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import rxhttp.toParser
import rxhttp.tryAwait

class PersonTaskCheckPhone(val itemTask: Task, val fragment: PersonTaskFragment) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun checkPhone() {

        val list = RxHttp.postForm(AppConst.BASE_URL + "api/customer/queryCusPhoByCusId")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("id", itemTask.cusId ?: "")
            .toParser(ResponseParser<List<TelNumberBean>>(typeOf<List<TelNumberBean>>().javaType))
            .tryAwait()

        // A failed request makes tryAwait return null, so errors and an empty list both lead to
        // manual phone entry.
        if (list.isNullOrEmpty()) {
            fragment.showEditPhoneDialog(itemTask.cusId, itemTask.cusName)
        } else {
            val intent = Intent(fragment.activity, CallListDialogActivity::class.java)
            intent.putExtra("list", list as Serializable)
            intent.putExtra("customerId", itemTask.cusId ?: "")
            // The fragment receives the chosen result under request code 1111.
            fragment.startActivityForResult(intent, 1111)
        }

    }
}

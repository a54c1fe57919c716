/*
 * Shows and edits one workflow form row whose value is a map holding a terminal (orgId, orgName,
 * orgType), a product, departments, meeting users, an activity address and three monthly sales
 * figures with their average. convert reads that map into the views. When perm is "E" it enables
 * the month fields and wires click handlers that open selection dialogs or activities; otherwise
 * only the department and meeting-user rows react, showing read-only lists. Dialog callbacks write
 * straight into item.value, and picking a terminal or product calls requestData, which fetches
 * sales for the orgId/productId pair and fills the months and average. Product, department and
 * address selection need orgId first, and meeting users need a non-empty departmentList.
 */
package com.telredex.linker.functional.workflow.adaptermoreitem

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.customer.SelectCustomerActivityNew
import com.telredex.linker.functional.dialog.SelectOrgBottomDialog
import com.telredex.linker.functional.dialog.SelectThing2BottomDialog
import com.telredex.linker.functional.workflow.SimpleListActivity
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.FormTypeEnum
import com.telredex.linker.functional.workflow.bean.PropsBean
import com.telredex.linker.functional.workflow.bean.SimpleBean
import com.telredex.linker.functional.workflow.text_watcher.MyTextWatcher2
import com.telredex.linker.functional.workflow.text_watcher.TextWatcherUtils
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.ui.activity.SelectAddressActivity2
import com.telredex.linker.utils.Tip
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.TeamUser

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.Serializable

import org.json.JSONObject

import rxhttp.RxHttp

/**
 * Item provider the multi-type adapter uses for FormBean rows whose type is the ordinal of
 * FormTypeEnum.SelectProductShowSales.
 */
class SelectProductLinkSalesModuleProvider : BaseItemProvider<FormBean>() {
    override val itemViewType: Int
        get() = FormTypeEnum.SelectProductShowSales.ordinal

    override val layoutId: Int
        get() = R.layout.item_form_select_product_link_sales

    /**
     * Runs on every bind, including when a recycled holder is reused, so each call reassigns
     * enabled state and click listeners for this item.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun convert(helper: BaseViewHolder, item: FormBean) {
        val etAgo1 = helper.getView<EditText>(R.id.et_ago1)
        val etAgo2 = helper.getView<EditText>(R.id.et_ago2)
        val etAgo3 = helper.getView<EditText>(R.id.et_ago3)
        val agoAvText = helper.getView<TextView>(R.id.tv_ago3_av)
        val orgNameText = helper.getView<TextView>(R.id.tv_product)
        val tvOrg = helper.getView<TextView>(R.id.tv_org)
        val tvDepartment = helper.getView<TextView>(R.id.tv_department)
        val tvMeetingUser = helper.getView<TextView>(R.id.tv_meeting_user)
        val tvAddress = helper.getView<TextView>(R.id.tv_address)

        // Departments and meeting users as SimpleBean(id, name) pairs, used only by the read-only
        // list screens; they stay empty unless item.value is a map with those lists.
        val list1 = mutableListOf<SimpleBean>()
        var list2 = mutableListOf<SimpleBean>()

        // Only a Map value is read; a null or String value leaves the views as they are.
        val bu = item.value
        if (bu is Map<*, *>) {
            val map = bu as Map<String, Any?>
            val productName = map["productName"]?.toString() ?: ""
            val orgName = map["orgName"]?.toString() ?: ""
            val recentThreeMonthTotalSales = map["recentThreeMonthTotalSales"]?.toString() ?: ""
            val recentFirstMonthSales = map["recentFirstMonthSales"]?.toString() ?: ""
            val recentTwoMonthSales = map["recentTwoMonthSales"]?.toString() ?: ""
            val recentThreeMonthSales = map["recentThreeMonthSales"]?.toString() ?: ""
            val activityAddress = map["activityAddress"]?.toString() ?: ""
            val activityAddressName = map["activityAddressName"]?.toString() ?: ""
            // For example, name "Clinic" and address "Road 1" display as "Clinic(Road 1)"; an
            // empty address displays the name alone.
            val addressextend = if (activityAddress.isEmpty()) "" else "($activityAddress)"

            helper.setText(R.id.tv_product, productName)
                .setText(R.id.tv_org, orgName)
                .setText(R.id.tv_ago3_av, recentThreeMonthTotalSales)
                .setText(R.id.et_ago1, recentFirstMonthSales)
                .setText(R.id.et_ago2, recentTwoMonthSales)
                .setText(R.id.et_ago3, recentThreeMonthSales)

            helper.setText(R.id.tv_address, "$activityAddressName$addressextend")

            val v = map["departmentList"]
            if (v is List<*>) {
                val department = v as List<Map<String, Any?>>

                // Two or more departments show their count (three show "3"), exactly one shows its
                // name, and an empty list leaves the text unchanged.
                if (department.size > 1) {
                    helper.setText(R.id.tv_department, "${department.size}")
                } else if (department.size == 1) {
                    val m = department[0]?.get("departmentName") as String?
                    helper.setText(R.id.tv_department, m ?: "")
                }
                // Missing ids or names become empty strings here, unlike operaDepartment, which
                // skips entries without an id.
                department.forEach {
                    list1.add(SimpleBean(it["departmentId"] as String? ?: "", it["departmentName"] as String? ?: ""))
                }
            }

            val w = map["meetingUserList"]
            if (w is List<*>) {
                val user = w as List<Map<String, Any?>>

                // Same display rule as departments: a count for several users, the single user's
                // name for one.
                if (user.size > 1) {
                    helper.setText(R.id.tv_meeting_user, "${user.size}")
                } else if (user.size == 1) {
                    val ma = user[0]?.get("userName") as String?
                    helper.setText(R.id.tv_meeting_user, ma ?: "")
                }

                user.forEach {
                    list2.add(SimpleBean(it["userId"] as String? ?: "", it["userName"] as String? ?: ""))
                }
            }
        }

        // Only perm "E" makes the row editable; any other value, including null, takes the
        // read-only branch.
        if (item.perm == "E") {
            etAgo1.isEnabled = true
            etAgo2.isEnabled = true
            etAgo3.isEnabled = true
            // Replaces a missing or String value with an empty mutable map so the watchers and
            // dialogs below always have a map to write into; an existing map is kept.
            if (item.value == null || item.value is String) {
                item.value = mutableMapOf<String, Any?>()
            }
            // Each month field gets its own watcher, built with its month key, the shared average
            // key and the average TextView.
            TextWatcherUtils.listenerEt(etAgo1, MyTextWatcher2(item, agoAvText, "recentThreeMonthTotalSales", "recentFirstMonthSales", true))
            TextWatcherUtils.listenerEt(etAgo2, MyTextWatcher2(item, agoAvText, "recentThreeMonthTotalSales", "recentTwoMonthSales", true))
            TextWatcherUtils.listenerEt(etAgo3, MyTextWatcher2(item, agoAvText, "recentThreeMonthTotalSales", "recentThreeMonthSales", true))

            orgNameText.setOnClickListener { operaProduct(item, helper) }
            tvOrg.setOnClickListener { operaOrg(item, helper) }
            tvDepartment.setOnClickListener { operaDepartment(item, helper) }
            tvMeetingUser.setOnClickListener { operaMeetingUser(item, helper) }

            // Choosing an address needs a terminal first. GlobalVar holds the holder and item so
            // the activity result, handled outside this class, can update this row.
            tvAddress.setOnClickListener {
                val tempValue = item.value
                if (tempValue is Map<*, *> && (tempValue as Map<String, Any?>)["orgId"] != null) {
                    GlobalVar.currentViewHolder = helper
                    GlobalVar.currentFormBean = item
                    (context as AppCompatActivity).startActivityForResult(
                        Intent(context, SelectAddressActivity2::class.java),
                        AppConst.REQUEST_CODE_SELECT_ADDRESS
                    )
                } else {
                    UIUtils.showToast("请先选择终端")
                }
            }
        } else {
            // Read-only mode removes the compound drawables from the terminal, product and address
            // rows and leaves them without click handlers.
            tvOrg.setCompoundDrawables(null, null, null, null)
            orgNameText.setCompoundDrawables(null, null, null, null)
            tvAddress.setCompoundDrawables(null, null, null, null)
            etAgo1.isEnabled = false
            etAgo2.isEnabled = false
            etAgo3.isEnabled = false
            // Opens the department list captured during this bind; list1 is a MutableList cast to
            // Serializable for the intent.
            tvDepartment.setOnClickListener {
                context.startActivity(
                    Intent(context, SimpleListActivity::class.java)
                        .putExtra("list", list1 as Serializable)
                        .putExtra("title", "科室")
                )
            }
            tvMeetingUser.setOnClickListener {
                context.startActivity(
                    Intent(context, SimpleListActivity::class.java)
                        .putExtra("list", list2 as Serializable)
                        .putExtra("title", "参会客户")
                )
            }

        }
    }


    /**
     * Opens the product picker. It needs item.value to be a map with an orgId; if the value is not
     * a map, nothing happens at all.
     */
    private fun operaProduct(item: FormBean, helper: BaseViewHolder) {
        val productSelect = mutableMapOf<String, SimpleBean>()
        val bu = item.value
        if (bu is Map<*, *>) {
            val map = bu as MutableMap<String, Any?>
            if (map["orgId"] == null) {
                UIUtils.showToast("请先选择终端")
                return
            }
            // Pre-selects the current product, keyed by its id, and passes the whole value map as
            // the bean's third argument.
            if (map["productId"] != null) {
                productSelect[map["productId"].toString()] =
                    SimpleBean(map["productId"].toString(), map["productName"].toString(), map)
            }
            // A temporary FormBean that describes the picker's request: a GET to the product list
            // with the current orgId, with the response's id and productName fields used as value
            // and name. Max length is "1" here and "0" for departments.
            val call = FormBean().apply {
                props = PropsBean().apply {
                    setMaxlength("1")
                    urlString = "api/product/getAreaFranProductList"
                    paraDict = mapOf("orgId" to map["orgId"])
                    requestType = "get"
                    response = SimpleBean("id", "productName")
                }
            }

            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .asCustom(SelectThing2BottomDialog(context, call, productSelect) {
                    it as Map<String, SimpleBean>
                    if (it.isNotEmpty()) {
                        // item.value may have been replaced while the dialog was open, so it is
                        // checked again before the cast.
                        if (item.value !is Map<*, *>) item.value = mutableMapOf<String, Any?>()
                        val tempValue = item.value as MutableMap<String, Any?>
                        // Each selected entry first merges its otherValue map into item.value, and
                        // then productId and productName overwrite it; if several are returned,
                        // the last one wins.
                        for ((key, value) in it) {
                            if (value.otherValue is Map<*, *>) {
                                tempValue.putAll(value.otherValue as Map<String, Any?>)
                            }
                            tempValue["productId"] = value.value
                            tempValue["productName"] = value.name
                        }
                        helper.setText(R.id.tv_product, tempValue["productName"]?.toString() ?: "")
                        //根据商品id和终端id，请求接口查询上传销量数值，并赋值
                        requestData(helper, tempValue)
                    }
                }).show()
        }
    }

    /**
     * Terminal selection has no precondition. The current orgId, or "" if none, is passed so the
     * dialog can mark it.
     */
    private fun operaOrg(item: FormBean, helper: BaseViewHolder) {
        val tempValue = item.value
        val orgId = if (tempValue is Map<*, *>) (tempValue as Map<String, Any?>)["orgId"]?.toString() ?: "" else ""
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .autoFocusEditText(false)
            .moveUpToKeyboard(false)
            .asCustom(SelectOrgBottomDialog(context, orgId) {
                it as Device
                if (item.value !is Map<*, *>) item.value = mutableMapOf<String, Any?>()
                val tempValue = item.value as MutableMap<String, Any?>
                //上报终端，判断终端是否与原来的一样，不一样则清空原数据
                if (it.id != tempValue["orgId"]) {
                    tempValue.clear()
                    item.otherValue = null
                    item.otherValue2 = null
                    helper.setText(R.id.tv_department, "")
                        .setText(R.id.tv_meeting_user, "")
                        .setText(R.id.tv_product, "")
                        .setText(R.id.et_ago1, "")
                        .setText(R.id.et_ago2, "")
                        .setText(R.id.et_ago3, "")
                        .setText(R.id.tv_ago3_av, "")
                }
                tempValue["orgId"] = it.id
                tempValue["orgName"] = it.orgName
                // A null orgType is stored as "" rather than null.
                tempValue["orgType"] = it.orgType ?: ""
                helper.setText(R.id.tv_org, it.orgName)

                //选择地址取上报终端的地址，如果没有或者经纬度为0，则地址为空
                if (!it.orgAddress.isNullOrEmpty() && (it.lon?.toDoubleOrNull() ?: 0.0) != 0.0 && (it.lat?.toDoubleOrNull() ?: 0.0) != 0.0) {
                    tempValue["activityAddress"] = it.orgAddress
                    tempValue["activityAddressName"] = it.orgName
                    tempValue["adrressLon"] = it.lon
                    tempValue["adrressLat"] = it.lat
                    helper.setText(R.id.tv_address, "${it.orgName}(${it.orgAddress})")
                } else {
                    helper.setText(R.id.tv_address, "")
                    tempValue["activityAddress"] = ""
                    tempValue["activityAddressName"] = ""
                    tempValue["adrressLon"] = ""
                    tempValue["adrressLat"] = ""
                }
                //根据商品id和终端id，请求接口查询上传销量数值，并赋值
                requestData(helper, tempValue)
            }).show()
    }

    /**
     * Opens the department picker. It needs a map value with orgId and sends both orgId and
     * orgType with the request.
     */
    private fun operaDepartment(item: FormBean, helper: BaseViewHolder) {
        val bu = item.value
        if (bu is Map<*, *>) {
            val map = bu as MutableMap<String, Any?>
            if (map["orgId"] == null) {
                UIUtils.showToast("请先选择终端")
                return
            }
            val call = FormBean().apply {
                props = PropsBean().apply {
                    setMaxlength("0")
                    urlString = "api/customer/getDepartmentsByOrgId"
                    paraDict = mapOf("orgId" to map["orgId"], "orgType" to map["orgType"])
                    requestType = "get"
                    response = SimpleBean("department", "departmentName")
                }
            }
            // Pre-selects the stored departments by id; entries with a null or empty departmentId
            // are skipped.
            val dataSelect = mutableMapOf<String, SimpleBean>()
            val v = map["departmentList"]
            if (v is List<*>) {
                val vv = v as List<Map<String, Any?>>
                vv.forEach {
                    val id = it["departmentId"] as String?
                    if (!id.isNullOrEmpty()) {
                        dataSelect[id] = SimpleBean(id, it["departmentName"] as String?)
                    }
                }
            }
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .asCustom(SelectThing2BottomDialog(context, call, dataSelect) {
                    it as Map<String, SimpleBean>
                    if (it.isNotEmpty()) {
                        if (item.value !is Map<*, *>) item.value = mutableMapOf<String, Any?>()
                        val tempValue = item.value as MutableMap<String, Any?>
                        //重新选择科室后数据清空
                        item.otherValue2 = null
                        tempValue["meetingUserList"] = null
                        helper.setText(R.id.tv_meeting_user, "")

                        // The department list is rebuilt from the selection and replaces the old
                        // one entirely.
                        val list = arrayListOf<Map<String, Any?>>()
                        for ((key, value) in it) {
                            list.add(
                                mapOf(
                                    "departmentId" to value.value,
                                    "departmentName" to value.name
                                )
                            )
                        }
                        tempValue["departmentList"] = list
                        // Same count-or-name display as in convert. An empty result never gets
                        // here because of the isNotEmpty check.
                        if (list.size > 1) {
                            helper.setText(R.id.tv_department, "${list.size}")
                        } else if (list.size == 1) {
                            helper.setText(R.id.tv_department, list[0].getValue("departmentName") as CharSequence?)
                        }
                    }
                }).show()
        }
    }


    /**
     * Starts meeting-user selection. It requires a non-empty departmentList, which in practice
     * implies a terminal, since departments can only be picked after orgId is set.
     */
    private fun operaMeetingUser(item: FormBean, helper: BaseViewHolder) {
        val bu = item.value
        if (bu is Map<*, *>) {
            val map = bu as MutableMap<String, Any?>
            val v = map["departmentList"]
            if (v is List<*>) {
                if (v.isNotEmpty()) {
                    // AppConst.SELECTLIST is a shared list that is cleared and then seeded with
                    // the current choice for the selection screen.
                    AppConst.SELECTLIST.clear()
                    // The TeamUser list in otherValue2 takes priority; the stored meetingUserList
                    // maps are converted only when otherValue2 is null.
                    if (item.otherValue2 != null) {
                        val list = item.otherValue2 as List<TeamUser>
                        if (list.isNotEmpty()) {
                            AppConst.SELECTLIST.addAll(list)
                        }
                    } else {
                        if (map["meetingUserList"] is List<*>) {
                            val meetingUserList = map["meetingUserList"] as List<Map<String, Any?>>
                            for (i in 0 until meetingUserList.size) {
                                // Both name and cusName are filled from userName.
                                AppConst.SELECTLIST.add(TeamUser().apply {
                                    name = meetingUserList[i]["userName"] as String?
                                    cusName = meetingUserList[i]["userName"] as String?
                                    id = meetingUserList[i]["userId"] as String?
                                })
                            }
                        }
                    }
                    // toString on a missing key produces the text "null", so a Device built from
                    // an incomplete map carries that string.
                    val device = Device().apply {
                        id = map["orgId"].toString()
                        orgType = map["orgType"].toString()
                        orgName = map["orgName"].toString()
                    }
                    GlobalVar.currentFormBean = item
                    // The holder and item are parked in GlobalVar so the result for
                    // REQUEST_CODE_SELECT_OUT_USER_link can write the chosen users back into this
                    // row.
                    GlobalVar.currentViewHolder = helper
                    (context as AppCompatActivity).startActivityForResult(
                        Intent(context, SelectCustomerActivityNew::class.java)
                            .putExtra("title", "选择外部人员")
                            .putExtra("from", "externalUser")
                            .putExtra("maxSize", 100)
                            .putExtra("self", false)
                            .putExtra("select", true)
                            .putExtra("device", device as Serializable)
                            .putExtra("departments", v as Serializable)
                            .putExtra("code", AppConst.REQUEST_CODE_SELECT_OUT_USER_link), AppConst.REQUEST_CODE_SELECT_OUT_USER_link
                    )
                } else {
                    UIUtils.showToast("请先选择科室")
                }
            } else {
                UIUtils.showToast("请先选择科室")
            }
        }
    }

    /**
     * Loads sales counts for the current terminal and product and writes them into both mapBean
     * and the views.
     */
    private fun requestData(helper: BaseViewHolder, mapBean: MutableMap<String, Any?>) {
        // Both ids are required; otherwise no request is made and the fields keep their values.
        if (mapBean["productId"] == null || mapBean["orgId"] == null) return
        // Authenticated GET with the bearer token. Results are delivered on the main thread and
        // tied to the context's lifecycle through RxLife, so context must be a LifecycleOwner.
        RxHttp.get(AppConst.BASE_URL + "task/api/shipment/getSaleCount")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("orgId", mapBean["orgId"])
            .add("productIds", mapBean["productId"])
            .asBaseBean(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`<String>(context as LifecycleOwner))
            .subscribe({
                // optString returns "" for a missing key, so an absent month is stored and shown
                // as an empty field.
                val jsonObject = JSONObject(it)
                val today = jsonObject.optString("monthSaleNum")
                val fistMonth = jsonObject.optString("firstSaleNum")
                val secondMonth = jsonObject.optString("twoSaleNum")
                val thirdMonth = jsonObject.optString("threeSaleNum")
                // monthSaleNum is stored in the map but not shown in any view.
                mapBean["monthSaleNum"] = today
                mapBean["recentFirstMonthSales"] = fistMonth
                mapBean["recentTwoMonthSales"] = secondMonth
                mapBean["recentThreeMonthSales"] = thirdMonth

                // Non-numeric or empty months count as 0 but still divide by 3. For example,
                // "120", "90" and "" give 210/3 = 70, and 100, 100 and 101 give 100.33, which
                // toInt truncates to "100".
                val result = ((fistMonth.toDoubleOrNull() ?: 0.0) + (secondMonth.toDoubleOrNull() ?: 0.0) + (thirdMonth.toDoubleOrNull() ?: 0.0)) / 3
                mapBean["recentThreeMonthTotalSales"] = result.toInt().toString()

                helper.setText(R.id.tv_ago3_av, result.toInt().toString())
                    .setText(R.id.et_ago1, fistMonth)
                    .setText(R.id.et_ago2, secondMonth)
                    .setText(R.id.et_ago3, thirdMonth)
            }, OnError {
                // Request or parse failures only show the error message; the map and views are
                // left unchanged.
                Tip.show(it.errorMsg)
            })
    }


}

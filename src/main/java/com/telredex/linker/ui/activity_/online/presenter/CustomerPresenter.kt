/*
 * Fetches an organization's full customer list and its newly added customers, tags the key
 * customers, and hands both lists to the customer-select activity that created the presenter.
 * getCustomerNewlyList sends the caller's param string through OkHttpUtils_. A failed request, or
 * a response whose meta.success is false, passes two empty lists instead. Only
 * CustomerSelectActivity and CustomerSelectActivity_multiply receive results; any other
 * BaseActivity_ gets nothing.
 */
package com.telredex.linker.ui.activity_.online.presenter

import com.google.gson.Gson
import com.telredex.linker.ui.activity_.customer.CustomerSelectActivity
import com.telredex.linker.ui.activity_.online.CustomerSelectActivity_multiply
import com.telredex.linker.ui.activity_.online.gson.CustomerNewlySelectDetail
import com.telredex.linker.ui.activity_.online.view.CustomerView
import com.telredex.linker.ui.base.Presenter.BasePresenter_
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.utils.bean.CusTag
import com.telredex.linker.utils.utils.OkHttpUtils_

class CustomerPresenter(context: BaseActivity_<*, *>) : BasePresenter_<CustomerView>(context) {
    /**
     * Held as the activity so the callbacks can check its concrete type and call its setList.
     */
    var context: BaseActivity_<*, *>
     init {
        this.context=context
    }
    fun getCustomerNewlyList(param: String) {
        OkHttpUtils_.getInstance(context).doGet("api/customer/getCustomerByOrgIdAndNewlyCusList", param, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun failure(e: String?) {
                // A failed request clears both lists in the activity, so earlier rows are not left
                // on screen.
                when (context) {
                    is CustomerSelectActivity -> {
                        (context as CustomerSelectActivity).setList(ArrayList(), ArrayList())
                    }
                    is CustomerSelectActivity_multiply -> {
                        (context as CustomerSelectActivity_multiply).setList(ArrayList(), ArrayList())
                    }
                }

            }

            override fun success(json: String) {
                val res = Gson().fromJson(json, CustomerNewlySelectDetail::class.java)
                if (res.meta.success) {
                    val data = res.data
                    //带部门筛选时 不取新客户
                    val searchList = if (param.contains("&departments=")) ArrayList() else data.newlyCusList
                            ?: ArrayList()
                    // A null list in the response becomes an empty list, so the loops below and
                    // setList never see null.
                    val allList = data.cusList.list ?: ArrayList()
                    //重点客户标识
                    for (cus in allList) {
                        // A keyCustomer value of 1 marks a key customer: a customer without a tag
                        // list gets an empty one first, and the extra tag is appended after any
                        // existing tags.
                        if (cus.keyCustomer == 1) {
                            if (cus.cusTagList == null) {
                                cus.cusTagList = ArrayList()
                            }
                            val cusTagBean = CusTag()
                            cusTagBean.tagName = "重点客户"
                            cusTagBean.accessUrl = "重点客户"
                            cus.cusTagList?.add(cusTagBean)
                        }
                    }
                    // The same tagging is applied to the newly added list; when a departments
                    // filter is present this list is empty and the loop does nothing.
                    for (cus in searchList) {
                        if (cus.keyCustomer == 1) {
                            if (cus.cusTagList == null) {
                                cus.cusTagList = ArrayList()
                            }
                            val cusTagBean = CusTag()
                            cusTagBean.tagName = "重点客户"
                            cusTagBean.accessUrl = "重点客户"
                            cus.cusTagList?.add(cusTagBean)
                        }
                    }
                    // searchList is passed first and allList second, matching the parameter order
                    // of setList.
                    when (context) {
                        is CustomerSelectActivity -> {
                            (context as CustomerSelectActivity).setList(searchList, allList)
                        }
                        is CustomerSelectActivity_multiply -> {
                            (context as CustomerSelectActivity_multiply).setList(searchList, allList)
                        }
                    }

                } else {
                    // A response with meta.success false is handled like a failed request.
                    when (context) {
                        is CustomerSelectActivity -> {
                            (context as CustomerSelectActivity).setList(ArrayList(), ArrayList())
                        }
                        is CustomerSelectActivity_multiply -> {
                            (context as CustomerSelectActivity_multiply).setList(ArrayList(), ArrayList())
                        }
                    }
                }

            }
        })
    }
}

/*
 * Fills eight text views with one customer's details from the hosting activity. Each view is found
 * by id on its first use through a lazy delegate, so mRootView must be set by then or the !!
 * throws. initData copies the customer's fields across, with a fallback field for the name and the
 * department.
 */
package com.telredex.linker.ui.activity_.online.fragment

import android.widget.TextView
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.online.SeeCustomerActivity
import com.telredex.linker.ui.base.fragment.BaseFragment_
import com.telredex.linker.utils.LinkerHelper

/**
 * Desc  :  个人信息: the customer handed to SeeCustomerActivity, shown field by field.
 */
class PersonalInformationFragment : BaseFragment_() {

    private val tv_name by lazy { mRootView!!.findViewById<TextView>(R.id.tv_name) }
    private val tv_sex by lazy { mRootView!!.findViewById<TextView>(R.id.tv_sex) }
    private val tv_phone by lazy { mRootView!!.findViewById<TextView>(R.id.tv_phone) }
    private val tv_device by lazy { mRootView!!.findViewById<TextView>(R.id.tv_device) }
    private val tv_department by lazy { mRootView!!.findViewById<TextView>(R.id.tv_department) }
    private val tv_zhicheng by lazy { mRootView!!.findViewById<TextView>(R.id.tv_zhicheng) }
    private val tv_address by lazy { mRootView!!.findViewById<TextView>(R.id.tv_address) }
    private val tv_doctor_code by lazy { mRootView!!.findViewById<TextView>(R.id.tv_doctor_code) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_online_persional_information
    }

    override fun initData() {
        // The cast throws if the fragment sits in any other activity; a null teamUser returns
        // early and leaves every view as the layout set it.
        val teamUser = (mContext as SeeCustomerActivity).teamUser ?: return
        // The fallback applies only when cusName is null; an empty cusName still wins over name.
        tv_name.text = teamUser.cusName ?: teamUser.name
        tv_sex.text = teamUser.sex
        tv_phone.text = teamUser.phone
        tv_device.text = teamUser.orgName
        tv_department.text = teamUser.departmentName ?: teamUser.department
        tv_zhicheng.text = LinkerHelper.getPosit(mContext, teamUser.posit)//职称
        tv_address.text = teamUser.workAddress
        tv_doctor_code.text = teamUser.certificateCode
    }

    override fun initListener() {
    }
}

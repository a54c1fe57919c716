/*
 * Shows an organization's sales summary for a chosen period and links to its schedule details.
 * initAny wires the listeners and requests period type 1. Each radio change requests type 1, 2 or
 * 3 through OrgCustomerPresenter.getOrgSale, passing a Message bound to this view. The reply comes
 * back in handleMessage under what 5 as a JSON string, and its four numeric fields fill the text
 * views.
 */
package com.telredex.linker.functional.org.fragment

import android.content.Intent
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseFragment
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.FragmentSaleVisitBinding
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.functional.quota.OrgSchedulesActivity
import com.telredex.linker.functional.utils.MyMathUtils
import org.json.JSONObject
import java.util.Calendar

class SaleAndVisitFragment(
    val orgId: String = "",
    val orgName: String = ""
) : BaseFragment<FragmentSaleVisitBinding, OrgCustomerPresenter>(), IView {


    override fun initAny() {
        initListener()
        // 默认30天销售
        initData(1)
    }

    private fun initListener() {
        // The year is read once, when the listeners are set up, so the detail screen gets the year
        // from fragment start, not from the moment of the click.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        vb.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_30) {
                // 30天销售
                initData(1)
            }
            if (checkedId == R.id.rb_60) {
                // 60天销售
                initData(2)
            }
            if (checkedId == R.id.rb_90) {
                // 90天销售
                initData(3)
            }
        }
        // 查看明细
        vb.tvLookDetail.setOnClickListener {
            startActivity(
                Intent(activity, OrgSchedulesActivity::class.java)
                    .putExtra("whichYear", year)
                    .putExtra("orgId", orgId)
                    .putExtra("orgName", orgName)
            )

        }
    }

    /**
     * The waiting dialog is shown before every request. Quick radio changes each start their own
     * request, and whichever reply arrives last decides what the views show.
     */
    private fun initData(type: Int) {
        showLoading()
        mPresenter.getOrgSale(
            Message.obtain(this),
            orgId,
            type
        )

    }

    override fun getPresenter(): OrgCustomerPresenter {
        return OrgCustomerPresenter();
    }

    override fun showLoading() {
        showWaitingDialog("", true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String?) {

    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            5 -> {
                val obj: String = message.str
                // getDouble and getInt throw JSONException when a key is missing or not numeric,
                // and that happens before any view is written, so all four fields must be present.
                val jsonObject = JSONObject(obj)
                val money: Double = jsonObject.getDouble("money")
                val sales: Int = jsonObject.getInt("sales")
                val taskOrg: Int = jsonObject.getInt("taskOrg")
                val taskTime: Int = jsonObject.getInt("taskTime")

                vb.tvMoney.text = MyMathUtils.doubleRounding(money).toString()
                vb.tvSales.text = sales.toString()
                vb.tvTaskOrg.text = taskOrg.toString()
                // taskTime is divided by 3600.0 before formatting, so 5400 becomes 1.5, which
                // doubleTrans3 then turns into text.
                vb.tvTaskTime.text = MyMathUtils.doubleTrans3(taskTime / 3600.0)
            }

        }
    }

}

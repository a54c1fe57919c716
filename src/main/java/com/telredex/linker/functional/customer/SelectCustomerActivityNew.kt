/*
 * Hosts a customer-selection fragment, configured from intent extras, and lets the user add a new
 * customer whose result is fed back into the shared selection lists. initAny reads the extras and
 * builds one of two fragment setups depending on whether "from" equals "externalUser", finishing
 * early when no Device is supplied. It then reloads AppConst.todayFbCustomers from the local
 * database, wires the title bar and commits the fragment. onActivityResult handles the add
 * screen's reply. It may append the returned TeamUser to AppConst.VISIT_SELETE_TEMP and
 * VISIT_SELETE, then always passes it to the fragment, which must already have been assigned by
 * initAny.
 */
package com.telredex.linker.functional.customer

import android.content.Intent
import android.view.View

import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.databinding.ActivityContainFragmentBinding
import com.telredex.linker.functional.customer.fragment.SelectCustomerFragment
import com.telredex.linker.functional.org.OrgCustomerPresenter
import com.telredex.linker.greendao.GreenDaoManager
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.TeamUser

class SelectCustomerActivityNew : BaseActivity<ActivityContainFragmentBinding, OrgCustomerPresenter>() {

    private var device: Device? = null
    private lateinit var fragment: SelectCustomerFragment
    /**
     * Cap on how many items may be added to the selection lists: the maxSize extra (default
     * 10000), forced to 4 for individual orgs.
     */
    private var maxSize = 10000

    override fun getPresenter(): OrgCustomerPresenter = OrgCustomerPresenter()

    override fun initAny() {
        val from = intent.getStringExtra("from")
        val select = intent.getBooleanExtra("select", false)
        val kuaijie = intent.getBooleanExtra("kuaijie", false)
        val self = intent.getBooleanExtra("self", true)
        maxSize = intent.getIntExtra("maxSize", 10000)
        if (kuaijie) {
            GlobalVar.kuaijieUseActivity.add(this)
        }
        // The branches differ in the extra key holding the Device ("device" vs "DocDetailInfo"),
        // the title and the fragment arguments: only the external branch passes self, code and
        // departments, while the other passes kuaijie with self fixed to false.
        if (from == "externalUser") {
            vb.includeTitle.tvTitle.text = "选择外部人员"
            device = intent.getSerializableExtra("device") as Device?

            if (device == null) {
                // Both fragment constructors need a non-null device, so the activity closes and
                // returns before the fragment is created.
                finish()
                return
            }
            if (device?.orgType == "individual") {
                // Overrides the extra, e.g. maxSize 20 from the intent becomes 4 for an individual
                // org.
                maxSize = 4
            }
            val code = intent.getIntExtra("code", 0)
            val departments =
                intent.getSerializableExtra("departments") as? MutableList<Department>

            fragment = SelectCustomerFragment(
                device!!, select, self, from, false, maxSize, code, departments
            )
        } else {
            device = intent.getSerializableExtra("DocDetailInfo") as Device?

            if (device == null) {
                finish()
                return
            }
            if (device?.orgType == "individual") {
                maxSize = 4
            }
            vb.includeTitle.tvTitle.text = device?.orgName ?: ""

            fragment = SelectCustomerFragment(device!!, select, false, from, kuaijie, maxSize)
        }
        // Cleared before refilling so repeated launches do not duplicate the cached entries.
        AppConst.todayFbCustomers.clear()
        AppConst.todayFbCustomers.addAll(GreenDaoManager.getInstance().getFbCustomers())
        /*客户添加权限*/
        val app_customer_add = SharedPreferencesUtil.getIntData(this, "app_customer_add", 0)
        // The stored flag defaults to 0, so the add button shows unless app_customer_add holds
        // another value.
        if (app_customer_add == 0) {
            vb.includeTitle.tvRight.visibility = View.VISIBLE
            vb.includeTitle.tvRight.text = "新增"
        }

        vb.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        vb.includeTitle.tvRight.setOnClickListener {
            val i = Intent(this@SelectCustomerActivityNew, CustomerOperaActivity::class.java)
            i.putExtra("device", device)
            // 1002 is the request code onActivityResult matches to pick up the new customer.
            startActivityForResult(i, 1002)
        }


        supportFragmentManager.beginTransaction().replace(R.id.fl_fragment, fragment).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1002 && data != null) {
            val item = data.getSerializableExtra("selectVistorItem") as TeamUser
            val app_cus_auth_on = SharedPreferencesUtil.getIntData(
                mContext, "app_cus_auth_on", 0
            )
            // The new customer is auto-selected unless the org is "hospital" and app_cus_auth_on
            // is 1. For example, a hospital with the flag at 0 still gets selection.
            if ("hospital" != device?.orgType || app_cus_auth_on != 1) {
                //添加到选中列表
                if (AppConst.VISIT_SELETE_TEMP.size < maxSize) {
                    item.isChecked = true
                    AppConst.VISIT_SELETE_TEMP.add(item)
                    AppConst.VISIT_SELETE.add(item)
                }
            }
            // The fragment is told about the item whether or not it was selected.
            fragment.updateData(item)
        }
    }
}

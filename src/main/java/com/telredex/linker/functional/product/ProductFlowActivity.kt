/*
 * Shows a ProductFlowFragment in a titled screen, built from intent extras: year, user list,
 * device, product, user name and source tag. When the source tag is "fxzb", a year label appears
 * and opens a year-only picker. Picking a year stores it in the year field, passes it to the
 * fragment, updates the label and then asks the fragment to refresh.
 */
package com.telredex.linker.functional.product

import android.graphics.Color
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.databinding.ActivityContainFragmentBinding
import com.telredex.linker.utils.bean.Device
import com.telredex.linker.utils.bean.Product
import java.util.Calendar

class ProductFlowActivity  : BaseActivity<ActivityContainFragmentBinding, BasePresenter>() {

    private var fragment: ProductFlowFragment? = null
    private var pvTime: TimePickerView? = null
    /**
     * Defaults to the current calendar year and is the fallback when the intent carries no
     * "whichYear" extra.
     */
    var year = Calendar.getInstance().get(Calendar.YEAR)

    override fun initAny() {
        val whichYear = intent.getIntExtra("whichYear", year)
        val userList = intent.getStringArrayListExtra("userList")
        val device = intent.getSerializableExtra("device")
        val product = intent.getSerializableExtra("product")
        val userName = intent.getStringExtra("userName")
        val from = intent.getStringExtra("from")
        vb.includeTitle.tvTitle.text = "产品流向"
        // Only this source gets the picker. For any other source, pvTime stays null and tvYear
        // gets no click listener.
        if (from == "fxzb") {
            vb.tvYear.visibility = View.VISIBLE
            initPickerTime()
        }
        vb.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        vb.tvYear.text = whichYear.toString()

        // An empty user list is passed as null, so the fragment gets null for both missing and
        // empty lists.
        fragment = ProductFlowFragment(
            whichYear,
            if (userList.isNullOrEmpty()) null else userList,
            device as Device?,
            product as Product?,
            userName,
            from
        )
        // fragment was assigned just above, so the non-null assertion holds here.
        supportFragmentManager.beginTransaction().replace(R.id.fl_fragment, fragment!!).commit()
    }

    override fun getPresenter(): BasePresenter = BasePresenter()


    private fun initPickerTime() {
        vb.tvYear.setOnClickListener {
            pvTime?.show()
        }

        // Only the year wheel is shown. setYear runs before refreshData so that the reload sees
        // the chosen year.
        pvTime = TimePickerBuilder(this) { date, _ ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            year = calendar[Calendar.YEAR]
            fragment?.setYear(year)
            vb.tvYear.text = year.toString()
            fragment?.refreshData()
        }.setType(booleanArrayOf(true, false, false, false, false, false))
            .setOutSideCancelable(false)
            .isCyclic(true)
            .setSubmitColor(Color.parseColor("#05BA9A"))
            .setCancelColor(Color.parseColor("#171717"))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .build()

    }
}

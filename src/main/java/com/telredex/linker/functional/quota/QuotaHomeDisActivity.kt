/*
 * Shows the signed-in user's product sales for one year. iniData first fetches the product list
 * the user may see and stores its names. It then requests sales for those names and that year. The
 * year and productNameList fields are shared by every path. The year picker changes the year and
 * reloads. The search screen gets both fields and returns a key and value that narrow a second
 * sales query. Tapping a row opens the schedule screen for that product. Coroutines run in the
 * activity's MainScope, which onDestroy cancels.
 */
package com.telredex.linker.functional.quota

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityDisQuotaBinding
import com.telredex.linker.functional.quota.adapter.ProductQuotaDistributionAdapter
import com.telredex.linker.functional.quota.bean.ProductSaleBean
import com.telredex.linker.utils.CreateTimeUtils

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * MainScope delegation makes launch default to the main dispatcher, so the coroutines here can
 * update views directly.
 */
class QuotaHomeDisActivity : BaseActivity<ActivityDisQuotaBinding, QuotaPresenter>(), IView, CoroutineScope by MainScope() {

    lateinit var pvTime: TimePickerView
    lateinit var adapter: ProductQuotaDistributionAdapter
    /**
     * iniData fills this list. It is sent to the search screen and reused as the name filter in
     * onActivityResult. It stays empty until the first load succeeds.
     */
    val productNameList = arrayListOf<String>()
    var year = 2020

    override fun initAny() {
        vb.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        vb.includeTitle.tvTitle.text = "产品信息"

        vb.includeTitle.ivRight.visibility = View.VISIBLE
        vb.includeTitle.ivRight.setImageResource(R.mipmap.icon_search_black)
        initListener()
        initAdapter()
        initPickerTime()
        // Replaces the field's initial value before the first load, so both the label and the
        // query use the year from CreateTimeUtils.
        year = CreateTimeUtils.getYear()
        vb.tvYear.text = year.toString()
        // Runs last because it needs the adapter from initAdapter and the year set just above.
        iniData()
    }

    private fun initListener() {
        vb.tvYear.setOnClickListener {
            pvTime.show()
        }
        vb.includeTitle.ivRight.setOnClickListener {
            // The request code 2020 must match the check in onActivityResult, or the search result
            // is ignored.
            startActivityForResult(Intent(mContext, SearchQuotaActivity::class.java)
                    .putExtra("whichYear", year)
                    .putStringArrayListExtra("productNameList", productNameList), 2020)
        }
    }

    private fun iniData() {
        launch(Dispatchers.Main) {
            showLoading()

            // Only the presenter call runs on the IO dispatcher, and its result comes back on the
            // main thread.
            val bean = withContext(Dispatchers.IO) {
                mPresenter.getProductListByPermission()
            }

            val productNames = bean?.productList?.map {
                it.productName
            } ?: run {
                hideLoading()
                return@launch
            }

            // The list is cleared and refilled rather than replaced, so the field keeps the same
            // list object.
            productNameList.clear()
            productNameList.addAll(productNames)

            val map = mutableMapOf<String, Any>()
            map["productNames"] = productNames
            map["whichYear"] = year

            val list = withContext(Dispatchers.IO) {
                mPresenter.getProductSale(map)
            }

            // A null or empty result clears the rows, so no other year's rows stay under the
            // year shown.
            adapter.setList(list)
            hideLoading()
        }
    }

    private fun initAdapter() {
        adapter = ProductQuotaDistributionAdapter()
        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position] as ProductSaleBean
            startActivity(Intent(mContext, ProductSchedulesDisActivity::class.java)
                    .putExtra("whichYear", year)
                    .putExtra("productId", bean.productId)
                    .putExtra("productName", bean.productName)
                    .putExtra("productGuige", bean.productGuige)
                    .putExtra("productFactory", bean.productFactory))
        }
    }

    private fun initPickerTime() {
        // Only the year column is shown. For example, picking any date in 2023 sets year to 2023,
        // updates the label and calls iniData again.
        pvTime = TimePickerBuilder(this as Context, OnTimeSelectListener { date: Date?, _: View? ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar[Calendar.YEAR]
            this.year = year
            vb.tvYear.text = "$year"
            iniData()
        })
                .setType(booleanArrayOf(true, false, false, false, false, false))
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setSubmitColor(Color.parseColor("#05BA9A"))
                .setCancelColor(Color.parseColor("#171717"))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build()
    }

    override fun getPresenter(): QuotaPresenter {
        return QuotaPresenter()
    }

    override fun showMessage(message: String?) {

    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 2020) {
            // The rows are cleared before the query. A null or empty result leaves them empty, so
            // the empty view shows.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            if (data != null) {
                // A missing key becomes "无" and is used as the map key. A missing value also
                // becomes "无".
                val key = data.getStringExtra("key") ?: "无"
                val value = data.getStringExtra("value")
                val map = mutableMapOf<String, Any>()
                // Unlike iniData, this coroutine calls getProductSale without switching to IO and
                // shows no loading dialog.
                launch {
                    map["productNames"] = productNameList
                    map["whichYear"] = year
                    map[key] = value ?: "无"
                    val list = mPresenter.getProductSale(map)
                    if (list?.isNotEmpty() == true) {
                        adapter.setList(list)
                    }
                }
            }
        }
    }

    override fun handleMessage(message: Message) {

    }

    override fun onDestroy() {
        // Cancelling the scope stops pending loads from touching views or the adapter after the
        // activity is gone.
        cancel()
        super.onDestroy()
    }

}

/*
 * Shows the detail of one task footprint named by the "id" intent extra. initAny wires the
 * listeners and the list adapter, then asks TaskPresenter for the detail, and handleMessage fills
 * the header, the terminal coordinates and the task list from the reply. The address icon later
 * reads those coordinates to choose between opening the map dialog and showing a tip. Rows open
 * product or customer list screens only when they hold more than one entry.
 */
package com.telredex.linker.functional.main

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityTaskFootprintDetailBinding
import com.telredex.linker.functional.customer.CustomerListSimpleActivity
import com.telredex.linker.functional.main.bean.FootprintDBean
import com.telredex.linker.functional.main.bean.TaskVosBean
import com.telredex.linker.functional.product.ProductListSimpleActivity
import com.telredex.linker.functional.task.TaskPresenter
import com.telredex.linker.functional.task.adapter.FootprintDetailAdapter2
import com.telredex.linker.map.MapDialogActivity
import com.telredex.linker.utils.MyDialogView

class TaskFootprintDetailActivity : BaseActivity<ActivityTaskFootprintDetailBinding, TaskPresenter>(),
    IView {

    /**
     * Read once in initAny. A missing extra becomes an empty string, which is still passed to the
     * presenter unchanged.
     */
    private var id = ""

    /**
     * Terminal coordinates from the last successful reply. Both start at 0.0, and the address
     * listener treats a zero in either one as no location.
     */
    private var dLat: Double = 0.0

    private var dLon: Double = 0.0

    private lateinit var adapter: FootprintDetailAdapter2

    override fun initAny() {

        id = intent.getStringExtra("id") ?: ""

        vb.include.tvTitle.text = "任务详情"

        initListener()

        // The adapter is lateinit and handleMessage writes the reply into it, so it is created
        // before initData sends the request.
        initAdapter()

        initData()

    }

    private fun initData() {
        showLoading()

        val message = Message.obtain(this)

        mPresenter.taskFootprintDetail(message, id)

    }

    private fun initAdapter() {

        vb.rv.layoutManager = LinearLayoutManager(this)

        adapter = FootprintDetailAdapter2()

        vb.rv.adapter = adapter

        adapter.addChildClickViewIds(R.id.ll_product, R.id.ll_customer)

        // Each row is cast to TaskVosBean. A list screen opens only when the row has two or more
        // products or customers, so a row with exactly one does nothing on click.
        adapter.setOnItemChildClickListener { _, view, position ->

            val b = adapter.data[position] as TaskVosBean

            when (view.id) {
                R.id.ll_product -> {

                    if (b.proVos.size > 1) {
                        startActivity(
                            Intent(
                                mContext, ProductListSimpleActivity::class.java
                            ).putExtra("list", b.proVos as java.io.Serializable)
                        )
                    }

                }
                R.id.ll_customer -> {

                    if (b.cusVos.size > 1) {
                        startActivity(
                            Intent(
                                mContext, CustomerListSimpleActivity::class.java
                            ).putExtra("list", b.cusVos as java.io.Serializable)
                        )
                    }

                }
            }
        }

    }

    private fun initListener() {

        vb.include.ivBack.setOnClickListener {
            finish()
        }


        vb.ivAddress.setOnClickListener {

            var str = vb.tvOrg.text.toString()

            // Both values must be nonzero: for example, lat 31.2 with lon 0.0 shows the tip dialog
            // instead of the map.
            if (dLat != 0.0 && dLon != 0.0) {
                MapDialogActivity.jumpActivity(
                    mContext,
                    dLat,
                    dLon,
                    "当前终端:   $str",
                    null,
                    0
                )
            } else {
                MyDialogView.getInstance().showTipDialog(
                    mContext,
                    "暂无${str}终端位置信息，请联系管理员核实",
                    null,
                )
            }

        }

    }

    override fun getPresenter() = TaskPresenter()

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: Message) {

        // Replies are told apart by what: 17 carries a FootprintDBean, and -17 is a failure
        // described by arg1 and str.
        when (message.what) {

            -17 -> {
                //失败
                if (2005006 == message.arg1) {
                    // Only failure code 2005006 is handled, by showing str in a dialog whose
                    // callback finishes this screen. Other failures leave the screen unchanged.
                    MyDialogView.getInstance()
                        .showTipDialog(this, "" + message.str) {
                            finish()
                        }

                }
            }

            17 -> {
                //成功

                val bean = message.obj as FootprintDBean

                vb.tvOrg.text = bean.orgName ?: "-"
                vb.tvSignTime.text = bean.signInDate ?: "-"

                // A null location keeps 0.0 here, which sends the address click to the tip dialog.
                dLat = bean.orgLocation?.lat ?: 0.0

                dLon = bean.orgLocation?.lon ?: 0.0

                // A null or empty taskVos keeps whatever the list already shows instead of
                // clearing it.
                if (bean.taskVos?.isNotEmpty() == true) {

                    adapter.setList(bean.taskVos)

                }

            }

        }

    }
}

/*
 * Shows one user's visit details in a dialog-style screen that slides in and out from the bottom.
 * initAny reads the orgId and userId extras, wires the tap-to-close views, then sends the ids to
 * VisualizationPresenter. The reply comes back through handleMessage, which parses it and fills
 * the text views.
 */
package com.telredex.linker.functional.taskVisualization

import android.os.Bundle
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityBfListByUserDialogBinding
import com.telredex.linker.functional.taskVisualization.bean.MapTaskCusBean
import java.util.HashMap

class BFListByUserIdDialogActivity : BaseActivity<ActivityBfListByUserDialogBinding, VisualizationPresenter>(),
    IView {
    private var orgId: String? = null
    private var userId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The same bottom animation pair is applied here, before super.onCreate, and again in
        // finish, so opening and closing both use it.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
        super.onCreate(savedInstanceState)
    }
    override fun initAny() {
        orgId = intent.getStringExtra("orgId")
        userId = intent.getStringExtra("userId")

        initListener()
        initData()
    }
    private fun initData() {
        // A missing extra is left out of the map instead of being sent as a null value.
        val request: MutableMap<String, Any> = HashMap()
        if(orgId!=null){
            request["orgId"] = orgId as Any
        }
        if(userId!=null){
            request["userId"] = userId as Any
        }
        // Message.obtain takes this view, and the reply is read in handleMessage by its what code.
        val message = Message.obtain(this)
        message.obj  = request
        showLoading()
        mPresenter.getVisitingMapByUserId(message)
    }
    private fun initListener() {
        // Both the shade view and the stretch area close the screen.
        vb.viewYinying.setOnClickListener { finish() }
        vb.flStretch.setOnClickListener { finish() }
    }
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
    }
    override fun getPresenter(): VisualizationPresenter {
        return VisualizationPresenter()
    }
    override fun showLoading() {
        showWaitingDialog(false)

    }
    override fun hideLoading() {
        hideWaitingDialog()
    }
    override fun showMessage(message: String) {

    }
    override fun handleMessage(message: Message) {
        when (message.what) {
            115 -> {
                val msg:String = message.str
                val bean = Gson().fromJson(msg, MapTaskCusBean::class.java)
                // If meta is not successful or data is null, the views keep their layout text.
                // Missing address, customer, product and time show "无", while missing user and org
                // names show an empty string.
                if(bean!=null && bean.meta.isSuccess){
                    if(bean.data != null){
                        val detailCusBean = bean.data
                        vb.tvOrgAddress.text = detailCusBean!!.orgAddress ?: "无"
                        vb.tvCustomer.text = detailCusBean.customers ?: "无"
                        vb.tvProduct.text = detailCusBean.products?:"无"
                        vb.tvTime.text = detailCusBean.signInDate?:"无"
                        vb.tvDaibiao.text =  detailCusBean.userName?:""
                        vb.tvOrg.text =  detailCusBean.orgName?:""
                    }
                }
            }

        }
    }
}

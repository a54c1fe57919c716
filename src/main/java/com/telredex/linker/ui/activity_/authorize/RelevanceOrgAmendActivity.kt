/*
 * Shows a list of Authorize items taken from the launching Intent, lets the user tick any of them,
 * and sends the ticked ones to the presenter as feedback, together with the central org from the
 * Intent. initAny sets up the title bar and wires the send button, then fills the adapter. The
 * adapter must exist before sendAmend reads its data. centerMap is filled once in initAdapter and
 * sent with every request. The presenter replies through handleMessage, where what 17 closes the
 * screen.
 */
package com.telredex.linker.ui.activity_.authorize

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityRecyclerview8dp12dpBinding
import com.telredex.linker.ui.activity_.authorize.adapter.AmendAdapter
import com.telredex.linker.ui.activity_.authorize.gson.Authorize
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.UIUtils

class RelevanceOrgAmendActivity : BaseActivity<ActivityRecyclerview8dp12dpBinding , AuthorizePresenter>() , IView {
    private lateinit var adapter : AmendAdapter
    /**
     * Holds the id and name of the central org from the "orgCentralBean" extra; it stays empty if
     * that extra is absent.
     */
    private val centerMap = mutableMapOf<String, String>()

    override fun getPresenter(): AuthorizePresenter = AuthorizePresenter()
    override fun showLoading() = showWaitingDialog(true)
    override fun hideLoading() = hideWaitingDialog()
    override fun handleMessage(message: Message) {
        when (message.what) {
            // Reply code 17 after sendFeedBack shows a toast and closes the activity; other codes
            // are ignored.
            17 -> {
                UIUtils.showToast("您的纠错信息请到【侧边栏】-【意见反馈】内查看")
                finish()
            }
        }
    }

    override fun showMessage(message: String) {}

    override fun initAny() {
        vb.includeTitle.tvTitle.text = "纠错"
        vb.includeTitle.apply {
            ivRight.visibility = View.GONE
            tvRight.visibility = View.VISIBLE
            tvRight.text = "发送"
        }
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        initListener()
        initAdapter()
    }

    private fun initListener() {
        vb.includeTitle.tvRight.setOnClickListener { sendAmend() }
    }

    /**
     * Builds one id/name map per checked item, so two ticked rows give a two-element list; with
     * none ticked it warns and sends nothing.
     */
    private fun sendAmend() {
        val list:MutableList<Map<String , String>> = mutableListOf()
        adapter.data.forEach {
            if (it.isCheck){
                val map = mutableMapOf<String , String>()
                map["id"] = it.orgId
                map["name"] = it.orgName
                list.add(map)
            }
        }
        if(list.isEmpty()) {
            UIUtils.showToast("至少选一个")
            return
        }
        // The request is made only after the user confirms; the loading dialog stays up until
        // hideLoading is called.
        MyDialogView.getInstance().showConfirmDialog(this, "确定发送？"){
            val map = mutableMapOf<String, Any>()
            map["orgStationIds"] = list
            map["orgCentralIds"] = centerMap
             showLoading()
             mPresenter!!.sendFeedBack(Message.obtain(this), map)
        }

    }

    private fun initAdapter() {
       // Both extras may be missing; the let blocks below skip whichever one is null.
       val orgCentralBean = intent.getSerializableExtra("orgCentralBean")
        val list = intent.getSerializableExtra("list")

        vb.rv.layoutManager = LinearLayoutManager(this)
        adapter = AmendAdapter("amend")
        vb.rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        val centerName = TextView(this)
        centerName.text = "关联的社区站"
        centerName.setTextColor(Color.parseColor("#FF707070"))
        centerName.textSize = 14f
        val p = UIUtils.dip2Px(13)
        centerName.setPadding(p , p , p , p)
        // The header keeps the fixed label unless a central org is supplied, in which case it
        // shows that org's name; null fields become empty strings.
        orgCentralBean?.let{
            centerName.text = (it as Authorize).orgName ?: ""
            this.centerMap["id"] = it.id ?: ""
            this.centerMap["name"] = it.orgName ?: ""
        }
        adapter.setHeaderView(centerName)
        list?.let {
            adapter.setList(it as MutableList<Authorize>)
        }

        // 多选
        adapter.addChildClickViewIds(R.id.cb)
        // Tapping the checkbox flips isCheck on that row's Authorize, which sendAmend reads when
        // the user sends.
        adapter.setOnItemChildClickListener { adp, view, position ->
             adp.data[position].let {
                 (it as Authorize).isCheck = !it.isCheck
             }

        }


    }
}

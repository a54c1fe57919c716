/*
 * Hosts three workflow tabs in one container and routes the search button by tab. Each tab's
 * fragment is created and added on first selection, then hidden or shown on later selections. The
 * title text set for each tab decides which search screen opens and with which type. currentType
 * comes in through setCurrentPage. An event-bus subscriber toggles the second tab's red dot from
 * global counts.
 */
package com.telredex.linker.functional.workflow

import android.content.Intent
import android.view.View

import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.databinding.ActivityWorkFlowHomeBinding
import com.telredex.linker.functional.workflow.fragment.WorkFlowApplyFragment
import com.telredex.linker.functional.workflow.fragment.WorkFlowAuditFragment

import org.simple.eventbus.Subscriber

class WorkFlowHomeActivity : BaseActivity<ActivityWorkFlowHomeBinding, WorkPresenter>(), IView {

    private var applyFragment: WorkFlowApplyFragment? = null

    private var auditFragment: WorkFlowAuditFragment? = null

    private var myCommitFragment: WorkFlowAuditFragment? = null

    /**
     * Type passed to the audit search when the second tab is active; it stays 0 until
     * setCurrentPage sets it.
     */
    private var currentType: Int = 0

    override fun initAny() {
        vb.include.tvRight.visibility = View.GONE
        vb.include.ivRight.visibility = View.VISIBLE
        vb.include.ivRight.setImageResource(R.mipmap.icon_search_black)
        initFragment()
        initListener()
        // No reply branch is handled in handleMessage, so the count only matters through the
        // global counts the red dot reads.
        mPresenter.getTodoTaskCount(Message.obtain(this))
    }

    private fun initFragment() {
        setTabSelection(0)
    }

    /**
     * All tab flags are cleared and every existing fragment is hidden in one transaction, so only
     * the chosen tab is selected and visible after commit.
     */
    private fun setTabSelection(position: Int) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        vb.tvTab1.isSelected = false
        vb.ivTab1.isSelected = false
        vb.tvTab2.isSelected = false
        vb.ivTab2.isSelected = false
        vb.tvTab3.isSelected = false
        vb.ivTab3.isSelected = false
        applyFragment?.let {
            beginTransaction.hide(it)

        }
        auditFragment?.let {
            beginTransaction.hide(it)

        }
        myCommitFragment?.let {
            beginTransaction.hide(it)

        }
        val title = when (position) {
            0 -> {
                vb.tvTab1.isSelected = true
                vb.ivTab1.isSelected = true
                // The first selection adds the fragment to R.id.container and keeps the reference;
                // later selections only show it.
                if (applyFragment == null) {
                    applyFragment = WorkFlowApplyFragment()
                    beginTransaction.add(R.id.container, applyFragment!!)
                } else beginTransaction.show(applyFragment!!)
                "申请"
            }
            1 -> {
                vb.tvTab2.isSelected = true
                vb.ivTab2.isSelected = true
                if (auditFragment == null) {
                    auditFragment = WorkFlowAuditFragment()
                    beginTransaction.add(R.id.container, auditFragment!!)
                } else {
                    beginTransaction.show(auditFragment!!)
                    // Re-showing the second tab reloads its data; the first display does not call
                    // refreshCurrentData.
                    auditFragment?.refreshCurrentData()
                }
                "我的审批"

            }
            2 -> {
                vb.tvTab3.isSelected = true
                vb.ivTab3.isSelected = true
                if (myCommitFragment == null) {
                    // The third tab reuses WorkFlowAuditFragment, built with true, so it is a
                    // separate instance from the second tab's.
                    myCommitFragment = WorkFlowAuditFragment(true)
                    beginTransaction.add(R.id.container, myCommitFragment!!)
                } else {
                    beginTransaction.show(myCommitFragment!!)
                    myCommitFragment?.refreshCurrentData()
                }
                "我的提交"
            }
            else -> "工作流"
        }
        vb.include.tvTitle.text = title
        // A position outside 0 to 2 still hides every fragment and sets the default title.
        beginTransaction.commit()
    }

    private fun initListener() {
        vb.include.ivBack.setOnClickListener {
            finish()
        }
        vb.include.tvRight.apply {
            setOnClickListener {
            }
        }
        vb.llTab1.setOnClickListener {
            setTabSelection(0)
        }
        vb.llTab2.setOnClickListener {
            setTabSelection(1)
        }
        vb.llTab3.setOnClickListener {
            setTabSelection(2)
        }
        vb.include.ivRight.setOnClickListener {
            // Routing compares these literals with the titles set in setTabSelection, so both
            // places must change together.
            val title = vb.include.tvTitle.text
            if ("申请" == title) {
                startActivity(Intent(this, WorkFlowSearchActivity::class.java))

            } else {
                val intent = Intent(this, WorkFlowAuditSearchActivity::class.java)
                if (title == "我的审批") {
                    // For the second tab the type follows currentType; for the third it is fixed
                    // at 3; any other title adds no type, so the search screen falls back to 0.
                    intent.putExtra("type", currentType)
                } else if (title == "我的提交") intent.putExtra("type", 3)
                startActivity(intent)

            }
        }


    }

    //红点
    @Subscriber(tag = "eventbus_update_workFlow_point")
    private fun opera(bean: Any) {
        // The event payload is ignored; the dot shows when the to-do and unread copy counts add up
        // to more than zero.
        if ((GlobalVar.todoTaskCount + GlobalVar.copyUnReadCount) > 0) vb.ivPoint2.visibility = View.VISIBLE else vb.ivPoint2.visibility = View.GONE
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getPresenter(): WorkPresenter {
        return WorkPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {

    }

    override fun handleMessage(message: Message) {
        // No message codes are handled, so replies to presenter calls from this activity have no
        // effect here.
        when (message.what) {

        }
    }

    /**
     * Only stores the value; it is read when the search button is tapped on the second tab.
     */
    fun setCurrentPage(pos: Int) {
        currentType = pos
    }
}

/*
 * Shows a screen titled from the launching intent, whose right header button opens a centered
 * popup. The popup is built on the first tap, kept in the two fields, and shown again on later
 * taps. Its confirm button toasts the text typed into the popup's field and then dismisses the
 * popup.
 */
package com.telredex.linker.ui.activity_.main

import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.telredex.linker.R
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.PopwindowUtil
import com.telredex.linker.utils.UIUtils
import org.jetbrains.anko.onClick

class AuthorizeMenberActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    /**
     * Reused across openings, so text left in the field stays there the next time the popup
     * appears.
     */
    var createPopWindow: PopupWindow? = null
    var createPopWindowView: View? = null
    override fun getLayoutId() = R.layout.activity_select_author_menber

    override fun initData() {
        tv_right?.text = "新增"
        tv_right?.visibility = View.VISIBLE
        val extras = intent.extras
        if (extras != null) {
            // The cast throws if the "title" extra is present but not a String.
            extras.get("title")?.let {
                tv_title?.text = it as String
            }
        }
    }

    override fun initListener() {
        tv_right?.onClick {
            showPopWindow();
        }
    }

    private fun showPopWindow() {
        // Building only once means the confirm listener is attached a single time.
        if (createPopWindow == null) {
            createPopWindowView = PopwindowUtil.createPopWindowView(R.layout.pop_add_user, this)
            createPopWindow = PopwindowUtil.createPopWindow_width_900(createPopWindowView!!, this)

            val tv_sure = createPopWindowView!!.findViewById<TextView>(R.id.tv_sure)
            val et = createPopWindowView!!.findViewById<EditText>(R.id.et)
            tv_sure.onClick {
                UIUtils.showToast(et.text.toString())
                createPopWindow!!.dismiss()
            }
        }
        // Darkens the screen behind the popup, with 0.6 passed as the factor, on every opening.
        PopwindowUtil.darkenBackground(0.6f, this)
        createPopWindow?.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    override fun createPresenter() = EmptyPresenter(this)
}

/*
 * Shows a screen with a self tab and a group tab. Each tab is backed by one fragment that lives as
 * long as the activity and is swapped into fragment_container. initData reads the intent extras,
 * sets the title and uses userType to pick the starting tab and whether the bottom tab bar shows.
 * initListener wires both tabs, so a click recolors both labels, swaps both icons and switches the
 * fragment.
 */
package com.telredex.linker.ui.activity_.main.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.main.home.fragment.OtcSignGroupFragment
import com.telredex.linker.ui.activity_.main.home.fragment.OtcSignSelfFragment
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import org.jetbrains.anko.onClick

class OtcSignActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    /**
     * Looked up on first access and held as a non-null type, so touching any of these views before
     * the content view is set would fail.
     */
    private val view_line: View by lazy {
        findViewById<View>(
            R.id.view_line
        )
    }
    private val ll_bottom: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_bottom) }
    private val rl_self: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_self) }
    private val tv_self: TextView by lazy { findViewById<TextView>(R.id.tv_self) }
    private val iv_self: ImageView by lazy { findViewById<ImageView>(R.id.iv_self) }

    private val rl_group: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_group) }
    private val tv_group: TextView by lazy { findViewById<TextView>(R.id.tv_group) }
    private val iv_group: ImageView by lazy { findViewById<ImageView>(R.id.iv_group) }

    var showProgress = false
    /**
     * These single instances are reused across tab switches, so the isAdded check in
     * changeToFragment sees the same object each time.
     */
    var otcSignSelfFragment = OtcSignSelfFragment()
    var otcSignGroupFragment = OtcSignGroupFragment()
    var currentFlag = 1
    var group2person = false
    var userId = ""


    override fun initData() {
        // Each extra is optional. When it is present it must already have the cast type, or the
        // cast throws ClassCastException.
        intent.extras?.get("currentFlag")?.let { currentFlag = it as Int }

        intent.extras?.get("group2person")?.let { group2person = it as Boolean }

        intent.extras?.get("userId")?.let { userId = it as String }

        tv_title?.text = "任务中心"

        // A userName extra overrides the default title set just above.
        intent.extras?.get("userName")?.let { tv_title?.text = it as String }
        // With no userType extra nothing here runs, so no fragment is placed and the bottom bar
        // keeps its layout visibility. Only a value equal to Int 2 opens the group tab; any other
        // value, including 2 stored as another type, takes the self branch.
        intent.extras?.get("userType")?.let {
            if (it == 2) {
                ll_bottom.visibility = View.VISIBLE
                view_line.visibility = View.VISIBLE
                tv_group.setTextColor(
                    resources.getColor(R.color.defult_color)
                )
                tv_self.setTextColor(
                    resources.getColor(R.color.icon_text_default)
                )
                iv_self.setImageResource(R.drawable.otc_sign_wode_weixuan)
                iv_group.setImageResource(R.drawable.otc_sign_tuandui_xuanzhong)
                changeToFragment(otcSignGroupFragment, R.id.fragment_container)
            } else {
                ll_bottom.visibility = View.GONE
                view_line.visibility = View.GONE
                showProgress = true
                changeToFragment(otcSignSelfFragment, R.id.fragment_container)
            }
        }
    }

    override fun initListener() {
        // Self tab: highlight its label and selected icon, dim the group ones, then show the self
        // fragment. rl_group mirrors this with the roles swapped.
        rl_self.onClick {
            tv_self.setTextColor(
                resources.getColor(R.color.defult_color)
            )
            tv_group.setTextColor(
                resources.getColor(R.color.icon_text_default)
            )
            iv_self.setImageResource(R.drawable.otc_sign_wode_xuanzhong)
            iv_group.setImageResource(R.drawable.otc_sign_tuandui_weixuan)
            changeToFragment(otcSignSelfFragment, R.id.fragment_container)
        }

        rl_group.onClick {
            tv_group.setTextColor(
                resources.getColor(R.color.defult_color)
            )
            tv_self.setTextColor(
                resources.getColor(R.color.icon_text_default)
            )
            iv_self.setImageResource(R.drawable.otc_sign_wode_weixuan)
            iv_group.setImageResource(R.drawable.otc_sign_tuandui_xuanzhong)
            changeToFragment(otcSignGroupFragment, R.id.fragment_container)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_otc_sign
    }

    /**
     * 切换Fragment
     */
    fun changeToFragment(fragment: Fragment, layout: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // A fragment not yet attached replaces whatever fills the container.
        // commitAllowingStateLoss lets this run even after state is saved, though the change may
        // then be lost on restore.
        if (!fragment.isAdded) {
            transaction.replace(layout, fragment)
            transaction.commitAllowingStateLoss()
        } else {
            transaction.show(fragment)
        }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }
}

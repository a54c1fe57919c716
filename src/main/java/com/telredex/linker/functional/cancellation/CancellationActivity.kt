/*
 * Drives a two-step account-cancellation screen. The first tap on tvOpera asks the presenter
 * whether the account can be cancelled. Result code 1 hides the notice, reveals the two password
 * fields and relabels the button, so the next tap validates the entries and calls
 * verifyPasswordAndCancellation. The presenter answers through handleMessage: -1 and -2 show
 * refusal dialogs, and 2 clears application state and opens the login screen.
 */
package com.telredex.linker.functional.cancellation

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.databinding.ActivityCancellationBinding
import com.telredex.linker.functional.main.LinkerLoginActivity
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils

/**
 * desc   : 注销账号
 */
class CancellationActivity :
    BaseActivity<ActivityCancellationBinding, CancellationPresenter>(),
    IView {

    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val ivBack: ImageView by lazy { findViewById<ImageView>(R.id.iv_back) }

    override fun statusTransparent(): Boolean {
        return true
    }

    override fun initAny() {
        tvTitle.text = "注销账号"
        initListener()
    }

    private fun initListener() {
        ivBack.setOnClickListener {
            onBackPressed()
        }

        vb.tvOpera.setOnClickListener {
            // The button label doubles as the step flag; a tap submits the password only after
            // message 1 has renamed the button.
            if (vb.tvOpera.text.toString() == "确认注销") {
                val pwNew = vb.etPw.text.toString().trim()
                val pwAgain = vb.etPwAgain.text.toString().trim()

                // Both entries are trimmed first, so input made only of whitespace counts as
                // empty.
                if (TextUtils.isEmpty(pwNew)) {
                    MyDialogView.getInstance().showTipDialog(
                        this, "请输入密码"
                    ) {

                    }
                    return@setOnClickListener
                }

                // The check happens after trimming, so entries that differ only in surrounding
                // spaces still match.
                if (pwNew != pwAgain) {
                    MyDialogView.getInstance().showTipDialog(
                        this, "您两次输入密码不一致，请重新输入"
                    ) {

                    }
                    return@setOnClickListener
                }
                mPresenter.verifyPasswordAndCancellation(Message.obtain(this), pwNew)

            } else {
                mPresenter.canCancellation(Message.obtain(this))
            }
        }
    }

    override fun getPresenter(): CancellationPresenter =
        CancellationPresenter()

    override fun hideLoading() {

    }

    override fun showLoading() {

    }

    override fun showMessage(message: String) {

    }

    override fun handleMessage(message: Message) {
        // Codes other than -1, 1, -2 and 2 are ignored.
        when (message.what) {
            -1 -> {
                // The presenter's text wins; the fallback wording is used only when message.str is
                // null.
                MyDialogView.getInstance()
                    .showTipDialog(this, message.str ?: "您当前还有未完成的任务，请先完成任务，再进行注销操作") {

                    }
            }
            // Switches the screen to the password step; the renamed button routes the next tap to
            // verification.
            1 -> {
                vb.llCancellationNotice.visibility = View.GONE
                vb.tvTip.visibility = View.GONE
                vb.llPw.visibility = View.VISIBLE
                vb.viewPw.visibility = View.VISIBLE
                vb.tvOpera.text = "确认注销"
            }
            -2 -> {
                MyDialogView.getInstance().showTipDialog(
                    this, message.str ?: "注销失败"
                ) {

                }
            }
            // On success, the local session is cleared and the login screen is started in a new
            // task with delThisUserAccount set to true.
            2 -> {
                UIUtils.showToast("注销成功")
                LinkerApplication.clearAll()
                val intent = Intent(this, LinkerLoginActivity::class.java)
                    .setFlags(FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("delThisUserAccount", true)
                startActivity(intent)
                // Overwrites the stored cache entry with an empty string after the login screen
                // has been launched.
                SharedPreferencesUtil.saveStringData(this, "cache", "")
            }
            else -> {}
        }
    }

}

/*
 * Confirms a login started by scanning a code. initData styles the title bar light and reads the
 * scanCodeId extra from the intent. The confirm button posts that id with isScan set to "1" to the
 * scan-login endpoint. The screen shows a toast and closes only when the response status check
 * passes. A failed request or a negative status leaves it open.
 */
package com.telredex.linker.ui.activity_.main

import android.graphics.Color
import android.widget.TextView

import com.telredex.linker.R
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.telredex.linker.utils.utils.StatusTextColor

import org.jetbrains.anko.onClick

class ScanLoginActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    private val tv_cancel by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val tv_sure by lazy { findViewById<TextView>(R.id.tv_sure) }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_login
    }

    /**
     * Stays empty if the intent carries no scanCodeId, and the empty value is then posted as is.
     */
    var scanCodeId = ""

    override fun initData() {
        rl_title!!.setBackgroundResource(R.drawable.title_white_bg)
        StatusTextColor.setLightStatusBar(this, true);
        tv_title?.setTextColor(Color.parseColor("#171717"))
        tv_title?.text = "扫码登录"
        iv_back?.setImageResource(R.drawable.fanhui_hei)
        val bundle = intent.extras
        if (bundle!=null){
            bundle.get("scanCodeId")?.let{
                // The cast throws ClassCastException if the extra was stored as anything other
                // than a String.
                scanCodeId = it as String
            }
        }
    }

    override fun initListener() {
        tv_cancel.onClick {
            finish()
        }

        tv_sure.onClick {
            val politicsMap = HashMap<String, String>()
            politicsMap["isScan"] = "1"
            politicsMap["scanCodeId"] = scanCodeId

            OkHttpUtils_.getInstance(this@ScanLoginActivity)
                .doPost("api/scanlogin/login",politicsMap,true,object:
                    OkHttpUtils_.OkHttpCallBackLinener {
                    // Left empty, so a network failure gives no feedback and the screen stays
                    // open.
                    override fun failure(e: String?) {

                    }

                    override fun success(json: String) {
                        // A response whose status check fails is ignored silently.
                        if (JsonUtils.getFeedBackStatus(json)){
                            UIUtils.showToast("登录成功")
                            finish()
                        }
                    }

                })
        }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }
}

/*
 * Builds the About screen: a header with a back button, the version label, the logo, and rows that
 * each log an analytics event through MobclickAgent and then open a page. initAny sets the header
 * and then calls initListener, which binds every row. The praise row hands off to an app-market
 * intent. The service agreement, privacy and contact rows open WebViewBaseActivity on a rich-text
 * page under AppConst.DOMAIN_URL, and a long press on the logo opens a fixed address in
 * WebViewSystemActivity. No presenter requests are made here, so the message callbacks are empty
 * and the loading callbacks only pass through to the dialog helpers.
 */
package com.telredex.linker.functional.other

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.databinding.ActivityAboutUsNewBinding
import com.telredex.linker.functional.WebViewBaseActivity
import com.telredex.linker.functional.WebViewSystemActivity
import com.telredex.linker.utils.AndroidUtils
import com.umeng.analytics.MobclickAgent

/**
 * 新版关于我们
 */
class AboutUsActivity2 : BaseActivity<ActivityAboutUsNewBinding, BasePresenter>(), IView {

        override fun initAny() {
                vb.includeTitle.tvTitle.text = "关于我们"
                vb.includeTitle.ivBack.setOnClickListener {
                        this.finish();
                }
                initListener()
        }

        private fun initListener() {
                // The version text comes from AndroidUtils.getVersion for this context, prefixed
                // with the Chinese label.
                vb.tvVersion.text = "版本号 ${AndroidUtils.getVersion(this)}"
                vb.ivLogo.setImageResource(R.drawable.about_us)

                vb.rlPraise.setOnClickListener {
                        MobclickAgent.onEvent(this, "about_review")
                        try {
                                // The market scheme with this app's package name asks an installed
                                // store app to open the listing. When no activity can handle it,
                                // startActivity throws ActivityNotFoundException, and the catch
                                // turns that into a toast.
                                val uri = Uri.parse("market://details?id=$packageName")
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                // NEW_TASK lets the store open in its own task instead of being
                                // stacked on this screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                        } catch (e: Exception) {
                                Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show()
                                e.printStackTrace()
                        }
                }

                vb.rlServer.setOnClickListener {
                        MobclickAgent.onEvent(this, "about_service", "服务协议")
                        // The three web rows differ only in the event name, the configKey in the
                        // query and the title. Each row passes the page address and the screen
                        // title as the url and title extras.
                        val intent = Intent(this, WebViewBaseActivity::class.java)
                        intent.putExtra(
                                "url",
                                AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=protocol&type=0"
                        )
                        intent.putExtra("title", "服务协议")
                        startActivity(intent)
                }

                vb.rlPolicy.setOnClickListener {
                        MobclickAgent.onEvent(this, "about_privacy", "隐私政策")
                        val intent = Intent(this, WebViewBaseActivity::class.java)
                        intent.putExtra(
                                "url",
                                AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=nigger&type=0"
                        )
                        intent.putExtra("title", "隐私政策")
                        startActivity(intent)
                }

                vb.rlAboutus.setOnClickListener {
                        MobclickAgent.onEvent(this, "about_contact")
                        val intent = Intent(this, WebViewBaseActivity::class.java)
                        intent.putExtra(
                                "url",
                                AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=contact&type=0"
                        )
                        intent.putExtra("title", "联系我们")
                        startActivity(intent)
                }
                // Returning true marks the long press as handled, so it is not passed on as an
                // ordinary click.
                vb.ivLogo.setOnLongClickListener {
                        val intent = Intent(this, WebViewSystemActivity::class.java);
                        intent.putExtra("url", "http://debugtbs.qq.com");
                        startActivity(intent);
                        true;
                }
        }

        override fun getPresenter(): BasePresenter {
                return BasePresenter();
        }

        override fun showLoading() {
                showWaitingDialog(false)
        }

        override fun hideLoading() {
                hideWaitingDialog()
        }

        override fun showMessage(message: String?) {
        }

        override fun handleMessage(message: Message?) {
        }
}

/*
 * Shows the companies a user can switch to and restarts login with the chosen one. initData picks
 * the source from the "from" extra. For "login", a coroutine on MainScope fetches the account's
 * companies through LoginPresenterNew, builds a Company record for each, stores each one through
 * GreenDaoManager and then shows the list. Any other value shows the records already stored for
 * the current login name. Tapping a row and confirming opens LinkerLoginActivity with that
 * record's credentials, company code, user id and remember flag, then closes this screen.
 * initAdapter must run before initData because both branches of initData write to adapter.
 */
package com.telredex.linker.functional.main

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.ActivityRecyclerviewBinding
import com.telredex.linker.functional.main.adapter.SwitchCompanyAdapter
import com.telredex.linker.functional.main.presenter.LoginPresenterNew
import com.telredex.linker.greendao.GreenDaoManager
import com.telredex.linker.rxhttpCusAbout.error.getMsg
import com.telredex.linker.ui.activity_.main.greendao.Company
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.UrlHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 切换角色   为公司切换（曾经历史登入过的公司列表）
 */
class SwitchRoleActivityNew : BaseActivity<ActivityRecyclerviewBinding, LoginPresenterNew>(), IView,
    CoroutineScope by MainScope() {

    /**
     * Set from the launching intent; only the value "login" changes behaviour, and a missing extra
     * becomes an empty string.
     */
    private var from = ""
    private lateinit var adapter: SwitchCompanyAdapter

    override fun initAny() {
        vb.includeTitle.tvTitle.text = "选择工作身份"
        vb.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        initAdapter()
        initData()
    }

    private fun initData() {
        from = intent.getStringExtra("from") ?: ""
        if (from == "login") {//来自登录页面，请求账号下的公司列表并存入greendao
            // Credentials and the fallback company code passed from the login screen; each missing
            // string extra becomes an empty string.
            val username = intent.getStringExtra("loginName") ?: ""
            val password = intent.getStringExtra("password") ?: ""
            val companyCode = intent.getStringExtra("companyCode") ?: ""
            val remember = intent.getBooleanExtra("remember", false)
            // MainScope runs this block on the main thread, so the adapter and toast calls inside
            // it touch the UI directly while getCompanyList suspends.
            launch {
                try {
                    // An exception anywhere in this block shows its message and closes the screen,
                    // so a partial list is never shown, although records stored before the failure
                    // remain stored.
                    val companyList = mPresenter.getCompanyList(username, password)
                    val list = mutableListOf<Company>()
                    for (o in companyList) {
                        var company = o.officeCode
                        // A null or empty officeCode falls back to the companyCode extra when that
                        // extra is non-empty. A null officeCode with no fallback is skipped, while
                        // an empty one is kept as is.
                        if (company.isNullOrEmpty()) {
                            if (companyCode.isNotEmpty()) {
                                company = companyCode
                            }
                        }
                        if (company != null) {
                            // Codes are lowercased in both the key and the stored code, so
                            // officeCode "ABC" with userId 42 gives key "abc_42", the same key as
                            // "abc" would.
                            val companyBean = Company(
                                null,
                                company.lowercase() + "_" + o.userId,//公司code+这个公司下的账号id作为单一用户唯一标识
                                "",
                                o.name,
                                o.id,
                                company.lowercase(),
                                "",
                                o.userId,
                                username,
                                password,
                                "",
                                true,
                                remember
                            )
                            // Each record is stored as soon as it is built, before any of them are
                            // shown.
                            GreenDaoManager.getInstance().add(companyBean)
                            list.add(companyBean)
                        }
                    }
                    adapter.setList(list)
                } catch (e: Exception) {
                    UIUtils.showToast(e.getMsg())
                    finish()
                }
            }
        } else {//在greendao中找当前登入账号下存储的历史公司列表
            // Reads only local records saved under AppConst.USER.loginName; this branch makes no
            // network request.
            val list =
                GreenDaoManager.getInstance().queryCompanys(AppConst.USER.loginName)
            adapter.setList(list)
        }

    }

    private fun initAdapter() {
        val itemDecoration =
            MyItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(15))
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
        vb.rv.addItemDecoration(itemDecoration)
        adapter = SwitchCompanyAdapter(UrlHelper.getCompanyCode())
        vb.rv.layoutManager = LinearLayoutManager(mContext)
        vb.rv.adapter = adapter
        adapter.setOnItemClickListener { mQuickAdapter, _, i ->
            MyDialogView.getInstance()
                .showConfirmDialog(this, "即将退出并切换公司") {
                    // The row is read only after the user confirms, and a null entry makes the
                    // confirmation do nothing.
                    val company = mQuickAdapter.data[i] as Company?
                    if (company != null) {
                        //回到登入页面，用所选公司的账号进行登录
                        startActivity(
                            Intent(
                                this,
                                LinkerLoginActivity::class.java
                            )
                                .putExtra("account", company.loginName)
                                .putExtra("password", company.password)
                                .putExtra("companyCode", company.companyCode)
                                .putExtra("userId", company.userId)
                                .putExtra("remember", company.remember)
                        )
                        // Finishing removes this screen from the back stack, so going back from
                        // the login screen does not return here.
                        finish()
                    }
                }
        }
    }


    override fun getPresenter(): LoginPresenterNew {
        return LoginPresenterNew()
    }

    override fun showLoading() = showWaitingDialog(false)

    override fun hideLoading() = hideWaitingDialog()
    /**
     * Left empty because this screen gets its results from the coroutine in initData rather than
     * through Message callbacks.
     */
    override fun handleMessage(message: Message) {
    }

    override fun showMessage(message: String) {
    }

}

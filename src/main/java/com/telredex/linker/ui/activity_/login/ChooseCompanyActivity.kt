/*
 * Shows the work identities from a login response as a list, caches each one locally, and logs in
 * again with whichever the user taps. initData reads the response JSON and the credentials from
 * the launching intent's extras, writes one Company row per entry through GreenDaoManager, then
 * passes the list to freshAdapter. A tap stores the entry in selectCompany and calls the
 * presenter's login_new. The presenter answers through the LoginView callbacks: login moves on
 * through jump, while fail retries, shows a toast or closes the activity. The permission dialog
 * path also ends in jump whatever the user picks.
 */
package com.telredex.linker.ui.activity_.login

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.master.permissionhelper.PermissionHelper
import com.telredex.linker.R
import com.telredex.linker.functional.utils.MyHelper
import com.telredex.linker.greendao.GreenDaoManager
import com.telredex.linker.myInterface.OnConfirmListener
import com.telredex.linker.ui.activity_.login.adapter.ChooseCompanyAdapter
import com.telredex.linker.ui.activity_.login.gson.ChooseCompanyJson
import com.telredex.linker.ui.activity_.login.presenter.LoginPresenter
import com.telredex.linker.ui.activity_.login.view.LoginView
import com.telredex.linker.ui.activity_.main.greendao.Company
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.MyDialogView
import com.telredex.linker.utils.SharedPreferencesUtil
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.dialog.CheckPeimissionDialog
import com.telredex.linker.utils.utils.StatusTextColor

class ChooseCompanyActivity : BaseActivity_<LoginView, LoginPresenter>(), LoginView {
    private var permissionHelper: PermissionHelper? = null
    /**
     * Null until the user taps an entry; fail reuses it to repeat the same login_new call after
     * the user confirms.
     */
    private var selectCompany: ChooseCompanyJson.DataBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_choose_company
    }

    override fun initData() {
        rl_title!!.setBackgroundResource(R.drawable.title_white_bg)
        StatusTextColor.setLightStatusBar(this as Activity, true)
        tv_title?.setTextColor(Color.parseColor("#171717"))
        tv_title?.setText("选择工作身份")
        iv_back?.setImageResource(R.drawable.fanhui_hei_new)
        // Each extra is copied only when present, so a missing key leaves the field's default: an
        // empty string, or false for remember. A present value of another type makes the cast
        // throw.
        intent.extras?.get("company")?.let {
            json = it as String
        }
        intent.extras?.get("username")?.let {
            username = it as String
        }
        intent.extras?.get("password")?.let {
            password = it as String
        }
        intent.extras?.get("companyCode")?.let {
            companyCode = it as String
        }
        intent.extras?.get("code")?.let {
            code = it as String
        }
        intent.extras?.get("remember")?.let {
            remember = it as Boolean
        }
        LogUtils.e(this!!, json)
        val gson = Gson()
        val chooseCompanyJson =
            gson.fromJson(
                json,
                ChooseCompanyJson::class.java
            )
        // The same DataBean list drives both the caching loop and the adapter.
        val dataBeans = chooseCompanyJson.data
        // Cache every selectable identity locally, keyed by office code and user id
        for (i in dataBeans.indices) {
            // Falls back to the intent's code when the entry has no officeCode, and skips the
            // entry when both are empty. For example, officeCode "AB" with userId 7 gives the key
            // "ab_7".
            var code2 = ""
            if (!TextUtils.isEmpty(dataBeans[i].officeCode)) {
                code2 = dataBeans[i].officeCode
            } else {
                code2 = code
            }
            // Exceptions from the insert are caught and ignored, so one failing row does not stop
            // the other entries from being cached or the list from being shown.
            try {
                if (!TextUtils.isEmpty(code2)) {
                    GreenDaoManager.getInstance().add(
                        Company(
                            null,
                            code2.lowercase() + "_" + dataBeans[i].userId, "",
                            dataBeans[i].name,
                            dataBeans[i].id, code2.lowercase(),
                            "", dataBeans[i].userId, username, password, "",
                            true, remember
                        )
                    )
                }
            } catch (e: Exception) {
            }
        }
        freshAdapter(dataBeans)
    }

    /**
     * Each call builds a new adapter and click listener and sets them, with a new layout manager,
     * on the same RecyclerView.
     */
    private fun freshAdapter(data: List<ChooseCompanyJson.DataBean>) {
        val adapter =
            ChooseCompanyAdapter(this,
                data as ArrayList<ChooseCompanyJson.DataBean>)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        adapter.setOnItemClickListener(object : ChooseCompanyAdapter.OnItemClickListener {
            override fun onClick(company: ChooseCompanyJson.DataBean) {
                // Stored before the request so that fail can retry with this exact entry.
                selectCompany = company
                showWaitingDialog("")
                // An entry without officeCode falls back to the companyCode extra here, while the
                // caching loop in initData falls back to code instead.
                mPresenter!!
                    .login_new(company!!.userId,
                        username,
                        password,
                        if (company!!.officeCode == null) companyCode else company!!.officeCode,
                        company!!.companyId, code, true, remember)
            }
        })
    }

    fun showCheckPermissionDialog() {
        val checkPeimissionDialog = CheckPeimissionDialog(this!!,
            R.style.new_circle_progress)
        checkPeimissionDialog!!.show()
        checkPeimissionDialog!!.setSureClickListener(object :
            CheckPeimissionDialog.onSureClickListener {
            override fun onSureclick(locationCheck: Boolean, storageCheck: Boolean,
                                     cameraCheck: Boolean, callLogCheck: Boolean) {
                // The flag is saved as false before the choices are acted on, whichever boxes were
                // ticked.
                SharedPreferencesUtil.saveBooleanData(this@ChooseCompanyActivity,
                    "permission", false)
                checkPeimissionDialog!!.dismiss()
                // With no box ticked, nothing is requested. Otherwise each ticked box adds its
                // runtime permissions, and storage adds both read and write.
                if (locationCheck == false && storageCheck == false && cameraCheck == false && callLogCheck == false) {
                    jump()
                } else {
                    val checkArray = ArrayList<String>()
                    if (locationCheck) {
                        checkArray.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                    if (storageCheck) {
                        checkArray.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        checkArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    if (cameraCheck) {
                        checkArray.add(Manifest.permission.CAMERA)
                    }
                    if (callLogCheck) {
                        checkArray.add(Manifest.permission.READ_CALL_LOG)
                    }
                    // Converts the list to the Array<String?> that permissionCheck takes.
                    permissionCheck(checkArray.toArray(arrayOfNulls(0)))
                }
            }
        })
    }

    /**
     * Every outcome (granted, partly granted, denied or denied by the system) ends in jump, so the
     * user's answer never stops the move to the main screen.
     */
    private fun permissionCheck(checkArray: Array<String?>) {
        permissionHelper = PermissionHelper(this, checkArray, 100)
        (permissionHelper as PermissionHelper).request(object : PermissionHelper.PermissionCallback {
            override fun onPermissionGranted() {
                jump()
            }

            override fun onIndividualPermissionGranted(grantedPermission: Array<String>) {
                jump()
            }

            override fun onPermissionDenied() {
                jump()
            }

            override fun onPermissionDeniedBySystem() {
                jump()
            }
        })
    }

    /**
     * Shows the success toast, opens the main screen and finishes this activity, so Back does not
     * return to the list.
     */
    fun jump() {
        UIUtils.showToast("登录成功")
        MyHelper.startMainActivity(this)
        finish()
    }

    /**
     * Results are forwarded only after permissionCheck has created the helper, which it builds
     * with request code 100.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String?>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissionHelper != null) (permissionHelper as PermissionHelper).onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults)
    }

    override fun initListener() {}
    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    var json: String = ""
    /**
     * Looked up the first time it is accessed, which happens in freshAdapter.
     */
    private val rv: RecyclerView by lazy {
        findViewById(R.id.rv)
    }
    var username: String = ""
    var password: String = ""
    var code: String = ""
    var companyCode: String = ""
    private var remember = false
    /**
     * All of this is posted to the UI thread because it hides the dialog and shows toasts.
     */
    override fun fail(failCode: Int, error: String?, companyId: String?) {
        runOnUiThread(Runnable {
            hideWaitingDialog()
            // For the four listed codes the error is not shown at this step. For any other code
            // with a non-empty error it is shown here and again in the else branch below. For
            // example, code 500 with error "x" shows "x" twice and closes the activity, while code
            // 2000001 shows it once.
            if (failCode != 2000001 && failCode != 2000002
                && failCode != 2002003 && failCode != 2002005) {
                if (!TextUtils.isEmpty(error)) {
                    UIUtils.showToast(error)
                }
            }
            // Android version too old: let the user confirm and retry the login anyway
            if (failCode == 2002005) {
                if (selectCompany != null) {
                    MyDialogView.getInstance().showConfirmDialog(this@ChooseCompanyActivity,
                        "当前手机安卓版本过低，可能会影响部分功能正常使用", "继续登录",
                        false,
                        OnConfirmListener {
                            // Repeats the earlier request for the stored entry, with one extra
                            // trailing true argument.
                            mPresenter!!.login_new(selectCompany!!.userId,
                                username,
                                password,
                                if (selectCompany!!.officeCode == null) companyCode else selectCompany!!.officeCode,
                                selectCompany!!.companyId, code, true, remember, true)
                        },
                        null)
                } else {
                    // Without a stored selection there is nothing to retry, so the activity
                    // closes.
                    UIUtils.showToast("当前手机安卓版本过低")
                    finish()
                }
            } else {
                if (!TextUtils.isEmpty(error)) {
                    UIUtils.showToast(error)
                }
                finish()
            }
        })
    }

    /**
     * Reached while already choosing, so it only hides the waiting dialog and keeps the list open.
     */
    override fun chooseCompany(
        userName: String?, password: String?,
        companyCode: String?
    ) {
        runOnUiThread(Runnable { hideWaitingDialog() })
    }

    /**
     * A successful login goes straight to jump on the UI thread; the permission dialog is not
     * opened from here.
     */
    override fun login() {
        runOnUiThread(Runnable { this@ChooseCompanyActivity.jump() })
    }
}

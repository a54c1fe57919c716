/*
 * Hosts a WaitAuthorizeFragment, created with argument 1, inside fl_fragment and passes a picker
 * result to it. When a result arrives with request code 1110 and RESULT_OK, its userName and
 * userId go to the fragment's setDaibiao.
 */
package com.telredex.linker.ui.activity_.authorize

import android.app.Activity
import android.content.Intent
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.databinding.ActivityAuthorizeHistoryBinding
import com.telredex.linker.ui.activity_.authorize.fragment.WaitAuthorizeFragment

class AuthorizeHistoryActivity : BaseActivity<ActivityAuthorizeHistoryBinding, AuthorizePresenter>() {

    /**
     * Assigned in initAny, and onActivityResult uses it.
     */
    private lateinit var fragment: WaitAuthorizeFragment

    override fun initAny() {
        vb.ivBack.setOnClickListener { finish() }
        fragment = WaitAuthorizeFragment(1)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fl_fragment, fragment).commit()
    }

    override fun getPresenter(): AuthorizePresenter {
        return AuthorizePresenter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 关联选择代表
                1110 -> {
                    // The string template turns a missing extra or null data into the text "null"
                    // instead of null.
                    val userName = "${data?.getStringExtra("userName")}"
                    val userId = "${data?.getStringExtra("userId")}"
                    fragment.setDaibiao(userName, userId)
                }
            }
        }
    }
}

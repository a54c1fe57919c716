/*
 * Hosts a SelectDataFragment under a fixed meeting-materials title, with a back button that
 * finishes the activity. The file types and maximum count from the intent are kept in public
 * fields, and the fragment is created without arguments.
 */
package com.telredex.linker.functional.workflow

import android.view.View
import android.widget.TextView
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.databinding.ActivityContainFragmentBinding
import com.telredex.linker.ui.fragment.SelectDataFragment

class SelectFileContainerActivity : BaseActivity<ActivityContainFragmentBinding, BasePresenter>() {
    var fileTypes: List<String>? = null
    var maxNum = 0

    override fun initAny() {
        fileTypes = intent.getStringArrayListExtra("fileTypes")
        // maxNum is 0 when the caller sends no limit.
        maxNum = intent.getIntExtra("maxNum", 0)


        findViewById<TextView>(R.id.tv_title).text = "会议资料"
        findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }


        //添加内容
        val selectDataFragment = SelectDataFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment, selectDataFragment).commit()
    }

    override fun getPresenter(): BasePresenter {
        return BasePresenter()
    }


}

/*
 * Shows a customer's phone numbers in a list dialog and returns the chosen number to the screen
 * that opened it. onCreate fills telList from either a serialized CustomerPhoneListBean or a plain
 * list extra, then builds the adapter and click handlers. Tapping an item's call icon sets
 * RESULT_OK with the phone and customer id and closes the dialog. The right-hand button opens the
 * customer editing screen for the same customer id, and closing through finish plays the custom
 * exit animation.
 */
package com.telredex.linker.ui.activity_.task

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.customer.CustomerOperaActivity
import com.telredex.linker.ui.activity_.customer.bean.TelNumberBean
import com.telredex.linker.ui.activity_.task.adapter.Tel2Adapter
import com.telredex.linker.ui.activity_.task.bean.CustomerPhoneListBean
import com.telredex.linker.utils.UIUtils

class CallListDialogActivity : AppCompatActivity() {
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val rv_phone by lazy { findViewById<RecyclerView>(R.id.rv_phone) }
    private val tvLeft by lazy { findViewById<TextView>(R.id.tv_left) }
    private val tvRight by lazy { findViewById<TextView>(R.id.tv_right) }
    /**
     * Checked by the right-button click: only 0 lets the user open the edit screen, and any other
     * value shows a no-permission toast instead.
     */
    private var app_customer_update: Int = 0
    private lateinit var telAdapter: Tel2Adapter
    private val telList = mutableListOf<TelNumberBean>()
    /**
     * Passed on to both the edit screen and the result intent; it is an empty string when the
     * extra is absent.
     */
    private var customerId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_list_dialog)
        val bean =
            intent.getSerializableExtra("bean") as CustomerPhoneListBean?
        val list = intent.getSerializableExtra("list") as List<TelNumberBean>?
        val customerId1 = intent.getStringExtra("customerId")
        customerId = customerId1 ?: ""
        telList.clear()
        // The bean extra takes priority over the list extra; if neither supplies numbers the list
        // stays empty.
        if (bean != null) {
            telList.addAll(bean.data)
        } else if (!list.isNullOrEmpty()) {
            telList.addAll(list)
        }
        initAdapter()
        initListener()
        // GlobalVar.appCustomerUpdate only decides whether the edit button is shown; when it is
        // not 0 the button is hidden and the title text is replaced.
        if (GlobalVar.appCustomerUpdate == 0) {
            tvRight.visibility = View.VISIBLE
        } else {
            tvRight.visibility = View.GONE
            tvTitle.text = "请选择客户电话"
        }

    }

    private fun initListener() {
        tvLeft.setOnClickListener {
            this.finish()
        }
        tvRight.setOnClickListener {
            if (app_customer_update == 0) {
                val intent = Intent(this, CustomerOperaActivity::class.java)
                intent.putExtra("customerId", customerId)
                startActivity(intent)
                // Closing here without setResult means the caller receives no phone number from
                // this dialog.
                finish()
            } else {
                UIUtils.showToast("你暂无权限修改，请联系管理员")
            }
        }
    }

    private fun initAdapter(){
        // The adapter is given telList itself, so the position in the click callback indexes
        // straight into telList.
        telAdapter = Tel2Adapter(telList)
        rv_phone.layoutManager = LinearLayoutManager(this)
        rv_phone.adapter = telAdapter
        telAdapter.addChildClickViewIds(R.id.iv_call)
        telAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iv_call ->{
                    val phone = telList[position].phone
                    // Null or empty numbers are refused with a toast and the dialog stays open.
                    if (!phone.isNullOrEmpty()){
                        val intent = Intent()
                        intent.putExtra("phone",phone)
                        intent.putExtra("customerId",customerId)
                        setResult(RESULT_OK,intent)
                        finish()
                    }else{
                        UIUtils.showToast("电话不能为空")
                    }
                }
            }
        }
    }

    /**
     * Overridden so that each call to finish in this class, whether after a result, a cancel or
     * the edit button, plays the same exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.enter_ios_anim, R.anim.exit_ios_anim);
    }
}

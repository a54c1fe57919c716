/*
 * Adds an actual meeting attendee to a workflow instance. A click first checks the entered name
 * and phone locally, then sends them to the checkMeetingUser endpoint for the process id passed in
 * the intent. On success the person is recorded in the shared GlobalVar.operaPersonMap under the
 * key "name=phone". Name and phone are then returned to the caller with RESULT_OK. An existing
 * entry in that map decides whether the add is refused.
 */
package com.telredex.linker.functional.workflow

import android.app.Activity
import android.content.Intent
import com.rxjava.rxlife.RxLife
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.databinding.ActivityAddPersonBinding
import com.telredex.linker.functional.workflow.bean.NamePhoneData
import com.telredex.linker.functional.workflow.bean.SignPersonBean
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.CheckPhoneUtils
import com.telredex.linker.utils.UIUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

/**
 * 添加实际参会人
 */
class AddPersonActivity : BaseActivity<ActivityAddPersonBinding, WorkPresenter>(), IView {
    override fun initAny() {
        // A missing id is sent to the server as an empty string.
        val id = intent.getStringExtra("id") //流程id
        vb.includeTitle.ivBack.setOnClickListener { finish() }
        vb.includeTitle.tvTitle.text = "添加实际参会客户"
        vb.llOpera.setOnClickListener {
            val name = vb.etContent.text.toString().trim()
            val phone = vb.etContent2.text.toString().trim()
            if (name.isEmpty()) {
                UIUtils.showToast("请填写姓名")
                return@setOnClickListener
            }
            // An invalid phone aborts the add, and this method itself shows no toast in that case.
            if (!CheckPhoneUtils.isMobileNO(phone)) {
                return@setOnClickListener
            }
            //check后调添加接口
            val map: MutableMap<String, Any> = mutableMapOf()
            map["processInstanceId"] = id ?: ""
            // The attendee is sent as a one-element list, so the server checks a single person.
            map["meetingUserList"] = listOf(NamePhoneData("",name,phone,""))
            showLoading()
            RxHttp.postJson(AppConst.BASE_URL + "task/api/depart-meeting-verify/checkMeetingUser")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addAll(map)
                .asBaseBean(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this))
                .subscribe({
                    hideLoading()
                    //获取唯一标识id  name+phone
                    val itemId = name + "=" + phone
                    val person = GlobalVar.operaPersonMap[itemId]
                    if (person == null) {
                        //没有该人员
                        val model = SignPersonBean()
                        model.id = itemId
                        model.userName = name
                        model.phone = phone
                        // Attendees created here are tagged userType 3.
                        model.userType = 3
                        GlobalVar.operaPersonMap[name+"="+phone] = model
                        //设置返回的data
                        val intent = Intent().apply {
                            putExtra("name",name)
                            putExtra("phone",phone)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        // An entry whose delFlag is "1" is removed from the map, and the screen
                        // still returns RESULT_OK with name and phone. No new entry is stored in
                        // this branch.
                        if (person.delFlag == "1") {
                            person.delFlag == "0"
                            //删除map中作标记的数据
                            GlobalVar.operaPersonMap.remove(itemId)
                            //设置返回的data
                            val intent = Intent().apply {
                                putExtra("name",name)
                                putExtra("phone",phone)
                            }
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                            return@subscribe
                        }
                        // Any other existing entry with the same key refuses the add.
                        UIUtils.showToast("该客户已存在")
                    }

                }, OnError {
                    hideLoading()
                    // Server rejections are shown as the error message, and the screen stays open
                    // for editing.
                    UIUtils.showToast(it.errorMsg.toString())
                })
        }
    }

    override fun getPresenter(): WorkPresenter = WorkPresenter()

    override fun handleMessage(message: Message) {}

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {

    }

}

/*
 * Edits survey questions one at a time, using a title field and a required switch. Sticky EventBus
 * events set the question label and subjectName, set the type, format and title length limit (500
 * characters for type "12", otherwise 30), or load an existing SurveyItem for editing. Saving
 * checks that the title is not empty, fills the shared item, appends it to surveyItemList and then
 * starts a new item of the same type and format. Both confirm and back post the whole list as a
 * sticky event and then close the screen.
 */
package com.telredex.linker.ui.activity_.survey

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.suke.widget.SwitchButton
import com.telredex.linker.R
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.survey.SurveyItem
import com.telredex.linker.utils.eventbus.MessageEvent
import com.telredex.linker.utils.eventbus.SurveyItemTypeEvent
import com.telredex.linker.utils.utils.MyTextUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SurveyCommonActivity : BaseActivity_<EmptyView, EmptyPresenter>() {
    private val et_title by lazy { findViewById<EditText>(R.id.et_title) }
    private val sw_necessary by lazy { findViewById<SwitchButton>(R.id.sw_necessary) }
    private val tv_save by lazy { findViewById<TextView>(R.id.tv_save) }

    var isRequired = false
    var preset = false  //默认不是自带的--问答和图片
    var surveyItemList: MutableList<SurveyItem> = ArrayList()    //问题选项集合
    var item: SurveyItem = SurveyItem()
    var subjectName: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_survey_common
    }

    override fun initListener() {

        // The field is cleared whether or not the save succeeded, and the screen stays open for
        // the next question.
        tv_save.setOnClickListener {
            saveCommon()
            freshData()
        }

        // Confirm saves the current input first, so an empty title shows the toast and keeps the
        // user here.
        tv_right?.setOnClickListener {
            if (saveCommon()) {
                EventBus.getDefault().postSticky(surveyItemList)
                finish()
            }
        }
        // Back does not save the text currently typed, and it posts the list only if at least one
        // item was saved.
        iv_back?.setOnClickListener {
            //点击退出前 如果数据不为空 就刷新上一个页面
            if (surveyItemList.size > 0)
                EventBus.getDefault().postSticky(surveyItemList)
            finish()
        }

        // The switch only updates this flag, which saveCommon reads when it builds the item.
        sw_necessary.setOnCheckedChangeListener { view, isChecked ->
            isRequired = isChecked
        }
    }

    private fun saveCommon(): Boolean {
        val trim = et_title.text.trim().toString()
        if (trim == null || TextUtils.isEmpty(trim)) {
            UIUtils.showToast("标题不能为空")
            return false
        }
        item.setSubjectContent(trim)

        item.subjectName = subjectName

        // The required flag is stored as 1 for required and 0 for optional.
        if (isRequired) {
            item.setRequired(1)
        } else {
            item.setRequired(0)
        }
        tv_title!!.text.contains("问答")
        surveyItemList.add(item)
        // The saved object stays in the list and a new object takes its place, so later edits
        // cannot change it. The new item copies the type and format, and because its
        // subjectContent is null the event handlers below will apply to it.
        val previous = item
        item = SurveyItem()
        item.subjectType = previous.subjectType
        item.subjectFormat = previous.subjectFormat
        return true
    }

    private fun freshData() {
        et_title.setText(null)
    }

    override fun initData() {
        tv_right?.text = "确定"
        tv_right?.visibility = View.VISIBLE

        freshData()
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun recivre(item: MessageEvent) {
        // The label is set only while the current item has no content, so an item loaded for
        // editing keeps its own title.
        if (this.item.subjectContent == null) {
            tv_title?.text = item.message
            subjectName = item.message.toString()
            // Any label other than these two names marks the question as preset.
            if (item.message != "问答题" && item.message != "上传图片") {
                //自带的题目
                preset = true
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun recivre(item: SurveyItemTypeEvent) {
        if (this.item.subjectContent == null) {
            this.item.subjectType = item.type    //添加其他题目的类型
            this.item.subjectFormat = item.format
            //问答题放宽字数限制
            if (item.type == "12") {
                MyTextUtils.setEditTextInhibitInputSpeChat(et_title, 500)
            } else {
                MyTextUtils.setEditTextInhibitInputSpeChat(et_title, 30)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun recivre(item: SurveyItem) {
        if (item.subjectContent != null) {
            // A background thread waits 100 ms and then applies the loaded item on the UI thread,
            // because views may only be changed there.
            Thread {
                Thread.sleep(100)
                runOnUiThread {
                    LogUtils.e(item.subjectContent)
                    // The loaded object becomes the current item, so the next save appends this
                    // same object to the list.
                    this.item = item
                    et_title.setText(item.subjectContent)
                    // When required is not 1, the switch and isRequired keep their current values.
                    if (item.required == 1) {//必填
                        sw_necessary.isChecked = true
                        isRequired = true
                    }
                    //问答题放宽字数限制
                    if (item.subjectType == "12") {
                        MyTextUtils.setEditTextInhibitInputSpeChat(et_title, 500)
                    } else {
                        MyTextUtils.setEditTextInhibitInputSpeChat(et_title, 30)
                    }
                    LogUtils.e(item.subjectType + "===")
                    //还原类型根据初始的数据进行添加
                    if (item.subjectType == "12") { //问答
                        tv_title?.text = "问答题"
                    } else if (item.subjectType == "4") {//上传图片
                        tv_title?.text="上传图片"
                    } else {
                        preset = true
                        tv_title?.text = item.subjectContent
                    }
                }
            }.start()

        }
    }
}

/*
 * Lets the user enter a survey title, an expiry time and an optional description, then creates or
 * edits that survey on the server. The confirm button checks the title and the time and builds a
 * form map. It posts to createSurvey when the held Survey has no id, or to editSurvey when it has
 * one. On a success status it posts the Survey and a refresh marker as sticky EventBus events,
 * opens SurveyEditActivity and finishes. A sticky Survey delivered to recivre replaces the held
 * one and fills the fields. Both back paths ask for confirmation before closing.
 */
package com.telredex.linker.ui.activity_.survey

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.telredex.linker.R
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.survey.Survey
import com.telredex.linker.utils.eventbus.FreshData
import com.telredex.linker.utils.utils.OkHttpUtils_
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 创建问卷
 */
class SurveyCreateActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    private val et_title by lazy { findViewById<EditText>(R.id.et_title) }
    private val rl_time by lazy { findViewById<RelativeLayout>(R.id.rl_time) }
    private val tv_time by lazy { findViewById<TextView>(R.id.tv_time) }
    private val et_explain by lazy { findViewById<EditText>(R.id.et_explain) }

    /**
     * Shared by the save paths and recivre; whether its id is null decides between createSurvey
     * and editSurvey.
     */
    var survey = Survey()

    override fun initData() {
        tv_title?.text = "创建问卷"
        tv_right?.apply {
            text = "确定"
            visibility = View.VISIBLE
        }
        // Only an empty field gets the default time seven days ahead, so a time that is already
        // shown is kept.
        if (tv_time.text.isNullOrEmpty()) {
            tv_time.text = AndroidUtils.getCurrentTimeSevenDaysLateRound()
        }
    }

    override fun initListener() {

        tv_right?.setOnClickListener {


            if (et_title.text.isNullOrEmpty()) {
                UIUtils.showToast("问卷标题不能为空")
            } else if (CreateTimeUtils.getInstance().compareTime(tv_time.text.toString().replace("年", "-").replace("月", "-").replace("日", "") + ":00", CreateTimeUtils.createCurrentTime_Second()) > 0) {
                Toast.makeText(this, "失效时间必须大于当前时间", Toast.LENGTH_LONG).show()
            } else {
                var params = HashMap<String, String>()
                survey.surName = et_title.text.toString()
                // The Survey keeps the display format, while the request gets the value converted
                // by LinkerHelper.getFormatTime.
                survey.endTime = tv_time.text.toString()
                // An empty description is neither stored on the Survey nor sent, so the request
                // has no description key.
                if (!et_explain.text.isNullOrEmpty()) {
                    survey.description = et_explain.text.toString()
                    params.put("description",et_explain.text.toString())
                }
                params.put("surName", et_title.text.toString())
                params.put("endTime", LinkerHelper.getFormatTime(tv_time.text.toString()))
                LogUtils.eMap(params)


                // Only this path adds the id to the request.
                if (survey.id!= null){
                    //有了 id说明已经保存过一次了
                    params.put("id",survey.id)
                    OkHttpUtils_.getInstance(this).doPost("api/survey/editSurvey", params, true, object: OkHttpUtils_.OkHttpCallBackLinener{
                        override fun failure(json: String) {
                            LogUtils.e(json)
                        }

                        override fun success(json: String) {
                            // A non-success status leaves the user on this screen, and a transport
                            // failure is only logged.
                            if (JsonUtils.getFeedBackStatus(json)){
                                //参数传递
                                EventBus.getDefault().postSticky(survey)
                                EventBus.getDefault().postSticky(FreshData("survey"))
                                jumpToActivity(SurveyEditActivity::class.java)
                                finish()
                            }
                        }
                    })
                } else {

                    OkHttpUtils_.getInstance(this).doPost("api/survey/createSurvey", params, true, object: OkHttpUtils_.OkHttpCallBackLinener{
                        override fun failure(json: String) {
                            LogUtils.e(json)
                        }

                        override fun success(json: String) {

                            if (JsonUtils.getFeedBackStatus(json)){

                                var data = JsonUtils.getFeedBackData(json)
                                // The returned id is stored so a later save of this Survey goes to
                                // editSurvey; if the data or the id is missing, the id stays null.
                                var id = data?.getString("id") ?: null
                                survey.id = id

                                //参数传递
                                EventBus.getDefault().postSticky(survey)
                                EventBus.getDefault().postSticky(FreshData("survey"))
                                // Only the create path also posts an empty list as a sticky event.
                                EventBus.getDefault().postSticky(ArrayList<Any>())

                                jumpToActivity(SurveyEditActivity::class.java)
                                finish()
                            }

                        }
                    })

                }


            }
        }
        rl_time.setOnClickListener {
            // Hides the keyboard before the picker opens.
            hideKeyboard(et_title)
            timeClick()
        }

        iv_back?.setOnClickListener {
            AlertDialog.Builder(this).setTitle("是否退出")
                .setMessage("退出不会保存已经编辑的内容")
                .setNegativeButton("取消") { dialog, _ ->
                    dialog?.dismiss()
                }
                .setPositiveButton("继续") { dialog, _ ->
                    dialog?.dismiss()
                    finish()
                }.create().show()
        }
    }

    private fun timeClick() {
        val time = tv_time.text.toString()//2018年09月11日 10:42
        var date: Date? = null
        var c: Calendar? = null
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // The Chinese date markers become dashes so the "yyyy-MM-dd HH:mm" format can parse the
        // shown text; if parsing fails, c stays null and is passed to the picker as is.
        val ss = time.trim { it <= ' ' }.replace("年", "-").replace("月", "-").replace("日", "")
        try {
            date = format.parse(ss)
            //date转Calendar:
            c = Calendar.getInstance()
            c.time = date
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // The picker offers year through minute with no seconds, and the chosen date is written
        // back in display format.
        TimePickerBuilder(this) { date, _ -> tv_time.text = AndroidUtils.getSelectTime_Year_to_minute_(date) }
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setDate(c)
            .setLabel("年", "月", "日", "时", "分", "")
            .build().show()
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_survey
    }


    /**
     * Because the subscription is sticky, a Survey posted before this activity registered is still
     * delivered. It runs on the main thread because it writes to views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun recivre(survey: Survey) {
        this.survey = survey
        et_title.setText(survey.surName)
        LogUtils.e(survey.endTime)
        LogUtils.e(survey.description +"--")
        // Shows only the first 16 characters of endTime, so endTime must have at least that many.
        tv_time.text = survey.endTime.substring(0, 16)
        if (survey.description != null && survey.description.length > 0) et_explain.setText(survey.description)
    }

    /**
     * Uses the same confirmation as the back icon, so system back also closes the screen only
     * after "继续".
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this).setTitle("是否退出")
            .setMessage("退出不会保存已经编辑的内容")
            .setNegativeButton("取消") { dialog, _ ->
                dialog?.dismiss()
            }
            .setPositiveButton("继续") { dialog, _ ->
                dialog?.dismiss()
                finish()
            }.create().show()
    }
}

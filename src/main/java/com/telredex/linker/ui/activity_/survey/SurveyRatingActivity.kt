/*
 * Builds one rating-scale survey question: a title, a left and right label shown at the ends of a
 * 0–10 slider, and a required flag. saveRating turns the current inputs into a SurveyItem with
 * type "13" and appends it to surveyItemList. The save button appends and clears the inputs for
 * another question, while the confirm button appends and then posts the whole list as a sticky
 * EventBus event before finishing. Two sticky subscribers feed state in: a MessageEvent sets the
 * title and subjectName, and a SurveyItem with a subjectType switches to edit mode and fills the
 * fields. Text watchers copy the edit texts into the label views, and saveRating reads those
 * labels.
 */
package com.telredex.linker.ui.activity_.survey

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView

import com.suke.widget.SwitchButton
import com.telredex.linker.R
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.survey.SurveyItem
import com.telredex.linker.utils.eventbus.MessageEvent
import com.telredex.linker.utils.utils.MyTextUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SurveyRatingActivity: BaseActivity_<EmptyView, EmptyPresenter>() {
    private val etTitle by lazy { findViewById<EditText>(R.id.et_title) }
    private val etFirst by lazy { findViewById<EditText>(R.id.et_first) }
    private val etSecond by lazy { findViewById<EditText>(R.id.et_second) }
    private val tvSetting by lazy { findViewById<TextView>(R.id.tv_setting) }
    private val swNecessary by lazy { findViewById<SwitchButton>(R.id.sw_necessary) }
    private val tvLeft by lazy { findViewById<TextView>(R.id.tv_left) }
    private val tvRightText by lazy { findViewById<TextView>(R.id.tv_right_) }
    private val seekBar by lazy { findViewById<SeekBar>(R.id.seekBar) }
    private val textView by lazy { findViewById<TextView>(R.id.textView) }
    private val tvSave by lazy { findViewById<TextView>(R.id.tv_save) }
    /**
     * Set only by the SurveyItem subscriber; when true, the back button finishes without posting
     * the list.
     */
    var isEdit = false
    /**
     * Grows by one item on each successful saveRating and is posted whole by the confirm and back
     * buttons.
     */
    var surveyItemList = mutableListOf<SurveyItem>()
    /**
     * Copied into every saved item; only the MessageEvent subscriber sets it, so it stays "" if
     * that event never arrives.
     */
    var subjectName: String = ""

    // 是否必填
    var isRequired =false

    override fun getLayoutId(): Int {
        return R.layout.activity_survey_rating
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun initData() {
        tv_right?.text = "确定"
        tv_right?.visibility = View.VISIBLE
        freshData()
    }

    /**
     * Clears all three inputs; once the text watchers are attached, clearing etFirst and etSecond
     * resets tvLeft and tvRightText to their default labels.
     */
    private fun freshData() {
        etTitle.setText(null)
        etFirst.setText(null)
        etSecond.setText(null)
    }

    override fun initListener() {
        // Save keeps the activity open so several rating questions can be added to the same list.
        tvSave.setOnClickListener {
            if (saveRating()){
                freshData()
            }
        }
        tv_right?.setOnClickListener {
            if (saveRating()){
                EventBus.getDefault().postSticky(surveyItemList)
                finish()
            }
        }
        // With items in the list and not in edit mode, back posts the list just like confirm;
        // otherwise it only finishes.
        iv_back?.setOnClickListener {
            if (surveyItemList.size > 0){
                if (!isEdit){
                    EventBus.getDefault().postSticky(surveyItemList)
                }
                finish()
            }else{
                finish()
            }
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress 0 and 10 get their own thumb drawables; every other value uses the
                // middle one.
                when (progress) {
                    0 ->{
                        seekBar!!.thumb = resources.getDrawable(R.drawable.seekbar_thumb_left)
                    }
                    10 ->{
                        seekBar!!.thumb = resources.getDrawable(R.drawable.seekbar_thumb_right)
                    }
                    else -> {seekBar!!.thumb = resources.getDrawable(R.drawable.seekbar_thumb)}
                }
                when (progress) {
                    0 -> {
                        textView.text = progress.toString()
                        // At 0 the value label sits at a fixed x of -25 instead of the computed
                        // position.
                        textView.setX(-25f)
                    }
                    10 -> {
                        textView.text = progress.toString()
                        // Same formula as the middle case, then shifted 27 px left.
                        textView.setX(
                            (seekBar!!.left - textView.width / 2 + dip2px(this@SurveyRatingActivity,17.50f) + (seekBar!!.width - dip2px(this@SurveyRatingActivity,17.50f) * 2).toFloat() / Math.abs(seekBar!!.max) * progress) - 27
                        )
                    }
                    else -> {
                        textView.text = progress.toString()
                        // x = seekBar.left - half the label width + 17.5dp inset + (track width
                        // minus both insets) / max * progress; at density 2, left 0, width 470,
                        // label width 20, max 10, progress 5: 0 - 10 + 35 + 400/10*5 = 225.
                        textView.setX((seekBar!!.left - textView.width / 2 + dip2px(this@SurveyRatingActivity,17.50f) + (seekBar!!.width - dip2px(this@SurveyRatingActivity,17.50f) * 2).toFloat() / Math.abs(seekBar!!.max) * progress))
                    }

                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        etFirst.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field falls back to the default left label, so the label is never
                // blank.
                if(s == null || s.isEmpty()){
                    tvLeft.text = "不满意"
                }else{
                    tvLeft.text = s.toString()
                }
            }

        })
        etSecond.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same fallback for the right label.
                if(s == null || s.isEmpty()){
                    tvRightText.text = "满意"
                }else{
                    tvRightText.text = s.toString()
                }
            }

        })

        swNecessary.setOnCheckedChangeListener { _, isChecked ->
            isRequired = isChecked
        }
    }

    /**
     * Returns true only after appending an item; a blank trimmed title or equal left and right
     * labels show a toast and add nothing. subjectFormat is stored as "left,right" from the label
     * views.
     */
    private fun saveRating(): Boolean{
        val str = etTitle.text.toString().trim()
        if (!TextUtils.isEmpty(str)){
            if (tvLeft.text.toString() == tvRightText.text.toString()){
                UIUtils.showToast("文本不能相同")
                return false
            }
            var item = SurveyItem()
            item.subjectContent = str
            if (isRequired) {
                item.required = 1
            }else{
                item.required = 0
            }
            item.subjectFormat = tvLeft.text.toString()+","+tvRightText.text.toString()
            item.subjectType = "13"
            item.subjectName = subjectName
            surveyItemList.add(item)
            return true
        }
        UIUtils.showToast("标题不能为空")
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true) // 这里的事件处理需要加上@Subscribe注解并标明线程模式
    fun recivre(messageEvent: MessageEvent) {
        tv_title?.text = messageEvent.message
        subjectName = messageEvent.message.toString()
        MyTextUtils.setEditTextInhibitInputSpeChat(etTitle, 60)
        MyTextUtils.setEditTextInhibitInputSpeChat(etFirst, 5)
        MyTextUtils.setEditTextInhibitInputSpeChat(etSecond, 5)
    }

    fun dip2px(context: Context, dpValue: Float): Int {
        // Rounds by adding 0.5 before truncating; 17.5dp at density 3 gives (52.5 + 0.5).toInt() =
        // 53.
        val scale = context.getResources().getDisplayMetrics().density
        return (dpValue * scale + 0.5f).toInt()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true) // 这里的事件处理需要加上@Subscribe注解并标明线程模式
    fun recivre(surveyItem: SurveyItem) {
        MyTextUtils.setEditTextInhibitInputSpeChat(etTitle, 60)
        MyTextUtils.setEditTextInhibitInputSpeChat(etFirst, 5)
        MyTextUtils.setEditTextInhibitInputSpeChat(etSecond, 5)
        Thread {
            Thread.sleep(100)
            runOnUiThread {
                if(surveyItem.subjectType != null){
                    isEdit = true
                    tv_title?.text = "评分条"
                    etTitle.setText(surveyItem.subjectContent)
                    // Only switches required on; a stored 0 leaves the current switch state.
                    if (surveyItem.required == 1){
                        swNecessary.isChecked = true
                        isRequired = true
                    }
                    // subjectFormat must contain a comma, otherwise arrayItems[1] does not exist
                    // and indexing it throws.
                    var arrayItems = surveyItem.subjectFormat.split(",")
                    var strLeft: String = arrayItems[0]
                    var strRight: String = arrayItems[1]
                    if (strLeft.isNotEmpty()){
                        // Default labels are not copied into the edit texts, so the fields stay
                        // empty and the watchers keep showing the defaults.
                        if ("不满意" != strLeft){
                            etFirst.setText(strLeft)
                        }
                    }
                    if (strRight.isNotEmpty()){
                        if ("满意" != strRight){
                            etSecond.setText(strRight)
                        }
                    }

                }
            }
        }.start()
    }
}

/*
 * Lets a user edit an existing survey's question list and then save, preview, publish or delete
 * it. A sticky Survey event supplies the survey and its id, getData loads its questions into
 * surveyItemList, and MyEditAdapter draws them with controls to reorder, remove or reopen each
 * one. New questions are picked from an overlay with two grids: the fixed customize labels and the
 * presets fetched by initpreset. A pick posts sticky events and opens an editor screen, whose
 * result comes back as a sticky List<SurveyItem> that recivre puts at mark or appends. getParam
 * turns the current list into the form that saveSurvey sends.
 */
package com.telredex.linker.ui.activity_.survey

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.telredex.linker.R
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.GridSpaceItemDecoration
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.survey.Survey
import com.telredex.linker.utils.bean.survey.SurveyItem
import com.telredex.linker.utils.eventbus.FreshData
import com.telredex.linker.utils.eventbus.MessageEvent
import com.telredex.linker.utils.eventbus.QRcodeString
import com.telredex.linker.utils.eventbus.SurveyItemTypeEvent
import com.telredex.linker.utils.gson.SurveyDetail
import com.telredex.linker.utils.utils.BitMapUtils
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.utils.OkHttpUtils_

import java.io.Serializable
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Both grids share MyAdapter and the single select value, so a checked cell can only be one whose
 * label equals select; mark links an open editor to the row it was opened from.
 */
class SurveyEditActivity : BaseActivity_<EmptyView,EmptyPresenter>() {
    /**
     * Views are looked up lazily on first access, so none of them may be touched before the layout
     * from getLayoutId is in place.
     */
    private val iv_edit: ImageView by lazy { findViewById<ImageView>(R.id.iv_edit) }
    private val tv_test_title: TextView by lazy { findViewById<TextView>(R.id.tv_test_title) }
    private val iv_bg: ImageView by lazy { findViewById<ImageView>(R.id.iv_bg) }
    private val rv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val rl_data: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_data) }
    private val iv_see: ImageView by lazy { findViewById<ImageView>(R.id.iv_see) }
    private val iv_save: ImageView by lazy { findViewById<ImageView>(R.id.iv_save) }
    private val iv_delete: ImageView by lazy { findViewById<ImageView>(R.id.iv_delete) }
    private val rl_add: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_add) }
    private val tv_add: TextView by lazy { findViewById<TextView>(R.id.tv_add) }
    private val ll_dark: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_dark) }
    private val v_dark: View by lazy { findViewById<View>(R.id.v_dark) }
    private val iv_close: ImageView by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val rv_customize: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_customize) }
    private val rv_preset: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_preset) }
    /**
     * adapter draws the customize grid and editAdapter the question list; chooseAdapter ends up
     * holding whichever option adapter was bound last.
     */
    private var adapter: MyAdapter? = null
    private var editAdapter: MyEditAdapter? = null
    private var chooseAdapter: MyChooseAdapter? = null
    /**
     * Label of the checked grid cell, or null when none; set in MyAdapter and cleared in onResume
     * so returning from an editor leaves nothing checked.
     */
    var select:String? = null
    var customizeList = mutableListOf<String>()
    /**
     * presetList, typeList and formatList are parallel: entry i of each comes from the same
     * element of the preset response, and a preset cell's position indexes all three.
     */
    var presetList = mutableListOf<String>()
    var typeList = mutableListOf<String>()
    var formatList = mutableListOf<String>()
    private var presetAdapter: MyAdapter? = null
    /**
     * Working copy of the questions; its order is the numbering order shown in the list and sent
     * to the server.
     */
    var surveyItemList = mutableListOf<SurveyItem>()
    /**
     * Index of the row being edited, or -1 when the next items that arrive are new and must be
     * appended.
     */
    var mark = -1
    /**
     * Set by recivre(Survey); getData may later replace it with the server copy, and id is sent
     * with every submit and with the info query.
     */
    var survey = Survey()
    var id = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_survey
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * The customize list is cleared before filling, so a repeated call does not duplicate the five
     * labels; the empty question adapter is created here so rows appear as soon as data arrives.
     */
    override fun initData() {
        tv_title?.setText("编辑问卷")
        tv_right?.setText("提交")
        tv_right?.setVisibility(View.VISIBLE)
        customizeList.clear()
        customizeList.add("单选题")
        customizeList.add("多选题")
        customizeList.add("问答题")
        customizeList.add("上传图片")
        customizeList.add("评分条")
        // initpreset is asynchronous; the preset grid is filled when its callback runs, and
        // onResume may already have created an empty preset adapter by then.
        initpreset()
        initEditAdater()
    }

    /**
     * Each element of the response's "list" must be a fastjson JSONObject with name, type and
     * format. The three lists are cleared only when that array has at least one element, so an
     * empty, unsuccessful or failed reply keeps the previous presets; failures are ignored.
     */
    private fun initpreset() {
        OkHttpUtils_.getInstance(this).doGet("api/survey/surPresetsList","",true,object :OkHttpUtils_.OkHttpCallBackLinener{
            override fun success(json: String?) {
                if(JsonUtils.getFeedBackStatus(json)){
                    val data = JsonUtils.getFeedBackData(json)
                    if(data != null) {
                        val list = data.getJSONArray("list")
                        if (list != null && list.size > 0) {
                            presetList.clear()
                            typeList.clear()
                            formatList.clear()
                            // Example: a two-element list gives presetList [n0, n1], typeList [t0,
                            // t1] and formatList [f0, f1]; tapping preset cell 1 later posts
                            // SurveyItemTypeEvent(t1, f1), unless n1 equals a customize label.
                            for (index in 0 until list.size){
                                val any = list.get(index)
                                val jsonObject = any as JSONObject
                                presetList.add(jsonObject.getString("name"))
                                typeList.add(jsonObject.getString("type"))
                                formatList.add(jsonObject.getString("format"))
                                initpresetAdapter()
                            }
                        }
                    }
                }
            }

            override fun failure(e: String?) {
            }

        })

    }

    /**
     * Creates the four-column preset grid once, with spacing from the x10 and y10 dimens; the item
     * decoration is added only in this branch, so later calls just refresh and do not stack
     * decorations.
     */
    private fun initpresetAdapter() {
        if (presetAdapter == null) {
            val gridLayoutManager = GridLayoutManager(this, 4) //创建并设置布局管理器
            rv_preset.setLayoutManager(gridLayoutManager)
            rv_preset!!.addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    resources.getDimension(R.dimen.x10).toInt(),
                    resources.getDimension(R.dimen.y10).toInt(), true
                )
            )
            // The adapter is given presetList itself, so clearing and refilling that list in
            // initpreset shows up after notifyDataSetChanged.
            presetAdapter = MyAdapter(this, presetList)
            rv_preset.setAdapter(presetAdapter)
        } else {
            presetAdapter!!.notifyDataSetChanged()
        }

    }

    /**
     * rl_add opens the ll_dark overlay, while iv_close and the dim v_dark hide it. The three
     * submit buttons refuse an empty list with a toast and differ only in the tag passed to
     * saveSurvey: "-1" for preview, "0" for save, "1" for save and then offer to publish.
     */
    override fun initListener() {
        iv_close.setOnClickListener {
            ll_dark.visibility = View.GONE
        }
        rl_add.setOnClickListener {
            ll_dark.visibility = View.VISIBLE
        }
        v_dark.setOnClickListener {
            ll_dark.visibility = View.GONE
        }
        // Hands the current survey to SurveyCreateActivity as a sticky event and closes this
        // screen.
        iv_edit.setOnClickListener {
            EventBus.getDefault().postSticky(survey)
            jumpToActivity(SurveyCreateActivity::class.java)
            finish()
        }
        iv_back?.setOnClickListener {
            back()
        }
        iv_see.setOnClickListener {
            if (surveyItemList.size == 0) {
                UIUtils.showToast("请选择试题")
                return@setOnClickListener
            }
            saveSurvey(getParam(), "-1")
        }
        iv_save.setOnClickListener {
            if (surveyItemList.size == 0) {
                UIUtils.showToast("请选择试题")
                return@setOnClickListener
            }
            saveSurvey(getParam(), "0")
        }
        // Tapping outside does not close the dialog; only the positive button deletes, and it uses
        // survey.id as it is at tap time, which getData may have replaced.
        iv_delete.setOnClickListener {
            var dialog = AlertDialog.Builder(this)
                .setMessage("删除后不可再恢复，确定删除？")
                .setNegativeButton("取消", object : DialogInterface.OnClickListener {
                    override fun onClick(p0: DialogInterface?, p1: Int) {
                        p0!!.dismiss()
                    }
                }).setPositiveButton(
                    "确定",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(p0: DialogInterface?, p1: Int) {
                            p0!!.dismiss()
                            val id = survey.id
                            deleteSurvey(id)
                        }

                    }
                )
                .create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

        }
        tv_right!!.setOnClickListener {
            if (surveyItemList.size == 0) {
                UIUtils.showToast("请选择试题")
                return@setOnClickListener
            }
            val surveyQuestion = getParam()
            saveSurvey(surveyQuestion, "1")
        }
    }

    /**
     * Posts the id to the delete endpoint. On a successful status it shows a toast, broadcasts
     * FreshData("survey") to subscribers, and closes; an unsuccessful status or a failure leaves
     * the screen open with no message.
     */
    private fun deleteSurvey(id: String) {
        val map = mutableMapOf<String, String>()
        map.put("id", id)
        OkHttpUtils_.getInstance(this).doPost("api/survey/deleteSurvey",map,true,object :
            OkHttpUtils_.OkHttpCallBackLinener {
            override fun success(json: String) {
                if (JsonUtils.getFeedBackStatus(json)) {
                    UIUtils.showToast("删除成功")
                    EventBus.getDefault().post(FreshData("survey"))
                    finish()
                }
            }

            override fun failure(e: String) {
            }

        })

    }

    /**
     * Sends the id and serialized questions to submitSurvey, then picks the follow-up by surState:
     * "0" shows a toast, "-1" attaches the list to survey and opens the preview, and any other
     * value goes to the publish flow. Nothing happens when the status is unsuccessful or the
     * request fails.
     */
    private fun saveSurvey(params: HashMap<String, String>, surState: String) {
        // hashMap is the same object as params, not a copy, so keys put here are in the map that
        // is logged and later reused by the publish request.
        var hashMap = params
        hashMap.put("surState", "0")
        LogUtils.eMap(params)
        OkHttpUtils_.getInstance(this).doPost("api/survey/submitSurvey",hashMap,true,object :OkHttpUtils_.OkHttpCallBackLinener{
            override fun failure(e: String?) {
            }
            override fun success(json: String?) {
                if (JsonUtils.getFeedBackStatus(json)) {
                    if (surState.equals("0")) {
                        UIUtils.showToast("保存成功")
                    } else if (surState.equals("-1")) {
                       // The preview screen receives the survey through the sticky event, so the
                       // current list is attached to it before posting.
                       survey.surveyItemList = surveyItemList
                        EventBus.getDefault().postSticky(survey)
                        jumpToActivity(SurveyPreviewActivity::class.java)
                    } else {
                        // Publishing is offered only when compareTime(endTime, current time)
                        // returns -1; any other result shows the toast and returns without opening
                        // the dialog.
                        var before = survey.endTime
                        var after =
                            CreateTimeUtils.createCurrentTime_Second()
                        var r =
                            CreateTimeUtils.getInstance()
                                .compareTime(before, after)
                        LogUtils.e("$before::$after;;$r")
                        if (r != -1) {
                            UIUtils.showToast("失效时间必须晚于当前时间")
                            return
                        }
                        // The negative button just closes the dialog so editing can go on; outside
                        // taps do not dismiss it.
                        var dialog = AlertDialog.Builder(this@SurveyEditActivity)
                            .setMessage("问卷保存成功，是否立即发布!")
                            .setNegativeButton("继续编辑", object : DialogInterface.OnClickListener {
                                override fun onClick(p0: DialogInterface?, p1: Int) {
                                    p0!!.dismiss()
                                }
                            })
                            .setPositiveButton(
                                "立即发布",
                                object : DialogInterface.OnClickListener {
                                    override fun onClick(p0: DialogInterface?, p1: Int) {
                                        p0!!.dismiss()
                                        // params is the map the first submit already sent, so the
                                        // second request repeats the id and questions with only
                                        // surState changed to "1".
                                        params.put("surState", "1")
                                        LogUtils.eMap(params)
                                        OkHttpUtils_.getInstance(this@SurveyEditActivity).doPost("api/survey/submitSurvey",params,true,object : OkHttpUtils_.OkHttpCallBackLinener{
                                            override fun success(json: String?) {
                                                if (JsonUtils.getFeedBackStatus(json)) {
                                                    // The response's "data" field is read as a string
                                                    // and forwarded as the url in QRcodeString, together
                                                    // with the survey name, description and type
                                                    // "survey", for whichever screen subscribes to it;
                                                    // the screen then closes. An unsuccessful status
                                                    // shows the server message and keeps the screen.
                                                    val data = JSONObject.parseObject(json)
                                                    var url =
                                                        data.getString("data")
                                                    EventBus.getDefault()
                                                        .post(
                                                            QRcodeString(
                                                                survey.surName,
                                                                url,
                                                                "survey",
                                                                survey.description
                                                            )
                                                        )
                                                    finish()
                                                } else {
                                                    UIUtils.showToast(
                                                        JsonUtils.getFeedBackMessage(
                                                            json
                                                        )
                                                    )
                                                }
                                            }

                                            // Unlike the other requests in this class, a failed
                                            // publish request is reported to the user.
                                            override fun failure(e: String?) {
                                                UIUtils.showToast("发布失败")
                                            }

                                        })

                                    }

                                }
                            )
                            .create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                }
            }

            })

    }

    /**
     * getSurveyQustion renumbers the items while serializing, so the surNo values sent match the
     * list order at the moment of the call.
     */
    private fun getParam(): HashMap<String, String>{
        val params = HashMap<String, String>()
        params.put("id", id)
        params.put("surveyQuestion", getSurveyQustion())
        return params
    }
    /**
     * Every item's surNo is set from 1 in list order, then each item goes through Gson with HTML
     * escaping off, so characters such as < and = stay literal, and through org.json JSONObject,
     * whose toString writes "/" as "\/". The final replace turns those back across the whole
     * string. Example: two items give "[{...\"surNo\":\"1\"...},{...\"surNo\":\"2\"...}]", and an
     * empty list gives "[]".
     */
    private fun getSurveyQustion():String {
        var sb = StringBuffer()
        for (index in 0 until surveyItemList.size) {
            val surveyItem = surveyItemList[index]
            surveyItem.surNo = (index + 1).toString()
        }
        sb.append("[")
        surveyItemList.forEachIndexed { index, item ->
            if (index != 0) sb.append(",")
            sb.append(
                org.json.JSONObject(GsonBuilder().disableHtmlEscaping().create().toJson(item)).toString()
            )
        }
        sb.append("]")
        LogUtils.e(sb.toString())
        LogUtils.e(sb.toString().replace("\\/", "/"))
        return sb.toString().replace("\\/", "/")
    }

    private fun back() {
        finish()
    }

    /**
     * Loads the survey and its questions by id, passed as the query "id=$id", and parses the reply
     * with Gson into SurveyDetail. When meta.success is true, survey is replaced by the server's
     * surSurvey and the list by its questions. Failures and unsuccessful replies leave the list
     * unchanged.
     */
    private fun getData() {
        OkHttpUtils_.getInstance(this).doGet("api/survey/getSurveyInfo","id=$id",true,object :OkHttpUtils_.OkHttpCallBackLinener{
            override fun failure(e: String?) {
            }

            override fun success(json: String?) {
                val gson = Gson().fromJson(json, SurveyDetail::class.java)
                if (gson.meta.success) {
                    survey = gson.data.surSurvey
                    val surveyItems = gson.data.questions
                    // The placeholder iv_bg and the add button text switch between the non-empty
                    // and empty states here, in the same way as in recivre and on row deletion.
                    if (surveyItems != null && surveyItems.size > 0) {
                        surveyItemList.clear()
                        surveyItemList.addAll(surveyItems)
                        iv_bg.visibility = View.GONE
                        initEditAdater()
                        tv_add.setText("继续添加")
                    } else {
                        surveyItemList.clear()
                        iv_bg.visibility = View.VISIBLE
                        initEditAdater()
                        tv_add.setText("添加问题")
                    }
                }
            }

        })

    }

    /**
     * Creates the vertical list adapter once, and later calls only refresh it. MyEditAdapter reads
     * surveyItemList directly, so every change to that list needs this call or
     * notifyDataSetChanged.
     */
    private fun initEditAdater() {
        if (editAdapter == null) {
            val linearLayoutManager = LinearLayoutManager(this) //创建并设置布局管理器
            rv.setLayoutManager(linearLayoutManager)
            editAdapter = MyEditAdapter(this)
            rv.setAdapter(editAdapter)
        } else {
            editAdapter!!.notifyDataSetChanged()
        }

    }

    /**
     * Runs on first show and on each return from an editor. It hides the overlay, clears select so
     * no grid cell stays checked, and refreshes or creates the preset grid. It also creates the
     * customize grid once, with its decoration, or otherwise only refreshes it.
     */
    override fun onResume() {
        super.onResume()
        ll_dark.visibility = View.GONE
        select = null
        initpresetAdapter()
        if (adapter == null) {
            val gridLayoutManager = GridLayoutManager(this, 4) //创建并设置布局管理器
            rv_customize.setLayoutManager(gridLayoutManager)
            rv_customize!!.addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    resources.getDimension(R.dimen.x10).toInt(),
                    resources.getDimension(R.dimen.y10).toInt(), true
                )
            )
            adapter = MyAdapter(this, customizeList)
            rv_customize.setAdapter(adapter)
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Grid of checkable labels used for both the customize and preset lists; tapping a cell makes
     * its label the current choice and opens the matching editor.
     */
    inner class MyAdapter(private val mContext: Context, private val list: List<String>?) :
        RecyclerView.Adapter<MyAdapter.ListViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.checkbox_rv, parent, false)
            return ListViewHolder(view)
        }
        override fun getItemCount(): Int {
            return list!!.size
        }
        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            holder.cb.text = list!!.get(position)
            // The checked state is set on every bind because recycled holders keep their previous
            // state; it is checked only when the label equals select.
            holder.cb.setChecked(list!!.get(position).equals(select))
            // When the tap leaves the box checked, the code records the label and sets mark to -1
            // so returned items are appended. It then refreshes both grids so other cells uncheck,
            // and posts a sticky MessageEvent with the label and an empty SurveyItem for the
            // editor to start from. Unchecking only clears select.
            holder.cb.setOnClickListener {
                if(holder.cb.isChecked){
                    select = list!!.get(position)
                    mark = -1
                    if(adapter != null) adapter!!.notifyDataSetChanged()
                    if(presetAdapter != null) presetAdapter!!.notifyDataSetChanged()
                    EventBus.getDefault().postSticky(MessageEvent(list!!.get(position)))
                    EventBus.getDefault().postSticky(SurveyItem())
                    // Each of the five customize labels routes explicitly and returns. The first
                    // two go to SurveyChooseActivity, the third and fourth go to
                    // SurveyCommonActivity with type "12" or "4" and an empty format, and the
                    // fifth goes to SurveyRatingActivity. Any other label falls through below, and
                    // a preset whose name equals one of these labels takes that label's route.
                    when (list!!.get(position)) {
                        "单选题" -> {
                            jumpToActivity(SurveyChooseActivity::class.java)
                            return@setOnClickListener
                        }
                        "多选题" -> {
                            jumpToActivity(SurveyChooseActivity::class.java)
                            return@setOnClickListener
                        }
                        "问答题" -> {
                            EventBus.getDefault()
                                .postSticky(SurveyItemTypeEvent("12", ""))
                            jumpToActivity(SurveyCommonActivity::class.java)
                            return@setOnClickListener
                        }
                        "上传图片" -> {
                            EventBus.getDefault()
                                .postSticky(SurveyItemTypeEvent("4", ""))
                            jumpToActivity(SurveyCommonActivity::class.java)
                            return@setOnClickListener
                        }
                        "评分条" -> {
                            jumpToActivity(SurveyRatingActivity::class.java)
                            return@setOnClickListener
                        }
                    }
                    // position indexes typeList and formatList here, which line up only with
                    // presetList cells.
                    EventBus.getDefault()
                        .postSticky(SurveyItemTypeEvent(typeList.get(position), formatList.get(position)))
                    jumpToActivity(SurveyCommonActivity::class.java)
                }else{
                    select = null
                }

            }
        }

        inner class ListViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
            var cb = view.findViewById<CheckBox>(R.id.cb)

        }
    }

    /**
     * Renders surveyItemList as numbered rows with edit, delete and move controls, an option list,
     * and for type "13" a read-only rating bar.
     */
    inner class MyEditAdapter(private val mContext: Context) :
        RecyclerView.Adapter<MyEditAdapter.ListViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.rv_survey_edit, parent, false)
            return ListViewHolder(view)
        }
        override fun getItemCount(): Int {
            return surveyItemList.size
        }
        override fun onBindViewHolder(holder: ListViewHolder, @SuppressLint("RecyclerView") position: Int) {

            // Binding renumbers surNo and fills a null layoutMark or subjectFormat with "0", so
            // bound items carry these defaults before they are serialized.
            surveyItemList[position].surNo = (position + 1).toString()
            if(surveyItemList[position].layoutMark == null){
                surveyItemList[position].layoutMark = "0"
            }
            if(surveyItemList[position].subjectFormat == null){
                surveyItemList[position].subjectFormat = "0"
            }
            // Move-up is hidden on the first row and move-down on the last, which keeps the swap
            // indices inside the list; a single row hides both.
            if (position == 0) {
                holder.iv_move_pre.visibility = View.GONE
            } else {
                holder.iv_move_pre.visibility = View.VISIBLE
            }
            if (position == surveyItemList.size - 1) {
                holder.iv_move_next.visibility = View.GONE
            } else {
                holder.iv_move_next.visibility = View.VISIBLE
            }

            // The listeners capture position at bind time. notifyDataSetChanged rebinds every row,
            // so the captured indices are renewed after each removal or swap. Removing the last
            // item brings back the placeholder and resets the add text.
            holder.iv_delete.setOnClickListener {
                surveyItemList.removeAt(position)
                notifyDataSetChanged()
                if (surveyItemList.size == 0) {
                    iv_bg.visibility = View.VISIBLE
                    tv_add.setText("添加问题")
                }
            }
            // Example: with [A, B, C], tapping up on row 2 swaps indices 1 and 2 to give [A, C,
            // B], and the rebind renumbers the rows.
            holder.iv_move_pre.setOnClickListener {
                swap(surveyItemList, position - 1, position)
                notifyDataSetChanged()
            }
            holder.iv_move_next.setOnClickListener {
                swap(surveyItemList, position, position + 1)
                notifyDataSetChanged()
            }
            val surveyItem = surveyItemList[position]
            holder.iv_edit_item.setOnClickListener {
                // Storing the row in mark lets recivre put the returned item back at this index;
                // the item is posted sticky for the editor. Types "10" and "11" open the choice
                // editor, "13" opens the rating editor, and all others open the common editor.
                mark = position
                LogUtils.e("mark$mark")
                EventBus.getDefault().postSticky(surveyItemList[position])
                when (surveyItemList[position].subjectType){
                    "10","11" -> {
                        jumpToActivity(SurveyChooseActivity::class.java)
                    }
                    "13" -> {
                        jumpToActivity(SurveyRatingActivity::class.java)
                    }
                    else -> {
                        jumpToActivity(SurveyCommonActivity::class.java)
                    }
                }
            }

            // The number view gets "n、", preceded by a red "*" when required is 1, and the content
            // view gets a prefix for types "11" or "10" plus subjectContent. Example: required row
            // at position 2 gives "*   3、", with span [0,1) red and [1,6) in the title color.
            val pre = if (surveyItem.subjectType == "11") "【多选】" else if (surveyItem.subjectType == "10") "【单选】" else ""
            val num = (position + 1).toString() + "、"
            val content = pre + surveyItem.subjectContent
            if (surveyItem.required == 1) {
                val text = "*   $num"
                val ssb = SpannableStringBuilder(text)
                val redSpan = ForegroundColorSpan(resources.getColor(R.color.survey_required))
                val blackSpan = ForegroundColorSpan(resources.getColor(R.color.survey_title))
                ssb.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(blackSpan, 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.tv_survey_title.setText(ssb)
            } else {
                holder.tv_survey_title.setText(num)
            }
            holder.tv_survey_title_content.setText(content)
            holder.tv_survey_title_content.setLineSpacing(0f, 1.5f)
            // Options are shown only when the list is non-empty; layoutMark "1" lays them out
            // horizontally and any other value vertically. A new adapter is made on each bind.
            if (surveyItem.options != null && surveyItem.options.size > 0) {
                holder.rv_item.visibility = View.VISIBLE
                val linearLayoutManager: LinearLayoutManager
                if(surveyItem.layoutMark == "1" ){//横向排列
                    linearLayoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false) //创建并设置布局管理器
                }else{
                    linearLayoutManager = LinearLayoutManager(mContext) //创建并设置布局管理器
                }
                holder.rv_item.setLayoutManager(linearLayoutManager)
                chooseAdapter = MyChooseAdapter(mContext, surveyItem.options)
                holder.rv_item.setAdapter(chooseAdapter)
            } else {
                holder.rv_item.visibility = View.GONE
            }
            // Rating rows take their end labels from subjectFormat split on ",": part 0 on the
            // left and part 1 on the right, so the format must contain at least one comma. The bar
            // is disabled and unfocusable, so the user cannot drag it.
            if(surveyItem.subjectType == "13"){
                holder.ll_rating.visibility = View.VISIBLE
                holder.tv_left.text = surveyItem.subjectFormat.split(",").get(0)
                holder.tv_right_.text = surveyItem.subjectFormat.split(",").get(1)
                holder.seekBar.setClickable(false)
                holder.seekBar.setEnabled(false)
                holder.seekBar.setSelected(false)
                holder.seekBar.setFocusable(false)
                // The listener swaps the thumb drawable at progress 0 and 10 and moves tv_progress
                // to sit over the thumb, assuming 17.5dp of padding at each end of the track.
                holder.seekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
                    override fun onProgressChanged(seekBar: SeekBar?, p1: Int, p2: Boolean) {
                        when (p1){
                            0 -> {
                                seekBar!!.thumb = getResources().getDrawable(R.drawable.seekbar_thumb_left)
                            }
                            10 -> {
                                seekBar!!.thumb = getResources().getDrawable(R.drawable.seekbar_thumb_right)
                            }
                            else -> {
                                seekBar!!.thumb = getResources().getDrawable(R.drawable.seekbar_thumb)
                            }
                        }
                        holder.tv_progress.text = p1.toString()
                        when (p1){
                            0 -> {
                                holder.tv_progress.setX(-25.toFloat())
                                var thumb = seekBar!!.getThumb()
                            }
                            10 -> {
                                var thumb = seekBar!!.getThumb()
                                var textWidth = holder.tv_progress.width
                                var left = seekBar.left
                                var max = Math.abs(seekBar.max)
                                var dp2px = dip2px(this@SurveyEditActivity,17.5f)
                                // mPerDis is the pixels per progress step across the track minus
                                // 17.5dp on each side, and max - (max - p1) equals p1. Example:
                                // width 400px at density 2 gives dp2px 35; with max 10, mPerDis is
                                // 33. At p1 5, with left 0 and a label width of 20, x = 0 + 35 +
                                // 165 - 10 = 190. At 10 the same formula is used minus 27, and at
                                // 0 x is fixed at -25.
                                var mPerDis : Float =
                                    (seekBar.width.toFloat() - dp2px - dp2px) / max
                                // the thumb at the right end is shifted left so the label stays inside
                                var numX = left  + dp2px+ mPerDis * (max - (max - p1)) - textWidth / 2 - 27
                                holder.tv_progress.setX(numX)
                            }
                            else -> {
                                var thumb = seekBar!!.getThumb()
                                var textWidth = holder.tv_progress.width
                                var left = seekBar.left
                                var max = Math.abs(seekBar.max)
                                var dp2px = dip2px(this@SurveyEditActivity,17.5f)
                                var mPerDis : Float =
                                    (seekBar.width.toFloat() - dp2px - dp2px) / max
                                var numX = left  + dp2px+ mPerDis * (max - (max - p1)) - textWidth / 2
                                holder.tv_progress.setX(numX)
                            }
                        }
                    }

                    override fun onStartTrackingTouch(p0: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(p0: SeekBar?) {
                    }

                })
            }else {
                holder.ll_rating.visibility = View.GONE
            }
        }
        inner class ListViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var tv_survey_title =
                itemView.findViewById<View>(R.id.tv_survey_title) as TextView
            var tv_survey_title_content =
                itemView.findViewById<View>(R.id.tv_survey_title_content) as TextView
            var iv_edit_item: ImageView = itemView.findViewById<View>(R.id.iv_edit_item) as ImageView
            var iv_delete = itemView.findViewById<View>(R.id.iv_delete) as ImageView
            var iv_move_pre = itemView.findViewById<View>(R.id.iv_move_pre) as ImageView
            var iv_move_next = itemView.findViewById<View>(R.id.iv_move_next) as ImageView
            var rv_item = itemView.findViewById<View>(R.id.rv_item) as RecyclerView
            var ll_rating = itemView.findViewById<View>(R.id.ll_rating) as LinearLayout
            var tv_left = itemView.findViewById<View>(R.id.tv_left) as TextView
            var tv_right_ = itemView.findViewById<View>(R.id.tv_right_) as TextView
            var tv_progress = itemView.findViewById<View>(R.id.textView) as TextView
            var seekBar = itemView.findViewById<View>(R.id.seekBar) as SeekBar

        }
    }

    /**
     * Exchanges two entries in place; both indices must be valid for the list.
     */
    private fun<E> swap(list:MutableList<E>, index1:Int, index2:Int):Unit{
        var temp = list.get(index1)
        list.set(index1,list.get(index2))
        list.set(index2,temp)
    }

    /**
     * Sticky subscriber, run on the main thread, for the items an editor returns. After inserting
     * them it refreshes the list, hides the placeholder and switches the add button text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun recivre(surveyItemListzz: List<SurveyItem>) {
        LogUtils.e("mark$mark")
        if (mark != -1) {
            // replace the edited item in place, extra items go to the end
            surveyItemList.removeAt(mark)
            surveyItemListzz.forEachIndexed { index, item ->
                if (index == 0) surveyItemList.add(mark, item)
                else surveyItemList.add(item)
            }
            mark = -1
        } else {
            // With no row being edited, all returned items go to the end in the order received.
            surveyItemList.addAll(surveyItemListzz)
        }
        if(editAdapter != null){
            editAdapter!!.notifyDataSetChanged()
        }
        iv_bg.visibility = View.GONE
        tv_add.setText("继续添加")
    }

    /**
     * Receives the survey to edit as a sticky event, shows its name, and stores it and its id
     * before loading the questions; getData reads id, so it must be set first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun recivre(survey: Survey) {
        tv_test_title.setText(survey.surName)
        this.survey = survey
        id = survey.id
        getData()
    }
    /**
     * Draws one question's options: the option text, plus a thumbnail when address is non-empty.
     */
    inner class MyChooseAdapter(private val mContext: Context, private val list: List<SurveyItem.Option>?) :
        RecyclerView.Adapter<MyChooseAdapter.ListViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.rv_survey_edit_text, parent, false)
            return ListViewHolder(view)
        }

        override fun getItemCount(): Int {
            return list!!.size
        }

        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            var option = list?.get(position)
            option?.let {
                // When the option has no address the image view is hidden, so a recycled holder
                // never shows the previous option's picture; the text is likewise reset to empty.
                if (!option.address.isNullOrEmpty()) {
                    holder.iv.visibility = View.VISIBLE
                    // The thumbnail loads BitMapUtils.getMinPath of the full URL from
                    // ImageUtils.getUrl, while the viewer opened on tap gets the full URL itself.
                    var url = ImageUtils.getUrl(option!!.address)
                    Glide.with(mContext).load(BitMapUtils.getMinPath(url))
                        .apply(LinkerHelper.centerCropOptions()).into(holder.iv)
                    holder.iv.setOnClickListener {
                        val intent = Intent(mContext,SeeFileActivity::class.java)
                        var arr = mutableListOf<String>()
                        arr.add(ImageUtils.getUrl(list!!.get(position).address))
                        // The viewer receives a one-element urlList with this option's image, this
                        // option's position within options, and a fixed title.
                        intent.putExtra("urlList", arr as Serializable)
                        intent.putExtra("position",position)
                        intent.putExtra("title","图片")
                        startActivity(intent)
                    }
                } else {
                    holder.iv.visibility = View.GONE
                }
                if (!option.optionContent.isNullOrEmpty()) {
                    holder.tv.text = option.optionContent
                } else {
                    holder.tv.text = ""
                }
            }
        }

        inner class ListViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
            var tv = view.findViewById<TextView>(R.id.tv)
            var iv = view.findViewById<ImageView>(R.id.iv)
        }
    }
    /**
     * Multiplies dp by the display density and adds 0.5 so truncation rounds to the nearest pixel.
     * Example: 17.5dp at density 3 gives 52.5 + 0.5 = 53.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        var scale = context.getResources().getDisplayMetrics().density
        return (dpValue * scale + 0.5f).toInt()
    }

}

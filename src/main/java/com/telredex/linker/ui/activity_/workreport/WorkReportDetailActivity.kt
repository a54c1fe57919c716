/*
 * Shows one work report fetched by id and lets the user add comments, reply to others' comments
 * and delete their own. The id and picture count arrive in the launching Intent, `getData` loads
 * the report into the `workReport` field, and `freshData` redraws every view from that field.
 * `freshData` runs again after each successful comment save, reply or delete. The submit button
 * has two modes: `defaultSubmitListener` posts a plain comment, and `onCommentContentClick` swaps
 * in a reply listener, which a successful reply or a hidden keyboard swaps back.
 */
package com.telredex.linker.ui.activity_.workreport

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.functional.lookpic.LookPicActivity
import com.telredex.linker.ui.activity_.workreport.adapters.CommentAdapter
import com.telredex.linker.ui.activity_.workreport.adapters.NineImageAdapter
import com.telredex.linker.ui.activity_.workreport.beans.Comment
import com.telredex.linker.ui.activity_.workreport.beans.WorkReport
import com.telredex.linker.ui.activity_.workreport.gson.ReportComment
import com.telredex.linker.ui.activity_.workreport.gson.ReportDetail
import com.telredex.linker.ui.activity_.workreport.interfaces.OnPraiseOrCommentClickListener
import com.telredex.linker.ui.activity_.workreport.widgets.NineGridView
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.StatusBarUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.listener.SoftKeyBoardListener
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.utils.OkHttpUtils_
import com.umeng.analytics.MobclickAgent

/**
 * Receives comment taps from `CommentAdapter` through `OnPraiseOrCommentClickListener`; only the
 * comment-content callback does any work.
 */
class WorkReportDetailActivity : AppCompatActivity(), OnPraiseOrCommentClickListener {

    private val tv_big_name: TextView by lazy { findViewById<TextView>(R.id.tv_big_name) }
    private val img_avatar: ImageView by lazy { findViewById<ImageView>(R.id.img_avatar) }
    private val txt_user_name: TextView by lazy { findViewById<TextView>(R.id.txt_user_name) }
    private val tv_week_report: TextView by lazy { findViewById<TextView>(R.id.tv_week_report) }
    private val txt_content: TextView by lazy { findViewById<TextView>(R.id.txt_content) }
    private val txt_state:TextView by lazy { findViewById<TextView>(R.id.txt_state) }
    private val nine_grid_view: NineGridView by lazy { findViewById<NineGridView>(R.id.nine_grid_view) }
    private val txt_publish_time: TextView by lazy { findViewById<TextView>(R.id.txt_publish_time) }
    private val txt_source: TextView by lazy { findViewById<TextView>(R.id.txt_source) }
    private val img_click_praise_or_comment: ImageView by lazy { findViewById<ImageView>(R.id.img_click_praise_or_comment) }
    private val layout_praise_and_comment: LinearLayout by lazy { findViewById<LinearLayout>(R.id.layout_praise_and_comment) }
    private val rv_comment: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_comment) }
    /**
     * Internal rather than private, so other code in the module can reach the input box; the reply
     * flow and the keyboard listener both change its hint.
     */
    internal  val edit_text: EditText by lazy { findViewById<EditText>(R.id.edit_text) }
    private val tv_submit: TextView by lazy { findViewById<TextView>(R.id.tv_submit) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val ivBack by lazy { findViewById<View>(R.id.iv_back) }
    /**
     * Report id from the Intent, sent as the `id` query parameter; a null value is sent as the
     * text "null" by the string template.
     */
    var id: String ?= null
    var time: String ?= null
    /**
     * Picture count from the Intent; `freshData` uses it, not `picList.size`, to decide whether
     * the image grid is shown.
     */
    var pics: Int = 0

    /**
     * Null until `getData` succeeds, and replaced wholesale on each load; `freshData` dereferences
     * it with `!!`, so it must only run after a successful load.
     */
    var workReport: WorkReport? = null
    /**
     * Kept in a field so the reply flow and the keyboard-hide callback can restore plain-comment
     * submission after replacing it.
     */
    private var defaultSubmitListener: View.OnClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_detail)
        StatusBarUtils.setColor(this, Color.WHITE)
        StatusBarUtils.setTextDark(this, true)
        // `initData` starts the network load, and `initListener` wires the views. The callbacks
        // only touch views, so the order does not affect results.
        initData()
        initListener()
    }

    internal fun initData() {
        tvTitle.text = "详情"
        id = intent.getStringExtra("id")
        time = intent.getStringExtra("time")
        pics = intent.getIntExtra("pics",0)
        // The praise/comment popup trigger is hidden on this screen, so comments are added only
        // through the bottom input box.
        img_click_praise_or_comment.visibility = View.GONE
        edit_text.hint = "输入批注内容"
        getData()
    }

    /**
     * Fetches the report; if the response meta reports failure, or the request fails, `workReport`
     * stays as it was and nothing is redrawn.
     */
    private fun getData() {
        OkHttpUtils_.getInstance(this).doGet("api/summary/getReport", "id=$id", true,
            object :OkHttpUtils_.OkHttpCallBackLinener{
                override fun success(json: String) {

                    val gson = Gson()
                    val reportDetail = gson.fromJson(json,ReportDetail::class.java)
                    if (reportDetail.meta.success){
                        workReport = reportDetail.data
                        freshData()
                    }
                }

                override fun failure(e: String) {

                }
        })
    }

    internal fun initListener() {

        ivBack.setOnClickListener {
            finish()
        }

        // Posts a top-level comment (no `parentId`). Input that is empty or has not loaded yet is
        // ignored, and the raw text is sent as typed.
        defaultSubmitListener = View.OnClickListener {
            val trim = edit_text.text.toString()
            if (trim.length > 0 && workReport != null) {

                val map = HashMap<String, String>()
                map["contentId"] = workReport!!.id
                map["content"] = trim
                MobclickAgent.onEvent(this,"report_comment")
                OkHttpUtils_.getInstance(this).doPost("api/comment/saveReportComment", map, true ,object :OkHttpUtils_.OkHttpCallBackLinener{
                    override fun success(json: String) {
                        val gson = Gson()
                        val reportComment = gson.fromJson(json,ReportComment::class.java)
                        if (reportComment.meta.success){
                            val data: MutableList<Comment> = reportComment.data
                            // The server answers with the full comment list, so the local list is
                            // replaced rather than appended to. This keeps the comments identical
                            // to the server's copy.
                            workReport!!.comments = ArrayList()
                            workReport!!.comments.addAll(data)
                            edit_text.setText("")
                            freshData()
                        }
                        // The toast shows the server message whether the save succeeded or not.
                        UIUtils.showToast(reportComment.meta.message)
                    }

                    override fun failure(e: String) {

                    }
                })

            }
        }
        tv_submit.setOnClickListener(defaultSubmitListener)

        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardHide(height: Int) {
                // Hiding the keyboard restores the default hint and submit action, which clears a
                // "回复 …" hint left by a reply.
                edit_text.hint = "输入批注内容"
                tv_submit.setOnClickListener(defaultSubmitListener)
            }

            override fun keyBoardShow(height: Int) {

            }

        })
        edit_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Only recolours the submit button: dark when the text has any non-whitespace
            // character, pale otherwise.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                val chars = s.toString()

                // Hand-rolled trim: `st` advances past leading characters `<= ' '`; once a
                // non-blank one is found, `flag` flips and `end` retreats past trailing ones. For
                // "  ab ", `st`=2 and `end`=3, giving "ab".
                var st = 0
                var end = chars.length - 1
                var flag = false
                while (st <= end) {
                    // 当前检查的字符是否为空白(先从头找，再从尾找)
                    val head = chars[if (!flag) st else end] <= ' '
                    // 前面过滤掉空格标记
                    if (!flag) {
                        // 找到一个不是空格的字符，标志找到
                        if (!head) {
                            flag = true
                        } else {
                            st++
                        }
                    } else {
                        // 找到第一个不是空格的字符，中断循环(从后面找)
                        if (!head) {
                            break
                        } else {
                            end--
                        }
                    }
                }
                // For all-blank input such as "   ", `st` reaches 3 while `end` stays 2, so
                // `subSequence(3, 3)` is empty; empty input skips the loop and gives
                // `subSequence(0, 0)`.
                val trim = chars.subSequence(st, end + 1).toString()

                if (!TextUtils.isEmpty(trim)) {
                    tv_submit.setTextColor(Color.parseColor("#222222"))
                } else {
                    tv_submit.setTextColor(Color.parseColor("#ffe5e5e5"))
                }

            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    internal fun freshData() {

        // When `pics > 0`, the grid and its click handler are rebuilt from `picList` on every
        // refresh. Tapping an image opens the viewer at that position with the whole URL list.
        if (pics > 0) {
            nine_grid_view.visibility = View.VISIBLE
            val photos = ArrayList<String>()
            for (i in 0 until workReport!!.picList.size) {
                photos.add(ImageUtils.getUrl(workReport!!.picList[i].accessUrl))
            }
            nine_grid_view.setOnImageClickListener(object : NineGridView.OnImageClickListener {
                override fun onImageClick(position: Int, view: View) {
                    LookPicActivity.jumpActivity(this@WorkReportDetailActivity, position, photos)
                }

            })
            val adapter = NineImageAdapter(this@WorkReportDetailActivity, RequestOptions().centerCrop(), DrawableTransitionOptions.withCrossFade(), photos)
            nine_grid_view.setAdapter(adapter)
        } else {
            nine_grid_view.visibility = View.GONE
        }
        //内容
        txt_content.setText(workReport!!.content)
        // The weekly-report tag is shown only when `type` is exactly 1; null or any other value
        // hides it.
        if (workReport!!.type == null || workReport!!.type != 1) {
            tv_week_report.visibility = View.GONE
        } else {
            tv_week_report.visibility = View.VISIBLE
        }

        setContentShowState()

        //用户信息
        val user = workReport!!.user
        if (user != null) {
            val name = user.name
            if (name != null) {
                txt_user_name.setText(name)
                // The avatar placeholder text shows the whole name when it is at most two
                // characters, otherwise its last two. For example, a five-character name shows
                // characters 4 and 5.
                if (name.length <= 2){
                    tv_big_name.setText(name)
                }else{
                    val lastName = name.substring(name.length-2)
                    tv_big_name.setText(lastName)
                }
            }
            if (user.avatarUrl != null){
                Glide.with(this)
                    .load(user.avatarUrl)
                    .apply(ImageUtils.getRoundRequestOptions_space())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img_avatar)
            }
        }
        //来源
        val createDate = workReport!!.createDate
        // The "modified" label is hidden when `updateDate` is empty or equal to `createDate`.
        // Otherwise it shows the first 16 characters of `updateDate`.
        if (TextUtils.isEmpty(workReport!!.updateDate)) {
            txt_source.visibility = View.GONE
        } else {
            if (TextUtils.equals(workReport!!.createDate, workReport!!.updateDate)) {
                txt_source.visibility = View.GONE

            } else {
                txt_source.visibility = View.VISIBLE
                // If `updateDate` is shorter than 16 characters, `substring` throws, and the catch
                // shows the full string instead.
                try {
                    val source = workReport!!.updateDate.substring(0, 16)
                    txt_source.text = "修改于:$source"
                } catch (e: Exception) {
                    txt_source.text = "修改于:${workReport!!.updateDate}"
                }
            }
        }
        //时间
        val realDateStr = createDate.substring(0, 10)

        val today_day = CreateTimeUtils.getToday_day()
        val lastday_day = CreateTimeUtils.getLastday_day()
        if (realDateStr == today_day) {
            //今天
            val timeDifference = CreateTimeUtils.timeDifference(realDateStr, createDate)
            // A value of -1 means the difference was not available, so the short time is shown
            // instead of a relative one.
            if (timeDifference != -1) {
                //分钟
                val minute = timeDifference / 60
                // The difference is divided by 60 and labelled as minutes. For example, 3000 gives
                // 50 ("50分钟前"), and 3600 gives 60, which still passes because 59 < 60. At 3660 the
                // result is 61, so the short time is shown.
                if (minute - 1 < 60) {
                    txt_publish_time.text = "" + minute + "分钟前"
                } else {
                    val shortTime = createDate.substring(11, 16)
                    txt_publish_time.text = shortTime
                }
            } else {
                val shortTime = createDate.substring(11, 16)
                txt_publish_time.text = shortTime
            }
        } else if (realDateStr == lastday_day) {
            //昨天
            val shortTime = createDate.substring(11, 16)
            txt_publish_time.text = "昨天" + shortTime
        } else {
            //其他日期：今年的省略年份
            val today = CreateTimeUtils.getToday()
            val current_year = today.substring(0, 4)
            val indexOfYear = createDate.substring(0, 4)
            // Dates outside today and yesterday drop the year when it matches the current year:
            // characters 5–15 are shown, otherwise characters 0–15.
            if (current_year == indexOfYear) {
                val substring = createDate.substring(5, 16)
                txt_publish_time.text = substring
            } else {
                val s = createDate.substring(0, 16)
                txt_publish_time.text = s
            }

        }

        //评论
        val comments = workReport!!.comments
        //先判断有无评论
        if (comments != null && comments.size >0) {
            // Only comments whose `delType` is "0" are listed. A locally deleted comment marked
            // "1" disappears on the next refresh without reloading.
            rv_comment.layoutManager = LinearLayoutManager(this)
            val commemtList = ArrayList<Comment>()
            for (i in 0 until comments.size) {
                val comment = comments[i]
                if (comment.delType == "0"){
                    commemtList.add(comment)
                }
            }
            if (commemtList.size > 0) {
                layout_praise_and_comment.visibility = View.VISIBLE
                // A new adapter is built on each refresh with this Activity as the tap listener;
                // the item-click callback set below does nothing.
                val commentAdapter = CommentAdapter(this, commemtList, workReport, 0, this)
                commentAdapter.setOnItemClickListener(object : CommentAdapter.OnItemClicklistener {
                    override fun onItemClick(comment: Comment, name: String) {
                    }
                })
                rv_comment.adapter = commentAdapter
            } else {
                layout_praise_and_comment.visibility = View.GONE
            }
        } else {
            layout_praise_and_comment.visibility = View.GONE
        }


    }

    private fun setContentShowState() {
        // `post` delays the check until `txt_content` has been laid out, so `lineCount` reflects
        // the new text rather than 0 or the previous content.
        txt_content.post {
            val lineCount = txt_content.lineCount

            this@WorkReportDetailActivity.runOnUiThread {
                // Text longer than 7 lines is collapsed to 7, and the toggle label is shown;
                // shorter text hides the toggle.
                if (lineCount > 7) {
                    txt_state.visibility = View.VISIBLE//显示下面的提示部分
                    txt_content.maxLines = 7//收起时，将文本设置为七行
                    txt_state.setOnClickListener {
                        val state = txt_state.text.toString()
                        // The label text doubles as the state: "全文" means collapsed, so tapping
                        // expands it, and any other text collapses it.
                        val isOriginal = state == "全文"
                        setTextState(isOriginal)
                    }
                } else {
                    //隐藏提示
                    txt_state.visibility = View.GONE//隐藏下面的提示部分
                }
            }
        }
    }

    /**
     * `true` removes the line limit and relabels the toggle "收起"; `false` restores 7 lines and
     * "全文".
     */
    private fun setTextState(isOriginal: Boolean) {
        if (isOriginal) {
            txt_content.maxLines = Integer.MAX_VALUE//设置文本全文本显示
            txt_state.text = "收起"
        } else {
            txt_content.maxLines = 7//收起时，将文本设置为七行
            txt_state.text = "全文"
        }
    }

    override fun onCommentContentClick(position: Int, workReport: WorkReport?, comment: Comment?) {

        // Tapping a comment whose `replyUserId` equals the signed-in user's id offers deletion.
        // Any other comment starts a reply to that comment's author.
        if (comment!!.replyUserId == AppConst.USER.id) {
            LinkerHelper.showAlertDialog(this, "是否删除此评论", "是", "否", object : LinkerHelper.DialogCallBackListener {
                override fun sure() {
                    val map = HashMap<String, String>()
                    map["id"] = comment.commentId
                    MobclickAgent.onEvent(LinkerApplication.getInstance(),"report_comment_delete")
                    OkHttpUtils_.getInstance(this@WorkReportDetailActivity).doPost("api/comment/delReportComment", map, true ,object :OkHttpUtils_.OkHttpCallBackLinener{
                        override fun success(json: String) {

                            // After the server delete, the matching comment is only marked
                            // `delType` "1" locally, and `freshData` then filters it out. The
                            // response body is not read.
                            val commentList = workReport!!.comments
                            for (i in 0 until commentList.size) {
                                if (commentList[i].commentId == comment.commentId) {
                                    //先通知本地
                                    commentList[i].delType = "1"
                                    break
                                }
                            }
                            freshData()
                        }

                        override fun failure(e: String) {

                        }
                    })
                }

                override fun cancel() {

                }
            })

        } else {
            //回复
            showSoftKeyBoard()
            // The hint names the user being replied to; hiding the keyboard before sending resets
            // it and the submit action.
            edit_text.hint = "回复 ${comment.replyUserName}:"
            // This listener replaces the one set in initListener, so submit now sends a reply
            // carrying parentId and parentUserId. After a successful send the default listener
            // and hint are restored.
            tv_submit.setOnClickListener(View.OnClickListener {

                // Unlike the default listener, this does not check that the report has loaded;
                // `workReport` here is the callback parameter, not the field.
                val trim = edit_text.text.toString()
                if (trim.length > 0) {

                    val map = HashMap<String, String>()
                    // `parentId` and `parentUserId` link the new comment to the tapped one and its
                    // author; otherwise the request matches a plain comment.
                    map["contentId"] = workReport!!.id
                    map["content"] = trim
                    map["parentId"] = comment.commentId
                    map["parentUserId"] = comment.replyUserId
                    LogUtils.eMap(map)
                    MobclickAgent.onEvent(this,"report_comment")
                    OkHttpUtils_.getInstance(this).doPost("api/comment/saveReportComment", map, true ,object :OkHttpUtils_.OkHttpCallBackLinener{
                        override fun success(json: String) {
                            val gson = Gson()
                            val reportComment = gson.fromJson(json,ReportComment::class.java)
                            if (reportComment.meta.success){
                                val data: MutableList<Comment> = reportComment.data
                                // The server's full list replaces the comments of the parameter
                                // object. `freshData` reads the field, so the new list only
                                // appears if both refer to the same report.
                                workReport.comments = ArrayList()
                                workReport.comments.addAll(data)
                                edit_text.setText("")
                                edit_text.hint = "输入批注内容"
                                tv_submit.setOnClickListener(defaultSubmitListener)
                                freshData()
                            }
                            UIUtils.showToast(reportComment.meta.message)
                        }

                        override fun failure(e: String) {

                        }
                    })
                }
            })
        }

    }

    /**
     * No action is taken for comment taps or praise taps on this screen.
     */
    override fun onCommentClick(position: Int, report: WorkReport?, comment: Comment?) {

    }

    override fun onPraiseClick(position: Int) {

    }


    /**
     * Focus and the keyboard request are posted to the input's queue, so they run after the
     * current UI work; the input must hold focus for `showSoftInput` to open the keyboard.
     */
    private fun showSoftKeyBoard() {

        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (edit_text != null) {
            edit_text.post(Runnable {
                edit_text.requestFocus()
                imm.showSoftInput(edit_text, 0)
            })
        }
    }
}

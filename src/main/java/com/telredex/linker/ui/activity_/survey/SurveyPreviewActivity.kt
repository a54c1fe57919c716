/*
 * Shows a read-only preview of a survey that arrives as a sticky EventBus Survey event. recivre
 * fills the header and picks one of two popup menus from surState and ownership. It then either
 * shows the items already in the event or fetches them through getdata, and both paths feed
 * freshAdapter. MyEditAdapter renders each question, nesting a MyChooseAdapter for its options and
 * a disabled SeekBar for rating questions. The menus share survey, code and mPopupWindow; the stop
 * and delete actions post FreshData("survey") and finish the screen when the server reports
 * success.
 */
package com.telredex.linker.ui.activity_.survey

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telredex.linker.R
import com.telredex.linker.config.AppConst
import com.telredex.linker.ui.activity_.knowledge.SeeFileActivity
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.JsonUtils
import com.telredex.linker.utils.LinkerHelper
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.survey.Survey
import com.telredex.linker.utils.bean.survey.SurveyItem
import com.telredex.linker.utils.dialog.ShowCode_shareWXDialog
import com.telredex.linker.utils.eventbus.FreshData
import com.telredex.linker.utils.gson.SurveyDetail
import com.telredex.linker.utils.utils.BitMapUtils
import com.telredex.linker.utils.utils.ImageUtils
import com.telredex.linker.utils.utils.OkHttpUtils_

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SurveyPreviewActivity : BaseActivity_<EmptyView, EmptyPresenter>() {

    /**
     * Each view is looked up on first access rather than at construction, when no layout is
     * attached yet.
     */
    private val tv_test_title: TextView by lazy { findViewById<TextView>(R.id.tv_test_title) }
    private val tv_time: TextView by lazy { findViewById<TextView>(R.id.tv_time) }
    private val tv_describer: TextView by lazy { findViewById<TextView>(R.id.tv_describer) }
    private val rv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }

    /**
     * Created on the first freshAdapter call; later calls reuse this instance and only notify it.
     */
    private var editAdapter: MyEditAdapter? = null
    /**
     * Set from the sticky event and replaced by the server copy in getdata; the menus, dialogs and
     * requests read it with !!, so they rely on recivre having run first.
     */
    var survey: Survey? = null
    /**
     * Lets code be captured only on the first event that reaches the surState "1" branch.
     */
    var first: Boolean = true

    /**
     * Rebuilt on every showDiolog call; its listeners dismiss whichever instance is current.
     */
    private var showCodeDialog: ShowCode_shareWXDialog? = null

    /**
     * Shared by both popups, so it holds whichever popup was opened last.
     */
    private var mPopupWindow: PopupWindow? = null
    /**
     * Overwritten on every question bind, so it only refers to the options adapter of the most
     * recently bound question.
     */
    private var chooseAdapter: MyChooseAdapter? = null

    /**
     * Address used by the QR code and share entries, copied from survey.qrcodeAddrApp; it stays
     * empty unless the first event had surState "1" and a null item list.
     */
    var code = ""

    override fun initData() {
        // tv_title belongs to the base activity's layout, hence the safe call.
        tv_title?.text = "查看问卷"
    }

    override fun initListener() {

    }

    /**
     * Sticky, so a Survey posted before this subscriber registers is still delivered; MAIN, so
     * views can be written directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun recivre(survey: Survey) {
        iv_right?.setImageResource(R.mipmap.gengduo)
        this.survey = survey
        tv_test_title.text = survey.surName
        tv_time.text = "  失效时间 ${survey.endTime}"
        // When the description is null or empty, the row keeps whatever visibility the layout
        // gives it.
        if (survey.description != null && !survey.description.isEmpty()) {
            tv_describer.visibility = View.VISIBLE
            tv_describer.text = "问卷说明：${survey.description}"
        }

        // A null list means the event carried no questions: the menu is configured and details are
        // fetched. Any non-null list, even an empty one, is shown as is and no menu is wired.
        val surveyItemList = survey.surveyItemList
        if (surveyItemList == null) {
            // surState "1" wires the popup with statistics, QR code, share and stop entries.
            if (survey.surState != null && survey.surState == "1") {
                iv_right?.visibility = View.VISIBLE
                iv_right?.setOnClickListener(View.OnClickListener { showPopWindow() })
                // Flipping first means a re-delivered sticky event keeps the address captured the
                // first time.
                if (first) {
                    first = !first
                    val img_addr = survey.qrcodeAddrApp
                    code = img_addr
                }
            } else if (survey.surState != null && survey.surState != "1" && survey.surState != "0") {
                // Compares the survey creator's id with the logged-in user's id; both branches
                // show the icon, and only the owner flag differs, which decides whether delete is
                // offered.
                if (survey.user.id != null && survey.user.id == AppConst.USER.id) {
                    iv_right?.visibility = View.VISIBLE
                    iv_right?.setOnClickListener(View.OnClickListener { showPopWindow_(true) })
                } else {
                    iv_right?.visibility = View.VISIBLE
                    iv_right?.setOnClickListener(View.OnClickListener { showPopWindow_(false) })
                }
            }
            //没有调问卷的详情接口
            getdata()
        } else {
            freshAdapter(surveyItemList)
        }
    }

    /**
     * Builds the QR code dialog for url, or "--" when url is null. A long press saves the dialog's
     * bitmap to the gallery, tapping the image dismisses it, and tapping the text dismisses it and
     * shares url to WeChat with name and the survey description.
     */
    fun showDiolog(name: String?, url: String?) {
        showCodeDialog = ShowCode_shareWXDialog(this@SurveyPreviewActivity, R.style.new_circle_progress)
        if (url != null) {
            showCodeDialog!!.setUrl(url)
        } else {
            showCodeDialog!!.setUrl("--")
        }
        showCodeDialog!!.setImageOnLongClickListener(object : ShowCode_shareWXDialog.onImageLongclickListener {
            override fun onImageLongclick(bitmap: Bitmap) {

                //保存图片
                ImageUtils.saveImageToGallery2(this@SurveyPreviewActivity, bitmap, showCodeDialog)
            }

        })

        showCodeDialog!!.setImageClickListener(object : ShowCode_shareWXDialog.onImageClickListener {
            override fun onImageclick() {
                showCodeDialog!!.dismiss()
            }
        })

        showCodeDialog!!.setTextClickListener(object : ShowCode_shareWXDialog.onTextClickListener {
            override fun onTextclick() {
                showCodeDialog!!.dismiss()
                // Reads survey at tap time, so it picks up the server copy if getdata has replaced
                // it.
                LinkerHelper.shareUrlToWx(this@SurveyPreviewActivity,  url,name, survey!!.description,"", 0)
            }
        })

        showCodeDialog!!.show()
    }

    /**
     * 获取Servey详情接口数据
     */
    private fun getdata() {
        LogUtils.e(survey!!.id)
        // GET with the survey id and source=1. The parsed data replaces survey, refreshes the
        // description and fills the list. A failure, or a response with null data, leaves the
        // screen with only the header.
        OkHttpUtils_.getInstance(this)
                .doGet("api/survey/getSurveyInfo", "id=${survey!!.id}&source=1", true, object : OkHttpUtils_.OkHttpCallBackLinener {

                    override fun success(json: String?) {
                        val sd = Gson().fromJson(json, SurveyDetail::class.java)
                        val success = sd.meta.success
                        if (sd.data != null) {
                            // Menu wiring and code from recivre are kept; only later reads of
                            // survey see this copy.
                            survey = sd.data.surSurvey
                            val questions = sd.data.questions
                            if (survey!!.description != null && !survey!!.description.isEmpty()) {
                                tv_describer.visibility = View.VISIBLE
                                tv_describer.text = "问卷说明：${survey!!.description}"
                            }
                            // A null or empty question list leaves the RecyclerView without an
                            // adapter.
                            if (questions != null && questions.size > 0) {
                                freshAdapter(questions)
                            }
                        }
                    }

                    override fun failure(e: String?) {

                    }
                })
    }

    /**
     * Popup for the surState "1" case: it dims the window to alpha 0.6 while open, and each entry
     * dismisses it before acting.
     */
    private fun showPopWindow() {
        darkenBackground(0.6f)
        var contentView: View = LayoutInflater.from(this).inflate(R.layout.popwindow_surveying, null)
        val ll_code = contentView.findViewById<View>(R.id.ll_code)
        val ll_static = contentView.findViewById<View>(R.id.ll_static)
        val ll_share = contentView.findViewById<View>(R.id.ll_share)
        val ll_stop = contentView.findViewById<View>(R.id.ll_stop)
        mPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mPopupWindow!!.isFocusable = true
        mPopupWindow!!.isOutsideTouchable = true

        val location = IntArray(2)
        iv_right?.getLocationInWindow(location)
        // Placed relative to the decor view's top-end corner, with offsets of 20 and 200 px.
        mPopupWindow!!.showAtLocation(window.decorView, Gravity.END or Gravity.TOP, 20, 200)
        // Every dismissal, whether from an entry tap or an outside touch, restores alpha 1.
        mPopupWindow!!.setOnDismissListener { darkenBackground(1f) }
        ll_static.setOnClickListener {
            //统计
            mPopupWindow!!.dismiss()
            val intent = Intent(this, SurveyTongjiActivity::class.java)
            // Posted sticky before startActivity, so a sticky subscriber in the statistics screen
            // can still receive the survey after it registers.
            EventBus.getDefault().postSticky(survey)
            startActivity(intent)
        }
        ll_code.setOnClickListener {
            //二维码
            mPopupWindow!!.dismiss()
            // Shows the QR code for code, which may still be empty.
            showDiolog(survey!!.surName, code)
        }
        ll_share.setOnClickListener {
            //分享
            mPopupWindow!!.dismiss()
            LinkerHelper.shareUrlToWx(this, code, survey!!.surName, survey!!.description,"", 0)
        }
        ll_stop.setOnClickListener {
            //终止
            mPopupWindow!!.dismiss()
            // Only the positive button calls stopSurvey; cancel just closes the dialog.
            val stopdailog = AlertDialog.Builder(this)
                    .setMessage("确定终止本次问卷吗？")
                    .setNegativeButton("取消") { dialog, _ ->
                        //取消
                        dialog.dismiss()
                    }
                    .setPositiveButton("确定") { dialog, _ ->
                        //确定
                        dialog.dismiss()
                        stopSurvey(survey!!.id)

                    }.create()
            // Outside touches can't dismiss the confirmation, so it is closed only by one of its
            // two buttons.
            stopdailog.setCanceledOnTouchOutside(false)
            stopdailog.show()
        }
    }

    /**
     * Writes the value into the window's alpha attribute; reassigning window.attributes is what
     * applies the change. FLAG_DIM_BEHIND is added on every call and never cleared here.
     */
    private fun darkenBackground(bgcolor: Float?) {
        val lp = window.attributes
        lp.alpha = bgcolor!!
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }


    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * Converts dp to px with rounding: 17.5 dp at density 2.0 gives 35 + 0.5 = 35.5, which
     * truncates to 35; at density 3.0 it gives 52.5 + 0.5 = 53.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * POSTs the id to terminateSurvey. On a positive feedback status it shows a toast, notifies
     * FreshData("survey") subscribers and closes this screen. A negative status or a failure
     * leaves the screen open with no message.
     */
    private fun stopSurvey(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id

        OkHttpUtils_.getInstance(this).doPost("api/survey/terminateSurvey", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
            override fun success(json: String) {
                if (JsonUtils.getFeedBackStatus(json)) {
                    UIUtils.showToast("问卷已终止")
                    EventBus.getDefault().post(FreshData("survey"))
                    finish()
                }
            }

            override fun failure(e: String) {

            }
        })


    }

    /**
     * The first call sets a vertical layout manager and an adapter built on this list; later calls
     * only run notifyDataSetChanged on the existing adapter.
     */
    private fun freshAdapter(surveyItemList: List<SurveyItem>) {
        if (editAdapter == null) {
            val llm = LinearLayoutManager(this)
            rv.layoutManager = llm
            editAdapter = MyEditAdapter(this, surveyItemList)
            rv.adapter = editAdapter
        } else {
            editAdapter!!.notifyDataSetChanged()

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_survey_preview
    }

    /**
     * Reuses the edit-row layout in read-only form: edit, move and delete controls and the divider
     * view are hidden on every bind, and each row shows its number, required marker, type prefix,
     * options and rating bar.
     */
    inner class MyEditAdapter(private val mContext: Context, private val surveyItemList: List<SurveyItem>) : RecyclerView.Adapter<MyEditAdapter.ListViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyEditAdapter.ListViewHolder {
            val v = LayoutInflater.from(mContext).inflate(R.layout.rv_survey_edit, parent, false)
            return ListViewHolder(v)
        }

        override fun getItemCount(): Int {
            return surveyItemList.size
        }

        override fun onBindViewHolder(holder: MyEditAdapter.ListViewHolder, position: Int) {
            holder.iv_move_pre.visibility = View.GONE
            holder.iv_move_next.visibility = View.GONE
            holder.iv_edit_item.visibility = View.GONE
            holder.iv_delete.visibility = View.GONE
            holder.view.visibility = View.GONE
            val item = surveyItemList[position]
            var subjectType = ""
            // Type "11" gets the 【多选】 prefix and "10" gets 【单选】; any other type, including "13",
            // gets no prefix.
            if (item.subjectType == "11") {
                subjectType = "【多选】"
            } else if (item.subjectType == "10") {
                subjectType = "【单选】"
            }
            // Numbering is 1-based, so position 0 shows "1、".
            val s = "${position + 1}、"
            val message = subjectType + item.subjectContent
            LogUtils.e(item.required.toString() + ":::" + position)
            // A required item's title becomes "*   1、" (length 6). The first span colours the star
            // with survey_required, and the second colours characters 1 to 6 with survey_title.
            if (item.required == 1) {
                //必答题
                val string = "*   " + s
                val str = SpannableStringBuilder(string)
                val red = ForegroundColorSpan(resources.getColor(R.color.survey_required))
                val blue = ForegroundColorSpan(resources.getColor(R.color.survey_title))
                str.setSpan(red, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//给要改变的文字的位置和颜色
                str.setSpan(blue, 1, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//给要改变的文字的位置和颜色
                holder.tv_survey_title.text = str
            } else {
                holder.tv_survey_title.text = s

            }
            holder.tv_survey_title_content.text = message
            // Adds no extra spacing and uses a 1.5 line-height multiplier.
            holder.tv_survey_title_content.setLineSpacing(0.0f, 1.5f)
            // Options get a nested list, horizontal when layoutMark is "1" and vertical otherwise,
            // with a fresh MyChooseAdapter on every bind.
            if (item.options != null && item.options.size > 0) {
                holder.rv_item.visibility = View.VISIBLE
                val layoutManager: LinearLayoutManager

                if (item.layoutMark == "1") {//横向
                    layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    layoutManager = LinearLayoutManager(mContext)
                }
                holder.rv_item.layoutManager = layoutManager
                chooseAdapter = MyChooseAdapter(mContext, item.options)
                holder.rv_item.adapter = chooseAdapter
            } else {
                holder.rv_item.visibility = View.GONE

            }
            // Rating questions take their end labels from subjectFormat split on commas. For
            // example, "好,差" puts "好" on the left and "差" on the right. A null format or a missing
            // second part throws, and the defaults are used instead.
            if (item.subjectType == "13") {
                //评分题
                holder.ll_rating.visibility = View.VISIBLE
                try {
                    holder.tv_left.text = item.subjectFormat.split(",")[0]
                    holder.tv_right_.text = item.subjectFormat.split(",")[1]

                } catch (e: Exception) {
                    holder.tv_left.text = "满意"
                    holder.tv_right_.text = "不满意"
                }

                // The bar is disabled and unfocusable, so the user can't change it in the preview.
                holder.seekBar.isClickable = false
                holder.seekBar.isEnabled = false
                holder.seekBar.isSelected = false
                holder.seekBar.isFocusable = false
                holder.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // The thumb drawable depends on position: one for 0, one for 10, and a
                        // middle one otherwise.
                        when (progress) {
                            0 -> seekBar.thumb = this@SurveyPreviewActivity.resources.getDrawable(R.drawable.seekbar_thumb_left)
                            10 -> seekBar.thumb = this@SurveyPreviewActivity.resources.getDrawable(R.drawable.seekbar_thumb_right)
                            else -> seekBar.thumb = this@SurveyPreviewActivity.resources.getDrawable(R.drawable.seekbar_thumb)
                        }
                        holder.tv_progress.text = progress.toString()
                        // Centres the number label over the thumb: x = left − labelWidth/2 +
                        // offset + step·progress, where offset is 17.5 dp in px and step = (width
                        // − 2·offset)/max. With left 0, width 600, offset 35, max 10 and label
                        // width 20: step 53, progress 4 gives −10 + 35 + 212 = 237.
                        when (progress) {
                            0 -> {
                                // At 0 the label is placed at a fixed x of −25 px instead of the
                                // formula.
                                holder.tv_progress.x = -25f
                                val thumb1 = seekBar.thumb
                            }
                            10 -> {
                                //得到TextView的宽度
                                val width1 = holder.tv_progress.width
                                //获取seekbar最左端的x位置
                                val left1 = seekBar.left
                                val thumb = Math.abs(seekBar.max)
                                var offset1 = dip2px(this@SurveyPreviewActivity, 17.5f)
                                val f1 = (seekBar.width.toFloat() - 2 * offset1) / thumb
                                // At 10 the same formula is used, then shifted 27 px further left.
                                val pox1 = left1 - width1 / 2 + offset1 + f1 * progress - 27f
                                holder.tv_progress.x = pox1
                                val thumb1 = seekBar.thumb
                            }
                            else -> {
                                val width = holder.tv_progress.width
                                //获取seekbar最左端的x位置
                                val left = seekBar.left
                                val thumb = Math.abs(seekBar.max)
                                val offset = dip2px(this@SurveyPreviewActivity, 17.5f)
                                val f = (seekBar.width.toFloat() - 2 * offset) / thumb
                                // labelWidth/2 is integer division before the float arithmetic.
                                val pox = left - width / 2 + offset + f * progress
                                holder.tv_progress.x = pox
                                val thumb1 = seekBar.thumb
                            }
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {

                    }
                })
            } else {
                holder.ll_rating.visibility = View.GONE
            }
        }

        /**
         * Resolves every row view once per holder; the number label is looked up under the id
         * textView.
         */
        inner class ListViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
            var tv_survey_title: TextView
            var tv_survey_title_content: TextView
            var iv_edit_item: ImageView
            var iv_delete: ImageView
            var iv_move_pre: ImageView
            var iv_move_next: ImageView
            var rv_item: RecyclerView
            var ll_rating: LinearLayout
            var tv_left: TextView
            var tv_right_: TextView
            var tv_progress: TextView
            var seekBar: SeekBar
            var view: View

            init {
                tv_survey_title = itemView!!.findViewById<View>(R.id.tv_survey_title) as TextView
                tv_survey_title_content = itemView!!.findViewById<View>(R.id.tv_survey_title_content) as TextView
                iv_edit_item = itemView!!.findViewById<View>(R.id.iv_edit_item) as ImageView
                iv_delete = itemView!!.findViewById<View>(R.id.iv_delete) as ImageView
                iv_move_pre = itemView!!.findViewById<View>(R.id.iv_move_pre) as ImageView
                iv_move_next = itemView!!.findViewById<View>(R.id.iv_move_next) as ImageView
                rv_item = itemView!!.findViewById<View>(R.id.rv_item) as RecyclerView
                ll_rating = itemView!!.findViewById<View>(R.id.ll_rating) as LinearLayout
                tv_left = itemView!!.findViewById<View>(R.id.tv_left) as TextView
                tv_right_ = itemView!!.findViewById<View>(R.id.tv_right_) as TextView
                tv_progress = itemView!!.findViewById<View>(R.id.textView) as TextView
                seekBar = itemView!!.findViewById<View>(R.id.seekBar) as SeekBar
                view = itemView!!.findViewById(R.id.view)
            }
        }
    }




    /**
     * Renders one question's options: a thumbnail when the option has an image address, plus its
     * text.
     */
    inner class MyChooseAdapter(private val mContext: Context, private val list: List<SurveyItem.Option>?) : RecyclerView.Adapter<MyChooseAdapter.ListViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            val v = LayoutInflater.from(mContext).inflate(R.layout.rv_survey_edit_text, parent, false)
            return ListViewHolder(v)
        }

        override fun getItemCount(): Int {
            // The list must be non-null; the only caller passes it after checking that it is
            // non-null and non-empty.
            return list!!.size
        }

        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            val item = list?.get(position)
            if (item != null) {
                if (item.address != null && !item.address.isEmpty()) {
                    holder.iv.visibility = View.VISIBLE
                    // Loads a reduced image path from BitMapUtils.getMinPath under picBaseUrl,
                    // center-cropped. Tapping it opens SeeFileActivity with a one-entry URL list
                    // built by ImageUtils.getUrl from the same address.
                    Glide.with(mContext).load(AppConst.picBaseUrl + "/" + BitMapUtils.getMinPath(item.address)).apply(LinkerHelper.centerCropOptions()).into(holder.iv)
                    holder.iv.setOnClickListener {
                        var intent = Intent(mContext, SeeFileActivity::class.java)
                        val listPager = ArrayList<String>()
                        listPager.add(ImageUtils.getUrl(list!![position].address))
                        intent.putExtra("urlList", listPager)
                        intent.putExtra("position", position)
                        intent.putExtra("title", "图片")
                        startActivity(intent)
                    }
                } else {
                    // Hidden explicitly because recycled holders would otherwise keep the previous
                    // option's image.
                    holder.iv.visibility = View.GONE
                }
                if (item.optionContent != null && !item.optionContent.isEmpty()) {
                    holder.tv.text = item.optionContent
                } else {
                    // Cleared explicitly so a recycled holder doesn't show the previous option's
                    // text.
                    holder.tv.text = ""
                }
            }
        }

        inner class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var tv: TextView = view.findViewById<View>(R.id.tv) as TextView
            var iv: ImageView

            init {
                iv = view.findViewById<View>(R.id.iv) as ImageView
            }
        }
    }

    /**
     * Popup for other survey states. Statistics is always offered; when isOwner is false, the
     * delete entry and its divider are hidden, leaving statistics as the only entry.
     */
    private fun showPopWindow_(isOwner:Boolean) {
        darkenBackground(0.6f)
        val contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_surveyed, null)
        val ll_static = contentView.findViewById<View>(R.id.ll_static)
        val ll_delete = contentView.findViewById<View>(R.id.ll_delete)
        val v_line = contentView.findViewById<View>(R.id.v_line) as TextView
        if (!isOwner) {
            ll_delete.visibility = View.GONE
            v_line.visibility = View.GONE
        }


        mPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mPopupWindow!!.isFocusable = true
        mPopupWindow!!.isOutsideTouchable = true
        val location = IntArray(2)
        iv_right?.getLocationInWindow(location)
        // Same placement and dimming as the first popup, with alpha restored on dismiss.
        mPopupWindow!!.showAtLocation(window.decorView, Gravity.END or Gravity.TOP, 20, 200)
        mPopupWindow!!.setOnDismissListener { darkenBackground(1f) }
        ll_static.setOnClickListener {
            //统计
            mPopupWindow!!.dismiss()
            val intent = Intent(this, SurveyTongjiActivity::class.java)
            // Sticky post so the statistics screen can still receive the survey after it starts.
            EventBus.getDefault().postSticky(survey)
            startActivity(intent)
        }
        // Deletion needs confirmation, and only the positive button calls deleteSurvey.
        ll_delete.setOnClickListener {
            //删除
            mPopupWindow!!.dismiss()
            val deletedailog = AlertDialog.Builder(this)
                    .setMessage("删除后不可再恢复，确定删除？")
                    .setNegativeButton("取消") { dialog, _ ->
                        //取消
                        dialog.dismiss()
                    }
                    .setPositiveButton("确定") { dialog, _ ->
                        //确定
                        dialog.dismiss()
                        deleteSurvey(survey!!.id)

                    }.create()
            // Outside touches can't dismiss the confirmation.
            deletedailog.setCanceledOnTouchOutside(false)
            deletedailog.show()
        }
    }

    /**
     * POSTs the id to deleteSurvey. On a positive feedback status it shows a toast, notifies
     * FreshData("survey") subscribers and finishes; otherwise nothing visible happens.
     */
    private fun deleteSurvey(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id

        OkHttpUtils_.getInstance(this).doPost("api/survey/deleteSurvey", map, true, object : OkHttpUtils_.OkHttpCallBackLinener {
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
}

/*
 * Runs a filter screen where the user picks a month range, a product and a team or users, and on
 * confirm stores the choices in the shared FilterUtils and OrgData state before returning
 * RESULT_OK. Dates are kept in two pairs. The "Select" pair follows the time picker while it is
 * being edited. The "Selected" pair holds the range the picker last accepted. The picker's confirm
 * button copies the first pair into the second, and the title-bar confirm writes the second pair
 * out. Product and team choices come back from other screens through onActivityResult. Clearing
 * changes only this screen until the title-bar confirm is pressed.
 */
package com.telredex.linker.functional.dataVisualization

import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityVfilterBinding
import com.telredex.linker.functional.team.TeamSingleChoiceActivity
import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.ui.activity.SeeProductInforActivity
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.UIUtils
import com.telredex.linker.utils.bean.Product

import java.util.Calendar

class VFilterActivity : BaseActivity<ActivityVfilterBinding, VisualizationPresenter>(), IView {

    private var pvCustomTime: TimePickerView? = null

    // 时间选择器的一些控件声明
    private var tv_start_time: TextView? = null
    private var tv_start: TextView? = null
    private var tv_end_time: TextView? = null
    private var tv_end: TextView? = null
    private var ll_start: LinearLayout? = null
    private var ll_end: LinearLayout? = null
    /**
     * Says which end of the range the picker is editing: 1 for the start date, 2 for the end date.
     * The time-change listener reads it to decide which date to update.
     */
    private var flag = 1
    /**
     * Set only by the clear button. While true, the title-bar confirm drops shared product and
     * team state whose labels are still blank.
     */
    private var clickReset = false

    // 开始、结束日期Date，记录着当前选择到date界面的开始、结束时间
    private var startDateSelect = FilterUtils.startTimeDate
    private var startDateSelected = FilterUtils.startTimeDate
    private var endDateSelect = FilterUtils.endTimeDate
    private var endDateSelected = FilterUtils.endTimeDate

    /**
     * initView reads the dates set above. initPickerTime must fill the dialog's text-view fields
     * before any click handler uses them with !!.
     */
    override fun initAny() {




        vb.includeTitle.tvTitle.text = "筛选"
        vb.includeTitle.ivRight.visibility = View.GONE
        vb.includeTitle.tvRight.visibility = View.VISIBLE
        vb.includeTitle.tvRight.text = "确定"
        vb.includeTitle.tvRight.setTextColor(Color.parseColor("#FF05BA9A"))
        initView()

        initPickerTime()
        initListener()
        initAdapter()
    }

    private fun initView() {
        // Shows the range as two year-month strings joined by " - ". This is the same format the
        // confirm handler compares against.
        vb.tvSelectedTime.text = AndroidUtils.getYMTime(startDateSelected.time) + " - " + AndroidUtils.getYMTime(endDateSelected.time)
        FilterUtils.product?.let {
            vb.tvProductDetail.visibility = View.VISIBLE
            vb.tvProductName.text = it.productName ?: ""
            vb.tvProductDetail.text = it.productFactory + "\n" + it.productGuige
        }
        handleTeamUI()
    }

    private fun initListener() {
        vb.includeTitle.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Everything written to FilterUtils comes from the Selected pair. When clickReset is true,
        // a hidden product detail or an empty team label means the item was cleared and not chosen
        // again, so the shared value is removed.
        vb.includeTitle.tvRight.setOnClickListener {
            if (clickReset){
                if (vb.tvProductDetail.visibility == View.GONE){
                    FilterUtils.product = null
                }
                if (vb.tvSelectTeam.text.toString().isEmpty()){
                    OrgData.selectTeamBean = null
                    OrgData.selectedUserNameList.clear()
                    OrgData.selectedUserIdList.clear()
                    OrgData.selectedTeamIdList.clear()
                    OrgData.selectedTeamNameList.clear()
                }
                // If the label still matches the range built from the Select pair, as it does
                // right after clearing, that pair is taken as the confirmed range.
                if (vb.tvSelectedTime.text.toString() == AndroidUtils.getYMTime(startDateSelect.time) + " - " + AndroidUtils.getYMTime(endDateSelect.time)){
                    endDateSelected = endDateSelect
                    startDateSelected = startDateSelect
                }
            }
            FilterUtils.startTime = AndroidUtils.getYMDTime(startDateSelected.time)
            FilterUtils.endTime = AndroidUtils.getYMDTime(endDateSelected.time)
            FilterUtils.startTimeDate = startDateSelected
            FilterUtils.endTimeDate = endDateSelected
            setResult(RESULT_OK)
            finish()
        }

        // Request 503 is handled in onActivityResult, which only redraws the team label from
        // OrgData.
        vb.rlSelectUser.setOnClickListener {
            val intent = Intent(mContext, TeamSingleChoiceActivity::class.java)
            intent.putExtra("singleType", 1)
            startActivityForResult(intent, 503)
        }

        // Request 504 returns a serialized Product under the "product" extra.
        vb.rlSelectProduct.setOnClickListener {
            val intent = Intent(mContext, SeeProductInforActivity::class.java)
            intent.putExtra("from", "selectSingleProduct")
            startActivityForResult(intent, 504)
        }

        vb.rlSelectTime.setOnClickListener {
            // Copies the accepted range back into the working pair, so edits from an earlier
            // dismissed picker are thrown away before it opens.
            startDateSelect = startDateSelected
            endDateSelect = endDateSelected
            setStartTimeDialogUI()
            tv_start_time!!.text = AndroidUtils.getYMTime(startDateSelected.time)
            tv_end_time!!.text = AndroidUtils.getYMTime(endDateSelected.time)
            pvCustomTime?.show()// 弹出时间选择器

        }

        vb.tvClear.setOnClickListener {
            // Resets both pairs to the first and last day of the current month and blanks the
            // product and team labels. The shared state is left alone until the title-bar confirm.
            clickReset = true
            startDateSelect = CreateTimeUtils.getCurrentMonthFirstDayTime().time
            endDateSelect = CreateTimeUtils.getCurrentMonthLastDayTime().time
            startDateSelected = startDateSelect
            endDateSelected = endDateSelect
            vb.tvSelectedTime.text = AndroidUtils.getYMTime(startDateSelect.time) + " - " + AndroidUtils.getYMTime(endDateSelect.time)
            val selectedDate = Calendar.getInstance()
            flag = 1
            selectedDate.time = startDateSelect
            pvCustomTime!!.setDate(selectedDate)
            tv_start_time!!.text = AndroidUtils.getYMTime(startDateSelect.time)
            tv_end_time!!.text = AndroidUtils.getYMTime(endDateSelect.time)
            vb.tvProductDetail.visibility = View.GONE
            vb.tvProductName.text = ""
            vb.tvProductDetail.text = ""
            vb.tvSelectTeam.text = ""
        }
    }

    /**
     * Walks the team tree depth first. Users go into the user id and name lists. Teams go into the
     * team lists, and then their children are walked. It appends to the existing lists without
     * clearing them or checking for duplicates, and a null or empty list does nothing.
     */
    private fun loopData(dataList: List<TeamBean>?) {
        if (dataList.isNullOrEmpty()) {
            return
        }
        for (temp in dataList) {
            if (temp.isUserdata) {
                OrgData.selectedUserIdList.add(temp.id)
                OrgData.selectedUserNameList.add(temp.name)
            } else {
                OrgData.selectedTeamIdList.add(temp.id)
                OrgData.selectedTeamNameList.add(temp.name)
                if (!temp.childList.isNullOrEmpty()) {
                    loopData(temp.childList)
                }
            }
        }
    }

    private fun initPickerTime() {
        // Builds a picker whose custom layout has a start tab, an end tab and its own confirm
        // button. The layout callback stores those views in the fields above.
        pvCustomTime = TimePickerBuilder(this) { _, _ ->
            // 选中事件回调
        }.setLayoutRes(R.layout.pickerview_time_start_end) { v ->
            val tv_confirm = v.findViewById<View>(R.id.tv_confirm)
            tv_end_time = v.findViewById(R.id.tv_end_time)
            tv_end = v.findViewById(R.id.tv_end)
            tv_start_time = v.findViewById(R.id.tv_start_time)
            tv_start = v.findViewById(R.id.tv_start)
            ll_start = v.findViewById(R.id.ll_start)
            ll_end = v.findViewById(R.id.ll_end)


            // 监听确定选择按钮
            tv_confirm.setOnClickListener {
                // Compares the working pair in milliseconds. An end date before the start date is
                // rejected, and the picker stays open.
                if (endDateSelect.time < startDateSelect.time) {
                    UIUtils.showToast("开始时间必须小于结束时间")
                    return@setOnClickListener
                }
                // A true result from DateCompare with argument 1 shows the one-year-span toast,
                // and the range is not accepted.
                val resultData = CreateTimeUtils.DateCompare(startDateSelect, endDateSelect, 1)
                if (resultData) {
                    UIUtils.showToast("开始时间和结束时间跨度不能超过一年")
                    return@setOnClickListener
                }

                endDateSelected = endDateSelect
                startDateSelected = startDateSelect

                // The label is built from the two dialog text views, which the change listener
                // keeps in step with the working dates.
                vb.tvSelectedTime.text = StringBuilder().append(tv_start_time?.text ?: "").append(" - " + (tv_end_time?.text ?: "")).toString()
                pvCustomTime!!.dismiss()
            }


            // 触摸监听事件
            ll_start?.setOnTouchListener listener@{ _, motionEvent ->
                val action = motionEvent.action
                if (action == MotionEvent.ACTION_DOWN) {
                    setStartTimeDialogUI()
                }
                return@listener true
            }

            // 触摸监听事件
            ll_end?.setOnTouchListener listener@{ _, motionEvent ->
                val action = motionEvent.action
                if (action == MotionEvent.ACTION_DOWN) {
                    // Switches editing to the end date, moves the wheels to the current end date
                    // and highlights the end tab.
                    flag = 2
                    val selectedDate = Calendar.getInstance()
                    selectedDate.time = endDateSelect
                    pvCustomTime!!.setDate(selectedDate)
                    //设置颜色
                    tv_end_time?.setTextColor(Color.parseColor("#FFFFFF"))
                    tv_end?.setTextColor(Color.parseColor("#FFFFFF"))
                    tv_start_time?.setTextColor(Color.parseColor("#05BA9A"))
                    tv_start?.setTextColor(Color.parseColor("#05BA9A"))
                    ll_end?.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_0550)
                    ll_start?.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_5005)
                }
                return@listener true
            }
        }.setTimeSelectChangeListener { date ->
            run {
                // When flag is 1, the picked date is stored as is. When flag is 2, the day is
                // moved to the month's last day. For example, picking April gives April 30 and
                // picking February 2024 gives February 29, so the end date covers the whole month.
                if (flag == 1) {
                    startDateSelect = date
                    tv_start_time?.text = AndroidUtils.getYMTime(date.time)
                } else {
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // Field index 5 is Calendar.DATE, the day of the month.
                    calendar[5] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    endDateSelect = calendar.time
                    val endDate = endDateSelect
                    tv_end_time?.text = AndroidUtils.getYMTime(endDate.time)
                }
            }
        }
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setOutSideCancelable(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build()

        // 默认选中开始时间
        tv_start_time!!.setTextColor(Color.parseColor("#FFFFFF"))
        tv_start!!.setTextColor(Color.parseColor("#FFFFFF"))
        tv_end_time!!.setTextColor(Color.parseColor("#05BA9A"))
        tv_end!!.setTextColor(Color.parseColor("#05BA9A"))
        ll_start!!.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005)
        ll_end!!.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550)
        flag = 1
    }

    /**
     * Highlights the start tab, sets flag to 1 and moves the wheels to the working start date. The
     * time-selection click and the start-tab touch both call this.
     */
    private fun setStartTimeDialogUI() {
        tv_start_time?.setTextColor(Color.parseColor("#FFFFFF"))
        tv_start?.setTextColor(Color.parseColor("#FFFFFF"))
        tv_end_time?.setTextColor(Color.parseColor("#05BA9A"))
        tv_end?.setTextColor(Color.parseColor("#05BA9A"))
        ll_start?.setBackgroundResource(R.drawable.bg_lv_kuanglvdi_5005)
        ll_end?.setBackgroundResource(R.drawable.bg_lv_kuangbaidi_0550)
        flag = 1
        val selectedDate = Calendar.getInstance()
        selectedDate.time = startDateSelect
        pvCustomTime!!.setDate(selectedDate)
    }


    override fun showMessage(message: String) {}

    override fun showLoading() {
        showWaitingDialog(true)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun handleMessage(message: Message) {

    }

    /**
     * Each call creates a new presenter.
     */
    override fun getPresenter(): VisualizationPresenter {
        return VisualizationPresenter()
    }

    private fun initAdapter() {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so cancelling a sub-screen keeps the current
        // choices.
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                503 -> {
                    handleTeamUI()
                }
                504 -> {
                    data?.let {
                        // The product is written to FilterUtils at once and the detail is made
                        // visible. After a clear, this is what makes the title-bar confirm keep
                        // the product.
                        val product = data.getSerializableExtra("product") as Product
                        FilterUtils.product = product
                        vb.tvProductDetail.visibility = View.VISIBLE
                        vb.tvProductName.text = product.productName ?: ""
                        vb.tvProductDetail.text = product.productFactory + "\n" + product.productGuige
                    }
                }
            }
        }
    }

    private fun handleTeamUI() {
        // If the selection is a user and more than one user name is stored, the label shows a
        // count, such as "3人" for three names. Otherwise it shows the selected name, or stays
        // blank when nothing is selected.
        if (OrgData.selectTeamBean != null && OrgData.selectTeamBean!!.isUserdata) {
            var teamName: String?
            teamName = if (OrgData.selectedUserNameList.size > 1) {
                OrgData.selectedUserNameList.size.toString() + "人"
            } else {
                OrgData.selectTeamBean!!.name
            }
            vb.tvSelectTeam.text = teamName ?: ""
        } else {
            vb.tvSelectTeam.text = OrgData.selectTeamBean?.name ?: ""
        }
    }

}

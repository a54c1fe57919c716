package com.telredex.linker.functional.main

import android.view.View
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.databinding.ActivityFeedbackBinding
import com.telredex.linker.functional.main.adapter.ImageAddAdapter
import com.telredex.linker.functional.main.adapter.SummaryAdapter
import com.telredex.linker.functional.main.presenter.TaskPresenter
import com.telredex.linker.ui.activity_.task.bean.FeedbackToBackstageBean
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean
import com.telredex.linker.ui.activity_.task.gson.SeeTaskPicBean
import com.telredex.linker.utils.bean.Task
import com.telredex.linker.utils.utils.ImageUtils
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding?, TaskPresenter?>(), IView,
    CoroutineScope {


    private var feedbackToBackstageBean: FeedbackToBackstageBean? = null
    private lateinit var summaryAdapter: SummaryAdapter
    private lateinit var taskLayoutAdapter: TaskLayoutAdapter
    private lateinit var taskLayoutPicAdapter: TaskLayoutPicAdapter

    private var taskBean: Task? = null

    private var taskTypeStr: String = ""

    private var sameCreatePicList: List<SeeTaskPicBean>? = null
    private var layoutItemBeans: List<LayoutItemBean>? = null

    private var layoutSummaryBeans: List<LayoutItemBean>? = null

    private var isFeedbackPage: Boolean = false

    private var isOtc: Boolean = false

    private var imageAddAdapter: ImageAddAdapter<String>? = null
    /**
     * jpPicUrlList and jpPicNameList are parallel: index i of one belongs to index i of the other,
     * so they are always added to together.
     */
    private val jpPicUrlList: MutableList<String> = ArrayList()
    private val jpPicNameList: MutableList<String> = ArrayList()


    private val layoutPicList: MutableList<LayoutItemBean> = ArrayList()

    private val layoutSummaryList: MutableList<LayoutItemBean> = ArrayList()


    /**
     * id and picColumn are both set to picColumnC, so restoring saved items by id matches on the
     * column name. The order of calls sets the display order, and isBitian defaults to 0, not
     * required.
     */
    private fun newPicLayoutItemBean(
        fieldNameC: String,
        isAlbumC: Int,
        picLimitC: Int,
        picTypeC: String,
        picColumnC: String,
        isBitian: Int = 0
    ) {
        val layoutItemBean = LayoutItemBean()
        layoutItemBean.id = picColumnC
        layoutItemBean.fieldName = fieldNameC
        layoutItemBean.fieldType = 1 //0是文本
        layoutItemBean.isAlbum = isAlbumC //0是相机  1是相册
        layoutItemBean.picLimit = picLimitC
        layoutItemBean.picUrlList = ArrayList<String>()
        layoutItemBean.picType = picTypeC
        layoutItemBean.picColumn = picColumnC
        layoutItemBean.isRequired = isBitian
        layoutPicList.add(layoutItemBean)
    }


    /**
     * Rebuilds the summary and picture layouts from scratch, clearing both lists first so repeated
     * calls do not duplicate items. On the feedback page saved values are restored; otherwise
     * values come from taskBean.
     */
    private fun showDefaultLayout() {
        //设置默认布局
        var layoutItemBean = LayoutItemBean()
        layoutItemBean.fieldName = "任务反馈"
        layoutItemBean.fieldType = 0 //0是文本
        layoutItemBean.isEditable = 0 //0是不可编辑
        layoutItemBean.isRequired = 0 // 0是非必填
        layoutItemBean.choiceType = 0 //0是单选
        layoutItemBean.picColumn = "sumUp"
        layoutSummaryList.clear()
        layoutSummaryList.add(layoutItemBean)

        //任务反馈如果有值，则回显
        if (isFeedbackPage) {
            for (bean in layoutSummaryList) {
                if (!layoutSummaryBeans.isNullOrEmpty()) {
                    for (l in layoutSummaryBeans!!) {
                        if (bean.id == l.id) {
                            // An empty saved summary leaves the default untouched instead of
                            // blanking it.
                            if (!l.summaryContent.isNullOrEmpty()) {
                                bean.sumpLabelId = l.sumpLabelId
                                bean.summaryContent = l.summaryContent
                                bean.sumpLabelName = l.sumpLabelName
                            }
                        }
                    }
                }
            }
        } else {
            for (bean in layoutSummaryList) {
                bean.summaryContent = taskBean?.sumUp
            }
        }
        summaryAdapter.setNewInstance(layoutSummaryList)

        //OTC或个人任务且非品牌任务时显示图片，默认布局
        if ((isOtc || taskTypeStr == "individual") && taskTypeStr != "BRAND") {
            layoutPicList.clear()
            if (isOtc) {
                if (isFeedbackPage) {
                    newPicLayoutItemBean(
                        "排面 (排面，POP，培训照片至少添加一个)",
                        0,
                        3,
                        "0",
                        "pmianDescriptionPicture"
                    )
                } else {
                    newPicLayoutItemBean(
                        "排面",
                        0,
                        3,
                        "0",
                        "pmianDescriptionPicture"
                    )
                }
                newPicLayoutItemBean("pop", 0, 3, "1", "popDescriptionPicture")
                newPicLayoutItemBean("培训", 0, 3, "2", "remarkDescriptionPicture")

            } else {
                // Individual tasks get one required on-site photo with a limit of 1, except when
                // status is "7".
                if (taskTypeStr == "individual" && taskBean?.status != "7") {
                    newPicLayoutItemBean("现场照片", 0, 1, "4", "feedbackPic", 1)
                }
            }

            if (isFeedbackPage) {
                for (bean in layoutPicList) {
                    if (!layoutItemBeans.isNullOrEmpty()) {
                        for (l in layoutItemBeans!!) {
                            // A saved item with the same id replaces the default's names, urls and
                            // ids rather than adding to them.
                            if (bean.id == l.id) {
                                bean.picNameList.clear()
                                bean.picUrlList.clear()
                                bean.picIdList.clear()
                                bean.picNameList.addAll(l.picNameList)
                                bean.picUrlList.addAll(l.picUrlList)
                                bean.picIdList.addAll(l.picIdList)
                            }
                        }
                    }

                    // Pictures from sameCreatePicList fill only items that are still empty after
                    // the saved restore above, so saved pictures always take precedence. They are
                    // matched by picType against fbType.
                    if (!sameCreatePicList.isNullOrEmpty()) {
                        if (bean.picUrlList.isNullOrEmpty()) {
                            bean.picNameList.clear()
                            bean.picUrlList.clear()
                            bean.picIdList.clear()
                            for (s in sameCreatePicList!!) {
                                if (bean.picType == s.fbType) {
                                    bean.picNameList.add(s.fbTitle)
                                    bean.picUrlList.add(s.fbAddress)
                                    bean.picIdList.add(s.fbId)
                                }
                            }
                        }
                    }
                }

                //回显竞品信息
                if (isOtc) {
                    vb.llJp.visibility = View.VISIBLE
                    if (feedbackToBackstageBean != null) {
                        vb.switchYibao.isChecked = feedbackToBackstageBean!!.isYiBao
                        if (!feedbackToBackstageBean!!.jpName.isNullOrEmpty()) {
                            vb.etJpName.setText(feedbackToBackstageBean!!.jpName)
                        }

                        if (!feedbackToBackstageBean!!.jpPrice.isNullOrEmpty()) vb.etJpPrice.setText(
                            feedbackToBackstageBean!!.jpPrice
                        )
                        if (!feedbackToBackstageBean!!.jpDes.isNullOrEmpty()) vb.etJpDescribe.setText(
                            feedbackToBackstageBean!!.jpDes ?: ""
                        )
                        // Both lists are cleared before refilling, so calling this again does not
                        // duplicate pictures.
                        if (feedbackToBackstageBean!!.jpPicList != null && feedbackToBackstageBean!!.jpPicList.isNotEmpty()) {
                            jpPicUrlList.clear()
                            jpPicNameList.clear()
                            jpPicUrlList.addAll(feedbackToBackstageBean!!.jpPicList)
                            jpPicNameList.addAll(feedbackToBackstageBean!!.jpPicNameList)
                            imageAddAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            } else {

                // 没有图片的布局项从图片列表中移除
                for (layoutItemBean in arrayListOf<LayoutItemBean>().also { removeList ->
                    layoutPicList.forEach { layoutItemBean ->
                        if (layoutItemBean.showPicList == null) {
                            layoutItemBean.showPicList = ArrayList()
                        }
                        layoutItemBean.showPicList.clear()
                        taskBean?.let { taskBean ->
                            if (!taskBean.picTypeList.isNullOrEmpty()) {
                                val jsonObject = JSONObject(taskBean.picTypeList!!)
                                // A missing key makes getJSONArray throw, and that is turned into
                                // null so the item is removed. The JSONObject parse above and the
                                // getString calls below sit outside this try, so their exceptions
                                // leave the method.
                                val picList: JSONArray? = try {
                                    jsonObject.getJSONArray(layoutItemBean.picType)
                                } catch (e: Exception) {
                                    null
                                }
                                picList?.let { it1 ->
                                    if (it1.length() > 0) {
                                        for (i in 0 until it1.length()) {
                                            val picObject = it1.getJSONObject(i)
                                            val address = picObject.getString("fbAddress")
                                            val id = picObject.getString("id")
                                            val seeTaskPicBean = SeeTaskPicBean()
                                            seeTaskPicBean.fbTitle = layoutItemBean.fieldName
                                            seeTaskPicBean.fbType = layoutItemBean.picType
                                            seeTaskPicBean.fbAddress =
                                                ImageUtils.getUrl(address) //图片地址
                                            seeTaskPicBean.id = id
                                            layoutItemBean.showPicList.add(seeTaskPicBean)
                                        }
                                    } else {
                                        removeList.add(layoutItemBean)
                                    }
                                } ?: removeList.add(layoutItemBean)

                            } else {
                                removeList.add(layoutItemBean)
                            }
                        }
                    }
                }){
                    layoutPicList.remove(layoutItemBean)
                }
                taskLayoutPicAdapter.setNewInstance(layoutPicList)

                if (isOtc) {
                    vb.tvJhRequired.visibility = View.GONE
                    vb.tvKcRequired.visibility = View.GONE
                    if (!taskBean?.jingpinList.isNullOrEmpty()) {
                        vb.llJp.visibility = View.VISIBLE
                        // Only the first competitor entry is shown, and its fields are made
                        // non-editable.
                        val jingPinBean = taskBean!!.jingpinList[0]
                        vb.etJpName.isEnabled = false
                        vb.etJpPrice.isEnabled = false
                        vb.etJpDescribe.isEnabled = false
                        vb.etJpName.setText(jingPinBean.name ?: "")
                        vb.etJpPrice.setText(jingPinBean.price.toString())
                        // The literal string "null" is treated like an empty remark and shown as
                        // "无".
                        if (jingPinBean.remarks == "null" || jingPinBean.remarks.isNullOrEmpty() ) {
                            vb.etJpDescribe.setText("无")
                        } else {
                            vb.etJpDescribe.setText(jingPinBean.remarks ?: "无")
                        }
                        jingPinBean.jingPic?.let { it ->
                            it.forEach {
                                jpPicUrlList.add(it.accessUrl)
                                jpPicNameList.add(it.fbTitle ?: "无")
                            }
                        }
                        initShowJpPicAdapter()
                    } else {
                        vb.llJp.visibility = View.GONE
                    }
                }

            }

            //非营销任务并且是提交状态显示盘点
            if (("market" != taskTypeStr && "individual" != taskTypeStr)
            ) {
                vb.llPharmacyStock.visibility = View.VISIBLE
                vb.rlYibao.visibility = View.VISIBLE
                if (!isFeedbackPage) {
                    // On the view page, stock, update date, yibao and pictures are hidden when no
                    // feedback exists. For OTC that means no feedBackId; otherwise it means no
                    // sumUp. taskBean must be non-null here.
                    if ((isOtc && taskBean!!.feedBackId.isNullOrEmpty()) || (!isOtc && taskBean!!.sumUp.isNullOrEmpty())) {
                        vb.llPharmacyStock.visibility = View.GONE
                        vb.tvStockUpdateDate.visibility = View.GONE
                        vb.rlYibao.visibility = View.GONE
                        vb.rvPicLayout.visibility = View.GONE
                    }
                }
                // This reads visibility after the hide step above, so the stock request is made
                // only when the section survived it. Swapping the two blocks would request stock
                // for tasks with no feedback.
                if (vb.llPharmacyStock.visibility == View.VISIBLE && taskBean != null) {
                    val message = Message.obtain(this)
                    mPresenter.getLastStock(
                        message,
                        taskBean!!.orgId,
                        taskBean!!.productId
                    )
                }
            }


            // This is the same layoutPicList object that is given to taskLayoutPicAdapter in the
            // view branch.
            taskLayoutAdapter.setNewInstance(layoutPicList)
        }
    }

}

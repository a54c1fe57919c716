package com.telredex.linker.functional.main

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.BottomMenu
import com.lxj.xpopup.core.BasePopupView
import com.telredex.linker.R
import com.telredex.linker.art.base.BaseActivity
import com.telredex.linker.art.mvp.IView
import com.telredex.linker.customView.GlideRoundTransform
import com.telredex.linker.databinding.ActivityFeedbackBinding
import com.telredex.linker.functional.dialog.CusReservationBottomDialog
import com.telredex.linker.functional.lookpic.LookPicActivity
import com.telredex.linker.functional.main.presenter.TaskPresenter
import com.telredex.linker.ui.activity_.task.bean.FeedbackToBackstageBean
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean
import com.telredex.linker.ui.activity_.task.gson.SeeTaskPicBean
import com.telredex.linker.ui.adapter.AlbumSelectedShowAdapter
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.MyFileUtilsKt.getMinPath
import com.telredex.linker.utils.SharedPreferencesUtil
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, TaskPresenter>(), IView, CoroutineScope {
    private val mainScope: CoroutineScope = MainScope()

    private var taskTypeStr = ""
    private var jpPicUrlList = mutableListOf<String>() //竞品照片
    private var jpPicNameList = mutableListOf<String>()
    private var saveDraftKey = ""
    private var xPopup: BasePopupView? = null
    private var cusReservationBottomDialog: CusReservationBottomDialog? = null
    private var disposablePrice: Disposable? = null
    private var disposableKC: Disposable? = null
    private var disposableJH: Disposable? = null
    private var haveNetLayout = false
    private var isOtc = false

    /**
     * 保存草稿
     */
    private fun saveDraft() {
        val feedbackToBackstageBean = FeedbackToBackstageBean()
        if (layoutPicList.size > 0) {
            feedbackToBackstageBean.layoutPicList = layoutPicList
            // companyType is written only when layout photos exist; otherwise it keeps the bean
            // default.
            feedbackToBackstageBean.companyType = if (haveNetLayout) 1 else 0
        }
        if (layoutSummaryList.size > 0) {
            feedbackToBackstageBean.layoutSummaryList = layoutSummaryList
        }
        // Competitor fields are stored only for OTC tasks without a net layout. For "market" tasks
        // the stock, purchase and sales numbers are skipped as well.
        if (!haveNetLayout && isOtc) {
            if (taskTypeStr != "market") {
                // Empty inputs are left unset, so the draft keeps the bean's default instead of an
                // empty string.
                if (vb.etKucun.text.toString().isNotEmpty()) {
                    feedbackToBackstageBean.productNum = vb.etKucun.text.toString()
                }
                if (vb.etJinhuo.text.toString().isNotEmpty()) {
                    feedbackToBackstageBean.jhNum = vb.etJinhuo.text.toString()
                }
                if (vb.etXiaoshou.text.toString().isNotEmpty()) { //不是市调 保存销售额
                    feedbackToBackstageBean.salesNum = vb.etXiaoshou.text.toString()
                }
            }
            feedbackToBackstageBean.jpPicList =
                jpPicUrlList
            feedbackToBackstageBean.jpPicNameList = jpPicNameList
            feedbackToBackstageBean.jpName = vb.etJpName.text.toString().trim()
            feedbackToBackstageBean.jpPrice = vb.etJpPrice.text.toString().trim()
            feedbackToBackstageBean.jpDes = vb.etJpDescribe.text.toString().trim()
            feedbackToBackstageBean.yiBao = vb.switchYibao.isChecked
        }
        val json = Gson().toJson(feedbackToBackstageBean)
        // One draft per saveDraftKey; each save replaces the previous JSON stored under that key.
        SharedPreferencesUtil.saveStringData(mContext, saveDraftKey, json)
    }

    override fun getPresenter(): TaskPresenter? {
        return TaskPresenter()
    }

    override fun showLoading() {
        showWaitingDialog(false)
    }

    override fun hideLoading() {
        hideWaitingDialog()
    }

    override fun showMessage(message: String) {}

    override fun onResume() {
        // Landscape is switched to portrait before the rest of onResume runs. Any failure here is
        // ignored so that resuming still happens.
        try {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (ignored: Exception) {
        }
        super.onResume()
        cusReservationBottomDialog?.let {
            it.activityResume()
        }
    }

    private fun checkIsEmulator() {

    }

    override fun onDestroy() {
        xPopup?.onDestroy()
        cusReservationBottomDialog = null
        // Each subscription is disposed only if it is still live, and a null one is skipped.
        disposableJH?.let { if (!it.isDisposed) it.dispose() }
        disposableKC?.let { if (!it.isDisposed) it.dispose() }
        disposablePrice?.let { if (!it.isDisposed) it.dispose() }
        super.onDestroy()
    }

    /**
     * Coroutines launched from this activity use mainScope's context, so they run on the main
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    override fun useEventBus(): Boolean {
        return true
    }

    private var layoutPicList = mutableListOf<LayoutItemBean>()

    private var layoutSummaryList = mutableListOf<LayoutItemBean>()


    /**
     * Inner class so bindings can reach the activity's context and its photo-picking helpers. A
     * new picture adapter is created on every bind.
     */
    private inner class TaskLayoutAdapter : BaseQuickAdapter<LayoutItemBean, BaseViewHolder>(R.layout.item_feedback_layout2) {
        override fun convert(holder: BaseViewHolder, item: LayoutItemBean) {
            holder.setText(R.id.tv_title, item.fieldName)
                .setGone(R.id.tv_bitian, item.isRequired != 1)
            val rvItem = holder.getView<RecyclerView>(R.id.rv_item)
            val albumSelectedShowAdapter =
                AlbumSelectedShowAdapter(mContext, item.picUrlList, item.picLimit)
            rvItem.layoutManager = GridLayoutManager(mContext, 4)
            rvItem.setHasFixedSize(true)
            rvItem.adapter = albumSelectedShowAdapter
            albumSelectedShowAdapter.setOnItemClickListener { view, position ->
                if (item.picUrlList.size == position) {//点击 加号背景
                    // With albumConfig, each config adds one entry: isAlbum 1 is the Linker album,
                    // 2 the phone album, anything else the camera. Without it, item.isAlbum gives
                    // a preset list, where 2 means Linker album only and 1 means camera plus
                    // Linker album, so the same value maps differently in the two branches.
                    val showMenuList = if (item.albumConfig!=null&&item.albumConfig!!.size>0) {//照片相册配置与图片来源配置
                        val arrayList:ArrayList<String> = arrayListOf()
                        item.albumConfig!!.forEach {
                            arrayList.add(when(it.isAlbum){
                                1->"从linker相册选择"
                                2->"从手机相册选择"
                                else->"拍照"
                            })
                        }
                        arrayList.toTypedArray()
                    }else{
                        when (item.isAlbum) {//1显示 拍照 + 库（电子相册）2
                            2 -> arrayOf("从linker相册选择")
                            1 -> arrayOf("拍照", "从linker相册选择")
                            else -> arrayOf("拍照")
                        }
                    }
                    if (showMenuList.size > 1) {
                        BottomMenu.show((mContext as AppCompatActivity), showMenuList) { text, which ->
                            val waterMark = !(item.albumConfig!=null&&item.albumConfig!!.size>0&&item.albumConfig!![which].watermarked != 1)
                            when (text) {
                                "从linker相册选择" -> {
                                    goToLinkerAlbum(item)
                                }
                                "从手机相册选择" -> {
                                    // The phone album passes source 2 and the camera source 1;
                                    // both paths pass the picture type and true.
                                    addBitmapShoots(item.picType.toInt(), true, 2,waterMark)
                                }

                                else -> {//拍照
                                    addBitmapShoots(item.picType.toInt(), true, 1,waterMark)
                                }

                            }
                        }.setCancelButtonTextInfo(TextInfo().setFontColor(Color.parseColor("#222222")))
                    } else if (showMenuList.size == 1) {
                        // Same watermark rule as the multi-entry menu, read from the first config
                        // entry because the menu holds one entry.
                        val waterMark = !(item.albumConfig!=null&&item.albumConfig!!.size>0&&item.albumConfig!![0].watermarked != 1)
                        val take = showMenuList[0]
                        when (take) {//适配数组只有一个数据的情况
                            "从linker相册选择" -> {
                                  goToLinkerAlbum(item)
                            }
                             "从手机相册选择" -> {
                                 addBitmapShoots(item.picType.toInt(), true, 2,waterMark)
                            }
                            else -> {//拍照
                                addBitmapShoots(item.picType.toInt(), true, 1,waterMark)
                            }
                        }
                    } else {
                        addBitmapShoots(item.picType.toInt(), true, 1,true)
                    }
                } else {
                    if (view.id == R.id.iv_delete) {//删除
                        // picNameList, picUrlList and picIdList are kept index-aligned, so the
                        // same position is removed from each. A failure is only logged, and
                        // removals already done stay in place.
                        try {
                            item.picNameList.removeAt(position)
                            item.picUrlList.removeAt(position)
                            item.picIdList.removeAt(position)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Rebinds the outer row, which rebuilds this grid and its add cell from
                        // the shortened lists.
                        notifyDataSetChanged()
                    } else {
                        LookPicActivity.jumpActivity(mContext, position, item.picUrlList)
                    }
                }
            }
        }
    }

    /**
     * 任务详情的 照片 和图片加载显示
     */
    private class TaskLayoutPicAdapter(var taskTypeStr: String ="") :
        BaseQuickAdapter<LayoutItemBean, BaseViewHolder>(
            R.layout.item_feedback_layout2
        ) {

        override fun convert(holder: BaseViewHolder, item: LayoutItemBean) {
            holder.setText(R.id.tv_title, item.fieldName)
                .setGone(R.id.tv_bitian, true)
            val rvItem: RecyclerView = holder.getView(R.id.rv_item)
            // taskTypeStr is read at bind time, so setTaskTypeStr2 affects only rows bound after
            // it is called.
            val albumSelectedShowAdapter = TaskLayoutPicItemAdapter(item.showPicList, taskTypeStr)
            rvItem.layoutManager = GridLayoutManager(context, 4)
            rvItem.adapter = albumSelectedShowAdapter
            albumSelectedShowAdapter.setOnItemClickListener { adapter, view, position ->
                val data: List<SeeTaskPicBean> = adapter.data as List<SeeTaskPicBean>
                val pic_list = mutableListOf<String>()
                for (datum in data) {
                    pic_list.add(datum.fbAddress)
                }
                LookPicActivity.jumpActivity(context, position, pic_list)
            }
        }

        fun setTaskTypeStr2(taskTypeStr: String) {
            this.taskTypeStr = taskTypeStr
        }
    }
/*----------------------------------------------------------------------查看详情---------------------------------------------------------------------------------------------------*/

    /**
     * 查看任务详情的适配器
     */
    class TaskLayoutPicItemAdapter(data: List<SeeTaskPicBean>,var taskTypeStr: String ="") :
        BaseQuickAdapter<SeeTaskPicBean, BaseViewHolder>(
            R.layout.item_album_selected_common2,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: SeeTaskPicBean) {
            holder.setGone(R.id.iv_delete, true)
            // Call-type photos show the OCR nickname ("-" when null) and the call time as hours,
            // minutes and seconds. Visibility is set only for this type; other types keep the
            // layout's own setting.
            if (taskTypeStr == "1101"){//通话类型的照片
                holder.setGone(R.id.ll_duration, false)
                    .setText(R.id.tv_ocr_nick, item.nickName?:"-")
                    .setText(R.id.tv_ocr_duration, CreateTimeUtils.secondFormatHMS(item.callsTime))
            }
            val view = holder.getView<ImageView>(R.id.iv_album_selected)
            // Loads the thumbnail path, with the placeholder used both while loading and on error.
            Glide.with(context).load(getMinPath(item.fbAddress))
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.linker_placeholder)
                        .error(R.drawable.linker_placeholder)
                ).transform(FitCenter(), GlideRoundTransform(2)).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on to apply the error drawable itself.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide set the loaded image on the view.
                        return false
                    }
                })
                .into(view)
        }
    }
}

/*
 * Read-only bottom sheet that shows a fixed list of trajectory (check-in) records in a divided
 * RecyclerView. The list passed to the constructor is handed to the adapter once, during creation.
 * The only interaction is the close icon, which dismisses the sheet. Each row labels its visit by
 * list position and hides fields that do not apply to that record type.
 */
package com.telredex.linker.functional.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.telredex.linker.R
import com.telredex.linker.customView.MyItemDecoration
import com.telredex.linker.databinding.DialogTaskFootprintBinding
import com.telredex.linker.functional.task.bean.TrajectoryBean
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.DensityUtil
import com.telredex.linker.utils.UIUtils
import io.reactivex.disposables.Disposable

class ShowTaskFootprintListBottomDialog(
    context: Context,
    val list: List<TrajectoryBean>
) : BottomPopupView(context) {
    private lateinit var vb: DialogTaskFootprintBinding
    private var disposable: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        vb = DialogTaskFootprintBinding.bind(popupImplView)
        initAny()
    }

    private lateinit var myAdapter: ShowTaskFootprintListBottomDialog.MyAdapter

    fun initAny() {
        initAdapter()
        initListener()
    }

    private fun initAdapter() {
        vb.rv.layoutManager = LinearLayoutManager(context)
        myAdapter = MyAdapter()
        vb.rv.addItemDecoration(
            MyItemDecoration(
                context,
                LinearLayoutManager.VERTICAL,
                DensityUtil.dip2px(12f)
            ).apply {
                setDrawable(resources.getDrawable(R.drawable.divider_qianhui_1dp, null))
            })
        vb.rv.adapter = myAdapter
        // The rows are set only here, so the dialog does not reflect later changes to the caller's
        // list.
        myAdapter.setList(list)
    }

    private fun initListener() {
        vb.ivCancel.setOnClickListener {
            dismiss()
        }
    }

    private class MyAdapter : BaseQuickAdapter<TrajectoryBean, BaseViewHolder>(R.layout.item_task_footprint_sign) {
        override fun convert(holder: BaseViewHolder, item: TrajectoryBean) {
            // The visit number is the item's index in the adapter's data: index 0 shows as visit
            // 1.
            val position = getItemPosition(item)
            holder.setText(R.id.tv_title, "第${position+1}次签入")
                .setText(R.id.tv_1, "终端名称：${item.orgName ?: "-"}")
                .setText(R.id.tv_2, "${if(item.trajectoryType==1) "打卡时间" else "签入时间"}：${item.signInDate?:"-"}")
                .setText(R.id.tv_3, "签出时间：${item.signOutDate?:"暂未签出或强制签出"}")
                .setGone(R.id.tv_4,item.signOutDate.isNullOrEmpty() || item.duration==0)
                .setText(R.id.tv_4, "停留时间：${CreateTimeUtils.secondFormatHMS(item.duration)}")
                .setText(R.id.tv_5, "在途时间：${CreateTimeUtils.secondsToDuration(item.onTheWayTime)}")
                .setGone(R.id.tv_5,position==0 && item.onTheWayTime==0 && item.isStart)
                .setGone(R.id.tv_3,item.trajectoryType==1)
                .setGone(R.id.tv_4,item.trajectoryType==1 || item.signOutDate.isNullOrEmpty() || item.duration==0)
                .setGone(R.id.tv_5,item.trajectoryType==1 || (position==0 && item.onTheWayTime==0 && item.isStart))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_task_footprint
    }

    /**
     * The height is fixed at 620dp converted to pixels, whatever the number of rows.
     */
    override fun getPopupHeight(): Int {
        return UIUtils.dip2Px(620)
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}

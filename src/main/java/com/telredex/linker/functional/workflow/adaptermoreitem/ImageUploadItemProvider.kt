/*
 * Binds an image-upload form row as a four-column grid of thumbnails from the FormBean, and routes
 * taps by view id to preview, add or delete. Adding stores the bean and adapter in
 * GlobalVar.currentFormBean and GlobalVar.currentAdapter. It then opens the camera or a
 * single-select gallery through PictureSelector. The result returns to context under
 * REQUEST_CAMERA or CHOOSE_REQUEST.
 */
package com.telredex.linker.functional.workflow.adaptermoreitem

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.telredex.linker.R
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.config.thridPicSelectorAbout.GlideEngine
import com.telredex.linker.functional.lookpic.LookPicActivity
import com.telredex.linker.functional.utils.PictureSelectorStyleUtils
import com.telredex.linker.functional.workflow.DataUtils
import com.telredex.linker.functional.workflow.adapter.AlbumSelectedShowAdapter
import com.telredex.linker.functional.workflow.bean.FormBean
import com.telredex.linker.functional.workflow.bean.FormTypeEnum
import com.telredex.linker.functional.workflow.bean.SimpleBean
import java.util.ArrayList

class ImageUploadItemProvider : BaseItemProvider<FormBean>() {
    override val itemViewType: Int
        get() = FormTypeEnum.ImageUpload.ordinal

    override fun convert(holder: BaseViewHolder, data: FormBean) {
        // The required marker shows only in edit mode and when isRequired is not explicitly false;
        // a null props or null isRequired counts as required.
        holder.setGone(R.id.tv_require,!(data.perm=="E" && data.props?.isRequired!=false))
        holder.setGone(R.id.view_divider, data.isHideDivider)
        holder.setText(R.id.tv_title, data.title?:"上传照片")
        val rv = holder.getView<RecyclerView>(R.id.rv)
        val list: List<SimpleBean>?=DataUtils.dealFormDataValue(data)

        // The adapter receives maxlength and whether the row is editable, so it gets what it needs
        // to decide on the add tile and delete buttons itself.
        val adapter = AlbumSelectedShowAdapter(
            context,
            list,
            data.props.maxlength,
            data.perm == "E"
        )
        rv.layoutManager = GridLayoutManager(context, 4)
        rv.adapter = adapter

        adapter.setOnItemClickListener(object : AlbumSelectedShowAdapter.OnItemClickListener {
            override fun onItemClick(p1: View, pos: Int) {
                when (p1.id) {
                    R.id.iv_album_selected -> {
                        // Preview collects every SimpleBean.value from data.value in order, so pos
                        // points at the tapped image within that list of strings.
                        val list = data.value as MutableList<SimpleBean>
                        val mutableList: MutableList<String> = ArrayList()
                        list.forEach {
                            mutableList.add(it.value)
                        }
                        LookPicActivity.jumpActivity(context, pos, mutableList)
                    }
                    R.id.iv_add -> {
                        GlobalVar.currentFormBean = data
                        GlobalVar.currentAdapter = adapter
                        //启动系统相机
                        if (data.props.sourceType == 0) {
                            // Only sourceType 0 opens the camera directly; every other value opens
                            // the gallery, which shows a camera tile and allows one image per
                            // pick.
                            PictureSelector.create(context).openCamera(SelectMimeType.ofImage())
                                .forResultActivity(PictureConfig.REQUEST_CAMERA)
                        } else {
                            PictureSelector.create(context)
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectorUIStyle(PictureSelectorStyleUtils.greenStyle(context))
                                .setImageEngine(
                                    GlideEngine.createGlideEngine()
                                )
                                .isDisplayCamera(true)
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST)
                        }
                    }
                    // Deletion removes the entry from data.value and notifies the adapter at the
                    // same position. It applies no count check, unlike the add path, which goes
                    // through GlobalVar.
                    R.id.iv_delete -> {
                        val mutableList = data.value as MutableList<SimpleBean>
                        mutableList.removeAt(pos)
                        adapter.notifyItemRemoved(pos)
                    }
                }
            }
        })

    }

    override val layoutId: Int
        get() = R.layout.item_form_image_upload

}

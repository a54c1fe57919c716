/*
 * Takes the user's photo pick and uploads the first photo through the activity's commonPresenter,
 * showing the loading view first. An empty path shows a toast and uploads nothing, and cancelling
 * does nothing.
 */
package com.telredex.linker.ui.activity_.customer

import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.utils.UIUtils
import java.io.File

class PhotoSelectCallback(private val activity: AddCustomerActivity) : SelectCallback() {
    override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
        //上传所选的第一张图片
        val photo = photos[0]
        val photoPath = photo.path
        if (!photoPath.isNullOrEmpty()) {
            val file = File(photoPath)

            val message = Message.obtain(activity)
            message.obj = file
            activity.showLoading()

            activity.commonPresenter.upFilesGetUrls(message, 201, false)
        }else{
            UIUtils.showToast("照片获取失败")
        }

    }

    override fun onCancel() {

    }

}

/*
 * Binds each File to a row showing its name, its creation date, a type icon and a preview image
 * loaded by Glide from accessUrl. getFileType and placeholder map the same suffixes, one to the
 * type icon and one to a default preview image. Both run on every bind.
 */
package com.telredex.linker.functional.product.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.utils.bean.File

class ProductFileAdapter :
    BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_product_file) {
    override fun convert(
        holder: BaseViewHolder,
        item: File
    ) {
        holder.setText(R.id.tv_name, item.productName ?: "")
            .setText(R.id.tv_time, item.createDate ?: "")
            .setImageResource(R.id.iv_type, getFileType(item.fileSuffix))
        val iv = holder.getView<ImageView>(R.id.iv)
        // The same suffix-based default image is shown while the preview loads and if loading
        // fails.
        val options =
            RequestOptions()
                .placeholder(placeholder(item.fileSuffix))
                .error(placeholder(item.fileSuffix))
                .fitCenter()
        Glide.with(context)
            .load(item.accessUrl)
            .apply(options).into(iv)
    }

    fun getFileType(fileSuffix: String?): Int {
        // Matching is exact and case-sensitive, so "PDF", an unknown suffix or null all fall to
        // the picture icon.
        return when (fileSuffix) {
            "pdf" ->  R.drawable.pdf
            "ppt", "pptx" ->  R.drawable.ppt
            "mp3" ->  R.drawable.music
            "mp4" -> R.drawable.video
            else ->  R.drawable.picture
        }
    }

    /**
     * This uses the same suffix groups as getFileType, so a row's icon and its fallback preview
     * always describe the same type.
     */
    fun placeholder(fileSuffix: String?): Int {
        return when (fileSuffix) {
            "pdf" -> R.drawable.pdf_default
            "ppt", "pptx" -> R.drawable.ppt_default
            "mp3" -> R.drawable.music_default
            "mp4" ->  R.drawable.video_default
            else -> R.drawable.picture_default
        }
    }
}

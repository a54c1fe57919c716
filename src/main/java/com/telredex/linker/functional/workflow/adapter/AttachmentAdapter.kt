/*
 * Renders attachment rows, picking an icon and an action label from the extension of each item's
 * value. canDownload decides which control is shown: true shows tv_look and hides iv_del, and
 * false does the reverse. Documents and images keep the label "查看", and every other type,
 * including no extension, is relabelled "下载".
 */
package com.telredex.linker.functional.workflow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telredex.linker.R
import com.telredex.linker.functional.workflow.bean.SimpleBean
import java.util.Locale

class AttachmentAdapter(data: MutableList<SimpleBean>, private val canDownload: Boolean = false) :
    BaseQuickAdapter<SimpleBean, BaseViewHolder>(R.layout.item_attachment, data) {

    override fun convert(holder: BaseViewHolder, item: SimpleBean) {
        // The label is reset to "查看" on every bind, so a recycled row never keeps a "下载" from an
        // earlier item.
        holder.setGone(R.id.tv_look, !canDownload)
            .setGone(R.id.iv_del, canDownload)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_look, "查看")
        // The extension comes from value, not from the displayed name.
        val fileExtension = getFileExtension(item.value)
        when (fileExtension) {
            "doc", "pdf", "ppt", "rtf", "txt", "wps", "xls", "docx", "pptx", "xlsx" -> {
                holder.setImageResource(R.id.iv_icon, R.mipmap.icon_file)
            }

            "jpg", "png", "jpeg" -> {
                holder.setImageResource(R.id.iv_icon, R.mipmap.icon_picture)
            }

            "mp4" -> {
                holder.setText(R.id.tv_look, "下载")
                    .setImageResource(R.id.iv_icon, R.mipmap.icon_video)
            }

            "zip", "rar" -> {
                holder.setText(R.id.tv_look, "下载")
                    .setImageResource(R.id.iv_icon, R.mipmap.icon_zip)
            }

            "mp3" -> {
                holder.setText(R.id.tv_look, "下载")
                    .setImageResource(R.id.iv_icon, R.mipmap.icon_audio)
            }

            else -> {
                holder.setText(R.id.tv_look, "下载")
                    .setImageResource(R.id.iv_icon, R.mipmap.icon_unknow)
            }
        }
    }

    /**
     * 返回文件后缀名
     */
    private fun getFileExtension(fileName: String?): String {
        var extension = ""
        fileName?.run {
            val dotIndex = lastIndexOf(".")
            if (dotIndex != -1) {
                extension = substring(dotIndex + 1)
            }
        }
        // Takes the text after the last dot, lowercased. "Report.PDF" gives "pdf" and "a.tar.gz"
        // gives "gz". Null, no dot or a trailing dot gives "", which falls to the unknown icon.
        return extension.lowercase(Locale.ROOT)
    }
}

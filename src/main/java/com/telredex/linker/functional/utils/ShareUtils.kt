/*
 * Opens a bottom popup listing the share targets in platforms. The tapped target is sent to
 * LinkerHelper.shareUrlToWx with the caller's url, title, description and thumbnail. Only the last
 * argument differs: 0 for WEIXIN and 1 for WEIXIN_CIRCLE.
 */
package com.telredex.linker.functional.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.telredex.linker.R
import com.telredex.linker.functional.common.ShareBean
import com.telredex.linker.functional.dialog.CusShareBottomPopup
import com.telredex.linker.utils.LinkerHelper
import com.umeng.socialize.bean.SHARE_MEDIA

object ShareUtils {

    /**
     * The popup callback uses its position as an index into this list, so the order must match the
     * items the popup shows.
     */
    private val platforms = listOf(
        ShareBean(R.mipmap.icon_wechat_yuan,"微信",SHARE_MEDIA.WEIXIN),
        ShareBean(R.mipmap.icon_wechat_circle,"朋友圈",SHARE_MEDIA.WEIXIN_CIRCLE),
    )

    /**
     * 微信进行分享
     */
    fun wxAboutShare(
        mContext: Context,
        shareUrl: String,
        shareTitle: String,
        shareDes: String,
        shareThumbImage: String
    ){
        XPopup.Builder(mContext)
            .asCustom(CusShareBottomPopup(mContext,platforms){ _, viewType ->
                when(platforms[viewType].share_media){
                    SHARE_MEDIA.WEIXIN -> LinkerHelper.shareUrlToWx(
                        mContext,
                        shareUrl,
                        shareTitle,
                        shareDes,
                        shareThumbImage,
                        0
                    )
                    SHARE_MEDIA.WEIXIN_CIRCLE -> LinkerHelper.shareUrlToWx(
                        mContext,
                        shareUrl,
                        shareTitle,
                        shareDes,
                        shareThumbImage,
                        1
                    )
                    else -> {}
                }

            })
            .show()
    }
}

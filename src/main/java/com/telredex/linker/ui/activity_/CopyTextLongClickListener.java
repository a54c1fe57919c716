/*
 * Puts the page URL of the hosting H5ActicleActivity, taken from getUrlCopy, on the system
 * clipboard as plain text, then shows a short toast confirming the copy.
 */
package com.telredex.linker.ui.activity_;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyTextLongClickListener implements View.OnLongClickListener {
    final H5ActicleActivity activity;
    CopyTextLongClickListener(H5ActicleActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onLongClick(View v) {

        //获取剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        //创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, activity.getUrlCopy());

        //将ClipData内容放到系统剪贴板里
        cmb.setPrimaryClip(mClipData);

        Toast.makeText(v.getContext(), "已经复制到粘贴板", Toast.LENGTH_SHORT).show();

        // Returning false leaves the long click unconsumed, so the view's own long-press handling
        // can still run.
        return false;
    }

}

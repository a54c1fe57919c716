/*
 * Long-press listener bound to an H5webViewActivity_back_finish. It copies a string from that
 * activity to the clipboard as plain text and shows a toast.
 */
package com.telredex.linker.ui.activity_;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class H5webViewActivity_back_finish$5 implements View.OnLongClickListener {

    final H5webViewActivity_back_finish activity;

    H5webViewActivity_back_finish$5(H5webViewActivity_back_finish activity) {
        this.activity = activity;
        
    }

    @Override
    public boolean onLongClick(View v) {
        //返回ture会屏蔽掉长按事件
        ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null, and the text comes from access$600 on the held activity.
        cm.setPrimaryClip(ClipData.newPlainText(null,H5webViewActivity_back_finish.access$600(activity)));
        Toast.makeText(v.getContext(), "已经复制到粘贴板", Toast.LENGTH_SHORT).show();
        return false;
    }
}

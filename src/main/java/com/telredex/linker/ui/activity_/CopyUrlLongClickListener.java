/*
 * Copies the page url stored in an H5webViewActivity to the system clipboard as plain text on a
 * long press, reading it through the activity's static accessor, then shows a toast.
 */
package com.telredex.linker.ui.activity_;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyUrlLongClickListener implements View.OnLongClickListener {

    final H5webViewActivity activity;

    CopyUrlLongClickListener(H5webViewActivity activity) {
        this.activity = activity;
    }

    // 实现长按监听
    @Override
    public boolean onLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, H5webViewActivity.getUrlCopy(this.activity));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(view.getContext(), "已经复制到粘贴板", Toast.LENGTH_SHORT).show();
        // Returning false leaves the long press unconsumed.
        return false;
    }
}

/*
 * Shows a title and an editable field in a centred popup built from dialog_edit_common_title,
 * whose tvTitle, tvLeft, tvRight and etContent views are bound in onCreate. The constructor only
 * stores its arguments; all view work waits until onCreate.
 */
package com.telredex.linker.functional.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.telredex.linker.R;
import com.telredex.linker.databinding.DialogEditCommonTitleBinding;

/**
 * A centred input popup: title, a text field prefilled with content, cancel and confirm. Confirm
 * hands the trimmed text to its listener; both buttons close the popup.
 */
public class CustomInputPopup extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    /**
     * Either listener may be null; each is checked before it is called.
     */
    private final OnInputConfirmListener confirmListener;
    private final OnCancelListener cancelListener;

    public CustomInputPopup(@NonNull Context context, CharSequence title, CharSequence content,
                            OnInputConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edit_common_title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DialogEditCommonTitleBinding vb = DialogEditCommonTitleBinding.bind(getPopupImplView());
        vb.tvTitle.setText(title);
        vb.tvLeft.setText("取消");
        vb.tvRight.setText("确定");
        // A null or empty content leaves the field blank; otherwise the cursor goes to the end, so
        // "abc" puts the selection at 3.
        if (!TextUtils.isEmpty(content)) {
            vb.etContent.setText(content);
            vb.etContent.setSelection(content.length());
        }
        vb.tvLeft.setOnClickListener(v -> {
            // The cancel listener runs before the popup closes.
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        vb.tvRight.setOnClickListener(v -> {
            // Trimming turns "  a b " into "a b", and an entry of only spaces reaches the listener
            // as an empty string.
            if (confirmListener != null) confirmListener.onConfirm(vb.etContent.getText().toString().trim());
            dismiss();
        });
    }
}

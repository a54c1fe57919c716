/*
 * Builds its form in code on creation: a centred title, a multi-line text field and a row of two
 * equal-width buttons. Cancel only notifies its listener, and Sure passes the trimmed text to its
 * own listener. Neither button closes the dialog, so callers dismiss it themselves, for example
 * after checking the text. A null listener leaves its button doing nothing.
 */
package com.telredex.linker.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for a supplement to a task (a note of up to 500 characters, checked by the caller).
 */
public class ShowBuchongDialog extends Dialog {
    public interface onCancelClickListener {
        void onCancelClick();
    }

    public interface onSureClickListener {
        void onSureClick(String text);
    }

    /**
     * Read at click time, so they can be set before or after the dialog is shown.
     */
    private onCancelClickListener cancelClickListener;
    private onSureClickListener sureClickListener;

    public ShowBuchongDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setCancelClickListener(onCancelClickListener listener) {
        cancelClickListener = listener;
    }

    public void setSureClickListener(onSureClickListener listener) {
        sureClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 16dp in pixels, for example 32 at density 2.0, used as padding on all four sides.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("任务补充");
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#222222"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        EditText input = new EditText(context);
        input.setHint("请输入补充内容");
        // At least four lines tall. With WRAP_CONTENT height the field grows further as the text
        // wraps.
        input.setMinLines(4);
        // Puts the text at the top-left of the taller box instead of centring it vertically.
        input.setGravity(Gravity.TOP | Gravity.START);
        root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            if (cancelClickListener != null) cancelClickListener.onCancelClick();
        });
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            // trim strips leading and trailing whitespace, so an entry of only spaces arrives as
            // an empty string.
            if (sureClickListener != null) sureClickListener.onSureClick(input.getText().toString().trim());
        });
        // Zero width with weight 1 splits the row's width evenly between the two buttons.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, half);
        // The Sure button gets its own LayoutParams copied from half, rather than sharing one
        // object with Cancel.
        buttons.addView(sure, new LinearLayout.LayoutParams(half));
        root.addView(buttons);
        setContentView(root);
    }
}

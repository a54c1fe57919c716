/*
 * Shows a two-button message dialog from the dialog_message_common layout, with an optional
 * message and optional right-button text. Callers set the strings with setMessage and setRightText
 * and then show the dialog. onCreate copies the strings into the views once and wires both buttons
 * to one shared listener, which is looked up at click time.
 */
package com.telredex.linker.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telredex.linker.R;

public class ShowTwoBtnDialog2 extends Dialog {

    private Context mContext;
    private TextView tv_left, tv_right;
    private OnBtnClickListener btnClickListener;
    private String message;
    private String rightText;

    public ShowTwoBtnDialog2(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_common);
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
    }

    private void initView() {
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_message = (TextView) findViewById(R.id.tv_message);
        // The strings are read only here, during onCreate, so setting them after the dialog is
        // first created does not change the views. Null or empty values keep the layout's own
        // text.
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        if (!TextUtils.isEmpty(rightText)) {
            tv_right.setText(rightText);
        }
    }

    private TextView tv_message;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    private void initEvent() {
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null) {
                    // Left and right taps reach the same callback, so compare the view id with
                    // R.id.tv_left or R.id.tv_right to tell them apart.
                    btnClickListener.onBtnClick(v);
                }
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null) {
                    btnClickListener.onBtnClick(v);
                }
            }
        });
    }

    public void setBtnClickListener(OnBtnClickListener listener) {
        this.btnClickListener = listener;
    }

    public interface OnBtnClickListener {
        void onBtnClick(View v);
    }
}

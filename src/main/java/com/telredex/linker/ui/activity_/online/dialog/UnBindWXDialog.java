/*
 * Confirmation dialog with only a cancel and a sure button, each forwarding its click to a
 * caller-supplied listener when one is set. Neither click dismisses the dialog, so the listeners
 * must close it if needed, while a tap outside closes it without calling either listener.
 */
package com.telredex.linker.ui.activity_.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telredex.linker.R;

public class UnBindWXDialog extends Dialog {
    private Context mContext;

    private TextView tv_cancel;
    private TextView tv_sure;

    public UnBindWXDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_online_unbindwx);
        setCanceledOnTouchOutside(true);

        // initView must run before initEvent, which attaches handlers to the buttons it finds.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
    }

    private void initData() {

    }

    private void initEvent() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the click does nothing and the dialog stays open.
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSureClickListener != null) {
                    onSureClickListener.onSureclick();
                }
            }
        });
    }

    private cancelListener cancelListener;

    /**
     * The listener is read at click time, so it may be set before or after show().
     */
    public void setCancelClickListener(cancelListener cancelListener_) {
        this.cancelListener = cancelListener_;
    }

    public interface cancelListener {
        void onCancelClick();
    }

    private onSureClickListener onSureClickListener;

    public void setSureClickListener(onSureClickListener onSureClickListener_) {
        this.onSureClickListener = onSureClickListener_;
    }

    public interface onSureClickListener {
        void onSureclick();
    }
}

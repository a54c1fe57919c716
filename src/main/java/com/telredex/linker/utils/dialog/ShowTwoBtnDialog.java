/*
 * Shows a dialog built from the dialog_two_btn layout with two tappable text views, and sends a
 * tap on either one to a single caller-supplied listener. onCreate inflates the layout, finds both
 * views and wires their click handlers. The handlers read the listener field at click time, so it
 * can be set before or after the dialog is shown.
 */
package com.telredex.linker.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telredex.linker.R;

public class ShowTwoBtnDialog extends Dialog {

    private Context mContext;
    private TextView tv_1, tv_2;
    private OnBtnClickListener btnClickListener;

    public ShowTwoBtnDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_btn);
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
    }

    private void initView() {
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
    }


    private void initEvent() {
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null) {
                    // Both buttons share this callback, so the receiver tells them apart by the
                    // clicked view, for example by comparing its id with R.id.tv_1 or R.id.tv_2.
                    btnClickListener.onBtnClick(v);
                }
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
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

/*
 * Shows a modal consent dialog with two underlined links and a cancel and a confirm button.
 * onCreate inflates the layout and then finds the views, runs an empty data step and wires the
 * clicks, in that order, because the handlers use the views found first. Each link opens
 * WebViewSystemActivity with a url and a title extra. Cancel and confirm only forward to the
 * listeners registered through the two setters, so the caller decides whether the dialog closes.
 * The listeners are read at click time, so they can be set before or after show().
 */
package com.telredex.linker.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.AppStatusManager;
import com.telredex.linker.functional.WebViewSystemActivity;

public class PrivacyPolicyDialog extends Dialog {

    private Context mContext;
    private TextView tv_cancel;
    private TextView tv_sure;
    private TextView tv_privacy;
    private TextView tv_sevice;


    private cancelListener cancelListener;
    private onSureClickListener onSureClickListener;


    public PrivacyPolicyDialog(Context context, int themeId) {
        super(context, themeId);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        // Only touches outside the dialog are ignored. The back key can still cancel it, because
        // setCancelable is left unchanged.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_privacy = findViewById(R.id.tv_privacy);
        tv_sevice = findViewById(R.id.tv_sevice);
        // setFlags replaces every paint flag with the underline flag alone, so other flags already
        // on these paints, such as antialiasing, are cleared.
        tv_privacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_sevice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initData() {

    }

    private void initEvent() {
        tv_privacy.setOnClickListener(v -> {
            AppStatusManager.getInstance().setAppStatus(1);
            // Any exception from building or starting the intent is only logged and the dialog
            // stays open. One example is starting an activity from a non-activity context without
            // a new-task flag.
            try {
                Intent intent = new Intent(mContext, WebViewSystemActivity.class);
                // The two link handlers build the same page path and differ only in the configKey
                // query value and the title extra.
                intent.putExtra("url", AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=nigger&type=0");
                intent.putExtra("title", "隐私政策");
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        tv_sevice.setOnClickListener(v -> {
            AppStatusManager.getInstance().setAppStatus(1);
            try {
                Intent intent = new Intent(mContext, WebViewSystemActivity.class);
                intent.putExtra("url", AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=protocol&type=0");
                intent.putExtra("title", "服务协议");
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is dismissed here. With no listener set, the button does nothing.
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSureClickListener != null) {
                    onSureClickListener.onSureclick();
                }
            }
        });


    }


    public void setCancelClickListener(cancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSureClickListener(onSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }


    public interface cancelListener {
        void onCancelClick();
    }

    public interface onSureClickListener {
        void onSureclick();
    }

}

/*
 * Shows four switches that all start on and reports their states to a listener when the confirm
 * text is tapped. Each switch has a boolean field that initData copies into it during onCreate;
 * initData runs before initEvent, so those initial setChecked calls happen before any listener is
 * attached. Each change toggles its field instead of reading isChecked, so field and switch agree
 * only while each switch change fires its listener once. The confirm label depends on whether all
 * four fields are off, and touching outside does not close the dialog.
 */
package com.telredex.linker.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.telredex.linker.R;

public class CheckPeimissionDialog extends Dialog {

    private Context mContext;
    private SwitchButton sw_dingwei, sw_cunchu, sw_xiangji, sw_tonghua;
    private TextView tv_sure, tv_name;
    /**
     * Boxed Booleans that start true; they are unboxed when passed to onSureclick.
     */
    private Boolean dingwei = true, cunchu = true, xiangji = true, tonghua = true;
    private onSureClickListener onSureClickListener;

    public CheckPeimissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_permission);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();

    }

    private void initView() {
        tv_sure = findViewById(R.id.tv_sure);
        sw_dingwei = findViewById(R.id.sw_dingwei);
        sw_cunchu = findViewById(R.id.sw_cunchu);
        sw_xiangji = findViewById(R.id.sw_xiangji);
        sw_tonghua = findViewById(R.id.sw_tonghua);
        tv_name = findViewById(R.id.tv_name);

    }

    private void initData() {
        sw_dingwei.setChecked(dingwei);
        sw_cunchu.setChecked(cunchu);
        sw_xiangji.setChecked(xiangji);
        sw_tonghua.setChecked(tonghua);
    }

    private void initEvent() {
        sw_dingwei.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Flips the stored state instead of copying isChecked, then refreshes the confirm
                // label.
                dingwei = !dingwei;
                setText();
            }
        });
        sw_cunchu.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                cunchu = !cunchu;
                setText();
            }
        });
        sw_xiangji.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                xiangji = !xiangji;
                setText();
            }
        });
        sw_tonghua.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                tonghua = !tonghua;
                setText();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSureClickListener != null) {
                    // Passes the four states in the same order as the switches: sw_dingwei,
                    // sw_cunchu, sw_xiangji, sw_tonghua. With no listener set, the tap does
                    // nothing and the dialog stays open.
                    onSureClickListener.onSureclick(dingwei, cunchu, xiangji, tonghua);
                }
            }
        });
    }

    /**
     * One label when all four switches are off, the other whenever at least one is on.
     */
    private void setText() {
        if (!dingwei && !cunchu && !xiangji && !tonghua) {
            tv_sure.setText("进入Linker");
        } else {
            tv_sure.setText("确定");
        }
    }

    public void setSureClickListener(CheckPeimissionDialog.onSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public interface onSureClickListener {
        void onSureclick(boolean isChecked, boolean isChecked1, boolean isChecked2, boolean isChecked3);
    }
}

/*
 * Shows a modal help dialog that explains three sales figures: completed as the chosen month's
 * sales, not completed as that month's target gap, and remaining as the gap summed from January to
 * the current month. Each label is colored. onCreate sets the layout first, then finds the views,
 * fills the texts and wires the confirm button. That order matters because initData and initEvent
 * use views that initView looks up. The confirm tap is passed to a SureListener.
 */
package com.telredex.linker.ui.activity_.sell.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.telredex.linker.R;

public class Sell_info_Dialog extends Dialog {
    private Context mContext;
    private TextView tv_1, tv_2, tv_3,tv_sure;

    public Sell_info_Dialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sell_info);
        // A touch outside the dialog no longer closes it, while the Back key still follows
        // Dialog's default cancel behavior.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_sure = findViewById(R.id.tv_sure);
    }

    private void initData() {
        // Html.fromHtml turns the font tag into a color span, so only the label prefix is colored
        // and the explanation after it keeps the default color.
        tv_1.setText(Html.fromHtml("<font color=\"#05BA9A\">已完成：</font>" + "当前选择月份销售量"));
        tv_2.setText(Html.fromHtml("<font color=\"#FF8048\">未完成：</font>" + "当前选择月份指标差距"));
        tv_3.setText(Html.fromHtml("<font color=\"#FF8048\">当前剩余：</font>" + "从当年一月至当前月指标差距汇总"));

    }

    private void initEvent() {
        //确定按钮
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog does not dismiss itself here, so the listener must call dismiss if
                // the dialog should close. With no listener set, the tap does nothing.
                if (sureListener != null) {
                    sureListener.onSureClick();
                }
            }
        });
    }

    private SureListener sureListener;

    public void setSureClickListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    public interface SureListener {
        void onSureClick();
    }
}

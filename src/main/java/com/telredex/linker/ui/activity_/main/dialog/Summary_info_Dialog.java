/*
 * A modal dialog that shows five fixed descriptive texts, each rendered through Html.fromHtml into
 * its own row, with gray divider views and a confirm button. The texts are read only once, in
 * onCreate, so the setTv_ setters only change what is shown if they are called before the dialog
 * is first created. Tapping outside does not cancel it. The confirm button only forwards to an
 * optional SureListener, so closing the dialog is left to that listener.
 */
package com.telredex.linker.ui.activity_.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.telredex.linker.R;

public class Summary_info_Dialog extends Dialog {
    private TextView tv_0;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private View v1;
    private View v2;
    private View v3;
    private View v4;
    private TextView tv_sure;
    /**
     * Default texts for rows tv_0 to tv_4 in order; s1 goes to tv_0, s5 goes to tv_4.
     */
    String  s1="拜访终端：各代表完成任务中拜访终端之和（去重）";
    String  s2="上线人数：负责部门上线人员数量";
    String  s3="每天平均工作时长：各代表每天平均工作时长之和除以本组代表数";
    String  s4="有效工作时长：各组每天有效工作时长之和除以组数（内勤组除外）";
    String  s5="停留时长：每次任务停留时长总和，不包含未完成以及强制签出任务";

    public Summary_info_Dialog(Context context, int theme) {
        super(context, theme);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sell_info);
        // With this off, the dialog leaves only through the back key or through code run from the
        // listener.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tv_0=findViewById(R.id.tv_0);
        tv_1=findViewById(R.id.tv_1);
        tv_2=findViewById(R.id.tv_2);
        tv_3=findViewById(R.id.tv_3);
        tv_4=findViewById(R.id.tv_4);
        tv_sure=findViewById(R.id.tv_sure);
        v1=findViewById(R.id.v1);
        v2=findViewById(R.id.v2);
        v3=findViewById(R.id.v3);
        v4=findViewById(R.id.v4);
        // Forces the ll4 container visible, whatever its visibility is in the layout file.
        findViewById(R.id.ll4).setVisibility(View.VISIBLE);
        // Opaque gray (alpha ff) for all four dividers, overriding any color set in the layout.
        v1.setBackgroundColor(Color.parseColor("#ff888888"));
        v2.setBackgroundColor(Color.parseColor("#ff888888"));
        v3.setBackgroundColor(Color.parseColor("#ff888888"));
        v4.setBackgroundColor(Color.parseColor("#ff888888"));
    }

    private void initData() {
        // Html.fromHtml lets the texts carry markup; plain text passes through as it is.
        tv_0.setText(Html.fromHtml(s1));
        tv_1.setText(Html.fromHtml(s2));
        tv_2.setText(Html.fromHtml(s3));
        tv_3.setText(Html.fromHtml(s4));
        tv_4.setText(Html.fromHtml(s5));
    }

    /**
     * Only replaces the stored string; a call after onCreate has run leaves the visible text
     * unchanged.
     */
    public void setTv_0(String tv_0){
        s1=tv_0;
    }
    public void setTv_1(String tv_1){
        s2=tv_1;
    }
    public void setTv_2(String tv_2){
        s3=tv_2;
    }
    public void setTv_3(String tv_3){
        s4=tv_3;
    }
    public void setTv_4(String tv_4){
        s5=tv_4;
    }


    private void initEvent() {
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing and the dialog stays open.
                if(sureListener!=null) sureListener.onSureClick();
            }
        });




    }

    /**
     * Set through setSureClickListener; may stay null.
     */
    private SureListener sureListener;

    public void setSureClickListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    public interface SureListener{
        void onSureClick();
    }
}

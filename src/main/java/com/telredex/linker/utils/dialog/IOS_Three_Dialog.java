/*
 * Builds a dialog with an optional title, a content line and three tappable texts, each forwarding
 * its click to its own optional listener. The setters only store strings in fields; initData
 * copies them into the views during onCreate, so they must be called before the dialog is first
 * shown, and later calls leave the screen unchanged. The title view is made visible only when a
 * non-empty title was set; otherwise it keeps the visibility from the layout. Touching outside
 * does not dismiss the dialog.
 */
package com.telredex.linker.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telredex.linker.R;

public class IOS_Three_Dialog extends Dialog {

    private Context mContext;
    private TextView tv_1, tv_2,tv_3,tv_dialog_title,tv_dialog_content;
    /**
     * Default to empty strings, so unset texts show blank rather than failing on null.
     */
    String title = "", content = "", tv1 = "",tv2="",tv3="";
    private Tv1Listener tv1Listener;
    private Tv2Listener tv2Listener;
    private Tv3Listener tv3Listener;

    public IOS_Three_Dialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ios_three_);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();

    }

    private void initView() {
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        tv_dialog_content = findViewById(R.id.tv_dialog_content);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);

    }

    private void initData() {
        // An empty title leaves the title view untouched, so its visibility comes from the layout.
        if (!TextUtils.isEmpty(title)) {
            tv_dialog_title.setVisibility(View.VISIBLE);
            tv_dialog_title.setText(title);
        }

        tv_dialog_content.setText(content);
        tv_1.setText(tv1);
        tv_2.setText(tv2);
        tv_3.setText(tv3);
    }

    /**
     * Takes a String, so a call with a String argument resolves to this overload, which only
     * stores the value for initData and does not set the window title through
     * Dialog.setTitle(CharSequence).
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTv1(String tv1) {
        this.tv1 = tv1;
    }
    public void setTv2(String tv2) {
        this.tv2 = tv2;
    }
    public void setTv3(String tv3) {
        this.tv3 = tv3;
    }

    private void initEvent() {
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing and the dialog stays open; the same
                // holds for the other two texts.
                if (tv1Listener != null) {
                    tv1Listener.onTv1Click();
                }
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv2Listener != null) {
                    tv2Listener.onTv2Click();
                }
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv3Listener != null) {
                    tv3Listener.onTv3Click();
                }
            }
        });
    }

    public interface Tv1Listener {
        void onTv1Click();
    }

    public void setTv1ClickListener(Tv1Listener tv1Listener) {
        this.tv1Listener = tv1Listener;
    }

    public interface Tv2Listener {
        void onTv2Click();
    }

    public void setTv2ClickListener(Tv2Listener tv2Listener) {
        this.tv2Listener = tv2Listener;
    }

    public interface Tv3Listener {
        void onTv3Click();
    }

    public void setTv3ClickListener(Tv3Listener tv3Listener) {
        this.tv3Listener = tv3Listener;
    }
}

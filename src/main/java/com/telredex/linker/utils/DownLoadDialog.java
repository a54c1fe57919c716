/*
 * App-update prompt that cannot be cancelled; its message, version, cancel visibility and button
 * callbacks are set before the dialog is first shown. onCreate binds the views, applies artwork
 * and colour chosen by package name, copies the stored message and version into the text views and
 * wires the two buttons to the listeners. Because initData reads these fields only in onCreate,
 * setters called after the first show do not change what is displayed. Neither button dismisses
 * the dialog itself; that is left to the listeners.
 */
package com.telredex.linker.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telredex.linker.R;
import com.telredex.linker.utils.view.PackageUtils;

public class DownLoadDialog extends Dialog {

    private Context mContext;

    private TextView tv_updata;
    private TextView tv_cancel;
    private TextView tv_content;
    private TextView tv;
    private ImageView iv;

    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private onImageOnclickListener imageOnclickListener;

    private String noStr;
    private String yesStr;
    private String version;

    private String messageStr;

    /**
     * When false, the cancel button is made invisible but still takes up its space, leaving only
     * the update action usable.
     */
    private boolean show = true;

    public DownLoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * A null label keeps any earlier label, but the listener is always replaced, even by null.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            this.noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setImageOnclickListener(onImageOnclickListener imageOnclickListener){
        this.imageOnclickListener = imageOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if(str != null){
            this.yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tv_updata = findViewById(R.id.tv_updata);
        tv_cancel =  findViewById(R.id.tv_cancel);

        tv_content = findViewById(R.id.tv_content);

        iv =  findViewById(R.id.iv);
        tv =  findViewById(R.id.tv);
    }

    private void initData(){

       // The package name selects one of three artwork and colour sets; any package other than the
       // two named ones gets the default set.
       String pkgName = PackageUtils.getCurrentPkgName(mContext);

        if("com.telredex.huluwaotcms".equals(pkgName)){
            iv.setBackgroundResource(R.drawable.huluwa_updata);
            tv_updata.setBackgroundColor(mContext.getResources().getColor(R.color.defult_color_huluwa));
        }else if("com.tjgypjgs.chenkang".equals(pkgName)){
            iv.setBackgroundResource(R.drawable.chenkang_updata);
            tv_updata.setBackgroundColor(mContext.getResources().getColor(R.color.defult_color));
        }else{
            iv.setBackgroundResource(R.drawable.linker_updata);
            tv_updata.setBackgroundColor(mContext.getResources().getColor(R.color.defult_color));
        }

        // A null or empty message or version leaves the layout's default text in place.
        if(!TextUtils.isEmpty(messageStr)) {
            tv_content.setText(messageStr);
        }
        if(!TextUtils.isEmpty(version)){
            // For example, version "2.1.0" produces a title ending in "  V2.1.0".
            tv.setText("软件更新提示"+"  V" + version);
        }
        if(!show){
            tv_cancel.setVisibility(View.INVISIBLE);
        }
    }

    private void initEvent() {
        tv_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button does nothing.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesOnclick();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });

    }
    public interface onImageOnclickListener{
        void onImageOnclick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesOnclick();
    }

    public void setMessage(String result){
        messageStr = result;
    }

    public void setVersion(String version){
        this.version = version;
    }

    /**
     * Takes effect only if called before the dialog is first shown, since initData reads the flag
     * only then.
     */
    public void setUnCancelable(){
        show = false;
    }

}

/*
 * Builds a live-session share card with a title, a time, a presenter and a QR code of the url with
 * a logo in its center, then turns the card into an image for sharing. The card data comes only
 * from the six-argument constructor and is read once in onCreate; the two-argument constructor
 * leaves every field null. The close icon dismisses directly. The share button hides itself,
 * snapshots llShareAbout after a short delay, hands the image to LinkerHelper.shareImageToWx and
 * dismisses the dialog later.
 */
package com.telredex.linker.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.QRCodeUtil;
import com.telredex.linker.utils.utils.BitMapUtils;

public class ShowCode_shareWX_zhibo_Dialog extends Dialog {

    private Context mContext;

    private String url;
    private String title;
    private String name;
    private String time;

    private Bitmap bitmap;
    private Bitmap bitmap_fore;

    private TextView tvArticleTitle;
    private TextView tvTime;
    private TextView tvPerson;
    private RelativeLayout rlCode;
    private ImageView ivCode;
    private TextView tvShareToWx;
    private ImageView ivClose;
    private View llShareAbout;


    public ShowCode_shareWX_zhibo_Dialog(Context context, int themeId){
        super(context, themeId);
        this.mContext = context;
    }

    public ShowCode_shareWX_zhibo_Dialog(Context context, int themeId,String url,String title,String name,String time){
       super(context, themeId);
       this.mContext = context;
       this.url = url;
       this.title = title;
       this.name = name;
       this.time = time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showcode_dialog_wxshare_zhibo);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tvArticleTitle = (TextView) findViewById(R.id.tv_article_title);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvPerson = (TextView) findViewById(R.id.tv_person);
        rlCode = (RelativeLayout) findViewById(R.id.rl_code);
        ivCode = (ImageView) findViewById(R.id.iv_code);
        tvShareToWx = (TextView) findViewById(R.id.tv_share_to_wx);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        llShareAbout = findViewById(R.id.ll_share_about);
    }

    private void initData() {
        // Null fields appear as the text "null" after their label, because of the string
        // concatenation.
        tvArticleTitle.setText(""+title);
        tvTime.setText("直播时间："+time);
        tvPerson.setText("主讲人："+name);

        bitmap_fore = BitMapUtils.creatBitmapFromResource(mContext, R.mipmap.linker_logo_baibian);
        if(url!=null){
            bitmap = BitMapUtils.combineBitmap(QRCodeUtil.createQRCode(url,500), bitmap_fore);
        }else{
            bitmap = BitMapUtils.combineBitmap(QRCodeUtil.createQRCode("",500), bitmap_fore);
        }
        Glide.with(mContext).load(bitmap).into(ivCode);
    }

    private void initEvent() {
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        tvShareToWx.setOnClickListener(v -> {
            // Disabling and hiding the button stops repeated taps. It is not shown again, because
            // the dialog dismisses itself afterwards.
            tvShareToWx.setEnabled(false);
            tvShareToWx.setVisibility(View.GONE);
            // Both Handlers post to the looper of the click thread. The 200 ms wait gives a layout
            // pass time to run after the button is hidden, before the snapshot is taken. The
            // dialog closes 2000 ms after the tap whether or not sharing ran.
            new Handler().postDelayed(() -> {
                Bitmap bt = BitMapUtils.createBitmap(llShareAbout);
                // A null snapshot skips sharing without any message.
                if(bt!=null){
                    LinkerHelper.shareImageToWx(mContext,"",bt,"","",0);
                }
            },200);
            new Handler().postDelayed(() -> {
               dismiss();
            },2000);
        });
    }

}

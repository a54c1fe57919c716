/*
 * Renders a shareable article card with a title, a time, a cover image and a QR code that has a
 * logo over its center, and saves a snapshot of the card to the gallery on long press. The card
 * data comes only from the six-argument constructor; the two-argument one leaves it null. When a
 * url is present, setShortUrl posts it to the short-link endpoint and draws the QR code
 * asynchronously from the reply, falling back to the original url on error.
 */
package com.telredex.linker.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.QRCodeUtil;
import com.telredex.linker.utils.utils.BitMapUtils;
import com.telredex.linker.utils.utils.ImageUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.MalformedURLException;
import java.net.URL;

import rxhttp.RxHttp;

public class ShowArticlePicDialog extends Dialog {

    private Context mContext;

    private String title;
    private String time;
    private String picUrl;
    private String url;
    private Bitmap bitmap;
    private Bitmap bitmap_fore;

    private TextView tvTitle;
    private View llRoot;
    private TextView tvTime;
    private ImageView iv;
    private ImageView ivCode;


    public ShowArticlePicDialog(Context context, int themeId){
        super(context, themeId);
        this.mContext = context;
    }
    public ShowArticlePicDialog(Context context, int themeId,String url, String title,String time, String picUrl){
        super(context, themeId);
        this.mContext = context;
        this.url = url;
        this.title = title;
        this.time = time;
        this.picUrl = picUrl;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_article_dialog);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llRoot = findViewById(R.id.ll_root);
        tvTime = (TextView) findViewById(R.id.tv_time);
        iv = (ImageView) findViewById(R.id.iv);
        ivCode = (ImageView) findViewById(R.id.iv_code);
    }

    private void initData() {
        // Concatenating with an empty string turns a null title or time into the text "null"
        // rather than throwing.
        tvTitle.setText(""+title);
        tvTime.setText(""+time);
        if(!TextUtils.isEmpty(picUrl)){
            // get167Url rewrites the cover address before Glide loads it. A null or empty picUrl
            // shows the bundled default cover instead.
            Glide.with(mContext).load(ImageUtils.get167Url(picUrl)).into(iv);
        }else {
            iv.setImageResource(R.mipmap.bg_cover);
        }

        bitmap_fore = BitMapUtils.creatBitmapFromResource(mContext, R.mipmap.linker_logo_baibian);
        // With no url, the QR code encodes an empty string and is drawn at once. Otherwise ivCode
        // stays empty until the request finishes.
        if(url!=null){
            setShortUrl(url);
        }else{
            bitmap = BitMapUtils.combineBitmap(QRCodeUtil.createQRCode("",500), bitmap_fore);
            Glide.with(mContext).load(bitmap).into(ivCode);
        }
    }

    private void initEvent() {
        llRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Each long press builds a new bitmap and saves it again, so repeated presses
                // store repeated copies.
                Bitmap bt = BitMapUtils.createBitmap(llRoot);
                ImageUtils.saveImageToGallery2(mContext,bt,null);
                return false;
            }
        });
    }



    //去掉协议和域名后请求短链,失败时使用原链接生成二维码
    public void setShortUrl(String longUrl){
        String st = null;
        String finalLongUrl = longUrl;
        try {
            if (longUrl.contains("http")) {
                URL url = new URL(longUrl);
                String host = url.getHost();
                int port = url.getPort();
                String protocol = url.getProtocol();
                st = protocol + "://" + host + (port == -1 ? "" : ":" + port);
                finalLongUrl = longUrl.replace(st, "");
            }
        }catch (MalformedURLException e) {
            // If parsing fails, a value like host.com/path is split on "com" into [host., /path]
            // and the second part is kept. When the split does not give exactly two parts, as with
            // a second "com" or nothing after it, the value is left unchanged.
            e.printStackTrace();
            if (finalLongUrl.contains(".com")){
                String[] s=finalLongUrl.split("com");
                if(s.length==2){
                    finalLongUrl=s[1];
                }
            }
        }

        // mContext must be a LifecycleOwner, or the cast throws ClassCastException. RxLife ties
        // the subscription to that owner's lifecycle, and results are observed on the main thread,
        // where Glide and the views are used.
        RxHttp.postForm(AppConst.BASE_URL + "task/api/shortUrl/apply")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("longUrl",finalLongUrl)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) mContext))
                .subscribe((shortUrl) -> {
                    bitmap = BitMapUtils.combineBitmap(QRCodeUtil.createQRCode(shortUrl,500), bitmap_fore);
                    Glide.with(mContext).load(bitmap).into(ivCode);
                }, (throwable) -> {
                    // On any request failure, the full original url is encoded, not the stripped
                    // path.
                    bitmap = BitMapUtils.combineBitmap(QRCodeUtil.createQRCode(longUrl,500), bitmap_fore);
                    Glide.with(mContext).load(bitmap).into(ivCode);
                });

    }


}

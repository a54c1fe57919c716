/*
 * Shows a QR code for a url, with a package-specific logo in its center and a close icon. The url
 * and the short-link flag must be set through setUrl before show(), because initData reads them
 * once in onCreate. When the flag is on, setShortUrl strips the scheme and host, asks the server
 * for a short link and encodes it, or encodes the original url if the request fails. Otherwise the
 * url is encoded directly. The long-press and close callbacks only forward to registered
 * listeners, and the long-press one receives the combined bitmap.
 */
package com.telredex.linker.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.QRCodeUtil;
import com.telredex.linker.utils.utils.BitMapUtils;
import com.telredex.linker.utils.view.PackageUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.MalformedURLException;
import java.net.URL;

import rxhttp.RxHttp;

public class ShowCodeDialog extends Dialog {
    private Context mContext;

    private String url;
    private ImageView iv;
    private ImageView iv_close;
    private Bitmap bitmap;
    private Bitmap bitmap_fore;
    /**
     * 是否需要请求接口生成短链
     */
    private boolean isMakeSharelink;

    public ShowCodeDialog(Context context, int themeId){
        super(context, themeId);
        this.mContext = context;

    }

    private onImageLongclickListener imageLongclickListener;

    private onImageClickListener imageClickListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showcode_dialog);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        iv = (ImageView) findViewById(R.id.iv_code);
        iv_close = (ImageView) findViewById(R.id.iv_close);
    }

    private void initData() {
        String pkgName = PackageUtils.getCurrentPkgName(mContext);
        // The logo depends on the running package name: two listed packages get their own logos,
        // and every other package gets the default logo.
        if("com.telredex.huluwaotcms".equals(pkgName)){
            bitmap_fore = BitMapUtils.creatBitmapFromResource(mContext, R.mipmap.logo_huluwa);
        }else if("com.tjgypjgs.chenkang".equals(pkgName)){
            bitmap_fore = BitMapUtils.creatBitmapFromResource(mContext, R.mipmap.logo_chenkang);
        }else {
            bitmap_fore = BitMapUtils.creatBitmapFromResource(mContext, R.mipmap.logo);
        }
        // An empty url or the placeholder "--" yields a QR code of an empty string and skips any
        // request, even when short-linking is on.
        if(TextUtils.isEmpty(url)||"--".equals(url)){
            bitmap = combineBitmap(QRCodeUtil.createQRCode("",500), bitmap_fore);
            Glide.with(mContext).load(bitmap).into(iv);
            return;
        }
        if(isMakeSharelink){
            setShortUrl(url);
        }else {
            bitmap = combineBitmap(QRCodeUtil.createQRCode(url,500), bitmap_fore);
            Glide.with(mContext).load(bitmap).into(iv);
        }
    }
    /**
     * Scheme, host and any explicit port are removed from urls containing "http". On a parse
     * failure, the part after a single "com" is kept. mContext must be a LifecycleOwner for the
     * RxLife cast. Both success and failure end on the main thread by drawing into iv, and failure
     * encodes the unstripped longUrl.
     */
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
            e.printStackTrace();
            if (finalLongUrl.contains(".com")){
                String[] s=finalLongUrl.split("com");
                if(s.length==2){
                    finalLongUrl=s[1];
                }
            }
        }

        RxHttp.postForm(AppConst.BASE_URL + "task/api/shortUrl/apply")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("longUrl",finalLongUrl)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) mContext))
                .subscribe((shortUrl) -> {
                    bitmap = combineBitmap(QRCodeUtil.createQRCode(shortUrl,500), bitmap_fore);
                    Glide.with(mContext).load(bitmap).into(iv);
                }, (throwable) -> {
                    bitmap = combineBitmap(QRCodeUtil.createQRCode(longUrl,500), bitmap_fore);
                    Glide.with(mContext).load(bitmap).into(iv);
                });

    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the background, with the foreground drawn
     * centered on top. A null background returns null, while the foreground must be non-null. For
     * a 500 by 500 background and a 100 by 100 logo, the logo lands at (200, 200). Integer
     * division drops half pixels on odd differences, and a logo larger than the background gets
     * negative offsets and is clipped.
     */
    public static Bitmap combineBitmap(Bitmap backgroud, Bitmap foreground) {
        if (null == backgroud) {
            return null;
        }

        int bgWidth = backgroud.getWidth();
        int bgHeight = backgroud.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();

        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(newmap);

        //在 0，0坐标开始画入背景
        canvas.drawBitmap(backgroud, 0, 0, null);

        canvas.drawBitmap(foreground, (bgWidth - fgWidth)/2, (bgHeight - fgHeight)/2, null);
        canvas.save();
        canvas.restore();
        return newmap;
    }

    private void initEvent() {
        iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // bitmap is still null here if the short-link request has not returned yet.
                if (imageLongclickListener != null) {
                    imageLongclickListener.onImageLongclick(bitmap);
                }
                return false;
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null) {
                    imageClickListener.onImageclick();
                }
            }
        });
    }
    /**
     * Must be called before show(), since url is only read in onCreate. A url not ending in
     * "telredex_linker" turns short-linking on, and this method never turns it back off. url must
     * not be null.
     */
    public void setUrl(String url) {
        if(!url.endsWith("telredex_linker")){
            isMakeSharelink = true;
        }
        this.url = url;
    }

    /**
     * Unlike the one-argument setter, this assigns the flag directly, so it can also turn
     * short-linking off.
     */
    public void setUrl(String url,boolean isMakeSharelink) {
        this.isMakeSharelink = isMakeSharelink;
        this.url = url;
    }

    public void setImageOnLongClickListener(onImageLongclickListener listener) {
        this.imageLongclickListener = listener;
    }

    public void setImageClickListener(onImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public interface onImageLongclickListener {
        void onImageLongclick(Bitmap bitmap);
    }

    public interface onImageClickListener {
        void onImageclick();
    }
}

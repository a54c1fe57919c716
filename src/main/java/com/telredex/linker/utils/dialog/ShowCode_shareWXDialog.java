/*
 * Shows a QR code with a package-specific logo in its center, a close icon and a share text
 * button, each forwarding to its own optional listener. The url must be set with setUrl before
 * show(), because onCreate reads it once. The url is encoded as given, with no short-link request,
 * and a null url yields a code of an empty string. The code is built synchronously in initData, so
 * a long press hands listeners the bitmap already loaded into iv.
 */
package com.telredex.linker.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.utils.QRCodeUtil;
import com.telredex.linker.utils.utils.BitMapUtils;
import com.telredex.linker.utils.view.PackageUtils;

public class ShowCode_shareWXDialog extends Dialog {
    private Context mContext;
    private String url;
    private ImageView iv;
    private ImageView iv_close;
    private TextView tv_share;
    private Bitmap bitmap;
    private Bitmap bitmap_fore;

    public ShowCode_shareWXDialog(Context context, int themeId){
        super(context, themeId);
        this.mContext = context;

    }

    private onImageLongclickListener imageLongclickListener;

    private onImageClickListener imageClickListener;

    private onTextClickListener textClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showcode_dialog_wxshare);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        iv = (ImageView) findViewById(R.id.iv_code);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_share = (TextView) findViewById(R.id.tv_share);
    }

    private void initData() {
        // Uses the same logo choice as ShowCodeDialog: two listed package names map to their own
        // logo resources, and all other packages get the default logo.
        String pkgName = PackageUtils.getCurrentPkgName(mContext);
        if("com.telredex.huluwaotcms".equals(pkgName)){
            bitmap_fore = BitMapUtils.creatBitmapFromResource(mContext, R.mipmap.logo_huluwa);
        }else if("com.tjgypjgs.chenkang".equals(pkgName)) {
            bitmap_fore = BitMapUtils.creatBitmapFromResource(mContext, R.mipmap.logo_chenkang);
        }else {
            bitmap_fore = BitMapUtils.creatBitmapFromResource(mContext, R.mipmap.logo);
        }
        if(url!=null){
            bitmap = combineBitmap(QRCodeUtil.createQRCode(url,500), bitmap_fore);
        }else{
            bitmap = combineBitmap(QRCodeUtil.createQRCode("",500), bitmap_fore);
        }
        Glide.with(mContext).load(bitmap).into(iv);
    }

    /**
     * Matches ShowCodeDialog.combineBitmap. It centers the foreground on a new ARGB_8888 bitmap
     * sized to the background, returns null for a null background and needs a non-null foreground.
     * A 500 by 500 background with a 100 by 100 logo puts the logo at (200, 200).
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

    /**
     * None of these handlers dismiss the dialog; closing and sharing are left to the listeners.
     * With no listener set, a tap does nothing.
     */
    private void initEvent() {
        iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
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
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textClickListener != null) {
                    textClickListener.onTextclick();
                }
            }
        });
    }
    /**
     * Takes effect only if called before the first show(), because the QR code is built once in
     * onCreate. A null value gives a code of an empty string.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageOnLongClickListener(onImageLongclickListener listener) {
        this.imageLongclickListener = listener;
    }

    public void setImageClickListener(onImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setTextClickListener(onTextClickListener listener) {
        this.textClickListener = listener;
    }

    public interface onImageLongclickListener {
        void onImageLongclick(Bitmap bitmap);
    }

    public interface onImageClickListener {
        void onImageclick();
    }

    public interface onTextClickListener {
        void onTextclick();
    }
}

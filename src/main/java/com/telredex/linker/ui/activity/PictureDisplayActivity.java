/*
 * Shows one image, loaded by Glide from the filepath extra, and can optionally save it. When the
 * download extra is true, the right title text becomes a save action. Tapping it takes the bitmap
 * currently held by the ImageView and writes it as a JPEG into a linker folder on external
 * storage. It then adds the file to the system image store and asks the media scanner to index it.
 */
package com.telredex.linker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.UIUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureDisplayActivity extends BaseActivity {

    TextView tv_title, tv_right;
    ImageView img_dispaly;
    private String filepath;
    /**
     * Defaults to false, so the save action stays hidden unless the caller asks for it.
     */
    private boolean download=false;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_display;
    }

    @Override
    protected void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        img_dispaly = findViewById(R.id.img_dispaly);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(v);
            }
        });
    }

    @Override
    protected void initData() {
        tv_title.setText("图片详情");
        download = getIntent().getBooleanExtra("download", false);
        if (download){
            tv_right.setText("下载");
            tv_right.setVisibility(View.VISIBLE);
        }
        filepath = getIntent().getStringExtra("filepath");
        // Glide accepts the path string as a file path or URL. The bitmap saved later is the
        // decoded image in the view, not the original file.
        Glide.with(this).load(filepath).into(img_dispaly);


    }

    @Override
    protected void initListener() {
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null drawable fails instanceof, so tapping before anything has loaded shows
                // the failure toast instead of throwing.
                if (!(img_dispaly.getDrawable() instanceof BitmapDrawable)) {
                    UIUtils.showToast("保存失败");
                    return;
                }
                Bitmap bitmap = ((BitmapDrawable)img_dispaly.getDrawable()).getBitmap();
                saveImageToGallery(PictureDisplayActivity.this,bitmap);
            }
        });
    }

    public void back(View view){
        finish();
    }




    /**
     * Runs three steps in order: write the JPEG, add it to MediaStore, then broadcast a scan
     * request for the same path. Each step reports through a toast.
     */
    public void saveImageToGallery(Context context,  Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "linker");
        // mkdir creates only the last folder and assumes the external storage root already exists.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current time in milliseconds, for example 1700000000000.jpg, so two
        // saves within the same millisecond would share one name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting and gives the largest file.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        } catch (IOException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage reads the file at that path into the image store, titled with the file
            // name. It throws FileNotFoundException if the path cannot be read.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            UIUtils.showToast("保存成功");
        } catch (FileNotFoundException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .fromFile(new File(file.getPath()))));
    }

}

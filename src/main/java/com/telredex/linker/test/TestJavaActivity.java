/*
 * Shows a splash image with a red caption drawn onto a copy of it, and lets a tap replace that
 * image with one picked from the system gallery. initAny builds the captioned bitmap with
 * createWatermark. createWatermark sizes and places the text relative to the bitmap's own width
 * using getScreenWidth and dp2px. The tap opens a chooser under request code 100, and
 * onActivityResult decodes the returned content only when that code and RESULT_OK both match.
 */
package com.telredex.linker.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.IViewChild;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.databinding.ActivityTestJavaBinding;

import java.io.FileNotFoundException;

public class TestJavaActivity extends BaseActivity<ActivityTestJavaBinding, BasePresenter> implements IViewChild {

    @Override
    protected void initAny() {
        // The caption holds an explicit '\n', so StaticLayout breaks there as well as wherever a
        // line exceeds the wrap width.
        vb.ivSplash.setImageBitmap(createWatermark(R.drawable.splash, "测试Stati长很长测试Stati长很长测试Stati长很长测试Stati长很长测试Stati长很长测试Stati长很长测试Stati长很长" + '\n' + "指定换行处"));
        vb.ivSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //打开系统相册
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                Intent destinationIntent = Intent.createChooser(intent, "选择二维码图片");
                // Request code 100 must match the check in onActivityResult, or the picked image
                // is ignored.
                startActivityForResult(destinationIntent, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the watermarked image in place.
        if (resultCode == RESULT_OK && requestCode == 100) {
            try {
                // data.getData() is a content URI; if the stream cannot be opened, the exception
                // is only logged and the current image stays.
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                vb.ivSplash.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the decoded resource, with the resource drawn at
     * the origin and, for non-empty text, the text laid out near the bottom. The source bitmap is
     * not drawn on.
     */
    public Bitmap createWatermark(int resid, String text) {
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), resid);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
        Canvas canvas = new Canvas(newb);
        canvas.drawBitmap(bitmap, 0, 0, null);//在 0，0坐标开始画入原始图片
        if (!TextUtils.isEmpty(text)) {
            int screenWidth = getScreenWidth();//单位px
            // Makes 16dp occupy the same fraction of the bitmap as it does of the screen; the int
            // product is divided as ints before becoming float. Example: density 3, screen 1080px,
            // bitmap 540px: 48 * 540 / 1080 = 24px.
            float textSize = dp2px(this, 16) * w / screenWidth;//单位px。等比例转换
            //自定义画笔
            TextPaint paint = new TextPaint();
            Rect bounds = new Rect();
            paint.setTextSize(textSize);//字体大小
            paint.setShadowLayer(0.5f, 0.0f, 1.0f, 0xffffff00);//阴影层
            paint.setAntiAlias(true);//抗锯齿
            paint.getTextBounds(text, 0, text.length(), bounds);
            paint.setColor(Color.RED);
            // The wrap width is the bitmap width minus one text size, leaving a right margin, e.g.
            // 540 - 24 = 516. ALIGN_OPPOSITE right-aligns each line of left-to-right text, with
            // 0.5px of extra line spacing.
            StaticLayout myStaticLayout = new StaticLayout(text, 0, text.length(), paint, (int) (w - textSize), //计算文字宽度时减去右边距
                    Layout.Alignment.ALIGN_OPPOSITE, 1.0F, 0.5f, true);
            // Shifts the canvas so the layout starts 8dp (scaled like the text size) from the left
            // and ends 30px above the bottom; e.g. h 960 and layout height 100 give y = 830.
            canvas.translate(dp2px(this, 8) * w / screenWidth, h - myStaticLayout.getHeight() - 30);  //平移画布
            myStaticLayout.draw(canvas);    //将内容画到画布上
        }
        canvas.save();            // 保存画布
        canvas.restore();        // 恢复画布
        return newb;
    }

    /**
     * Reads the default display's width in pixels; createWatermark uses it only as the denominator
     * of its scaling ratio.
     */
    private int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager systemService = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE));
        Display display = systemService.getDefaultDisplay();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Rounds to the nearest pixel, e.g. 16dp at density 1.5 is 24 + 0.5 = 24.5, truncated to 24.
     */
    private int dp2px(Context context, float dip) {
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        return (int) (dip * display.density + 0.5f);
    }

    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenter();
    }

    /**
     * Messages sent to this view are ignored.
     */
    @Override
    public void handleMessage(Message message) {

    }
}

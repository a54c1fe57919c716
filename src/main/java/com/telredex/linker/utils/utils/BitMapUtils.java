/*
 * Bitmap helpers that decode a drawable resource, take a snapshot of a view through its drawing
 * cache, draw one bitmap centred over another on a new ARGB_8888 canvas, and derive a _MIN file
 * name for a compressed image.
 */
package com.telredex.linker.utils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

/**
 * BitMap 工具类
 */

public class BitMapUtils {

    public static Bitmap creatBitmapFromResource(Context context,int resourceId){
        // Null options means the default decoding settings are used.
        return BitmapFactory.decodeResource(context.getResources(), resourceId,null);
    }
    /**
     * 由layout创建bitmap对象
     *
     * @param view
     * @return
     */
    public static Bitmap createBitmap(View view) {

        // 打开图像缓存
        view.buildDrawingCache();
        // 获得可视组件的截图
        Bitmap bitmap = view.getDrawingCache();
        // The bitmap returned is the view's own drawing cache rather than a separate copy.
        return bitmap;
    }


    /**
     * 合并两个bitmap，左右上下居中
     *
     * @param background  背景Bitmap
     * @param foreground  前景Bitmap
     * @return
     */
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        // Only the background is checked for null, and the result always has the background's
        // size.
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newmap);
        canvas.drawBitmap(background, 0, 0, null);
        // The offsets centre the foreground. A 100×80 background and a 40×40 foreground draw it at
        // (30,20), while a larger foreground gets negative offsets and its edges are clipped.
        canvas.drawBitmap(foreground, (bgWidth - fgWidth) / 2,
                (bgHeight - fgHeight) / 2, null);
        canvas.save();
        canvas.restore();
        return newmap;
    }

    /**
     * 根据路径获得对应地址的压缩文件名
     *
     * @param path 文件目录
     * @return
     */
    public static String getMinPath(String path) {
        // Only lower-case extensions match, and replace swaps every occurrence of the extension,
        // so photo.png becomes photo_MIN.png; any other path comes back unchanged.
        if (path.endsWith(".png")) {
            return path.replace(".png", "_MIN.png");
        } else if (path.endsWith(".jpg")) {
            return path.replace(".jpg", "_MIN.jpg");
        } else if (path.endsWith(".jpeg")) {
            return path.replace(".jpeg", "_MIN.jpeg");
        }
        return path;
    }

}

/*
 * Static helpers that convert between px, dp and sp and read the screen size in pixels. The
 * overloads that use a context's resources read that context's display metrics. The context-free
 * dp helpers and dp2px(Context, float) use Resources.getSystem(), and the screen-size methods use
 * the application instance.
 */
package com.telredex.linker.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.telredex.linker.config.LinkerApplication;

public class DensityUtil {

    //根据手机的分辨率从sp 的单位 转成为px
    public static int sp2px(Context context,float spValue)
    {
        // applyDimension scales by the font-aware scaledDensity and the cast truncates; for
        // example, 14sp at 2.75 gives 38.5, returned as 38.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 根据实际分辩率把px值转为dp单位
     */
    public static float px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The result is not rounded: 300px at density 3.0 gives 100.0.
        return pxValue / scale;
    }

    /**
     * 根据实际分辩率把px值转为sp单位
     */
    public static float px2sp(Context context, float pxValue){

        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;

    }

    /**
     * 获取屏幕高度(px)
     */
    public static final float getHeightInPx(Context context) {
        // Reads the application instance's resources rather than those of the context argument.
        return LinkerApplication.getInstance().getResources()
                .getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度(px)
     */
    public static final float getWidthInPx(Context context) {
        return LinkerApplication.getInstance().getResources()
                .getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10dp at density
        // 2.625 gives 26.75, returned as 26, and at 2.75 gives 28.0, returned as 28.
        return (int) (dp * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static float px2dp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / scale;
    }

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static float px2dip(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / scale;
    }

}

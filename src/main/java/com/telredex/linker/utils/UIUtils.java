/*
 * Static helpers that reach app resources through the application instance. They show centred
 * toasts, convert between dp, sp and pixels, read the navigation bar height and inflate layouts.
 */
package com.telredex.linker.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.telredex.linker.config.LinkerApplication;

/**
 * UI工具类
 */
public class UIUtils {

    /**
     * 居中吐司
     */
    public static void showToast(String msg) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        } else {
            // Sets the toast library's gravity on every call before showing the message.
            ToastUtils.setGravity(Gravity.CENTER);
            ToastUtils.show(msg);
        }
    }

    public static void showToast(String msg, int showTime) {
        if (TextUtils.isEmpty(msg)) {
            return;
        } else {
            // showTime is passed straight through as the Toast duration.
            Toast toast = Toast.makeText(getContext(), msg, showTime);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static float density;

    //获取上下文
    public static Context getContext() {
        return LinkerApplication.getInstance();
    }

    //获取resource对象
    public static Resources getResource() {
        return getContext().getResources();
    }

    //获取字符串
    public static String getString(int strId) {
        return getResource().getString(strId);
    }

    //格式化字符串
    public static String getString(int strId, Object... formatArgs) {
        return getResource().getString(strId, formatArgs);
    }

    /**
     * 获取字符串数组
     */
    public static String[] getStringArr(int ArrId) {
        return getResource().getStringArray(ArrId);
    }

    /**
     * 获取颜色
     */
    public static int getColor(int color) {
        return getResource().getColor(color);
    }

    //获取包名
    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * dip 转px     标准尺寸 dp\dip  实际尺寸 px  实际尺寸 = density*标准尺寸
     */
    public static int dip2Px(int dip) {
        //获取手机密度进行转化
        float density = getResource().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 10 dip at
        // density 2.75 gives 27.5+0.5=28.
        return (int) (dip * density + 0.5f);
    }

    /**
     * px转dip
     */
    public static int px2dip(int px) {
        //获取手机密度进行转化
        float density = getResource().getDisplayMetrics().density;
        // For example, 100 px at density 3 gives 33.33+0.5, which is cast to 33.
        return (int) ((px / density) + 0.5f);
    }

    /**
     * 传入sp 将其转化为px
     */
    public static int sp2px(int sp) {
        //1.获取转化的因子
        int complexToDimensionPixelSize = TypedValue.COMPLEX_UNIT_SP;
        //2.获得sp的数值
        float value = sp;
        //3.获取手机像素参数
        DisplayMetrics displayMetrics = getResource().getDisplayMetrics();
        //4. 转化
        float applyDimension = TypedValue.applyDimension(complexToDimensionPixelSize, value, displayMetrics);
        // applyDimension scales sp by the display's scaled density, so the user's font size
        // setting changes the result; the 0.5 makes the cast round.
        return (int) (applyDimension + 0.5f);

    }

    /**
     * 获取虚拟按键的高度
     */
    public static int getNavBarHeight(Context context) {
        int result = 0;
        Resources res = context.getResources();
        // Looks up the platform dimension by name; an id of 0 means it is absent, and the method
        // then returns 0.
        int resourceId = res.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 解析布局
     */
    public static View inflate(int layoutId) {
        // A null parent means the root's layout attributes are not turned into LayoutParams until
        // the view is added somewhere.
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }


}

// Stand-in for hjq ToastUtils (com.hjq.toast), not served by any registry here: shows an android Toast
// on the main thread with the gravity last set.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static Application app;
    private static Integer gravity;

    public static void init(Application application) {
        app = application;
    }

    public static void setGravity(int g) {
        gravity = g;
    }

    public static void show(CharSequence text) {
        if (app == null) throw new IllegalStateException("ToastUtils.init was not called");
        Runnable r = () -> {
            Toast toast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
            if (gravity != null) toast.setGravity(gravity, 0, 0);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}

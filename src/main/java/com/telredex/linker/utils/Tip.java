/*
 * Shows toasts from any thread, cancelling the previous toast so only the latest message stays
 * visible. The string-resource overloads resolve text through the application instance, and every
 * overload ends in show(CharSequence, boolean).
 */
package com.telredex.linker.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.telredex.linker.config.LinkerApplication;

public class Tip {
   private static Toast mToast;
   private static Handler mHandler = new Handler(Looper.getMainLooper());

   public static void show(@StringRes int msgId) {
      Tip.show(msgId, false);
   }

   public static void show(@StringRes int msgId, boolean isLong) {
      Tip.show(LinkerApplication.getInstance().getString(msgId), isLong);
   }

   public static void show(CharSequence msg) {
      Tip.show(msg, false);
   }

   public static void show(CharSequence msg, boolean isLong) {
      Tip.runOnUiThread(() -> {
         if (mToast != null) {
            mToast.cancel();
         }
         mToast = Toast.makeText(LinkerApplication.getInstance(), msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
         mToast.show();
      });
   }

   /**
    * Runs the task at once when called on the main looper; otherwise posts it to a handler bound
    * to the main looper.
    */
   private static void runOnUiThread(Runnable runnable) {
      if (Looper.getMainLooper() == Looper.myLooper()) {
         runnable.run();
      } else {
         mHandler.post(runnable);
      }
   }
}

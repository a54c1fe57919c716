/*
 * Sets the unread count on the app icon badge, choosing a vendor mechanism from Build.BRAND.
 * Xiaomi and Redmi get a reflective MIUI call with a broadcast as fallback, Huawei and Honor get a
 * launcher content-provider call, and vivo gets a broadcast. Helper methods find the launcher
 * activity class name that these mechanisms need. Most failures are caught and printed rather than
 * thrown.
 */
package com.telredex.linker.utils.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.telredex.linker.R
import com.telredex.linker.utils.LogUtils

object IconBadge {
    /**
     * Returns true only when the Huawei or Honor provider call succeeds. The Xiaomi, Redmi and
     * vivo paths return false even after sending, and other brands do nothing.
     */
    fun setBadge(count: Int, context: Context): Boolean {
        val manufacturer = Build.BRAND
        LogUtils.e("${manufacturer}=======")
        if (Build.BRAND.lowercase() == "redmi" || Build.BRAND.lowercase() == "xiaomi") {
            sendToXiaoMi(context, count)
            return false
        } else if (Build.BRAND.lowercase() == "huawei" || Build.BRAND.lowercase() == "honor") {
            return setHuaweiBadge(count, context)
        }else if(Build.BRAND.lowercase() == "vivo"){
            setBadgeNumberVivo(count, context)
        }
        return false
    }

    /**
     * Posts a placeholder notification with id 0, so each call replaces the previous one. It
     * attaches the count by calling setMessageCount through reflection on the extraNotification
     * field, and if the reflection fails the notification is still posted without a count.
     */
    private fun setBadgeOfMIUI(context: Context, count: Int, iconResId: Int) {
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mBuilder = NotificationCompat.Builder(context)
        mBuilder.setContentTitle("标题").setContentText("消息正文").setSmallIcon(iconResId)
        val notification = mBuilder.build()
        try {
            val field = notification.javaClass.getDeclaredField("extraNotification")
            val extraNotification = field.get(notification)
            val method = extraNotification.javaClass.getDeclaredMethod("setMessageCount", Int::class.java)
            method.invoke(extraNotification, count)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mNotificationManager.notify(0, notification)
    }

    /**
     * Tries to create android.app.MiuiNotification and set its messageCount. Any exception, such
     * as the class being absent, switches to the APPLICATION_MESSAGE_UPDATE broadcast.
     */
    private fun sendToXiaoMi(context: Context, count: Int) {
        try {
            val miuiNotification = Class.forName("android.app.MiuiNotification").newInstance()
            val field = miuiNotification.javaClass.getDeclaredField("messageCount")
            field.isAccessible = true
            // A count of 0 is sent as an empty string, and 3 is sent as "3".
            field.set(miuiNotification, if (count == 0) "" else count.toString() + "")
        } catch (e: Exception) {
            e.printStackTrace()
            val localIntent = Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE")
            // The component extra has the form packageName/launcherClass. getLauncherClassName_
            // throws if no launcher activity resolves, and that exception escapes this catch
            // block.
            localIntent.putExtra("android.intent.extra.update_application_component_name", context.getPackageName() + "/" + getLauncherClassName_(context))
            localIntent.putExtra("android.intent.extra.update_application_message_text",     if (count == 0) "" else count.toString() + "")
            context.sendBroadcast(localIntent)
        }
    }

    /**
     * Does the same as the overload above, but with the framework Notification.Builder and the app
     * launcher icon, and also posts with id 0.
     */
    private fun setBadgeOfMIUI(context: Context, count: Int) {
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mBuilder = Notification.Builder(context)
        mBuilder.setContentTitle("title").setContentText("text").setSmallIcon(R.mipmap.ic_launcher)
        val notification = mBuilder.build()
        try {
            val field = notification.javaClass.getDeclaredField("extraNotification")
            val extraNotification = field.get(notification)
            val method = extraNotification.javaClass.getDeclaredMethod("setMessageCount", Int::class.java)
            method.invoke(extraNotification, count)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mNotificationManager.notify(0, notification)
    }

    private fun getLauncherClassName(context: Context): String {
        val componentName = getLauncherComponentName(context)
        // Returns an empty string when the package has no launch intent, which setHuaweiBadge
        // treats as failure.
        return componentName?.className ?: ""
    }

    private fun getLauncherClassName_(context: Context): String {
        val pm = context.packageManager

        var resolveInfo: ResolveInfo?

        val intent = Intent(Intent.ACTION_MAIN).apply {
            setPackage(context.packageName)
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // MATCH_DEFAULT_ONLY matches only activities that declare CATEGORY_DEFAULT, so the retry
        // with flags 0 also accepts launcher activities without it.
        resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)

        if (resolveInfo == null) resolveInfo = pm.resolveActivity(intent, 0)

        // Throws NullPointerException when neither query finds a launcher activity.
        return resolveInfo!!.activityInfo.name
    }

    private fun getLauncherComponentName(context: Context): ComponentName? {
        val launcherPackageManager = context.packageManager
        val launchIntent = launcherPackageManager.getLaunchIntentForPackage(context.packageName)
        return launchIntent?.component
    }

    fun setHuaweiBadge(count: Int, context:Context): Boolean {
        try {
            val launcherClassName = getLauncherClassName(context)
            if (TextUtils.isEmpty(launcherClassName)) {
                return false
            }
            val bundle = Bundle()
            bundle.putString("package", context.packageName)
            bundle.putString("class", launcherClassName)
            bundle.putInt("badgenumber", count)
            // Calls the launcher provider's change_badge method with package, class and
            // badgenumber. If the provider is missing or refuses the call, the exception is caught
            // and false is returned.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun setBadgeNumberVivo(badgeNumber: Int, context: Context) {
        try {
            val intent =  Intent ("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", context.packageName);
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            // className is null when the package has no launch intent, and the broadcast is still
            // sent.
            intent.putExtra("className", launchIntent?.component?.className);
            intent.putExtra("notificationNum", badgeNumber);
            context.sendBroadcast(intent);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

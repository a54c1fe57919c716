/*
 * Holds two public notification builders, the AndroidX compat one and the platform
 * Notification.Builder, both null by default.
 */
package com.telredex.linker.network.bean;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

public class NotificationBuilder {

    public NotificationCompat.Builder mBuilder;
    public Notification.Builder mBuilder26;

}

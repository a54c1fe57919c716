/*
 * Describes one download job for an IDownload: source URL, target file name and directory, Android
 * context, whether to notify or toast, the notification pieces, and the listener.
 */
package com.telredex.linker.network.core;

import android.app.NotificationManager;
import android.content.Context;

import com.telredex.linker.network.bean.NotificationBuilder;

import java.io.File;

public interface IRequest {

    String getUrl();

    String getFileName();

    File getPath();

    Context getContext();

    boolean needNotification();

    boolean isShowToast();

    NotificationBuilder getBuilder();

    NotificationManager getNotificationManager();

    DownloadListener listener();
}

package com.telredex.linker.network.core;

import com.telredex.linker.network.bean.NotificationBuilder;

import java.io.File;

/**
 * Callbacks run on the UI thread when the request context is an Activity, otherwise on the
 * download thread. The progress passed to onDownloading only increases and stays between 0 and
 * 100.
 */
public interface DownloadListener {

    /**
     * 下载开始
     *
     * @param filePath  文件目录
     * @param fileName  文件名
     * @param buildMess 下载通知栏消息
     */
    void startDownload(File filePath, String fileName, NotificationBuilder buildMess);

    /**
     * 下载完成
     *
     * @param filePath  文件目录
     * @param fileName  文件名
     * @param buildMess 下载通知栏消息
     */
    void onSucceed(File filePath, String fileName, NotificationBuilder buildMess);

    /**
     * 正在下载中
     *
     * @param fileName  文件名
     * @param progress  进度
     * @param buildMess 下载通知栏消息
     */
    void onDownloading(String fileName, int progress, NotificationBuilder buildMess);

    /**
     * 下载发生错误
     *
     * @param e         抛出的异常信息
     * @param buildMess 下载通知栏消息
     */
    void onFailed(Exception e, NotificationBuilder buildMess);
}

/*
 * Downloads one URL to a file on a background thread. It reports start, percentage progress,
 * success or failure to the request's listener, and can refresh a status-bar notification.
 * download() prepares the target folder, copies the request into instance fields, and starts the
 * worker Runnable only when the file name is not already in the static map shared by every
 * instance. The worker streams the body in 2 KB chunks and removes that entry on completion,
 * failure or cancellation. Callbacks are posted to the UI thread when the request's context is an
 * Activity, and cancel() clears a flag the copy loop checks after each read.
 */
package com.telredex.linker.network.core;

import android.app.Activity;
import android.app.Notification;
import android.os.Build;

import com.telredex.linker.network.util.IOStreamManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载工具默认实现
 */

public class DefaultDownloadImpl implements IDownload {

    /**
     * Static across all instances: keys are file names in flight and values are their folders. An
     * entry makes a second download() of the same name skip starting a worker until the entry is
     * removed.
     */
    private static final Map<String, File> DOWNLOAD_MAP = new HashMap<>();

    private File mFilePath;

    /**
     * Bytes written so far, updated once per chunk by the worker thread and read by
     * getDownloadSize().
     */
    private int mDownloadLength;

    /**
     * Content length from the response, or -1 when the server does not send it, which the worker
     * treats as an unknown size.
     */
    private int mTotalSize;

    /**
     * Decided in download(). When true, every callback is posted with runOnUiThread and followed
     * by a notification refresh.
     */
    private boolean isActivity;

    /**
     * Set true by download() and false by cancel(). The copy loop stops at its next check once it
     * is false.
     */
    private boolean isDownload;

    private IRequest iRequest;

    private int mResponseCode;

    /**
     * Runs on the thread started by download() and reads the fields that download() set before
     * calling start().
     */
    private Runnable mDownloadThread = new Runnable() {
        @Override
        public void run() {
            InputStream is = null;
            OutputStream os = null;
            try {
                callStarting();
                if (iRequest.isShowToast()) {
                    showToast("正在下载 " + iRequest.getUrl());
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(iRequest.getUrl()).openConnection();
                conn.connect();
                mTotalSize = conn.getContentLength();
                mResponseCode = conn.getResponseCode();
                // 返回200就是链接请求成功
                if (getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = conn.getInputStream();
                    // 下载完成的总大小
                    int downloadLength = 0;
                    int progress = 0;
                    int len;
                    byte[] buf = new byte[2048];
                    os = new FileOutputStream(mFilePath);
                    // 按照缓冲区的大小，循环读取
                    while ((len = is.read(buf)) != -1 && isDownload) {
                        downloadLength += len;
                        // 计算当前下载的百分比
                        int tmpProgress = (int) ((float) (downloadLength) / getSize() * 100);
                        // 从缓冲区取数据，然后写到文件流中
                        os.write(buf, 0, len);
                        // 进度变化时回调上一次的进度，避免重复回调
                        if (tmpProgress > progress) {
                            // Reports the previous percentage, not the new one. With a 4096-byte
                            // body and full 2048-byte reads, the first chunk gives 50 and reports
                            // 0, and the second gives 100 and reports 50. That leaves progress at
                            // 100 for the final report after the loop.
                            callDownloading(progress);
                            progress = tmpProgress;
                        }
                        // 记录已经下载的长度
                        mDownloadLength = downloadLength;
                    }
                    // After a cancel the entry is freed so the same file name can be downloaded
                    // again. Success is not reported unless the last chunk had already brought
                    // progress to 100.
                    if (!isDownload) {
                        DOWNLOAD_MAP.remove(iRequest.getFileName());
                    }
                    // 判定下载完成，并且没有错误
                    if (isDownload && getSize() < 0) {
                        // With no content length, getSize() is -1, so every tmpProgress is
                        // negative and never exceeds 0. A finished, uncancelled stream is then
                        // treated as complete by forcing 100.
                        progress = 100;
                    }
                    if (progress == 100) {
                        callDownloading(progress);
                        callSucceed();
                        if (iRequest.isShowToast()) {
                            showToast("下载完成 " + mFilePath);
                        }
                        DOWNLOAD_MAP.remove(iRequest.getFileName());
                    }
                } else {
                    // Any status other than 200 ends the download as a failure carrying the code,
                    // and callError also frees the map entry.
                    callError(new IOException("HTTP response code " + getResponseCode()));
                }
            } catch (IOException e) {
                e.printStackTrace();
                callError(e);
            } catch (Exception e) {
                e.printStackTrace();
                callError(e);
            } finally {
                // 关闭流
                IOStreamManager.close(is);
                // Both streams are closed on every path, including cancel and errors. Either may
                // still be null if the failure came before it was opened.
                IOStreamManager.close(os);
            }
        }
    };

    @Override
    public void download(final IRequest iRequest) {
        // 文件保存地址不能为空
        if (iRequest.getPath() == null) {
            // With no folder nothing happens: no thread is started, no callback is made and no map
            // entry is added.
            return;
        }
        // 判断文件保存的文件夹是否存在
        if (!iRequest.getPath().exists()) {
            // 如果文件夹不存在，那么就去创建文件夹
            iRequest.getPath().mkdirs();
        }
        // 判断是否运行在Activity里
        isActivity = iRequest.getContext() instanceof Activity;
        // Reset to true before the worker starts, since an earlier cancel() on this instance
        // leaves it false.
        isDownload = true;
        // 保存文件
        mFilePath = new File(iRequest.getPath(), iRequest.getFileName());
        // 获取下载请求
        this.iRequest = iRequest;
        // 开启下载任务
        if (!DOWNLOAD_MAP.containsKey(iRequest.getFileName())) {
            // The name is reserved before the thread starts, so another call with the same file
            // name starts no second worker while this one runs.
            DOWNLOAD_MAP.put(iRequest.getFileName(), iRequest.getPath());
            new Thread(mDownloadThread).start();
        }
    }

    @Override
    public int getSize() {
        return mTotalSize;
    }

    @Override
    public int getResponseCode() {
        return mResponseCode;
    }


    @Override
    public boolean isDownloading(String fileName) {
        // Checks the static map, so it reports downloads started by any instance, not only this
        // one.
        return DOWNLOAD_MAP.containsKey(fileName);
    }

    @Override
    public void cancel() {
        // Only stops the copy loop; the partly written file stays on disk and cancel() itself
        // calls no listener method. Notification id 1 is the one notification() posts.
        isDownload = false;
        // 如果有通知栏 则取消
        iRequest.getNotificationManager()
                .cancel(1);
    }

    @Override
    public int getDownloadSize() {
        return mDownloadLength;
    }

    /**
     * Converts a byte count at 1024 per step. KB rounds half up to a whole number, while MB and GB
     * divide the already rounded lower unit to two decimals. For example, 1536 bytes gives 2 KB,
     * and 5242880 bytes gives 5120 KB and then 5.0 MB. A null unit makes the switch throw, which
     * the catch turns into 0.
     */
    @Override
    public double getFormatSize(int length, Unit unit) {
        BigDecimal decimal = new BigDecimal(1024);
        double result = 0;
        try {
            switch (unit) {
                case KB:
                    result = new BigDecimal(length)
                            .divide(decimal, 0, BigDecimal.ROUND_HALF_UP)
                            .doubleValue();
                    break;
                case MB:
                    result = new BigDecimal(getFormatSize(length, Unit.KB))
                            .divide(decimal, 2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue();
                    break;
                case GB:
                    result = new BigDecimal(getFormatSize(length, Unit.MB))
                            .divide(decimal, 2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue();
                    break;
            }
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    private void showToast(final String message) {
        if (iRequest.getContext() instanceof Activity) {
            ((Activity) iRequest.getContext())
                    .runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
        }
    }

    /**
     * Does nothing without a listener. For an Activity context, the callback and notification()
     * run later on the UI thread. Otherwise the listener runs synchronously on the worker thread
     * and no notification is shown.
     */
    private void callStarting() {
        if (iRequest.listener() != null) {
            if (isActivity) {
                ((Activity) iRequest.getContext())
                        .runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iRequest
                                        .listener()
                                        .startDownload(iRequest
                                                        .getPath(),
                                                iRequest.getFileName(),
                                                iRequest.getBuilder());
                                notification();
                            }
                        });
            } else {
                iRequest.listener()
                        .startDownload(iRequest.getPath(),
                                iRequest.getFileName(), iRequest.getBuilder());
            }
        }
    }

    /**
     * progress is final, so each posted Runnable keeps the value from its own call even though the
     * loop keeps running and changing its local progress.
     */
    private void callDownloading(final int progress) {
        if (iRequest.listener() != null) {
            if (isActivity) {
                ((Activity) iRequest.getContext())
                        .runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iRequest.listener().onDownloading(iRequest.getFileName(), progress, iRequest.getBuilder());
                                notification();
                            }
                        });
            } else {
                iRequest.listener().onDownloading(iRequest.getFileName(), progress, iRequest.getBuilder());
            }
        }
    }

    private void callSucceed() {
        if (iRequest.listener() != null) {
            if (isActivity) {
                ((Activity) iRequest.getContext())
                        .runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iRequest.listener().onSucceed(iRequest.getPath(), iRequest.getFileName(), iRequest.getBuilder());
                                notification();
                            }
                        });
            } else {
                iRequest.listener().onSucceed(iRequest.getPath(), iRequest.getFileName(), iRequest.getBuilder());
            }
        }
    }

    /**
     * The entry is removed first, so by the time onFailed runs the file name no longer counts as
     * downloading.
     */
    private void callError(final Exception e) {
        DOWNLOAD_MAP.remove(iRequest.getFileName());
        if (iRequest.listener() != null) {
            if (isActivity) {
                ((Activity) iRequest.getContext())
                        .runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iRequest.listener().onFailed(e, iRequest.getBuilder());
                                notification();
                            }
                        });
            } else {
                iRequest.listener().onFailed(e, iRequest.getBuilder());
            }
        }
    }

    /**
     * Posts or replaces notification id 1, the same id cancel() removes. It uses the API 26
     * builder on Android O and later and the older builder below that, and is skipped when the
     * request does not ask for a notification.
     */
    private void notification() {
        if (!iRequest.needNotification()) {
            return;
        }
        // 在通知栏当中显示
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = iRequest.getBuilder().mBuilder26.build();
            iRequest.getNotificationManager().notify(1, notification);
        } else {
            notification = iRequest.getBuilder().mBuilder.build();
            iRequest.getNotificationManager()
                    .notify(1, notification);
        }
    }
}

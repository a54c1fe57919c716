/*
 * Binding starts the queue, and each successful download calls checkDownLoad again, so files
 * finish one after another without further calls. isDownloading and currentCall form the shared
 * running state; checkDownLoad, finished and the lock in stopDownLoad all guard it with the
 * service's monitor. A failed or unsuccessful download starts nothing further and leaves its row
 * unfinished, so the queue waits for the next checkDownLoad call.
 */
package com.telredex.linker.utils.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.db.DbManger;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Works through the download list (the unfinished rows of DbManger) one file at a time, saving
 * each under DownLoadManager.getBasePath as fileName.suffix and marking its row finished.
 */
public class DownloadService_ extends Service {

    public interface Callback {
        /** bytes written so far for file; overState is true once it is complete */
        void onDataChange(File file, long size, boolean overState);
    }

    /**
     * Lets a client in the same process reach the service to set a callback or stop a download.
     */
    public class DownloadServiceBinder extends Binder {
        public DownloadService_ getService() {
            return DownloadService_.this;
        }
    }

    public boolean isDownloading = false;
    private final DownloadServiceBinder binder = new DownloadServiceBinder();
    private final OkHttpClient client = new OkHttpClient();
    private Callback callback;
    private Call currentCall;

    @Override
    public IBinder onBind(Intent intent) {
        checkDownLoad();
        return binder;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Starts the next unfinished file unless one is downloading. */
    public synchronized void checkDownLoad() {
        if (isDownloading) {
            return;
        }
        // Rows flagged "0" are the unfinished ones; the first is always taken, so list order
        // decides what downloads next.
        List<File> waiting = new DbManger(this).queryAllFiles("0");
        if (waiting.isEmpty()) {
            return;
        }
        File file = waiting.get(0);
        String path = file.getStorePath();
        // Stored paths beginning "http" are used as they are; anything else goes through
        // ImageUtils.getUrl first.
        String url = path != null && path.startsWith("http") ? path : ImageUtils.getUrl(path);
        String suffix = TextUtils.isEmpty(file.getFileSuffix()) ? "" : file.getFileSuffix().toLowerCase();
        // For example, name report with suffix PDF saves as the base path plus report.pdf; an
        // empty suffix leaves a trailing dot, as in report.
        String savePath = DownLoadManager.getBasePath(this) + file.getFileName() + "." + suffix;
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            // A URL that OkHttp rejects ends the attempt before isDownloading is set, so a later
            // call tries the same row again.
            return;
        }
        // Set under the lock before enqueueing, so a second checkDownLoad call can't start a
        // parallel download.
        isDownloading = true;
        currentCall = client.newCall(request);
        currentCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finished(call);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                try (InputStream is = response.body().byteStream(); OutputStream os = new FileOutputStream(savePath)) {
                    if (response.isSuccessful()) {
                        byte[] buf = new byte[8192];
                        long sum = 0;
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            os.write(buf, 0, len);
                            sum += len;
                            if (callback != null) {
                                // Reports the running byte total after each chunk of up to 8192
                                // bytes, on OkHttp's background thread rather than the main
                                // thread.
                                callback.onDataChange(file, sum, false);
                            }
                        }
                        ok = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }
                // False when stopDownLoad has cancelled or replaced this call, so a stopped
                // download neither marks its row nor starts the next.
                if (!finished(call)) {
                    return;
                }
                if (ok) {
                    DbManger dbManger = new DbManger(DownloadService_.this);
                    if (dbManger.checkFileById(file.getId())) {
                        dbManger.update(file);
                    }
                    if (callback != null) {
                        // Completion passes size 0, so listeners should read the size only while
                        // overState is false.
                        callback.onDataChange(file, 0, true);
                    }
                    checkDownLoad();
                } else {
                    new java.io.File(savePath).delete();
                }
            }
        });
    }

    /** Clears the running state if call is still the current download; false when it was stopped. */
    private synchronized boolean finished(Call call) {
        if (call != currentCall) {
            return false;
        }
        currentCall = null;
        isDownloading = false;
        return true;
    }

    /** Stops the running download and goes on with the next file of the list. */
    public void stopDownLoad() {
        synchronized (this) {
            if (currentCall != null) {
                currentCall.cancel();
                currentCall = null;
            }
            isDownloading = false;
        }
        checkDownLoad();
    }
}

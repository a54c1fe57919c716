/*
 * Contract for a downloader that starts a download from an IRequest, can cancel it, reports sizes
 * and response code, and checks per URL whether a download is running.
 */
package com.telredex.linker.network.core;

public interface IDownload {

    enum Unit {
        KB, MB, GB
    }

    void download(IRequest iRequest);

    void cancel();

    /**
     * 下载的文件体积
     */
    int getDownloadSize();

    double getFormatSize(int byteSize, Unit unit);

    /**
     * 文件体积
     */
    int getSize();

    int getResponseCode();

    boolean isDownloading(String url);
}

package com.telredex.linker.config;

/**
 * description：App数据的状态值
 */
public class AppStatus {

    /**
     * 回收站
     */
    public static final int STATUS_RECYCLE = -1;

    /**
     * 正常
     */
    public static final int STATUS_NORMAL = 1;
}

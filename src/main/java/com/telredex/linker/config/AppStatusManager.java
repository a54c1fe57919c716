package com.telredex.linker.config;

/**
 * Holds the app's start state: -1 until the splash screen has run in this process (the process
 * was recreated by the system), then {@link AppStatus#STATUS_NORMAL}.
 */
public class AppStatusManager {

    private static final AppStatusManager INSTANCE = new AppStatusManager();

    private int appStatus = AppStatus.STATUS_RECYCLE;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}

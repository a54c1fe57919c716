// Stand-in for Umeng share (com.umeng.socialize), not served by any registry here: WeChat, the only
// platform the app signs in with, is reported as not installed, so the app takes its own branch for that.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}

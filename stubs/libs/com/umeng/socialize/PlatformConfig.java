// Stand-in for Umeng share (com.umeng.socialize), not served by any registry here: WeChat, the only
// platform the app signs in with, is reported as not installed, so the app takes its own branch for that.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinId, weixinSecret, wxFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}

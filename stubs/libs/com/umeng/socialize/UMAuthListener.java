// Stand-in for Umeng share (com.umeng.socialize), not served by any registry here: WeChat, the only
// platform the app signs in with, is reported as not installed, so the app takes its own branch for that.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}

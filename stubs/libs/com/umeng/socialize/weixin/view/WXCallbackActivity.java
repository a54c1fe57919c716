// Stand-in for Umeng share (com.umeng.socialize), not served by any registry here: WeChat, the only
// platform the app signs in with, is reported as not installed, so the app takes its own branch for that.
// WeChat never calls back here, so the activity closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

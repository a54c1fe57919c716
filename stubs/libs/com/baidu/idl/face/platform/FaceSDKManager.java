// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), not served by any registry here (a vendor
// download with a native face engine): there is no camera or face engine here; initialize keeps the licence
// names and reports success on the main looper, so the app's own liveness screens can be reached.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();
    private String licenseId, licenseFile;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        faceConfig = config;
    }

    public void initialize(Context context, String licenseId, String licenseFile, IInitCallback callback) {
        this.licenseId = licenseId;
        this.licenseFile = licenseFile;
        new Handler(Looper.getMainLooper()).post(callback::initSuccess);
    }
}

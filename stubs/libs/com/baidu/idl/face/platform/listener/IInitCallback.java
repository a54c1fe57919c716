// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), not served by any registry here (a vendor
// download with a native face engine): see FaceSDKManager.
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}

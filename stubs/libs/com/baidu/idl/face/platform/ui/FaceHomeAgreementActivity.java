// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), not served by any registry here (a vendor
// download with a native face engine): the SDK's face-verification agreement screen, shown as plain text.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class FaceHomeAgreementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("人脸验证协议");
        setContentView(text);
    }
}

// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), not served by any registry here (a vendor aar that
// sends images to the Baidu OCR service): no OCR service or engine can be reached from these
// machines, so initAccessToken hands out a local token and every recognition answers, on the main looper,
// with an OCRError: 216200 when the image file is missing, 282000 when nothing can be read from it.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.File;
import java.util.UUID;

public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AccessToken token;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        if (token == null) token = new AccessToken(UUID.randomUUID().toString());
        main.post(() -> listener.onResult(token));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        fail(params.getImageFile(), listener);
    }

    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        fail(params.getImageFile(), listener);
    }

    private void fail(File image, OnResultListener<?> listener) {
        OCRError error = image == null || !image.isFile()
                ? new OCRError(216200, "image file not found: " + image)
                : new OCRError(282000, "no text could be read from " + image.getName());
        main.post(() -> listener.onError(error));
    }
}

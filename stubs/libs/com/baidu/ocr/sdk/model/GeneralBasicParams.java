// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), not served by any registry here (a vendor aar that
// sends images to the Baidu OCR service): see OCR.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {
    private File imageFile;
    private boolean detectLanguage;

    public File getImageFile() { return imageFile; }
    public void setImageFile(File imageFile) { this.imageFile = imageFile; }
    public boolean isDetectLanguage() { return detectLanguage; }
    public void setDetectLanguage(boolean detectLanguage) { this.detectLanguage = detectLanguage; }
}

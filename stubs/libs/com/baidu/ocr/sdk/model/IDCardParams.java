// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), not served by any registry here (a vendor aar that
// sends images to the Baidu OCR service): see OCR.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    private File imageFile;
    private String idCardSide;
    private boolean detectDirection;

    public File getImageFile() { return imageFile; }
    public void setImageFile(File imageFile) { this.imageFile = imageFile; }
    public String getIdCardSide() { return idCardSide; }
    public void setIdCardSide(String idCardSide) { this.idCardSide = idCardSide; }
    public boolean getDetectDirection() { return detectDirection; }
    public void setDetectDirection(boolean detectDirection) { this.detectDirection = detectDirection; }
}

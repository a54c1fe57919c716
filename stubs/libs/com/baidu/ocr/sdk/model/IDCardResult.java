// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), not served by any registry here (a vendor aar that
// sends images to the Baidu OCR service): the fields read from an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    public String idNumber, name, signDate, expiryDate, issueAuthority;

    public String getIdNumber() { return idNumber; }
    public String getName() { return name; }
    public String getSignDate() { return signDate; }
    public String getExpiryDate() { return expiryDate; }
    public String getIssueAuthority() { return issueAuthority; }
}

// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), not served by any registry here (a vendor aar that
// sends images to the Baidu OCR service): one recognised line of text.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private final String words;

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}

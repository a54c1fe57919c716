// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), not served by any registry here (a vendor aar that
// sends images to the Baidu OCR service): the lines of text recognised in an image.
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class GeneralResult {
    private final List<WordSimple> wordList = new ArrayList<>();

    public List<WordSimple> getWordList() {
        return wordList;
    }
}

// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), not served by any registry here: written from the app's callers.
package com.kongzue.dialog.util;

public class TextInfo {
    private int fontColor = 1;

    public TextInfo setFontColor(int color) {
        fontColor = color;
        return this;
    }

    /** 1 means no colour was set. */
    public int getFontColor() {
        return fontColor;
    }
}

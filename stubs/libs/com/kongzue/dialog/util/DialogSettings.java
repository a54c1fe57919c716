// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), not served by any registry here: the global
// settings the app sets; the menus and dialogs read the text colours.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE { STYLE_IOS }

    public static STYLE style;
    public static TextInfo menuTextInfo;
    public static TextInfo buttonTextInfo;
    public static TextInfo buttonPositiveTextInfo;
    public static TextInfo menuTitleInfo;
}

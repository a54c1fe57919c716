/*
 * Installs two filters on a text field. The first drops disallowed characters from each insertion,
 * then the length filter caps the field at maxLength.
 */
package com.telredex.linker.utils.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Input limits for text fields.
 */
public class MyTextUtils {
    private static final String SPECIAL = "`~!@#$%^&*+=|{}':;\\[\\]<>/?！@#￥%…&*——+|{}【】‘；：”“’？";

    /** Keeps emoji and special characters out of the field and caps it at maxLength characters. */
    public static void setEditTextInhibitInputSpeChat(EditText editText, int maxLength) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                // A character is dropped if it appears in SPECIAL, if it is a surrogate half,
                // which removes every character outside the basic plane, or if it is classed as
                // OTHER_SYMBOL.
                if (SPECIAL.indexOf(c) >= 0 || type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    changed = true;
                } else {
                    sb.append(c);
                }
            }
            // Returning null keeps the insertion exactly as typed. A filtered string replaces the
            // insertion only when at least one character was dropped.
            return changed ? sb.toString() : null;
        };
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }
}

package com.telredex.linker.utils;

import android.text.TextUtils;

/**
 * Validation and masking of user data.
 */
public class AppValidationMgr {
    /** A mobile number, or a landline such as 010-12345678. */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone)
                && (phone.matches("^1[3-9]\\d{9}$") || phone.matches("^0\\d{2,3}-?\\d{7,8}$"));
    }

    /** Keeps the first front and last end characters, stars in between. */
    public static String numberMask(String text, int front, int end) {
        if (TextUtils.isEmpty(text) || text.length() <= front + end) return text;
        StringBuilder sb = new StringBuilder(text.substring(0, front));
        for (int i = front; i < text.length() - end; i++) sb.append('*');
        return sb.append(text.substring(text.length() - end)).toString();
    }
}

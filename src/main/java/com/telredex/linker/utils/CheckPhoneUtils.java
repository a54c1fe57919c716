package com.telredex.linker.utils;

import android.text.TextUtils;

/**
 * Checks for mainland mobile numbers: 11 digits starting 13x-19x.
 */
public class CheckPhoneUtils {
    public static boolean isMobileNO(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isMobile(String phone) {
        return isMobileNO(phone == null ? null : phone.trim());
    }
}

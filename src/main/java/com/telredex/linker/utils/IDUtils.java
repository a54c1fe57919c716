package com.telredex.linker.utils;

import android.text.TextUtils;

/**
 * Resident ID numbers and password format.
 */
public class IDUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /** An 18-character ID (17 digits and a valid check character) or an old 15-digit one. */
    public static boolean isIDNumber(String id) {
        if (TextUtils.isEmpty(id)) return false;
        if (id.matches("^\\d{15}$")) return true;
        if (!id.matches("^\\d{17}[0-9Xx]$")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }

    /** 6 to 12 characters holding both letters and digits. */
    public static boolean matchSymbol(String password) {
        return password != null && password.matches("^(?=.*[A-Za-z])(?=.*\\d).{6,12}$");
    }
}

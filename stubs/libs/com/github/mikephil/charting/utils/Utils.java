// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here: written from the app's callers.
package com.github.mikephil.charting.utils;

import java.util.Locale;

public class Utils {
    /** The number with digitCount decimals, with thousands separators if asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        return String.format(Locale.US, separateThousands ? "%,." + digitCount + "f" : "%." + digitCount + "f", number);
    }
}

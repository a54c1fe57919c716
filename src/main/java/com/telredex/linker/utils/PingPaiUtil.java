/*
 * Tells whether a task string is a plain integer strictly between 900 and 1000.
 */
package com.telredex.linker.utils;

public class PingPaiUtil {

    public static boolean isPingPaiTask(String task) {
        if (task != null) {
            try {
                // Example: "950" gives true, while "900", "1000", "abc" and null give false.
                int i = Integer.parseInt(task);
                return (i < 1000 && i > 900);
            } catch (NumberFormatException nfe) {
                return false;
            }
        } else {
            return false;
        }
    }
}

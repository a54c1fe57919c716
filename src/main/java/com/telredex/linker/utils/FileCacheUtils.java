/*
 * Measures and empties cache directories by walking the file tree recursively: folderSize sums
 * file lengths, and delete removes children before their parent so that a directory is empty when
 * its own delete runs.
 */
package com.telredex.linker.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of cache folders.
 */
public class FileCacheUtils {
    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null for a directory that cannot be read, which then counts as 0
        // bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += folderSize(child);
        }
        return size;
    }

    /** The folder's size as "0K", "12.50KB", "3.20MB" or "1.05GB". */
    public static String getCacheSize(File file) {
        double kb = folderSize(file) / 1024.0;
        // Fewer than 1024 bytes reports "0K"; 5242880 bytes is 5120 KB and prints "5.00MB".
        if (kb < 1) return "0K";
        if (kb < 1024) return String.format(Locale.CHINA, "%.2fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.CHINA, "%.2fMB", mb);
        return String.format(Locale.CHINA, "%.2fGB", mb / 1024);
    }

    /** Deletes everything inside the folder (or the file), and the folder itself when asked. */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        if (TextUtils.isEmpty(path)) return;
        delete(new File(path), deleteThisPath);
    }

    private static void delete(File file, boolean deleteThis) {
        if (!file.exists()) return;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                // Children are always removed, even when the top folder itself is kept.
                for (File child : children) delete(child, true);
            }
        }
        // A plain file is deleted even when deleteThis is false; the results of delete are not
        // checked.
        if (deleteThis || file.isFile()) file.delete();
    }
}

package com.telredex.linker.utils.download;

import android.content.Context;

import java.io.File;

/**
 * Where the download list keeps its files.
 */
public class DownLoadManager {

    /** The download folder, ending with "/". */
    public static String getBasePath(Context context) {
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }
}

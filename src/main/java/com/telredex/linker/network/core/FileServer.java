package com.telredex.linker.network.core;

import android.content.Context;

import java.io.File;

/**
 * The framework's file folder (files/download), where downloads are kept.
 */
public class FileServer implements AppServer {

    private File mFileDir;

    @Override
    public void initServer(Context context) {
        mFileDir = new File(context.getFilesDir(), "download");
        if (!mFileDir.exists()) {
            mFileDir.mkdirs();
        }
    }
}

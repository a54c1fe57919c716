/*
 * Creates the net folder inside the app cache directory when initialised. mkdirs also builds any
 * missing parents, and its result is ignored.
 */
package com.telredex.linker.network.core;

import android.content.Context;

import java.io.File;

/**
 * The framework's cache folder (cache/net).
 */
public class CacheServer implements AppServer {

    private File mCacheDir;

    @Override
    public void initServer(Context context) {
        mCacheDir = new File(context.getCacheDir(), "net");
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
    }
}

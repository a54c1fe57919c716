package com.telredex.linker.network.core;

import android.content.Context;

/**
 * The framework's service server; the app starts no framework services, so it keeps only the
 * context.
 */
public class ServiceServer implements AppServer {

    private Context mContext;

    @Override
    public void initServer(Context context) {
        mContext = context;
    }
}

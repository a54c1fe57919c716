package com.telredex.linker.network.core;

import android.content.Context;

/**
 * The framework's security server; request signing is done by network.sign.Sign, so it keeps
 * only the context.
 */
public class SecurityServer implements AppServer {

    private Context mContext;

    @Override
    public void initServer(Context context) {
        mContext = context;
    }
}

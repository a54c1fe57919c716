package com.telredex.linker.network.http;

import android.content.Context;

import com.telredex.linker.network.core.AppServer;

/**
 * Entry to the network framework's servers. The first lookup initialises every registered server
 * with the application context.
 */
public class FrameContext {

    private static RegisterServer sRegisterServer;

    public static synchronized AppServer getServer(Context context, String key) {
        if (sRegisterServer == null) {
            sRegisterServer = new RegisterServer();
            sRegisterServer.initServer(context.getApplicationContext());
        }
        return sRegisterServer.getServer(key);
    }
}

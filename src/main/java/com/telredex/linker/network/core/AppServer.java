package com.telredex.linker.network.core;

import android.content.Context;

/**
 * <pre>
 *     desc   : 网络框架初始化用类
 * </pre>
 */
public interface AppServer {

    /**
     * Sets up the network layer with the given context.
     */
    void initServer(Context mContext);

}

/*
 * Keeps a static table from string keys to wrapper objects that build app server instances. The
 * static initializer fills it with seven entries before any instance exists. initServer() fetches
 * every registered server through its wrapper's get() and initializes it with the given context.
 * getServer() returns the server for a known key and null otherwise. Each wrapper's create()
 * override names the concrete server class it builds.
 */
package com.telredex.linker.network.http;

import android.content.Context;

import com.telredex.linker.network.core.ActivityServer;
import com.telredex.linker.network.core.AppServer;
import com.telredex.linker.network.core.CacheServer;
import com.telredex.linker.network.core.FileServer;
import com.telredex.linker.network.core.HttpServer;
import com.telredex.linker.network.core.SQLiteServer;
import com.telredex.linker.network.core.SecurityServer;
import com.telredex.linker.network.core.ServiceServer;

import java.util.HashMap;
import java.util.Map;

public class RegisterServer {
    /**
     * The table is static, so all RegisterServer instances share it. Being a HashMap, it is
     * iterated in hash order, not registration order.
     */
    private static final Map<String, ZSingleton<AppServer>> ALL_SERVER = new HashMap<>();

    /**
     * put replaces an earlier wrapper registered under the same key.
     */
    private static <T> void registerServer(String key, ZSingleton<AppServer> value) {
        ALL_SERVER.put(key, value);
    }

    static {
        registerServer("app_activity_server", new ZSingleton<AppServer>() {
            @Override
            protected AppServer create() {
                return new ActivityServer();
            }
        });
        registerServer("app_service_server", new ZSingleton<AppServer>() {
            @Override
            protected AppServer create() {
                return new ServiceServer();
            }
        });
        registerServer("app_http_server", new ZSingleton<AppServer>() {
            @Override
            protected AppServer create() {
                return new HttpServer();
            }
        });
        registerServer("app_file_server", new ZSingleton<AppServer>() {
            @Override
            protected AppServer create() {
                return new FileServer();
            }
        });
        registerServer("app_sqlite_server", new ZSingleton<AppServer>() {
            @Override
            protected AppServer create() {
                return new SQLiteServer();
            }
        });
        registerServer("app_cache_server", new ZSingleton<AppServer>() {
            @Override
            protected AppServer create() {
                return new CacheServer();
            }
        });
        registerServer("app_security_server", new ZSingleton<AppServer>() {
            @Override
            protected AppServer create() {
                return new SecurityServer();
            }
        });
    }

    /**
     * 服务初始化
     */
    public void initServer(Context application) {
        // Servers are initialized in HashMap order, so no server's initServer may rely on another
        // having run first.
        for (String key : ALL_SERVER.keySet()) {
            AppServer appServer = ALL_SERVER.get(key).get();
            appServer.initServer(application);
        }
    }

    /**
     * 获取服务
     */
    public AppServer getServer(String key) {
        // The check keeps get() from being called on a missing entry. An unknown or misspelled key
        // returns null, which callers that cast the result must handle.
        if (ALL_SERVER.containsKey(key)) {
            return ALL_SERVER.get(key).get();
        }
        return null;
    }
}

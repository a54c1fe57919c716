/*
 * Holds cookies in memory in insertion order, keyed so that a cookie with the same secure flag,
 * domain, path and name replaces the earlier one. All methods are synchronized on the cache.
 * Iteration hands out a snapshot, so callers may remove cookies while looping.
 */
package com.telredex.linker.api.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/**
 * In-memory cookies, one per name, domain and path: a newer cookie replaces the older one.
 */
public class SetCookieCache implements Iterable<Cookie> {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(key(cookie), cookie);
        }
    }

    public synchronized void clear() {
        cookies.clear();
    }

    @Override
    public synchronized Iterator<Cookie> iterator() {
        // The copy means a remove or addAll during the loop cannot disturb the caller's iteration.
        return new ArrayList<>(cookies.values()).iterator();
    }

    public synchronized void remove(Cookie cookie) {
        cookies.remove(key(cookie));
    }
}

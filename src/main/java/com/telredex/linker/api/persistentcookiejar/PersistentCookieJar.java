/*
 * Gives OkHttp a cookie jar that keeps every cookie in a SetCookieCache for lookups and also
 * writes persistent cookies through a SharedPrefsCookiePersistor. The constructor fills the cache
 * from storage, and each response adds its cookies to both stores. Each request lookup first
 * removes expired cookies from both stores, then returns the cookies that match the URL. Every
 * public method is synchronized on the jar, so a lookup never runs halfway through a save.
 */
package com.telredex.linker.api.persistentcookiejar;

import com.telredex.linker.api.persistentcookiejar.cache.SetCookieCache;
import com.telredex.linker.api.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept in memory and, for the ones with an expiry date, in preferences, so a login
 * cookie survives a restart.
 */
public class PersistentCookieJar implements ClearableCookieJar {

    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        // Without this step, a new jar would start with an empty cache even though stored cookies
        // exist.
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Session cookies go into the cache too, so they are sent for the rest of this jar's life.
        // A cookie with the same key replaces the earlier one.
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            // persistent() is true only for cookies that came with an expiry, so session cookies
            // are kept in memory only.
            if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        persistor.saveAll(persistent);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Removing during this loop works because the cache's iterator walks a copy of its values.
        for (Cookie cookie : cache) {
            // For example, expiresAt 1000 with now 2000 drops the cookie from both the cache and
            // storage, whether or not it matches the URL.
            if (cookie.expiresAt() < now) {
                expired.add(cookie);
                cache.remove(cookie);
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        persistor.removeAll(expired);
        return valid;
    }

    /** Drops the session cookies, keeping the persisted ones. */
    @Override
    public synchronized void clearSession() {
        // Session cookies were never saved, so rebuilding the cache from storage leaves only the
        // stored cookies.
        cache.clear();
        cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }
}

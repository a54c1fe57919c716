/*
 * Stores cookies as JSON strings in a private preferences file. Each cookie sits under the same
 * secure-flag, domain, path and name key that SetCookieCache uses, so saving a cookie overwrites
 * the stored one with the same identity. loadAll decodes every entry and skips any that fail to
 * decode. saveAll and removeAll gather their changes in one editor and apply them together. encode
 * and decode define the only storage format, so their field names must stay in step.
 */
package com.telredex.linker.api.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Keeps persistent cookies in the "CookiePersistence" preferences, one JSON entry per cookie.
 */
public class SharedPrefsCookiePersistor {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    private static String key(Cookie cookie) {
        // This must match SetCookieCache.key, because removeAll finds stored entries only by
        // rebuilding the same key.
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    public List<Cookie> loadAll() {
        List<Cookie> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // String.valueOf turns any non-string entry into text, and decode then rejects
            // anything that is not this JSON.
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                list.add(cookie);
            }
        }
        return list;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), encode(cookie));
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following loadAll already sees the change.
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    private static String encode(Cookie c) {
        try {
            JSONObject o = new JSONObject();
            o.put("name", c.name());
            o.put("value", c.value());
            // The expiry is stored as epoch milliseconds so decode can read it back with getLong.
            o.put("expiresAt", c.expiresAt());
            o.put("domain", c.domain());
            o.put("path", c.path());
            o.put("secure", c.secure());
            o.put("httpOnly", c.httpOnly());
            // hostOnly is saved so decode can choose between hostOnlyDomain and domain when
            // rebuilding the cookie.
            o.put("hostOnly", c.hostOnly());
            return o.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static Cookie decode(String s) {
        try {
            JSONObject o = new JSONObject(s);
            Cookie.Builder b = new Cookie.Builder()
                    .name(o.getString("name"))
                    .value(o.getString("value"))
                    .expiresAt(o.getLong("expiresAt"))
                    .path(o.getString("path"));
            // A host-only domain matches only that exact host, while domain also matches its
            // subdomains.
            if (o.getBoolean("hostOnly")) {
                b.hostOnlyDomain(o.getString("domain"));
            } else {
                b.domain(o.getString("domain"));
            }
            if (o.getBoolean("secure")) {
                b.secure();
            }
            if (o.getBoolean("httpOnly")) {
                b.httpOnly();
            }
            return b.build();
        } catch (Exception e) {
            // A missing key, a wrong type or text that is not JSON all end here, and loadAll skips
            // the entry.
            return null;
        }
    }
}

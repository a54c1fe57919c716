/*
 * Extends OkHttp's CookieJar with two clearing operations that callers can invoke.
 */
package com.telredex.linker.api.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar{
    void clear();
    void clearSession();
}

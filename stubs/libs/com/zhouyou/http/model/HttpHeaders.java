// Stand-in for EasyHttp (com.zhouyou.http.model.HttpHeaders), not served by any registry here.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public void putAll(HttpHeaders headers) {
        headersMap.putAll(headers.headersMap);
    }

    /** The platform's HTTP agent string, as the system's own HTTP stack sends it. */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null || agent.isEmpty() ? "Dalvik/2.1.0 (Linux; U; Android)" : agent;
    }
}

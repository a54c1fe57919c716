package com.telredex.linker.network.bean;

/**
 * <pre>
 *     desc   : 请求的 Cookies 参数类
 * </pre>
 */
public class HttpCookieBean extends HttpBean {

    public HttpCookieBean(String key, String value) {
        super(key, value);
    }

    /**
     * Prints the key and value separated by two spaces, e.g. "sid  abc".
     */
    @Override
    public String toString() {
        return key + "  " + value;
    }
}

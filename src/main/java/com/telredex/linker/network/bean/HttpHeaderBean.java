package com.telredex.linker.network.bean;

/**
 * <pre>
 *     desc   : 请求中的 header (请求头类)
 * </pre>
 */
public class HttpHeaderBean extends HttpBean {

    public HttpHeaderBean(String key, String value) {
        super(key, value);
    }

    /**
     * Prints the key and value separated by two spaces.
     */
    @Override
    public String toString() {
        return key + "  " + value;
    }
}

package com.telredex.linker.network.bean;

/**
 * <pre>
 *     desc   : 请求中的 params (参数类)
 * </pre>
 */
public class HttpParamsBean extends HttpBean {

    public HttpParamsBean(String key, String value) {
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

package com.telredex.linker.network.bean;

/**
 * <pre>
 *     desc   : 请求中的 params (参数类)
 * </pre>
 */
public class HttpBaseParams extends HttpBean {

    /**
     * Unlike HttpParamsBean, this keeps HttpBean's toString.
     */
    public HttpBaseParams(String key, String value) {
        super(key, value);
    }

}

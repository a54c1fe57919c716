package com.telredex.linker.network.bean;

/**
 * A request key/value pair; subclasses say where it goes (params, header, cookie).
 */
public abstract class HttpBean {

    public String key;
    public String value;

    public HttpBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}

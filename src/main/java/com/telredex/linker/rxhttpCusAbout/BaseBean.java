/*
 * Wraps any payload type with a meta status. meta starts as an empty MetaBean, so getMeta returns
 * non-null unless setMeta(null) is called.
 */
package com.telredex.linker.rxhttpCusAbout;

/**
 * 服务器返回的外层结构 {data, meta}
 */
public class BaseBean<T> {
    private T data;
    private MetaBean meta = new MetaBean();

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }
}

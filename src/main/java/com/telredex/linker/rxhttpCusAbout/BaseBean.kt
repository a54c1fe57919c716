package com.telredex.linker.rxhttpCusAbout

/**
 * 服务器返回的外层结构 {data, meta}
 */
class BaseBean<T> {
    var data: T? = null
    var meta: MetaBean = MetaBean()
}

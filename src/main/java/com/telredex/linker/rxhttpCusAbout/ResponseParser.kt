/*
 * Parses an HTTP response into a BaseBean wrapper and returns its data payload. It throws
 * ParseException with the server's code and message when the call failed or no data came back.
 */
package com.telredex.linker.rxhttpCusAbout

import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter
import java.io.IOException
import java.lang.reflect.Type

open class ResponseParser<T> : TypeParser<T> {


    protected constructor() : super()

    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        val data: BaseBean<out Any> = Converter.convertTo(response, BaseBean::class, *types!!)
        var t = data.data

        /*适配一下特殊的，服务器返回的data字段为空的情况*/
        if (t == null && types!![0] === String::class.java) {
            t = data.meta.message
        }
        if (!data.meta.isSuccess || t == null) throw ParseException(data.meta.code.toString(), data.meta.message, response)
        return t as T
    }

}

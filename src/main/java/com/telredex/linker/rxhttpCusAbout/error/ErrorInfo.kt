/*
 * Reads the code and message of a failed request's throwable once, at construction; show displays
 * that message through Tip.
 */
package com.telredex.linker.rxhttpCusAbout.error

import com.telredex.linker.utils.Tip

/**
 * 请求失败的信息：状态码和提示文字（见 MyThrowable 的 code / msg）
 */
class ErrorInfo(val throwable: Throwable) {
    val errorCode: Int = throwable.code
    val errorMsg: String = throwable.msg

    fun show() {
        Tip.show(errorMsg)
    }
}

package com.telredex.linker.rxhttpCusAbout

import com.google.gson.annotations.SerializedName

/**
 * 返回结果的状态 {code, message, success}
 */
class MetaBean {
    var code: Int = 0
    var message: String? = null

    @SerializedName("success")
    var isSuccess: Boolean = false
}

package com.telredex.linker.rxhttpCusAbout

import com.google.gson.annotations.SerializedName

/**
 * 分页数据 data: {pageNo, pageSize, count, lastPage, list}
 */
class PageList<T> {
    var pageNo: Int = 0
    var pageSize: Int = 0
    var count: Int = 0

    @SerializedName("lastPage")
    var isLastPage: Boolean = false
    var list: MutableList<T> = ArrayList()
}

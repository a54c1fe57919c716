/*
 * Decides whether a file belongs to a selected product: a match on product id in
 * SELECT_PRODUCT_LIST wins first, and a match on product name in SELECT_PRODUCT_LIST_BYFILE is
 * tried second.
 */
@file:JvmName("ContrainFAndFKt")

package com.telredex.linker.functional.utils

import com.telredex.linker.config.AppConst
import com.telredex.linker.utils.bean.File

fun containByTaskFile(file: File): Boolean {
    for (i in AppConst.SELECT_PRODUCT_LIST.indices) {
        if (AppConst.SELECT_PRODUCT_LIST[i].id == file.productId)
            return true
    }
    for (i in AppConst.SELECT_PRODUCT_LIST_BYFILE.indices) {
        // Entries with a null name are skipped, so a file with a null productName never matches by
        // name.
        if (AppConst.SELECT_PRODUCT_LIST_BYFILE[i].productName != null
            && AppConst.SELECT_PRODUCT_LIST_BYFILE[i].productName == file.productName
        )
            return true
    }
    return false
}

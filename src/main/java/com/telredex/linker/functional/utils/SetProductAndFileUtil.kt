/*
 * Fills the product and file labels from shared lists in AppConst. File entries that
 * containByTaskFile rejects are turned into products and appended to SELECT_PRODUCT_LIST_BYFILE.
 * Products without a productName are then removed from that list. The product label shows one name
 * when there is exactly one product in total, or the total count when there are more. The file row
 * is shown only for a non-empty file list.
 */
package com.telredex.linker.functional.utils

import android.view.View
import android.widget.TextView
import com.telredex.linker.config.AppConst
import com.telredex.linker.utils.bean.Product

fun setPAndF(tvProduct: TextView, tvFile: TextView, rlFile: View) {
    //区分哪些是从文件过来的型号，哪些是从产品库直接过来的
    for (i in 0 until AppConst.PRODUCT_FLIELIST.size) {
        val file = AppConst.PRODUCT_FLIELIST[i]
        if (!containByTaskFile(file)) {
            val product = Product()
            product.id = file.productId
            product.productName = file.productName
            product.productFactory = file.productFactory
            // SELECT_PRODUCT_LIST_BYFILE is not cleared here, so each call appends to whatever it
            // already holds.
            AppConst.SELECT_PRODUCT_LIST_BYFILE.add(product)
        }
    }
    //处理一下，如果是自己填的产品型号，没有productName，则不展示到产品栏里
    if (AppConst.SELECT_PRODUCT_LIST_BYFILE.size > 0) {
        var i = 0
        while (i < AppConst.SELECT_PRODUCT_LIST_BYFILE.size) {
            if (AppConst.SELECT_PRODUCT_LIST_BYFILE[i].productName == null) {
                AppConst.SELECT_PRODUCT_LIST_BYFILE.removeAt(i)
                // Stepping back undoes the following increment, so the element that removeAt
                // shifted into this index is checked too.
                i--
            }
            i++
        }
    }
    // When both lists are empty, tvProduct keeps its current text.
    if (AppConst.SELECT_PRODUCT_LIST.size + AppConst.SELECT_PRODUCT_LIST_BYFILE.size != 0) {
        if (AppConst.SELECT_PRODUCT_LIST.size + AppConst.SELECT_PRODUCT_LIST_BYFILE.size == 1) {
            if (AppConst.SELECT_PRODUCT_LIST.size == 0) {
                // Example: 0 selected products and 1 from files shows that file product's name.
                tvProduct.text = (AppConst.SELECT_PRODUCT_LIST_BYFILE[0].productName)
            } else {
                tvProduct.text = (AppConst.SELECT_PRODUCT_LIST[0].productName)
            }
        } else if (AppConst.SELECT_PRODUCT_LIST.size + AppConst.SELECT_PRODUCT_LIST_BYFILE.size > 1) {
            // Example: 2 selected products and 1 from files shows "3".
            tvProduct.text =
                ((AppConst.SELECT_PRODUCT_LIST.size + AppConst.SELECT_PRODUCT_LIST_BYFILE.size).toString())
        }
    }
    rlFile.visibility = if (AppConst.PRODUCT_FLIELIST.size > 0) View.VISIBLE else View.GONE
    tvFile.text = "${AppConst.PRODUCT_FLIELIST.size}"
}

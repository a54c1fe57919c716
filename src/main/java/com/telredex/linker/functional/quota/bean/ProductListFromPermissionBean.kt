/*
 * Immutable data-class value holding a single list of BaseProduct items.
 */
package com.telredex.linker.functional.quota.bean

import com.telredex.linker.functional.common.BaseProduct

data class ProductListFromPermissionBean(
    val productList: List<BaseProduct>,
)

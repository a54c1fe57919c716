/*
 * Exposes one constant integer, 300, through a shared object property.
 */
package com.telredex.linker.utils

/**
 *
 * 公共状态码：部门树
 *
 */
object TelredexCode {
    val deptTreeCode=300
}

package com.telredex.linker.rxhttpCusAbout.error

/**
 * 函数形式的 code / msg（见 MyThrowable），供 e.getCode()、e.getMsg()、getMsg(e) 调用
 */
fun Throwable.getCode(): Int = code

fun Throwable.getMsg(): String = msg

@JvmName("msgOf")
fun getMsg(e: Throwable): String = e.msg

/*
 * A stateless RxJava error consumer whose only action is printing the throwable's stack trace.
 */
package com.telredex.linker.functional.new_edition.fragment

import io.reactivex.rxjava3.functions.Consumer

object PersonTaskErrorPrinter : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}

/*
 * An RxJava mapping that shifts each Long by a fixed offset: with startTime 10, input 5 yields 15.
 */
package com.telredex.linker.functional.new_edition.fragment

import io.reactivex.rxjava3.functions.Function

class PersonTaskStartTime(val startTime: Int) : Function<Long, Long> {

    override fun apply(aLong: Long): Long {
        return aLong + startTime
    }
}

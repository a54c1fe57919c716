package com.telredex.linker.functional.main

import android.app.Application

/**
 * An application that remembers whether the "pictures of the first sign-out" hint was already
 * shown in this process.
 */
open class LinearApplication : Application() {
    var isHintOfSameCreateTimePic: Boolean? = false
}

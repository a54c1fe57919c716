package com.telredex.linker.functional.main

import android.app.Activity
import android.content.ContextWrapper
import java.util.WeakHashMap

/**
 * State kept for the lifetime of one activity (a context wrapping it): the reserved photos of a
 * feedback, by key name.
 */
class EventBusActivityScope private constructor(activity: Activity) : ContextWrapper(activity) {

    val imgReserves: MutableMap<String?, String?> = mutableMapOf()

    companion object {
        private val scopes = WeakHashMap<Activity, EventBusActivityScope>()

        @JvmStatic
        @Synchronized
        fun getInstance(activity: Activity?): EventBusActivityScope {
            requireNotNull(activity) { "no activity" }
            return scopes.getOrPut(activity) { EventBusActivityScope(activity) }
        }
    }
}

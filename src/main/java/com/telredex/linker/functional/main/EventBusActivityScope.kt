package com.telredex.linker.functional.main

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.os.Bundle
import java.util.WeakHashMap

/**
 * State kept for the lifetime of one activity (a context wrapping it): the reserved photos of a
 * feedback, by key name.
 */
class EventBusActivityScope private constructor(activity: Activity) : ContextWrapper(activity) {

    val imgReserves: MutableMap<String?, String?> = mutableMapOf()

    companion object {
        private val scopes = WeakHashMap<Activity, EventBusActivityScope>()

        private var cleanerRegistered = false

        private object ScopeCleaner : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                synchronized(Companion) { scopes.remove(activity) }
            }
        }

        @JvmStatic
        @Synchronized
        fun getInstance(activity: Activity?): EventBusActivityScope {
            requireNotNull(activity) { "no activity" }
            if (!cleanerRegistered) {
                activity.application?.let {
                    it.registerActivityLifecycleCallbacks(ScopeCleaner)
                    cleanerRegistered = true
                }
            }
            return scopes.getOrPut(activity) { EventBusActivityScope(activity) }
        }
    }
}

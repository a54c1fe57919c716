// Stand-in for PermissionHelper (com.master.permissionhelper), not served by any registry here: the
// Kotlin callers' form PermissionHelper(activity, *permissions, requestCode = 100).
@file:JvmName("PermissionHelperFactory")

package com.master.permissionhelper

import android.app.Activity

fun PermissionHelper(activity: Activity, vararg permissions: String, requestCode: Int = 100): PermissionHelper =
    PermissionHelper(activity, arrayOf(*permissions), requestCode)

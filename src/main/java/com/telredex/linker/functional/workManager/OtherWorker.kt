/*
 * Checks whether the device appears rooted (RootBeer) or is an emulator (EmulatorCheckUtil reading
 * system properties) and records the outcome in GlobalVar.isRoot. When either check holds, it
 * notifies EventBus subscribers and records an analytics event. The job always returns success.
 */
package com.telredex.linker.functional.workManager

import android.content.Context
import android.os.Build

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.scottyab.rootbeer.RootBeer
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.utils.AndroidUtils
import com.telredex.linker.utils.emulatorUtils.EmulatorCheckUtil
import com.umeng.analytics.MobclickAgent

import org.simple.eventbus.EventBus

class OtherWorker(
    context: Context,
    params: WorkerParameters
)  : Worker(context, params) {
    override fun doWork(): Result {
        val rootBeer = RootBeer(LinkerApplication.getInstance())
        val deviceIsEmulator = EmulatorCheckUtil.getSingleInstance().readSysProperty(
            LinkerApplication.getInstance(),
            null
        )
        //状态码：1 root，2 模拟器，3 两者皆是
        var root = 0
        // GlobalVar.isRoot is 1 in all three flagged cases, so only the local root code tells root
        // apart from emulator, and that code is used only in the analytics message.
        if (rootBeer.isRooted && deviceIsEmulator) {
            GlobalVar.isRoot = 1
            root = 3
        } else if (rootBeer.isRooted) {
            GlobalVar.isRoot = 1
            root = 1
        } else if (deviceIsEmulator) {
            GlobalVar.isRoot = 1
            root = 2
        } else {
            GlobalVar.isRoot = 0
            root = 0
        }
        if (GlobalVar.isRoot == 1) {
            // Posted under the tag eventbus_device_root, carrying the value 1, to any registered
            // subscriber.
            EventBus.getDefault()
                .post(GlobalVar.isRoot, "eventbus_device_root")
            // The event label joins the company code, user id and name, brand, model, app version
            // and device unique ID with underscores, then appends the status code.
            MobclickAgent.onEvent(
                LinkerApplication.getInstance(), "root_device",
                AppConst.currentCompanyCode + "_" +
                        AppConst.USER.id + "_" + AppConst.USER.name + "_" +
                        Build.BRAND + "_" + Build.MODEL + "_" + LinkerApplication.versionName + "_" +
                        AndroidUtils.getUniqueID(LinkerApplication.getInstance()) +
                        "，设备可能root/模拟器，状态码:$root"
            )
        }

        return Result.success()
    }


}

/*
 * Keeps a per-user set of in-progress task ids in shared preferences, with a second key holding
 * when the set was last saved. Every read goes through getTaskIdSet, which drops the whole set
 * once a full day has passed since that save time. Saves merge new ids into the current set and
 * reset the save time. Single-id deletes rewrite the set but keep the old save time, so expiry is
 * still counted from the last save.
 */
package com.telredex.linker.functional.utils

import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.SharedPreferencesUtil
import java.util.Calendar

object RecordTaskUtils {
    /**
     * Built once when the object is first used, so a later change of AppConst.USER.id does not
     * change the key.
     */
    private val key = "haveIngTask" + AppConst.USER.id
    private val keyTime = "timestamp_" + key

    /**
     * 保存进行中的taskId到本地
     */
    fun saveTaskIdSet(taskIds: Set<String>) {
        // Merging goes through getTaskIdSet, so ids from an expired set are cleared before the new
        // ones are added.
        val taskIdSet = getTaskIdSet().apply {
            addAll(taskIds)
        }
        SharedPreferencesUtil.saveSetData(LinkerApplication.getInstance(), key, taskIdSet)
        SharedPreferencesUtil.saveLongData(
            LinkerApplication.getInstance(),
            keyTime,
            Calendar.getInstance().timeInMillis
        )
        LogJ.w("保存了：$taskIds")
    }

    /**
     * 从本地获取进行中的taskIds
     */
    fun getTaskIdSet(): MutableSet<String> {
        // With no stored time the default is now, and now plus a day is still ahead, so the stored
        // set is returned. Example: a set saved at 10:00 is returned until 10:00 the next day.
        val lastTimestamp =
            SharedPreferencesUtil.getLongData(
                LinkerApplication.getInstance(),
                keyTime,
                Calendar.getInstance().timeInMillis
            )
        // 保存时间加一天，判断是否已过期
        val lastCalendar = Calendar.getInstance().apply { timeInMillis = lastTimestamp }
        lastCalendar.add(Calendar.DAY_OF_YEAR, 1)
        return if (Calendar.getInstance().before(lastCalendar)) {
            // 距保存时间不足一天
            SharedPreferencesUtil.getSetData(LinkerApplication.getInstance(), key)
        } else {
            // 已超过一天，清空
            delAllTaskIdSet()
            hashSetOf()
        }
    }

    /**
     * 删除本地的taskId
     */
    fun delTaskIdSet(taskId: String) {
        // Only the set is written here, so removing an id does not push back the one-day expiry.
        val taskIdSet = getTaskIdSet().apply {
            remove(taskId)
        }
        SharedPreferencesUtil.saveSetData(LinkerApplication.getInstance(), key, taskIdSet)
        LogJ.w("删除了：$taskId")
    }

    /**
     * 清空本地保存的taskIds
     */
    fun delAllTaskIdSet() {
        // Both keys are removed, so the next read finds no time and starts from an empty set.
        SharedPreferencesUtil.remove(LinkerApplication.getInstance(), key)
        SharedPreferencesUtil.remove(LinkerApplication.getInstance(), keyTime)
    }
}

/*
 * Stores in-progress task ids in one per-user preferences set, each entry written as a date, then
 * "&", then the id. This lets entries expire one by one instead of as a whole set. Saving prefixes
 * each id with the given time or today's date. getTaskIdSet drops entries dated before today and
 * writes the shorter set back. getToadyTaskIdSet keeps only entries dated today and writes
 * nothing. delTaskIdSet removes entries by the id after "&".
 */
package com.telredex.linker.functional.utils

import android.os.Build
import com.telredex.linker.config.AppConst
import com.telredex.linker.config.LinkerApplication
import com.telredex.linker.utils.CreateTimeUtils
import com.telredex.linker.utils.LogJ
import com.telredex.linker.utils.SharedPreferencesUtil
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

object RecordTaskUtils2 {
    private val key = "haveIngTask" + AppConst.USER.id

    /**
     * 保存进行中的taskId到本地
     */
    fun saveTaskIdSet(taskIds: Set<String>, time: String? = null) {
        // A non-empty time shorter than ten characters, the length of yyyy-MM-dd, makes the call
        // return without saving. Only the length is checked, not the format.
        if (!time.isNullOrEmpty() && time.length < 10) return

        val keyTime = if (time.isNullOrEmpty()) {
            getToday()
        } else {
            time
        }

        // Saving one id under two dates gives two separate entries, because the set compares whole
        // strings.
        val taskIdSet = getTaskIdSet().apply {
            taskIds.forEach { add("${keyTime}&$it") }
        }
        val result = SharedPreferencesUtil.saveSetData(LinkerApplication.getInstance(), key, taskIdSet)
        LogJ.w("${if (result) "保存成功了：" else "保存失败了："}$taskIdSet")
    }

    /**
     * 从本地获取进行中的taskIds
     */
    private fun getTaskIdSet(): MutableSet<String> {
        val queryKeys = SharedPreferencesUtil.getSetData(LinkerApplication.getInstance(), key)
        LogJ.w("获取最开始的任务id：$queryKeys")
        if (queryKeys.size == 0) return queryKeys

        val todayKey = getToday()
        val originalSize = queryKeys.size
        LogJ.w("删除之前 过期的任务id：$queryKeys")
        // An entry whose date prefix is shorter than ten characters also makes compareToDate
        // return -1, so it is removed as expired.
        queryKeys.removeIf { compareToDate(it.split("&")[0], todayKey) < 0 }
        LogJ.w("删除之后 过期的任务id：$queryKeys")
        // The set is written back only when pruning removed something, so a read with nothing
        // expired does no write.
        if (queryKeys.size != originalSize) {
            val set = LinkedHashSet<String>()
            set.addAll(queryKeys)
            val result = SharedPreferencesUtil.saveSetData(LinkerApplication.getInstance(), key, set)
            LogJ.w("${if (result) "保存成功了：" else "保存失败了："}$set")
        }
        return queryKeys
    }

    /**
     * 从本地获取进行中的今天的taskIds
     */
    fun getToadyTaskIdSet(): Set<String> {
        val queryKeys = SharedPreferencesUtil.getSetData(LinkerApplication.getInstance(), key)
        LogJ.w("获取今天最开始的任务id：$queryKeys")
        if (queryKeys.size == 0) return queryKeys
        val todayKey = getToday()
        val hashSet = mutableSetOf<String>().apply { addAll(queryKeys) }
        // Only an exact string match with today counts here. Future-dated entries are left out,
        // although getTaskIdSet keeps them.
        hashSet.removeIf { it.split("&")[0] != todayKey }
        LogJ.w("获取今天的任务id：$hashSet")
        return hashSet
    }

    /**
     * 删除本地的taskId
     * 同时清除已过期的数据
     */
    fun delTaskIdSet(taskId: String) {
        val taskIdSet = getTaskIdSet().apply {
            LogJ.w("删除之前的taskIds：$this")
            // Every entry carrying this id is removed, whatever its date.
            removeIf { it.split("&")[1] == taskId }
            LogJ.w("删除之后的taskIds：$this")
        }

        val set = LinkedHashSet<String>()
        set.addAll(taskIdSet)
        val result = SharedPreferencesUtil.saveSetData(LinkerApplication.getInstance(), key, set)
        LogJ.w("${if (result) "保存成功了：" else "保存失败了："}$set")
    }

    /**
     * 清空本地保存的taskIds
     */
    fun delAllTaskIdSet() {
        SharedPreferencesUtil.remove(LinkerApplication.getInstance(), key)
    }

    /**
     * 获得今天的日期
     */
    fun getToday(): String {
        // java.time is used from API 26. Older devices fall back to CreateTimeUtils.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        } else {
            CreateTimeUtils.getInstance().createCurrentTime_Day()
        }
    }

    /**
     * 比较两个日期的先后顺序
     */
    internal fun compareToDate(date1: String, date2: String): Int {
        // If either value is shorter than ten characters the result is -1, so the first date is
        // treated as earlier.
        if (date1.length < 10 || date2.length < 10) return -1
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // LocalDate.parse reads ISO yyyy-MM-dd. The result is negative, zero or positive as
            // date1 is before, equal to or after date2.
            LocalDate.parse(date1).compareTo(LocalDate.parse(date2))
        } else {
            // Both dates are parsed to midnight with the same pattern, so only the calendar day
            // affects the comparison.
            val calendar1 = Calendar.getInstance().apply {
                time = SimpleDateFormat("yyyy-MM-dd").parse(date1)
            }
            val calendar2 = Calendar.getInstance().apply {
                time = SimpleDateFormat("yyyy-MM-dd").parse(date2)
            }
            calendar1.compareTo(calendar2)
        }
    }
}

/*
 * Provides time helpers: a countdown built on RxJava interval emissions delivered on the main
 * thread, checks of whether a date string or epoch-millisecond value falls on the current local
 * day, and day-boundary timestamps in milliseconds in the device time zone. No state is shared
 * between the methods.
 */
package com.telredex.linker.functional.utils

import android.os.Build

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object TimeUtils {
    /**
     *    开始倒计时
     */
    fun startCountDown(seconds: Long,onTick : (left : Long)->Unit, onComplete :  ()->Unit): Disposable {
        // Emits 0 through seconds once per second, starting immediately, and maps each value to
        // the remaining count; for seconds = 3, onTick sees 3, 2, 1, 0 and onComplete runs right
        // after the 0 tick. The caller must dispose the returned Disposable to stop it early.
        return Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS, Schedulers.computation())
            .map { seconds - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe ({ leftSeconds ->
                onTick(leftSeconds)
                if (leftSeconds == 0L) {
                    onComplete()
                }
            }) { throwable ->
                throwable.printStackTrace()
            }
    }

    fun isToday(startTime: String): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val today = dateFormat.format(Date())
        // Expects at least 10 characters in yyyy-MM-dd form; shorter input throws.
        val startTimeDate = startTime.substring(0,10)
        return today == startTimeDate
    }

    fun isToday(timestamp: Long): Boolean {
        var currentDate : LocalDate?
        var targetDate : LocalDate?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val instant = Instant.ofEpochMilli(timestamp)
            val zonedDateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
            currentDate = LocalDate.now()
            targetDate = zonedDateTime.toLocalDate()
            return targetDate == currentDate
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getDefault()
            val currentDateInLegacy = calendar.time
            val targetDateInLegacy = Date(timestamp)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return dateFormat.format(currentDateInLegacy) == dateFormat.format(targetDateInLegacy)
        }
    }


    /**
     * 获取当天23:59-59毫秒
     */
    fun getToday59(): Long {
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.HOUR_OF_DAY,23)
            set(Calendar.MINUTE,59)
            set(Calendar.SECOND,59)
            set(Calendar.MILLISECOND,999)
        }
        return calendar.timeInMillis
    }

    /**
     * 获取n天的00
     */
    fun getNDayAgo0(agoDay : Int): Long {
        val calendar = Calendar.getInstance()
        // Steps back whole days before zeroing the time, so 0 gives today's midnight and 1 gives
        // yesterday's.
        calendar.add(Calendar.DATE,-agoDay)
        calendar.apply {
            set(Calendar.HOUR_OF_DAY,0)
            set(Calendar.MINUTE,0)
            set(Calendar.SECOND,0)
            set(Calendar.MILLISECOND,0)
        }
        return calendar.timeInMillis
    }



}

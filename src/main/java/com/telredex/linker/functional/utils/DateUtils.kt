/*
 * Helpers for time strings: one checks a pattern for year, month, day, hour, minute and second
 * fields, one turns seconds into a minutes:seconds string, and one reformats a full timestamp into
 * a shorter one.
 */
package com.telredex.linker.functional.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {

    /**
     * 判断时间格式中是否包含年、月、日、时、分、秒
     *
     * @param input 输入的时间格式字符串
     * @return boolean数组，包含年、月、日、时、分、秒的布尔值
     */
    fun parseDateTime(input: String): BooleanArray {
        val containsYear = input.contains("yyyy")
        val containsMonth = input.contains("MM")
        val containsDay = input.contains("dd")
        val containsHour = input.contains("HH")
        // contains is case-sensitive, so "mm" (minutes) and "MM" (months) are told apart;
        // "yyyy-MM-dd" gives true, true, true, false, false, false.
        val containsMinute = input.contains("mm")
        val containsSecond = input.contains("ss")
        return booleanArrayOf(containsYear, containsMonth, containsDay, containsHour, containsMinute, containsSecond)
    }

    /**
     * 将秒转换为 mm:ss 的格式字符串
     * @param seconds 输入的秒数
     * @return mm:ss格式字符串
     */
    fun convertSecondsToTimeString(seconds: Int): String {
        // Minutes are not capped at 59: 125 gives "02:05" and 3600 gives "60:00".
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * 将指定时间格式化为 MM/dd HH:mm 格式
     * @param dateTime 输入的时间字符串
     * @return 格式化后的时间字符串
     */
    fun convertDateFormat(dateTime: String): String {
        // 定义原始日期格式
        val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // 定义目标日期格式
        val targetFormat = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
        // 解析原始日期字符串并转换为目标格式
        val parsedDate = originalFormat.parse(dateTime)
        // Year and seconds are dropped. A string that does not match the original pattern makes
        // parse throw a ParseException.
        return targetFormat.format(parsedDate)
    }
}

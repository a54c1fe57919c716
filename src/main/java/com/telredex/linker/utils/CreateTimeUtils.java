/*
 * Turns the device clock and Calendar arithmetic into the text forms the app sends and shows, and
 * reads such text back. Output goes through format and full timestamps are read through parse, so
 * the patterns FULL and DAY define the text shapes. Ranges such as a week, a month, the previous
 * month or a year are built by moving a Calendar, then fixing the time part to 00:00:00 or
 * 23:59:59 as text. Methods that read text return a fixed fallback (0, -1 or the input) instead of
 * throwing. The duration formatters only split a count of seconds into parts.
 */
package com.telredex.linker.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Current times and ranges as strings for the server ("yyyy-MM-dd HH:mm:ss", days
 * "yyyy-MM-dd"), comparisons and durations.
 */
public class CreateTimeUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";
    /**
     * Shared instance for the three instance methods (compareTime, createCurrentTime_Day,
     * createTimeStamp); every other method is static.
     */
    private static final CreateTimeUtils INSTANCE = new CreateTimeUtils();

    public static CreateTimeUtils getInstance() {
        return INSTANCE;
    }

    /**
     * A new SimpleDateFormat per call keeps formatter state out of shared fields, since that class
     * is not thread-safe; Locale.CHINA fixes the locale used for formatting.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Throws ParseException on text that does not fit FULL, and each caller turns that into its
     * own fallback; parsing starts at the beginning and ignores any text after the seconds.
     */
    private static Date parse(String text) throws ParseException {
        return new SimpleDateFormat(FULL, Locale.CHINA).parse(text);
    }

    /**
     * Mutates the given calendar in place and returns the same object so calls can be chained; the
     * date part is left alone.
     */
    private static Calendar startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * The time part is appended as text, so the calendar's own hour, minute and second do not
     * matter here.
     */
    private static String dayStart(Calendar c) {
        return format(DAY, c.getTime()) + " 00:00:00";
    }

    private static String dayEnd(Calendar c) {
        return format(DAY, c.getTime()) + " 23:59:59";
    }

    /**
     * A negative count moves back, and adding to DAY_OF_MONTH rolls across month and year ends, so
     * -1 on the first of a month gives the previous month's last day.
     */
    private static String daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(DAY, c.getTime());
    }

    /** 1 when time1 is earlier than time2, -1 when later, 0 when equal or unreadable. */
    public int compareTime(String time1, String time2) {
        try {
            long t1 = parse(time1).getTime();
            long t2 = parse(time2).getTime();
            // The sign is the reverse of Long.compare: an earlier time1 gives 1.
            return t1 < t2 ? 1 : (t1 > t2 ? -1 : 0);
        } catch (Exception e) {
            return 0;
        }
    }

    public String createCurrentTime_Day() {
        return format(DAY, new Date());
    }

    /** A file name made of the current time. */
    public String createTimeStamp() {
        // Seventeen digits down to the millisecond, so two calls in the same millisecond produce
        // the same name.
        return format("yyyyMMddHHmmssSSS", new Date());
    }

    public static String createCurrentTime_Min() {
        return format("yyyy-MM-dd HH:mm", new Date());
    }

    public static String createCurrentTime_Second() {
        return format(FULL, new Date());
    }

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds, 0 when unreadable. */
    public static long dateToStamp(String time) {
        try {
            return parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Whole days from the given time to now. */
    public static long differDaysCompareCurrentTime(String time) {
        // Integer division truncates, so a time 36 hours ago gives 1; an unreadable time becomes 0
        // and yields the days since the epoch, and a future time gives zero or a negative count.
        return (System.currentTimeMillis() - dateToStamp(time)) / (24L * 60 * 60 * 1000);
    }

    /** Seconds from time2 to time1 ("yyyy-MM-dd HH:mm:ss"), -1 when either is unreadable. */
    public static int timeDifference(String time1, String time2) {
        try {
            // The millisecond difference is divided before the int cast, so fractions truncate
            // toward zero; a later time2 gives a negative count.
            return (int) ((parse(time1).getTime() - parse(time2).getTime()) / 1000);
        } catch (Exception e) {
            return -1;
        }
    }

    /** True when end lies more than the given years after start. */
    public static boolean DateCompare(Date start, Date end, int years) {
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        // Calendar.add clamps the day when the target month is shorter, so a start on a leap day
        // plus one year lands on the last day of February.
        c.add(Calendar.YEAR, years);
        // after is strict, so an end exactly the given number of years later returns false.
        return end.after(c.getTime());
    }

    public static String getToday() {
        return format(FULL, new Date());
    }

    public static String getToday2() {
        return format(DAY, new Date());
    }

    public static String getToday_day() {
        return format(DAY, new Date());
    }

    public static String getYear_day() {
        return format(DAY, new Date());
    }

    public static String getLastday_day() {
        return daysFromToday(-1);
    }

    public static String getLastNum_day(int days) {
        return daysFromToday(-days);
    }

    public static String getLastYear_Today_day() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -1);
        return format(DAY, c.getTime());
    }

    /** Day of the week before the given "yyyy-MM-dd": 1 its Monday ... 7 its Sunday. */
    public static String getLastWeekZhouji(String day, int weekDay) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(DAY, Locale.CHINA).parse(day));
        } catch (ParseException e) {
            // An unreadable day is returned unchanged instead of a computed one.
            return day;
        }
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7; adding 5 and taking mod 7 gives days since
        // Monday (Monday 0, Sunday 6).
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Goes back to this week's Monday, back seven more days, then forward weekDay-1; for a
        // Wednesday (offset 2) and weekDay 3 that is -2-7+2 = -7, the Wednesday before.
        c.add(Calendar.DAY_OF_MONTH, -offset - 7 + weekDay - 1);
        return format(DAY, c.getTime());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar.MONTH is zero-based, hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentMonth2() {
        return getMonth();
    }

    /** The month as "MM". */
    public static String getCurrentMonth() {
        return format("MM", new Date());
    }

    public static int getCurrentMonthYear() {
        return getYear();
    }

    public static String getpreMonth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        // Going back one month from a 31st clamps to the shorter month's last day, but only the
        // month is printed, so the result is still the previous month.
        return format("MM", c.getTime());
    }

    public static int getpreMonthYear() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        // The year of the previous month, so in January this is last year.
        return c.get(Calendar.YEAR);
    }

    public static Calendar getCurrentMonthFirstDayTime() {
        // The time is cleared first and the day is then set to 1, giving 00:00:00.000 on the first
        // of this month.
        Calendar c = startOfDay(Calendar.getInstance());
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    public static Calendar getCurrentMonthLastDayTime() {
        Calendar c = Calendar.getInstance();
        // getActualMaximum gives 28 to 31 for the current month; milliseconds keep their current
        // value, which dayEnd ignores because it prints only the day.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c;
    }

    public static String getWeekStart() {
        Calendar c = Calendar.getInstance();
        // Goes back to this week's Monday using the same days-since-Monday offset as
        // getLastWeekZhouji, so weeks start on Monday whatever the locale's first day.
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return dayStart(c);
    }

    public static String getWeekEnd() {
        Calendar c = Calendar.getInstance();
        // Six minus the offset reaches Sunday: on a Sunday (offset 6) the date stays put.
        c.add(Calendar.DAY_OF_MONTH, 6 - ((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return dayEnd(c);
    }

    public static String getMonthStart() {
        return dayStart(getCurrentMonthFirstDayTime());
    }

    public static String getMonthEnd() {
        return dayEnd(getCurrentMonthLastDayTime());
    }

    public static String getpreMonthFirst() {
        Calendar c = getCurrentMonthFirstDayTime();
        // Starting from the first keeps the day at 1, so no end-of-month clamping can happen.
        c.add(Calendar.MONTH, -1);
        return dayStart(c);
    }

    public static String getpreMonthLast() {
        Calendar c = getCurrentMonthFirstDayTime();
        // The day before this month's first is the previous month's last day, whatever that
        // month's length.
        c.add(Calendar.DAY_OF_MONTH, -1);
        return dayEnd(c);
    }

    public static String getYearStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_YEAR, 1);
        return dayStart(c);
    }

    public static String getYearEnd() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MONTH, Calendar.DECEMBER);
        c.set(Calendar.DAY_OF_MONTH, 31);
        return dayEnd(c);
    }

    /** Seconds as "H时M分S" (callers split it at 时 and 分 into hours, minutes and seconds). */
    public static String secondFormatHM(long second) {
        // For 3725: 3725/3600 = 1 hour, 125/60 = 2 minutes and 5 seconds, giving "1时2分5", with no
        // unit after the seconds.
        return second / 3600 + "时" + second % 3600 / 60 + "分" + second % 60;
    }

    public static String secondFormatHM(int second) {
        return secondFormatHM((long) second);
    }

    /** Seconds as "H小时M分钟S秒", leaving out leading zero parts. */
    public static String secondFormatHMS(long second) {
        long h = second / 3600;
        long m = second % 3600 / 60;
        long s = second % 60;
        StringBuilder sb = new StringBuilder();
        if (h > 0) sb.append(h).append("小时");
        // Minutes are printed whenever hours are, so 3605 gives "1小时0分钟5秒", 65 gives "1分钟5秒" and 5
        // gives "5秒".
        if (h > 0 || m > 0) sb.append(m).append("分钟");
        return sb.append(s).append("秒").toString();
    }

    public static String secondFormatHMS(int second) {
        return secondFormatHMS((long) second);
    }

    public static String secondFormatHMS(String second) {
        try {
            // Parsed as a double, so "90.7" is accepted and truncated to 90; null or unparseable
            // text gives "0秒".
            return secondFormatHMS((long) Double.parseDouble(second));
        } catch (Exception e) {
            return "0秒";
        }
    }

    /** A countdown as "mm:ss" (minutes may pass 59). */
    public static String secondFormatMS(long second) {
        // Minutes are not carried into hours, so 3725 gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60);
    }

    public static String secondFormatMS(int second) {
        return secondFormatMS((long) second);
    }

    /** Seconds as "H小时M分钟", or "M分钟" under an hour. */
    public static String secondsToDuration(long second) {
        long h = second / 3600;
        long m = second % 3600 / 60;
        // Leftover seconds are dropped: 3725 gives "1小时2分钟" and 59 gives "0分钟".
        return h > 0 ? h + "小时" + m + "分钟" : m + "分钟";
    }

    public static String secondsToDuration(int second) {
        return secondsToDuration((long) second);
    }

    public static String secondsToDuration(String second) {
        try {
            return secondsToDuration((long) Double.parseDouble(second));
        } catch (Exception e) {
            // Null or unparseable text falls back to 0 seconds, that is "0分钟".
            return secondsToDuration(0L);
        }
    }
}

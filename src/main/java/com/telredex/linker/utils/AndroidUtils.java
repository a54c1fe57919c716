/*
 * Formats and parses dates in the patterns the screens and server use, computes rounded future
 * times and week bounds, turns seconds into text, maps task type codes to kinds, masks numbers,
 * and reads the network type, device id and app version. Every format or parse builds a new
 * SimpleDateFormat with Locale.CHINA, so calls share no formatter state. Times come from the
 * device clock and default time zone at the moment of the call.
 */
package com.telredex.linker.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Dates as the screens show and the server takes them, device and app information.
 * Display days are "yyyy年MM月dd日", server days "yyyy-MM-dd", hours "HH:mm".
 */
public class AndroidUtils {
    private static final String DAY_CN = "yyyy年MM月dd日";
    private static final String DAY = "yyyy-MM-dd";
    private static final String HOUR = "HH:mm";
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String pattern, String text) {
        try {
            // A null text makes parse throw NullPointerException, and unreadable text makes it
            // throw ParseException. Both return null, so callers get null instead of an exception.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Now rounded up to the next whole hour, plus the given hours. */
    private static Calendar roundHour(int plusHours) {
        Calendar c = Calendar.getInstance();
        // Any minutes or seconds push the time to the next hour before it is truncated: 14:05
        // becomes 15:00, while 14:00:00 stays 14:00 because milliseconds alone don't count. The
        // extra hours come after, so roundHour(1) at 14:05 gives 16:00.
        if (c.get(Calendar.MINUTE) > 0 || c.get(Calendar.SECOND) > 0) c.add(Calendar.HOUR_OF_DAY, 1);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Calendar rolls into the next day, so at 23:30 roundHour(1) gives 01:00 the next day, and
        // day text built from it follows.
        c.add(Calendar.HOUR_OF_DAY, plusHours);
        return c;
    }

    private static Date daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    public static String getCurrentTimeDay() {
        return format(DAY_CN, new Date());
    }

    public static String getCurrentTimeDay_() {
        return format(DAY, new Date());
    }

    /** Day of the default end time, one rounded hour from now. */
    public static String getCurrentTimeDayLate() {
        // The day comes from the rounded time, so at 22:10 it rounds to 23:00, plus one hour is
        // 00:00, and tomorrow's date is shown.
        return format(DAY_CN, roundHour(1).getTime());
    }

    public static String getCurrentTimeDayLate_fourhours() {
        // Four hours after the rounded hour, so at 20:01 this gives 01:00 the next day; the date
        // changes earlier than with getCurrentTimeDayLate.
        return format(DAY_CN, roundHour(4).getTime());
    }

    public static String getCurrentTimeHours() {
        return format(HOUR, new Date());
    }

    public static String getCurrentTimeHoursRound() {
        return format(HOUR, roundHour(0).getTime());
    }

    public static String getCurrentTimeHoursLateRound(int hours) {
        return format(HOUR, roundHour(hours).getTime());
    }

    /** Seven days from now at the rounded hour, as "yyyy-MM-dd HH:mm". */
    public static String getCurrentTimeSevenDaysLateRound() {
        Calendar c = roundHour(0);
        // The seven days are added after rounding, so the hour matches getCurrentTimeHoursRound.
        c.add(Calendar.DAY_OF_MONTH, 7);
        return format("yyyy-MM-dd HH:mm", c.getTime());
    }

    public static String getNext7TimeDay() {
        return format(DAY_CN, daysFromNow(7));
    }

    public static String getCurrentTimeYMD() {
        return format(DAY, new Date());
    }

    public static String getCurrentTime1() {
        return format(DAY, new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The moment the given days before now. */
    public static Date getPastDate2(int days) {
        // The count is negated, so a negative argument gives a future date.
        return daysFromNow(-days);
    }

    public static String getPastDateYMD(int days) {
        return format(DAY, daysFromNow(-days));
    }

    public static Date getPastYear(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        return c.getTime();
    }

    public static Date getNextWeekMonday(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so Monday (2) adds 7, Wednesday (4) adds
        // 5, Saturday (7) adds 2 and Sunday adds 1. The result is always a Monday after the given
        // date, at the same time of day.
        int toMonday = dayOfWeek == Calendar.SUNDAY ? 1 : 9 - dayOfWeek;
        c.add(Calendar.DAY_OF_MONTH, toMonday);
        return c.getTime();
    }

    public static Date getNextWeekSunday(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(getNextWeekMonday(date));
        // Six days after that Monday is the Sunday, so the two methods bound a Monday-to-Sunday
        // week.
        c.add(Calendar.DAY_OF_MONTH, 6);
        return c.getTime();
    }

    public static String getSelectDayTime(Date date) {
        return format(DAY_CN, date);
    }

    public static String getSelectHoursTime(Date date) {
        return format(HOUR, date);
    }

    public static String getSelectFullTime(Date date) {
        return format(DAY, date);
    }

    public static String getSelectTime(Date date) {
        return format(FULL, date);
    }

    public static String getSelectTime_Year_to_minute_(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    public static String getYMD(Date date) {
        return format(DAY, date);
    }

    public static String getYMDTime(long time) {
        return format(DAY, new Date(time));
    }

    public static String getYMDTimeString(long time) {
        return format(DAY_CN, new Date(time));
    }

    public static String getYMTime(long time) {
        return format("yyyy年MM月", new Date(time));
    }

    public static String getYMDHMSTime(long time) {
        return format(FULL, new Date(time));
    }

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds, 0 when it can't be read. */
    public static long dateToTimeLong(String time) {
        Date date = parse(FULL, time);
        // Unreadable or null text gives 0, the epoch, instead of an exception.
        return date == null ? 0 : date.getTime();
    }

    public static Date string2Date(String day) {
        return parse(DAY_CN, day);
    }

    /** True when day2 is later than day1 (both "yyyy年MM月dd日"). */
    public static boolean isDate2Bigger(String day1, String day2) {
        Date d1 = parse(DAY_CN, day1);
        Date d2 = parse(DAY_CN, day2);
        // Returns false when either day can't be read, and also when the two days are equal.
        return d1 != null && d2 != null && d2.after(d1);
    }

    /** Seconds as "H小时M分S秒", leaving out leading zero parts. */
    public static String change(int second) {
        // 3725 s is 1 h, 2 m and 5 s, giving "1小时2分5秒"; 65 gives "1分5秒" and 5 gives "5秒". Minutes
        // are shown whenever hours are, so 3605 gives "1小时0分5秒".
        int h = second / 3600;
        int m = second % 3600 / 60;
        int s = second % 60;
        StringBuilder sb = new StringBuilder();
        if (h > 0) sb.append(h).append("小时");
        if (h > 0 || m > 0) sb.append(m).append("分");
        sb.append(s).append("秒");
        return sb.toString();
    }

    public static String secondFormat(int second) {
        return change(second);
    }

    /** Seconds as "HH:mm:ss". */
    public static String secondFormat2(long second) {
        // Hours are not capped at 24: 90061 s gives "25:01:01".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    public static String secondFormat2(int second) {
        return secondFormat2((long) second);
    }

    public static String secToTime(int second) {
        return secondFormat2((long) second);
    }

    public static double formatDouble1(double value, int scale) {
        // Rounds half up at the given number of decimal places: 3.14159 with scale 2 gives 3.14,
        // and 2.5 with scale 0 gives 3.0.
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** The kind of a task type code: 0-3 hospital, 4-500 activity, 501-599 pharmacy, and so on. */
    public static String getTaskTypeNameByTaskType(Object taskType) {
        int type;
        try {
            // Numbers are truncated to int, and other objects are parsed from their string form.
            // Anything that doesn't parse, including null and "12.5", counts as 0 and so as
            // "hospital".
            type = taskType instanceof Number ? ((Number) taskType).intValue() : Integer.parseInt(String.valueOf(taskType));
        } catch (NumberFormatException e) {
            type = 0;
        }
        if (type >= 0 && type <= 3) return "hospital";
        if (type >= 4 && type <= 500) return "activity";
        if (type >= 501 && type <= 599) return "pharmacy";
        if (type >= 601 && type <= 699) return "individual";
        if (type >= 701 && type <= 799) return "distributor";
        if (type >= 801 && type <= 899) return "clinic";
        if (type >= 901 && type <= 999) return "BRAND";
        if (type >= 1001 && type <= 1099) return "market";
        // Codes in the gaps, such as 600, 700 and 1000, and negative codes fall through to "".
        if (type >= 1101 && type <= 1199) return "1101";
        return "";
    }

    /** Keeps the first front and last end characters, stars in between. */
    public static String numberMask(String number, int front, int end) {
        // Text too short to hide anything is returned unchanged. "13812345678" with front 3 and
        // end 4 gives "138****5678".
        if (TextUtils.isEmpty(number) || number.length() <= front + end) return number;
        StringBuilder sb = new StringBuilder(number.substring(0, front));
        for (int i = front; i < number.length() - end; i++) sb.append('*');
        return sb.append(number.substring(number.length() - end)).toString();
    }

    /** 0 no network, 1 wifi, 2 mobile data, 3 other. */
    public static int checkNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Returns 0 when there is no connected active network, which also covers a missing
        // ConnectivityManager.
        if (info == null || !info.isConnected()) return 0;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return 1;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return 2;
        return 3;
    }

    /** The device's ANDROID_ID, or a random id kept in the settings when there is none. */
    @SuppressLint("HardwareIds")
    public static String getUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            // The fallback id is generated once and saved under "uniqueId", and later calls read
            // it back before generating another.
            id = SharedPreferencesUtil.getStringData(context, "uniqueId", "");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                SharedPreferencesUtil.saveStringData(context, "uniqueId", id);
            }
        }
        return id;
    }

    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static void uninstallAPK(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        // NEW_TASK lets a context that is not an activity start the uninstall screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

/*
 * Reads the device call log and returns today's connected calls whose number appears in a
 * caller-supplied list. It also converts between millisecond timestamps and "yyyy-MM-dd HH:mm:ss"
 * strings. Each getCallLog variant queries the same four columns and normalizes each number by
 * dropping a leading "+86" and every '-' and space. It keeps rows that have a positive duration
 * and are dated at or after getTodayZeroPointTimestamps, and wraps each match in a CallLogInfo.
 * That cutoff is shared by all variants: it combines the current UTC+8 midnight with a
 * "phoneTimestamps" value kept in SharedPreferences, so changing that key moves the start of the
 * window everywhere.
 */
package com.telredex.linker.ui.activity_.task.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;

import androidx.core.content.ContextCompat;

import com.telredex.linker.ui.activity_.task.bean.CallLogInfo;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.bean.TeamUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContactsMsgUtils {

    /**
     * Scans the whole log newest first. The stored number is the normalized form, so "+86
     * 123-4567" is compared and saved as "1234567". A number listed twice in phones produces two
     * identical entries.
     */
    public static List<CallLogInfo> getCallLog(Context context, List<String> phones) {
        List<CallLogInfo> list = new ArrayList<>();
        Cursor callLog = context.getContentResolver().query(
                CallLog.Calls.CONTENT_URI,
                new String[]{
                        CallLog.Calls.NUMBER,           // 这次通话的电话号码
                        CallLog.Calls.DATE,             // 这次通话时间
                        CallLog.Calls.TYPE,             // 这次通话类型 ： 来电，已拨，未接
                        CallLog.Calls.DURATION          // 这次通话时长
                },
                null,
                null,
                CallLog.Calls.DATE + " DESC"
        );
        while (callLog.moveToNext()) {
            String phone = callLog.getString(0);
            // Only a leading "+86" triggers the strip, but replace then removes every occurrence
            // of "+86" in the string.
            if (phone.startsWith("+86")) {
                phone = phone.replace("+86", "");
            }
            Long date = callLog.getLong(1);
            int type = callLog.getInt(2);
            int duration = callLog.getInt(3);
            // Rows dated before the cutoff and zero-duration rows are skipped; the cutoff is read
            // again for each row.
            if (date >= getTodayZeroPointTimestamps(context)) {
                if (duration > 0) {
                    for (int i = 0; i < phones.size(); i++) {
                        if (phones.get(i).equals(phone.replaceAll("-", "").
                                replaceAll(" ", ""))) {
                            list.add(new CallLogInfo(phone.replaceAll("-", "").
                                    replaceAll(" ", ""), date, type, duration));
                        }
                    }
                }
            }
        }

        callLog.close();
        return list;
    }

    /**
     * Applies the same filtering as the two-argument version, but examines only the newest
     * logCount rows, counted before filtering. For example, logCount 5 with three non-matching
     * recent rows yields at most two matches. Without READ_CALL_LOG it returns an empty list and
     * never queries.
     */
    public static List<CallLogInfo> getCallLog(Context context, List<String> phones, int logCount) {
        List<CallLogInfo> list = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            return list;
        }
        Cursor callLog = context.getContentResolver().query(
                CallLog.Calls.CONTENT_URI,
                new String[]{
                        CallLog.Calls.NUMBER,           // 这次通话的电话号码
                        CallLog.Calls.DATE,             // 这次通话时间
                        CallLog.Calls.TYPE,             // 这次通话类型 ： 来电，已拨，未接
                        CallLog.Calls.DURATION          // 这次通话时长
                },
                null,
                null,
                CallLog.Calls.DATE + " DESC"
        );


        int count = 0;
        // count rises for every row read, matched or not, so a logCount of zero or less reads
        // nothing.
        while (callLog.moveToNext() && count < logCount) {
            count++;
            String phone = callLog.getString(0);
            if (phone.startsWith("+86")) {
                phone = phone.replace("+86", "");
            }
            Long date = callLog.getLong(1);
            int type = callLog.getInt(2);
            int duration = callLog.getInt(3);
            if (date >= getTodayZeroPointTimestamps(context) && duration > 0) {
                LogJ.w("-----fuhetiaojian---:");
                for (int i = 0; i < phones.size(); i++) {
                    if (phones.get(i).equals(phone.replaceAll("-", "").
                            replaceAll(" ", ""))) {
                        list.add(new CallLogInfo(phone.replaceAll("-", "").
                                replaceAll(" ", ""), date, type, duration));
                    }
                }
            } else {
                LogJ.w("bufuhetiaojian---:");
            }
        }

        callLog.close();
        return list;
    }

    /**
     * Matches against TeamUser.getPhone and stores the matching user's getCusName in each
     * CallLogInfo. No sort order is given, so rows arrive in the provider's default order rather
     * than explicitly newest first.
     */
    public static List<CallLogInfo> getCallLog2(Context context, List<TeamUser> phones) {
        List<CallLogInfo> list = new ArrayList<>();
        Cursor callLog = context.getContentResolver().query(
                CallLog.Calls.CONTENT_URI,
                new String[]{
                        CallLog.Calls.NUMBER,           // 这次通话的电话号码
                        CallLog.Calls.DATE,             // 这次通话时间
                        CallLog.Calls.TYPE,             // 这次通话类型 ： 来电，已拨，未接
                        CallLog.Calls.DURATION          // 这次通话时长
                },
                null,
                null,
                null
        );
        while (callLog.moveToNext()) {
            String phone = callLog.getString(0);
            if (phone.startsWith("+86")) {
                phone = phone.replace("+86", "");
            }
            Long date = callLog.getLong(1);
            int type = callLog.getInt(2);
            int duration = callLog.getInt(3);
            if (date >= getTodayZeroPointTimestamps(context)) {
                if (duration > 0) {
                    for (int i = 0; i < phones.size(); i++) {
                        if (phones.get(i).getPhone().equals(phone.replaceAll("-", "").
                                replaceAll(" ", ""))) {
                            CallLogInfo item = new CallLogInfo(phone.replaceAll("-", "").
                                    replaceAll(" ", ""), date, type, duration,phones.get(i).getCusName());
                            list.add(item);
                        }
                    }
                }
            }
        }

        callLog.close();
        return list;
    }


    /**
     * 获取当天的零点时间戳（东八区），若保存的 phoneTimestamps 更晚则返回保存的值
     */
    public static Long getTodayZeroPointTimestamps(Context context) {
        Long timesamps = System.currentTimeMillis();
        Long oneDayTimestamps = Long.valueOf(60 * 60 * 24 * 1000);
        // Subtracts the time elapsed since the last UTC+8 midnight; adding 28800000 ms (8 hours)
        // before the modulo aligns days to UTC+8. For example, now = k*86400000 + 7200000 gives
        // (now + 28800000) % 86400000 = 36000000, so the result is k*86400000 - 28800000, which is
        // 00:00 in UTC+8.
        Long currentTimestamps = timesamps - (timesamps + 28800000L) % oneDayTimestamps;
        // The default is today's midnight, so when the key is absent the comparison below simply
        // returns midnight.
        Long timesamps2 = SharedPreferencesUtil.getLongData(context, "phoneTimestamps",currentTimestamps);
        // A saved value from before today loses to midnight and has no effect; a tie returns the
        // same instant either way.
        if (currentTimestamps <= timesamps2) {
            return timesamps2;
        } else {
            return currentTimestamps;
        }
    }

    /**
     * Expects a decimal millisecond string; new Long throws NumberFormatException on anything
     * else. Formatting uses the device's default time zone.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Parses in the device's default time zone. On text that does not match the pattern, it prints
     * the trace and returns the current time, so a bad input yields "now" instead of an exception.
     */
    public static Long dateToStamp(String s) {
        String res;
        Long stamp = 0L;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(s);
            long ts = date.getTime();
            res = String.valueOf(ts);
            stamp = ts;
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
        return stamp;
    }

}

/*
 * Reads the call log through the content resolver in the provider's default order and copies up to
 * count rows into maps of strings. Without call log permission the query throws SecurityException,
 * which is logged, and the list collected so far is returned.
 */
package com.telredex.linker.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recent entries of the phone's call log.
 */
public class ContactsUtil {
    /**
     * The newest count call-log entries, each with "name", "number", "date" (ms), "duration"
     * (s) and "type" ("呼入", "呼出", "未接" or "挂断").
     */
    public static List<Map<String, String>> getFirstToNumContacts(Context context, int count) {
        List<Map<String, String>> list = new ArrayList<>();
        String[] projection = {CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.DATE,
                CallLog.Calls.DURATION, CallLog.Calls.TYPE};
        // try-with-resources closes the cursor even when reading fails. A null cursor is allowed
        // there, and the loop condition skips it.
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, null, null,
                CallLog.Calls.DEFAULT_SORT_ORDER)) {
            // The size check stops after count rows, and a count of zero or less returns an empty
            // list.
            while (cursor != null && cursor.moveToNext() && list.size() < count) {
                Map<String, String> map = new HashMap<>();
                // The column indexes follow the order of the projection array.
                map.put("name", cursor.getString(0));
                map.put("number", cursor.getString(1));
                map.put("date", String.valueOf(cursor.getLong(2)));
                map.put("duration", String.valueOf(cursor.getLong(3)));
                map.put("type", typeName(cursor.getInt(4)));
                list.add(map);
            }
        } catch (SecurityException e) {
            LogJ.w(e.toString());
        }
        return list;
    }

    private static String typeName(int type) {
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                return "呼入";
            case CallLog.Calls.OUTGOING_TYPE:
                return "呼出";
            case CallLog.Calls.MISSED_TYPE:
                return "未接";
            default:
                // Every other type code gets this label.
                return "挂断";
        }
    }
}

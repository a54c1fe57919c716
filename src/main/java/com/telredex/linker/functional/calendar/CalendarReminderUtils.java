/*
 * Inserts an event into the device calendar provider, then adds a reminder row tied to that
 * event's id. calendarId takes the first row the calendars query returns, so the target calendar
 * depends on provider order. addCalendarEvent needs that id first, and then the URI returned by
 * the event insert to get the reminder's EVENT_ID. Every failure returns false. This includes
 * having no calendar, a null insert result, or a thrown exception such as a SecurityException when
 * calendar permission is lacking.
 */
package com.telredex.linker.functional.calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.telredex.linker.utils.LogJ;

import java.util.TimeZone;

/**
 * Writes events with a reminder into the phone's first calendar account.
 */
public class CalendarReminderUtils {
    /**
     * Returns -1 when the query yields no cursor or no rows. Try-with-resources closes the cursor
     * on every path.
     */
    private static long calendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getLong(0);
        }
        return -1;
    }

    /** True when the event and its reminder (minutes before the start) were written. */
    public static boolean addCalendarEvent(Context context, String title, String description, long startMillis,
                                           long endMillis, int remindMinutes) {
        if (context == null) return false;
        try {
            long calId = calendarId(context);
            if (calId < 0) return false;
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            event.put(CalendarContract.Events.DTEND, endMillis);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider requires a time zone for timed events; the device's default zone id is
            // used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) return false;
            ContentValues reminder = new ContentValues();
            // The event id is the last path segment of the returned URI. If the reminder insert
            // then fails, the method returns false while the event stays in the calendar without a
            // reminder. For example, remindMinutes 15 sets the alert for fifteen minutes before
            // startMillis.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            LogJ.w(e.toString());
            return false;
        }
    }
}

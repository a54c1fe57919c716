/*
 * Keeps a static list of started activities so that finishAll can close each one. Each add first
 * drops entries that are already finishing or destroyed.
 */
package com.telredex.linker.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activities opened level by level, so that all of them can be closed at once.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity existing = iterator.next();
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing from the list during the loop would throw.
            if (existing.isFinishing() || existing.isDestroyed()) iterator.remove();
        }
        activities.add(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) activity.finish();
        }
        // Emptying the list after finishing means a later finishAll only touches activities added
        // since.
        activities.clear();
    }
}

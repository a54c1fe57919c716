/*
 * Records destroyed activities through application lifecycle callbacks, so that hasActivity can
 * reject finished screens. It also drops each destroyed activity's entry from
 * HttpServer.ALL_DIALOG. initServer must be given the Application itself; any other Context
 * registers nothing, and hasActivity then relies only on the activity's own flags.
 */
package com.telredex.linker.network.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Knows which activities are alive, so progress indicators are only shown on a live screen.
 */
public class ActivityServer implements AppServer {

    /**
     * Weak keys mean this set does not keep a destroyed activity in memory once nothing else
     * refers to it.
     */
    private final Set<Activity> mDestroyed = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void initServer(Context context) {
        // Only an Application can register lifecycle callbacks; for an activity or any other
        // context, registration is skipped silently.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    mDestroyed.add(activity);
                    // ALL_DIALOG is a strong HashMap, so removing the entry stops it from holding
                    // the destroyed activity and its dialogs.
                    HttpServer.ALL_DIALOG.remove(activity);
                }
            });
        }
    }

    /** Whether the activity is still alive (not finishing and not destroyed). */
    public boolean hasActivity(Activity activity) {
        // A null activity counts as not alive; the recorded set catches activities whose platform
        // flags were not yet set.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && !mDestroyed.contains(activity);
    }
}

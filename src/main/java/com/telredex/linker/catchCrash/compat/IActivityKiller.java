/*
 * Declares four Message-taking callbacks to finish an activity at launch, resume, pause or stop.
 */
package com.telredex.linker.catchCrash.compat;

import android.os.Message;

public interface IActivityKiller {

    void finishLaunchActivity(Message msg);

    void finishResumeActivity(Message msg);

    void finishPauseActivity(Message msg);

    void finishStopActivity(Message msg);
}

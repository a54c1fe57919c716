package com.telredex.linker.catchCrash;

import android.content.Context;
import android.os.Looper;

import com.telredex.linker.catchCrash.demo.support.DebugSafeModeUI;

/**
 * Crash catcher. install makes it the default uncaught-exception handler: an exception on a
 * background thread is reported and the thread dies alone; an exception that ends the main
 * looper is reported and the main looper is started again inside a catch, so the app keeps
 * running (safe mode) and every later main-looper exception is caught and passed on. A crash
 * while an activity is being launched or resumed is reported as a possible black screen.
 */
public final class Cockroach {

    private static ExceptionHandler sExceptionHandler;
    private static Thread.UncaughtExceptionHandler sDefaultHandler;
    private static boolean sInstalled = false;
    private static boolean sIsSafeMode = false;

    private Cockroach() {
    }

    public static synchronized void install(Context context, ExceptionHandler exceptionHandler) {
        sExceptionHandler = exceptionHandler;
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            if (sExceptionHandler == null) {
                if (sDefaultHandler != null) {
                    sDefaultHandler.uncaughtException(thread, throwable);
                }
                return;
            }
            sExceptionHandler.uncaughtExceptionHappened(thread, throwable);
            // Only when the exception has ended the main thread's loop (the runtime is finishing
            // the thread); a library reporting an error from inside a running loop (RxJava does)
            // gets the report alone.
            if (thread == Looper.getMainLooper().getThread() && isThreadTerminating()) {
                if (isLifecycleException(throwable)) {
                    sExceptionHandler.mayBeBlackScreen(throwable);
                }
                safeMode();
            }
        });
    }

    public static boolean isSafeMode() {
        return sIsSafeMode;
    }

    /** Keeps the main thread looping; each exception thrown out of the loop is caught. */
    private static void safeMode() {
        sIsSafeMode = true;
        sExceptionHandler.enterSafeMode();
        DebugSafeModeUI.showSafeModeUI();
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                if (isLifecycleException(e)) {
                    sExceptionHandler.mayBeBlackScreen(e);
                }
                sExceptionHandler.bandageExceptionHappened(e);
            }
        }
    }

    private static boolean isThreadTerminating() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if ("java.lang.Thread".equals(element.getClassName())
                    && "dispatchUncaughtException".equals(element.getMethodName())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the stack passes through the framework's activity launch, resume, pause or stop. */
    private static boolean isLifecycleException(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                if ("android.app.ActivityThread".equals(element.getClassName())) {
                    String m = element.getMethodName();
                    if (m.startsWith("performLaunchActivity") || m.startsWith("handleLaunchActivity")
                            || m.startsWith("handleResumeActivity") || m.startsWith("performResumeActivity")
                            || m.startsWith("handlePauseActivity") || m.startsWith("handleStopActivity")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

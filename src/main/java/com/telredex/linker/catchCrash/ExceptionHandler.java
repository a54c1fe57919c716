package com.telredex.linker.catchCrash;

/**
 * Callbacks of {@link Cockroach}. Each call is guarded, so a failing callback cannot crash the
 * crash handling itself.
 */
public abstract class ExceptionHandler {

    final void uncaughtExceptionHappened(Thread thread, Throwable throwable) {
        try {
            onUncaughtExceptionHappened(thread, throwable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    final void bandageExceptionHappened(Throwable throwable) {
        try {
            onBandageExceptionHappened(throwable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    final void enterSafeMode() {
        try {
            onEnterSafeMode();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    final void mayBeBlackScreen(Throwable e) {
        try {
            onMayBeBlackScreen(e);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /** Any exception that reached a thread's top, on the main thread or another one. */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /** An exception on the main looper that was caught; the app keeps running. */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /** The main looper crashed and is now kept running by Cockroach. */
    protected abstract void onEnterSafeMode();

    /** The crash happened while an activity was being started or shown: its screen may be black. */
    protected void onMayBeBlackScreen(Throwable e) {
    }
}

package com.telredex.linker.network.http;

/**
 * A lazily created single instance: create runs on the first get.
 */
public abstract class ZSingleton<T> {

    private volatile T mInstance;

    protected abstract T create();

    public final T get() {
        if (mInstance == null) {
            synchronized (this) {
                if (mInstance == null) {
                    mInstance = create();
                }
            }
        }
        return mInstance;
    }
}

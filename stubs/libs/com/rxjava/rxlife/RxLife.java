// Stand-in for RxLife (com.rxjava.rxlife, rxlife-rxjava for RxJava 2), not served by any registry
// here: ties an Observable to a LifecycleOwner.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    /** For Observable.as: results arrive on the main thread; the subscription ends with the owner. */
    public static <T> ObservableConverter<T, ObservableLife<T>> as(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}

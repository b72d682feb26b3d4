/*
 * Stand-in for com.rxjava.rxlife.RxLife of RxLife (not served here): converters for RxJava 3's
 * Flowable.to(...) and Observable.to(...) that tie a subscription to a LifecycleOwner and dispose
 * it when the owner is destroyed.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    /** Binds to the owner's lifecycle; events arrive on the thread the chain already uses. */
    public static <T> RxConverter<T> to(LifecycleOwner owner) {
        return new RxConverter<>(owner, false);
    }

    /** Like {@link #to}, and also delivers the events on Android's main thread. */
    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(owner, true);
    }
}

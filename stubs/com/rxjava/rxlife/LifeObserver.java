/*
 * Part of the stand-in for com.rxjava.rxlife (RxLife, not served here): watches a LifecycleOwner
 * for one subscription and disposes it at ON_DESTROY.
 */
package com.rxjava.rxlife;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

final class LifeObserver implements LifecycleEventObserver {

    /** Makes the subscription; onFinally is to run when the stream ends or is disposed. */
    interface Subscribe {
        Disposable subscribe(Action onFinally);
    }

    private final Lifecycle mLifecycle;
    private volatile Disposable mDisposable;
    private volatile boolean mDestroyed;

    private LifeObserver(Lifecycle lifecycle) {
        mLifecycle = lifecycle;
    }

    /**
     * Subscribes (on the caller's thread, the main one, as Lifecycle wants) unless the owner is
     * already destroyed, and disposes the subscription when the owner is destroyed.
     */
    static Disposable bind(LifecycleOwner owner, Subscribe subscribe) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return Disposable.disposed();
        }
        LifeObserver observer = new LifeObserver(lifecycle);
        lifecycle.addObserver(observer);
        Disposable disposable = subscribe.subscribe(observer::detach);
        observer.mDisposable = disposable;
        if (observer.mDestroyed) {
            disposable.dispose();
        }
        return disposable;
    }

    /** The stream ended or was disposed: stop watching (on the main thread, as Lifecycle wants). */
    private void detach() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> mLifecycle.removeObserver(this));
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            mDestroyed = true;
            mLifecycle.removeObserver(this);
            Disposable disposable = mDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }
}

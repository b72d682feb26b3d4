/*
 * Stand-in for com.rxjava.rxlife.ObservableLife of RxLife (not served here): an Observable bound
 * to a LifecycleOwner; each subscription is disposed when the owner reaches ON_DESTROY (and is not
 * made at all when the owner is already destroyed).
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class ObservableLife<T> {
    private final Observable<T> mUpstream;
    private final LifecycleOwner mOwner;
    private final boolean mOnMain;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner, boolean onMain) {
        mUpstream = upstream;
        mOwner = owner;
        mOnMain = onMain;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return LifeObserver.bind(mOwner, onFinally -> source(onFinally).subscribe(onNext, onError));
    }

    private Observable<T> source(Action onFinally) {
        Observable<T> source = mOnMain ? mUpstream.observeOn(AndroidSchedulers.mainThread()) : mUpstream;
        return source.doFinally(onFinally);
    }
}

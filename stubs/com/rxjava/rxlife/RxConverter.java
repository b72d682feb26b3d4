/*
 * Part of the stand-in for com.rxjava.rxlife (RxLife, not served here): the converter that
 * RxLife.to / toMain give to Flowable.to(...) and Observable.to(...).
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableConverter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxConverter<T> implements FlowableConverter<T, FlowableLife<T>>,
        ObservableConverter<T, ObservableLife<T>> {
    private final LifecycleOwner mOwner;
    private final boolean mOnMain;

    RxConverter(LifecycleOwner owner, boolean onMain) {
        mOwner = owner;
        mOnMain = onMain;
    }

    @Override
    public FlowableLife<T> apply(Flowable<T> upstream) {
        return new FlowableLife<>(upstream, mOwner, mOnMain);
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(upstream, mOwner, mOnMain);
    }
}

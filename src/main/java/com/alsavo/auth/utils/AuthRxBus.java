package com.alsavo.auth.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The module's event bus (RxJava 1): events sent here reach every current subscriber of their type.
 */
public class AuthRxBus {

    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public void send(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> filteredObservable(Class<T> type) {
        return mBus.ofType(type);
    }
}

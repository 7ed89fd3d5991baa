package com.alsavo.auth.base;

import android.content.Context;

import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;
import com.alsavo.auth.utils.AuthRxBusHelper;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenters of the auth screens inject themselves through AuthorizationManager.getComponent();
 * their requests and bus subscriptions end with the presenter.
 */
public abstract class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    @Inject
    protected Context mContext;
    @Inject
    protected AuthRxBus mAuthRxBus;
    @Inject
    protected DataManager mDataManager;

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /** A subscription to the bus (RxJava 1), ended with the presenter. */
    protected void addSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    /** The session ended at the server: it is forgotten here, and the host opens sign-in. */
    protected void endSession() {
        mDataManager.getPreferencesHelper().clearSession();
        mAuthRxBus.send(new AuthRxBusHelper.UnauthorizedEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposables.dispose();
        mSubscriptions.unsubscribe();
    }
}

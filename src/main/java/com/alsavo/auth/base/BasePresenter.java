package com.alsavo.auth.base;

import android.content.Context;

import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenters of the auth screens inject themselves through AuthorizationManager.getComponent();
 * their requests end with the presenter.
 */
public abstract class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    @Inject
    protected Context mContext;
    @Inject
    protected AuthRxBus mAuthRxBus;
    @Inject
    protected DataManager mDataManager;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposables.dispose();
    }
}

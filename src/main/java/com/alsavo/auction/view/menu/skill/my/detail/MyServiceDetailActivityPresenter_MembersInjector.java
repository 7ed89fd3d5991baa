/*
 * Injects a DataManager, a base Context and an AuthorizationManager into an existing
 * MyServiceDetailActivityPresenter through Dagger's MembersInjector contract. The providers are
 * captured once, by the constructor or by create, and are read only inside injectMembers. Each
 * injection therefore asks every provider again. Calling injectMembers twice on the same presenter
 * replaces all three fields with whatever the providers return the second time.
 */
package com.alsavo.auction.view.menu.skill.my.detail;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyServiceDetailActivityPresenter_MembersInjector
        implements MembersInjector<MyServiceDetailActivityPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<Context> baseContextProvider;

    private final Provider<AuthorizationManager> authorizationManagerProvider;

    public MyServiceDetailActivityPresenter_MembersInjector(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> baseContextProvider,
            Provider<AuthorizationManager> authorizationManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.baseContextProvider = baseContextProvider;
        this.authorizationManagerProvider = authorizationManagerProvider;
    }

    /**
     * Static factory that builds the injector with the same argument order as the constructor.
     */
    public static MembersInjector<MyServiceDetailActivityPresenter> create(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> baseContextProvider,
            Provider<AuthorizationManager> authorizationManagerProvider) {
        return new MyServiceDetailActivityPresenter_MembersInjector(
                dataManagerProvider, baseContextProvider, authorizationManagerProvider);
    }

    @Override
    public void injectMembers(MyServiceDetailActivityPresenter instance) {
        // Null is rejected explicitly, before any field write or provider call happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments run in the order dataManager, baseContext, authorizationManager. An
        // exception from a later provider leaves the earlier fields already set on the presenter.
        instance.dataManager = dataManagerProvider.get();
        instance.baseContext = baseContextProvider.get();
        instance.authorizationManager = authorizationManagerProvider.get();
    }
}

/*
 * Supplies ExchangeActivityPresenter with its DataManager, base Context and AuthorizationManager
 * once the presenter already exists, per Dagger's MembersInjector. Three providers are held in
 * final fields from construction onward. injectMembers is the only place they are read, calling
 * get once each. The presenter's target fields are written directly, so they must stay visible to
 * this package for the assignments to compile.
 */
package com.alsavo.auction.view.menu.skill.my.exchange;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeActivityPresenter_MembersInjector
        implements MembersInjector<ExchangeActivityPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<Context> baseContextProvider;

    private final Provider<AuthorizationManager> authorizationManagerProvider;

    public ExchangeActivityPresenter_MembersInjector(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> baseContextProvider,
            Provider<AuthorizationManager> authorizationManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.baseContextProvider = baseContextProvider;
        this.authorizationManagerProvider = authorizationManagerProvider;
    }

    /**
     * Static factory; the result is identical to calling the constructor with these providers.
     */
    public static MembersInjector<ExchangeActivityPresenter> create(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> baseContextProvider,
            Provider<AuthorizationManager> authorizationManagerProvider) {
        return new ExchangeActivityPresenter_MembersInjector(
                dataManagerProvider, baseContextProvider, authorizationManagerProvider);
    }

    @Override
    public void injectMembers(ExchangeActivityPresenter instance) {
        // The explicit check throws before any provider is consulted, so no dependency is created
        // for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get call may return a new or a shared object, depending on the provider's binding.
        // Fields are filled in declaration order, so a provider failure stops at that field.
        instance.dataManager = dataManagerProvider.get();
        instance.baseContext = baseContextProvider.get();
        instance.authorizationManager = authorizationManagerProvider.get();
    }
}

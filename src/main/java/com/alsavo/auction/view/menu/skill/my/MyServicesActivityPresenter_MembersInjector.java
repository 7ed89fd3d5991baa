/*
 * Fills the three injectable fields of an already constructed MyServicesActivityPresenter,
 * implementing Dagger's MembersInjector. The constructor or the static create factory stores one
 * Provider per field. injectMembers later pulls a value from each provider and writes it straight
 * into the presenter. Because get is called on every injection, whether two presenters share a
 * DataManager, Context or AuthorizationManager depends on how each provider is bound, not on this
 * class.
 */
package com.alsavo.auction.view.menu.skill.my;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyServicesActivityPresenter_MembersInjector
        implements MembersInjector<MyServicesActivityPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<Context> baseContextProvider;

    private final Provider<AuthorizationManager> authorizationManagerProvider;

    public MyServicesActivityPresenter_MembersInjector(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> baseContextProvider,
            Provider<AuthorizationManager> authorizationManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.baseContextProvider = baseContextProvider;
        this.authorizationManagerProvider = authorizationManagerProvider;
    }

    /**
     * Static factory equivalent to the constructor; it forwards the three providers in the same
     * order.
     */
    public static MembersInjector<MyServicesActivityPresenter> create(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> baseContextProvider,
            Provider<AuthorizationManager> authorizationManagerProvider) {
        return new MyServicesActivityPresenter_MembersInjector(
                dataManagerProvider, baseContextProvider, authorizationManagerProvider);
    }

    @Override
    public void injectMembers(MyServicesActivityPresenter instance) {
        // The guard fails before any provider is consulted, so a null instance never triggers a
        // provider's get.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct assignment needs these presenter fields to be non-private and reachable from this
        // package. If a get throws partway, the fields already written keep their new values.
        instance.dataManager = dataManagerProvider.get();
        instance.baseContext = baseContextProvider.get();
        instance.authorizationManager = authorizationManagerProvider.get();
    }
}

/*
 * Injects the three dependencies SplashActivityPresenter expects into an already built instance
 * via Dagger's MembersInjector. The constructor or create stores the DataManager, Context and
 * AuthorizationManager providers. injectMembers resolves each one with get at call time and
 * assigns the result to the presenter's matching field. Repeated calls overwrite the fields with
 * fresh provider results rather than keeping the first ones.
 */
package com.alsavo.auction.view.splash;

import android.content.Context;

import com.alsavo.auction.data.DataManager;
import com.alsavo.auth.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityPresenter_MembersInjector
        implements MembersInjector<SplashActivityPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<Context> baseContextProvider;

    private final Provider<AuthorizationManager> authorizationManagerProvider;

    public SplashActivityPresenter_MembersInjector(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> baseContextProvider,
            Provider<AuthorizationManager> authorizationManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.baseContextProvider = baseContextProvider;
        this.authorizationManagerProvider = authorizationManagerProvider;
    }

    /**
     * Static factory that wraps the constructor, keeping the provider argument order.
     */
    public static MembersInjector<SplashActivityPresenter> create(
            Provider<DataManager> dataManagerProvider,
            Provider<Context> baseContextProvider,
            Provider<AuthorizationManager> authorizationManagerProvider) {
        return new SplashActivityPresenter_MembersInjector(
                dataManagerProvider, baseContextProvider, authorizationManagerProvider);
    }

    @Override
    public void injectMembers(SplashActivityPresenter instance) {
        // Null is refused up front, so no provider is called and no field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter's fields must be reachable from this package, since they are assigned
        // directly. If a provider throws, earlier assignments remain in place.
        instance.dataManager = dataManagerProvider.get();
        instance.baseContext = baseContextProvider.get();
        instance.authorizationManager = authorizationManagerProvider.get();
    }
}

/*
 * Populates AuthorizationManager's mAuthRxBus and mDataManager fields from two providers,
 * following Dagger's MembersInjector contract. injectMembers sets both fields after a null check.
 * The two static helpers each set a single field from a provider passed in per call, independent
 * of any injector instance. Both paths write the fields directly, so the fields must stay
 * accessible from this package.
 */
package com.alsavo.auth;

import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * DataManager here is the com.alsavo.auth.data type, not the auction one, so the two bindings
 * are separate.
 */
public final class AuthorizationManager_MembersInjector
        implements MembersInjector<AuthorizationManager> {
    private final Provider<AuthRxBus> mAuthRxBusProvider;

    private final Provider<DataManager> mDataManagerProvider;

    public AuthorizationManager_MembersInjector(
            Provider<AuthRxBus> mAuthRxBusProvider,
            Provider<DataManager> mDataManagerProvider) {
        this.mAuthRxBusProvider = mAuthRxBusProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static MembersInjector<AuthorizationManager> create(
            Provider<AuthRxBus> mAuthRxBusProvider,
            Provider<DataManager> mDataManagerProvider) {
        return new AuthorizationManager_MembersInjector(mAuthRxBusProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(AuthorizationManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The bus is assigned before the data manager. If the second get throws, mAuthRxBus is
        // already replaced.
        instance.mAuthRxBus = mAuthRxBusProvider.get();
        instance.mDataManager = mDataManagerProvider.get();
    }

    /**
     * Sets only mAuthRxBus and leaves mDataManager as it was. Unlike injectMembers, it has no null
     * guard: a null instance fails at the field write itself.
     */
    public static void injectMAuthRxBus(
            AuthorizationManager instance, Provider<AuthRxBus> mAuthRxBusProvider) {
        instance.mAuthRxBus = mAuthRxBusProvider.get();
    }

    /**
     * Sets only mDataManager from the given provider and leaves mAuthRxBus unchanged. It calls get
     * once per invocation, so each call can assign a different object.
     */
    public static void injectMDataManager(
            AuthorizationManager instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }
}

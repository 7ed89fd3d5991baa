/*
 * Listens on the auth bus for the recovery token of step one and tells the view to show step two
 * with it.
 */
package com.alsavo.auth.logic.recoverypassword.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.logic.recoverypassword.views.IRecoveryPasswordActivityView;
import com.alsavo.auth.utils.AuthRxBus;
import com.alsavo.auth.utils.AuthRxBusHelper;
import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

/**
 * Moves the recovery screen on to step 2 when step 1 sends its recovery token on the bus.
 */
@InjectViewState
public class RecoveryPasswordActivityPresenter extends BasePresenter<IRecoveryPasswordActivityView> {

    @Inject
    AuthRxBus mAuthRxBus;

    public RecoveryPasswordActivityPresenter() {
        AuthorizationManager.getComponent().inject(this);
        // Subscribed in the constructor, so it lasts for the presenter's whole life; only
        // RecoveryTokenEvent instances pass the filter.
        addSubscription(mAuthRxBus.filteredObservable(AuthRxBusHelper.RecoveryTokenEvent.class)
                .subscribe(event -> getViewState().showChangePassword(event.getRecoveryToken())));
    }
}

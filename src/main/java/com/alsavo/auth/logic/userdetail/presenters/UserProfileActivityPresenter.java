/*
 * Listens on the auth bus for unauthorized events and answers each one by asking the view to
 * finish its activity.
 */
package com.alsavo.auth.logic.userdetail.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.logic.userdetail.views.IUserProfileActivityView;
import com.alsavo.auth.utils.AuthRxBusHelper;
import com.arellomobile.mvp.InjectViewState;

/**
 * Closes the profile when the session ends (signed out, account deleted, all sessions ended).
 */
@InjectViewState
public class UserProfileActivityPresenter extends BasePresenter<IUserProfileActivityView> {

    public UserProfileActivityPresenter() {
        // Must come first, because it fills the inherited mAuthRxBus read on the next line.
        AuthorizationManager.getComponent().inject(this);
        // Every matching event calls finishActivity again; nothing here stops after the first one.
        addSubscription(mAuthRxBus.filteredObservable(AuthRxBusHelper.UnauthorizedEvent.class)
                .subscribe(event -> getViewState().finishActivity()));
    }
}

/*
 * Checks the recovery login and asks the data manager to start recovery. On success it puts the
 * returned recovery token on the bus as a RecoveryTokenEvent rather than moving the screen on
 * itself. Errors go to the field, or to a connection message, through the view state.
 */
package com.alsavo.auth.logic.recoverypassword.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.R;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.data.model.ErrorEntity;
import com.alsavo.auth.logic.recoverypassword.views.IRecoveryPasswordFragmentView;
import com.alsavo.auth.utils.AuthRxBus;
import com.alsavo.auth.utils.AuthRxBusHelper;
import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

/**
 * Password recovery, step 1: the server starts recovery for the account's email or phone; its
 * recovery token goes on the bus to the recovery screen, which moves on to step 2.
 */
@InjectViewState
public class ModuleRecoveryPasswordPresenter extends BasePresenter<IRecoveryPasswordFragmentView> {

    /**
     * Filled by the component call in the constructor, together with the base presenter's members.
     */
    @Inject
    AuthRxBus mAuthRxBus;
    @Inject
    DataManager mDataManager;

    public ModuleRecoveryPasswordPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }

    public void recoveryPassword(String login) {
        // The error is set on every call, so a null clears an earlier one. An empty login shows
        // the empty-field text, reverts the spinner and goes no further.
        getViewState().showEmailOrPhoneError(login.isEmpty() ? mContext.getString(R.string.auth_error_empty_field) : null);
        if (login.isEmpty()) {
            getViewState().revertAnimation();
            return;
        }
        addDisposable(mDataManager.recoveryPassword(login).subscribe(response -> {
            if (response.isSuccessful()) {
                getViewState().stopAnimation();
                mAuthRxBus.send(new AuthRxBusHelper.RecoveryTokenEvent(response.body().getRecoveryToken()));
            } else {
                getViewState().revertAnimation();
                // Only the server's error for the "login" field is shown.
                getViewState().showEmailOrPhoneError(ErrorEntity.of(response).getFieldError("login"));
            }
        }, throwable -> {
            getViewState().revertAnimation();
            getViewState().showConnectErrorMessage();
        }));
    }
}

/*
 * Second step of password recovery: save checks the new password and its confirmation locally, and
 * only when both pass sends them with the recovery token to DataManager.resetPassword. Each
 * outcome reaches the view state, which sets or clears the field errors and stops or reverts the
 * button animation. A successful response finishes the activity.
 */
package com.alsavo.auth.logic.recoverypassword.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.R;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.data.model.ErrorEntity;
import com.alsavo.auth.logic.recoverypassword.views.IRecoveryChangePasswordFragmentView;
import com.alsavo.auth.utils.AuthRxBus;
import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

/**
 * Password recovery, step 2: sets the new password with the recovery token of step 1, then the
 * recovery screen closes and the user signs in with it.
 */
@InjectViewState
public class RecoveryChangePasswordPresenter extends BasePresenter<IRecoveryChangePasswordFragmentView> {

    @Inject
    AuthRxBus mAuthRxBus;
    @Inject
    DataManager mDataManager;

    public RecoveryChangePasswordPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }

    public void save(String recoveryToken, String password, String confirmation) {
        boolean differ = !password.equals(confirmation);
        // Both errors are set before the early return so that an error fixed since the last try is
        // cleared with null. For example, "abc" against "abd" clears the first field, flags the
        // second and sends nothing.
        getViewState().showNewPasswordError(password.isEmpty() ? mContext.getString(R.string.auth_error_empty_field) : null);
        getViewState().showConfirmPasswordError(differ ? mContext.getString(R.string.auth_error_passwords_differ) : null);
        if (password.isEmpty() || differ) {
            getViewState().revertAnimation();
            return;
        }
        addDisposable(mDataManager.resetPassword(recoveryToken, password).subscribe(response -> {
            if (response.isSuccessful()) {
                getViewState().stopAnimation();
                getViewState().finishActivity();
            } else {
                getViewState().revertAnimation();
                ErrorEntity error = ErrorEntity.of(response);
                String message = error.getFieldError("password");
                // A server error on the password wins over one on the recovery token; with
                // neither, null clears the field.
                getViewState().showNewPasswordError(message != null ? message : error.getFieldError("recovery_token"));
            }
        }, throwable -> {
            getViewState().revertAnimation();
            getViewState().showConnectErrorMessage();
        }));
    }
}

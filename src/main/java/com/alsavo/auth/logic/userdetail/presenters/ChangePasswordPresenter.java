/*
 * Checks the three password inputs locally, then sends the current and new passwords to the data
 * manager. The answer becomes either field errors or a closed screen. Every path ends the button's
 * spin: stopAnimation on success, revertAnimation otherwise.
 */
package com.alsavo.auth.logic.userdetail.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.R;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.data.model.ErrorEntity;
import com.alsavo.auth.logic.userdetail.views.IChangePasswordFragmentView;
import com.arellomobile.mvp.InjectViewState;

/**
 * Changes the password at the server: the current one, and the new one confirmed.
 */
@InjectViewState
public class ChangePasswordPresenter extends BasePresenter<IChangePasswordFragmentView> {

    public ChangePasswordPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }

    public void save(String password, String newPassword, String confirmation) {
        String empty = mContext.getString(R.string.auth_error_empty_field);
        boolean differ = !newPassword.equals(confirmation);
        // All three errors are set on every attempt, with null for a field that passes, so
        // messages from an earlier try are replaced.
        getViewState().showPasswordError(password.isEmpty() ? empty : null);
        getViewState().showNewPasswordError(newPassword.isEmpty() ? empty : null);
        // An empty confirmation is caught only as a mismatch; if both new fields are empty, differ
        // is false and only the new-password error shows.
        getViewState().showConfirmPasswordError(differ ? mContext.getString(R.string.auth_error_passwords_differ) : null);
        if (password.isEmpty() || newPassword.isEmpty() || differ) {
            getViewState().revertAnimation();
            return;
        }
        addDisposable(mDataManager.changePassword(password, newPassword).subscribe(response -> {
            if (response.isSuccessful()) {
                getViewState().stopAnimation();
                getViewState().close();
            } else {
                getViewState().revertAnimation();
                ErrorEntity error = ErrorEntity.of(response);
                // Server errors are looked up under password and new_password; the confirmation
                // error, already null after the local check, stays as it is.
                getViewState().showPasswordError(error.getFieldError("password"));
                getViewState().showNewPasswordError(error.getFieldError("new_password"));
            }
        }, throwable -> {
            getViewState().revertAnimation();
            getViewState().showConnectErrorMessage();
        }));
    }
}

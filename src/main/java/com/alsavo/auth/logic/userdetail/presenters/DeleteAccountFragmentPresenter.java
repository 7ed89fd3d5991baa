/*
 * Checks the entered password and asks the data manager to delete the account. The answer then
 * drives the view's button animation and the password error; the request's disposable goes to
 * addDisposable.
 */
package com.alsavo.auth.logic.userdetail.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.R;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.data.model.ErrorEntity;
import com.alsavo.auth.logic.userdetail.views.IDeleteAccountFragmentView;
import com.arellomobile.mvp.InjectViewState;

/**
 * Deletes the account at the server, confirmed with the password; the session ends with it.
 */
@InjectViewState
public class DeleteAccountFragmentPresenter extends BasePresenter<IDeleteAccountFragmentView> {

    public DeleteAccountFragmentPresenter() {
        // Must run first, because it fills the inherited mContext and mDataManager that
        // deleteAccount reads.
        AuthorizationManager.getComponent().inject(this);
    }

    public void deleteAccount(String password) {
        // Runs before the empty check. An empty password gets the empty-field message, and any
        // other password passes null in its place.
        getViewState().showPasswordError(password.isEmpty() ? mContext.getString(R.string.auth_error_empty_field) : null);
        if (password.isEmpty()) {
            getViewState().revertAnimation();
            return;
        }
        // On success the animation stops and the session ends. An error answer shows the server's
        // password message, and a thrown error shows the connection message.
        addDisposable(mDataManager.deleteAccount(password).subscribe(response -> {
            if (response.isSuccessful()) {
                getViewState().stopAnimation();
                endSession();
            } else {
                getViewState().revertAnimation();
                getViewState().showPasswordError(ErrorEntity.of(response).getFieldError("password"));
            }
        }, throwable -> {
            getViewState().revertAnimation();
            getViewState().showConnectErrorMessage();
        }));
    }
}

/*
 * Checks the sign-in fields, sends a password or social sign-in request through the data manager,
 * and drives the screen through its view state. Both paths meet in signIn. It subscribes to the
 * request, keeps the subscription with the base presenter, and turns success, a server error or a
 * failure into view commands.
 */
package com.alsavo.auth.logic.authorization.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.R;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.data.model.ErrorEntity;
import com.alsavo.auth.data.model.TokenEntity;
import com.alsavo.auth.logic.authorization.views.IModuleSignInActivityView;
import com.arellomobile.mvp.InjectViewState;

import io.reactivex.Observable;
import retrofit2.Response;
import signin.AccountChoice;

/**
 * Signs in with a login (email or phone) and password, or with a social provider's token; the
 * session is stored by the data manager, then the screen closes.
 */
@InjectViewState
public class ModuleSignInPresenter extends BasePresenter<IModuleSignInActivityView> {

    public ModuleSignInPresenter() {
        // Fills mContext and mDataManager in the base class before any login call uses them.
        AuthorizationManager.getComponent().inject(this);
    }

    public void login(String login, String password) {
        String empty = mContext.getString(R.string.auth_error_empty_field);
        // Both field errors are set on every call, so a null clears an error left from an earlier
        // try. For example, login "" with password "x" shows the empty-field text under the login
        // only.
        getViewState().showLoginError(login.isEmpty() ? empty : null);
        getViewState().showPasswordError(password.isEmpty() ? empty : null);
        if (login.isEmpty() || password.isEmpty()) {
            getViewState().revertAnimation();
            return;
        }
        signIn(mDataManager.login(login, password));
    }

    /** What a provider's sign-in hands back goes to the server as that provider's token. */
    public AccountChoice.Callback loginBySocial(String provider) {
        return new AccountChoice.Callback() {
            @Override
            public void onSignedIn(String token) {
                signIn(mDataManager.loginSocial(provider, token));
            }

            @Override
            public void onCancelled() {
                getViewState().showAlerter(R.string.auth_social_cancelled);
            }
        };
    }

    private void signIn(Observable<Response<TokenEntity>> request) {
        addDisposable(request.subscribe(response -> {
            if (response.isSuccessful()) {
                getViewState().stopAnimation();
                getViewState().finishActivity();
            } else {
                getViewState().revertAnimation();
                // Every unsuccessful response is shown under the password field, whatever field it
                // concerns.
                getViewState().showPasswordError(ErrorEntity.of(response).getMessage());
            }
        }, throwable -> {
            getViewState().revertAnimation();
            getViewState().showConnectErrorMessage();
        }));
    }
}

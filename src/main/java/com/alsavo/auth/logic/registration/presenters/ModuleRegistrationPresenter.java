package com.alsavo.auth.logic.registration.presenters;

import android.content.Context;
import android.util.Patterns;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.R;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.data.model.ErrorEntity;
import com.alsavo.auth.logic.registration.views.IModuleRegistrationActivityView;
import com.alsavo.auth.utils.AuthRxBus;
import com.arellomobile.mvp.InjectViewState;

import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Signs a new user up. The phone and email are checked here (the screen checks the name, password
 * and policy); a phone or email the server refuses shows at its field. Once signed up, the session
 * is stored and the screen closes.
 */
@InjectViewState
public class ModuleRegistrationPresenter extends BasePresenter<IModuleRegistrationActivityView> {

    @Inject
    Context mContext;
    @Inject
    AuthRxBus mAuthRxBus;
    @Inject
    DataManager mDataManager;

    public ModuleRegistrationPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }

    /** ready: the screen's own fields are filled and the policy accepted. */
    public void register(String name, String phone, String email, String password, boolean ready) {
        String phoneError = check(phone, Patterns.PHONE);
        String emailError = check(email, Patterns.EMAIL_ADDRESS);
        getViewState().showPhoneError(phoneError);
        getViewState().showEmailError(emailError);
        if (!ready || phoneError != null || emailError != null) {
            getViewState().revertAnimation();
            return;
        }
        addDisposable(mDataManager.register(name, phone, email, password).subscribe(response -> {
            if (response.isSuccessful()) {
                getViewState().stopAnimation();
                getViewState().finishActivity();
            } else {
                getViewState().revertAnimation();
                ErrorEntity error = ErrorEntity.of(response);
                getViewState().showPhoneError(error.getFieldError("phone"));
                getViewState().showEmailError(error.getFieldError("email"));
            }
        }, throwable -> {
            getViewState().revertAnimation();
            getViewState().showConnectErrorMessage();
        }));
    }

    /** The field's error, or null. */
    private String check(String value, Pattern pattern) {
        if (value.isEmpty()) return mContext.getString(R.string.auth_error_empty_field);
        return pattern.matcher(value).matches() ? null : mContext.getString(R.string.auth_error_format);
    }
}

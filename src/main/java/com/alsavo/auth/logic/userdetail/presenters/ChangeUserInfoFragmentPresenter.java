/*
 * Validates a change to one field and sends it to the data manager as a map with one or two
 * entries. On success it broadcasts the updated user on the bus, then closes the screen. The field
 * argument serves both as the map key and as the key for looking up the server's error.
 */
package com.alsavo.auth.logic.userdetail.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.R;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.data.model.ErrorEntity;
import com.alsavo.auth.logic.userdetail.views.IChangeUserInfoFragmentView;
import com.alsavo.auth.utils.AuthRxBusHelper;
import com.arellomobile.mvp.InjectViewState;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves a new name, email or phone at the server (email and phone with the password) and tells the
 * profile.
 */
@InjectViewState
public class ChangeUserInfoFragmentPresenter extends BasePresenter<IChangeUserInfoFragmentView> {

    /** The fields, by the server's names. */
    public static final String NAME = "full_name", EMAIL = "email", PHONE = "phone";

    /**
     * Injection runs in the constructor, so the context, bus and data manager are set before save
     * can be called.
     */
    public ChangeUserInfoFragmentPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }

    public void save(String field, String value, String password) {
        String empty = mContext.getString(R.string.auth_error_empty_field);
        // Any field other than NAME, an unknown key included, requires the password.
        boolean withPassword = !NAME.equals(field);
        getViewState().showNewFieldError(value.isEmpty() ? empty : null);
        getViewState().showPasswordError(withPassword && password.isEmpty() ? empty : null);
        if (value.isEmpty() || withPassword && password.isEmpty()) {
            getViewState().revertAnimation();
            return;
        }
        Map<String, String> fields = new HashMap<>();
        fields.put(field, value);
        // For EMAIL the map has two entries, email and password; for NAME it holds only full_name.
        if (withPassword) fields.put("password", password);
        addDisposable(mDataManager.updateUser(fields).subscribe(response -> {
            if (response.isSuccessful()) {
                getViewState().stopAnimation();
                // The event carrying the server's copy of the user goes out before close, while
                // this presenter still handles the response.
                mAuthRxBus.send(new AuthRxBusHelper.UserUpdatedEvent(response.body()));
                getViewState().close();
            } else {
                getViewState().revertAnimation();
                ErrorEntity error = ErrorEntity.of(response);
                getViewState().showNewFieldError(error.getFieldError(field));
                getViewState().showPasswordError(error.getFieldError("password"));
            }
        }, throwable -> {
            getViewState().revertAnimation();
            getViewState().showConnectErrorMessage();
        }));
    }
}

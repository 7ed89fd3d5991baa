/*
 * Sign-up screen: it collects name, phone, email and password, marks the fields it checks itself
 * and starts the button animation. It then hands everything to ModuleRegistrationPresenter, which
 * checks phone and email and talks to the server. The presenter answers through the view methods
 * here, which set field errors, revert the button or close the screen.
 */
package com.alsavo.auth.logic.registration.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.R;
import com.alsavo.auth.base.BaseActivity;
import com.alsavo.auth.base.NoChangeBackgroundTextInputLayout;
import com.alsavo.auth.logic.registration.presenters.ModuleRegistrationPresenter;
import com.alsavo.auth.logic.registration.views.IModuleRegistrationActivityView;
import com.alsavo.auth.utils.ActionUtils;
import com.arellomobile.mvp.presenter.InjectPresenter;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Sign-up: name, phone, email and password, with the privacy policy accepted.
 */
public class ModuleRegistrationActivity extends BaseActivity implements IModuleRegistrationActivityView {

    /**
     * Left package-private because the presenter binder assigns it directly.
     */
    @InjectPresenter
    ModuleRegistrationPresenter mPresenter;

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_registration)
    CircularProgressButton mBtnRegistration;
    @BindView(R.id.til_email)
    NoChangeBackgroundTextInputLayout mTilEmail;
    @BindView(R.id.til_phone)
    NoChangeBackgroundTextInputLayout mTilPhone;
    @BindView(R.id.til_password)
    NoChangeBackgroundTextInputLayout mTilPassword;
    @BindView(R.id.tv_privacy_policy)
    TextView mTvPrivacyPolicy;
    @BindView(R.id.chk_privacy_policy)
    CheckBox mChkPrivacyPolicy;
    @BindView(R.id.tv_error_privacy_policy)
    TextView mTvErrorPrivacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_activity_registration);
        // Binds the @BindView fields; they are null until this runs after setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void inject() {
        AuthorizationManager.getComponent().inject(this);
    }

    @OnClick(R.id.btn_registration)
    void register() {
        // Name, password and the policy box are checked here; for example, a name made only of
        // spaces trims to empty and gets the empty-field error.
        String empty = getString(R.string.auth_error_empty_field);
        String name = mEtName.getText().toString().trim();
        // The password is not trimmed, so a password of spaces counts as filled.
        String password = mEtPassword.getText().toString();
        boolean accepted = mChkPrivacyPolicy.isChecked();
        mEtName.setError(name.isEmpty() ? empty : null);
        mTilPassword.setError(password.isEmpty() ? empty : null);
        mTvErrorPrivacyPolicy.setVisibility(accepted ? View.GONE : View.VISIBLE);
        // Started before the presenter call, which reverts it at once if any check fails.
        mBtnRegistration.startAnimation();
        // The presenter is called even when the local checks fail, so the phone and email errors
        // are still shown; a false ready flag then stops the request.
        mPresenter.register(name, mEtPhone.getText().toString().trim(), mEtEmail.getText().toString().trim(),
                password, !name.isEmpty() && !password.isEmpty() && accepted);
    }

    @OnClick(R.id.root_layout)
    void onRootLayoutClick(View view) {
        // Tapping outside the fields hides the keyboard.
        ActionUtils.hideKeyboard(this, view);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * A null message clears the error.
     */
    @Override
    public void showPhoneError(String message) {
        mTilPhone.setError(message);
    }

    @Override
    public void showEmailError(String message) {
        mTilEmail.setError(message);
    }

    @Override
    public void stopAnimation() {
        mBtnRegistration.revertAnimation();
    }

    @Override
    public void revertAnimation() {
        mBtnRegistration.revertAnimation();
    }
}

/*
 * Collects a login and password, or starts a provider's sign-in, and hands the work to its
 * presenter. The presenter answers through the view methods at the bottom: field errors, the
 * button animation, and closing with RESULT_OK. Registration and password recovery open as
 * separate screens through the navigator. When the user comes back, onRestart closes this screen
 * if they are now signed in.
 */
package com.alsavo.auth.logic.authorization.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.R;
import com.alsavo.auth.base.BaseActivity;
import com.alsavo.auth.base.NoChangeBackgroundTextInputLayout;
import com.alsavo.auth.logic.authorization.presenters.ModuleSignInPresenter;
import com.alsavo.auth.logic.authorization.views.IModuleSignInActivityView;
import com.alsavo.auth.logic.recoverypassword.activities.RecoveryPasswordActivity;
import com.alsavo.auth.logic.registration.activities.ModuleRegistrationActivity;
import com.alsavo.auth.utils.ActionUtils;
import com.arellomobile.mvp.presenter.InjectPresenter;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import signin.FacebookSignIn;
import signin.GoogleSignIn;
import signin.VkSignIn;

/**
 * Sign-in with a login (email or phone) and password or a social provider; closes once signed in.
 */
public class ModuleSignInActivity extends BaseActivity implements IModuleSignInActivityView {

    /**
     * Filled by the generated presenter binder rather than by Dagger; its value comes from
     * providePresenter there.
     */
    @InjectPresenter
    ModuleSignInPresenter mPresenter;

    @BindView(R.id.et_login)
    EditText mLogin;
    @BindView(R.id.et_password)
    EditText mPassword;
    @BindView(R.id.btn_sign_in)
    CircularProgressButton mBtnSignIn;
    @BindView(R.id.til_login)
    NoChangeBackgroundTextInputLayout mTilLogin;
    @BindView(R.id.til_password)
    NoChangeBackgroundTextInputLayout mTilPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_activity_sign_in);
        // Binds the @BindView fields and @OnClick handlers, so it must follow setContentView,
        // which inflates the views they are looked up in.
        ButterKnife.bind(this);
    }

    /** Back from registration, which signs the new user in: nothing is left to do here. */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (AuthorizationManager.getInstance().isAuthorized()) finishActivity();
    }

    @Override
    protected void inject() {
        AuthorizationManager.getComponent().inject(this);
    }

    @OnClick(R.id.btn_sign_in)
    void login() {
        // The spinner starts before the presenter checks the fields. Each path in the presenter's
        // login ends in revertAnimation, or in stopAnimation followed by finishActivity.
        mBtnSignIn.startAnimation();
        // The login is trimmed and the password is not, so spaces typed in a password reach the
        // server.
        mPresenter.login(mLogin.getText().toString().trim(), mPassword.getText().toString());
    }

    @OnClick(R.id.tv_registration)
    void showRegistration() {
        mNavigator.startActivity(this, ModuleRegistrationActivity.class);
    }

    @OnClick(R.id.tv_recovery_password)
    void showRecoveryPassword() {
        mNavigator.startActivity(this, RecoveryPasswordActivity.class);
    }

    @OnClick(R.id.google_login_button)
    void loginByGoogle() {
        // The presenter's callback goes to the provider's sign-in; when that callback gets a
        // token, the presenter sends it to the server. The button spinner is not started on this
        // path.
        GoogleSignIn.signIn(this, mPresenter.loginBySocial(GoogleSignIn.PROVIDER));
    }

    @OnClick(R.id.facebook_login_button)
    void loginByFacebook() {
        FacebookSignIn.signIn(this, mPresenter.loginBySocial(FacebookSignIn.PROVIDER));
    }

    @OnClick(R.id.vk_login_button)
    void loginByVk() {
        VkSignIn.signIn(this, mPresenter.loginBySocial(VkSignIn.PROVIDER));
    }

    @OnClick(R.id.root_layout)
    void onClickRootLayout(View view) {
        ActionUtils.hideKeyboard(this, view);
    }

    @Override
    public void finishActivity() {
        // RESULT_OK tells a caller that started this screen for a result that sign-in succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoginError(String message) {
        mTilLogin.setError(message);
    }

    @Override
    public void showPasswordError(String message) {
        mTilPassword.setError(message);
    }

    @Override
    public void stopAnimation() {
        // Like revertAnimation, this returns the button from its spinner to its normal state. On
        // success the presenter calls this just before finishActivity.
        mBtnSignIn.revertAnimation();
    }

    @Override
    public void revertAnimation() {
        mBtnSignIn.revertAnimation();
    }
}

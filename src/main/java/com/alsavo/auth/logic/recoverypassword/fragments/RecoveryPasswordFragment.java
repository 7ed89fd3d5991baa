/*
 * Step 1 of password recovery. It reads the email or phone, trims it and hands it to its
 * presenter. The presenter then shows a field error, or reverts or stops the spinner, through the
 * view methods below.
 */
package com.alsavo.auth.logic.recoverypassword.fragments;

import android.widget.EditText;

import com.alsavo.auth.R;
import com.alsavo.auth.base.BaseFragment;
import com.alsavo.auth.base.NoChangeBackgroundTextInputLayout;
import com.alsavo.auth.logic.recoverypassword.presenters.ModuleRecoveryPasswordPresenter;
import com.alsavo.auth.logic.recoverypassword.views.IRecoveryPasswordFragmentView;
import com.arellomobile.mvp.presenter.InjectPresenter;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * Password recovery, step 1: the email or phone of the account.
 */
public class RecoveryPasswordFragment extends BaseFragment implements IRecoveryPasswordFragmentView {

    @InjectPresenter
    ModuleRecoveryPasswordPresenter mPresenter;

    @BindView(R.id.btn_recovery)
    CircularProgressButton mBtnRecovery;
    @BindView(R.id.til_email_or_phone)
    NoChangeBackgroundTextInputLayout mTilEmailOrPhone;
    @BindView(R.id.et_email_or_phone)
    EditText mLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.auth_fragment_recovery_password;
    }

    @OnClick(R.id.btn_recovery)
    void recoveryPassword() {
        // The spinner starts first. The presenter reverts it on an empty field, a server error or
        // a failure, and stops it on success.
        mBtnRecovery.startAnimation();
        mPresenter.recoveryPassword(mLogin.getText().toString().trim());
    }

    @Override
    public void showEmailOrPhoneError(String message) {
        // A null message clears the error; the presenter sends null whenever the field is not
        // empty.
        mTilEmailOrPhone.setError(message);
    }

    @Override
    public void stopAnimation() {
        mBtnRecovery.revertAnimation();
    }

    @Override
    public void revertAnimation() {
        mBtnRecovery.revertAnimation();
    }
}

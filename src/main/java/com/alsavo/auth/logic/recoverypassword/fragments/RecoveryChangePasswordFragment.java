/*
 * Reads the new password and its confirmation, and on save passes them to its presenter together
 * with the recovery token from its arguments. The presenter answers through the view methods
 * below: field errors, the button spinner, and closing the host activity.
 */
package com.alsavo.auth.logic.recoverypassword.fragments;

import android.os.Bundle;
import android.widget.EditText;

import com.alsavo.auth.R;
import com.alsavo.auth.base.BaseFragment;
import com.alsavo.auth.base.NoChangeBackgroundTextInputLayout;
import com.alsavo.auth.logic.recoverypassword.presenters.RecoveryChangePasswordPresenter;
import com.alsavo.auth.logic.recoverypassword.views.IRecoveryChangePasswordFragmentView;
import com.arellomobile.mvp.presenter.InjectPresenter;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * Password recovery, step 2: the new password and its confirmation.
 */
public class RecoveryChangePasswordFragment extends BaseFragment implements IRecoveryChangePasswordFragmentView {

    @InjectPresenter
    RecoveryChangePasswordPresenter mPresenter;

    @BindView(R.id.etNewPasswordField)
    EditText mEtNewPasswordField;
    @BindView(R.id.btnSave)
    CircularProgressButton mBtnSave;
    @BindView(R.id.til_new_password)
    NoChangeBackgroundTextInputLayout mTilNewPassword;
    @BindView(R.id.etConfirmPasswordFieldText)
    EditText mEtConfirmPasswordFieldText;
    @BindView(R.id.til_confirm_password)
    NoChangeBackgroundTextInputLayout mTilConfirmPassword;

    /**
     * Key for the token in the arguments bundle; newInstance writes it and save reads it.
     */
    private static final String ARG_RECOVERY_TOKEN = "recovery_token";

    /**
     * Create the fragment through this method, not the bare constructor, because save reads the
     * token from getArguments, which holds a bundle only when it was set here. Fragment arguments
     * survive recreation, so the token survives too.
     */
    public static RecoveryChangePasswordFragment newInstance(String recoveryToken) {
        RecoveryChangePasswordFragment fragment = new RecoveryChangePasswordFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_RECOVERY_TOKEN, recoveryToken);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auth_fragment_recovery_change_password;
    }

    @OnClick(R.id.btnSave)
    void save() {
        mBtnSave.startAnimation();
        // Neither password is trimmed before it reaches the presenter.
        mPresenter.save(getArguments().getString(ARG_RECOVERY_TOKEN), mEtNewPasswordField.getText().toString(),
                mEtConfirmPasswordFieldText.getText().toString());
    }

    @Override
    public void finishActivity() {
        // Closes the whole recovery activity, not just this step.
        getActivity().finish();
    }

    @Override
    public void showNewPasswordError(String message) {
        mTilNewPassword.setError(message);
    }

    @Override
    public void showConfirmPasswordError(String message) {
        mTilConfirmPassword.setError(message);
    }

    @Override
    public void stopAnimation() {
        // Same as revertAnimation: the button leaves its spinner state.
        mBtnSave.revertAnimation();
    }

    @Override
    public void revertAnimation() {
        mBtnSave.revertAnimation();
    }
}

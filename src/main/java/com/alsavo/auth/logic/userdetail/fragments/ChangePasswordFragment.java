/*
 * Collects the current password, a new one and its repeat, and passes all three to the presenter
 * when Save is pressed; the presenter does all the checking and answers through the view methods
 * here. Errors go to the three input layouts. The Save button spins from the press until the
 * presenter stops or reverts it. close pops this screen from the fragment back stack.
 */
package com.alsavo.auth.logic.userdetail.fragments;

import android.widget.EditText;

import com.alsavo.auth.R;
import com.alsavo.auth.base.BaseFragment;
import com.alsavo.auth.base.NoChangeBackgroundTextInputLayout;
import com.alsavo.auth.logic.userdetail.presenters.ChangePasswordPresenter;
import com.alsavo.auth.logic.userdetail.views.IChangePasswordFragmentView;
import com.arellomobile.mvp.presenter.InjectPresenter;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * The change of the password: the current one, the new one and its confirmation.
 */
public class ChangePasswordFragment extends BaseFragment implements IChangePasswordFragmentView {

    @InjectPresenter
    ChangePasswordPresenter mPresenter;

    @BindView(R.id.etPasswordFieldText)
    EditText mEtPasswordFieldText;
    @BindView(R.id.etNewPasswordField)
    EditText mEtNewPasswordField;
    @BindView(R.id.etConfirmPasswordFieldText)
    EditText mEtConfirmPasswordFieldText;
    @BindView(R.id.btnSave)
    CircularProgressButton mBtnSave;
    @BindView(R.id.til_password)
    NoChangeBackgroundTextInputLayout mTilPassword;
    @BindView(R.id.til_new_password)
    NoChangeBackgroundTextInputLayout mTilNewPassword;
    @BindView(R.id.til_confirm_password)
    NoChangeBackgroundTextInputLayout mTilConfirmPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.auth_fragment_change_password;
    }

    @OnClick(R.id.btnSave)
    void save() {
        // The spin starts before the presenter runs, so each presenter path ends in stopAnimation
        // or revertAnimation to give the button back.
        mBtnSave.startAnimation();
        mPresenter.save(mEtPasswordFieldText.getText().toString(), mEtNewPasswordField.getText().toString(),
                mEtConfirmPasswordFieldText.getText().toString());
    }

    @Override
    public void close() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void showPasswordError(String message) {
        // The presenter sends null here when the current password passes its check, and a message
        // when it is empty or the server rejects it.
        mTilPassword.setError(message);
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
        mBtnSave.revertAnimation();
    }

    @Override
    public void revertAnimation() {
        mBtnSave.revertAnimation();
    }
}

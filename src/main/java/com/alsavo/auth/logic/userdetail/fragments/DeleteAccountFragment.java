/*
 * Asks for the password and passes it to the presenter when Delete is pressed, spinning the button
 * in the meantime. The presenter answers only through showPasswordError, stopAnimation and
 * revertAnimation; this class makes no decisions and never closes itself.
 */
package com.alsavo.auth.logic.userdetail.fragments;

import android.widget.EditText;

import com.alsavo.auth.R;
import com.alsavo.auth.base.BaseFragment;
import com.alsavo.auth.base.NoChangeBackgroundTextInputLayout;
import com.alsavo.auth.logic.userdetail.presenters.DeleteAccountFragmentPresenter;
import com.alsavo.auth.logic.userdetail.views.IDeleteAccountFragmentView;
import com.arellomobile.mvp.presenter.InjectPresenter;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * The deletion of the account, confirmed with the password.
 */
public class DeleteAccountFragment extends BaseFragment implements IDeleteAccountFragmentView {

    @InjectPresenter
    DeleteAccountFragmentPresenter mPresenter;

    @BindView(R.id.et_password)
    EditText mPassword;
    @BindView(R.id.btn_delete)
    CircularProgressButton mBtnDelete;
    @BindView(R.id.til_password)
    NoChangeBackgroundTextInputLayout mTilPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.auth_fragment_delete_account;
    }

    @OnClick(R.id.btn_delete)
    void deleteAccount() {
        mBtnDelete.startAnimation();
        // The password is sent untrimmed, with no local check here; any validation is left to the
        // presenter.
        mPresenter.deleteAccount(mPassword.getText().toString());
    }

    @Override
    public void showPasswordError(String message) {
        // Whatever message the presenter passes, null included, replaces the error shown before.
        mTilPassword.setError(message);
    }

    @Override
    public void stopAnimation() {
        mBtnDelete.revertAnimation();
    }

    @Override
    public void revertAnimation() {
        mBtnDelete.revertAnimation();
    }
}

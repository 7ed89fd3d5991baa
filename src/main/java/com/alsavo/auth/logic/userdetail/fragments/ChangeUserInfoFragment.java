/*
 * Edits one profile field, the name, email or phone, chosen by the string passed to newInstance.
 * onViewCreated reads the stored user from mPreferencesHelper to label the screen and show the
 * current value. For the name it hides the password input. Save sends the field key, the trimmed
 * new value and the password to the presenter, which drives the error, animation and close methods
 * here.
 */
package com.alsavo.auth.logic.userdetail.fragments;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.auth.R;
import com.alsavo.auth.base.BaseFragment;
import com.alsavo.auth.base.NoChangeBackgroundTextInputLayout;
import com.alsavo.auth.data.model.UserEntity;
import com.alsavo.auth.logic.userdetail.presenters.ChangeUserInfoFragmentPresenter;
import com.alsavo.auth.logic.userdetail.views.IChangeUserInfoFragmentView;
import com.arellomobile.mvp.presenter.InjectPresenter;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * The change of the name, email or phone.
 */
public class ChangeUserInfoFragment extends BaseFragment implements IChangeUserInfoFragmentView {

    @InjectPresenter
    ChangeUserInfoFragmentPresenter mPresenter;

    @BindView(R.id.tvCurrentFieldText)
    TextView mCurrentFieldText;
    @BindView(R.id.tvCurrentField)
    TextView mCurrentField;
    @BindView(R.id.tvNewFieldText)
    TextView mNewFieldText;
    @BindView(R.id.etNewField)
    EditText mEditTextNewField;
    @BindView(R.id.btnSave)
    CircularProgressButton mButtonSave;
    @BindView(R.id.tvPasswordFieldText)
    TextView mTvPasswordFieldText;
    @BindView(R.id.etPasswordField)
    EditText mEtPasswordField;
    @BindView(R.id.til_new_field)
    NoChangeBackgroundTextInputLayout mTilNewField;
    @BindView(R.id.til_password_field)
    NoChangeBackgroundTextInputLayout mTilPasswordField;

    /**
     * Bundle key for the field; because the field is stored in the fragment's arguments, it
     * survives when the system recreates the fragment.
     */
    private static final String ARG_FIELD = "field";

    /** field: ChangeUserInfoFragmentPresenter.NAME, EMAIL or PHONE. */
    public static ChangeUserInfoFragment newInstance(String field) {
        ChangeUserInfoFragment fragment = new ChangeUserInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_FIELD, field);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auth_fragment_change_user_info;
    }

    /** The field's labels and current value; the password is asked for the email and phone only. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserEntity user = mPreferencesHelper.getUser();
        // Anything other than NAME or EMAIL, including PHONE or an unknown key, falls to the phone
        // labels; a switch on a null string throws NullPointerException.
        switch (getField()) {
            case ChangeUserInfoFragmentPresenter.NAME:
                show(R.string.auth_current_name, user.getFullName(), R.string.auth_new_name);
                // Both the label and the layout are hidden, so the name screen has no password
                // input; the presenter skips the password check for NAME as well.
                mTvPasswordFieldText.setVisibility(View.GONE);
                mTilPasswordField.setVisibility(View.GONE);
                break;
            case ChangeUserInfoFragmentPresenter.EMAIL:
                show(R.string.auth_current_email, user.getEmail(), R.string.auth_new_email);
                break;
            default:
                show(R.string.auth_current_phone, user.getPhone(), R.string.auth_new_phone);
        }
    }

    @OnClick(R.id.btnSave)
    void save(View view) {
        mButtonSave.startAnimation();
        // Only the new value is trimmed, so "  Ann " is sent as "Ann"; the password goes exactly
        // as typed.
        mPresenter.save(getField(), mEditTextNewField.getText().toString().trim(), mEtPasswordField.getText().toString());
    }

    @Override
    public void close() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void showNewFieldError(String message) {
        mTilNewField.setError(message);
    }

    @Override
    public void showPasswordError(String message) {
        mTilPasswordField.setError(message);
    }

    @Override
    public void stopAnimation() {
        mButtonSave.revertAnimation();
    }

    @Override
    public void revertAnimation() {
        mButtonSave.revertAnimation();
    }

    private String getField() {
        // Read on every call, not cached; the fragment must come from newInstance, since otherwise
        // getArguments is null.
        return getArguments().getString(ARG_FIELD);
    }

    /**
     * Labels come from string resources, and the current value is set as plain text; a null value
     * leaves that text view empty.
     */
    private void show(@StringRes int currentLabel, String current, @StringRes int newLabel) {
        mCurrentFieldText.setText(currentLabel);
        mCurrentField.setText(current);
        mNewFieldText.setText(newLabel);
    }
}

package com.alsavo.auth.logic.userdetail.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.auth.R;
import com.alsavo.auth.base.BaseFragment;
import com.alsavo.auth.base.NoChangeBackgroundTextInputLayout;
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

    @Override
    protected int getLayoutId() {
        return R.layout.auth_fragment_change_user_info;
    }

    @OnClick(R.id.btnSave)
    void save(View view) {
    }
}

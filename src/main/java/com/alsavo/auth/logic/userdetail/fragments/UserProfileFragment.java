package com.alsavo.auth.logic.userdetail.fragments;

import android.widget.ImageView;
import android.widget.TextView;

import com.alsavo.auth.R;
import com.alsavo.auth.base.BaseFragment;
import com.alsavo.auth.logic.userdetail.presenters.UserProfileFragmentPresenter;
import com.alsavo.auth.logic.userdetail.views.IUserProfileFragmentView;
import com.arellomobile.mvp.presenter.InjectPresenter;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The signed-in user's profile: photo, name, email, phone, gender, birth date, and the ways to change them.
 */
public class UserProfileFragment extends BaseFragment implements IUserProfileFragmentView {

    @InjectPresenter
    UserProfileFragmentPresenter mPresenter;

    @BindView(R.id.ivProfilePhoto)
    CircleImageView mProfileImage;
    @BindView(R.id.tvName)
    TextView mTextViewName;
    @BindView(R.id.tvEmail)
    TextView mTextViewEmail;
    @BindView(R.id.tvPhone)
    TextView mTextViewPhone;
    @BindView(R.id.tvGender)
    TextView mTvGender;
    @BindView(R.id.tvBirthDate)
    TextView mTvBirthDate;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.auth_fragment_user_profile;
    }

    @OnClick(R.id.tvGender)
    void changeGender() {
    }

    @OnClick(R.id.rlName)
    void changeName() {
    }

    @OnClick(R.id.rlPassword)
    void changePassword() {
    }

    @OnClick(R.id.rlEmail)
    void changeEmail() {
    }

    @OnClick(R.id.rlPhone)
    void changePhone() {
    }

    @OnClick(R.id.rlBirthDate)
    void showDatePickerDialog() {
    }

    @OnClick(R.id.rlDeleteAccount)
    void deleteAccount() {
    }

    @OnClick(R.id.rlHistoryActivity)
    void onHistoryActivity() {
    }

    @OnClick(R.id.btnChangePhoto)
    void getNewImage() {
    }

    @OnClick(R.id.rlExit)
    void exit() {
    }
}

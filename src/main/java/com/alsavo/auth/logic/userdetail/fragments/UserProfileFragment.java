/*
 * Shows the signed-in user's profile and routes each row tap either to an in-place edit or to a
 * sub-screen. Gender and birth date change in place through a list dialog and a date picker. A new
 * photo comes back from another app through onActivityResult. Each of these goes straight to the
 * presenter. The other rows open their own fragments in the activity's container. The presenter
 * fills the screen through showUser.
 */
package com.alsavo.auth.logic.userdetail.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavo.auth.R;
import com.alsavo.auth.base.BaseFragment;
import com.alsavo.auth.data.model.UserEntity;
import com.alsavo.auth.logic.userdetail.presenters.ChangeUserInfoFragmentPresenter;
import com.alsavo.auth.logic.userdetail.presenters.UserProfileFragmentPresenter;
import com.alsavo.auth.logic.userdetail.views.IUserProfileFragmentView;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The signed-in user's profile: photo, name, email, phone, gender, birth date, and the ways to change them.
 */
public class UserProfileFragment extends BaseFragment implements IUserProfileFragmentView {

    /**
     * Request code that onActivityResult checks to tell the picked picture from other results
     * delivered to this fragment.
     */
    private static final int REQUEST_IMAGE = 1;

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

    /** The birth date shown (the server's YYYY-MM-DD), else today: where the date picker opens. */
    private final Calendar mBirthDate = Calendar.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.auth_fragment_user_profile;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back finishes the whole host activity rather than popping a fragment.
        ivBack.setOnClickListener(v -> getActivity().finish());
    }

    @Override
    public void showUser(UserEntity user) {
        mTextViewName.setText(user.getFullName());
        mTextViewEmail.setText(user.getEmail());
        mTextViewPhone.setText(user.getPhone());
        String gender = user.getGender();
        // Only the exact lower-case strings male and female map to their labels; null or any other
        // value shows the none label.
        mTvGender.setText("male".equals(gender) ? R.string.auth_gender_male
                : "female".equals(gender) ? R.string.auth_gender_female : R.string.auth_gender_none);
        if (user.getBirthDate() == null) {
            mTvBirthDate.setText(R.string.auth_birth_date_none);
        } else {
            // Expects YYYY-MM-DD. The text is rebuilt as day.month.year from the same parts,
            // keeping any leading zeros. The Calendar gets the month minus 1, so 07 becomes 6,
            // because Calendar counts months from 0.
            String[] date = user.getBirthDate().split("-");
            mBirthDate.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
            mTvBirthDate.setText(date[2] + "." + date[1] + "." + date[0]);
        }
        // With no picture Glide is not called, so the image view keeps whatever it already shows.
        if (user.getPicture() != null) Glide.with(this).load(user.getPicture()).into(mProfileImage);
    }

    @OnClick(R.id.tvGender)
    void changeGender() {
        // The tapped position decides the value: position 0 sends male and position 1 sends
        // female; the dialog offers no way to clear the gender.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.auth_gender)
                .setItems(new CharSequence[]{getString(R.string.auth_gender_male), getString(R.string.auth_gender_female)},
                        (dialog, which) -> mPresenter.changeGender(which == 0 ? "male" : "female"))
                .show();
    }

    @OnClick(R.id.rlName)
    void changeName() {
        open(ChangeUserInfoFragment.newInstance(ChangeUserInfoFragmentPresenter.NAME));
    }

    @OnClick(R.id.rlPassword)
    void changePassword() {
        open(new ChangePasswordFragment());
    }

    @OnClick(R.id.rlEmail)
    void changeEmail() {
        open(ChangeUserInfoFragment.newInstance(ChangeUserInfoFragmentPresenter.EMAIL));
    }

    @OnClick(R.id.rlPhone)
    void changePhone() {
        open(ChangeUserInfoFragment.newInstance(ChangeUserInfoFragmentPresenter.PHONE));
    }

    @OnClick(R.id.rlBirthDate)
    void showDatePickerDialog() {
        // The picker opens on mBirthDate and reports a 0-based month, so month index 2 and day 5
        // are written as -03-05, with the year padded to four digits; Locale.US keeps the digits
        // ASCII.
        new DatePickerDialog(getActivity(), (picker, year, month, day) ->
                mPresenter.changeBirthDate(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                mBirthDate.get(Calendar.YEAR), mBirthDate.get(Calendar.MONTH), mBirthDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.rlDeleteAccount)
    void deleteAccount() {
        open(new DeleteAccountFragment());
    }

    @OnClick(R.id.rlHistoryActivity)
    void onHistoryActivity() {
        open(new ActivityHistoryFragment());
    }

    /** The gallery (another app) picks the picture. */
    @OnClick(R.id.btnChangePhoto)
    void getNewImage() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request, is ignored; the picked content URI
        // goes to the presenter.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) mPresenter.changePhoto(data.getData());
    }

    @OnClick(R.id.rlExit)
    void exit() {
        mPresenter.exit();
    }

    private void open(Fragment fragment) {
        // Every sub-screen goes through the base class's navigator into the activity's
        // R.id.container.
        mNavigator.replaceFragment(getActivity(), R.id.container, fragment, true);
    }
}

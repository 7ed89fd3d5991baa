/*
 * Hosts the profile screens: it sets a container layout, puts UserProfileFragment into it and
 * finishes when its presenter asks.
 */
package com.alsavo.auth.logic.userdetail.activities;

import android.os.Bundle;

import com.alsavo.auth.R;
import com.alsavo.auth.base.BaseActivity;
import com.alsavo.auth.logic.userdetail.fragments.UserProfileFragment;
import com.alsavo.auth.logic.userdetail.presenters.UserProfileActivityPresenter;
import com.alsavo.auth.logic.userdetail.views.IUserProfileActivityView;
import com.arellomobile.mvp.presenter.InjectPresenter;

/**
 * The signed-in user's profile, the container of the profile screens.
 */
public class UserProfileActivity extends BaseActivity implements IUserProfileActivityView {

    @InjectPresenter
    UserProfileActivityPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_activity_container);
        // Only on first creation; after recreation the fragment manager restores the fragment from
        // the saved state, so it is not created again.
        if (savedInstanceState == null) {
            mNavigator.replaceFragment(this, R.id.container, new UserProfileFragment(), false);
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }
}

/*
 * Hosts both password-recovery steps in one container. Step 1 is placed only on first creation.
 * showChangePassword swaps in step 2, carrying the recovery token it is given.
 */
package com.alsavo.auth.logic.recoverypassword.activities;

import android.os.Bundle;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.R;
import com.alsavo.auth.base.BaseActivity;
import com.alsavo.auth.logic.recoverypassword.fragments.RecoveryChangePasswordFragment;
import com.alsavo.auth.logic.recoverypassword.fragments.RecoveryPasswordFragment;
import com.alsavo.auth.logic.recoverypassword.presenters.RecoveryPasswordActivityPresenter;
import com.alsavo.auth.logic.recoverypassword.views.IRecoveryPasswordActivityView;
import com.arellomobile.mvp.presenter.InjectPresenter;

/**
 * Password recovery: its first step, the email or phone of the account, then the new password.
 */
public class RecoveryPasswordActivity extends BaseActivity implements IRecoveryPasswordActivityView {

    @InjectPresenter
    RecoveryPasswordActivityPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_activity_container);
        // After recreation the fragment manager restores the fragment already in the container, so
        // placing it again would add a second copy.
        if (savedInstanceState == null) {
            mNavigator.replaceFragment(this, R.id.container, new RecoveryPasswordFragment(), false);
        }
    }

    @Override
    protected void inject() {
        AuthorizationManager.getComponent().inject(this);
    }

    @Override
    public void showChangePassword(String recoveryToken) {
        // The token goes through newInstance into the new fragment's arguments, where its save
        // handler reads it back.
        mNavigator.replaceFragment(this, R.id.container, RecoveryChangePasswordFragment.newInstance(recoveryToken), true);
    }
}

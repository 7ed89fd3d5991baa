/*
 * Tells the MVP library how to fill the recovery activity's presenter. There is one LOCAL field,
 * mPresenter, which receives a new RecoveryPasswordActivityPresenter created here.
 */
package com.alsavo.auth.logic.recoverypassword.activities;

import com.alsavo.auth.logic.recoverypassword.presenters.RecoveryPasswordActivityPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class RecoveryPasswordActivity$$PresentersBinder extends PresenterBinder<RecoveryPasswordActivity> {
    public class mPresenterBinder extends PresenterField<RecoveryPasswordActivity> {
        public mPresenterBinder() {
            // The arguments name the field and give its LOCAL type, a null tag and the presenter
            // class the library should expect.
            super("mPresenter", PresenterType.LOCAL, null, RecoveryPasswordActivityPresenter.class);
        }

        @Override
        public void bind(RecoveryPasswordActivity target, MvpPresenter presenter) {
            // The field is package-visible in the activity, so this binder in the same package can
            // assign it.
            target.mPresenter = (RecoveryPasswordActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RecoveryPasswordActivity delegated) {
            return new RecoveryPasswordActivityPresenter();
        }
    }

    public List<PresenterField<RecoveryPasswordActivity>> getPresenterFields() {
        List<PresenterField<RecoveryPasswordActivity>> presenters = new ArrayList<>();

        presenters.add(new mPresenterBinder());

        return presenters;
    }
}

/*
 * Tells the MVP library how to fill the change-password fragment's presenter. There is one LOCAL
 * field, mPresenter, which receives a new RecoveryChangePasswordPresenter created here.
 */
package com.alsavo.auth.logic.recoverypassword.fragments;

import com.alsavo.auth.logic.recoverypassword.presenters.RecoveryChangePasswordPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class RecoveryChangePasswordFragment$$PresentersBinder extends PresenterBinder<RecoveryChangePasswordFragment> {
    public class mPresenterBinder extends PresenterField<RecoveryChangePasswordFragment> {
        public mPresenterBinder() {
            // The arguments name the field and give its LOCAL type, a null tag and the presenter
            // class the library should expect.
            super("mPresenter", PresenterType.LOCAL, null, RecoveryChangePasswordPresenter.class);
        }

        @Override
        public void bind(RecoveryChangePasswordFragment target, MvpPresenter presenter) {
            // The field is package-visible in the fragment, so this binder in the same package can
            // assign it.
            target.mPresenter = (RecoveryChangePasswordPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RecoveryChangePasswordFragment delegated) {
            return new RecoveryChangePasswordPresenter();
        }
    }

    public List<PresenterField<RecoveryChangePasswordFragment>> getPresenterFields() {
        List<PresenterField<RecoveryChangePasswordFragment>> presenters = new ArrayList<>();

        presenters.add(new mPresenterBinder());

        return presenters;
    }
}

/*
 * Tells the MVP library how to fill the recovery fragment's presenter. There is one LOCAL field,
 * mPresenter, which receives a new ModuleRecoveryPasswordPresenter created here.
 */
package com.alsavo.auth.logic.recoverypassword.fragments;

import com.alsavo.auth.logic.recoverypassword.presenters.ModuleRecoveryPasswordPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class RecoveryPasswordFragment$$PresentersBinder extends PresenterBinder<RecoveryPasswordFragment> {
    public class mPresenterBinder extends PresenterField<RecoveryPasswordFragment> {
        public mPresenterBinder() {
            // The arguments name the field and give its LOCAL type, a null tag and the presenter
            // class the library should expect.
            super("mPresenter", PresenterType.LOCAL, null, ModuleRecoveryPasswordPresenter.class);
        }

        @Override
        public void bind(RecoveryPasswordFragment target, MvpPresenter presenter) {
            // The field is package-visible in the fragment, so this binder in the same package can
            // assign it.
            target.mPresenter = (ModuleRecoveryPasswordPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RecoveryPasswordFragment delegated) {
            return new ModuleRecoveryPasswordPresenter();
        }
    }

    public List<PresenterField<RecoveryPasswordFragment>> getPresenterFields() {
        List<PresenterField<RecoveryPasswordFragment>> presenters = new ArrayList<>();

        presenters.add(new mPresenterBinder());

        return presenters;
    }
}

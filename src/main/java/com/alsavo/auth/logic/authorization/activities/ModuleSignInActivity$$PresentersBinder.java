/*
 * Tells the MVP library how to fill the sign-in activity's presenter field. There is one LOCAL
 * presenter in mPresenter, which this binder creates fresh and casts into place.
 */
package com.alsavo.auth.logic.authorization.activities;

import com.alsavo.auth.logic.authorization.presenters.ModuleSignInPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ModuleSignInActivity$$PresentersBinder extends PresenterBinder<ModuleSignInActivity> {
    public class mPresenterBinder extends PresenterField<ModuleSignInActivity> {
        public mPresenterBinder() {
            // The arguments name the field and give its LOCAL type, a null tag and the presenter
            // class the library should expect.
            super("mPresenter", PresenterType.LOCAL, null, ModuleSignInPresenter.class);
        }

        @Override
        public void bind(ModuleSignInActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever returns a
            // ModuleSignInPresenter.
            target.mPresenter = (ModuleSignInPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ModuleSignInActivity delegated) {
            return new ModuleSignInPresenter();
        }
    }

    public List<PresenterField<ModuleSignInActivity>> getPresenterFields() {
        List<PresenterField<ModuleSignInActivity>> presenters = new ArrayList<>();

        presenters.add(new mPresenterBinder());

        return presenters;
    }
}

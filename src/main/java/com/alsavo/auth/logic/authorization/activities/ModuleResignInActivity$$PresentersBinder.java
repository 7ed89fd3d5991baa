/*
 * Tells the presenter library how to give ModuleResignInActivity its mPresenter.
 * getPresenterFields returns a new list holding one field binder. That binder creates a new
 * ModuleSignInPresenter each time the library asks for one, and stores it into the activity with a
 * cast. The field is declared with the name mPresenter, the LOCAL type and a null tag.
 */
package com.alsavo.auth.logic.authorization.activities;

import com.alsavo.auth.logic.authorization.presenters.ModuleSignInPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ModuleResignInActivity$$PresentersBinder extends PresenterBinder<ModuleResignInActivity> {
    public class mPresenterBinder extends PresenterField<ModuleResignInActivity> {
        public mPresenterBinder() {
            super("mPresenter", PresenterType.LOCAL, null, ModuleSignInPresenter.class);
        }

        @Override
        public void bind(ModuleResignInActivity target, MvpPresenter presenter) {
            // Assigns the field directly, so mPresenter must stay non-private in the activity. The
            // cast fails if the library hands over a presenter of another class.
            target.mPresenter = (ModuleSignInPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ModuleResignInActivity delegated) {
            return new ModuleSignInPresenter();
        }
    }

    public List<PresenterField<ModuleResignInActivity>> getPresenterFields() {
        List<PresenterField<ModuleResignInActivity>> presenters = new ArrayList<>();

        presenters.add(new mPresenterBinder());

        return presenters;
    }
}

/*
 * Binds ModuleRegistrationActivity's presenter. Its one field entry names mPresenter and asks for
 * a LOCAL ModuleRegistrationPresenter with a null tag. When needed, it builds one with the
 * no-argument constructor and assigns it to the field.
 */
package com.alsavo.auth.logic.registration.activities;

import com.alsavo.auth.logic.registration.presenters.ModuleRegistrationPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ModuleRegistrationActivity$$PresentersBinder extends PresenterBinder<ModuleRegistrationActivity> {
    public class mPresenterBinder extends PresenterField<ModuleRegistrationActivity> {
        public mPresenterBinder() {
            super("mPresenter", PresenterType.LOCAL, null, ModuleRegistrationPresenter.class);
        }

        @Override
        public void bind(ModuleRegistrationActivity target, MvpPresenter presenter) {
            // Assigns the field directly, so mPresenter in the activity must be reachable from
            // this package and cannot be private.
            target.mPresenter = (ModuleRegistrationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ModuleRegistrationActivity delegated) {
            return new ModuleRegistrationPresenter();
        }
    }

    /**
     * Returns a new list on each call, holding its single entry.
     */
    public List<PresenterField<ModuleRegistrationActivity>> getPresenterFields() {
        List<PresenterField<ModuleRegistrationActivity>> presenters = new ArrayList<>();

        presenters.add(new mPresenterBinder());

        return presenters;
    }
}

/*
 * Binds UserProfileActivity's presenter. Its one field entry asks for a LOCAL
 * UserProfileActivityPresenter under the null tag, creates it with the no-argument constructor
 * when needed and writes it into mPresenter.
 */
package com.alsavo.auth.logic.userdetail.activities;

import com.alsavo.auth.logic.userdetail.presenters.UserProfileActivityPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class UserProfileActivity$$PresentersBinder extends PresenterBinder<UserProfileActivity> {
    public class mPresenterBinder extends PresenterField<UserProfileActivity> {
        public mPresenterBinder() {
            super("mPresenter", PresenterType.LOCAL, null, UserProfileActivityPresenter.class);
        }

        @Override
        public void bind(UserProfileActivity target, MvpPresenter presenter) {
            // Direct assignment needs mPresenter to be reachable from this package, so it cannot
            // be private.
            target.mPresenter = (UserProfileActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UserProfileActivity delegated) {
            return new UserProfileActivityPresenter();
        }
    }

    /**
     * A new list on every call, holding the one binder.
     */
    public List<PresenterField<UserProfileActivity>> getPresenterFields() {
        List<PresenterField<UserProfileActivity>> presenters = new ArrayList<>();

        presenters.add(new mPresenterBinder());

        return presenters;
    }
}

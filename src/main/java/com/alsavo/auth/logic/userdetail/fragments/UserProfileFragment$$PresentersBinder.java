/*
 * Lets the MVP library create UserProfileFragment's presenter and attach it. getPresenterFields
 * returns a new list holding a single descriptor. Its providePresenter returns a fresh
 * UserProfileFragmentPresenter, and its bind casts it into the fragment's mPresenter. The
 * descriptor carries the name mPresenter, type LOCAL, no tag and the presenter class.
 */
package com.alsavo.auth.logic.userdetail.fragments;

import com.alsavo.auth.logic.userdetail.presenters.UserProfileFragmentPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class UserProfileFragment$$PresentersBinder extends PresenterBinder<UserProfileFragment> {
    public class mPresenterBinder extends PresenterField<UserProfileFragment> {
        public mPresenterBinder() {
            super("mPresenter", PresenterType.LOCAL, null, UserProfileFragmentPresenter.class);
        }

        @Override
        public void bind(UserProfileFragment target, MvpPresenter presenter) {
            // Sets the package-private field straight away; this is possible only from inside the
            // fragment's package.
            target.mPresenter = (UserProfileFragmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UserProfileFragment delegated) {
            return new UserProfileFragmentPresenter();
        }
    }

    public List<PresenterField<UserProfileFragment>> getPresenterFields() {
        List<PresenterField<UserProfileFragment>> presenters = new ArrayList<>();

        presenters.add(new mPresenterBinder());

        return presenters;
    }
}

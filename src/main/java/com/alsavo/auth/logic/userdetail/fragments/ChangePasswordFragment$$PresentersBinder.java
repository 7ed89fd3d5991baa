/*
 * Lets the MVP library create ChangePasswordFragment's presenter and attach it. getPresenterFields
 * returns a fresh list with a single descriptor. That descriptor's providePresenter makes a new
 * ChangePasswordPresenter, and its bind puts it into mPresenter. The descriptor is registered
 * under the name mPresenter, as type LOCAL, with no tag.
 */
package com.alsavo.auth.logic.userdetail.fragments;

import com.alsavo.auth.logic.userdetail.presenters.ChangePasswordPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ChangePasswordFragment$$PresentersBinder extends PresenterBinder<ChangePasswordFragment> {
    public class mPresenterBinder extends PresenterField<ChangePasswordFragment> {
        public mPresenterBinder() {
            super("mPresenter", PresenterType.LOCAL, null, ChangePasswordPresenter.class);
        }

        @Override
        public void bind(ChangePasswordFragment target, MvpPresenter presenter) {
            // Direct assignment to the fragment's package-private field; this works only because
            // this class shares the fragment's package.
            target.mPresenter = (ChangePasswordPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangePasswordFragment delegated) {
            return new ChangePasswordPresenter();
        }
    }

    public List<PresenterField<ChangePasswordFragment>> getPresenterFields() {
        List<PresenterField<ChangePasswordFragment>> presenters = new ArrayList<>();

        presenters.add(new mPresenterBinder());

        return presenters;
    }
}

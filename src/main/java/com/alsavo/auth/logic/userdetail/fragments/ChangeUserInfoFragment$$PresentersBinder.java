/*
 * Lets the MVP library build ChangeUserInfoFragment's presenter and attach it. getPresenterFields
 * creates a new list containing one descriptor. That descriptor's providePresenter instantiates
 * ChangeUserInfoFragmentPresenter, and its bind casts the result into mPresenter. The descriptor
 * passes the field name mPresenter, type LOCAL, a null tag and the presenter class.
 */
package com.alsavo.auth.logic.userdetail.fragments;

import com.alsavo.auth.logic.userdetail.presenters.ChangeUserInfoFragmentPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ChangeUserInfoFragment$$PresentersBinder extends PresenterBinder<ChangeUserInfoFragment> {
    public class mPresenterBinder extends PresenterField<ChangeUserInfoFragment> {
        public mPresenterBinder() {
            super("mPresenter", PresenterType.LOCAL, null, ChangeUserInfoFragmentPresenter.class);
        }

        @Override
        public void bind(ChangeUserInfoFragment target, MvpPresenter presenter) {
            // Writes the package-private mPresenter field directly, which requires this class to
            // sit in the fragment's package.
            target.mPresenter = (ChangeUserInfoFragmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangeUserInfoFragment delegated) {
            return new ChangeUserInfoFragmentPresenter();
        }
    }

    public List<PresenterField<ChangeUserInfoFragment>> getPresenterFields() {
        List<PresenterField<ChangeUserInfoFragment>> presenters = new ArrayList<>();

        presenters.add(new mPresenterBinder());

        return presenters;
    }
}

/*
 * Lets the MVP library create DeleteAccountFragment's presenter and attach it. getPresenterFields
 * returns a newly built list with exactly one descriptor. Its providePresenter constructs a
 * DeleteAccountFragmentPresenter, and its bind stores that presenter in the fragment's mPresenter.
 * It is registered as mPresenter, type LOCAL, with a null tag and the presenter class.
 */
package com.alsavo.auth.logic.userdetail.fragments;

import com.alsavo.auth.logic.userdetail.presenters.DeleteAccountFragmentPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class DeleteAccountFragment$$PresentersBinder extends PresenterBinder<DeleteAccountFragment> {
    public class mPresenterBinder extends PresenterField<DeleteAccountFragment> {
        public mPresenterBinder() {
            super("mPresenter", PresenterType.LOCAL, null, DeleteAccountFragmentPresenter.class);
        }

        @Override
        public void bind(DeleteAccountFragment target, MvpPresenter presenter) {
            // The fragment's mPresenter has no access modifier, so this assignment depends on both
            // classes being in one package.
            target.mPresenter = (DeleteAccountFragmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DeleteAccountFragment delegated) {
            return new DeleteAccountFragmentPresenter();
        }
    }

    public List<PresenterField<DeleteAccountFragment>> getPresenterFields() {
        List<PresenterField<DeleteAccountFragment>> presenters = new ArrayList<>();

        presenters.add(new mPresenterBinder());

        return presenters;
    }
}

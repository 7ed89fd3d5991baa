/*
 * Lets the MVP library create ActivityHistoryFragment's presenter and attach it.
 * getPresenterFields returns a new list holding one field descriptor. Its providePresenter builds
 * a fresh ActivityHistoryPresenter, and its bind stores that presenter in the fragment's
 * mPresenter. The descriptor names the field mPresenter, with type LOCAL, a null tag and the
 * presenter class.
 */
package com.alsavo.auth.logic.userdetail.fragments;

import com.alsavo.auth.logic.userdetail.presenters.ActivityHistoryPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ActivityHistoryFragment$$PresentersBinder extends PresenterBinder<ActivityHistoryFragment> {
    public class mPresenterBinder extends PresenterField<ActivityHistoryFragment> {
        public mPresenterBinder() {
            super("mPresenter", PresenterType.LOCAL, null, ActivityHistoryPresenter.class);
        }

        @Override
        public void bind(ActivityHistoryFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter creates an ActivityHistoryPresenter; the
            // field has no access modifier, so only a class in this package can assign it.
            target.mPresenter = (ActivityHistoryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ActivityHistoryFragment delegated) {
            return new ActivityHistoryPresenter();
        }
    }

    public List<PresenterField<ActivityHistoryFragment>> getPresenterFields() {
        List<PresenterField<ActivityHistoryFragment>> presenters = new ArrayList<>();

        presenters.add(new mPresenterBinder());

        return presenters;
    }
}

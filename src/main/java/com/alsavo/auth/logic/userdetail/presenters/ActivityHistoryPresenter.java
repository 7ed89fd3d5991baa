package com.alsavo.auth.logic.userdetail.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.logic.userdetail.views.IActivityHistoryFragmentView;
import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public class ActivityHistoryPresenter extends BasePresenter<IActivityHistoryFragmentView> {

    public ActivityHistoryPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }
}

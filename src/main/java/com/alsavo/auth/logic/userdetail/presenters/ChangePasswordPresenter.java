package com.alsavo.auth.logic.userdetail.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.logic.userdetail.views.IChangePasswordFragmentView;
import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public class ChangePasswordPresenter extends BasePresenter<IChangePasswordFragmentView> {

    public ChangePasswordPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }
}

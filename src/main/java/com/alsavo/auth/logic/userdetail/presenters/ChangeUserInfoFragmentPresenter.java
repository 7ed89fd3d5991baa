package com.alsavo.auth.logic.userdetail.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.logic.userdetail.views.IChangeUserInfoFragmentView;
import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public class ChangeUserInfoFragmentPresenter extends BasePresenter<IChangeUserInfoFragmentView> {

    public ChangeUserInfoFragmentPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }
}

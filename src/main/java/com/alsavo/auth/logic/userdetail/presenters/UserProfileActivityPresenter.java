package com.alsavo.auth.logic.userdetail.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.logic.userdetail.views.IUserProfileActivityView;
import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public class UserProfileActivityPresenter extends BasePresenter<IUserProfileActivityView> {

    public UserProfileActivityPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }
}

package com.alsavo.auth.logic.userdetail.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.logic.userdetail.views.IDeleteAccountFragmentView;
import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public class DeleteAccountFragmentPresenter extends BasePresenter<IDeleteAccountFragmentView> {

    public DeleteAccountFragmentPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }
}

package com.alsavo.auth.logic.recoverypassword.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.logic.recoverypassword.views.IRecoveryChangePasswordFragmentView;
import com.alsavo.auth.utils.AuthRxBus;
import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

@InjectViewState
public class RecoveryChangePasswordPresenter extends BasePresenter<IRecoveryChangePasswordFragmentView> {

    @Inject
    AuthRxBus mAuthRxBus;
    @Inject
    DataManager mDataManager;

    public RecoveryChangePasswordPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }
}

package com.alsavo.auth.logic.recoverypassword.presenters;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.logic.recoverypassword.views.IRecoveryPasswordActivityView;
import com.alsavo.auth.utils.AuthRxBus;
import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

@InjectViewState
public class RecoveryPasswordActivityPresenter extends BasePresenter<IRecoveryPasswordActivityView> {

    @Inject
    AuthRxBus mAuthRxBus;

    public RecoveryPasswordActivityPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }
}

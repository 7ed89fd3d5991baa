package com.alsavo.auth.logic.registration.presenters;

import android.content.Context;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.logic.registration.views.IModuleRegistrationActivityView;
import com.alsavo.auth.utils.AuthRxBus;
import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

@InjectViewState
public class ModuleRegistrationPresenter extends BasePresenter<IModuleRegistrationActivityView> {

    @Inject
    Context mContext;
    @Inject
    AuthRxBus mAuthRxBus;
    @Inject
    DataManager mDataManager;

    public ModuleRegistrationPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }
}

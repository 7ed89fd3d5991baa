package com.alsavo.auth.logic.userdetail.presenters;

import android.content.Context;

import com.alsavo.auth.AuthorizationManager;
import com.alsavo.auth.base.BasePresenter;
import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.logic.userdetail.views.IUserProfileFragmentView;
import com.alsavo.auth.utils.AuthRxBus;
import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

@InjectViewState
public class UserProfileFragmentPresenter extends BasePresenter<IUserProfileFragmentView> {

    @Inject
    AuthRxBus mAuthRxBus;
    @Inject
    Context mContext;
    @Inject
    DataManager mDataManager;

    public UserProfileFragmentPresenter() {
        AuthorizationManager.getComponent().inject(this);
    }
}

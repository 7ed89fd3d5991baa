/*
 * Gives each new change-password presenter a fresh IRecoveryChangePasswordFragmentView$$State,
 * which records view commands and forwards them.
 */
package com.alsavo.auth.logic.recoverypassword.presenters;

import com.alsavo.auth.logic.recoverypassword.views.IRecoveryChangePasswordFragmentView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RecoveryChangePasswordPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IRecoveryChangePasswordFragmentView$$State();
    }
}

/*
 * Gives each new recovery presenter a fresh IRecoveryPasswordFragmentView$$State, which records
 * view commands and forwards them.
 */
package com.alsavo.auth.logic.recoverypassword.presenters;

import com.alsavo.auth.logic.recoverypassword.views.IRecoveryPasswordFragmentView$$State;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ModuleRecoveryPasswordPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IRecoveryPasswordFragmentView$$State();
    }
}
